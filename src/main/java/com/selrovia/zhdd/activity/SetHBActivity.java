/*
 * Lets the user set the poster's logo image, QR code image and text, saves them to the server, and
 * then either returns to the caller or opens the poster composition screen. Each image goes from
 * the picker to onActivityResult, then through Luban compression to uploadfile, and the returned
 * path lands in haibao_logo or haibao_qrcode depending on clickPicIndex. Saving goes through
 * updateCompany, and clickBtnIndex records which button started it so that result can choose what
 * follows a successful save. Both requests report back through the single result callback, which
 * tells them apart by the tag in result[1] and always hides the progress toast at the end.
 */
package com.selrovia.zhdd.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.selrovia.commonlib.activity.BaseActivity;
import com.selrovia.commonlib.db.SystemPreferences;
import com.selrovia.commonlib.net.api.IHttpResult;
import com.selrovia.commonlib.net.api.IPermissionsCallback;
import com.selrovia.commonlib.utils.GlideUtil;
import com.selrovia.commonlib.utils.ImmersionBarUtil;
import com.selrovia.commonlib.utils.Logger;
import com.selrovia.commonlib.utils.ToastUtil;
import com.selrovia.commonlib.utils.matisse.GifSizeFilter;
import app.ui.ImageLoaderImpl;
import com.selrovia.zhdd.MyApplication;
import com.selrovia.zhdd.R;
import com.selrovia.zhdd.config.MyConfig;
import com.selrovia.zhdd.databinding.ActivitySetHbBinding;
import com.selrovia.zhdd.net.api.IUser;
import com.selrovia.zhdd.net.impl.ImplUser;
import com.lzy.okgo.model.HttpParams;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.Map;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 设置海报
 */
public class SetHBActivity extends BaseActivity implements IHttpResult {
    ActivitySetHbBinding bind = null;

    /**
     * isShareInto decides what a successful save does. When it is true, the in-page save returns
     * result code 11 to the caller instead of opening the poster screen. Both overloads use
     * request code 1.
     */
    public static final void startActivity(Activity cxt, boolean isShareInto) {
        Intent intent = new Intent(cxt, SetHBActivity.class);
        intent.putExtra("isShareInto", isShareInto);
        cxt.startActivityForResult(intent, 1);
    }

    /**
     * Fragment variant: the intent is built from the host activity, but the result goes back to
     * the fragment's onActivityResult.
     */
    public static final void startActivity(Fragment cxt, boolean isShareInto) {
        Intent intent = new Intent(cxt.getActivity(), SetHBActivity.class);
        intent.putExtra("isShareInto", isShareInto);
        cxt.startActivityForResult(intent, 1);
    }


