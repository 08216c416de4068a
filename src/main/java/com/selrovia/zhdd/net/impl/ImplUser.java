/*
 * Sends each user call as an OkGo POST to its own MyConfig endpoint and reports the reply through
 * an IHttpResult callback. Every method follows the same path: the caller's params pass through
 * CommonUtils.appendSysParams and the request is tagged with this instance. A successful body is
 * then logged and parsed by CommonUtils.jsonData, and the result goes to the callback only while
 * the activity is not finishing. Errors hand over the exception's text with success set to false
 * and then fall through to the library's own onError. Two methods differ: uploadfile builds its
 * URL from the params, and ziyuanShareNum has no callback at all.
 */
package com.selrovia.zhdd.net.impl;

import android.app.Activity;

import com.selrovia.commonlib.net.api.IHttpResult;
import com.selrovia.commonlib.utils.Logger;
import com.selrovia.zhdd.config.MyConfig;
import com.selrovia.zhdd.net.api.IUser;
import com.selrovia.zhdd.utils.CommonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

public class ImplUser implements IUser {

    //获取短信验证码
    @Override
    public void msmscode(final Activity activity, HttpParams params, final IHttpResult callBack) {
        // The merged set returned here, not the raw params, is what gets sent.
        HttpParams mHttpParams = CommonUtils.appendSysParams(params);
        // Tagging with this instance lets OkGo cancel all of this object's requests by tag at
        // once.
        PostRequest request = OkGo.<String>post(MyConfig.MSMSCODE).tag(this);
        // The execute call returns at once; the outcome arrives later in one of the two callbacks
        // below.
        request.params(mHttpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // When response is null, nothing is logged and the callback is never called.
                if (response != null) {
                    String bodyStr = response.body();
                    // jsonData receives the activity as well as the body, and its map becomes the
                    // third callback argument.
                    HashMap<String, Object> mData = CommonUtils.jsonData(activity, bodyStr);
                    Logger.i("msmscode", bodyStr);
                    // A finishing activity gets no callback, so a reply that arrives after the
                    // screen closes is logged but dropped.
                    if (!activity.isFinishing()) {
                        // The "msmscode" label lets one callback shared across several calls tell
                        // which request answered.
                        callBack.result(true, "msmscode", mData);
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                if (response != null) {
                    // Failures carry the exception's toString text, so the callback sees the
                    // client-side error rather than any server body.
                    String bodyStr = response.getException().toString();
                    Logger.i("msmscode", bodyStr);
                    if (!activity.isFinishing()) {
                        callBack.result(false, bodyStr);
                    }
                }

                // Called after this method's own handling, and also when response is null, so the
                // base StringCallback behaviour is kept.
                super.onError(response);
            }
        });
    }

    //短信登录
    @Override
    public void msmslogin(final Activity activity, HttpParams params, final IHttpResult callBack) {
        HttpParams mHttpParams = CommonUtils.appendSysParams(params);
        PostRequest request = OkGo.<String>post(MyConfig.MSMSLOGIN).tag(this);
        request.params(mHttpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // msmslogin shares msmscode's null-response behaviour: no log and no callback.
                if (response != null) {
                    String bodyStr = response.body();
                    HashMap<String, Object> mData = CommonUtils.jsonData(activity, bodyStr);
                    Logger.i("msmslogin", bodyStr);
                    // Same guard as msmscode: results are dropped once the activity is finishing.
                    if (!activity.isFinishing()) {
                        callBack.result(true, "msmslogin", mData);
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                if (response != null) {
                    String bodyStr = response.getException().toString();
                    Logger.i("msmslogin", bodyStr);
                    if (!activity.isFinishing()) {
                        callBack.result(false, bodyStr);
                    }
                }

                super.onError(response);
            }
        });
    }

    //资源分享次数
    @Override
    public void ziyuanShareNum(final Activity activity, HttpParams params) {
        // No callback exists here, so the request is fire-and-forget; the activity is used only
        // for jsonData.
        HttpParams mHttpParams = CommonUtils.appendSysParams(params);
        PostRequest request = OkGo.<String>post(MyConfig.ZIYUANSHARENUM).tag(this);
        request.params(mHttpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    String bodyStr = response.body();
                    // The parsed map is discarded, and with nothing delivered, no isFinishing
                    // check appears.
                    CommonUtils.jsonData(activity, bodyStr);
                    Logger.i("ziyuanShareNum", bodyStr);
                }

            }

