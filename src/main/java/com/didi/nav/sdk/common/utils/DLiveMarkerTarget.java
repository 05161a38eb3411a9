/*
 * Glide target for Bitmap loads that forwards each lifecycle event (ready, failed, cleared) to a
 * ResourceCallback supplied at construction. When that callback is null, each event is ignored.
 */
package com.didi.nav.sdk.common.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class DLiveMarkerTarget extends CustomTarget<Bitmap> {
    @Nullable
    public final ResourceCallback resourceCallback;

    /**
     * Mirrors the three CustomTarget callbacks; onResourceReady receives the decoded Bitmap and
     * the transition Glide passes, which may be null.
     */
    public interface ResourceCallback {
        void onLoadCleared(@org.jetbrains.annotations.Nullable Drawable drawable);

        void onLoadFailed(@org.jetbrains.annotations.Nullable Drawable drawable);

        void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition);
    }

    public DLiveMarkerTarget(ResourceCallback resourceCallback) {
        this.resourceCallback = resourceCallback;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
        ResourceCallback callback = this.resourceCallback;
        if (callback != null) {
            callback.onResourceReady(bitmap, transition);
        }
    }

    @Override
    public void onLoadFailed(@org.jetbrains.annotations.Nullable Drawable errorDrawable) {
        ResourceCallback callback = this.resourceCallback;
        if (callback != null) {
            callback.onLoadFailed(errorDrawable);
        }
    }

    @Override
    public void onLoadCleared(@org.jetbrains.annotations.Nullable Drawable placeholder) {
        // Glide calls this when the request is cleared; after that the receiver should stop using
        // any Bitmap it got from onResourceReady, since Glide may reuse it.
        ResourceCallback callback = this.resourceCallback;
        if (callback != null) {
            callback.onLoadCleared(placeholder);
        }
    }
}
