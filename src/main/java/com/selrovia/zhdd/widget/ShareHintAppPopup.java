/*
 * Notice popup built from share_popup_hint: a fixed title, a message chosen by the share type "0"
 * to "3", and one button. Tapping the button runs the supplied callback and then closes the popup.
 * ShareUtils passes its report-and-share steps as that callback.
 */
package com.selrovia.zhdd.widget;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import com.selrovia.zhdd.R;

import razerdp.basepopup.BasePopupWindow;

//分享提示弹窗
public class ShareHintAppPopup extends BasePopupWindow implements View.OnClickListener {
    TextView tvTitle;
    TextView tvInfo;
    TextView tvBtn;

    public ShareHintAppPopup(Activity context, final ITextPopCallBack callBack, String type) {
        super(context);
        setContentView(onCreateContentView());

        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvInfo = (TextView) findViewById(R.id.tvInfo);
        tvBtn = (TextView) findViewById(R.id.tvBtn);

        String btnText = "确认";
        String text = "";

        // The type strings match ShareUtils: "0" image, "1" video, "2" H5, "3" document.
        switch (type){
            case "0": //图片
            {
                text = "1.分享文案已自动复制\n2.图片素材已保存至手机相册\n快去分享吧~";
                break;
            }
            case "1": //视频
            {
                text = "1.分享文案已自动复制\n2.视频素材已保存至手机相册\n快去分享吧~";
                break;
            }
            case "2": //H5
            {
                text = "分享文案已自动复制\n快去分享吧~";
                break;
            }
            case "3": //文档
            {
                text = "文档下载完成\n快去分享吧~";
                break;
            }
            default:
            {
                // An unknown type leaves both the message and the button text empty.
                btnText = "";
                break;
            }
        }

        tvTitle.setText("温馨提示");
        tvInfo.setText(text);
        tvBtn.setText(btnText);

        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss sits inside the null check, so with a null callback the button neither
                // runs anything nor closes the popup.
                if (callBack != null) {
                    callBack.popupCallBack();
                    dismiss();
                }
            }
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // An empty AnimationSet gives the popup no visible show animation.
        AnimationSet set = new AnimationSet(false);
        return set;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.share_popup_hint);
    }

    @Override
    public void onClick(View v) {
    }

    //回调方法
    public interface ITextPopCallBack {
        public void popupCallBack();
    }
}
