// Stand-in for RxPermissions (not served): requests Android permissions through the Activity and answers as Rx2 Observables.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks the Activity for permissions through a headless fragment, found or added under one tag, and
 * answers each through a subject kept per permission, so a repeat ask reuses the subject already
 * stored. Unlike the library, it does not check for permissions revoked by policy.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentManager mFragmentManager;
    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
        mFragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(Fragment fragment) {
        mActivity = fragment.requireActivity();
        mFragmentManager = fragment.getChildFragmentManager();
    }

    // One true when every permission is granted, else one false.
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).toList().map(list -> {
            for (Permission p : list) {
                if (!p.granted) return false;
            }
            // An empty request gives false here, while the library rejects empty input.
            return !list.isEmpty();
        }).toObservable();
    }

    // One Permission per requested permission.
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> requestImplementation(permissions));
    }

    // One Permission for the whole set: granted when every one is, a rationale when any one asks for it.
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return requestEach(permissions).toList().filter(list -> !list.isEmpty()).map(list -> {
            List<String> names = new ArrayList<>();
            boolean granted = true, rationale = false;
            for (Permission p : list) {
                names.add(p.name);
                granted &= p.granted;
                rationale |= p.shouldShowRequestPermissionRationale;
            }
            return new Permission(android.text.TextUtils.join(", ", names), granted, rationale);
        }).toObservable();
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private RxPermissionsFragment fragment() {
        RxPermissionsFragment fragment = (RxPermissionsFragment) mFragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            mFragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    private Observable<Permission> requestImplementation(String... permissions) {
        List<Observable<Permission>> list = new ArrayList<>();
        List<String> unrequested = new ArrayList<>();
        RxPermissionsFragment fragment = null;
        for (String permission : permissions) {
            if (isGranted(permission)) {
                list.add(Observable.just(new Permission(permission, true, false)));
                continue;
            }
            if (fragment == null) fragment = fragment();
            PublishSubject<Permission> subject = fragment.getSubjectByPermission(permission);
            if (subject == null) {
                unrequested.add(permission);
                subject = PublishSubject.create();
                fragment.setSubjectForPermission(permission, subject);
            }
            list.add(subject);
        }
        if (!unrequested.isEmpty()) fragment.requestPermissions(unrequested.toArray(new String[0]));
        return Observable.concat(list);
    }
}
