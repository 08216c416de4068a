package app.history

import app.push.store.AccountStore
import f.w.b.e.network.TokenManager
import com.selrovia.zhdd.model.vo.bean.AccountInfoBean

class UserSession private constructor() {

    private var accountInfo: AccountInfoBean? = null
    var loggedOut: Boolean = false

    fun isLoggedIn(): Boolean = TokenManager.token.isNotEmpty()

    /**
     * Reads the store on first access. The result stays null while nothing is stored.
     */
    fun getAccountInfo(): AccountInfoBean? {
        if (accountInfo == null) loadAccountInfo()
        return accountInfo?.clone()
    }

    fun loadAccountInfo(): Boolean = mergeAccountInfo(AccountStore.getInstance().load(), false)

    fun updateAccountInfo(accountInfoBean: AccountInfoBean) {
        mergeAccountInfo(accountInfoBean, true)
    }

    fun clearSession() {
        TokenManager.clear()
        AccountStore.getInstance().clear()
        accountInfo = null
    }

    /**
     * Differs from clearSession only by setting loggedOut.
     */
    fun logout() {
        clearSession()
        loggedOut = true
    }

    /**
     * Null input keeps the current account and returns false. Only updateAccountInfo persists,
     * since loadAccountInfo's data already comes from the store.
     */
    fun mergeAccountInfo(info: AccountInfoBean?, persist: Boolean): Boolean {
        val newInfo = info ?: return false
        // An already loaded account is updated in place of being replaced
        val merged = if (accountInfo != null) accountInfo?.updateSelf(newInfo) else newInfo
        accountInfo = merged
        if (persist && merged != null) AccountStore.getInstance().save(merged)
        return true
    }

    companion object {
        private val LAZY: Lazy<UserSession> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UserSession() }
        val INSTANCE: UserSession by LAZY
    }
}
