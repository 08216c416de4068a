/*
 * Hosts a screen of demo buttons whose clicks reach the inner EventListener through the
 * data-binding layout. Each handler exercises one feature: permission requests, test GET and POST
 * calls, a refresh-test screen, a Matisse image picker, a LiveEventBus post, a bottom-docked date
 * picker and a progress toast. The picker's result comes back through onActivityResult under
 * REQUEST_CODE_CHOOSE. A post from clickSeven reaches the observer registered in onCreate, which
 * writes the text onto button6.
 */
package com.selrovia.zhdd;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selrovia.commonlib.activity.BaseActivity;
import com.selrovia.commonlib.activity.test.RefreshTestActivity;
import com.selrovia.commonlib.net.api.IHttpResult;
import com.selrovia.commonlib.net.api.IPermissionsCallback;
import com.selrovia.commonlib.net.api.ITest;
import com.selrovia.commonlib.net.impl.TestImpl;
import com.selrovia.commonlib.utils.GlideUtil;
import com.selrovia.commonlib.utils.Logger;
import com.selrovia.commonlib.utils.StringUtil;
import com.selrovia.commonlib.utils.matisse.GifSizeFilter;
import app.ui.ImageLoaderImpl;
import com.selrovia.zhdd.databinding.ActivityMainBinding;
import com.lzy.okgo.model.HttpParams;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.Date;
import java.util.List;

public class MainActivity extends BaseActivity {

    /**
     * Assigned in onCreate. The observer and the click handlers read it, so it is non-null only
     * after onCreate has run.
     */
    ActivityMainBinding mBinding;
    /**
     * Passed to Matisse's forResult and checked again in onActivityResult, so both places must use
     * the same value.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main_v1);
        // The layout's click bindings call methods on this object, so clicks are handled only
        // after it is set.
        mBinding.setEventlistener(new EventListener());

        // Loads a remote image through GlideUtil's sketch-filter transformation into the iv view.
        GlideUtil.loadSketchFilterTransformationImage(this,
                "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1605294869412&di=92e5708dd89ad4d1d78b3d76f0e39072&imgtype=0&src=http%3A%2F%2Fa3.att.hudong.com%2F55%2F22%2F20300000929429130630222900050.jpg"
                ,mBinding.iv);

        // The observer is bound to this activity's lifecycle and receives strings posted under the
        // key "test". For example, after clickSeven posts its message, button6 shows that message
        // as its text.
        LiveEventBus.get("test",String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mBinding.button6.setText(s);
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker returns a result other than RESULT_OK and is ignored, as are results
        // from any other request code.
        if (requestCode==REQUEST_CODE_CHOOSE && resultCode == RESULT_OK){
            // Matisse reads the selected content Uris, the matching file paths and the "original"
            // toggle from the result Intent, and all three are logged together.
            List<Uri> uris = Matisse.obtainResult(data);
            List<String> strings = Matisse.obtainPathResult(data);
            boolean originalState = Matisse.obtainOriginalState(data);
            Logger.i("getPics",uris + "\n" + strings + "\n" + originalState);
        }
    }

    /**
     * A non-static inner class, so its handlers can reach the activity's methods and
     * MainActivity.this.
     */
    public class EventListener{
        public void clickFirst(View view){
            // Requests the CALL_PHONE and CAMERA permissions through BaseActivity's
            // requestPermission helper.
            requestPermission(new IPermissionsCallback() {

                @Override
                public void permissionsCallBackSuc() {

                }

                @Override
                public void permissionsCallBackFaile() {

                }
            },new String[]{"android.permission.CALL_PHONE","android.permission.CAMERA"});


        }
        public void clickTwo(View view){

        }
        public void clickThree(View view){

            // Sends a test GET request through TestImpl with an empty HttpParams, passing the
            // activity as context.
            ITest iTest = new TestImpl();
            HttpParams params = new HttpParams();
            iTest.testGet(MainActivity.this, params, new IHttpResult() {
                @Override
                public void result(Object... params) {

                }
            });
        }

        public void clickFour(View view){
            // Sends the same empty-parameter request as a POST through TestImpl.testPost.
            ITest iTest = new TestImpl();
            HttpParams params = new HttpParams();
            iTest.testPost(MainActivity.this, params, new IHttpResult() {
                @Override
                public void result(Object... params) {

                }
            });
        }

