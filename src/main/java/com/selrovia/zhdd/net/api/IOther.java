/*
 * Declares the call that fetches a resource's detail URL, answering through an IHttpResult
 * callback.
 */
package com.selrovia.zhdd.net.api;

import android.app.Activity;

import com.selrovia.commonlib.net.api.IHttpResult;
import com.lzy.okgo.model.HttpParams;

public interface IOther {

    //获得资源详情url
    void ziyuandetailurl(Activity activity, HttpParams params, IHttpResult callBack);
}
