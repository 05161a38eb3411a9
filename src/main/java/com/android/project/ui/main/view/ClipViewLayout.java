/*
 * Loads a picture file into a child ImageView drawn through matrix, and lets the user drag and
 * pinch it under a centred square frame, clipRect, before clip() renders the framed part.
 * setImageSrc decodes, shrinks and rotates the bitmap; onSizeChanged builds clipRect and the
 * dimming path; initMatrix sets minScale and centres the picture, and runs again whenever the size
 * or the picture changes. onTouchEvent feeds a ScaleGestureDetector and pans by the finger centre,
 * and every pan or zoom ends in fitClipRect. dispatchDraw paints the shade and border over the
 * child.
 */
package com.android.project.ui.main.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.IOException;

/**
 * Square picture cropper: the picture can be moved and pinch-zoomed under a square frame, and
 * always covers the frame; clip() gives the part inside it. The area outside the frame is dimmed.
 */
public class ClipViewLayout extends RelativeLayout {

    /** Largest side of the loaded picture, to keep the bitmap small. */
    public static final int MAX_SIZE = 2048;
    /**
     * Zoom is capped at this many times minScale: with minScale 0.5 the scale stays between 0.5
     * and 2.
     */
    public static final float MAX_SCALE_TIMES = 4f;

    public ImageView imageView;
    public Bitmap bitmap;
    /**
     * Maps bitmap pixels to view coordinates and is shared by the ImageView, fitClipRect and
     * clip(); it only ever gets scale and translation, so MSCALE_X reads as the zoom.
     */
    public final Matrix matrix = new Matrix();
    /**
     * The square frame in view coordinates, set in initClipRect.
     */
    public final RectF clipRect = new RectF();
    /**
     * The scale at which the picture just covers the frame, recomputed by initMatrix.
     */
    public float minScale = 1f;

    private final Paint shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path shadePath = new Path();
    private final float horizontalPadding;
    private final ScaleGestureDetector scaleDetector;
    /**
     * Finger centre and finger count from the previous touch event, used to turn moves into
     * translations.
     */
    private float lastX, lastY;
    private int lastPointerCount;

    public ClipViewLayout(Context context) {
        this(context, null);
    }

