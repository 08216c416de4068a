package app.history

import app.push.store.AccountStore
import f.w.b.e.network.TokenManager
import com.selrovia.zhdd.model.vo.bean.AccountInfoBean

class UserSession private constructor() {

    private var cachedAccountInfo: AccountInfoBean? = null
    var isLoggedOut: Boolean = false

    /** The same as [getAccountInfo], for callers that read it as a property. */
    @get:JvmName("accountInfo")
    val accountInfo: AccountInfoBean?
        get() = getAccountInfo()

    // Reads the stored token when none is in memory, so a session survives a restart.
    fun isLoggedIn(): Boolean = TokenManager.getToken().isNotEmpty()

    /**
     * Reads the store on first access. The result stays null while nothing is stored.
     */
    fun getAccountInfo(): AccountInfoBean? {
        if (cachedAccountInfo == null) loadAccountInfo()
        return cachedAccountInfo?.clone()
    }

    fun loadAccountInfo(): Boolean = mergeAccountInfo(AccountStore.getInstance().load(), false)

    fun updateAccountInfo(accountInfoBean: AccountInfoBean) {
        mergeAccountInfo(accountInfoBean, true)
    }

    fun clearSession() {
        TokenManager.clear()
        AccountStore.getInstance().clear()
        cachedAccountInfo = null
    }

    /**
     * Differs from clearSession only by setting loggedOut.
     */
    fun logout() {
        clearSession()
        isLoggedOut = true
    }

    /**
     * Null input keeps the current account and returns false. Only updateAccountInfo persists,
     * since loadAccountInfo's data already comes from the store.
     */
    fun mergeAccountInfo(info: AccountInfoBean?, persist: Boolean): Boolean {
        val newInfo = info ?: return false
        // An already loaded account is updated in place of being replaced
        val merged = if (cachedAccountInfo != null) cachedAccountInfo?.updateSelf(newInfo) else newInfo
        cachedAccountInfo = merged
        if (persist && merged != null) AccountStore.getInstance().save(merged)
        return true
    }

    companion object {
        private val LAZY: Lazy<UserSession> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UserSession() }
        val INSTANCE: UserSession by LAZY

        // Callers reach the one session under these names too.
        @get:JvmName("instanceProperty")
        val instance: UserSession get() = INSTANCE
        @get:JvmName("instanceLazyProperty")
        val instanceLazy: UserSession get() = INSTANCE
        @JvmStatic
        fun getInstance(): UserSession = INSTANCE
        @JvmStatic
        fun getInstanceLazy(): UserSession = INSTANCE
    }
}
