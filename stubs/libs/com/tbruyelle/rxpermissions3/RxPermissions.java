// Stand-in for RxPermissions (not served): the rxpermissions3 name of the same Rx2 permission requester.
package com.tbruyelle.rxpermissions3;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class RxPermissions extends com.tbruyelle.rxpermissions2.RxPermissions {
    public RxPermissions(FragmentActivity activity) {
        super(activity);
    }

    public RxPermissions(Fragment fragment) {
        super(fragment);
    }
}