    public ClipViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        // A 30dp margin on each side of the frame, converted to pixels once.
        horizontalPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
        // Translucent black for the area outside the frame.
        shadePaint.setColor(Color.parseColor("#99000000"));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));

        imageView = new ImageView(context);
        // MATRIX scale type makes the ImageView draw exactly through setImageMatrix, keeping it in
        // step with matrix.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (bitmap == null) {
                    return false;
                }
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // Clamps the new scale, then turns the clamp back into a factor: at scale 2 with
                // minScale 0.5 and a pinch factor of 1.5, target is min(2, 3) = 2, so factor
                // becomes 1 and the pinch has no effect.
                float target = Math.max(minScale, Math.min(minScale * MAX_SCALE_TIMES, scale * factor));
                factor = target / scale;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                // Zooming about a focus point off the centre can pull an edge inside the frame;
                // fitClipRect shifts it back before the matrix is shown.
                fitClipRect();
                imageView.setImageMatrix(matrix);
                return true;
            }
        });
    }

    /**
     * The rotation (0, 90, 180 or 270 degrees) the picture's EXIF data asks for.
     */
    public static int getExifOrientation(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            // A missing tag counts as normal; flipped or transposed orientations fall to the
            // default and give 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            // An unreadable file gives 0 rather than failing; the decode in setImageSrc decides
            // whether the picture is usable.
            return 0;
        }
    }

    /**
     * Loads the picture at path, upright and scaled down to at most MAX_SIZE, to crop.
     */
    public void setImageSrc(final String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds only the size is read and no pixels are decoded.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample until both sides fit: a 5000 by 3000 picture takes 4, giving 1250 by
        // 750. If the size read fails, the sizes are -1 and the loop ends at once.
        while (options.outWidth / sample > MAX_SIZE || options.outHeight / sample > MAX_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        // An undecodable file leaves the previous picture and matrix untouched.
        if (decoded == null) {
            return;
        }
        int degree = getExifOrientation(path);
        if (degree != 0) {
            Matrix rotate = new Matrix();
            rotate.postRotate(degree);
            // filter true smooths the rotated pixels; at 90 or 270 the width and height swap, and
            // initMatrix reads the rotated size.
            decoded = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), rotate, true);
        }
        bitmap = decoded;
        imageView.setImageBitmap(bitmap);
        // Before the first layout the view has no size, so initMatrix waits for a posted run;
        // onSizeChanged also calls it once the size is known.
        if (getWidth() > 0 && getHeight() > 0) {
            initMatrix();
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    initMatrix();
                }
            });
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Every resize rebuilds the frame and, through initMatrix, drops the user's pan and zoom.
        initClipRect(w, h);
        if (bitmap != null) {
            initMatrix();
        }
    }

    private void initClipRect(int w, int h) {
        // The side is the smaller inner size: in a 1080 by 1500 view with 90px padding, side is
        // min(900, 1320) = 900, left 90 and top 300.
        float side = Math.min(w - 2 * horizontalPadding, h - 2 * horizontalPadding);
        if (side <= 0) {
            // Views too small for the padding fall back to the full shorter side.
            side = Math.min(w, h);
        }
        float left = (w - side) / 2f;
        float top = (h - side) / 2f;
        clipRect.set(left, top, left + side, top + side);
        shadePath.reset();
        // EVEN_ODD leaves the area covered by both rectangles unfilled, so the shade paints only
        // outside the frame.
        shadePath.setFillType(Path.FillType.EVEN_ODD);
        shadePath.addRect(0, 0, w, h, Path.Direction.CW);
        shadePath.addRect(clipRect, Path.Direction.CW);
    }

    /**
     * Scales the picture to just cover the frame and centres it there.
     */
    private void initMatrix() {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        // Covers initMatrix running before onSizeChanged has set the frame.
        if (clipRect.isEmpty()) {
            initClipRect(getWidth(), getHeight());
        }
        // The larger ratio makes the picture cover both axes: a 1000 by 500 bitmap under a 900
        // frame gets max(0.9, 1.8) = 1.8, so the short side fills the frame and the long side
        // overhangs.
        minScale = Math.max(clipRect.width() / bitmap.getWidth(), clipRect.height() / bitmap.getHeight());
        matrix.reset();
        matrix.postScale(minScale, minScale);
        // Centres the scaled picture on the frame's centre.
        matrix.postTranslate(clipRect.centerX() - bitmap.getWidth() * minScale / 2f,
                clipRect.centerY() - bitmap.getHeight() * minScale / 2f);
        imageView.setImageMatrix(matrix);
        invalidate();
    }

    private float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // Valid as the zoom only because matrix holds no rotation or skew.
        return values[Matrix.MSCALE_X];
    }

    /**
     * Moves the picture back so that it covers the frame.
     */
    private void fitClipRect() {
        // Maps the bitmap's bounds into view coordinates to see where its edges sit.
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(rect);
        float dx = 0, dy = 0;
        // Each axis moves by the least amount that brings the nearer edge back to the frame; one
        // check per axis is enough while the picture is at least as large as the frame, which the
        // clamp to minScale keeps.
        if (rect.left > clipRect.left) {
            dx = clipRect.left - rect.left;
        } else if (rect.right < clipRect.right) {
            dx = clipRect.right - rect.right;
        }
        if (rect.top > clipRect.top) {
            dy = clipRect.top - rect.top;
        } else if (rect.bottom < clipRect.bottom) {
            dy = clipRect.bottom - rect.bottom;
        }
        matrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        // The scale detector sees each event first; the same events still drive the drag, so a
        // pinch both zooms and pans with the finger centre.
        scaleDetector.onTouchEvent(event);
        int pointerCount = event.getPointerCount();
        float x = 0, y = 0;
        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        // Panning follows the mean position of all fingers on screen.
        x /= pointerCount;
        y /= pointerCount;
        // A change in finger count restarts the drag from the new centre.
        if (pointerCount != lastPointerCount) {
            lastX = x;
            lastY = y;
            lastPointerCount = pointerCount;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Moves by the centre's change since the previous event, then pulls the picture
                // back over the frame.
                matrix.postTranslate(x - lastX, y - lastY);
                fitClipRect();
                imageView.setImageMatrix(matrix);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Zeroing the count makes the next touch reset lastX and lastY instead of jumping
                // from the old spot.
                lastPointerCount = 0;
                break;
            default:
                break;
        }
        // Returning true keeps the later events of the gesture coming to this view.
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children so the shade and border sit on top of the picture.
        super.dispatchDraw(canvas);
        if (!clipRect.isEmpty()) {
            canvas.drawPath(shadePath, shadePaint);
            canvas.drawRect(clipRect, borderPaint);
        }
    }

    /**
     * The part of the picture inside the frame, at the picture's own resolution (at most
     * MAX_SIZE a side); null before a picture is loaded.
     */
    public Bitmap clip() {
        if (bitmap == null || clipRect.isEmpty()) {
            return null;
        }
        float scale = getScale();
        // The output side is the frame measured in bitmap pixels, capped at MAX_SIZE and at least
        // 1: a 900px frame at scale 1.8 gives 500.
        int size = Math.max(1, Math.min(MAX_SIZE, Math.round(clipRect.width() / scale)));
        float outScale = size / clipRect.width();
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // Scales view coordinates to the output and moves the frame's corner to the origin, so
        // drawing the bitmap through matrix puts exactly the framed part on the canvas.
        canvas.scale(outScale, outScale);
        canvas.translate(-clipRect.left, -clipRect.top);
        canvas.drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }
}
