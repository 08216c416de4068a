/*
 * Base screen that registers itself with the app's activity manager when created and removes
 * itself when destroyed. It also offers helpers for runtime permissions, a reusable progress
 * dialog and the soft keyboard. A permission request keeps one pending callback, which
 * onRequestPermissionsResult answers under its own request code.
 */
package com.selrovia.commonlib.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.selrovia.commonlib.net.api.IPermissionsCallback;
import com.selrovia.commonlib.utils.AppManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen base of the first version: registers with {@link AppManager}, asks for runtime
 * permissions, shows a progress dialog and opens/closes the soft keyboard.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Only results carrying this code are handled here, so requests made elsewhere with other
     * codes pass through.
     */
    private static final int REQUEST_PERMISSIONS = 0x7f01;

    private ProgressDialog mProgressDialog;
    private IPermissionsCallback mPermissionsCallback;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes, so it is not left attached to a
        // destroyed activity.
        hideProgressToast();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Runs callback.permissionsCallBackSuc() once every permission is granted (at once when they
     * already are), permissionsCallBackFaile() when one is refused.
     */
    public void requestPermission(IPermissionsCallback callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.permissionsCallBackSuc();
            return;
        }
        // Only one callback is kept, so a second request before the first is answered replaces it.
        mPermissionsCallback = callback;
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS || mPermissionsCallback == null) {
            return;
        }
        IPermissionsCallback callback = mPermissionsCallback;
        // Cleared before being called, so one result answers the callback exactly once.
        mPermissionsCallback = null;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                callback.permissionsCallBackFaile();
                return;
            }
        }
        // An empty result array, which Android delivers when the request is interrupted, counts as
        // a refusal.
        if (grantResults.length == 0) {
            callback.permissionsCallBackFaile();
        } else {
            callback.permissionsCallBackSuc();
        }
    }

    public void showProgressToast(Context context) {
        showProgressToast(context, "加载中..");
    }

    /** Shows the progress dialog with msg; a dialog already shown only takes the new text. */
    public void showProgressToast(Context context, String msg) {
        // No dialog is shown for a finishing activity, whose window is going away.
        if (isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            // Created once, with the context of the first call, and reused afterwards; a tap
            // outside does not close it.
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setMessage(msg);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void hideProgressToast() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void showSoftInput(View view) {
        // The view is made focusable and focused first, because the input method opens only for a
        // focused view.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Any view in the window will do, since only its window token is used.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
