// Stand-in for Android-PickerView (not served): the options of a time picker.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {
    public final Context context;
    public final OnTimeSelectListener timeSelectListener;
    public boolean[] type = {true, true, true, false, false, false};
    public boolean isDialog;
    public View.OnClickListener cancelListener;
    public int textColorCancel = Color.GRAY;
    public int textColorConfirm = Color.BLUE;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder isDialog(boolean isDialog) {
        this.isDialog = isDialog;
        return this;
    }

    public TimePickerBuilder addOnCancelClickListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        textColorCancel = color;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        textColorConfirm = color;
        return this;
    }

    // Wheel height, line spacing and fading: looks of the library's own wheel.
    public TimePickerBuilder setItemVisibleCount(int count) {
        // This stub drops the count, spacing and fade flag these three setters get;
        // Android-PickerView applies them to its own wheel, while here the NumberPickers keep the
        // platform look.
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    public TimePickerBuilder isAlphaGradient(boolean isAlphaGradient) {
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
