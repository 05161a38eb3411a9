/*
 * Draws a ConstraintLayout whose content sits in a rounded rectangle filled with a background
 * color and surrounded by an optional drop shadow, with the children clipped to that rectangle.
 * Attributes read at construction set the shadow blur, offset, color and sides. Padding then makes
 * room for the shadow, onSizeChanged computes the content rectangle, and dispatchDraw paints the
 * shadowed fill before drawing the clipped children.
 */
package com.fenrano.api

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.didi.sdk.base.privatelib.R
import kotlin.math.abs

class ShadowConstraintLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    var cornerRadius: Float = 0f
    var contentBgColor: Int = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Bit mask of SIDE_* flags that names the sides getting shadow room, both in the padding and
     * in the content rectangle.
     */
    var shadowSide: Int = SIDE_ALL
    /**
     * Set only in onSizeChanged, so dispatchDraw depends on a size change having happened before
     * the first draw.
     */
    private lateinit var mContentRf: RectF

    var mShadowBlur: Float = 0f
    private var shadowDx: Float = 0f
    private var shadowDy: Float = 0f
    var shadowColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            invalidate()
        }
    var path: Path = Path()
    var rectF: RectF = RectF()
    lateinit var shadowPaint: Paint

    /**
     * Attributes are read and the TypedArray recycled before updatePadding uses the values. The
     * software layer makes the shadow layer set on the paint render on the rounded rectangle.
     */
    init {
        context.obtainStyledAttributes(attrs, R.styleable.ShadowConstraintLayout)
            .run {
                this.let {
                    // Defaults when an attribute is absent: radius 20, blur 8, transparent shadow
                    // (so no shadow is drawn), all sides, no offset, white fill.
                    cornerRadius =
                        it.getDimension(
                            R.styleable.ShadowConstraintLayout_sc_clipCornerRadius,
                            20f
                        )
                    mShadowBlur = it.getDimension(R.styleable.ShadowConstraintLayout_sc_blur, 8f)
                    shadowColor = it.getColor(R.styleable.ShadowConstraintLayout_sc_shadowColor, 0)
                    shadowSide =
                        it.getInt(R.styleable.ShadowConstraintLayout_sc_shadowShowSide, SIDE_ALL)
                    shadowDx = it.getDimension(R.styleable.ShadowConstraintLayout_sc_dx, 0f)
                    shadowDy = it.getDimension(R.styleable.ShadowConstraintLayout_sc_dy, 0f)
                    contentBgColor = it.getColor(
                        R.styleable.ShadowConstraintLayout_sc_contentBgColor,
                        Color.WHITE
                    )
                    shadowPaint = Paint().apply {
                        isAntiAlias = true
                        color = contentBgColor
                        style = Paint.Style.FILL
                    }
                }

                this.recycle()
            }
        updatePadding()
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * On each shadowed side, padding is the blur plus the absolute offset on that axis plus the
     * shared base padding, truncated to Int. For example, blur 8, dx -3 and base 0 give a left
     * padding of 11. A side without shadow keeps only its base padding.
     */
    private fun updatePadding() {
        val l =
            if (hasSide(shadowSide, SIDE_LEFT)) (mShadowBlur + abs(shadowDx) + basePaddingLeft).toInt() else basePaddingLeft
        val r =
            if (hasSide(shadowSide, SIDE_RIGHT)) (mShadowBlur + abs(shadowDx) + basePaddingRight).toInt() else basePaddingRight
        val t =
            if (hasSide(shadowSide, SIDE_TOP)) (mShadowBlur + abs(shadowDy) + basePaddingTop).toInt() else basePaddingTop
        val b =
            if (hasSide(shadowSide, SIDE_BOTTOM)) (mShadowBlur + abs(shadowDy) + basePaddingBottom).toInt() else basePaddingBottom
        setPadding(l, t, r, b)
    }

    /**
     * The paint color is reset on every draw, so a new contentBgColor takes effect at once. A
     * transparent shadowColor clears the layer, leaving only the plain rounded fill.
     */
    private fun drawShadow(canvas: Canvas) {
        shadowPaint.color = contentBgColor
        if (shadowColor != Color.TRANSPARENT) {
            shadowPaint.setShadowLayer(mShadowBlur, shadowDx, shadowDy, shadowColor)
        } else {
            shadowPaint.clearShadowLayer()
        }
        canvas.drawRoundRect(mContentRf, cornerRadius, cornerRadius, shadowPaint)
    }

    /**
     * The fill is drawn first and unclipped, so its shadow can spread past the rectangle. The
     * children are then drawn inside a rounded clip that save and restore confine to them.
     */
    override fun dispatchDraw(canvas: Canvas) {
        canvas?.let {
            drawShadow(it)
            it.run {
                save()
                path.reset()
                path.addRoundRect(mContentRf, cornerRadius, cornerRadius, Path.Direction.CCW)
                clipPath(path)
                super.dispatchDraw(canvas)
                restore()
            }
        }
    }

    /**
     * The content rectangle is inset by blur plus absolute offset on each shadowed side. For
     * example, with width 200, blur 8, dx 2 and all sides set, left is 10 and right is 190.
     * Unshadowed left and right sides reach the view edge, while unshadowed top and bottom stop at
     * the shared base padding.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rectF.left = left.toFloat()
        rectF.right = w.toFloat()
        rectF.top = top.toFloat()
        rectF.bottom = h.toFloat()

        val left = if (hasSide(shadowSide, SIDE_LEFT)) mShadowBlur + abs(shadowDx) else 0f
        val top = if (hasSide(shadowSide, SIDE_TOP)) mShadowBlur + abs(shadowDy) else basePaddingTop.toFloat()
        val right =
            if (hasSide(shadowSide, SIDE_RIGHT)) (measuredWidth.toFloat() - mShadowBlur - abs(shadowDx)) else measuredWidth.toFloat()
        val bottom =
            if (hasSide(shadowSide, SIDE_BOTTOM)) (measuredHeight.toFloat() - mShadowBlur) - abs(shadowDy) else measuredHeight.toFloat() - basePaddingBottom.toFloat()
        mContentRf = RectF(left, top, right, bottom)
    }

    companion object {
        const val SIDE_TOP = 1
        const val SIDE_RIGHT = 2
        const val SIDE_BOTTOM = 4
        const val SIDE_LEFT = 8
        const val SIDE_ALL = SIDE_TOP or SIDE_RIGHT or SIDE_BOTTOM or SIDE_LEFT
        /**
         * True when every bit of side is already set in data. For example, data 5 (top and bottom)
         * with side 8 gives 5 or 8 = 13, which differs from 5, so the left side is off.
         */
        private fun hasSide(data: Int, side: Int) = data.or(side) == data

        /**
         * These are shared by all instances through the companion. updatePadding reads them only
         * at construction, so they must be set before a layout is created to affect it.
         */
        var basePaddingLeft = 0
        var basePaddingRight = 0
        var basePaddingTop = 0
        var basePaddingBottom = 0
    }
}
