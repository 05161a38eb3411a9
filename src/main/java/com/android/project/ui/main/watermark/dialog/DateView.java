/*
 * Date-choice overlay: initViewsAndEvents wires the empty area and four date rows to onClick, and
 * each of those taps hides the panel. Only the first date row also reports to a listener
 * registered through setClickListener, passing mode 2 and type 0.
 */
package com.android.project.ui.main.watermark.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;

/**
 * 日期
 */

public class DateView extends BaseDialogView implements View.OnClickListener {
    public ImageView dateSelectImg; //日期选中框
    public ImageView date1SelectImg;
    public ImageView date2SelectImg;
    public ImageView date3SelectImg;

    /**
     * Null until setClickListener is called; onClick checks for null, so taps before that simply
     * close the panel.
     */
    public ClickListener listener;

    public DateView(@NonNull Context context) {
        super(context);
    }


    public DateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.view_date;
    }

    @Override
    public void initViewsAndEvents() {
        findViewById(R.id.view_date_emptyView).setOnClickListener(this);
        findViewById(R.id.view_date_dateRel).setOnClickListener(this);
        findViewById(R.id.view_date_date1Rel).setOnClickListener(this);
        findViewById(R.id.view_date_date2Rel).setOnClickListener(this);
        findViewById(R.id.view_date_date3Rel).setOnClickListener(this);

        dateSelectImg = (ImageView) findViewById(R.id.view_date_dateSelectImg);
        date1SelectImg = (ImageView) findViewById(R.id.view_date_date1SelectImg);
        date2SelectImg = (ImageView) findViewById(R.id.view_date_date2SelectImg);
        date3SelectImg = (ImageView) findViewById(R.id.view_date_date3SelectImg);
    }

    @Override
    public void onClick(View v) {
        // Each case hides the panel first, so any listener call happens after this view is already
        // GONE.
        switch (v.getId()) {
            case R.id.view_date_emptyView:
                setVisibility(GONE);
                break;

            case R.id.view_date_dateRel: //日期
                setVisibility(GONE);
                if (listener != null) {
                    // Fixed codes: mode 2 and type 0 identify this row, and their meaning is left
                    // to the listener.
                    listener.setContent(2, 0);
                }
                break;

            case R.id.view_date_date1Rel: //日期1

                setVisibility(GONE);
                break;

            case R.id.view_date_date2Rel: //日期2

                setVisibility(GONE);
                break;

            case R.id.view_date_date3Rel: //日期3

                setVisibility(GONE);
                break;
        }
    }


    public interface ClickListener {
        /**
         * mode and type are integer codes interpreted by the implementer; this view only ever
         * sends 2 and 0.
         */
        void setContent(int mode, int type);
    }

    public void setClickListener(ClickListener listener) {
        this.listener = listener;
    }

    public void showView() {
    }
}
