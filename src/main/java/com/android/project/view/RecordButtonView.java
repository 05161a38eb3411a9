/*
 * Draws a round capture button with three looks, chosen by two public flags. Photo mode
 * (isPhotoPage, the default) draws a thick white ring around a white disc. Video mode draws a ring
 * around a filled dot when idle, and two vertical bars inside a coloured ring while isRecording is
 * set. Sizes come from the smaller side of the view and from the ring width in the
 * RoundProgressBar style attributes. onDraw reads the flags each time it runs, and nothing here
 * calls invalidate, so callers must request a redraw after changing them.
 */
package com.android.project.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.android.project.R;
import com.android.project.util.DeviceUtils;

public class RecordButtonView extends View {
    public static final String TAG = "RecordButtonView";
    public Paint paint;
    /**
     * 圆环的颜色
     */
    public int roundColor;
    /**
     * 背景颜色
     */
    public int roundColorBg;

    /**
     * 进度的颜色
     */
    public int roundProgressColor;
    /**
     * 圆环的宽度
     */
    public float roundWidth;
    //是否是拍照状态
    public boolean isPhotoPage= true;
    //是否是录制状态
    public boolean isRecording;
    public int size_5;
    public Handler mHandler=new Handler();

    public RecordButtonView(Context context) {
        this(context, null);
    }

    public RecordButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }


    /**
     * 初始化
     *
     * @param context
     * @param attrs
     */
    private void init(Context context, AttributeSet attrs) {
        paint = new Paint();
        size_5 = DeviceUtils.dipToPX(context, 5);
        if (attrs != null) {
            // Attributes are read by index within the RoundProgressBar styleable (0, 1, 3 and 4).
            // With no attrs the fields stay 0, so roundWidth 0 gives hairline strokes and
            // roundColorBg is transparent.
            TypedArray attr = context.obtainStyledAttributes(attrs, R
                    .styleable.RoundProgressBar);
            roundColor = attr.getColor(0, Color.RED);
            roundColorBg = attr.getColor(1, Color.TRANSPARENT);
            roundProgressColor = attr.getColor(3, context.getResources().getColor(R.color.color_47bafe));
            roundWidth = attr.getDimension(4, 5);
            attr.recycle();
        }
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        /**
         * 画最外层的大圆环
         */
        int centre = Math.min(getWidth(), getHeight()) / 2; // 获取圆心的x坐标
        int radius = (int) (centre - roundWidth / 2); // 圆环的半径
        paint.setColor(Color.WHITE); // 设置圆环的颜色
        paint.setStyle(Paint.Style.STROKE); // 设置空心
        paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
        paint.setAntiAlias(true); // 消除锯齿

        canvas.drawCircle(centre, centre, radius, paint); // 画出圆环


        /***
         * 绘制中间的一个圆
         * */
        paint.setColor(roundColorBg);
        paint.setStyle(Paint.Style.FILL);
        if (!isPhotoPage){
            int colorTag=0;
            if (!isRecording) {
                paint.setColor(getResources().getColor(R.color.color_5d7ef8));
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(centre, centre, radius * 8 / 20, paint);
            }else {
                paint.setColor(getResources().getColor(R.color.color_5d7ef8));
                canvas.drawRect(centre-size_5*1.7f+5, (centre-radius*7/20+size_5),centre-size_5+5,centre+radius*7/20-size_5,paint);//左边矩形
                canvas.drawRect(centre+size_5-5, (centre-radius*7/20+size_5),centre+size_5*1.7f-5,centre+radius*7/20-size_5,paint);//右边矩形
                colorTag=R.color.color_5d7ef8;
            }

            paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
            // colorTag stays 0 unless recording, so the full 360-degree arc drawn over the white
            // ring uses color_eaefff when idle and color_5d7ef8 while recording.
            paint.setColor(getResources().getColor(colorTag!=0?colorTag:R.color.color_eaefff)); // 设置进度的颜色
            RectF oval = new RectF(centre - radius, centre - radius, centre
                    + radius, centre + radius); // 用于定义的圆弧的形状和大小的界限
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawArc(oval, 270, 360, false, paint); // 根据进度画圆弧
        }else {
            // With centre 80 and roundWidth 10, innerRadius is 70 and the 20-wide stroke covers 60
            // to 80, over the outer ring; the filled disc reaches 56, which leaves a 4-pixel gap.
            int innerRadius = (int) (centre - roundWidth);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(roundWidth * 2); // 画笔的粗细
            paint.setAntiAlias(true);
            canvas.drawCircle(centre, centre, innerRadius, paint);// 内圆
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centre, centre, innerRadius * 8 / 10, paint);//绘制内圆
        }

    }


}
