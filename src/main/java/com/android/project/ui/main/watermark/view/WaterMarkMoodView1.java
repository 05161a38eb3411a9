/*
 * Mood sticker watermark. It picks a drawable from MoodStickerAdapter.data using a position stored
 * in preferences. It shows that drawable in one of three image views, depending on how close the
 * position is to the end of the array. Positions in the last three slots align to the end of their
 * view; all others align to the start.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.ui.main.watermark.adapter.MoodStickerAdapter;
import com.android.project.ui.main.watermark.dialog.MoodStickerView;
import com.android.project.util.SharedPreferencesUtil;

//心情贴纸
public class WaterMarkMoodView1 extends BaseWaterMarkView {

    public ImageView img;
    public ImageView img1;
    public ImageView img2;

    public WaterMarkMoodView1(@NonNull Context context) {
        super(context);
    }

    public WaterMarkMoodView1(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.item_watermark_mood1;
    }

    @Override
    public void initViewsAndEvents() {
        img = (ImageView) findViewById(R.id.item_watermark_mood1_img);
        img1 = (ImageView) findViewById(R.id.item_watermark_mood1_img1);
        img2 = (ImageView) findViewById(R.id.item_watermark_mood1_img2);
    }

    @Override
    public void setData() {
        // Each call starts from the default state with only img visible, because an earlier call
        // may have switched to img1 or img2.
        img.setVisibility(View.VISIBLE);
        img1.setVisibility(View.GONE);
        img2.setVisibility(View.GONE);

        // Falls back to MoodStickerView.selectPosition when nothing is saved. The stored long is
        // narrowed to int and used directly as an array index, so it must lie within data.
        int position = (int) SharedPreferencesUtil.getInstance().getLongValue("key_moodsticker_position", MoodStickerView.selectPosition);
        // With a length of 10, position 9 goes to img2, positions 6 and 5 go to img1, and every
        // other position uses img.
        if (position == MoodStickerAdapter.data.length - 1) {
            img2.setVisibility(View.VISIBLE);
            img.setVisibility(View.GONE);


            img2.setImageResource(MoodStickerAdapter.data[position]);
        } else if (position == MoodStickerAdapter.data.length - 4 || position == MoodStickerAdapter.data.length - 5) {
            img1.setVisibility(View.VISIBLE);
            img.setVisibility(View.GONE);


            img1.setImageResource(MoodStickerAdapter.data[position]);
        } else {
            img.setImageResource(MoodStickerAdapter.data[position]);
        }
        // The scale rule is separate from the choice of view. With a length of 10, positions 7, 8
        // and 9 use FIT_END: 9 is shown in img2, while 7 and 8 stay in img.
        if (position >= MoodStickerAdapter.data.length - 3) {
            img.setScaleType(ImageView.ScaleType.FIT_END);
            img1.setScaleType(ImageView.ScaleType.FIT_END);
            img2.setScaleType(ImageView.ScaleType.FIT_END);
        } else {
            img.setScaleType(ImageView.ScaleType.FIT_START);
            img1.setScaleType(ImageView.ScaleType.FIT_START);
            img2.setScaleType(ImageView.ScaleType.FIT_START);
        }
    }

}
