/*
 * Draws a TextView with its own rounded background, which may carry a drop shadow, a horizontal
 * gradient or a disabled colour, plus an optional stroked border. All of it is configured from
 * ShadowTextView XML attributes or setters. The init block reads the attributes and saves the
 * padding set in XML. It then widens the padding on each side named in shadowShowSide by the
 * shadow blur plus offset, leaving room for the shadow. onMeasure derives the background rectangle
 * inset by the same amounts. onDraw paints the background, then the text, then the border, so
 * drawing needs a measure pass first.
 */
package com.fenrano.api

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.appcompat.widget.AppCompatTextView
import com.didi.sdk.base.privatelib.R
import kotlin.math.abs

class ShadowTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attributeSet, defStyleAttr) {
    /**
     * Side values are bit flags combined with or; for example, SIDE_TOP or SIDE_BOTTOM is 0x05,
     * and SIDE_ALL, 0x0f, sets all four.
     */
    companion object {
        const val SIDE_TOP = 0x01
        const val SIDE_RIGHT = 0x02
        const val SIDE_BOTTOM = 0x04
        const val SIDE_LEFT = 0x08
        const val SIDE_ALL = 0x0f

        @ColorInt
        private const val COLOR_BLACK = 0xff000000.toInt()

        @ColorInt
        private const val COLOR_WHITE = 0xffffffff.toInt()

        @ColorInt
        private const val COLOR_GRAY_LIGHT = 0xffcccccc.toInt()
        private const val DEFAULT_SIDES = SIDE_ALL
    }

    @ColorInt
    private var shadowColor = 0

    @ColorInt
    private var contentColor = 0

    @ColorInt
    private var startColor: Int = 0

    @ColorInt
    private var endColor: Int = 0

    @ColorInt
    private var borderColor: Int = 0

    @ColorInt
    private var unEnableColor = 0
    private var shadowBlur = 0f

    /**
     * These are shadow offsets. Their absolute values are added to the padding on both opposite
     * sides, so a dx of -3 widens left and right alike.
     */
    private var dx = 0f
    private var dy = 0f
    private var borderWidth = 0f
    var cornerRadius = 0f
    private var borderEnable: Boolean = true

    private var contentWidth = 0f
    private var contentHeight = 0f

    /**
     * Padding before shadow room is added. updatePadding always starts from these values, so
     * repeated calls do not keep growing the padding.
     */
    private var initPaddingLeft = 0
    private var initPaddingRight = 0
    private var initPaddingTop = 0
    private var initPaddingBottom = 0
    private var borderRect: RectF? = null
    /**
     * Background rectangle, set only in onMeasure; drawBackground returns early until it exists.
     */
    private lateinit var mContentRf: RectF
    private var gradient: LinearGradient? = null
    private var shadowShowSide = DEFAULT_SIDES

    private var mPaint = createPaint()

