/*
 * Runs a document viewer: startActivity passes the address, title and id as extras, onCreate
 * inflates the layout, and init builds the title bar and adds a TbsReaderView to the body. init
 * then works out the full address and the local cache path. It either opens a cached copy at once
 * or downloads the file with OkGo to that same path and opens it when the download succeeds.
 * displayFile stores the opened file in shareFile, and the share button reads that field, so for a
 * user whose is_company is 1 the button does nothing until a file has been opened.
 */
package com.selrovia.zhdd.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.selrovia.commonlib.activity.BaseActivity;
import com.selrovia.commonlib.db.SystemPreferences;
import com.selrovia.commonlib.utils.ImmersionBarUtil;
import com.selrovia.commonlib.utils.StringUtil;
import com.selrovia.zhdd.MyApplication;
import com.selrovia.zhdd.R;
import com.selrovia.zhdd.config.MyConfig;
import com.selrovia.zhdd.databinding.ActivityFileReaderWebBinding;
import com.selrovia.zhdd.net.api.IUser;
import com.selrovia.zhdd.net.impl.ImplUser;
import com.selrovia.zhdd.utils.share.DealFileClass;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.sdk.TbsReaderView;

import gdut.bsx.share2.Share2;

import java.io.File;
import java.util.UUID;

/**
 * Shows one document inside a TbsReaderView. It first downloads the document into the app file
 * directory, in a folder for its address, unless that file is already there. The right title-bar button
 * shares the shown file.
 */
public class WebFileReaderActivity extends BaseActivity implements TbsReaderView.ReaderCallback {
    /**
     * Assigned in onCreate before init runs; every view lookup in init goes through it.
     */
    ActivityFileReaderWebBinding bind = null;
    TbsReaderView mTbsReaderView = null;
    /**
     * Stays null until displayFile runs; the share click returns early while it is null, for
     * example after a failed download.
     */
    File shareFile = null;

