/*
 * A single lazily made instance answers isConnected from the active network's NetworkInfo. A null
 * context, a missing ConnectivityManager, or no active network all give false.
 */
package app.util2

import android.content.Context
import android.net.ConnectivityManager

class NetworkUtil private constructor() {

    /** True when the active network can reach the internet. */
    fun isConnected(context: Context?): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.isConnected == true
    }

    companion object {
        @JvmStatic
        val instance: NetworkUtil by lazy { NetworkUtil() }
    }
}
