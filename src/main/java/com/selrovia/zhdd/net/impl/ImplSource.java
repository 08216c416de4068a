/*
 * Posts the resource-type and resource-list requests with OkGo, and builds each one the same way:
 * the caller's params go through CommonUtils.appendSysParams, the request is tagged with this
 * instance, and the reply comes back through the IHttpResult callback. On success
 * CommonUtils.jsonData parses the body into a map; on error the exception's text is passed
 * instead.
 */
package com.selrovia.zhdd.net.impl;

import android.app.Activity;

import com.selrovia.commonlib.net.api.IHttpResult;
import com.selrovia.commonlib.utils.Logger;
import com.selrovia.zhdd.config.MyConfig;
import com.selrovia.zhdd.net.api.ISource;
import com.selrovia.zhdd.utils.CommonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

public class ImplSource implements ISource {

    //资源类型
    @Override
    public void getZiyuanLeiXing(final Activity activity, HttpParams params, final IHttpResult callBack) {
        HttpParams mHttpParams = CommonUtils.appendSysParams(params);
        // Tagging with this instance lets OkGo cancel every request from this object together by
        // tag.
        PostRequest request = OkGo.<String>post(MyConfig.GETZIYUANLEIXING).tag(this);
        request.params(mHttpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A null response is dropped silently, so the caller then hears nothing.
                if (response != null) {
                    String bodyStr = response.body();
                    HashMap<String, Object> mData = CommonUtils.jsonData(activity, bodyStr);
                    Logger.i("getZiyuanLeiXing", bodyStr);
                    if (!activity.isFinishing()) {
                        // The second argument names the request, so one callback shared by several
                        // calls can tell the replies apart.
                        callBack.result(true, "getZiyuanLeiXing", mData);
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                if (response != null) {
                    // The error text is the exception's string form, not a server body.
                    String bodyStr = response.getException().toString();
                    Logger.i("getZiyuanLeiXing", bodyStr);
                    if (!activity.isFinishing()) {
                        callBack.result(false, bodyStr);
                    }
                }

                // The base class handling still runs after the callback.
                super.onError(response);
            }
        });
    }

    //资源列表
    @Override
    public void getZiyuan(final Activity activity, HttpParams params, final IHttpResult callBack) {
        HttpParams mHttpParams = CommonUtils.appendSysParams(params);
        PostRequest request = OkGo.<String>post(MyConfig.GETZIYUAN).tag(this);
        request.params(mHttpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    String bodyStr = response.body();
                    HashMap<String, Object> mData = CommonUtils.jsonData(activity, bodyStr);
                    Logger.i("getZiyuan", bodyStr);
                    if (!activity.isFinishing()) {
                        // As in getZiyuanLeiXing, a finishing activity gets no callback, so
                        // results never reach a closing screen.
                        callBack.result(true, "getZiyuan", mData);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (response != null) {
                    String bodyStr = response.getException().toString();
                    Logger.i("getZiyuan", bodyStr);
                    if (!activity.isFinishing()) {
                        callBack.result(false, bodyStr);
                    }
                }

                super.onError(response);
            }
        });
    }

}
