/*
 * Draws a round record button whose ring fills clockwise from the top as recorded clips add up,
 * and turns touches into recording callbacks. Each clip is an entry in mReordClipVideoList.
 * startRecording appends an entry and starts a Runn thread that, about every 10 ms, rewrites the
 * last entry's timeInterval while holding the view's lock. onDraw sums the entries to draw the arc
 * and a tick at each clip boundary. The list and isRecording are shared by that thread and the UI
 * thread, so list reads and writes go through synchronized methods or blocks. Taps, long presses
 * and an optional countdown go out through RecordStateLinstener, and length thresholds through
 * RecordLengthListener.
 */
package com.android.project.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.android.project.R;
import com.android.project.pro.bean.view.RecordClipVideoBean;
import com.android.project.util.CleanUtil;
import com.android.project.util.DeviceUtils;
import com.android.project.util.RecordFileUtil;

import java.io.File;
import java.util.LinkedList;

public class RecordButtonView1 extends View implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

    public static final String TAG = "RecordButtonView";

    /**
     * One Paint is reused for every shape in onDraw, so each step sets color, style and stroke
     * width again before it draws.
     */
    public Paint paint;// 画笔

    public int roundColor;//分段点颜色
    public int roundColorBg;//圆圈颜色
    /**
     * Five dp in pixels, set in init; it offsets the two bars drawn while recording.
     */
    public int size_5;

    public int roundProgressColor;//圆圈进度颜色
    public float roundWidth;//圆圈宽度
    /**
     * STROKE draws progress as an arc outline and FILL as a filled wedge; any other value draws no
     * progress at all.
     */
    public int styleProgress;//风格  是空心圆弧进度条还是 实心扇形进度条
    public static final int STROKE = 0;
    public static final int FILL = 1;
    /**
     * Total length in ms at which the arc is full and the Runn thread stops; the layout attribute
     * replaces this value.
     */
    public int maxProgress = 15000;//最大进度
    /**
     * Below this many ms the arc uses the lighter color and passMinProgrss(false) is reported.
     */
    public int minProgress = 1000;//最小进度
    //记录进度数据
    public LinkedList<RecordClipVideoBean> mReordClipVideoList;//用来装录制的片段

    /**
     * volatile because the Runn thread reads isRecording in its loop while UI-thread calls set it;
     * clearing it ends the loop on the next pass.
     */
    public volatile boolean isRecording, isImperfect;
    /**
     * Time of the last tap handled at once; taps closer to it than minRecordTime are debounced.
     */
    public long clickTime;
    /**
     * Allows at most one delayed tap per accepted tap: it is cleared when one is queued and set
     * again when a tap outside the window is accepted.
     */
    public boolean isClickStart;
    public boolean isLongClickStart;
    public long longClickTime;
    public boolean isLongRecord = false;
    public boolean isClickPhoto = true;//当前是点击拍照模式
    /**
     * Wall-clock start of the clip being recorded; the last clip's timeInterval is measured from
     * it.
     */
    public long mRCVStartTime;
    public static final int MIN_DURATION_DEAUFLT = 1 * 1000;//ms
    /**
     * static, so every instance shares one value.
     */
    public static int minRecordTime = 500;//ms

    public static final int MAX_DURATION_DEFAULT = 15 * 1000;//ms

    public RecordStateLinstener linstener;
    public RecordLengthListener lengthChangedListener;
    /**
     * Bound to the thread that built the view; Runn posts its full-length callbacks here, and
     * delayed taps and long-press ends are posted here too.
     */
    public Handler mHandler = new Handler();
    private CountDownTimer mCountDownTimer;
    /**
     * countDownTime holds the seconds left and is set to 0 when a countdown finishes;
     * countdownTympTime keeps the configured value so deleteLast can restore it once no clips
     * remain.
     */
    public int countDownTime = 0;
    public int countdownTympTime = 0;

    public RecordButtonView1(Context context) {
        this(context, null);
    }

    public RecordButtonView1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordButtonView1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOnClickListener(this);
        setOnLongClickListener(this);
        setOnTouchListener(this);
        paint = new Paint();
        mReordClipVideoList = new LinkedList<>();
        size_5 = DeviceUtils.dipToPX(context, 5);

        // Without attrs, the colors, roundWidth and styleProgress keep Java's default of 0, so the
        // ring has zero width and the style is STROKE.
        if (attrs != null) {
            TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);

            //获取自定义属性和默认值
            roundColor = mTypedArray.getColor(R.styleable.RoundProgressBar_roundColor, Color.RED);
            roundColorBg = mTypedArray.getColor(R.styleable.RoundProgressBar_roundColorBg, Color.TRANSPARENT);
            roundProgressColor = mTypedArray.getColor(R.styleable.RoundProgressBar_roundProgressColor, context.getResources().getColor(R.color.color_47bafe));
            // The default of 5 is taken as pixels, not dp.
            roundWidth = mTypedArray.getDimension(R.styleable.RoundProgressBar_roundWidth, 5);
            maxProgress = mTypedArray.getInteger(R.styleable.RoundProgressBar_maxProgress, 15 * 1000);
            styleProgress = mTypedArray.getInt(R.styleable.RoundProgressBar_progressStyle, STROKE);
            mTypedArray.recycle();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops the Runn loop and drops queued taps, queued long-press ends and the countdown, so
        // none of them fire after the view leaves the window.
        isRecording = false;
        mHandler.removeCallbacksAndMessages(null);
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // centre is half the shorter side and serves as both x and y, so the button sits in the
        // top-left square of the view.
        int min = Math.min(this.getWidth(), this.getHeight());
        int fixW = this.getWidth();
        int fixH = this.getHeight();
        /**
         * 画最外层的大圆环
         */
        int centre = min / 2; //获取圆心的x坐标

        // Half the stroke is subtracted so the ring's outer edge meets the square. Example: a
        // 200×300 view gives centre 100, and with roundWidth 6 the radius is 97.
        int radius = (int) (centre - roundWidth / 2); //圆环的半径

        paint.setColor(Color.WHITE); //设置圆环的颜色
        paint.setStyle(Paint.Style.STROKE); //设置空心
        paint.setStrokeWidth(roundWidth); //设置圆环的宽度

        paint.setAntiAlias(true); // 消除锯齿
        canvas.drawCircle(centre, centre, radius, paint); //画出圆环
        paint.setColor(roundColorBg); //设置圆环的颜色
        paint.setStyle(Paint.Style.FILL); //实心
        // Video mode draws a filled dot when idle and two vertical bars while recording; photo
        // mode draws a thick white ring and a white disc.
        if (!isClickPhoto) {
            if (!isRecording) {
                paint.setColor(getResources().getColor(R.color.color_5d7ef8));
                paint.setStyle(Paint.Style.FILL); //实心
                canvas.drawCircle(centre, centre, radius * 8 / 20, paint);
            } else {
                paint.setColor(getResources().getColor(R.color.color_5d7ef8));
                canvas.drawRect(centre - (size_5 * 1.7f) + 5, centre - radius * 7 / 20 + size_5, centre - size_5 + 5, centre + radius * 7 / 20 - size_5, paint);
                canvas.drawRect(centre + size_5 - 5, centre - radius * 7 / 20 + size_5, (size_5 * 1.7f) + centre - 5, centre + radius * 7 / 20 - size_5, paint);
            }
        } else {
            // A stroke of 2×roundWidth centred on centre−roundWidth spans from centre−2×roundWidth
            // out to centre, so it covers the outer ring drawn above.
            int outRadius = (int) (centre - roundWidth);
            paint.setColor(Color.WHITE); //设置圆环的颜色
            paint.setStyle(Paint.Style.STROKE); //设置空心
            paint.setStrokeWidth(roundWidth * 2); //设置圆环的宽度
            paint.setAntiAlias(true); // 消除锯齿
            canvas.drawCircle(centre, centre, outRadius, paint); //画出圆环
            paint.setStyle(Paint.Style.FILL); //实心
            // The paint is still white from the ring, so the disc is white at 80% of outRadius.
            canvas.drawCircle(centre, centre, outRadius * 8 / 10, paint);
        }

        /**
         * 画进度百分比
         */
        int progress = getProgress();
        paint.setStrokeWidth(roundWidth);
        // This check runs every frame, so passMinProgrss fires on each redraw, not only when the
        // threshold is crossed.
        if (progress < minProgress) {
            isPassMinProgrss(false);
            paint.setColor(getResources().getColor(R.color.color_eaefff)); //设置进度的颜色
        } else {
            isPassMinProgrss(true);
            paint.setColor(getResources().getColor(R.color.color_5d7ef8)); //设置进度的颜色
        }

        RectF oval = new RectF(centre - radius, centre - radius, centre
                + radius, centre + radius); //用于定义的圆弧的形状和大小的界限
        // Sweep is 360·progress/maxProgress in integer math, starting at 270° (the top) and going
        // clockwise. Example: 7500 of 15000 gives 180°, half the ring.
        switch (styleProgress) {
            case STROKE: {
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawArc(oval, 270, 360 * progress / maxProgress, false, paint); //根据进度画圆弧
                break;
            }
            case FILL: {
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // Nothing is drawn at zero progress in this style.
                if (progress != 0) {
                    canvas.drawArc(oval, 270, 360 * progress / maxProgress, true, paint); //根据进度画圆弧
                }
                break;
            }

        }

        paint.setColor(roundColor); //设置分段点的颜色
        paint.setStrokeWidth(3);
        //画分段点
        if (mReordClipVideoList != null) {
            int childCount = 0;
            for (int i = 0; i < mReordClipVideoList.size() - 1; i++) {
                childCount += mReordClipVideoList.get(i).timeInterval;
                int dgree = getAngle(childCount);
                canvas.drawLine((float) (centre + ((centre - roundWidth) * Math.cos(dgree * 0.017453292519943295))), (float) (centre + ((centre - roundWidth) * Math.sin(dgree * 0.017453292519943295))), (float) (centre + (centre * Math.cos(dgree * 0.017453292519943295))), (float) (centre + (centre * Math.sin(dgree * 0.017453292519943295))), paint);
            }
        }

    }

    /**
     * Turns a cumulative time in ms into a canvas angle, shifted by −90 so that 0 ms points to the
     * top. Example: 5000 of 15000 gives 120 − 90 = 30°.
     */
    private int getAngle(int time) {
        return (time * 360 / maxProgress) - 90;
    }

    /**
     * 设置进度监听
     *
     * @param lengthChangedListener
     */
    public void setRecordLengthListener(RecordLengthListener lengthChangedListener) {
        this.lengthChangedListener = lengthChangedListener;
    }


    /**
     * 设置最大进度
     */
    public synchronized void setMaxProgress(int maxProgress) {
        if (maxProgress < 0) {
            throw new IllegalArgumentException("maxProgress not less than 0");
        }
        this.maxProgress = maxProgress;
    }

    /**
     * 设置最小进度
     */
    public synchronized void setMinProgress(int minProgress) {
        if (minProgress < 0) {
            throw new IllegalArgumentException("maxProgress not less than 0");
        }
        this.minProgress = minProgress;
    }

    /**
     * 获取当前进度
     */
    public synchronized int getProgress() {
        // Sums every clip, including the one being recorded, on each call; an empty list gives 0.
        // It takes the same lock that Runn holds while it updates.
        int childCount = 0;
        for (int i = 0; i < mReordClipVideoList.size(); i++) {
            childCount += mReordClipVideoList.get(i).timeInterval;
        }
        return childCount;
    }

    /**
     * Sum of every clip except the last; updataProgress uses it to clamp the last clip so the
     * total never exceeds maxProgress.
     */
    private synchronized int getBeforeProgress() {
        int childCount = 0;
        for (int i = 0; i < mReordClipVideoList.size() - 1; i++) {
            childCount += mReordClipVideoList.get(i).timeInterval;
        }
        return childCount;
    }

    /**
     * Background loop that, while isRecording holds, updates the last clip under the view's lock
     * about every 10 ms and requests a redraw with postInvalidate from off the UI thread. When the
     * total reaches maxProgress it clears isRecording itself and posts passMaxProgress and
     * onLongTouchEnd to mHandler, so the listeners run on the handler's thread.
     */
    public class Runn implements Runnable {
        @Override
        public void run() {
            while (isRecording) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    // An interrupt is only logged and the loop goes on; only isRecording ends it.
                    e.printStackTrace();
                }
                synchronized (RecordButtonView1.this) {
                    updataProgress();
                    postInvalidate();
                    if (getProgress() >= maxProgress) {
                        isRecording = false;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (lengthChangedListener != null) {
                                    lengthChangedListener.passMaxProgress();
                                }
                                if (linstener != null) {
                                    linstener.onLongTouchEnd();
                                }
                            }
                        });
                        break;
                    }
                }
            }
        }
    }

    private void startRecording(String videoPath) {
        // At full length no clip is added and no thread is started; the listener gets
        // passMaxProgress again.
        if (getProgress() >= maxProgress) {
            if (lengthChangedListener != null) {
                lengthChangedListener.passMaxProgress();
            }
            return;
        }
        isRecording = true;
        // The start time is set before the thread starts, so its first update measures from it.
        mRCVStartTime = System.currentTimeMillis();
        new Thread(new Runn()).start();

        RecordClipVideoBean mRecordClipVideoBean = new RecordClipVideoBean();
        // state 0 marks a clip in progress; stopRecording sets it to 1.
        mRecordClipVideoBean.state = 0;
        mRecordClipVideoBean.timeInterval = 0;
        mRecordClipVideoBean.videoPath = videoPath;
        synchronized (this) {
            mReordClipVideoList.add(mRecordClipVideoBean);
        }
    }

    /**
     * Called from Runn with the view's lock held. Example: earlier clips total 12000 and
     * maxProgress is 15000, so a last clip measured at 3500 brings the sum to 15500 and is cut to
     * 15000 − 12000 = 3000.
     */
    private void updataProgress() {
        if (!mReordClipVideoList.isEmpty()) {
            mReordClipVideoList.getLast().timeInterval = (System.currentTimeMillis() - mRCVStartTime);
            if (getProgress() > maxProgress) {
                mReordClipVideoList.getLast().timeInterval = maxProgress - getBeforeProgress();
            }
        }
    }

    private void stopRecording() {
        // Only clears the flag; Runn sees it on its next pass and exits, so the last clip keeps
        // the length from its final update.
        isRecording = false;
        if (!mReordClipVideoList.isEmpty()) {
            mReordClipVideoList.getLast().state = 1;
        }
    }

    /**
     * Removes the newest clip, passes its videoPath to CleanUtil.cleanTemp, calls
     * RecordFileUtil.deleteLastFile, redraws and reports the minimum check again. Once the list is
     * empty it returns false and restores the configured countdown, which a finished countdown had
     * set to 0.
     */
    public synchronized boolean deleteLast() {
        if (!mReordClipVideoList.isEmpty()) {
            RecordClipVideoBean remove = mReordClipVideoList.removeLast();
            CleanUtil.cleanTemp(new File(remove.videoPath));
            postInvalidate();
            remindPassMinProgrss();
            RecordFileUtil.deleteLastFile();
        }
        if (mReordClipVideoList.isEmpty()) {
            setCountDownTime(countdownTympTime);
            return false;
        }
        return true;
    }

    /**
     * Empties the list, redraws and reports the minimum check against a total of 0.
     */
    public synchronized void deleteAll() {
        mReordClipVideoList.clear();
        postInvalidate();
        remindPassMinProgrss();
    }

    /**
     * Drops pending handler tasks and clears the clips, with no redraw and no listener call.
     */
    public synchronized void release() {
        mHandler.removeCallbacksAndMessages(null);
        if (null != mReordClipVideoList) {
            mReordClipVideoList.clear();
        }
    }

    //正在录制时停止当前片段，否则开始录制新片段
    public boolean recordClick(String path) {
        // Returns false after stopping, and true after calling startRecording, which may return
        // early at full length.
        if (isRecording) {
            stopRecording();
            return false;
        } else {
            startRecording(path);
            return true;
        }
    }

    /**
     * 回调接口
     */
    public interface RecordStateLinstener {
        void onClick();

        void onLongTouchStart();

        void onLongTouchEnd();

        /**
         * Gets the seconds left in a countdown; 0 is sent just before the delayed tap is replayed.
         */
        void onCutDownNum(int num);
    }

    public void setRecordStateLinstener(RecordStateLinstener linstener) {
        this.linstener = linstener;
    }

    /**
     * Sets both the live and the saved countdown seconds; 0 makes taps act at once.
     */
    public void setCountDownTime(int downTime) {
        this.countDownTime = downTime;
        this.countdownTympTime = downTime;
    }

    public interface RecordLengthListener {
        void passMaxProgress();

        void passMinProgrss(boolean isPass);
    }

    /**
     * Forwards a flag that is already computed; onDraw calls this on every frame.
     */
    private void isPassMinProgrss(boolean isPass) {
        if (lengthChangedListener != null) {
            lengthChangedListener.passMinProgrss(isPass);
        }
    }

    /**
     * 提醒达到最小录制时间
     */
    private void remindPassMinProgrss() {
        // Computes the flag from the current total, for changes made outside onDraw.
        if (lengthChangedListener != null) {
            lengthChangedListener.passMinProgrss(getProgress() >= minProgress);
        }
    }

    @Override
    public void onClick(View v) {
        // In photo mode every tap goes straight to onClick, with no debounce.
        if (isClickPhoto) {
            if (linstener != null) {
                linstener.onClick();
            }
            return;
        }
        // In long-record mode taps are ignored; onLongClick and onTouch drive recording instead.
        if (isLongRecord) {
            return;
        }
        //防止手指离开屏幕后过快点击导致过多录制片段
        int diff = (int) (System.currentTimeMillis() - clickTime);
        diff = Math.abs(diff);
        if (diff < minRecordTime) {//两次点击间隔过短的话，延时处理事件（有可能是误触或手抖）
            final int delay = minRecordTime - diff;
            if (!isClickStart) {
                return;
            }
            isClickStart = false;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    clickVideo();
                }
            }, delay);
        } else {
            isClickStart = true;
            // Only taps handled at once update clickTime, so the window stays tied to the last
            // accepted tap.
            clickTime = System.currentTimeMillis();
            clickVideo();
        }
    }

    private void clickVideo() {
        // Acts when recording, when nothing has been recorded yet, or when isImperfect is false;
        // otherwise the tap is dropped. With no clips and a countdown set, the countdown runs
        // first; in every other case that acts, onClick is called.
        if (isRecording || getProgress() <= 0 || !isImperfect) {
            if (countDownTime != 0 && getProgress() <= 0) {
                cutDownNum((countDownTime + 2) * 1000);
            } else {
                if (linstener != null) {
                    linstener.onClick();
                }
            }
        }
    }

    private void cutDownNum(final int duration) {
        // Ticks every second; adding 200 ms before dividing rounds the time left to whole seconds.
        // Example: countDownTime 3 gives 5000 ms, and ticks near 4999, 3999, 2999 and 1999 ms give
        // 5, 4, 3, 2, reported as 3, 2, 1, 0. At 0, countDownTime is zeroed so the replayed
        // clickVideo goes to onClick and does not start another countdown.
        mCountDownTimer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long l) {
                countDownTime = (int) (l + 200) / 1000;
                if (null != linstener) {
                    linstener.onCutDownNum(countDownTime - 2);
                }
                if (countDownTime - 2 == 0) {
                    countDownTime = 0;
                    clickVideo();
                }
            }

            @Override
            public void onFinish() {
            }
        }.start();

    }

    @Override
    public boolean onLongClick(View v) {
        // A long press counts only before any clip exists or when isImperfect is false, and only
        // in long-record video mode; isLongClickStart blocks a second start. Returning true
        // consumes the press so no click follows it.
        if (getProgress() <= 0 || !isImperfect) {
            if (isLongRecord && !isClickPhoto && !isLongClickStart) {
                longClickTime = System.currentTimeMillis();
                isLongClickStart = true;
                onLongTouchStart();
            }
        }
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A press released before minRecordTime is kept open until it has lasted that long.
        // Example: a release at 300 ms posts the end 200 ms later. Returning false leaves the
        // event to the click and long-click handling.
        if (event.getAction() == MotionEvent.ACTION_UP && isLongRecord && !isClickPhoto) {
            if (isLongClickStart) {
                long time = System.currentTimeMillis() - longClickTime;
                if (time > minRecordTime) {
                    onLongTouchEnd();
                } else {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onLongTouchEnd();
                        }
                    }, (int) (minRecordTime - time));
                }
            }

        }
        return false;
    }

    private void onLongTouchStart() {
        if (linstener != null) {
            linstener.onLongTouchStart();
        }
    }

    private void onLongTouchEnd() {
        // The flag is always cleared, but the listener hears the end only while a clip is running,
        // so a Runn that already stopped at full length is not reported again here.
        isLongClickStart = false;
        if (linstener != null) {
            if (isRecording) {
                linstener.onLongTouchEnd();
            }
        }
    }

}
