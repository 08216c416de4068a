// Stand-in for the Polyv chatroom radio widgets (not served): single (mode 1) or multiple (mode 2) choice over bound Selectors.
package com.easefun.polyv.livecloudclass.modules.chatroom.widget.radio;

import java.util.ArrayList;
import java.util.List;

public class SelectorGroup {
    public static final int MODE_SINGLE_CHOICE = 1;
    public static final int MODE_MULTIPLE_CHOICE = 2;

    private final List<Selector> mSelectors = new ArrayList<>();
    private int mMode = MODE_SINGLE_CHOICE;
    private OnSelectedListener mListener;

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        mListener = listener;
    }

    void add(Selector selector) {
        if (!mSelectors.contains(selector)) mSelectors.add(selector);
    }

    void onSelectorClick(Selector selector) {
        if (mMode == MODE_MULTIPLE_CHOICE) {
            selector.setSelected(!selector.isSelected());
            notify(selector);
            return;
        }
        for (Selector other : mSelectors) {
            if (other != selector && other.isSelected() && eq(other.getGroupTag(), selector.getGroupTag())) {
                other.setSelected(false);
                notify(other);
            }
        }
        if (!selector.isSelected()) {
            selector.setSelected(true);
            notify(selector);
        }
    }

    private void notify(Selector selector) {
        if (mListener != null) mListener.onSelected(selector.getGroupTag(), selector.getSelectorTag(), selector.isSelected());
    }

    private static boolean eq(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public interface OnSelectedListener {
        void onSelected(String groupTag, String tag, boolean isSelected);
    }
}