        public void clickFive(View view){
            // Uses the application context, so the new activity starts without a reference to this
            // screen.
            startActivity(new Intent(getApplicationContext(), RefreshTestActivity.class));
        }

        public void clickSix(View view){
//打开选择器
            requestPermission(new IPermissionsCallback() {

                @Override
                public void permissionsCallBackSuc() {


                    // Opens an image-only picker that numbers selections and allows at most 9 of
                    // them. Camera capture goes through the FileProvider authority given in
                    // CaptureStrategy into the "test" directory. GifSizeFilter receives 320, 320
                    // and 5 * 1024 * 1024 = 5,242,880. Portrait orientation is enforced. forResult
                    // delivers the selection to onActivityResult under REQUEST_CODE_CHOOSE.
                    Matisse.from(MainActivity.this)
                            .choose(MimeType.ofImage(), false)//只显示图片
                            .countable(true)//有序选择图片 123456...
                            .capture(true)//是否提供拍照功能，兼容7.0系统需要下面的配置
                            .captureStrategy(new CaptureStrategy(true,"com.selrovia.commonlib.fileprovider","test"))//存储到哪里
                            .maxSelectable(9)//最大选择数量为9
                            .addFilter(new GifSizeFilter(320,320,5 * 1024 * 1024))//添加过滤项
                            .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.db_120))//图片显示表格的大小
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//图像选择和预览活动所需的方向
                            .thumbnailScale(0.85f)//缩放比例
                            .imageEngine(new ImageLoaderImpl())
                            .setOnSelectedListener((uriList, pathList) -> {
                                // Runs each time the selection changes, before the picker returns
                                // its result.
                                Log.e("onSelected", "onSelected: pathList=" + pathList);
                            })
                            .showSingleMediaType(true)
                            .originalEnable(true)
                            .maxOriginalSize(10)
                            .autoHideToolbarOnSingleTap(true)
                            .setOnCheckedListener(isChecked -> {
                                // Reports each change of the "original" checkbox.
                                Log.e("isChecked", "onCheck: isChecked=" + isChecked);
                            })
                            .forResult(REQUEST_CODE_CHOOSE);
                }

                @Override
                public void permissionsCallBackFaile() {

                }
            },new String[]{"android.permission.READ_EXTERNAL_STORAGE"});


        }

        public void clickSeven(View view){
            // Posts to the same "test" key that onCreate observes, so button6's text changes to
            // this message.
            LiveEventBus.get("test").post("LiveEventBus测试");
        }


        public void clickEight(View view){

            // The setType flags show year, month and day and hide hour, minute and second. The
            // selected Date is formatted as yyyy-MM-dd and shown in a toast. isDialog(true) makes
            // the picker build a Dialog, which getDialog returns below.
            TimePickerView pvTime = new TimePickerBuilder(MainActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    String format = StringUtil.formatTime(date.getTime(), "yyyy-MM-dd");
                    Toast.makeText(MainActivity.this, "" + format, Toast.LENGTH_SHORT).show();

                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的父控件。
                    .addOnCancelClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.i("pvTime", "onCancelClickListener");
                        }
                    })
                    .setCancelColor(Color.parseColor("#999999"))
                    .setSubmitColor(Color.parseColor("#F08418"))
                    .setItemVisibleCount(5) //若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                    .setLineSpacingMultiplier(2.0f)
                    .isAlphaGradient(true)
                    .build();

            // Null unless the picker was built in dialog mode. The window is then restyled to
            // slide up from the bottom.
            Dialog mDialog = pvTime.getDialog();
            if (mDialog != null) {
                // The container spans the full width, wraps its height and sits at the bottom of
                // the dialog.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);

                // Zero margins keep the container edge to edge.
                params.leftMargin = 0;
                params.rightMargin = 0;
                pvTime.getDialogContainerLayout().setLayoutParams(params);

                Window dialogWindow = mDialog.getWindow();
                // getWindow may return null, so the styling is applied only when a window exists.
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                    // Dims the content behind the dialog to 30%.
                    dialogWindow.setDimAmount(0.3f);
                }
            }
            // Shown only after the dialog window has been configured, so the first display already
            // uses the bottom gravity and animation.
            pvTime.show();

        }

        public void clickNine(View view){
            // Shows BaseActivity's progress toast.
            showProgressToast(MainActivity.this);

        }

    }
}
