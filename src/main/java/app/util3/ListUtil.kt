/*
 * Copies an ArrayList into a new ArrayList<T>, casting each element with clazz. Null elements are
 * skipped, and an element of another type makes Class.cast throw ClassCastException. Input that is
 * not an ArrayList returns null.
 */
package app.util3

import java.util.ArrayList

object ListUtil {
    fun <T> castList(o: Any?, clazz: Class<T>): ArrayList<T>? {
        val result = ArrayList<T>()
        if (o is ArrayList<*>) {
            for (value in o) {
                val cast = clazz.cast(value)
                if (cast != null) {
                    result.add(cast)
                }
            }
        } else {
            return null
        }
        return result
    }
}
