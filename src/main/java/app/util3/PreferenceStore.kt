package app.util3

import android.content.Context
import android.content.SharedPreferences

import app.util.AppHolder
import com.google.gson.Gson

object PreferenceStore {
    /**
     * Built on first access to this object, so AppHolder.appContext must already be set (the
     * application sets it first thing in onCreate).
     */
    private var preferences: SharedPreferences = AppHolder.appContext.getSharedPreferences(
        "TABLE_PREFS",
        Context.MODE_PRIVATE
    )
    /**
     * One editor is shared by every write, so pending changes from any caller go out with
     * whichever commit or apply runs next.
     */
    private var editor: SharedPreferences.Editor = preferences.edit()

    /**
     * 保存String类型
     *
     * @param key   保存的key
     * @param value 保存的值
     */
    @JvmStatic
    fun putString(key: String, value: String) {
        editor.putString(key, value)
        // commit writes synchronously and blocks the calling thread until the disk write finishes.
        editor.commit()
    }

    /**
     * 获取String类型，Key不存在则返回空字符串""
     *
     * @param key 获取的key
     */
    @JvmStatic
    fun getString(key: String): String {
        // The "" default makes a missing key and a stored empty string look the same; the non-null
        // default keeps !! from throwing.
        return preferences.getString(key, "")!!
    }

    /**
     * 获取String类型
     *
     * @param key      获取的key
     * @param defValue key不存在时的默认值
     */
    @JvmStatic
    fun getStringWithDefault(key: String, defValue: String): String {
        return preferences.getString(key, defValue)!!
    }

    /**
     * 保存Boolean类型
     *
     * @param key   保存的key
     * @param value 保存的值
     */
    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value)
        editor.commit()
    }

    /**
     * 获取Boolean类型，Key不存在则返回false
     *
     * @param key 获取的key
     */
    @JvmStatic
    fun getBoolean(key: String): Boolean {
        return preferences.getBoolean(key, false)
    }

    /**
     * 获取Boolean类型
     *
     * @param key      获取的key
     * @param defValue key不存在时的默认值
     */
    @JvmStatic
    fun getBooleanWithDefault(key: String, defValue: Boolean): Boolean {
        return preferences.getBoolean(key, defValue)
    }

    /**
     * 删除键值对
     *
     * @param key 要删除的key
     */
    @JvmStatic
    fun remove(key: String) {
        editor.remove(key)
        // apply writes asynchronously, unlike the put methods.
        editor.apply()
    }

    /**
     * json转javabean
     *
     * @param key   键值
     * @param clazz javabean
     */
    @JvmStatic
    fun <T> getObject(key: String, clazz: Class<T>): T? {
        // An empty string is treated as absent, and parse failures are swallowed, so both give
        // null.
        val data = getString(key)
        if (data.length == 0) {
            return null
        }
        val gson = Gson()
        var result: T? = null
        try {
            result = gson.fromJson(data, clazz)
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * 保存数据
     * @param key   键值
     * @param value 对象
     */
    @JvmStatic
    fun putObject(key: String, value: Any) {
        val gson = Gson()
        // Gson serialises the runtime class, so reading it back needs a compatible class passed to
        // getObject.
        val result = gson.toJson(value)
        putString(key, result)
    }

}
