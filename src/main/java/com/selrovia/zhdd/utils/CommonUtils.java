/*
 * Helpers for OkGo requests and their replies. appendSysParams adds the stored session token, when
 * there is one, plus fixed client fields to a parameter set. appendGetUrl turns that set's URL map
 * into a query string on a base URL. jsonData parses a reply into a map; when its code is "-1000"
 * it calls clearUserInfo on the application, shows the server message and opens the login screen.
 * The helpers keep no state of their own and read the token and device id from SystemPreferences.
 */
package com.selrovia.zhdd.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selrovia.commonlib.db.SystemPreferences;
import com.selrovia.commonlib.utils.Logger;
import com.selrovia.commonlib.utils.ToastUtil;
import com.selrovia.zhdd.MyApplication;
import com.selrovia.zhdd.activity.UserLoginActivity;
import com.selrovia.zhdd.config.MyConfig;
import com.lzy.okgo.model.HttpParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CommonUtils {
    /**
     * 拼接get url
     */
    public static String appendGetUrl(HttpParams params, String url) {
        // Only the first value of each key is sent, and a null first value is sent as an empty
        // string.
        LinkedHashMap<String, List<String>> urlParamsMap = params.urlParamsMap;
        Set<Map.Entry<String, List<String>>> entries = urlParamsMap.entrySet();

        StringBuffer stringBuffer = new StringBuffer();
        int i = 0;
        for (Map.Entry<String, List<String>> entry : entries) {
            String key = entry.getKey();
            List<String> values = entry.getValue();
            String encodeUrl = "";
            try {
                // URLEncoder follows form encoding, so "a b&c" becomes "a+b%26c".
                encodeUrl = URLEncoder.encode(values.get(0) == null ? "" : values.get(0), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            stringBuffer.append(key);
            stringBuffer.append("=");
            stringBuffer.append(encodeUrl);
            // The separator goes only between entries, so a=1 and b=2 give "a=1&b=2" with no
            // trailing "&".
            if (i != urlParamsMap.size() - 1) {
                stringBuffer.append("&");
            }
            i++;
        }

        // "?" is added even when the map is empty, which gives the base URL with a bare "?".
        url = url + "?" + stringBuffer.toString();
        Logger.i("getUrl", url);

        return url;
    }

    /**
     * 加入公共参数
     */
    public static HttpParams appendSysParams(HttpParams params) {
        // The params object is changed in place and also returned; a missing or empty token just
        // leaves the "token" key out.
        String token = SystemPreferences.getString(MyConfig.KEY_USER_TOKEN);

        if(!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }

        params.put("source", "android");
        params.put("shop_url", "shop262");
        params.put("source_key", SystemPreferences.getString(MyConfig.KEY_DEVICES_ID)+"122222");

        Logger.i("params_str", params.toString());

        return params;
    }

    /**
     * 解析json，code为-1000时清除用户信息并跳转登录页
     *
     * @param str json字符串
     * @return 解析结果，解析失败返回null
     */
    public static HashMap<String, Object> jsonData(final Activity activity, String str) {
        HashMap<String, Object> map = null;
        if (!TextUtils.isEmpty(str)) {
            try {
                // Gson reads JSON numbers into an Object map as Double, so a numeric code makes
                // the String cast below throw. The catch then turns the result into null.
                map = new Gson().fromJson(str, new TypeToken<HashMap<String, Object>>() {
                }.getType());

                String code = (String) map.get("code");
                // On "-1000" the parsed map is still returned after login has been started, so
                // callers go on to see the same map.
                if ("-1000".equals(code)) {
                    MyApplication.getInstance().clearUserInfo();
                    String msg = (String) map.get("msg");
                    ToastUtil.getToastUtil().showToast(activity, msg + "");

                    Intent intent = new Intent(activity, UserLoginActivity.class);
                    // With CLEAR_TOP and SINGLE_TOP, a login screen already in the back stack has
                    // the activities above it finished and is reused rather than created again.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent);
                }
            } catch (Exception e) {
                // Any parse or cast failure logs the raw text and returns null; a null or empty
                // string returns null without parsing.
                e.printStackTrace();

                Logger.i("jsonData", str);
                map = null;
            }
        }
        return map;
    }

}
