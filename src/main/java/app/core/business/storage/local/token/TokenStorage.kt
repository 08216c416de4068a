package app.core.business.storage.local.token

import app.util3.PreferenceStore

/**
 * Keeps the session token in the app preferences, so it outlives the process.
 */
class TokenStorage private constructor() {

    fun save(token: String) {
        PreferenceStore.putString(KEY_TOKEN, token)
    }

    fun read(): String = PreferenceStore.getString(KEY_TOKEN)

    fun clear() {
        PreferenceStore.remove(KEY_TOKEN)
    }

    companion object {
        private const val KEY_TOKEN = "KEY_USER_TOKEN"
        private val INSTANCE: TokenStorage by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TokenStorage() }

        @JvmStatic
        fun getInstance(): TokenStorage = INSTANCE
    }
}
