/*
 * Renders accident bubbles for the map as bitmaps by building an Android view tree and rasterizing
 * it with BitmapUtil.convertViewToBitmap. loadBitmap takes the bubble's overlay rect for the
 * requested type and handles it only when its options are an AccidentBubbleBitmap.
 * createAccidentBitmapWithImage lays out two bold text lines beside a rounded thumbnail fetched
 * from the image URL, on a nine-patch background cached under KEY plus the file name. When there
 * is no URL or the fetch yields null, it falls back to createAccidentBitmap, which fills an
 * inflated text-only layout instead. Both paths return null unless there are at least two texts.
 */
package com.fenrano.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.didi.hawaii.utils.AsyncNetUtils;
import com.didi.hawaii.utils.BitmapUtil;
import com.didi.hawaii.utils.DisplayUtils;
import com.didi.map.base.bubble.BaseBubbleBitmapLoader;
import com.didi.map.base.bubble.BaseBubbleBitmapOpt;
import com.didi.map.base.bubble.Bubble;
import com.didi.map.hawiinavsdk.R;

public class AccidentBubbleBitmapLoader extends BaseBubbleBitmapLoader {

    public static final String KEY = "AccidentBitmap";
    public float strokeWidth = 2;
    public Paint paint = new Paint();

    public int padding = 0;

    public static final int TEXT_SIZE = 14;//文字大小

    public static final int mTextColor = 0xff000000;//文字颜色

    public AccidentBubbleBitmapLoader(@NonNull Context context) {
        super(context);
        // The default of 2 is replaced by 1.5 dp in pixels, and paint is the white stroke that
        // outlines the thumbnail in the image view's onDraw.
        strokeWidth = DisplayUtils.dip2px(context, 1.5f);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        this.padding = DisplayUtils.dip2px(context, 20);
    }


    /**
     * Builds a centered, single-line TextView whose size is in dip and whose bold look comes from
     * fake-bold on its own paint, not from a bold typeface.
     */
    private TextView createTextView(String text, int fontSize, int textColor) {
        TextView title = new TextView(context);
        title.setText(text);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        title.setTextColor(textColor);
        title.setGravity(Gravity.CENTER);
        title.setSingleLine();
        title.setHorizontallyScrolling(false);

        TextPaint tp = title.getPaint();
        tp.setFakeBoldText(true);
        return title;
    }

    //加载9.png 带缓存
    public Drawable loadNinePatch(Context ctx, String name) {
        // Cache first: a drawable stored under KEY plus name is returned as is, so the asset is
        // decoded and turned into a nine-patch only once per name.
        Drawable drawable = null;
        try {
            drawable = getCacheDrawable(KEY + name);
            if(drawable!= null){
                return drawable;
            }
            Bitmap bitmap = BitmapUtil.getBitmapFromAsset(ctx, name);
            if (bitmap != null) {
                // Marking the bitmap as 480 dpi and then targeting the screen density makes the
                // nine-patch scale with the device, so on a 240 dpi screen it is drawn at half its
                // pixel size.
                bitmap.setDensity(480);
                NinePatchDrawable ninePatchDrawable = BitmapUtil.getNinePathDrawableFromBitmap(ctx, bitmap);
                ninePatchDrawable.setTargetDensity(ctx.getResources().getDisplayMetrics().densityDpi);
                putCacheDrawable(KEY+name, ninePatchDrawable);
                return ninePatchDrawable;
            }
        } catch (Exception e) {
            // A missing asset or any exception gives null, because drawable is still null on every
            // path that reaches the final return.
            e.printStackTrace();
        }

        return drawable;
    }

    @Override
    public Bitmap loadBitmap(Bubble bubble, int type) {
        // Returns null when the bubble has no rect for this type or its options are of another
        // class; no callback is passed on for the image fetch.
        Bubble.OverlayRect rect = bubble.getOverlayRectCompatibleV2(type);
        if (null == rect) {
            return null;
        }

        BaseBubbleBitmapOpt opt = rect.resourcePaths;
        if (!(opt instanceof AccidentBubbleBitmap)) {
            return null;
        }
        return createAccidentBitmapWithImage((AccidentBubbleBitmap) opt, type, null);
    }

