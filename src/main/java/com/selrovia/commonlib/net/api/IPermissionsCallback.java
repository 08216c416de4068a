/*
 * Callback with one method for success and one for failure.
 */
package com.selrovia.commonlib.net.api;

public interface IPermissionsCallback {
    void permissionsCallBackSuc();

    void permissionsCallBackFaile();
}
