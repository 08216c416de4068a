/*
 * Wraps the given array as a fixed-size List that is backed by that same array.
 */
package m.v;

import java.util.Arrays;
import java.util.List;

public class h_2 {
    public static <T> List<T> a(T[] array) {
        return Arrays.asList(array);
    }
}
