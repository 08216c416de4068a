// Stand-in for Umeng link (not served): a deep link's path and params, install params, or an error.
package com.umeng.umlink;

import android.net.Uri;

import java.util.HashMap;

public interface UMLinkListener {
    void onLink(String path, HashMap<String, String> params);

    void onInstall(HashMap<String, String> params, Uri link);

    void onError(String error);
}
