/*
 * Draws a skeleton placeholder in which a bitmap strip slides horizontally across the view's
 * background, and selected corners are erased to look rounded. XML attributes set the strip image,
 * duration, repeat count, corner radii, corner flags and auto-start. startAnim builds the
 * ValueAnimator once; if no width is known yet, it sets pendingStart so onSizeChanged can retry.
 * Each animator frame stores the x offset and invalidates, and draw composites the background,
 * strip and corner cut-outs in an offscreen layer. Detaching or hiding the view stops the
 * animation.
 */
package com.fenrano.api

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.didi.sdk.base.privatelib.R
import kotlin.jvm.JvmOverloads

class SkeletonLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var shimmerBitmap: Bitmap? = null

    private var shimmerOffsetY = 0f
    private var shimmerOffsetX = 0f
    private var running = false
    private var animator: ValueAnimator? = null
    private val mPaint: Paint = Paint()
    private lateinit var frontBitmap: Bitmap
    private var repeatCount = ValueAnimator.INFINITE
    private val mPath = Path()
    private val mRect = RectF()
    private val clearXfermode: PorterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

    /**
     * Milliseconds of sweep per pixel of maxWidth when no duration attribute is set; for example,
     * 500 px gives (500 * 1.54).toLong() = 770 ms.
     */
    private val speedRatio = 1.54f


    /**
     * Right end of the sweep in pixels; 0 from XML means the measured width is taken at the first
     * successful start.
     */
    private var maxWidth = 0
    private var duration = 0
    private var roundWidth = 0f
    private var roundHeight = 0f
    private var roundLeftTop = false
    private var roundLeftBottom = false
    private var roundRightTop = false
    private var roundRightBottom = false
    private var autoShow = false
    /**
     * Set when a start was requested before any width was known; onSizeChanged consumes it and
     * stopAnim clears it.
     */
    private var pendingStart = false

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SkeletonLoadingView)
        maxWidth = ta.getDimensionPixelSize(R.styleable.SkeletonLoadingView_loading_max_width, 0)
        duration = ta.getInt(R.styleable.SkeletonLoadingView_loading_duration, 0)
        roundWidth = ta.getDimension(
            R.styleable.SkeletonLoadingView_loading_round_width,
            DisplayUtils.dp2px(context, 12).toFloat()
        )
        roundHeight = ta.getDimension(
            R.styleable.SkeletonLoadingView_loading_round_height,
            DisplayUtils.dp2px(context, 12).toFloat()
        )

        roundLeftTop = ta.getBoolean(R.styleable.SkeletonLoadingView_loading_round_left_top_round, false)
        roundLeftBottom = ta.getBoolean(R.styleable.SkeletonLoadingView_loading_round_left_down_round, false)
        roundRightTop = ta.getBoolean(R.styleable.SkeletonLoadingView_loading_round_right_top_round, false)
        roundRightBottom = ta.getBoolean(R.styleable.SkeletonLoadingView_loading_round_right_down_round, false)
        autoShow = ta.getBoolean(R.styleable.SkeletonLoadingView_loading_auto_show, true)
        repeatCount = ta.getInt(R.styleable.SkeletonLoadingView_loading_repeat_count, ValueAnimator.INFINITE)

        val drawableId = ta.getResourceId(
            R.styleable.SkeletonLoadingView_loading_drawable,
            R.drawable.skeleton_loading_front
        )

        // The default strip image is used only when decoding the chosen drawable throws.
        try {
            frontBitmap = BitmapFactory.decodeResource(resources, drawableId)
        } catch (e: Exception) {
            frontBitmap = BitmapFactory.decodeResource(resources, R.drawable.skeleton_loading_front)
        }

        ta.recycle()

        // The gray fill is applied only when no background was given; the strip is drawn over
        // whichever background is present.
        if (background == null) {
            setBackgroundColor(Color.parseColor("#F4F6F8"))
        }

        mPaint.isAntiAlias = true

        // measuredWidth is still 0 here, so this start normally defers itself until the view is sized.
        if (visibility == VISIBLE && autoShow) {
            startAnim()
        }
    }

    private fun initAnimator() {
        // The animator is built once, so later size or maxWidth changes do not alter its range or
        // duration.
        if (animator != null) {
            return
        }
        val backBmpWidth = frontBitmap.width
        if (maxWidth == 0) {
            maxWidth = measuredWidth
        }

        // With no width, building is deferred and animator stays null, which makes startAnim a
        // no-op until onSizeChanged calls it again.
        if (maxWidth == 0) {
            pendingStart = true
            return
        }


        // Starts fully off the left edge so the strip enters and leaves completely; for example,
        // an 80 px bitmap and a 400 px width animate from -80 to 400.
        val animator = ValueAnimator.ofFloat(-backBmpWidth.toFloat(), (maxWidth).toFloat()).apply {
            addUpdateListener {
                this@SkeletonLoadingView.shimmerOffsetX = it.animatedValue as Float
                invalidate()
            }
            duration = if (this@SkeletonLoadingView.duration > 0) {
                this@SkeletonLoadingView.duration.toLong()
            } else {
                (maxWidth * speedRatio).toLong()
            }
            repeatCount = this@SkeletonLoadingView.repeatCount
            repeatMode = ValueAnimator.RESTART
        }
        this.animator = animator
    }

    /**
     * Traces the area between the view's corner and a quarter ellipse of radii roundWidth by
     * roundHeight; the arc runs from the top point of the oval to its left point. Because draw
     * uses DST_OUT paint, this area is erased.
     */
    private fun drawLeftTopRound(canvas: Canvas) {
        // 左上角
        mPath.reset()
        mPath.moveTo(0f, roundHeight)
        mPath.lineTo(0f, 0f)
        mPath.lineTo(roundWidth, 0f)

        mRect.set(0f, 0f, roundWidth * 2, roundHeight * 2)
        mPath.arcTo(mRect, -90f, -90f)
        mPath.close()
        canvas.drawPath(mPath, mPaint)
    }

    /**
     * Mirrors the top-left shape at the bottom edge, with the arc going from the bottom point of
     * the oval to its left point.
     */
    private fun drawLeftBottomRound(canvas: Canvas) {
        // 左下角
        mPath.reset()
        mPath.moveTo(0f, height - roundHeight)
        mPath.lineTo(0f, height.toFloat())
        mPath.lineTo(roundWidth, height.toFloat())
        mRect.set(0f, height - roundHeight * 2, roundWidth * 2, height.toFloat())
        mPath.arcTo(mRect, 90f, 90f)
        mPath.close()
        canvas.drawPath(mPath, mPaint)
    }

    private fun drawRightBottomRound(canvas: Canvas) {
        mPath.reset()
        mPath.moveTo(width - roundWidth, height.toFloat())
        mPath.lineTo(width.toFloat(), height.toFloat())
        mPath.lineTo(width.toFloat(), height - roundHeight)
        mRect.set(width - roundWidth * 2, height - roundHeight * 2, width.toFloat(), height.toFloat())
        mPath.arcTo(mRect, 0f, 90f)
        mPath.close()
        canvas.drawPath(mPath, mPaint)
    }

    private fun drawRightTopRound(canvas: Canvas) {
        mPath.reset()
        mPath.moveTo(width.toFloat(), roundHeight)
        mPath.lineTo(width.toFloat(), 0f)
        mPath.lineTo(width - roundWidth, 0f)
        mRect.set(width - roundWidth * 2, 0f, width.toFloat(), roundHeight * 2)
        mPath.arcTo(mRect, -90f, 90f)
        mPath.close()
        canvas.drawPath(mPath, mPaint)
    }

    /**
     * Plain view drawing is used whenever the animation is not running.
     */
    override fun draw(canvas: Canvas) {
        if (!running) {
            super.draw(canvas)
            return
        }
        // The strip is scaled once to 1.6 times the height and centered vertically; height 100
        // gives an offset of 60, a bitmap 160 tall and y = -30, so it overhangs 30 px at the top
        // and bottom. It is not rebuilt after a size change.
        if (shimmerBitmap == null) {
            val offset = (measuredHeight * 0.6).toInt()
            shimmerBitmap =
                Bitmap.createScaledBitmap(frontBitmap, frontBitmap.width, measuredHeight + offset, false)
            shimmerOffsetY = -offset / 2f
        }

        // The offscreen layer confines the DST_OUT corner erasing to this view's own background
        // and strip before compositing.
        canvas.saveLayer(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), null, Canvas.ALL_SAVE_FLAG)

        super.draw(canvas)

        canvas.drawBitmap(shimmerBitmap!!, shimmerOffsetX, shimmerOffsetY, mPaint)

        mPaint.xfermode = clearXfermode


        if (roundLeftTop) {
            drawLeftTopRound(canvas)
        }

        if (roundLeftBottom) {
            drawLeftBottomRound(canvas)
        }

        if (roundRightBottom) {
            drawRightBottomRound(canvas)
        }

        if (roundRightTop) {
            drawRightTopRound(canvas)
        }

        // The xfermode is reset so the next frame's bitmap draw composites normally.
        mPaint.xfermode = null
        canvas.restore()
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnim()
    }

    /**
     * Resumes a deferred start once a positive width arrives.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (pendingStart && w > 0) {
            pendingStart = false
            startAnim()
        }
    }

    /**
     * Any state other than VISIBLE, whether INVISIBLE or GONE, stops the animation.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == VISIBLE) {
            startAnim()
        } else {
            stopAnim()
        }
    }

    /**
     * Does nothing while already running; running becomes true only if an animator exists after
     * initAnimator.
     */
    fun startAnim() {
        if (running) {
            return
        }
        initAnimator()
        animator?.run {
            running = true
            start()
        }
    }

    /**
     * The animator is cancelled but kept, so a later startAnim restarts the sweep from the left
     * edge; clearing running also makes draw fall back to plain drawing.
     */
    fun stopAnim() {
        pendingStart = false
        running = false
        animator?.cancel()
    }

}
