/*
 * Fills a header view from the PTModelBean stored for its ptTag and passes taps to the edit
 * callback. Logo, second title, reporter, time and remark are shown by their flags or removed with
 * GONE. The weather text turns INVISIBLE when off, so it keeps its space. A final check hides the
 * divider lineView and the contentRel block together when weather, time and reporter are all off.
 * The annotated fields must be bound from the layout given by getContentViewLayoutID before
 * setData runs.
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

public class PTDiseaseHead extends PTBaseHeadView {

    @BindView(R.id.pt_disease_head_rootRel)
    public RelativeLayout rootRel;
    @BindView(R.id.pt_disease_head_companyText)
    public TextView companyText;
    @BindView(R.id.pt_disease_head_titleText)
    public TextView titleText;
    @BindView(R.id.pt_disease_head_title2Text)
    public TextView title2Text;
    @BindView(R.id.pt_disease_head_timeText)
    public TextView timeText;
    @BindView(R.id.pt_disease_head_reportText)
    public TextView reportText;
    @BindView(R.id.pt_disease_head_logoImg)
    public ImageView logoImg;
    @BindView(R.id.pt_disease_head_remarkTxt)
    public TextView remarkTxt;
    /**
     * Divider whose visibility is decided last in setData, after the remark branch may already
     * have hidden it.
     */
    @BindView(R.id.header_ptribao6_vw)
    public View lineView;
    @BindView(R.id.pt_disease_head_weatherText)
    public TextView weatherTxt;
    /**
     * Block that is removed as a whole when none of weather, time or reporter is on.
     */
    @BindView(R.id.disease_contentLyaout)
    public RelativeLayout contentRel;

    public PTDiseaseHead(@NonNull Context context) {
        super(context);
    }

    public PTDiseaseHead(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setData() {

        // When no record exists, the views keep their current state and only the click listener is
        // attached.
        PTModelBean dataBean = DBPTDataUtil.findAlbumData(ptTag);
        if (dataBean != null) {

            if (dataBean.isBrandLogo) {
                logoImg.setVisibility(VISIBLE);
                GlidUtil.showEmptyIcon(dataBean.brandLogo, logoImg);
            } else {
                logoImg.setVisibility(GONE);
            }
            companyText.setText(dataBean.company);
            titleText.setText(dataBean.mainTitle);

            if (dataBean.isSecondTitle) {
                title2Text.setVisibility(VISIBLE);
                title2Text.setText(dataBean.secondTitle);
            } else {
                title2Text.setVisibility(GONE);
            }

            if (dataBean.isReporter) {
                reportText.setVisibility(VISIBLE);
                reportText.setText(dataBean.reporter);
            } else {
                reportText.setVisibility(GONE);
            }

            if (dataBean.isTime) {
                timeText.setVisibility(VISIBLE);
                timeText.setText(getTimeFormat(dataBean.time));
            } else {
                timeText.setVisibility(GONE);
            }

            if (dataBean.isRemark) {
                remarkTxt.setVisibility(VISIBLE);
                remarkTxt.setText(dataBean.remark);
            } else {
                remarkTxt.setVisibility(GONE);
                // The block below sets lineView again from the weather, time and reporter flags.
                // For example, with remark off but time on, the divider ends up visible.
                lineView.setVisibility(GONE);
            }

            //天气
            if (dataBean.isWeather){
                weatherTxt.setVisibility(VISIBLE);
                weatherTxt.setText(WeatherUtil.getPTWeather());
            }else{
                //占位
                weatherTxt.setVisibility(INVISIBLE);
                // INVISIBLE keeps the view's space in the layout. The text is also cleared so that
                // no earlier weather string stays in it.
                weatherTxt.setText("");
            }

            // Example: if isWeather, isTime and isReporter are all false, both the divider and the
            // content block are hidden. If any one of them is true, both are shown, whatever
            // isRemark is.
            if (!dataBean.isWeather && !dataBean.isTime && !dataBean.isReporter) {
                lineView.setVisibility(GONE);
                contentRel.setVisibility(GONE);
            } else {
                lineView.setVisibility(VISIBLE);
                contentRel.setVisibility(VISIBLE);
            }

        }

        // Replaced on each setData call. With no edit listener assigned, a tap does nothing.
        rootRel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickEditListener != null) {
                    clickEditListener.click();
                }
            }
        });
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.pt_disease_head;
    }
}
