/*
 * Uses the ContentProvider lifecycle to start DiMapManager. The platform creates a declared
 * provider and calls onCreate on the main thread during application startup, before
 * Application.onCreate, so host code never has to call init itself. The data methods do nothing
 * and return 0 or null.
 */
package com.fenrano.api.maps.manager;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 应用初始化启动的 ContentProvider
 */
public class InitializeProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        Context context = getContext();
        // Without a context nothing can be initialized, so the provider reports failure.
        if (context == null) {
            return false;
        }
        // 初始化 DiMapManager
        DiMapManager.init(context);
        // The main thread has a Looper, which the Handler created inside DiMapManager.init
        // requires.
        return true;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                        @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        return 0;
    }

}