    /**
     * 生成事故图片
     */
    public Bitmap createAccidentBitmap(AccidentBubbleBitmap accidentBitmap, int bitmapKey) {
        View contentView;
        // Only texts[0] and texts[1] are used; any further entries are ignored.
        String[] texts = accidentBitmap.getTexts();
        if (texts == null || texts.length < 2) {
            return null;
        }

        LayoutInflater tryInflater = LayoutInflater.from(context);
        contentView = tryInflater.inflate(R.layout.noting_accident_layout, null);
        if (contentView == null) {
            return null;
        }

        Drawable drawable;
        // Unlike the image path, this background is loaded directly each time and does not go
        // through the loadNinePatch cache.
        drawable = BitmapUtil.getNinePatchDrawable(context, accidentBitmap.getFileName());
        contentView.setBackgroundDrawable(drawable);

        String text1 = texts[0];
        String text2 = texts[1];
        TextView txtRead = contentView.findViewById(R.id.accident_txt);
        TextView txtSource = contentView.findViewById(R.id.lane_txt);

        // text1 goes into accident_txt and text2 into lane_txt, both fake-bold, 14 dip and black.
        TextPaint tp = txtRead.getPaint();
        tp.setFakeBoldText(true);

        txtRead.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TEXT_SIZE);
        txtRead.setTextColor(mTextColor);
        txtRead.setText(text1);

        tp = txtSource.getPaint();
        tp.setFakeBoldText(true);

        txtSource.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TEXT_SIZE);
        txtSource.setTextColor(mTextColor);
        txtSource.setText(text2);

        return BitmapUtil.convertViewToBitmap(contentView);

    }




    /**
     * 生成事故图片
     */
    public Bitmap createAccidentBitmapWithImage(AccidentBubbleBitmap accidentBitmap, int bitmapKey, AsyncNetUtils.Callback callback) {
        String[] texts = accidentBitmap.getTexts();
        if (texts == null || texts.length < 2) {
            return null;
        }

        LinearLayout viewContainer = new LinearLayout(context);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        );
        viewContainer.setOrientation(LinearLayout.HORIZONTAL);
        viewContainer.setLayoutParams(containerParams);

        // The values are in left, top, right, bottom order, as passed to setMargins below.
        final int[] margins = new int[] {
            DisplayUtils.dip2px(context, 5),
            DisplayUtils.dip2px(context, 4.5f),
            DisplayUtils.dip2px(context, 9),
            DisplayUtils.dip2px(context, 7)};
        LinearLayout textContainer = new LinearLayout(context);
        textContainer.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        );

        textParams.setMargins(margins[0], margins[1], margins[2], margins[3]);
        viewContainer.addView(textContainer, textParams);

        String text1 = texts[0];
        String text2 = texts[1];

        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // text1 is added before text2, so it sits above it in the vertical container.
        textContainer.addView(createTextView(text1, TEXT_SIZE, mTextColor), textViewParams);
        textContainer.addView(createTextView(text2, TEXT_SIZE, mTextColor), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        ));

        // Only a non-empty image URL leads to the thumbnail layout; otherwise the text-only layout
        // is built.
        if(!TextUtils.isEmpty(accidentBitmap.getImgUrl())) {
            Bitmap bitmap = BitmapUtil.loadBitmapFromUrl(accidentBitmap.getImgUrl(), callback);
            // A fetch that returns null drops the container built so far and renders the text-only
            // layout instead.
            if(bitmap == null) {
                return createAccidentBitmap(accidentBitmap, bitmapKey);
            }
            // Clips the image to a 5 dp rounded rectangle. The path is built once on the first
            // draw from the measured size and kept, so a later size change keeps the old shape.
            AppCompatImageView imageView = new AppCompatImageView(context) {
                Path path= null;
                float radius = DisplayUtils.dip2px(getContext(), 5);
                @Override
                public void onDraw(Canvas canvas) {
                    if(path == null) {
                        path = new Path();
                        // Below Lollipop the path is a plain rectangle, so the corners are not
                        // rounded there.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            path.addRoundRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), radius, radius, Path.Direction.CW);
                        } else {
                            path.addRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), Path.Direction.CW);
                        }
                    }
                    // Clipping comes before super.onDraw so the picture is cut to the shape, and
                    // the stroke is drawn afterwards so the outline lies on top of it.
                    canvas.clipPath(path);
                    super.onDraw(canvas);
                    if(canvas != null) {
                        canvas.drawPath(path, paint);
                    }
                }
            };
            // The bitmap is center-cropped into a fixed 33 dp square.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageBitmap(bitmap);
            LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(
                DisplayUtils.dip2px(context, 33), DisplayUtils.dip2px(context, 33));
            final int[] imageMargins = new int[] {
                    DisplayUtils.dip2px(context, 7),
                    DisplayUtils.dip2px(context, 6.5f),
                    0,
                    DisplayUtils.dip2px(context, 6)};
            imageViewParams.setMargins(imageMargins[0], imageMargins[1], imageMargins[2], imageMargins[3]);
            // Index 0 puts the thumbnail to the left of the text column.
            viewContainer.addView(imageView, 0, imageViewParams);

            // The cached nine-patch from loadNinePatch backs the whole row, image included.
            Drawable drawable = loadNinePatch(context, accidentBitmap.getFileName());
            viewContainer.setBackgroundDrawable(drawable);

            return BitmapUtil.convertViewToBitmap(viewContainer);
        }else{
            return createAccidentBitmap(accidentBitmap, bitmapKey);

        }


    }
}
