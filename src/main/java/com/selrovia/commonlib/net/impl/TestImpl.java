/*
 * Implements ITest with empty bodies, so both calls return at once without sending a request or
 * calling the result callback.
 */
package com.selrovia.commonlib.net.impl;

import android.app.Activity;

import com.selrovia.commonlib.net.api.IHttpResult;
import com.selrovia.commonlib.net.api.ITest;
import com.lzy.okgo.model.HttpParams;

public class TestImpl implements ITest {


    @Override
    public void testGet(final Activity context, HttpParams param, final IHttpResult result) {
    }

    @Override
    public void testPost(final Activity context, HttpParams param, final IHttpResult result) {

    }
}
