/*
 * Picker where the user chooses a direction from two icons and an entry from a four-column grid,
 * then confirms. setVisible needs initViewsAndEvents to have built the views first. It loads the
 * saved direction and position from SharedPreferencesUtil, hands the position to the adapter and
 * redraws the direction icons. Tapping a direction row only changes the static isHorizontal and
 * the icons. Nothing is saved until confirm, which writes both values, hides the view and calls
 * the listener. The close icon hides the view without saving.
 */
package com.android.project.ui.main.watermark.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.ui.interinface.ViewClickListener;
import com.android.project.ui.main.watermark.adapter.MoodZhuFuAdapter;
import com.android.project.util.SharedPreferencesUtil;

public class MoodZhuFuView extends BaseDialogView implements View.OnClickListener, ViewClickListener {

    public ImageView horizontalImg, verticalImg;
    public RecyclerView recyclerView;
    public MoodZhuFuAdapter moodZhuFuAdapter;
    /**
     * Indexed by isHorizontal: slot 0 is the horizontal icon and slot 1 the vertical one, so the
     * array order must match those values.
     */
    public ImageView[] directionImg;
    public ClickListener listener;
    /**
     * Static, so the last loaded value is shared by every instance and kept after the view is
     * hidden. It is also the default when nothing is stored yet.
     */
    public static int selectPosition = 0;
    /**
     * Static direction flag: 0 picks the horizontal row and 1 the vertical row, matching the
     * indexes in directionImg.
     */
    public static int isHorizontal = 0;

    public static final String KEY_MOODZHUFU_DIRECTION = "key_moodzhufu_direction";
    public static final String KEY_MOODZHUFU_POSITION = "key_moodzhufu_position";


    public MoodZhuFuView(@NonNull Context context) {
        super(context);
    }

    public MoodZhuFuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.view_moodzhufu;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initViewsAndEvents() {
        ((TextView) findViewById(R.id.fragment_build_edit_title)).setText("选择祝福语");
        findViewById(R.id.fragment_build_edit_closeImg).setOnClickListener(this);
        findViewById(R.id.fragment_build_edit_confirm).setOnClickListener(this);
        findViewById(R.id.view_moodzhufu_horizontalLinear).setOnClickListener(this);
        findViewById(R.id.view_moodzhufu_verticalLinear).setOnClickListener(this);
        horizontalImg = (ImageView) findViewById(R.id.view_moodzhufu_horizontalImg);
        verticalImg = (ImageView) findViewById(R.id.view_moodzhufu_verticalImg);
        directionImg = new ImageView[]{horizontalImg, verticalImg};
        recyclerView = (RecyclerView) findViewById(R.id.view_moodzhufu_recycle);
        // Four items per row, scrolling vertically.
        LinearLayoutManager manager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        moodZhuFuAdapter = new MoodZhuFuAdapter(getContext(), this);
        recyclerView.setAdapter(moodZhuFuAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_moodzhufu_horizontalLinear:
                isHorizontal = 0;
                initDirectionImg();
                break;
            case R.id.view_moodzhufu_verticalLinear:
                isHorizontal = 1;
                initDirectionImg();
                break;
            case R.id.fragment_build_edit_closeImg:
                setVisibility(View.GONE);
                break;
            case R.id.fragment_build_edit_confirm:
                // The position saved here is read from the adapter's own selectPosition field, not
                // from this class's static one.
                SharedPreferencesUtil.getInstance().setLongValue(KEY_MOODZHUFU_DIRECTION, isHorizontal);
                SharedPreferencesUtil.getInstance().setLongValue(KEY_MOODZHUFU_POSITION, moodZhuFuAdapter.selectPosition);
                setVisibility(View.GONE);
                if (listener != null) {
                    // The listener always gets zeros for both arguments; the chosen direction and
                    // position are in the preferences written just above.
                    listener.setContent(0, 0);
                }
                break;
        }
    }



    @Override
    public void clickItem(int position) {

    }

    /**
     * Marks the icon whose index equals isHorizontal as selected and the other as unselected. With
     * isHorizontal = 1, slot 0 gets icon_unselect and slot 1 gets icon_select.
     */
    private void initDirectionImg() {
        for (int i = 0; i < directionImg.length; i++) {
            if (i == isHorizontal) {
                directionImg[i].setImageResource(R.drawable.icon_select);
            } else {
                directionImg[i].setImageResource(R.drawable.icon_unselect);
            }
        }
    }

    @SuppressLint("WrongConstant")
    public void setVisible(ClickListener listener) {
        this.listener = listener;
        setVisibility(View.VISIBLE);
        // Values are stored as longs and cast back to int. When nothing is stored, the current
        // static value is the default, so the first call ever yields 0 for both.
        isHorizontal = (int) SharedPreferencesUtil.getInstance().getLongValue(KEY_MOODZHUFU_DIRECTION, isHorizontal);
        selectPosition = (int) SharedPreferencesUtil.getInstance().getLongValue(KEY_MOODZHUFU_POSITION, selectPosition);
        // Gives the loaded position to the adapter so its selection matches what was saved.
        moodZhuFuAdapter.setSelectPosition(selectPosition);
        initDirectionImg();
    }

    public void setClickListener(ClickListener listener) {
        this.listener = listener;
    }

    public interface ClickListener {
        void setContent(int position, int bgRes);
    }

}
