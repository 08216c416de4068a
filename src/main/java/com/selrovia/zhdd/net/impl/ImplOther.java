/*
 * Sends the resource-detail request as an OkGo POST and turns the reply into a callback. The
 * caller's params first pass through CommonUtils.appendSysParams. On success the string body is
 * parsed by CommonUtils.jsonData and delivered with success set to true; on failure the exception
 * text is delivered with success set to false.
 */
package com.selrovia.zhdd.net.impl;

import android.app.Activity;

import com.selrovia.commonlib.net.api.IHttpResult;
import com.selrovia.commonlib.utils.Logger;
import com.selrovia.zhdd.config.MyConfig;
import com.selrovia.zhdd.net.api.IOther;
import com.selrovia.zhdd.utils.CommonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

public class ImplOther implements IOther {
    //获得资源详情url
    @Override
    public void ziyuandetailurl(final Activity activity, HttpParams params, final IHttpResult callBack) {
        HttpParams mHttpParams = CommonUtils.appendSysParams(params);
        // Tagging with this instance lets OkGo cancel the request by tag.
        PostRequest request = OkGo.<String>post(MyConfig.ZIYUANDETAILURL).tag(this);
        request.params(mHttpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    String bodyStr = response.body();
                    HashMap<String, Object> mData = CommonUtils.jsonData(activity, bodyStr);
                    Logger.i("ziyuandetailurl", bodyStr);
                    // The callback is skipped once the activity is finishing, so no result reaches
                    // a screen that is closing.
                    if (!activity.isFinishing()) {
                        callBack.result(true, "ziyuandetailurl", mData);
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                if (response != null) {
                    String bodyStr = response.getException().toString();
                    Logger.i("ziyuandetailurl", bodyStr);
                    if (!activity.isFinishing()) {
                        callBack.result(false, bodyStr);
                    }
                }

                // Runs after this method's own handling, even when response is null.
                super.onError(response);
            }
        });
    }

}
