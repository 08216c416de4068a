/*
 * Declares the user-side calls, from SMS login through logout and file upload; every one except
 * ziyuanShareNum reports its outcome through an IHttpResult callback.
 */
package com.selrovia.zhdd.net.api;

import android.app.Activity;

import com.selrovia.commonlib.net.api.IHttpResult;
import com.lzy.okgo.model.HttpParams;

public interface IUser {

    //获取短信验证码
    void msmscode(Activity activity, HttpParams params, IHttpResult callBack);

    //短信登录
    void msmslogin(Activity activity, HttpParams params, IHttpResult callBack);

    /**
     * Takes a callback like the other calls, so its result reaches the caller.
     */
    void muser(Activity activity, HttpParams params, IHttpResult callBack);

    //退出登录
    void logout(Activity activity, HttpParams params, IHttpResult callBack);

    //更新公司信息
    void updateCompany(Activity activity, HttpParams params, IHttpResult callBack);

    //上传文件
    void uploadfile(Activity activity, HttpParams params, IHttpResult callBack);

    //资源分享次数
    void ziyuanShareNum(Activity activity, HttpParams params);
}
