package com.selrovia.zhdd.config;

import android.content.Context;
import android.os.Environment;

import app.util3.HostConfig;
import com.selrovia.commonlib.db.SystemPreferences;
import com.selrovia.zhdd.MyApplication;

import java.io.File;

/**
 * Settings of the first version's screens (OkGo layer): its request URLs, web pages and
 * preference keys. The URLs are built, when this class is first used, on the hosts this app keeps in its
 * own settings ({@link #KEY_BASE_URL}, {@link #KEY_H5_BASE_URL}) when it runs as its own application
 * (MyApplication), else on the current environment's hosts ({@link HostConfig}).
 */
public class MyConfig {
    public static final String KEY_BASE_URL = "KEY_BASE_URL";
    public static final String KEY_H5_BASE_URL = "KEY_H5_BASE_URL";
    private static final String BASE_URL = MyApplication.getInstance() != null ? SystemPreferences.getString(KEY_BASE_URL) : HostConfig.INSTANCE.getBaseUrl();
    private static final String H5_BASE_URL = MyApplication.getInstance() != null ? SystemPreferences.getString(KEY_H5_BASE_URL) : HostConfig.INSTANCE.getH5BaseUrl();

    /** 发送短信验证码：phone */
    public static final String MSMSCODE = BASE_URL + "api/smsSending";
    /** 短信登录：phone, smscode；data 为 token */
    public static final String MSMSLOGIN = BASE_URL + "api/system/msmsLogin";
    /** 当前用户信息 */
    public static final String MUSER = BASE_URL + "api/system/muser";
    /** 退出登录 */
    public static final String LOGOUT = BASE_URL + "api/logout";
    /** 更新海报资料：haibao_logo, haibao_qrcode, haibao_wenan, share_name, share_phone, share_logo */
    public static final String UPDATECOMPANY = BASE_URL + "api/shoucang/updateCompany";
    /** 上传文件（参数拼在 url 上）：filetype, filename, format, file；data 为文件地址 */
    public static final String UPLOADFILE = BASE_URL + "uploadfile.htm";
    /** 资源分享数加一：id */
    public static final String ZIYUANSHARENUM = BASE_URL + "api/shoucang/ziyuanShareNum";
    /** 资源类型与标签 */
    public static final String GETZIYUANLEIXING = BASE_URL + "api/getResourceType";
    /** 资源列表：typeids, labelids, name, orderBy, page */
    public static final String GETZIYUAN = BASE_URL + "api/getResource";
    /** 资源详情分享地址：id, phone；data 为地址 */
    public static final String ZIYUANDETAILURL = H5_BASE_URL + "ziyuandetailurl.html";

    /** 资源详情页 */
    public static final String ZIYUANDETAIL = H5_BASE_URL + "ziyuandetail.html";
    /** 关于我们 */
    public static final String ABOUT = H5_BASE_URL + "about.html";
    /** 服务协议 */
    public static final String FUWUXIEYI = H5_BASE_URL + "fuwuxieyi.html";
    /** 隐私政策 */
    public static final String YINSIZHENGCE = H5_BASE_URL + "yinsizhengce.html";

    public static final String KEY_USER_TOKEN = "KEY_USER_TOKEN";
    public static final String KEY_USER_INFO = "KEY_USER_INFO";
    public static final String KEY_DEVICES_ID = "KEY_DEVICES_ID";
    public static final String KEY_IMAGE_ROOTPATH = "KEY_IMAGE_ROOTPATH";

    /** 每页条数 */
    public static final int PAGE_SIZE = 10;
    /** 验证码重发间隔（秒） */
    public static final int GET_VERCODE_TIME = 60;

    /**
     * The folder saved posters and downloads go to: the app's external pictures folder, or its
     * internal files folder when there is no external storage.
     */
    public static String getFilePath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "zhdd");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
