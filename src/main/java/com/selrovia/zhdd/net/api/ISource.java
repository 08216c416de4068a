/*
 * Declares the calls that fetch resource types and resource lists, each answering through an
 * IHttpResult callback.
 */
package com.selrovia.zhdd.net.api;

import android.app.Activity;

import com.selrovia.commonlib.net.api.IHttpResult;
import com.lzy.okgo.model.HttpParams;

public interface ISource {

    //资源类型
    void getZiyuanLeiXing(Activity activity, HttpParams params, IHttpResult callBack);

    //资源列表
    void getZiyuan(Activity activity, HttpParams params, IHttpResult callBack);
}
