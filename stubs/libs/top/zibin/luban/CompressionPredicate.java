// Stand-in for Luban (not served): decides per path whether to compress it.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
