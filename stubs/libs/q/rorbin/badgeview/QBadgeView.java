// Stand-in for BadgeView (not served): a red count badge drawn over a target view's top-right corner; when a drag listener is set it can be dragged off to dismiss.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class QBadgeView extends View implements Badge {
    private final Paint mBackground = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mNumber;
    private float mOffsetX;
    private float mOffsetY;
    private View mTarget;
    private OnDragStateChangedListener mDragListener;
    private float mDragX = Float.NaN;
    private float mDragY;
    private float mDownX;
    private float mDownY;
    private boolean mOutOfRange;

    public QBadgeView(Context context) {
        super(context);
        mBackground.setColor(Color.parseColor("#E84E40"));
        mText.setColor(Color.WHITE);
        mText.setTextAlign(Paint.Align.CENTER);
        mText.setTextSize(dp(10));
        mOffsetX = dp(1);
        mOffsetY = dp(1);
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        mNumber = badgeNum;
        setVisibility(badgeNum == 0 ? GONE : VISIBLE);
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mOffsetX = isDpValue ? dp(offsetX) : offsetX;
        mOffsetY = isDpValue ? dp(offsetY) : offsetY;
        invalidate();
        return this;
    }

    // Puts the target and this badge in one frame, in the target's place.
    @Override
    public Badge bindTarget(View targetView) {
        mTarget = targetView;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        ViewGroup parent = (ViewGroup) targetView.getParent();
        // Without a parent the bind quietly returns; the library throws IllegalStateException.
        // Binding again here wraps the target in a further frame, where the library adds the badge
        // to its existing container.
        if (parent == null) return this;
        int index = parent.indexOfChild(targetView);
        ViewGroup.LayoutParams lp = targetView.getLayoutParams();
        parent.removeView(targetView);
        FrameLayout container = new FrameLayout(getContext());
        container.addView(targetView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(container, index, lp);
        return this;
    }

    @Override
    public Badge setOnDragStateChangedListener(OnDragStateChangedListener l) {
        mDragListener = l;
        return this;
    }

    private String text() {
        return mNumber < 0 ? "" : mNumber > 99 ? "99+" : String.valueOf(mNumber);
    }

    private float radius() {
        return dp(mNumber < 0 ? 4 : 8);
    }

    private float centerX() {
        float width = Math.max(radius() * 2, mText.measureText(text()) + dp(8));
        return Float.isNaN(mDragX) ? getWidth() - mOffsetX - width / 2 : mDragX;
    }

    private float centerY() {
        return Float.isNaN(mDragX) ? mOffsetY + radius() : mDragY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mNumber == 0) return;
        String text = text();
        float r = radius();
        float half = Math.max(r, (mText.measureText(text) + dp(8)) / 2);
        float cx = centerX(), cy = centerY();
        canvas.drawRoundRect(cx - half, cy - r, cx + half, cy + r, r, r, mBackground);
        canvas.drawText(text, cx, cy - (mText.descent() + mText.ascent()) / 2, mText);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDragListener == null || mNumber == 0) return false;
        float range = dp(60);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (Math.hypot(event.getX() - centerX(), event.getY() - centerY()) > radius() * 2) return false;
                mDownX = centerX();
                mDownY = centerY();
                mDragListener.onDragStateChanged(OnDragStateChangedListener.STATE_START, this, mTarget);
                return true;
            case MotionEvent.ACTION_MOVE:
                // The badge moves only inside this view, so within the target's bounds; the
                // library drags it over the activity's root view with a stretched tail.
                mDragX = event.getX();
                mDragY = event.getY();
                mOutOfRange = Math.hypot(mDragX - mDownX, mDragY - mDownY) > range;
                mDragListener.onDragStateChanged(mOutOfRange ? OnDragStateChangedListener.STATE_DRAGGING_OUT_OF_RANGE
                        : OnDragStateChangedListener.STATE_DRAGGING, this, mTarget);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragX = Float.NaN;
                if (mOutOfRange && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // Hidden at once; the library first plays an explosion animation.
                    setBadgeNumber(0);
                    mDragListener.onDragStateChanged(OnDragStateChangedListener.STATE_SUCCEED, this, mTarget);
                } else {
                    invalidate();
                    mDragListener.onDragStateChanged(OnDragStateChangedListener.STATE_CANCELED, this, mTarget);
                }
                mOutOfRange = false;
                return true;
            default:
                return false;
        }
    }
}
