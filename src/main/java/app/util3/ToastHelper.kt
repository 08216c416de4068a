package app.util3

import f.u0.a.b_2
import f.u0.a.c

class ToastHelper {

    companion object {
        /**
         * The layout resource and the text are passed on unchanged; empty text stays empty.
         */
        fun showToast(layoutRes: Int, strEmpty: String) {
            val message = b_2.a()
                .a(300)
                .c(layoutRes)
                .d(strEmpty.ifEmpty { "" })
                .b()
            c.a(message)
        }
    }
}