    /**
     * The extra keys "url", "name" and "id" must match the ones init reads back. Request code 1 is
     * what the calling activity sees in onActivityResult.
     */
    public static final void startActivity(Activity activity, String url, String title, String id) {
        Intent intent = new Intent(activity, WebFileReaderActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("name", title);
        intent.putExtra("id", id);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before init, which dereferences bind at once.
        bind = DataBindingUtil.setContentView(this, R.layout.activity_file_reader_web);
        init();
    }

    /**
     * Expects a non-null "url" extra, because url.lastIndexOf below would throw on null. A null
     * "name" still works and is concatenated as the text "null".
     */
    void init() {
        String url = getIntent().getStringExtra("url");
        String name = getIntent().getStringExtra("name");
        String id = getIntent().getStringExtra("id");

        ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.white, true, true);

        bind.rlayTitleBar.tvLeft.setVisibility(View.VISIBLE);
        bind.rlayTitleBar.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebFileReaderActivity.this.onBackPressed();
            }
        });
        bind.rlayTitleBar.tvRight.setVisibility(View.VISIBLE);
        // The share icon is set as the left compound drawable of the right-hand text view, so that
        // view shows only an icon.
        bind.rlayTitleBar.tvRight.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.sc_icon_fenxiang, 0, 0, 0);
        bind.rlayTitleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an is_company of exactly 1 gets the share sheet; any other value, including
                // 0 when unset, opens AboutUsActivity instead.
                if (MyApplication.getInstance().userInfo.getIs_company() == 1) {
                    if (shareFile == null) return;
                    // Reports the share for this document id through ImplUser before the system
                    // share sheet is shown.
                    ziyuanShareNum(WebFileReaderActivity.this, id);
                    StringUtil.copy(WebFileReaderActivity.this, "", false);

                    Uri shareUri = null;

                    if (android.os.Build.VERSION.SDK_INT >= 24) {
                        shareUri = DealFileClass.getFileUri(WebFileReaderActivity.this, "video/*", shareFile);
                    } else {
                        shareUri = Uri.fromFile(shareFile);
                    }

                    Share2.Builder builder = new Share2.Builder(WebFileReaderActivity.this)
                            .setContentType("*/*")
                            .setShareFileUri(shareUri)
                            .setTitle(name);
                    Share2 share2 = builder.build();
                    share2.shareBySystem();
                } else {
                    AboutUsActivity.startActivity(WebFileReaderActivity.this);
                }
            }
        });

        mTbsReaderView = new TbsReaderView(this, this);
        bind.llayBody.addView(mTbsReaderView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Takes everything from the last dot to the end, dot included: "docs/plan.pdf" gives
        // ".pdf", so a title of "Plan" becomes "Plan.pdf". With no dot, max(0, -1) is 0 and the
        // whole address is used. This runs on the raw address, before any prefix is added.
        String fileType = url.substring(Math.max(0, url.lastIndexOf(".")), url.length());
        String fileName = name + fileType;

        // Absolute http or https addresses are used as they are; anything else is treated as
        // relative and prefixed with the stored KEY_IMAGE_ROOTPATH value, e.g. "/upload/a.pdf"
        // becomes root + "/upload/a.pdf".
        if (url.indexOf("http:") == 0 || url.indexOf("https:") == 0) {

        } else {
            url = SystemPreferences.getString(MyConfig.KEY_IMAGE_ROOTPATH) + url;
        }

        bind.rlayTitleBar.tvTitle.setText(fileName);
        // The cache keeps each address in a folder of its own, so two documents with the same
        // title and extension keep their own files, each still under this name.
        String localName = toLocalFileName(fileName);
        // nameUUIDFromBytes is deterministic (an MD5-based UUID), so the same full address, taken
        // after prefixing, gives the same folder on every launch. This is what makes the cache hit
        // possible.
        String filePath = MyConfig.getFilePath(this) + "/" + UUID.nameUUIDFromBytes(url.getBytes());
        File file = new File(filePath, localName);
        // Existence alone decides a cache hit; the file's size and content are not compared with
        // the server copy.
        if (file.exists()) {
            displayFile(file);
        } else {
            // The progress toast appears only on the download path. Both onSuccess and onError
            // hide it.
            showProgressToast(this, "正在下载..");
            OkGo.<File>get(url)
                    .execute(new FileCallback(filePath, localName) {
                        @Override
                        public void onSuccess(Response<File> response) {
                            // the download is saved to the same path as the local file
                            if (response.body() != null) {
                                // A null body means no file arrived; the reader then stays empty,
                                // but the toast is still hidden below.
                                displayFile(file);
                            }
                            hideProgressToast();
                        }

                        @Override
                        public void downloadProgress(Progress progress) {
                            super.downloadProgress(progress);
                        }

                        @Override
                        public void onError(Response<File> response) {
                            // After a failed download nothing is displayed and shareFile stays
                            // null.
                            super.onError(response);
                            hideProgressToast();
                        }
                    });

        }

    }

    /**
     * Replaces both separator characters so a title such as "Q1/Q2" gives the single name
     * "Q1_Q2.pdf" rather than a nested path inside the cache folder.
     */
    private static String toLocalFileName(String fileName) {
        return fileName.replace('/', '_').replace('\\', '_');
    }

    /**
     * Sends the document id under the key "id"; the activity is passed through to ImplUser.
     */
    static void ziyuanShareNum(Activity activity, String id) {
        IUser iUser = new ImplUser();
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);
        iUser.ziyuanShareNum(activity, httpParams);
    }

    void displayFile(File file) {
        // Set before the reader is asked to open the file, so sharing is enabled even if preOpen
        // refuses the type.
        this.shareFile = file;

        // The reader's temp folder sits at the external storage root. If mkdir fails, this is only
        // logged and opening still goes ahead.
        String tbsReaderTemp = Environment.getExternalStorageDirectory() + "/TbsReaderTemp";

        File bsReaderTemp = new File(tbsReaderTemp);

        if (!bsReaderTemp.exists()) {
            Log.d("print", "准备创建/TbsReaderTemp！！");
            boolean mkdir = bsReaderTemp.mkdir();
            if (!mkdir) {
                Log.d("print", "创建/TbsReaderTemp失败！！！！！");
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("filePath", file.getPath());
        bundle.putString("tempPath", tbsReaderTemp);

        // preOpen receives the extension without its dot (e.g. "pdf"), and openFile runs only when
        // it returns true; otherwise the body stays blank.
        boolean b = mTbsReaderView.preOpen(getFileType(file.getName()), false);
        Log.d("print", "查看文档---" + b);
        if (b) {
            mTbsReaderView.openFile(bundle);
        }
    }

    // 通过paramString返回文件类型，例如paramString=ppt文件的全路径，返回值为ppt。
    private String getFileType(String paramString) {
        // Returns the text after the last dot of a name: "Plan.pdf" gives "pdf" and "a.tar.gz"
        // gives "gz". An empty or null name, or one with no dot, gives "".
        String str = "";

        if (TextUtils.isEmpty(paramString)) {
            Log.d("print", "paramString---->null");
            return str;
        }
        Log.d("print", "paramString:" + paramString);
        int i = paramString.lastIndexOf('.');
        // lastIndexOf returns -1 only when there is no dot, so this branch handles exactly that
        // case.
        if (i <= -1) {
            Log.d("print", "i <= -1");
            return str;
        }

        str = paramString.substring(i + 1);
        Log.d("print", "paramString.substring(i + 1)------>" + str);
        return str;
    }

    /**
     * Reader callback actions are received but ignored.
     */
    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mTbsReaderView is created in init during onCreate, so it is non-null here; the reader is
        // stopped after the activity's own teardown.
        mTbsReaderView.onStop();
    }
}
