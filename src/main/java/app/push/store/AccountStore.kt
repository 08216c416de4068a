/*
 * Stores the signed-in account as an object in PreferenceStore under one fixed key. A save
 * replaces the previous account, and clear removes the entry. One instance is built lazily under a
 * lock and is reached through getInstance.
 */
package app.push.store

import app.util3.PreferenceStore
import com.selrovia.zhdd.model.vo.bean.AccountInfoBean

/**
 * Keeps the signed-in account (the `muser` answer) in the app preferences as JSON.
 */
class AccountStore private constructor() {

    fun save(accountInfo: AccountInfoBean) {
        PreferenceStore.putObject(KEY_ACCOUNT, accountInfo)
    }

    fun load(): AccountInfoBean? = PreferenceStore.getObject(KEY_ACCOUNT, AccountInfoBean::class.java)

    fun clear() {
        PreferenceStore.remove(KEY_ACCOUNT)
    }

    companion object {
        private const val KEY_ACCOUNT = "KEY_USER_INFO"
        private val INSTANCE: AccountStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AccountStore() }

        @JvmStatic
        fun getInstance(): AccountStore = INSTANCE
    }
}
