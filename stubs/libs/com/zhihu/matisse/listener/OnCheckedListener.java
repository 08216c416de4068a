// Stand-in for Matisse (not served): told when "original" is checked.
package com.zhihu.matisse.listener;

public interface OnCheckedListener {
    void onCheck(boolean isChecked);
}
