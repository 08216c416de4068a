/*
 * RecyclerView whose rows can be dragged sideways to reveal a menu. A row must be a ViewGroup with
 * exactly two children, and the second child's width caps how far the row's content scrolls.
 * onInterceptTouchEvent decides when a horizontal drag becomes a swipe, and onTouchEvent scrolls
 * the touched row and, on release, starts a Scroller snap. computeScroll applies each step of that
 * snap to openedView. One row at a time is tracked as open, and touching another row or ending a
 * non-swipe gesture closes it.
 */
package com.selrovia.zhdd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SlideRecyclerView extends RecyclerView {
    public VelocityTracker velocityTracker; // 用于监听滑动过程中速度

    public Scroller scroller; // 滑动控制

    /**
     * True from the move that starts a swipe until UP or CANCEL reaches onTouchEvent.
     */
    public boolean swiping;
    public boolean locked;
    public ViewGroup openedView; // 当前已经展开的item
    public ViewGroup touchedView; // touch到的ViewGroup

    /**
     * Start point of the gesture, used for drag distance; lastX is the previous x, used for
     * per-move scroll deltas.
     */
    public int downX;
    public int downY;
    public int lastX;
    public int menuWidth; // 滑动到最多的时候menu的宽度
    public int touchSlop;

    public SlideRecyclerView(Context context) {
        super(context);
        init();
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SlideRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * 追踪滑动速度，调用addMovement()方法将事件加入到VelocityTracker类实例中
     *
     * @param event 当前touch事件
     */
    public final void trackVelocity(MotionEvent event) {
        // The tracker is obtained lazily and released on UP or CANCEL, so each gesture measures
        // its own velocity.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    public void lock() {
        locked = true;
    }

    /**
     * Runs during drawing while a snap is active: each step scrolls openedView to the Scroller's
     * current x and invalidates to ask for the next. If the row has left the visible range, the
     * animation is aborted and the row jumps to its end position.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            if(isItemVisible(openedView)){
                openedView.scrollTo(scroller.getCurrX(), 0);
                invalidate() ;
            }else{
                scroller.abortAnimation();
                openedView.scrollTo(scroller.getFinalX(), 0);
            }
        }
    }


    /**
     * Animates the open row back to scroll x 0 over 500 ms; does nothing while locked or when no
     * row is open.
     */
    public void closeOpenedView() {
        if (!locked) {
            if (openedView != null) {
                scroller.startScroll(openedView.getScrollX(), 0,
                        -openedView.getScrollX(), 0, 500);
                invalidate();
            }
        }
    }

    /**
     * 检查当前正在操作的item是否已经被划出了屏幕，类似于展开的列表被滑出屏幕
     *
     * @param openedView
     */
    public final boolean isItemVisible(View openedView) {
        boolean visible = true;
        // Uses the first and last visible positions, so a partly visible row still counts as
        // visible; any layout manager other than LinearLayoutManager is treated as visible.
        if (getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
            int firstCompletelyVisibleItemPosition = manager.findFirstVisibleItemPosition();
            int lastCompletelyVisibleItemPosition = manager.findLastVisibleItemPosition();
            int touchPosition = manager.getPosition(openedView);

            if (touchPosition < firstCompletelyVisibleItemPosition ||
                    touchPosition > lastCompletelyVisibleItemPosition) {
                visible = false;
            }
        }
        return visible;
    }


    /**
     * Jumps the open row back to 0 without animation. It is called when UP or CANCEL passes
     * through onInterceptTouchEvent, so a gesture that never became a swipe leaves no row open.
     */
    public void resetOpenedView() {
        if (openedView != null && openedView.getScrollX() != 0) {
            openedView.scrollTo(0, 0);
        }
    }

    public void unlock() {
        locked = false;
    }

    /**
     * 释放速度追踪
     */
    public final void releaseVelocityTracker() {
        if (null != velocityTracker) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public final void init() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        scroller = new Scroller(getContext());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        if (locked) {
            return super.onInterceptTouchEvent(ev);
        }
        trackVelocity(ev);
        switch (ev.getAction()) {
            // A new touch stops any running snap, leaving that row where it got to, and records
            // the start point.
            case MotionEvent.ACTION_DOWN:
                //abort the current scroller if any
                if (!scroller.isFinished()) {
                    //abort any scroll animation running
                    scroller.abortAnimation();
                }
                downX = x;
                downY = y;
                lastX = x;
                // findChildViewUnder may return null, and the cast requires every row root to be a
                // ViewGroup.
                touchedView = (ViewGroup) findChildViewUnder(x, y);
                // 已经展开的Item被触摸到，onTouchEvent中多一个响应gone的事件
                if (openedView != null && openedView != touchedView && openedView.getScrollX() != 0) {
                    closeOpenedView();
                }
                // Rows without exactly two children get menuWidth -1, which fails the menuWidth >
                // 0 test, so they are never swiped.
                if (touchedView != null && touchedView.getChildCount() == 2) {
                    menuWidth = touchedView.getChildAt(1).getWidth();
                } else {
                    menuWidth = -1;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Velocity is in pixels per second. A swipe starts on a horizontal flick of at
                // least 500 px/s faster than the vertical one, or on a mostly horizontal drag past
                // touchSlop, such as dX 20 and dY 5 with a slop of 16. The row must also have a
                // menu, and the list must be idle.
                velocityTracker.computeCurrentVelocity(1000);
                int vX = (int) Math.abs(velocityTracker.getXVelocity());
                int vY = (int) Math.abs(velocityTracker.getYVelocity());
                int dX = Math.abs(x - downX);
                int dY = Math.abs(y - downY);
                if (((Math.abs(vX) >= 500 && vX > vY) || (dX > dY && dX > touchSlop))
                        && menuWidth > 0 && getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    swiping = true;
                    // Returning true sends the rest of the gesture to onTouchEvent.
                    return true; //阻止事件继续响应Item的点击事件
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                releaseVelocityTracker();
                resetOpenedView();
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        trackVelocity(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // dX is positive when the finger moves left, which scrolls the content left to
                // reveal the menu. A step that would take scroll x outside 0..menuWidth is
                // dropped, not clamped: at 90 with menuWidth 100, a dX of 15 is ignored.
                if (swiping) {
                    int dX = lastX - x;
                    if (touchedView.getScrollX() + dX >= 0
                            && touchedView.getScrollX() + dX <= menuWidth) {
                        touchedView.scrollBy(dX, 0); //item滚动
                    }
                    lastX = x;
                } else {
                    // The gesture reached here without being intercepted, so the same swipe test
                    // runs again; if it fails, the list handles the event as usual.
                    velocityTracker.computeCurrentVelocity(1000);
                    int vX = (int) Math.abs(velocityTracker.getXVelocity());
                    int vY = (int) Math.abs(velocityTracker.getYVelocity());
                    int dX = Math.abs(x - downX);
                    int dY = Math.abs(y - downY);
                    if (((Math.abs(vX) >= 500 && vX > vY) || (dX > dY && dX > touchSlop))
                            && menuWidth > 0
                            && getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                        int dXX = lastX - x;
                        if (touchedView.getScrollX() + dXX >= 0
                                && touchedView.getScrollX() + dXX <= menuWidth) {
                            touchedView.scrollBy(dXX, 0); //item滚动
                        }
                        lastX = x;
                        swiping = true;
                        return true;
                    }
                    return super.onTouchEvent(event);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // A snap still running on the earlier open row is finished at once. The touched
                // row then becomes openedView and snaps fully open or shut at one millisecond per
                // pixel.
                if (swiping) {
                    //停止上一次滚动
                    if (!scroller.isFinished()) {
                        //abort any scroll animation running
                        scroller.abortAnimation();
                        openedView.scrollTo(scroller.getFinalX(), 0);
                    }
                    swiping = false;
                    openedView = touchedView;

                    velocityTracker.computeCurrentVelocity(1000);
                    int scrollX = openedView.getScrollX();
                    //根据手指速度和滑动距离判断是否关闭还是打开菜单view
                    if (velocityTracker.getXVelocity() >= 500) {
                        scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                    } else if (velocityTracker.getXVelocity() <= -500) {
                        int dX = menuWidth - scrollX;
                        scroller.startScroll(scrollX, 0, dX, 0, Math.abs(dX));
                    } else {
                        if (scrollX > menuWidth / 2) {
                            int dX = menuWidth - scrollX;
                            scroller.startScroll(scrollX, 0, dX, 0, Math.abs(dX));
                        } else {
                            scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                        }
                    }
                    invalidate();

                } else if (openedView != null && openedView.getScrollX() != 0) {
                    closeOpenedView();
                }
                releaseVelocityTracker();
                break;
        }
        return super.onTouchEvent(event);
    }
}
