/*
 * Supplies PictureSelector with one shared Glide-backed loader. Each load, pause or resume call
 * first asks ActivityCompatHelper whether the context can still take requests, then hands the URL
 * to Glide with the size and crop its screen needs. Album covers are decoded as bitmaps, reduced
 * and rounded, while grid cells are square-cropped.
 */
package com.android.project.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

/**
 * PictureSelector's image loader, backed by Glide. Loads for a finishing or destroyed activity
 * are skipped.
 */
public class GlideEngine implements ImageEngine {

    /**
     * These are pixel sizes passed to Glide's override. Only ALBUM_COVER_ROUND_DP is in dp, and it
     * is converted for each context.
     */
    public static final int ALBUM_COVER_SIZE = 180;
    public static final int GRID_SIZE = 200;
    public static final int ALBUM_COVER_ROUND_DP = 8;

    public static GlideEngine instance;

    /**
     * Double-checked lazy creation, so every caller shares the one instance.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // sizeMultiplier 0.5 halves the 180 px override, so covers decode at about 90 x 90 px.
        // CenterCrop runs before RoundedCorners so the corners are cut on the cropped square
        // rather than cropped away.
        Glide.with(context).asBitmap().load(url).override(ALBUM_COVER_SIZE, ALBUM_COVER_SIZE)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(Dimens.dpToPxInt(context, ALBUM_COVER_ROUND_DP)))
                .into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).override(GRID_SIZE, GRID_SIZE).centerCrop().into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        // Pauses only this context's requests; resumeRequests must follow before they load again.
        if (ActivityCompatHelper.assertValidRequest(context)) {
            Glide.with(context).pauseRequests();
        }
    }

    @Override
    public void resumeRequests(Context context) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            Glide.with(context).resumeRequests();
        }
    }
}
