/*
 * Caches the auth token in memory and mirrors every change to TokenStorage.
 */
package f.w.b.e.network

import app.core.business.storage.local.token.TokenStorage

/**
 * @Description: Token管理类（内存缓存 + TokenStorage 持久化）
 */
object TokenManager {


    private var token: String = ""

    /**
     * 清除token
     */
    fun clear() {
        token = ""
        TokenStorage.getInstance().clear()
        // After clearing, it persists the now-empty token.
        TokenStorage.getInstance().save(token)
    }



    /**
     * 获取token：内存为空时从存储读取
     */
    fun getToken(): String {
        // An empty token counts as not loaded, so storage is read again on each call until a
        // non-empty token exists.
        if (token.isEmpty()) {
            token = fetchToken()
        }
        return token
    }

    /**
     * 从存储读取 Token
     */
    fun fetchToken(): String {
        token =  TokenStorage.getInstance().read()
        return token
    }

    /**
     * 保存 Token（并更新内存缓存）
     */
    fun setToken(token: String) {
        this.token = token
        TokenStorage.getInstance().save(this.token)
    }
}
