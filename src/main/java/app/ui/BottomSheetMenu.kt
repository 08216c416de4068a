/*
 * Builds an action-sheet overlay entirely in code and attaches it to the activity's decor view
 * when needed. A full-screen root frame holds a vertical sheet anchored to the bottom. addAction
 * rows go into a rounded group inside the sheet, while addItem rows go straight into the sheet
 * below that group. show adds the root, waits one layout pass to learn the sheet's height, then
 * slides the sheet up. dismiss slides it down and removes the root when the animation ends, and
 * each animation frame also sets the scrim darkness from the sheet's position.
 */
package app.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.gyf.immersionbar.ImmersionBar

import androidx.core.content.ContextCompat
import com.selrovia.zhdd.R

import app.model.ToastUtils

/**
 * Both builder methods return this, so rows are chained and show is called last. dismiss detaches
 * the root but keeps its children, so a later show displays the same rows again.
 */
class BottomSheetMenu(private val activity: Activity) {

    /**
     * isShowing turns false as soon as dismiss starts, while the root stays attached until the
     * slide-out ends; show checks both.
     */
    private var isShowing = false
    /**
     * The sheet's measured height in pixels, set after the first layout. It is both the off-screen
     * start offset and the divisor for the scrim ratio, so it stays 0 until show has had one
     * layout pass.
     */
    private var sheetHeight = 0


    private val rootLayout: FrameLayout
    private val sheetLayout: LinearLayout
    private val itemsLayout: LinearLayout

    /**
     * Upper bound for the scrim alpha, out of 255, reached when the sheet is fully raised.
     */
    private val maxAlpha = 160
    private val margin = ToastUtils.dp2px(10)
    private val padding = ToastUtils.dp2px(16)

    init {
        rootLayout = createRootLayout()
        sheetLayout = createSheetLayout()
        itemsLayout = createItemsLayout()

        rootLayout.addView(sheetLayout)
        sheetLayout.addView(itemsLayout)
    }

    private fun onRootClick(v: View) {
        dismiss()
    }

    private fun onItemClick(v: View) {
        dismiss()
    }

    /**
     * The callback runs before the dismiss animation starts, so it executes while the sheet is
     * still on screen.
     */
    private fun onActionClick(itemClickListener: () -> Unit, v: View) {
        itemClickListener()
        dismiss()
    }

    /**
     * This runs from a post queued after the root is attached, by which point the sheet has been
     * measured. The sheet is pushed down by its own height while still invisible and only then
     * made visible, so it never flashes in its resting position before sliding up.
     */
    private fun onSheetLaidOut(sheetLayout: LinearLayout) {
        sheetHeight = sheetLayout.measuredHeight
        sheetLayout.translationY = sheetHeight.toFloat()
        sheetLayout.visibility = View.VISIBLE
        animateVisibility(true)
    }

    fun animateVisibility(visible: Boolean, listener: Animator.AnimatorListener? = null) {
        // Posting defers the animation to a later turn of the UI queue, after any pending layout.
        rootLayout.post { animateSheet(visible, listener) }
    }

    private fun animateSheet(visible: Boolean, listener: Animator.AnimatorListener?) {
        val animator = ValueAnimator()
        if (visible) {
            // Translation runs from the sheet height to 0 when showing and the reverse when
            // hiding, easing out over 300 ms.
            animator.setFloatValues(sheetHeight.toFloat(), 0f)
        } else {
            animator.setFloatValues(0f, sheetHeight.toFloat())
        }
        animator.duration = 300
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener { animation -> onAnimationUpdate(animation) }
        // Only dismiss passes a listener, and that listener removes the root at the end of the
        // slide-out.
        listener?.let { animator.addListener(it) }

        animator.start()
    }

    private fun onAnimationUpdate(animation: ValueAnimator) {
        val translation = animation.animatedValue as Float
        sheetLayout.translationY = translation
        updateScrim()
    }

