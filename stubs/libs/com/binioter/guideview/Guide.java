// Stand-in for GuideView (not served): a dark mask over the Activity with a rounded hole around the target and the components beside it, inside the mask.
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Guide {
    private final GuideBuilder mBuilder;
    private MaskView mMask;

    Guide(GuideBuilder builder) {
        mBuilder = builder;
    }

    public void show(Activity activity) {
        if (mMask != null && mMask.getParent() != null) return;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        mMask = new MaskView(activity);
        decor.addView(mMask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : mBuilder.components) {
            View view = component.getView(inflater);
            mMask.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mMask.components.put(view, component);
        }
    }

    public void dismiss() {
        if (mMask != null && mMask.getParent() instanceof ViewGroup) ((ViewGroup) mMask.getParent()).removeView(mMask);
        mMask = null;
    }

    private final class MaskView extends FrameLayout {
        final java.util.Map<View, Component> components = new java.util.LinkedHashMap<>();
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mHole = new RectF();

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            // In this stub a tap on the mask is swallowed and only dismiss() removes the guide,
            // while GuideView dismisses on a tap by default.
            setClickable(true);
            mPaint.setColor(Color.BLACK);
            mPaint.setAlpha(mBuilder.alpha);
        }

        private float dp(float v) {
            return v * getResources().getDisplayMetrics().density;
        }

        // The target's rectangle in this view, grown by the padding.
        private void measureHole() {
            View target = mBuilder.targetView;
            mHole.setEmpty();
            if (target == null) return;
            int[] t = new int[2];
            int[] self = new int[2];
            target.getLocationInWindow(t);
            getLocationInWindow(self);
            float pad = dp(mBuilder.padding);
            mHole.set(t[0] - self[0] - pad, t[1] - self[1] - pad,
                    t[0] - self[0] + target.getWidth() + pad, t[1] - self[1] + target.getHeight() + pad);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            measureHole();
            for (java.util.Map.Entry<View, Component> e : components.entrySet()) place(e.getKey(), e.getValue());
        }

        private void place(View v, Component c) {
            int w = v.getMeasuredWidth(), h = v.getMeasuredHeight();
            float x, y;
            switch (c.getAnchor()) {
                case Component.ANCHOR_LEFT:
                    x = mHole.left - w;
                    y = fit(c, mHole.top, mHole.bottom, h);
                    break;
                case Component.ANCHOR_RIGHT:
                    x = mHole.right;
                    y = fit(c, mHole.top, mHole.bottom, h);
                    break;
                case Component.ANCHOR_TOP:
                    x = fit(c, mHole.left, mHole.right, w);
                    y = mHole.top - h;
                    break;
                case Component.ANCHOR_BOTTOM:
                    x = fit(c, mHole.left, mHole.right, w);
                    y = mHole.bottom;
                    break;
                default:
                    x = fit(c, mHole.left, mHole.right, w);
                    y = fit(c, mHole.top, mHole.bottom, h);
                    break;
            }
            // kept inside the mask, so a target at the screen's edge (or hidden, at 0 with no size) leaves the component on screen
            x = Math.max(0, Math.min(x + dp(c.getXOffset()), getWidth() - w));
            y = Math.max(0, Math.min(y + dp(c.getYOffset()), getHeight() - h));
            v.layout((int) x, (int) y, (int) x + w, (int) y + h);
        }

        private float fit(Component c, float start, float end, int size) {
            if (c.getFitPosition() == Component.FIT_START) return start;
            if (c.getFitPosition() == Component.FIT_END) return end - size;
            return (start + end - size) / 2;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path path = new Path();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (!mHole.isEmpty()) {
                float r = dp(mBuilder.corner);
                path.addRoundRect(mHole, r, r, Path.Direction.CW);
            }
            canvas.drawPath(path, mPaint);
        }
    }
}