    /**
     * Bound to the layout through setListener. Each method takes a View so that data binding can
     * call it as a click handler.
     */
    public class EventListener {
        public void clickOne(View v) {
            // Set before the picker opens, because the upload result reads this index much later
            // to decide which slot the returned path fills; 0 means the logo.
            clickPicIndex = 0;
            // The picker opens only if both the storage-read and camera permissions are granted.
            // If either is refused, nothing happens.
            requestPermission(new IPermissionsCallback() {
                        @Override
                        public void permissionsCallBackSuc() {
                            // Single-image picker with camera capture enabled. Its result comes
                            // back to onActivityResult under REQUEST_CODE_CHOOSE; the two
                            // listeners only log.
                            Matisse.from(SetHBActivity.this)
                                    .choose(MimeType.ofImage(), false)
                                    .countable(true)
                                    .capture(true)
                                    .captureStrategy(new CaptureStrategy(true, "com.selrovia.commonlib.fileprovider", "test"))
                                    .maxSelectable(1)
                                    .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.db_120))
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                    .thumbnailScale(0.85f)
                                    .imageEngine(new ImageLoaderImpl())
                                    .setOnSelectedListener((uriList, pathList) -> {
                                        Log.e("onSelected", "onSelected: pathList=" + pathList);
                                    })
                                    .theme(R.style.Matisse_Custom)
                                    .showSingleMediaType(true)
                                    .originalEnable(true)
                                    .maxOriginalSize(10)
                                    .autoHideToolbarOnSingleTap(true)
                                    .setOnCheckedListener(isChecked -> {
                                        Log.e("isChecked", "onCheck: isChecked=" + isChecked);
                                    })
                                    .forResult(REQUEST_CODE_CHOOSE);
                        }

                        @Override
                        public void permissionsCallBackFaile() {
                        }
                    }
                    , Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.CAMERA);
        }

        public void clickTwo(View v) {
            // Same flow as clickOne, but index 1 sends the uploaded path to the QR code slot.
            clickPicIndex = 1;
            requestPermission(new IPermissionsCallback() {
                                  @Override
                                  public void permissionsCallBackSuc() {
                                      Matisse.from(SetHBActivity.this)
                                              .choose(MimeType.ofImage(), false)
                                              .countable(true)
                                              .capture(true)
                                              .captureStrategy(new CaptureStrategy(true, "com.selrovia.commonlib.fileprovider", "test"))
                                              .maxSelectable(1)
                                              .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                                              .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.db_120))
                                              .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                              .thumbnailScale(0.85f)
                                              .imageEngine(new ImageLoaderImpl())
                                              .setOnSelectedListener((uriList, pathList) -> {
                                                  Log.e("onSelected", "onSelected: pathList=" + pathList);
                                              })
                                              .theme(R.style.Matisse_Custom)
                                              .showSingleMediaType(true)
                                              .originalEnable(true)
                                              .maxOriginalSize(10)
                                              .autoHideToolbarOnSingleTap(true)
                                              .setOnCheckedListener(isChecked -> {
                                                  Log.e("isChecked", "onCheck: isChecked=" + isChecked);
                                              })
                                              .forResult(REQUEST_CODE_CHOOSE);
                                  }

                                  @Override
                                  public void permissionsCallBackFaile() {
                                  }
                              }
                    , Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.CAMERA);
        }

        public void clickThree(View v) {
            // Index 0 marks the in-page save. The text box is read here because updateCompany
            // checks the field value, not the view.
            clickBtnIndex = 0;
            haibao_wenan = bind.etInfo.getText().toString();
            updateCompany();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = DataBindingUtil.setContentView(this, R.layout.activity_set_hb);
        bind.setListener(new EventListener());
        init();
    }

    /**
     * Private request code shared by both picker launches. onActivityResult acts only on this
     * code.
     */
    private final int REQUEST_CODE_CHOOSE = 99;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code ends here with no compression or upload.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            Logger.i("getPics", Matisse.obtainResult(data) + "\n" + Matisse.obtainPathResult(data) + "\n" + Matisse.obtainOriginalState(data));
            // Only the first path is used, which matches maxSelectable(1).
            String picPath = Matisse.obtainPathResult(data).get(0);
            if (!TextUtils.isEmpty(picPath)) {
                Luban.with(this)
                        .load(picPath)                                   //传入要压缩的图片
                        .ignoreBy(100)                                  //忽略不压缩图片的大小
                        .setTargetDir(MyConfig.getFilePath(SetHBActivity.this))                        //设置压缩后文件存储位置
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                // GIFs and empty paths are excluded from compression.
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                                // 压缩开始前调用，在此启动 loading UI
                                showProgressToast(SetHBActivity.this);
                            }

                            @Override
                            public void onSuccess(File file) {
                                // Splits the compressed path into a name and an extension for the
                                // upload form. For /dir/abc.jpg, fileType is jpg, end is .jpg and
                                // fileName is abc.
                                String compressPath = file.getPath();
                                String fileType = compressPath.substring(compressPath.lastIndexOf(".") + 1, compressPath.length());
                                String end = compressPath.substring(compressPath.lastIndexOf("."), compressPath.length());
                                String fileName = compressPath.substring(compressPath.lastIndexOf("/") + 1, compressPath.length()).replace(end, "");
                                // Keeps the progress toast up through the upload; result hides it
                                // when the server answers.
                                showProgressToast(SetHBActivity.this);
                                uploadfile(new File(compressPath), fileName, fileType);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // 当压缩过程出现问题时调用
                                hideProgressToast();
                            }
                        }).launch();    //启动压缩
            }
        }
    }

    /**
     * Working copies of the poster fields. Uploads and the text box change them here, and they
     * reach the shared user info only after updateCompany succeeds.
     */
    String haibao_logo;    //公司logo
    String haibao_qrcode;    //海报二维码
    String haibao_wenan;    //海报文案

    /**
     * Loaded in init and sent back unchanged by updateCompany; nothing in this activity edits
     * them.
     */
    String share_logo;    //公司logo
    String share_name;    //分享联系人
    String share_phone;    //分享联系电话

    boolean isShareInto = false;

    void init() {
        // Defaults to false when the extra is absent, so every successful save then opens the
        // poster screen.
        isShareInto = getIntent().getBooleanExtra("isShareInto", false);
        ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.white, true, true);
        bind.rlayTitleBar.tvLeft.setVisibility(View.VISIBLE);
        bind.rlayTitleBar.tvTitle.setText("设置海报");
        bind.rlayTitleBar.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bind.rlayTitleBar.tvRight.setVisibility(View.VISIBLE);
        bind.rlayTitleBar.tvRight.setText("预览海报");
        bind.rlayTitleBar.tvRight.setTextColor(getResources().getColor(R.color.color_main_text));
        bind.rlayTitleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 1 marks a save started from the preview button. After success it opens the
                // poster screen, even in share mode.
                clickBtnIndex = 1;
                haibao_wenan = bind.etInfo.getText().toString();
                updateCompany();
            }
        });

        // Seeds the working fields from the logged-in user's company record, so images uploaded
        // earlier show without being uploaded again.
        haibao_logo = MyApplication.getInstance().userInfo.getCompany().getHaibao_logo();
        haibao_qrcode = MyApplication.getInstance().userInfo.getCompany().getHaibao_qrcode();
        haibao_wenan = MyApplication.getInstance().userInfo.getCompany().getHaibao_wenan();

        share_logo = MyApplication.getInstance().userInfo.getCompany().getShare_logo();
        share_name = MyApplication.getInstance().userInfo.getCompany().getShare_name();
        share_phone = MyApplication.getInstance().userInfo.getCompany().getShare_phone();

        setLogo(haibao_logo);
        setQrCode(haibao_qrcode);
        bind.etInfo.setText(haibao_wenan);
    }

    /**
     * An empty URL hides the image and shows the not-uploaded hint. Otherwise Glide loads the
     * image with the stored image root path and the hint is cleared.
     */
    void setLogo(String url) {
        if (!TextUtils.isEmpty(url)) {
            GlideUtil.loadImage(getApplicationContext(), url, bind.ivLogo, SystemPreferences.getString(MyConfig.KEY_IMAGE_ROOTPATH));
            bind.ivLogo.setVisibility(View.VISIBLE);
            bind.tv11.setText("");
        } else {
            bind.ivLogo.setVisibility(View.GONE);
            bind.tv11.setText("尚未上传");
        }
    }

    /**
     * Same as setLogo, applied to the QR code view and its hint.
     */
    void setQrCode(String url) {
        if (!TextUtils.isEmpty(url)) {
            GlideUtil.loadImage(getApplicationContext(), url, bind.ivQrCode, SystemPreferences.getString(MyConfig.KEY_IMAGE_ROOTPATH));
            bind.ivQrCode.setVisibility(View.VISIBLE);
            bind.tv22.setText("");
        } else {
            bind.ivQrCode.setVisibility(View.GONE);
            bind.tv22.setText("尚未上传");
        }
    }

    /**
     * Both stay -1 until a picker or save button is used. result acts only on 0 or 1, so any other
     * value does nothing after a successful response.
     */
    int clickPicIndex = -1;
    int clickBtnIndex = -1;

    /**
     * Checks the three poster fields in order and stops at the first empty one with a toast, so
     * nothing is sent until the logo, QR code and text are all set. The share fields are not
     * checked and are sent as they are.
     */
    void updateCompany() {
        if (TextUtils.isEmpty(haibao_logo)) {
            ToastUtil.getToastUtil().showToast(getApplicationContext(), "请上传公司Logo");
            return;
        }
        if (TextUtils.isEmpty(haibao_qrcode)) {
            ToastUtil.getToastUtil().showToast(getApplicationContext(), "请上传海报二维码");
            return;
        }
        if (TextUtils.isEmpty(haibao_wenan)) {
            ToastUtil.getToastUtil().showToast(getApplicationContext(), "请输入海报文案");
            return;
        }
        showProgressToast(this);
        IUser iUser = new ImplUser();
        HttpParams params = new HttpParams();
        params.put("haibao_logo", haibao_logo, new boolean[0]);
        params.put("haibao_qrcode", haibao_qrcode, new boolean[0]);
        params.put("haibao_wenan", haibao_wenan, new boolean[0]);

        params.put("share_name", share_name, new boolean[0]);
        params.put("share_phone", share_phone, new boolean[0]);
        params.put("share_logo", share_logo, new boolean[0]);

        iUser.updateCompany(this, params, this);
    }

    /**
     * Posts the compressed image as a file together with its base name and extension. The server's
     * stored path comes back through result under the uploadfile tag.
     */
    void uploadfile(File f, String fileName, String format) {
        Logger.i("uploadfile=", "0__" + f.length());
        IUser iUser = new ImplUser();
        HttpParams params = new HttpParams();
        params.put("filetype", "img", new boolean[0]);
        params.put("filename", fileName, new boolean[0]);
        params.put("format", format, new boolean[0]);
        params.put("file", f);
        iUser.uploadfile(this, params, this);
    }

    @Override
    public void result(Object... result) {
        // result[0] is the success flag and result[1] the request tag. result[2] is read only on
        // success, so a failure skips straight to hiding the progress toast.
        boolean b = (boolean) result[0];
        String url = (String) result[1];
        if (b) {
            Map<String, String> rs = (Map<String, String>) result[2];
            String msg;
            String data;
            switch (url) {
                case "updateCompany":
                    // Server code "0" means success. A null or empty map is ignored without a
                    // message.
                    if (rs != null && rs.size() != 0)
                        if ("0".equals(rs.get("code"))) {
                            // Only the poster fields are written back to the shared user info; the
                            // share fields are left as they were loaded.
                            MyApplication.getInstance().userInfo.getCompany().setHaibao_logo(haibao_logo);
                            MyApplication.getInstance().userInfo.getCompany().setHaibao_qrcode(haibao_qrcode);
                            MyApplication.getInstance().userInfo.getCompany().setHaibao_wenan(haibao_wenan);
                            // Share mode: the in-page save (index 0) returns result code 11 and
                            // closes, while preview (index 1) opens the poster screen and keeps
                            // this one open.
                            if (isShareInto) {
                                switch (clickBtnIndex) {
                                    case 0:
                                        setResult(11);
                                        finish();
                                        break;
                                    case 1:
                                        CompoundHBActivity.startActivity(SetHBActivity.this, "", "", "");
                                        break;
                                }
                            } else {
                                CompoundHBActivity.startActivity(SetHBActivity.this, "", "", "");
                            }
                        } else {
                            msg = rs.get("msg");
                            ToastUtil.getToastUtil().showToast(SetHBActivity.this, msg);
                        }
                    break;

                case "uploadfile":
                    if (rs != null && rs.size() != 0)
                        if ("0".equals(rs.get("code"))) {
                            data = rs.get("data");
                            // An empty returned path changes neither slot, so the previous image
                            // stays.
                            if (!TextUtils.isEmpty(data))
                                switch (clickPicIndex) {
                                    case 0:
                                        haibao_logo = data;
                                        setLogo(haibao_logo);
                                        break;

                                    case 1:
                                        haibao_qrcode = data;
                                        setQrCode(haibao_qrcode);
                                        break;
                                }
                        } else {
                            msg = rs.get("msg");
                            ToastUtil.getToastUtil().showToast(this, msg);
                        }
                    break;
            }
        }
        // Runs for every response, success or not, and closes the toast shown during compression
        // or by updateCompany.
        hideProgressToast();
    }

}
