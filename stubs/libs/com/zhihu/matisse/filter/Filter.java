// Stand-in for Matisse (not served): base of a selection filter; K is one kibibyte.
package com.zhihu.matisse.filter;

public abstract class Filter {
    public static final int K = 1024;
}
