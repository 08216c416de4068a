// Stand-in for ShapeView (not served): builds a view's rounded, filled or gradient, stroked background; starts from the layout's shape_* attributes.
package com.zhdd.shape.builder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public final class ShapeDrawableBuilder {
    private final View mView;
    private int mSolidColor;
    private int[] mGradientColors;
    private int mStrokeColor;
    private int mStrokeWidth;
    private float mTopLeftRadius;
    private float mTopRightRadius;
    private float mBottomLeftRadius;
    private float mBottomRightRadius;

    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        mView = view;
        if (attrs == null) return;
        TypedArray solid = attr(view, attrs, "shape_solidColor");
        TypedArray stroke = attr(view, attrs, "shape_strokeColor");
        TypedArray strokeWidth = attr(view, attrs, "shape_strokeWidth");
        TypedArray radius = attr(view, attrs, "shape_radius");
        if (solid != null) mSolidColor = solid.getColor(0, 0);
        if (stroke != null) mStrokeColor = stroke.getColor(0, 0);
        if (strokeWidth != null) mStrokeWidth = strokeWidth.getDimensionPixelSize(0, 0);
        if (radius != null) setRadius(radius.getDimension(0, 0f));
        boolean any = false;
        for (TypedArray a : new TypedArray[]{solid, stroke, strokeWidth, radius}) {
            if (a != null) {
                any = true;
                a.recycle();
            }
        }
        if (any) intoBackground();
    }

    // The attribute, if the app declares it and the layout sets it.
    private static TypedArray attr(View view, AttributeSet attrs, String name) {
        Context context = view.getContext();
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0) return null;
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        if (a.hasValue(0)) return a;
        a.recycle();
        return null;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        mSolidColor = color;
        mGradientColors = null;
        return this;
    }

    public ShapeDrawableBuilder setGradientColors(int[] colors) {
        mGradientColors = colors;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeWidth(int width) {
        mStrokeWidth = width;
        return this;
    }

    public ShapeDrawableBuilder setRadius(float radius) {
        mTopLeftRadius = mTopRightRadius = mBottomLeftRadius = mBottomRightRadius = radius;
        return this;
    }

    public ShapeDrawableBuilder setTopLeftRadius(float radius) {
        mTopLeftRadius = radius;
        return this;
    }

    public ShapeDrawableBuilder setTopRightRadius(float radius) {
        mTopRightRadius = radius;
        return this;
    }

    public ShapeDrawableBuilder setBottomLeftRadius(float radius) {
        mBottomLeftRadius = radius;
        return this;
    }

    public ShapeDrawableBuilder setBottomRightRadius(float radius) {
        mBottomRightRadius = radius;
        return this;
    }

    public Drawable buildDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        if (mGradientColors != null && mGradientColors.length > 1) {
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(mGradientColors);
        } else {
            drawable.setColor(mGradientColors != null && mGradientColors.length == 1 ? mGradientColors[0] : mSolidColor);
        }
        drawable.setCornerRadii(new float[]{mTopLeftRadius, mTopLeftRadius, mTopRightRadius, mTopRightRadius,
                mBottomRightRadius, mBottomRightRadius, mBottomLeftRadius, mBottomLeftRadius});
        if (mStrokeWidth > 0) drawable.setStroke(mStrokeWidth, mStrokeColor);
        return drawable;
    }

    public void intoBackground() {
        mView.setBackground(buildDrawable());
    }
}
