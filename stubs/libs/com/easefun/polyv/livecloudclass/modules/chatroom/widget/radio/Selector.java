// Stand-in for the Polyv chatroom radio widgets (not served): a tappable item that a SelectorGroup selects; subclasses build and restyle it.
package com.easefun.polyv.livecloudclass.modules.chatroom.widget.radio;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public abstract class Selector extends FrameLayout {
    private SelectorGroup mGroup;
    private String mGroupTag;

    public Selector(Context context) {
        this(context, null);
    }

    public Selector(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Selector(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int[] styleable = styleable(context);
        if (attrs != null && styleable != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, styleable, defStyle, 0);
            onBindView(ta);
            ta.recycle();
        }
        View view = onCreateView();
        if (view != null) addView(view);
        setOnClickListener(v -> {
            if (mGroup != null) mGroup.onSelectorClick(this);
        });
    }

    // The app's R.styleable.Selector, when the app declares it.
    private static int[] styleable(Context context) {
        try {
            Object value = Class.forName(context.getPackageName() + ".R$styleable").getField("Selector").get(null);
            return value instanceof int[] ? (int[]) value : null;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public void onBindView(TypedArray ta) {
    }

    public abstract View onCreateView();

    public abstract void onSwitchSelected(boolean isSelect);

    // The item's tag is its view tag (android:tag).
    public String getSelectorTag() {
        Object tag = getTag();
        return tag == null ? "" : tag.toString();
    }

    public String getGroupTag() {
        return mGroupTag;
    }

    public Selector bindGroup(String groupTag, SelectorGroup group) {
        mGroupTag = groupTag;
        mGroup = group;
        group.add(this);
        return this;
    }

    @Override
    public void setSelected(boolean selected) {
        boolean changed = selected != isSelected();
        super.setSelected(selected);
        if (changed) onSwitchSelected(selected);
    }
}
