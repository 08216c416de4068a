/*
 * Builds a poster preview and shares it as an image. init fills the poster from intent extras and
 * the company data in MyApplication's userInfo, and downloads a company image to use as a
 * watermark background. When the share button is tapped and storage permissions are granted,
 * getShareImg captures the body layout as a bitmap. savePicture then writes it as a JPEG, copies
 * the info text, opens the system share sheet and reports the share through ImplUser.
 */
package com.selrovia.zhdd.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.selrovia.commonlib.activity.BaseActivity;
import com.selrovia.commonlib.db.SystemPreferences;
import com.selrovia.commonlib.net.api.IPermissionsCallback;
import com.selrovia.commonlib.utils.FileUtils;
import com.selrovia.commonlib.utils.GlideUtil;
import com.selrovia.commonlib.utils.ImmersionBarUtil;
import com.selrovia.commonlib.utils.StringUtil;
import com.selrovia.commonlib.utils.ToastUtil;
import com.selrovia.zhdd.MyApplication;
import com.selrovia.zhdd.R;
import com.selrovia.zhdd.config.MyConfig;
import com.selrovia.zhdd.databinding.ActivityCompoundHbBinding;
import com.selrovia.zhdd.net.api.IUser;
import com.selrovia.zhdd.net.impl.ImplUser;
import com.selrovia.zhdd.utils.share.DealFileClass;
import com.selrovia.zhdd.widget.WaterMarkBg;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import gdut.bsx.share2.Share2;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CompoundHBActivity extends BaseActivity {
    ActivityCompoundHbBinding bind = null;
    /**
     * Replaced in init by the "info" extra; savePicture copies it to the clipboard.
     */
    String info = "";

    /**
     * Replaced in init by the "id" extra and sent as the "id" parameter in the share-count
     * request.
     */
    String id = "";
    /**
     * 启动页面
     *
     * @param activity
     */
    public static final void startActivity(Activity activity, String imgUrl, String info,String id) {
        // The three extras are read back in init under the same keys.
        Intent intent = new Intent(activity, CompoundHBActivity.class);
        intent.putExtra("imgUrl", imgUrl);
        intent.putExtra("info", info);
        intent.putExtra("id", id);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = DataBindingUtil.setContentView(this, R.layout.activity_compound_hb);
        bind.setListener(new EventListener());
        init();
    }

    void init() {
        info = getIntent().getStringExtra("info");
        id = getIntent().getStringExtra("id");

        ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.white, true, true);
        bind.rlayTitleBar.tvLeft.setVisibility(View.VISIBLE);
        bind.rlayTitleBar.tvTitle.setText("海报预览");
        bind.rlayTitleBar.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String imgUrl = getIntent().getStringExtra("imgUrl");

        // userInfo and its company must already be set, since these calls dereference them
        // directly. qrCodeUrl holds the haibao_logo value and logoUrl holds the haibao_qrcode
        // value.
        String qrCodeUrl = MyApplication.getInstance().userInfo.getCompany().getHaibao_logo();
        String logoUrl = MyApplication.getInstance().userInfo.getCompany().getHaibao_qrcode();
        String content = MyApplication.getInstance().userInfo.getCompany().getHaibao_wenan();

        // With an image URL, the share button is shown and the URL is loaded with the stored image
        // root path. Without one, the share button is hidden and the bundled haibao mipmap is
        // shown.
        if (!TextUtils.isEmpty(imgUrl)) {
            bind.tvShare.setVisibility(View.VISIBLE);
            GlideUtil.loadImage(getApplicationContext(), imgUrl, bind.ivSC, SystemPreferences.getString(MyConfig.KEY_IMAGE_ROOTPATH));
        } else {
            bind.tvShare.setVisibility(View.GONE);
            GlideUtil.loadImage(this,
                    getDrawable(R.mipmap.haibao)
                    , bind.ivSC);
        }
        GlideUtil.loadImage(getApplicationContext(), logoUrl, bind.ivQrCode, SystemPreferences.getString(MyConfig.KEY_IMAGE_ROOTPATH));
        bind.tvTitle.setText(content);

        // Keeps the extension after the last '.', so "a/b.png" becomes "logo.png". A URL without
        // '.' gives lastIndexOf -1, and substring then throws.
        String fileName = "logo" + qrCodeUrl.substring(qrCodeUrl.lastIndexOf("."), qrCodeUrl.length());
        // A URL that does not start with "http:" or "https:" is treated as relative and gets the
        // stored root path prefixed. For example, "/img/x.png" becomes root + "/img/x.png".
        OkGo.<File>get(qrCodeUrl.indexOf("http:") != 0
                && qrCodeUrl.indexOf("https:") != 0 ? SystemPreferences.getString(MyConfig.KEY_IMAGE_ROOTPATH) + qrCodeUrl : qrCodeUrl)
                .execute(new FileCallback(MyConfig.getFilePath(this), fileName) {

                    @Override
                    public void onSuccess(Response<File> response) {
                        File file = response.body();
                        if (file != null) {
                            // The downloaded file is decoded into a Bitmap and wrapped in a
                            // WaterMarkBg, which becomes the background of ivSy.
                            Bitmap pathToBitmap = FileUtils.getPathToBitmap(file.getPath());
                            bind.ivSy.setBackground(new WaterMarkBg(CompoundHBActivity.this, pathToBitmap, 45, 6));
                        }
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * Turns on the drawing cache, shows the progress toast and waits 1000 ms before reading the
     * cache, so the layout has time to draw. The saved result then goes to savePicture.
     */
    private void getShareImg() {
        bind.clayoutBody.setDrawingCacheEnabled(true);
        bind.clayoutBody.buildDrawingCache();
        showProgressToast(this);

        // A Handler created without a Looper uses the current thread's Looper, here the main
        // thread, so run can touch the views.
        new Handler().postDelayed(new Runnable() {

            public void run() {
                Bitmap mBmp = bind.clayoutBody.getDrawingCache();
                // When no cache is available, the layout is redrawn into a new ARGB_8888 bitmap at
                // its current size. createBitmap throws if either dimension is 0.
                if (mBmp == null) {
                    mBmp = Bitmap.createBitmap(bind.clayoutBody.getWidth(), bind.clayoutBody.getHeight(),
                            Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(mBmp);
                    // On newer APIs the view is re-measured to its exact current size and laid out
                    // at its current position. On older APIs it is measured unconstrained and laid
                    // out from the origin.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        bind.clayoutBody.measure(
                                View.MeasureSpec.makeMeasureSpec(bind.clayoutBody.getWidth(), View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(bind.clayoutBody.getHeight(), View.MeasureSpec.EXACTLY));
                        bind.clayoutBody.layout((int) bind.clayoutBody.getX(), (int) bind.clayoutBody.getY(),
                                (int) bind.clayoutBody.getX() + bind.clayoutBody.getMeasuredWidth(),
                                (int) bind.clayoutBody.getY() + bind.clayoutBody.getMeasuredHeight());
                    } else {
                        bind.clayoutBody.measure(
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        bind.clayoutBody.layout(0, 0, bind.clayoutBody.getMeasuredWidth(),
                                bind.clayoutBody.getMeasuredHeight());
                    }
                    bind.clayoutBody.draw(canvas);
                }
                // The fixed name means each share overwrites the previous image in the same
                // directory.
                savePicture(mBmp, "zddshare.jpg");
                // Frees the cache once the image is written. The bitmap has already been saved to
                // disk by this point.
                bind.clayoutBody.destroyDrawingCache();
            }
        }, 1000);
    }

    public void savePicture(Bitmap bm, String fileName) {
        if (bm == null) {
            return;
        }
        File dirFile = new File(MyConfig.getFilePath(CompoundHBActivity.this));  //目录转化成文件夹
        if (!dirFile.exists()) {              //如果不存在，那就建立这个文件夹
            // mkdirs creates any missing parent directories as well.
            dirFile.mkdirs();
        }                        //文件夹有啦，就可以保存图片啦
        File file = new File(dirFile, fileName);// 在该目录下创建图片文件

        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fos = null;
            BufferedOutputStream bos = null;
            // FileOutputStream truncates an existing file, so an older image is fully replaced.
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);

            // Compresses at JPEG quality 90 through the buffered stream, which is flushed and
            // closed before the file is shared.
            bm.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            bos.flush();
            bos.close();

            // The toast appears only when StringUtil.copy reports success.
            if (StringUtil.copy(CompoundHBActivity.this, info, false)) {
                ToastUtil.getToastUtil().showToast(getApplicationContext(), "分享文案已自动复制");
            }

            toShare(file);

            // The share count is reported after the share sheet has been opened.
            ziyuanShareNum(CompoundHBActivity.this, id);

        } catch (IOException e) {
            e.printStackTrace();
        }
        hideProgressToast();
    }


    /**
     * Static and needs only the activity and id, so it holds no reference to this screen's state.
     */
    static void ziyuanShareNum(Activity activity,String id) {
        IUser iUser = new ImplUser();
        HttpParams params = new HttpParams();
        params.put("id", id);

        iUser.ziyuanShareNum(activity, params);
    }

    void toShare(File file) {
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? DealFileClass.getFileUri(CompoundHBActivity.this, "image/*", file) : Uri.fromFile(file);
        new Share2.Builder(CompoundHBActivity.this)
                .setContentType("image/*")
                .setShareFileUri(uri)
                .setTitle("分享海报")
                .build()
                .shareBySystem();
    }

    public class EventListener {
        /**
         * The poster is captured only after both storage permissions are granted, because
         * savePicture writes to external storage.
         */
        public void clickOne(View view) {
            requestPermission(new IPermissionsCallback() {

                @Override
                public void permissionsCallBackSuc() {
                    getShareImg();
                }

                @Override
                public void permissionsCallBackFaile() {

                }
            }, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE"});
        }
    }

}
