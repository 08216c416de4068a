/*
 * Draws a horizontal pill-shaped progress bar with optional labels. A rounded background fills the
 * padded bounds. A gradient bar on top is percent times the view width long, and two labels can be
 * built from min and max. Colours, the starting percent and the text flag are read from XML once
 * in the constructor. After that, the setters change percent, min or max and call invalidate only
 * when the value really changes.
 */
package com.selrovia.zhdd.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.selrovia.zhdd.R

class CircularArcProgressView : View {
    private var backgroundColor = Color.BLACK
    private var progressColor = Color.RED
    private var textColor = Color.WHITE
    private var percent = 0f
    private var min = 0
    private var max = 1
    private var showText = false
    private var backgroundPaint = Paint()
    private var progressPaint = Paint()
    /**
     * Lazy, so textColor is read at first use in onDraw, after the constructor has applied the XML
     * colour.
     */
    private val progressTextPaint: TextPaint by lazy {
        TextPaint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL
            color = this@CircularArcProgressView.textColor
        }
    }

    private var backgroundRect = RectF()
    private var progressRect = RectF()


    constructor(context: Context) : this(context, null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleArr: Int = 0) : super(
        context,
        attrs,
        defStyleArr
    ) {
        attrs?.let {
            // Attributes are read by position in this styleable array, so each index below must
            // match the attribute order declared for it.
            val array = context.obtainStyledAttributes(it, R.styleable.CircularArcProgressView)

            backgroundColor = array.getColor(0, Color.BLACK)
            progressColor = array.getColor(3, Color.RED)
            textColor = array.getColor(4, Color.WHITE)
            // Goes through setPercent's clamping, so a missing or zero XML value becomes 0.1.
            setPercent(array.getFloat(2, 0f))
            showText = array.getBoolean(1, false)
            array.recycle()
        }
        backgroundPaint = Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL
            color = backgroundColor

        }
        progressPaint = Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL
            color = progressColor
        }


    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Half the height as corner radius gives fully rounded ends.
        val radius = height / 2F

        backgroundRect.left = paddingStart.toFloat()
        backgroundRect.top = paddingTop.toFloat()
        backgroundRect.right = width.toFloat() - paddingEnd
        backgroundRect.bottom = height.toFloat() - paddingBottom
        canvas.drawRoundRect(backgroundRect, radius, radius, backgroundPaint)
        if (percent > 0) {
            // The gradient runs diagonally from the origin to the filled length, so the colour
            // spread scales with progress; it is rebuilt on every draw.
            progressPaint.shader = LinearGradient(
                0f, 0f, width * percent, width * percent,
                Color.parseColor("#FF6C47"), Color.parseColor("#F39920"), Shader.TileMode.MIRROR
            )
            progressRect.left = 0f
            progressRect.top = backgroundRect.top
            // Right is floored at the radius so a short bar still draws as a rounded cap, e.g.
            // width 100, height 40, percent 0.1 gives 10 < 20, so right = 20.
            var right = percent * width
            progressRect.right = if (right < radius) {
                radius
            } else {
                percent * width
            }
            progressRect.bottom = backgroundRect.bottom

            canvas.drawRoundRect(progressRect, radius, radius, progressPaint)
        }

        //绘制文字
        if (showText) {

            progressTextPaint.textSize = radius

            var fontMetric = progressTextPaint.fontMetrics;
            val text = (percent * 100).toInt().toString() + "%"
            val textLeft = "已抢${min}"
            // Baseline that centres the text's ascent-to-descent box on the view's vertical
            // middle.
            var center=radius- fontMetric.descent +
                    ((fontMetric.descent - fontMetric.ascent) / 2)
            // Both labels sit inset by a fifth of the height from their edge.
            canvas.drawText(textLeft, 0f+height/5,center,
                progressTextPaint
            )
            // With min 30 and max 100 the labels read "已抢30" and "剩70".
            val textRight = "剩${max-min}"
            // Shadows the view width; the x is chosen so the right label ends height/5 before the
            // right edge.
            val width= width - progressTextPaint.measureText("剩${max-min}")-height/5f

            canvas.drawText(textRight, width,center,progressTextPaint)
        }


    }

    /**
     * Keeps percent within [0.1, 1]: negatives and values up to 0.1 become 0.1, values above 1
     * become 1, e.g. 0.05 → 0.1 and 1.5 → 1.
     */
    fun setPercent(progress: Float) {
        val clamped = if (progress < 0) {
            0.1f
        } else if (progress > 1) {
            1f
        } else if (progress <= 0.1) {
            0.1f
        } else {
            progress
        }
        if (clamped != percent) {
            this.percent = clamped
            invalidate()
        }
    }

    fun getPercent(): Float {
        return percent
    }

    fun getMin(): Int {
        return min
    }

    fun setMin(min: Int) {
        if (min != this.min){
            this.min = min
            invalidate()
        }
    }


    fun getMax(): Int {
        return max
    }

    fun setMax(max: Int) {
        if (max!=this.max){
            this.max = max
            invalidate()
        }

    }


}
