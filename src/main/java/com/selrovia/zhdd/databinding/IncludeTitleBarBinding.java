/*
 * Gives typed access to the title bar layout's root RelativeLayout and its left, title and right
 * TextViews. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * include_title_bar layout. The overloads without a parent inflate the layout unattached. bind
 * wraps a view that already holds that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking forms, so callers
 * normally need only the shorter ones.
 */
package com.selrovia.zhdd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.R;

/**
 * The views are exposed as public final fields, fixed once in the constructor, so callers reach
 * them directly without findViewById.
 */
public abstract class IncludeTitleBarBinding extends ViewDataBinding {

    public final RelativeLayout rlayTitleBar;

    public final TextView tvLeft;
    public final TextView tvRight;
    public final TextView tvTitle;

    /**
     * The view parameters come in the order root, left, right, title, and a subclass must pass its
     * looked-up views in that same order.
     */
    protected IncludeTitleBarBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RelativeLayout rlayTitleBar, TextView tvLeft, TextView tvRight,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlayTitleBar = rlayTitleBar;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static IncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This passes the default component so the deprecated overload below does the actual
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<IncludeTitleBarBinding>inflateInternal(inflater, R.layout.include_title_bar, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the layout is inflated unattached, and the caller must add the returned
        // root to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root together with attachToRoot false means the layout params from the XML root
        // are not resolved against any parent.
        return ViewDataBinding.<IncludeTitleBarBinding>inflateInternal(inflater, R.layout.include_title_bar, null, false, component);
    }


    public static IncludeTitleBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the layout id given here selects this binding type for the view.
        return (IncludeTitleBarBinding) bind(component, view, R.layout.include_title_bar);
    }
}
