/*
 * Wraps a map icon bitmap together with where it came from: a ready Bitmap, a resource id, or a
 * path read as an absolute file, an asset or an app-private file. Each constructor sets the type
 * and source fields first. The context-based constructors then load the bitmap once through
 * loadBitmap, which switches on the type. Tint components are kept only from the four-argument
 * constructor, and the other constructors store -1.
 */
package com.fenrano.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap包装类
 */
public final class BitmapDescriptor {
    /**
     * 枚举类型
     */
    public static enum BitmapSourceType {
        // Bitmap
        BITMAP,
        // 绝对路径
        PATH_ABSOLUTE,
        // Asset路径
        PATH_ASSET,
        // 文件路径
        PATH_FILEINPUT,
        // 资源id
        RESOURCE_ID
    }

    /**
     * Bitmap
     */
    public final Bitmap mBitmap;
    /**
     * 类型
     */
    public final BitmapSourceType mType;
    /**
     * 字符串路径
     */
    public final String mPathString;
    /**
     * 资源ID
     */
    public final int mResourceId;
    //着色颜色
    public final float mTintR;
    public final float mTintG;
    public final float mTintB;

    /**
     * @param bitmap 构建BitmapDescriptor
     */
    public BitmapDescriptor(Bitmap bitmap) {
        this(bitmap, -1, -1, -1);
    }

    /**
     * @param bitmap
     * @param r
     * @param g
     * @param b
     */
    public BitmapDescriptor(Bitmap bitmap, float r, float g, float b) {
        mType = BitmapSourceType.BITMAP;
        mTintR = r;
        mTintG = g;
        mTintB = b;
        mPathString = null;
        mResourceId = 0;
        mBitmap = bitmap;
    }

    /**
     * @param context
     * @param string
     * @param bitmapDescriptorType
     */
    public BitmapDescriptor(Context context, String string, BitmapSourceType bitmapDescriptorType) {
        mType = bitmapDescriptorType;
        mTintR = mTintG = mTintB = -1f;
        mResourceId = 0;
        mPathString = string;
        // loadBitmap reads mType, mPathString and mResourceId, so they must be assigned before
        // this call. A failed load leaves mBitmap null rather than throwing.
        mBitmap = loadBitmap(context);
    }

    /**
     * @param context
     * @param resourceId
     */
    public BitmapDescriptor(Context context, int resourceId) {
        mType = BitmapSourceType.RESOURCE_ID;
        mTintR = mTintG = mTintB = -1f;
        mPathString = null;
        mResourceId = resourceId;
        mBitmap = loadBitmap(context);
    }

    /**
     * @return Bitmap
     */
    public Bitmap getBitmap() {
        return mBitmap;
    }

    /**
     * @param context
     * @return
     */
    private Bitmap loadBitmap(Context context) {
        InputStream inputStream = null;
        try {
            // A null type makes this switch throw NullPointerException, which the IOException
            // handler below does not catch.
            switch (mType) {
                case BITMAP:
                    return mBitmap;
                case RESOURCE_ID:
                    // A BitmapDrawable supplies its bitmap directly; any other drawable type is
                    // drawn into a new bitmap of its intrinsic size.
                    Drawable drawable = context.getResources().getDrawable(mResourceId);
                    if (drawable instanceof BitmapDrawable) {
                        return ((BitmapDrawable) drawable).getBitmap();
                    }
                    int width = drawable.getIntrinsicWidth();
                    int height = drawable.getIntrinsicHeight();
                    // Drawables without a fixed size report -1 here (a ColorDrawable, for
                    // example), so no bitmap can be sized and null is returned.
                    if (width <= 0 || height <= 0) {
                        return null;
                    }
                    // A 48×48 vector icon, for example, becomes a 48×48 ARGB_8888 bitmap.
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    // Without bounds the drawable would draw into an empty rectangle and the
                    // bitmap would stay transparent.
                    drawable.setBounds(0, 0, width, height);
                    drawable.draw(canvas);
                    return bitmap;
                case PATH_ABSOLUTE:
                    // decodeFile returns null on a missing or undecodable file instead of
                    // throwing.
                    return BitmapFactory.decodeFile(mPathString);
                case PATH_ASSET:
                    // A missing asset throws IOException, which is caught and leads to the final
                    // return null.
                    inputStream = context.getAssets().open(mPathString);
                    return BitmapFactory.decodeStream(inputStream);
                case PATH_FILEINPUT:
                    inputStream = context.openFileInput(mPathString);
                    return BitmapFactory.decodeStream(inputStream);
            }
        } catch (IOException e) {
        } finally {
            // Runs only after the return expression in the asset and file cases has already
            // decoded the stream, so closing here does not cut the read short.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }
}
