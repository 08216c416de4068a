/*
 * Receives callbacks from the Tencent XG push SDK for registration, unregistration, tag, account,
 * attribute, notification and pass-through message events. On successful registration it stores
 * the device token in PreferenceStore under XgTokenKeys.xgTokenKey, so other code can read it from
 * preferences instead of from this receiver. A notification click or delete result first clears
 * every notification the app is showing. Pass-through messages are shown as a short toast, and
 * their custom content is then parsed as JSON, with parse errors printed and swallowed.
 */
package com.selrovia.zhdd.receiver

import android.app.NotificationManager
import android.content.Context
import com.tencent.android.tpush.NotificationAction
import com.tencent.android.tpush.XGPushBaseReceiver
import com.tencent.android.tpush.XGPushClickedResult
import com.tencent.android.tpush.XGPushRegisterResult
import com.tencent.android.tpush.XGPushShowedResult
import com.tencent.android.tpush.XGPushTextMessage
import app.push.config.XgTokenKeys
import app.util3.PreferenceStore
import app.model.ToastUtils
import org.json.JSONException
import org.json.JSONObject

class MessageReceiver : XGPushBaseReceiver() {
    override fun onNotificationShowedResult(context: Context, xgPushShowedResult: XGPushShowedResult) {
    }

    override fun onUnregisterResult(context: Context, errorCode: Int) {
        if (errorCode != XGPushBaseReceiver.SUCCESS) {
            "反注册失败$errorCode"
        }
    }


    //注册结果
    override fun onRegisterResult(context: Context, resultCode: Int, message: XGPushRegisterResult) {
        if (resultCode == XGPushBaseReceiver.SUCCESS) {
            message.toString() + "注册成功"
            // 在这里拿token
            val token = message.token
            "onRegisterResult—注册成功，设备token为：$token"
            // The token is written only when resultCode equals SUCCESS; a failed registration
            // leaves any previously stored token in place.
            PreferenceStore.putString(XgTokenKeys.xgTokenKey, token)
        } else {
            message.toString() + "注册失败错误码：" + resultCode
        }
    }

    override fun onDeleteAccountResult(context: Context, errorCode: Int, s: String) {
    }

    //设置标签结果
    override fun onSetTagResult(context: Context, errorCode: Int, tagName: String) {
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            "\"" + tagName + "\"设置成功"
        } else {
            "\"" + tagName + "\"设置失败,错误码：" + errorCode
        }
    }

    //删除标签结果
    override fun onDeleteTagResult(context: Context, errorCode: Int, tagName: String) {
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            "\"" + tagName + "\"删除成功"
        } else {
            "\"" + tagName + "\"删除失败,错误码：" + errorCode
        }
    }

    override fun onDeleteAttributeResult(context: Context, errorCode: Int, s: String) {
    }


    //查询所有标签结果，回调方法是 onQueryTagsResult
    override fun onQueryTagsResult(context: Context?, errorCode: Int, data: String?, extra: String?) {
    }

    override fun onSetAccountResult(context: Context, errorCode: Int, s: String) {
    }

    override fun onSetAttributeResult(context: Context, errorCode: Int, s: String) {
    }

    /**
     * 接收通过
     *
     * @param context
     * @param message
     */
    override fun onNotificationClickedResult(context: Context, message: XGPushClickedResult) {
        val manager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // cancelAll removes all of this app's notifications, not just the one acted on, and it
        // runs before the action type is checked, so both click and delete results clear them.
        manager.cancelAll()
        if (message.actionType == NotificationAction.clicked.type) {
            "通知被打开 :$message"
        } else if (message.actionType == NotificationAction.delete.type) {
            "通知被清除 :$message"
        }
    }

    /**
     * 接收透传消息
     *
     * @param context
     * @param message
     */
    override fun onTextMessage(context: Context, message: XGPushTextMessage) {
        val text = "收到消息:$message"
        // The toast text is built from the whole message's toString, not only its content, and is
        // shown before any parsing, so it appears even when the JSON is malformed.
        ToastUtils.showShort(text)
        try {
            val customContent = message.customContent
            // Null or empty custom content skips parsing entirely, and no JSONObject is built.
            if (customContent != null && customContent.length != 0) {
                val obj = JSONObject(customContent)
                // isNull is true both when "key" is absent and when it maps to JSON null, so
                // getString is reached only for a present, non-null value; a number such as 5
                // comes back as "5".
                if (!obj.isNull("key")) {
                    val value = obj.getString("key")
                    "get custom value:$value"
                }
            }
        } catch (e: JSONException) {
            // A malformed payload is only printed to the log; nothing is rethrown, and the toast
            // stays as it was.
            e.printStackTrace()
        }
    }

    companion object
}
