/*
 * Shows a two-column grid through WMCopyrightAdapter. setData puts a location string on the
 * adapter and then asks it to refresh. setLocation stores a non-empty location in sLocation and
 * prefixes it with the city.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.ui.main.watermark.adapter.WMCopyrightAdapter;

public class WaterMarkCopyrightView extends BaseWaterMarkView {
    public RelativeLayout rootRel;
    public RecyclerView recyclerView;
    public WMCopyrightAdapter wmCopyrightAdapter;

    public WaterMarkCopyrightView(@NonNull Context context) {
        super(context);
    }

    public WaterMarkCopyrightView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.item_watermark_copyright;
    }

    @Override
    public void initViewsAndEvents() {
        rootRel = findViewById(R.id.item_watermark_copyright_rootRel);
        recyclerView = findViewById(R.id.item_watermark_copyright_recycle);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        wmCopyrightAdapter = new WMCopyrightAdapter(getContext());
        recyclerView.setAdapter(wmCopyrightAdapter);
    }

    @Override
    public void setData() {
        // With no stored location the adapter gets city and street. Otherwise setLocation rebuilds
        // the text, so the city prefix stays consistent.
        if (TextUtils.isEmpty(sLocation)) {
            wmCopyrightAdapter.location = BaseWaterMarkView.getCityStreet();
        } else {
            setLocation(sLocation);
        }

        wmCopyrightAdapter.setData();
    }

    @Override
    public void setLocation(String location) {
        // Empty input is ignored and keeps the previous adapter location. Nothing here refreshes
        // the adapter; setData does that afterwards.
        if (!TextUtils.isEmpty(location)) {
            sLocation = location;
            wmCopyrightAdapter.location = BaseWaterMarkView.getCity() + sLocation;
        }
    }
}
