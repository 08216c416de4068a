/*
 * Declares a GET and a POST test call, each taking an activity, OkGo HttpParams and an IHttpResult
 * callback.
 */
package com.selrovia.commonlib.net.api;

import android.app.Activity;

import com.lzy.okgo.model.HttpParams;

/**
 * 测试Post与Get请求
 */

public interface ITest {
    void testGet(final Activity context, HttpParams param, final IHttpResult result);

    void testPost(final Activity context, HttpParams param, final IHttpResult result);

}