    init {
        readAttributes(context, attributeSet)
        // Captures the XML padding before updatePadding adds shadow room to it; in the reverse
        // order, the shadow room would be counted twice.
        getInitPadding()
        updatePadding()
        // setShadowLayer on shapes such as drawRoundRect needs software rendering on older Android
        // versions, hence the software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    private fun updatePadding() {
        // Example: initPaddingLeft 8, shadowBlur 6 and dx -3 with SIDE_LEFT shown give 8 + 6 + 3 =
        // 17. A side that is not shown keeps its base padding.
        val paddingLeft =
            if (hasFlag(shadowShowSide, SIDE_LEFT)) (initPaddingLeft + shadowBlur + abs(dx)).toInt() else initPaddingLeft
        val paddingRight =
            if (hasFlag(shadowShowSide, SIDE_RIGHT)) (initPaddingRight + shadowBlur + abs(dx)).toInt() else initPaddingRight
        val paddingTop =
            if (hasFlag(shadowShowSide, SIDE_TOP)) (initPaddingTop + shadowBlur + abs(dy)).toInt() else initPaddingTop
        val paddingBottom =
            if (hasFlag(shadowShowSide, SIDE_BOTTOM)) (initPaddingBottom + shadowBlur + abs(dy)).toInt() else initPaddingBottom
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    private fun readAttributes(context: Context, set: AttributeSet?) {
        val ta = context.obtainStyledAttributes(set, R.styleable.ShadowTextView)
        shadowColor = ta.getColor(R.styleable.ShadowTextView_st_shadowColor, Color.TRANSPARENT)
        shadowBlur = ta.getDimension(R.styleable.ShadowTextView_st_shadowBlur, 0f)
        dx = ta.getDimension(R.styleable.ShadowTextView_st_dx, 0f)
        dy = ta.getDimension(R.styleable.ShadowTextView_st_dy, 0f)
        cornerRadius = ta.getDimension(R.styleable.ShadowTextView_st_cornerRadius, 0f)
        borderWidth = ta.getDimension(R.styleable.ShadowTextView_st_borderWidth, 0f)
        borderColor = ta.getColor(R.styleable.ShadowTextView_st_borderColor, COLOR_BLACK)
        contentWidth = ta.getDimension(R.styleable.ShadowTextView_st_content_width, 0f)
        contentHeight = ta.getDimension(R.styleable.ShadowTextView_st_content_height, 0f)
        contentColor = ta.getColor(
            R.styleable.ShadowTextView_st_content_color,
            COLOR_WHITE
        )
        startColor = ta.getColor(R.styleable.ShadowTextView_st_start_color, Color.TRANSPARENT)
        endColor = ta.getColor(R.styleable.ShadowTextView_st_end_color, Color.TRANSPARENT)
        // Defaults to all four sides when the attribute is absent.
        shadowShowSide = ta.getInt(R.styleable.ShadowTextView_st_shadowShowSide, DEFAULT_SIDES)
        unEnableColor =
            ta.getColor(R.styleable.ShadowTextView_st_unEnableColor, COLOR_GRAY_LIGHT)
        borderEnable = ta.getBoolean(R.styleable.ShadowTextView_st_borderEnable, true)
        ta.recycle()
    }

    private fun drawBackground(canvas: Canvas) {
        if (!::mContentRf.isInitialized) {
            return
        }

        if (isEnabled) { // normal: draw shadow layer
            if (shadowColor != Color.TRANSPARENT) {
                mPaint.setShadowLayer(shadowBlur, dx, dy, shadowColor)
            }
            mPaint.color = contentColor
            // The gradient replaces contentColor only when both ends are non-transparent. It runs
            // horizontally from x 0 to the width minus the horizontal padding and clamps beyond
            // that.
            if (startColor != Color.TRANSPARENT && endColor != Color.TRANSPARENT) {
                gradient = LinearGradient(
                    0f, 0f,
                    (width - paddingLeft - paddingRight).toFloat(), 0f,
                    startColor, endColor, Shader.TileMode.CLAMP
                )
                mPaint.shader = gradient
            }
        } else {
            // A disabled view gets the flat unEnableColor with no shadow or gradient.
            mPaint.color = unEnableColor
        }
        canvas.drawRoundRect(mContentRf, cornerRadius, cornerRadius, mPaint)
        mPaint.resetPaint()
    }

    private fun drawBorder(canvas: Canvas) {
        if (!borderEnable) {
            return
        }
        // borderRect is created in onMeasure only when borderWidth is above 0, so a zero width
        // draws no border.
        borderRect?.let { rect ->
            mPaint.strokeWidth = borderWidth
            mPaint.style = Paint.Style.STROKE
            mPaint.color = borderColor
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, mPaint)
            mPaint.resetPaint()
        }
    }

    private fun getInitPadding() {
        initPaddingLeft = paddingLeft
        initPaddingRight = paddingRight
        initPaddingTop = paddingTop
        initPaddingBottom = paddingBottom
    }

