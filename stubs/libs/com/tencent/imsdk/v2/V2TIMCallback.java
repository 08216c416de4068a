// Stand-in for Tencent IM (not served): the answer to an IM operation.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
