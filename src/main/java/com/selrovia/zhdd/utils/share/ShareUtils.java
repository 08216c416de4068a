/*
 * Material sharing. Image, video and document types download every comma-separated file into the
 * app's file folder. Once the last file is settled, a hint popup appears; confirming it reports
 * the share through ziyuanShareNum and then either copies the description and opens
 * ChoiceSharePopup or hands a document to the system share sheet through Share2. The H5 type
 * downloads nothing: it asks the server for a share link, copies it after the title and shows the
 * same hint. The static counter and the stored title and type are shared by every call, so toShare
 * expects the previous batch to have finished before it is called again.
 */
package com.selrovia.zhdd.utils.share;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.selrovia.commonlib.activity.BaseActivity;
import com.selrovia.commonlib.db.SystemPreferences;
import com.selrovia.commonlib.net.api.IHttpResult;
import com.selrovia.commonlib.utils.FileUtils;
import com.selrovia.commonlib.utils.StringUtil;
import com.selrovia.commonlib.utils.ToastUtil;
import com.selrovia.zhdd.MyApplication;
import com.selrovia.zhdd.config.MyConfig;
import com.selrovia.zhdd.net.api.IOther;
import com.selrovia.zhdd.net.api.IUser;
import com.selrovia.zhdd.net.impl.ImplOther;
import com.selrovia.zhdd.net.impl.ImplUser;
import com.selrovia.zhdd.widget.ChoiceSharePopup;
import com.selrovia.zhdd.widget.ShareHintAppPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import gdut.bsx.share2.Share2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

//素材分享(微信)
public class ShareUtils {
    /**
     * Number of files in the current batch not yet settled. It is set to the list size, and each
     * file lowers it once, whether it was already on disk, downloaded or failed. The popup appears
     * when it reaches zero or below.
     */
    static int size = 0;
    /**
     * Read only in the ziyuandetailurl callback, where it goes in front of the copied link.
     */
    static String nameVal = "";//标题，描述
    /**
     * Passed to the hint popup for the H5 result so its text matches the type.
     */
    static String typeVal = "";//分享类型：0图片 1视频 2H5 3文档

