/*
 * Hands a payment handler its order object of type T on demand.
 */
package pay.callback;

public interface PayOrderProvider<T> {
    T get();
}
