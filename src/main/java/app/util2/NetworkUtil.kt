package app.util2

import android.content.Context
import android.net.ConnectivityManager

/**
 * Tells whether the device has a connected network.
 */
class NetworkUtil private constructor() {

    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }

    companion object {
        val instance: NetworkUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetworkUtil() }
    }
}
