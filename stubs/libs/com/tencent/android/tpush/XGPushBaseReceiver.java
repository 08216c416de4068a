// Stand-in for Tencent TPNS push (not served): the app's push receiver base; hands the push broadcasts (pass-through message, feedback) to the callbacks.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final int SUCCESS = 0;
    /** Broadcast of a pass-through message (extras title, content, custom_content). */
    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.xg.vip.action.PUSH_MESSAGE";
    /** Broadcast of an operation's result (extras operation: register, unregister, clicked; errCode; token; actionType). */
    public static final String ACTION_FEEDBACK = "com.tencent.android.xg.vip.action.FEEDBACK";

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only pass-through messages and register, unregister and clicked feedback reach a
        // callback in this stub; the tag, account, attribute, query and shown-notification
        // callbacks are never called from here, though TPNS delivers those results through them.
        if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            onTextMessage(context, new XGPushTextMessage(intent.getStringExtra("title"), intent.getStringExtra("content"), intent.getStringExtra("custom_content")));
        } else if (ACTION_FEEDBACK.equals(intent.getAction())) {
            int errCode = intent.getIntExtra("errCode", SUCCESS);
            String operation = String.valueOf(intent.getStringExtra("operation"));
            if (operation.equals("register")) onRegisterResult(context, errCode, new XGPushRegisterResult(intent.getStringExtra("token")));
            else if (operation.equals("unregister")) onUnregisterResult(context, errCode);
            else if (operation.equals("clicked")) onNotificationClickedResult(context, new XGPushClickedResult(intent.getIntExtra("actionType", 0)));
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onSetAccountResult(Context context, int errorCode, String account);

    public abstract void onDeleteAccountResult(Context context, int errorCode, String account);

    public abstract void onSetAttributeResult(Context context, int errorCode, String attribute);

    public abstract void onDeleteAttributeResult(Context context, int errorCode, String attribute);

    public abstract void onQueryTagsResult(Context context, int errorCode, String data, String operateName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult notifiShowedRlt);
}
