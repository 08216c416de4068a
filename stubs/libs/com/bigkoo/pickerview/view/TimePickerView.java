// Stand-in for Android-PickerView (not served): year-to-second wheels (as the type shows them) with cancel and submit, in a dialog or at the bottom of the Activity.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder mBuilder;
    private final Calendar mCalendar = Calendar.getInstance();
    private final NumberPicker[] mPickers = new NumberPicker[FIELDS.length];
    private final LinearLayout mContainer;
    private final FrameLayout mRoot;
    private Dialog mDialog;

    public TimePickerView(TimePickerBuilder builder) {
        mBuilder = builder;
        mRoot = new FrameLayout(builder.context);
        mContainer = new LinearLayout(builder.context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        mContainer.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(builder.context);
        Button cancel = new Button(builder.context);
        cancel.setText("取消");
        cancel.setTextColor(builder.textColorCancel);
        cancel.setOnClickListener(v -> {
            if (builder.cancelListener != null) builder.cancelListener.onClick(v);
            dismiss();
        });
        Button submit = new Button(builder.context);
        submit.setText("确定");
        submit.setTextColor(builder.textColorConfirm);
        submit.setOnClickListener(v -> {
            mCalendar.set(Calendar.MILLISECOND, 0);
            if (builder.timeSelectListener != null) builder.timeSelectListener.onTimeSelect(mCalendar.getTime(), v);
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        mContainer.addView(bar);
        LinearLayout wheels = new LinearLayout(builder.context);
        wheels.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i < builder.type.length && builder.type[i]) {
                final int field = FIELDS[i];
                // Platform NumberPickers stand in for Android-PickerView's own wheel views in this
                // stub, so the wheel looks set on the builder have nothing to act on.
                NumberPicker picker = new NumberPicker(builder.context);
                picker.setOnValueChangedListener((p, oldVal, newVal) -> {
                    mCalendar.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                    refresh();
                });
                mPickers[i] = picker;
                wheels.addView(picker);
            } else if (i > 2) {
                mCalendar.set(FIELDS[i], 0);
            }
        }
        mContainer.addView(wheels);
        mRoot.addView(mContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        refresh();
        if (builder.isDialog) {
            mDialog = new Dialog(builder.context);
            mDialog.setContentView(mRoot);
        }
    }

    private void refresh() {
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker picker = mPickers[i];
            if (picker == null) continue;
            int field = FIELDS[i];
            int shift = field == Calendar.MONTH ? 1 : 0;
            picker.setMinValue(field == Calendar.YEAR ? 1900 : mCalendar.getActualMinimum(field) + shift);
            picker.setMaxValue(field == Calendar.YEAR ? 2100 : mCalendar.getActualMaximum(field) + shift);
            picker.setValue(mCalendar.get(field) + shift);
        }
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return mContainer;
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        } else if (mBuilder.context instanceof Activity && mRoot.getParent() == null) {
            ViewGroup decor = (ViewGroup) ((Activity) mBuilder.context).getWindow().getDecorView();
            decor.addView(mRoot, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Here the picker is taken off at once; Android-PickerView's bottom picker slides out under
     * its exit animation before it leaves the decor view.
     */
    public void dismiss() {
        if (mDialog != null) mDialog.dismiss();
        else if (mRoot.getParent() instanceof ViewGroup) ((ViewGroup) mRoot.getParent()).removeView(mRoot);
    }
}
