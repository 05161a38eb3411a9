/*
 * Sticker picker overlay: a three-column vertical grid backed by MoodStickerAdapter, which reports
 * taps back through clickItem. A tap saves the adapter's selected position to preferences, hides
 * the panel and calls the listener; setVisible reopens the panel and hands that saved position
 * back to the adapter.
 */
package com.android.project.ui.main.watermark.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.ui.interinface.ViewClickListener;
import com.android.project.ui.main.watermark.adapter.MoodStickerAdapter;
import com.android.project.util.SharedPreferencesUtil;

/**
 * 表情贴纸
 * */

public class MoodStickerView extends BaseDialogView implements View.OnClickListener, ViewClickListener {

    public ClickListener listener;

    public RecyclerView recyclerView;

    //数据
    public MoodStickerAdapter moodStickerAdapter;

    /**
     * Default used when no position has been saved yet, and updated to the restored value on every
     * setVisible; starts at 0.
     */
    public static int selectPosition = 0;
    public static final String KEY_MOODSTICKER_POSITION= "key_moodsticker_position";


    public MoodStickerView(@NonNull Context context) {
        super(context);
    }

    public MoodStickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.view_moodsticker;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initViewsAndEvents() {
        ((TextView)findViewById(R.id.fragment_build_edit_title)).setText("选择祝福贴纸");
        findViewById(R.id.fragment_build_edit_closeImg).setOnClickListener(this);
        // The shared edit header is reused: its title is replaced and its confirm button hidden,
        // since a sticker tap itself closes the panel and notifies the listener.
        findViewById(R.id.fragment_build_edit_confirm).setVisibility(View.GONE);

        recyclerView = (RecyclerView) findViewById(R.id.view_moodsticker_recycle);
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getContext(),3);
        /** 每行3个 */
        recyclerView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        moodStickerAdapter = new MoodStickerAdapter(getContext(), this);
        recyclerView.setAdapter(moodStickerAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_build_edit_closeImg: //子编辑界面关闭
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public void clickItem(int position) {
        // The value saved is the adapter's selectPosition field; the listener then receives the
        // fixed pair 0, 0, so the chosen sticker is available only through this preference.
        SharedPreferencesUtil.getInstance().setLongValue(KEY_MOODSTICKER_POSITION, moodStickerAdapter.selectPosition);
        setVisibility(GONE);
        if (listener != null) {
            listener.setContent(0, 0);
        }
    }

    public interface ClickListener {
        void setContent(int i, int position);
    }

    public void setClickListener(ClickListener listener) {
        this.listener = listener;
    }

    @SuppressLint("WrongConstant")
    public void setVisible(ClickListener clickListener) {
        // Replaces any earlier listener, so only the caller of the latest setVisible receives the
        // next pick.
        this.listener = clickListener;
        setVisibility(VISIBLE);
        // Stored as a long and narrowed to int; the static selectPosition is the default, so
        // before any save this yields 0.
        int position = (int) SharedPreferencesUtil.getInstance().getLongValue(KEY_MOODSTICKER_POSITION, selectPosition);
        selectPosition = position;
        moodStickerAdapter.setSelectPosition(position);
    }

}