    /**
     * "0", "1" and "3" download files and "2" requests a link; any other type does nothing. name
     * is the title and, for non-images, the base of the saved file name. des is the text copied
     * for images and videos, and id goes to both server calls.
     */
    public static void toShare(final Activity context, String type/*分享类型：0图片 1视频 2H5 3文档*/, final String name, String url, String des, final String typw, final String id){
        nameVal = name;
        typeVal = type;

        switch (type){
            case "0": //图片
            case "1": //视频
            case "3": //文档
            {
                List<String> fileArry = new ArrayList<>();

                // An empty url starts no download, progress toast or popup.
                if (!TextUtils.isEmpty(url)){
                    if (url.contains(",")){
                        // For example "a/1.jpg,a/2.jpg" gives two entries and sets size to 2.
                        fileArry = Arrays.asList(url.split(","));
                    }else {
                        fileArry.add(url);
                    }

                    size = fileArry.size();

                    // The cast requires the caller's Activity to be a BaseActivity; any other
                    // Activity throws ClassCastException here.
                    final BaseActivity baseActivity = (BaseActivity) context;

                    baseActivity.showProgressToast(context, "正在下载..");
                    for (int i = 0; i < fileArry.size(); i++) {
                        String url2 = fileArry.get(i);

                        String filename = "";
                        // Images keep the server's file name, so "img/x/c.jpg" saves as "c.jpg".
                        // Other types take the title plus the extension from the last dot, so name
                        // "Guide" with "x/doc.pdf" saves as "Guide.pdf".
                        if (type.equals("0")){
                            filename = url2.substring(url2.lastIndexOf("/")+1, url2.length());
                        }else {
                            filename = name+url2.substring(url2.lastIndexOf("."), url2.length());
                        }
                        // A name that would resolve outside the folder, such as "../x.pdf", is cut
                        // down to its last segment, "x.pdf".
                        filename = fileNameInFolder(MyConfig.getFilePath(context), filename);

                        // Addresses that do not start with http: or https: get the stored root
                        // path in front of them. The file name was already taken from the short
                        // form, but the folder below is derived from the full address.
                        if (url2.indexOf("http:") != 0 && url2.indexOf("https:") != 0){
                            String rootpath = SystemPreferences.getString(MyConfig.KEY_IMAGE_ROOTPATH);
                            url2 = rootpath+url2;
                        }

                        //文件已存在则不再下载
                        // Each address keeps its files in a folder of its own, so two addresses
                        // that give the same name keep their own files, each still under that name.
                        final String filepath = MyConfig.getFilePath(context)+"/"+UUID.nameUUIDFromBytes(url2.getBytes());
                        final String fullpath = filepath+"/"+filename;
                        final File file = new File(fullpath);
                        // A file already on disk counts as settled without any network call and is
                        // not passed to FileUtils again.
                        if (file != null && file.exists()) {

                            size--;
                            if (size <= 0) {
                                baseActivity.hideProgressToast();

                                // Whichever path brings the counter to zero builds the popup, so
                                // one popup appears per batch. For documents, the file captured in
                                // that path is the one shared.
                                new ShareHintAppPopup(context, new ShareHintAppPopup.ITextPopCallBack() {
                                    @Override
                                    public void popupCallBack() {
                                        ziyuanShareNum(context, id);

                                        switch (type){
                                            case "0": //图片
                                            case "1": //视频
                                                // The chooser opens only when copying the
                                                // description reports success; otherwise confirming
                                                // only reports the share.
                                                if (StringUtil.copy(context, des, false)) {
                                                    new ChoiceSharePopup(context).showPopupWindow();
                                                }
                                                break;
                                            case "2": //H5
                                                break;
                                            case "3": //文档
                                            {
                                                String copywriting = "";

                                                StringUtil.copy(context, copywriting, false);

                                                Uri fileUri = null;
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                    fileUri = DealFileClass.getFileUri(context, "*/*", file);
                                                } else {
                                                    fileUri = Uri.fromFile(file);
                                                }

                                                new Share2.Builder(context)
                                                        .setContentType("*/*")
                                                        .setShareFileUri(fileUri)
                                                        .setTitle(name)
                                                        .build()
                                                        .shareBySystem();

                                                break;
                                            }
                                        }
                                    }
                                }, type).showPopupWindow();
                            }
                        } else {
                            // The download runs asynchronously into the per-address folder under
                            // the chosen name, and one of the two callbacks below settles the
                            // file.
                            OkGo.<File>get(url2)
                                    .execute(new FileCallback(filepath, filename) {
                                        @Override
                                        public void onSuccess(final Response<File> response) {
                                            // The counter is lowered before the file is handled,
                                            // so the check below already counts this file as done.
                                            size--;

                                            final File file = response.body();
                                            if (file != null) {
                                                // Images and videos are passed to
                                                // FileUtils.saveImage and FileUtils.saveVideo;
                                                // documents and H5 get no extra step.
                                                switch (type){
                                                    case "0": //图片
                                                        FileUtils.saveImage(context, file);
                                                        break;
                                                    case "1": //视频
                                                        FileUtils.saveVideo(context, file);
                                                        break;
                                                    case "2": //H5
                                                        break;
                                                    case "3": //文档
                                                        break;
                                                }
                                            }

                                            // This is the same completion check as for files
                                            // already on disk, so the batch ends here if this was
                                            // its last file.
                                            if (size <= 0) {
                                                baseActivity.hideProgressToast();

                                                new ShareHintAppPopup(context, new ShareHintAppPopup.ITextPopCallBack() {
                                                    @Override
                                                    public void popupCallBack() {
                                                        ziyuanShareNum(context, id);

                                                        switch (type){
                                                            case "0": //图片
                                                            case "1": //视频
                                                                if (StringUtil.copy(context, des, false)) {
                                                                    new ChoiceSharePopup(context).showPopupWindow();
                                                                }
                                                                break;
                                                            case "2": //H5
                                                                break;
                                                            case "3": //文档
                                                            {
                                                                String copywriting = "";

                                                                StringUtil.copy(context, copywriting, false);

                                                                Uri fileUri = null;
                                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                                    fileUri = DealFileClass.getFileUri(context, "video/*", file);
                                                                } else {
                                                                    fileUri = Uri.fromFile(file);
                                                                }

                                                                new Share2.Builder(context)
                                                                        .setContentType("*/*")
                                                                        .setShareFileUri(fileUri)
                                                                        .setTitle(name)
                                                                        .build()
                                                                        .shareBySystem();

                                                                break;
                                                            }
                                                        }
                                                    }
                                                }, type).showPopupWindow();
                                            }
                                        }

                                        @Override
                                        public void downloadProgress(Progress progress) {
                                            super.downloadProgress(progress);
                                        }

                                        @Override
                                        public void onError(Response<File> response) {
                                            super.onError(response);

                                            // A failed download still counts as settled, so the
                                            // popup appears anyway. Its confirm step copies and
                                            // opens the chooser only for images and videos; for
                                            // other types it just reports the share.
                                            size--;
                                            if (size <= 0) {
                                                baseActivity.hideProgressToast();

                                                new ShareHintAppPopup(context, new ShareHintAppPopup.ITextPopCallBack() {
                                                    @Override
                                                    public void popupCallBack() {
                                                        ziyuanShareNum(context, id);

                                                        switch (type){
                                                            case "0": //图片
                                                            case "1": //视频
                                                                if (StringUtil.copy(context, des, false)) {
                                                                    new ChoiceSharePopup(context).showPopupWindow();
                                                                }
                                                                break;
                                                        }
                                                    }
                                                }, type).showPopupWindow();
                                            }
                                        }

                                    });
                        }
                    }
                }
                break;
            }

