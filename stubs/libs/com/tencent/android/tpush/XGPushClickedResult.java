// Stand-in for Tencent TPNS push (not served): a notification the user opened or cleared.
package com.tencent.android.tpush;

public class XGPushClickedResult {
    private int actionType;

    public XGPushClickedResult(int actionType) {
        this.actionType = actionType;
    }

    public int getActionType() {
        return actionType;
    }
}
