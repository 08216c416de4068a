/*
 * Popup built from popup_choice_share, where both share entries start the external chat app's
 * launcher screen through toWx and then close the popup, and cancel only closes it. All clicks go
 * through per-view listeners; the interface's onClick is empty. The show animation is
 * pop_enter_anim forced to 400 ms, and closing has no animation.
 */
package com.selrovia.zhdd.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.selrovia.commonlib.utils.ToastUtil;
import com.selrovia.zhdd.R;

import razerdp.basepopup.BasePopupWindow;

public class ChoiceSharePopup extends BasePopupWindow implements View.OnClickListener {
    Activity context = null;

    TextView wx;
    TextView wxPy;
    TextView tvCancel;

    public ChoiceSharePopup(Activity context) {
        super(context);
        // The content view has to be set before the findViewById lookups below, which search
        // inside it.
        setContentView(onCreateContentView());

        // onCreateShowAnimation loads its animation through this field.
        this.context = context;

        wx = (TextView) findViewById(R.id.tvWx);
        wxPy = (TextView) findViewById(R.id.tvWxPY);
        tvCancel = (TextView) findViewById(R.id.tvCancel);

        wx.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toWx();

                dismiss();
            }
        });

        wxPy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toWx();

                dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    //跳转到微信
    void toWx(){
        try {
            // ACTION_MAIN with the launcher category and an explicit component opens the named app
            // the way the home screen would. NEW_TASK lets it start in its own task.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(componentName);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.getToastUtil().showToast(context, "检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    @Override
    protected Animation onCreateShowAnimation() {
        AnimationSet set = new AnimationSet(false);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.pop_enter_anim);
        // The 400 ms set here replaces whatever duration the animation resource declares.
        animation.setDuration(400);

        set.addAnimation(animation);

        return set;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // No animation is supplied for closing.
        return null;
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_choice_share);
    }
}