            case "2": //H5
            {//获取分享地址
                // H5 material needs no download; the link comes back asynchronously in the
                // callback.
                ziyuandetailurl(context, id);
                break;
            }
        }
    }

    /**
     * Canonical paths resolve ".." and links before the check. The separator is added so that a
     * sibling such as "files2" does not pass as being inside "files". A name that fails the check,
     * or an IOException, falls back to the last path segment, so "a/../../b.pdf" becomes "b.pdf".
     */
    private static String fileNameInFolder(String dir, String filename) {
        try {
            File base = new File(dir).getCanonicalFile();
            File target = new File(base, filename).getCanonicalFile();
            if (target.getPath().startsWith(base.getPath() + File.separator)) {
                return filename;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new File(filename).getName();
    }

    //素材分享次数
    static void ziyuanShareNum(final Activity context, String id) {
        // Called on every confirm step. Nothing is done with the result here; any handling lies
        // inside ImplUser.
        IUser iUser = new ImplUser();
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);

        iUser.ziyuanShareNum(context, httpParams);
    }

    //获取分享地址
    static void ziyuandetailurl(final Activity context, final String id) {
        // userInfo and its user must be non-null, so this needs a logged-in user. A null phone is
        // sent as the text "null" because of the string concatenation below.
        String phone = MyApplication.getInstance().userInfo
                .getUser().getPhone();

        IOther iOther = new ImplOther();
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);
        httpParams.put("phone", ""+phone);

        iOther.ziyuandetailurl(context, httpParams, new IHttpResult() {
            @Override
            public void result(Object... objects) {
                // The result array is read as a success flag, a request tag and, for this tag, the
                // parsed reply map.
                boolean sign = (boolean) objects[0];
                String flag = (String) objects[1];

                if (sign){
                    switch (flag) {
                        case "ziyuandetailurl": //获取素材详情地址
                        {
                            Map<String, Object> front = (Map<String, Object>) objects[2];

                            if (front != null && front.size() != 0) {
                                String code = (String) front.get("code");

                                // Only code "0" counts as success. The link is copied as the
                                // title, a tab and the data, for example "Title\tDATA".
                                if ("0".equals(code)) {
                                    String dataString = (String) front.get("data");

                                    String copywriting = nameVal+"\t"+dataString;

                                    // The hint appears only when the copy succeeds; otherwise
                                    // nothing visible happens.
                                    if (StringUtil.copy(context, copywriting, false)) {
                                        new ShareHintAppPopup(context, new ShareHintAppPopup.ITextPopCallBack() {
                                            @Override
                                            public void popupCallBack() {
                                                ziyuanShareNum(context, id);

                                                new ChoiceSharePopup(context).showPopupWindow();
                                            }
                                        }, typeVal).showPopupWindow();
                                    }
                                } else {
                                    String msg = (String) front.get("msg");
                                    // A missing message shows as "null", because of the
                                    // concatenation.
                                    ToastUtil.getToastUtil().showToast(context,msg+"");
                                }
                            }
                            break;
                        }
                    }
                }
            }
        });
    }
}
