package app.util3

import com.zy.multistatepage.MultiStateConfig
import com.zy.multistatepage.MultiStatePage

class ToastHelper {

    companion object {
        /**
         * Sets the icon and the text that empty state pages show from now on; empty text stays
         * empty.
         */
        fun showToast(icon: Int, title: String) {
            val message = MultiStateConfig.Builder()
                .alphaDuration(300)
                .emptyIcon(icon)
                .emptyMsg(title.ifEmpty { "" })
                .build()
            MultiStatePage.config(message)
        }
    }
}