            @Override
            public void onError(Response<String> response) {
                if (response != null) {
                    String bodyStr = response.getException().toString();
                    // Errors are only logged; the caller never learns that the share count failed.
                    Logger.i("ziyuanShareNum", bodyStr);
                }

                super.onError(response);
            }
        });
    }

    @Override
    public void muser(final Activity activity, HttpParams params, final IHttpResult callBack) {
        // Built exactly like msmslogin, differing only in the MyConfig.MUSER endpoint and the
        // "muser" label.
        HttpParams mHttpParams = CommonUtils.appendSysParams(params);
        PostRequest request = OkGo.<String>post(MyConfig.MUSER).tag(this);
        request.params(mHttpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    String bodyStr = response.body();
                    HashMap<String, Object> mData = CommonUtils.jsonData(activity, bodyStr);
                    Logger.i("muser", bodyStr);
                    if (!activity.isFinishing()) {
                        callBack.result(true, "muser", mData);
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                if (response != null) {
                    String bodyStr = response.getException().toString();
                    Logger.i("muser", bodyStr);
                    if (!activity.isFinishing()) {
                        callBack.result(false, bodyStr);
                    }
                }

                super.onError(response);
            }
        });
    }

    //退出登录
    @Override
    public void logout(final Activity activity, HttpParams params, final IHttpResult callBack) {
        // This method touches no local login state itself; it only relays the server's reply.
        HttpParams mHttpParams = CommonUtils.appendSysParams(params);
        PostRequest request = OkGo.<String>post(MyConfig.LOGOUT).tag(this);
        request.params(mHttpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    String bodyStr = response.body();
                    HashMap<String, Object> mData = CommonUtils.jsonData(activity, bodyStr);
                    Logger.i("logout", bodyStr);
                    if (!activity.isFinishing()) {
                        callBack.result(true, "logout", mData);
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                if (response != null) {
                    String bodyStr = response.getException().toString();
                    Logger.i("logout", bodyStr);
                    if (!activity.isFinishing()) {
                        callBack.result(false, bodyStr);
                    }
                }

                super.onError(response);
            }
        });
    }

    //更新公司信息
    @Override
    public void updateCompany(final Activity activity, HttpParams params, final IHttpResult callBack) {
        // Company fields travel only in params; this method adds nothing beyond appendSysParams.
        HttpParams mHttpParams = CommonUtils.appendSysParams(params);
        PostRequest request = OkGo.<String>post(MyConfig.UPDATECOMPANY).tag(this);
        request.params(mHttpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    String bodyStr = response.body();
                    HashMap<String, Object> mData = CommonUtils.jsonData(activity, bodyStr);
                    Logger.i("updateCompany", bodyStr);
                    if (!activity.isFinishing()) {
                        callBack.result(true, "updateCompany", mData);
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                if (response != null) {
                    String bodyStr = response.getException().toString();
                    Logger.i("updateCompany", bodyStr);
                    if (!activity.isFinishing()) {
                        callBack.result(false, bodyStr);
                    }
                }

                super.onError(response);
            }
        });
    }

    //上传文件
    @Override
    public void uploadfile(final Activity activity, HttpParams params, final IHttpResult callBack) {
        // The merged params are computed first because both the URL and the request need them.
        HttpParams mHttpParams = CommonUtils.appendSysParams(params);
        // appendGetUrl derives the target URL from the merged params and MyConfig.UPLOADFILE,
        // while the same params are still attached below with params().
        PostRequest request = OkGo.<String>post(CommonUtils.appendGetUrl(mHttpParams, MyConfig.UPLOADFILE)).tag(this);
        request.params(mHttpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    String bodyStr = response.body();
                    HashMap<String, Object> mData = CommonUtils.jsonData(activity, bodyStr);
                    Logger.i("uploadfile", bodyStr);
                    if (!activity.isFinishing()) {
                        // A value of true only means OkGo reported success; the callback must read
                        // the parsed map for anything more.
                        callBack.result(true, "uploadfile", mData);
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                if (response != null) {
                    String bodyStr = response.getException().toString();
                    Logger.i("uploadfile", bodyStr);
                    if (!activity.isFinishing()) {
                        callBack.result(false, bodyStr);
                    }
                }

                // The base onError runs last, as in every other method.
                super.onError(response);
            }
        });
    }
}
