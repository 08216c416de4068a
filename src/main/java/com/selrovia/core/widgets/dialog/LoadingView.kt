/*
 * Draws a spinner of twelve radial strokes whose alpha fades from the base color toward
 * targetAlpha, and rotates it by redrawing on a timer. Attributes read in init set the color,
 * angle, stroke width and autostart flag, and initPaint then builds the segment colors. The
 * ticker, posted on the main-thread handler, advances startAngle and invalidates every 50 ms, so
 * onDraw paints the new rotation. Attaching starts the ticker when autoStart is set, and detaching
 * removes its pending posts.
 */
package com.selrovia.core.widgets.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View

import com.selrovia.zhdd.R

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class LoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var color = Color.argb(0xff, 0xff, 0xff, 0xff)
    private var startAngle = 0
    private var strokeWidth = 0f
    private var autoStart = false

    /**
     * Alpha the last segment fades toward.
     */
    private var targetAlpha = 0

    private lateinit var paint: Paint

    private val segmentCount = 12
    private val angleStep = 360 / segmentCount  //每份占30度，然后12份旋转一圈或者按角度旋转
    private val segmentColors = IntArray(segmentCount) //对应的12份颜色值
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Twelve 30-degree ticks make a full turn, so one revolution takes 600 ms.
     */
    private val ticker = object : Runnable {
        override fun run() {
            // 更新loading的当前角度
            startAngle += angleStep
            invalidate()
            handler.postDelayed(this, 50)
        }
    }

    init {
        initAttributes(context, attrs, defStyleAttr, 0)
    }

    fun initPaint() {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val alpha = Color.alpha(color)
        val r: Int = Color.red(color)
        val g: Int = Color.green(color)
        val b: Int = Color.blue(color)
        // Integer division: for alpha 255 and targetAlpha 0, slice is 21, giving alphas 255, 234,
        // down to 24 for the twelfth segment.
        val slice = abs(alpha - targetAlpha) / segmentCount  //设置间隔alpha渐变值
        for (i in segmentColors.indices) {
            segmentColors[i] = Color.argb(alpha - (i * slice), r, g, b)
        }
        paint.strokeCap = Paint.Cap.ROUND
    }

    /**
     * Converts degrees to radians; computeY gives the matching y offset.
     */
    fun computeX(i: Int, f: Float): Float =
        (f * cos(i * PI / 180)).toFloat()

    fun computeY(i: Int, f: Float): Float =
        (f * sin(i * PI / 180)).toFloat()

    fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MaterialLoadingView, defStyleAttr, defStyleRes)
        color = array.getColor(R.styleable.MaterialLoadingView_MaterialLoadingView_color, color)
        startAngle = array.getInt(R.styleable.MaterialLoadingView_MaterialLoadingView_startAngle, startAngle)
        strokeWidth = array.getDimension(R.styleable.MaterialLoadingView_MaterialLoadingView_strokeWidth, strokeWidth)
        // Falls back to true, so the view autostarts unless the attribute says otherwise.
        autoStart = array.getBoolean(R.styleable.MaterialLoadingView_MaterialLoadingView_autoStart, true)
        array.recycle()
        initPaint()
    }

    fun start() {
        handler.post(ticker)
    }

    fun stop() {
        handler.removeCallbacks(ticker)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoStart) {
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (handler != null)
            stop()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centerX = width / 2   //圆心坐标
        val centerY = height / 2

        // Half the smaller padded side, so the spinner fits inside the padding.
        val maxRadius =  //最大半径
            min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom) * 0.5f

        if (strokeWidth == 0f) {
            // For maxRadius 100 this gives 50 × cos 15° / 2, about 24.1.
            strokeWidth = computeX(angleStep / 2, maxRadius / 2f) / 2
        }

        paint.strokeWidth = strokeWidth

        // Segment i sits 30·i degrees behind startAngle, from half the radius out to maxRadius
        // minus half the stroke, so the round cap stays inside; segment 0 is the most opaque and
        // leads.
        for (i in segmentColors.indices) {
            paint.color = segmentColors[i] // set color
            // draw
            canvas.drawLine(
                centerX + computeX(-angleStep * i + startAngle, maxRadius / 2f),
                centerY + computeY(-angleStep * i + startAngle, maxRadius / 2f),
                centerX + computeX(-angleStep * i + startAngle, maxRadius - strokeWidth / 2),
                centerY + computeY(-angleStep * i + startAngle, maxRadius - strokeWidth / 2),
                paint
            )
        }

    }

    fun setColor(color: Int) {
        // Stores the color only; segmentColors are computed in initPaint.
        this.color = color
    }

    fun setStartAngle(startAngle: Int) {
        this.startAngle = startAngle
    }

    fun setStrokeWidth(strokeWidth: Float) {
        this.strokeWidth = strokeWidth
    }

}
