/*
 * Horizontally scrolling tab strip for a ViewPager: each title becomes a child of one
 * LinearLayout, and one title string is shown as an image instead of text. The constructor fills
 * four default titles; bindViewPager replaces them and registers this view as the pager's page
 * listener. On a page change, onPageSelected scrolls the chosen tab into view, restyles every tab
 * and invalidates. onDraw then attaches click listeners that move the pager, and marks the
 * selection. At index 0 it swaps in a selected image; at any other index it draws a yellow pill
 * under the tab. selectedIndex is the state that ties these steps together.
 */
package com.selrovia.zhdd.widget.indictor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.util2.DisplayUtil;

import com.selrovia.zhdd.R;

import java.util.ArrayList;
import java.util.Collections;

public class ZddCustomerIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    /**
     * Set only in bindViewPager; the click handlers call it, so tabs need a bound pager before
     * they are tapped.
     */
    public ViewPager viewPager;
    public Context context;
    public LinearLayout titleContainer;
    public Paint indicatorPaint;
    public int selectedIndex = 0;
    public float pageOffset = 0.0F;
    public ArrayList<RectF> titleRefs;
    /**
     * lineWidth becomes pixels in initViews, while lineHeight stays in dp and is converted where
     * the pill is built.
     */
    public float lineWidth = 24.0F;
    public float lineHeight = 4.0F;
    public ArrayList<String> titles;

    /**
     * The clicked view's position among the container's children is the page index, since one
     * child is added per title in order.
     */
    private void onTitleRectClick(View v, View view) {
        viewPager.setCurrentItem(titleContainer.indexOfChild(v));
    }

    private void onTabClick(View v, View view) {
        viewPager.setCurrentItem(titleContainer.indexOfChild(v));
    }

    /**
     * Appends one child per title without clearing, so callers that rebuild the strip must empty
     * the container first, as bindViewPager does.
     */
    public final void addTitleViews(){
        for (int index = 0; index < this.titles.size(); ++index) {
            String item = this.titles.get(index);
            if (item.equals("营销助手")) {
                ImageView imageView  = new ImageView(context);
                imageView.setBackgroundResource(R.drawable.miaohu_icon);
                titleContainer.addView(imageView);
                // addView with no params gives the child default LinearLayout params, which is why
                // this cast works; each tab then gets 11dp of space on both sides.
                LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                linearLayoutParams.leftMargin = DisplayUtil.dp2px(context,11);
                linearLayoutParams.rightMargin = DisplayUtil.dp2px(context,11);
                imageView.setLayoutParams(linearLayoutParams);
            }else{
                TextView textView = new TextView(context);
                textView.setText(item);
                textView.setTextColor(Color.parseColor("#666666"));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14F);
                // The first text tab starts with the selected style, matching selectedIndex 0,
                // until updateTabStyles runs.
                if(index == 0){
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,17F);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                titleContainer.addView(textView);
                LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                linearLayoutParams.leftMargin = DisplayUtil.dp2px(context,11);
                linearLayoutParams.rightMargin = DisplayUtil.dp2px(context,11);
                textView.setLayoutParams(linearLayoutParams);
            }
        }
        titleContainer.setVerticalGravity(Gravity.CENTER_VERTICAL);
    }

    public ZddCustomerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initViews();
    }

    public final void initViews() {
        titles = new ArrayList<>();
        titleRefs = new ArrayList<>();
        indicatorPaint = new Paint();
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setColor(Color.parseColor("#FDCF00"));
        titleContainer = new LinearLayout(context);
        addView(titleContainer);
        // HorizontalScrollView is a FrameLayout, so its single child takes FrameLayout params.
        LayoutParams linearLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        titleContainer.setLayoutParams(linearLayoutParams);
        this.lineWidth = DisplayUtil.dp2px(context,24);
        titles.add("营销助手");
        titles.add("有财有课");
        titles.add("有财互动");
        titles.add("有财有团");
        this.addTitleViews();
    }

    /**
     * Clears both the title list and the child views before adding the new titles, so the defaults
     * from initViews are replaced, not added to.
     */
    public void bindViewPager(ViewPager viewPager,String[] strings) {
        titles.clear();
        titleContainer.removeAllViews();
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        Collections.addAll(titles,strings);
        this.addTitleViews();
    }

    /**
     * Runs on every draw, so tabs added since the last draw also get a listener; each call
     * replaces the earlier listener.
     */
    public final void attachTabClickListeners() {
        int tabCount = this.titleContainer.getChildCount();

        for(int index = 0; index < tabCount; ++index) {
            View childAt = this.titleContainer.getChildAt(index);
            childAt.setOnClickListener((v) -> {
                this.onTabClick(childAt, v);
            });
        }

    }

    /**
     * Builds the pill under the selected tab from the tab's bounds, or returns null when no child
     * exists at selectedIndex.
     */
    public RectF getCurrentTitleRef(){
        View titleView  = titleContainer.getChildAt(selectedIndex);
        if(titleView != null){
            // The pill starts 2dp below the tab's bottom edge.
            int top = titleView.getBottom() + DisplayUtil.dp2px(context,2);
            int right = titleView.getRight();
            int left = titleView.getLeft();
            // Centres the pill on the tab: with left 100, right 200 and a 72px line, the left edge
            // is 100 + (100 - 72) / 2 = 114 and the right edge is 186.
            float center = left + (right - left - this.lineWidth) / 2.0F;
            RectF result = new RectF(center,top,center+this.lineWidth,top+DisplayUtil.dp2px(context, lineHeight));
            titleView.setOnClickListener((v) -> {
                this.onTitleRectClick(titleView, v);
            });
            return result;
        }
        return null;
    }

    /**
     * Text tabs get bold 17sp dark text when selected and normal 14sp grey text otherwise; image
     * tabs are reset to the unselected drawable, and onDraw later sets the selected one.
     */
    public final void updateTabStyles() {
        for(int index = 0; index < titleContainer.getChildCount(); ++index) {
            View child = titleContainer.getChildAt(index);
            // An exact class match, so TextView or ImageView subclasses are left unstyled.
            if(child.getClass() == TextView.class){
                if (selectedIndex == index) {
                    ((TextView)child).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    ((TextView)child).setTextSize(TypedValue.COMPLEX_UNIT_SP,17F);
                    ((TextView)child).setTextColor(Color.parseColor("#333333"));
                }else{
                    ((TextView)child).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    ((TextView)child).setTextSize(TypedValue.COMPLEX_UNIT_SP,14F);
                    ((TextView)child).setTextColor(Color.parseColor("#666666"));
                }
            }else if(child.getClass() == ImageView.class) ((ImageView)child).setBackgroundResource(R.drawable.miaohu_icon);
        }

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.attachTabClickListeners();
        // A non-zero selection is marked with the pill, whose corner radius equals its height so
        // its ends come out fully rounded.
        if (selectedIndex != 0){
            RectF rectF = this.getCurrentTitleRef();
            if(rectF != null) canvas.drawRoundRect(rectF,rectF.height(),rectF.height(),indicatorPaint);
        }else{
            if(titleContainer != null){
                // At index 0 the selection is shown by swapping the child's drawable instead of
                // drawing a pill, so this child is expected to be an ImageView.
                ImageView imageView = (ImageView)titleContainer.getChildAt(selectedIndex);
                if(imageView != null) imageView.setBackgroundResource(R.drawable.miaohu_select_icon);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Stores the fraction of the swipe past the current position, from 0 up to but not
        // including 1.
        pageOffset = positionOffset;
        String text = "--------"+positionOffset;
    }

    @Override
    public void onPageSelected(int position) {
        View selectedTitle = titleContainer.getChildAt(position);
        int titleRight = selectedTitle.getRight();
        int titleLeft = selectedTitle.getLeft();
        // If the tab ends past the visible width, scroll so that its right edge lines up with the
        // view's right edge: with width 300 and the tab at 250..400, this scrolls to 100.
        if(titleRight > this.getWidth()) smoothScrollTo(titleRight - this.getWidth(),0);
        // If the tab starts left of the current scroll, scroll back to its left edge; this check
        // reads the scroll position at call time, not the target of the scroll above.
        if(this.getScrollX() > titleLeft) smoothScrollTo(titleLeft,0);
        // The index is updated before restyling and invalidating, because both read selectedIndex.
        this.selectedIndex = position;
        this.updateTabStyles();
        invalidate();
    }

    /**
     * Scroll state changes need no handling; styles change only when a page is selected.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