    fun dismiss() {
        if (isShowing) {
            animateVisibility(false, object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // Removal waits for the end so that the slide-out stays visible.
                override fun onAnimationEnd(animation: Animator) {
                    val decorView: ViewGroup = activity.window.decorView as ViewGroup
                    decorView.removeView(rootLayout)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            // This is cleared at once, so a second dismiss during the slide-out does nothing.
            isShowing = false
        }
    }

    private fun createSheetLayout(): LinearLayout {
        val sheetLayout = LinearLayout(activity)
        val sheetLayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        sheetLayoutParams.gravity = Gravity.BOTTOM
        // Lifts the sheet by the navigation bar height, because the root fills the whole decor
        // view.
        sheetLayoutParams.bottomMargin =
            ImmersionBar.getNavigationBarHeight(activity)
        sheetLayout.visibility = View.INVISIBLE
        sheetLayout.layoutParams = sheetLayoutParams
        sheetLayout.orientation = LinearLayout.VERTICAL
        return sheetLayout
    }

    private fun createItemsLayout(): LinearLayout {
        val itemsLayout = LinearLayout(activity)
        val itemsLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Side and bottom margins separate the grouped actions from the screen edges and from any
        // items added below them.
        itemsLayoutParams.setMargins(margin, 0, margin, margin)

        itemsLayout.layoutParams = itemsLayoutParams
        itemsLayout.gravity = 1
        itemsLayout.orientation = LinearLayout.VERTICAL
        itemsLayout.background = ContextCompat.getDrawable(activity, R.drawable.bg_menu_button)
        return itemsLayout
    }

    private fun createRootLayout(): FrameLayout {
        val rootLayout = FrameLayout(activity)
        val rootLayoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        rootLayout.layoutParams = rootLayoutParams
        // A tap on any part of the root that no child consumes, such as the scrim above the sheet,
        // dismisses the menu.
        rootLayout.setOnClickListener { o -> onRootClick(o) }
        return rootLayout
    }

    /**
     * 添加一个独立的文本项，点击后关闭菜单；textColor 为 0 时使用默认颜色
     */
    fun addItem(text: String, textColor: Int = 0): BottomSheetMenu {
        val item = TextView(activity)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(margin, 0, margin, margin)
        item.layoutParams = layoutParams
        item.setPadding(0, padding, 0, padding)
        item.background = ContextCompat.getDrawable(activity, R.drawable.bg_white_circle_button)
        // A textColor of 0 selects the fixed default colour, so fully transparent text cannot be
        // requested. If setTextColor fails, the error is printed and the text keeps its default
        // colour.
        if (textColor == 0)
            item.setTextColor(Color.parseColor("#333333"))
        else
            runCatching { item.setTextColor(textColor) }.onFailure { it.printStackTrace() }
        item.gravity = Gravity.CENTER
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        item.text = text
        item.setOnClickListener { v -> onItemClick(v) }
        // Items go into the sheet itself, after the actions group, so they appear beneath the
        // grouped actions in the order they are added.
        sheetLayout.addView(item)
        return this
    }

    /**
     *  添加一个带点击回调的菜单项，点击后执行回调并关闭菜单
     */
    fun addAction(text: String, textColor: Int = 0, itemClickListener: () -> Unit): BottomSheetMenu {
        val action = TextView(activity)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        action.setPadding(0, padding, 0, padding)
        action.layoutParams = layoutParams
        action.gravity = Gravity.CENTER
        action.setBackgroundResource(R.drawable.bg_white_circle_button)
        action.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        if (textColor == 0)
            action.setTextColor(Color.parseColor("#333333"))
        else
            runCatching { action.setTextColor(textColor) }.onFailure { it.printStackTrace() }
        action.text = text
        action.setOnClickListener { v -> onActionClick(itemClickListener, v) }
        // Actions share the rounded group background. Unlike items they have no margins, so they
        // sit edge to edge within the group.
        itemsLayout.addView(action)
        return this
    }

    /**
     * Maps the sheet's position to a black scrim. Fully raised gives ratio 0 and alpha 160;
     * halfway gives ratio 0.5 and alpha 80, which formats as hex 50 and colour #50000000.
     */
    fun updateScrim() {
        val scrimRadio = sheetLayout.translationY / sheetHeight
        val alpha = (maxAlpha * (1 - scrimRadio)).toInt()
        // Below 16 the background keeps the colour it last had.
        if (alpha < 16) { // alpha must be two hex digits
            return
        }
        val rootBg = "#" + Integer.toString(alpha, 16) + "000000"
        rootLayout.setBackgroundColor(Color.parseColor(rootBg))
    }

    fun show() {
        // Refuses while the menu is visible, and also while a previous dismiss has not yet
        // detached the root.
        if (isShowing || rootLayout.parent != null) return
        val decorView: ViewGroup = activity.window.decorView as ViewGroup
        decorView.addView(rootLayout)
        // The post runs after the layout that addView schedules, so measuredHeight is valid inside
        // onSheetLaidOut.
        sheetLayout.post { onSheetLaidOut(sheetLayout) }
        isShowing = true
    }

}
