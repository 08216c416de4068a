/*
 * Callback that hands a request's results back as a variable argument list.
 */
package com.selrovia.commonlib.net.api;

/**
 * 网络请求回调
 */

public interface IHttpResult {
    void result(Object... args);
}