    fun setShadow(@ColorInt shadowColor: Int, shadowBlur: Float) {
        this.shadowColor = shadowColor
        this.shadowBlur = shadowBlur
        updatePadding()
    }

    fun setShadowRes(@ColorRes colorRes: Int, @DimenRes dimenRes: Int) {
        this.shadowColor = resources.getColor(colorRes)
        this.shadowBlur = resources.getDimension(dimenRes)
        updatePadding()
    }

    fun setBorderEnable(borderEnable: Boolean) {
        this.borderEnable = borderEnable
    }

    fun setContentColor(@ColorInt contentColorInt: Int) {
        this.contentColor = contentColorInt
        // 0 equals Color.TRANSPARENT, so drawBackground skips the gradient and the flat colour
        // shows.
        this.startColor = 0
        this.endColor = 0
    }

    fun setContentColorRes(@ColorRes contentColorRes: Int) {
        this.contentColor = resources.getColor(contentColorRes)
        this.startColor = 0
        this.endColor = 0
    }

    fun setDx(dx: Float) {
        this.dx = dx
        updatePadding()
    }

    fun setDy(dy: Float) {
        this.dy = dy
        updatePadding()
    }

    fun setGradientColors(@ColorInt startColor: Int, @ColorInt endColor: Int) {
        this.startColor = startColor
        // Both colours must be non-transparent for the gradient to be used.
        this.endColor = endColor
    }

    override fun onDraw(canvas: Canvas) {
        if (canvas == null) {
            return
        }
        drawBackground(canvas)
        super.onDraw(canvas)
        drawBorder(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var measureWidth = MeasureSpec.getSize(widthMeasureSpec)
        var measureHeight = MeasureSpec.getSize(heightMeasureSpec)
        var widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // A positive content size turns a non-exact spec into an exact one of padding plus
        // content; for example, padding 17 + 17 with contentWidth 100 gives exactly 134. An exact
        // spec from the parent wins.
        if (contentWidth > 0 && widthMode != MeasureSpec.EXACTLY) {
            measureWidth = (paddingLeft + paddingRight + contentWidth).toInt()
            widthMode = MeasureSpec.EXACTLY
        }
        if (contentHeight > 0 && heightMode != MeasureSpec.EXACTLY) {
            measureHeight = (paddingTop + paddingBottom + contentHeight).toInt()
            heightMode = MeasureSpec.EXACTLY
        }

        super.onMeasure(
            MeasureSpec.makeMeasureSpec(measureWidth, widthMode),
            MeasureSpec.makeMeasureSpec(measureHeight, heightMode)
        )

        val realMeasureWidth = measuredWidth
        val realMeasureHeight = measuredHeight

        // The rectangle is inset on shown sides by blur plus absolute offset, matching
        // updatePadding. For example, a 134 by 60 measure with blur 6, dx 3, dy 2 and all sides
        // shown gives (9, 8, 125, 52).
        val left = if (hasFlag(shadowShowSide, SIDE_LEFT)) shadowBlur + abs(dx) else 0f
        val top = if (hasFlag(shadowShowSide, SIDE_TOP)) shadowBlur + abs(dy) else 0f
        val right =
            if (hasFlag(shadowShowSide, SIDE_RIGHT)) realMeasureWidth - shadowBlur - abs(dx) else realMeasureWidth.toFloat()
        val bottom =
            if (hasFlag(shadowShowSide, SIDE_BOTTOM)) realMeasureHeight - shadowBlur - abs(dy) else realMeasureHeight.toFloat() - initPaddingBottom
        mContentRf = RectF(left, top, right, bottom)

        if (borderWidth > 0f) {
            // The border extends a third of its width outside the background. A width of 3 widens
            // the rectangle by 1 on each side, giving (8, 7, 126, 53) in the example above.
            val offset = borderWidth / 3
            borderRect = RectF(
                mContentRf.left - offset,
                mContentRf.top - offset,
                mContentRf.right + offset,
                mContentRf.bottom + offset
            )
        }
    }
}
