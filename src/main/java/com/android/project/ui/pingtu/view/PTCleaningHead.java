/*
 * Fills a tidy-style puzzle template header from a stored PTModelBean. setData loads the bean by
 * ptTag, inherited from PTBaseHeadView, writes the texts, and shows or hides each optional view
 * from the bean's flags. It ends by putting a click handler on the root view that calls
 * clickEditListener when one is set. The annotated fields are filled by PTCleaningHead_ViewBinding
 * and must be bound before setData runs; getContentViewLayoutID names the layout that holds their
 * ids.
 */
package com.android.project.ui.pingtu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.db.Util.DBPTDataUtil;
import com.android.project.db.bean.PTModelBean;
import com.android.project.ui.main.watermark.util.WeatherUtil;
import com.android.project.util.GlidUtil;

/**
 * 拼图模板 整洁样式
 */
public class PTCleaningHead extends PTBaseHeadView {
    @BindView(R.id.pt_cleaning_head_rootRel)
    public RelativeLayout rootRel;
    @BindView(R.id.pt_cleaning_head_companyText)
    public TextView companyText;
    @BindView(R.id.pt_cleaning_head_titleText)
    public TextView titleText;
    @BindView(R.id.pt_cleaning_head_title2Text)
    public TextView title2Text;
    @BindView(R.id.pt_cleaning_head_timeText)
    public TextView timeText;
    @BindView(R.id.pt_cleaning_head_reportText)
    public TextView reportText;
    @BindView(R.id.pt_cleaning_head_logoImg)
    public ImageView logoImg;
    @BindView(R.id.pt_cleaning_head_remarkTxt)
    public TextView remarkTxt;

    @BindView(R.id.pt_cleaning_head_weatherText)
    public TextView weatherTxt;
    /**
     * Bound to header_ptribao5_rel, an id outside the pt_cleaning_head naming used by the other
     * fields; its visibility follows the weather, time and reporter flags.
     */
    @BindView(R.id.header_ptribao5_rel)
    public RelativeLayout countLayout;

    public PTCleaningHead(@NonNull Context context) {
        super(context);
    }

    public PTCleaningHead(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.pt_cleaning_head;
    }

    @Override
    public void setData() {
        // With no bean for ptTag, every view keeps its current state and only the click listener
        // is attached.
        PTModelBean modelBean = DBPTDataUtil.findAlbumData(ptTag);
        if (null != modelBean) {
            // The image load is skipped when the logo is off; GONE frees its space in the layout.
            if (modelBean.isBrandLogo) {
                logoImg.setVisibility(VISIBLE);
                GlidUtil.showEmptyIcon(modelBean.brandLogo, logoImg);
            } else {
                logoImg.setVisibility(GONE);
            }
            // Company and main title carry no flag and are written whenever a bean is found.
            companyText.setText(modelBean.company);
            titleText.setText(modelBean.mainTitle);
            if (modelBean.isSecondTitle) {
                title2Text.setVisibility(VISIBLE);
                title2Text.setText(modelBean.secondTitle);
            } else {
                title2Text.setVisibility(GONE);
            }
            if (modelBean.isReporter) {
                reportText.setVisibility(VISIBLE);
                reportText.setText(modelBean.reporter);
            } else {
                reportText.setVisibility(GONE);
            }
            if (modelBean.isTime) {
                timeText.setVisibility(VISIBLE);
                timeText.setText(getTimeFormat(modelBean.time));
            } else {
                timeText.setVisibility(GONE);
            }
            // Remark is set before weather here, but each branch touches only its own view, so the
            // order does not change the result.
            if (modelBean.isRemark) {
                remarkTxt.setVisibility(VISIBLE);
                remarkTxt.setText(modelBean.remark);
            } else {
                remarkTxt.setVisibility(GONE);
            }
            if (modelBean.isWeather) {
                weatherTxt.setVisibility(VISIBLE);
                weatherTxt.setText(WeatherUtil.getPTWeather());
            } else {
                // INVISIBLE keeps the weather slot's space so neighbouring views stay in place;
                // the text is also cleared.
                weatherTxt.setVisibility(INVISIBLE);
                weatherTxt.setText("");
            }
            // Example: only isReporter true gives countLayout VISIBLE; isWeather, isTime and
            // isReporter all false gives GONE, regardless of the remark or second-title flags.
            if (modelBean.isWeather || modelBean.isTime || modelBean.isReporter) {
                countLayout.setVisibility(VISIBLE);
            } else {
                countLayout.setVisibility(GONE);
            }
        }

        // Reattached on each setData call, with or without a bean; the null check lets the root be
        // clicked before any listener exists.
        rootRel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != clickEditListener) {
                    clickEditListener.click();
                }
            }
        });
    }
}
