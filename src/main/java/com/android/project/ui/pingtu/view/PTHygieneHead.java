/*
 * Fills a header view from the PTModelBean stored for its ptTag and passes taps to the edit
 * callback. Logo, second title, reporter, time and remark follow their flags and use GONE when
 * off. The weather text becomes INVISIBLE with empty text, so its space stays reserved. A last
 * check removes the divider lineView and the contentRel2 block together when weather, time and
 * reporter are all off. The annotated fields must be bound from the layout given by
 * getContentViewLayoutID before setData runs.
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

public class PTHygieneHead extends PTBaseHeadView {

    @BindView(R.id.pt_hygiene_head_rootRel)
    public RelativeLayout rootRel;
    @BindView(R.id.pt_hygiene_head_companyText)
    public TextView companyText;
    @BindView(R.id.pt_hygiene_head_titleText)
    public TextView titleText;
    @BindView(R.id.pt_hygiene_head_title2Text)
    public TextView title2Text;
    @BindView(R.id.pt_hygiene_head_timeText)
    public TextView timeText;
    @BindView(R.id.pt_hygiene_head_reportText)
    public TextView reportText;
    @BindView(R.id.pt_hygiene_head_logoImg)
    public ImageView logoImg;
    @BindView(R.id.pt_hygiene_head_remarkTxt)
    public TextView remarkTxt;
    @BindView(R.id.pt_hygiene_head_weatherText)
    public TextView weatherTxt;
    /**
     * Divider shown or hidden only by the final check in setData, together with contentRel2.
     */
    @BindView(R.id.pt_hygiene_head_vw)
    public View lineView;
    /**
     * Block that is removed when none of weather, time or reporter is on.
     */
    @BindView(R.id.hygiene_content_layout)
    public RelativeLayout contentRel2;

    public PTHygieneHead(@NonNull Context context) {
        super(context);
    }

    public PTHygieneHead(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setData() {
        // A null record leaves every view in its current state; only the click listener below is
        // attached.
        PTModelBean dataBean= DBPTDataUtil.findAlbumData(ptTag);
        if (dataBean!=null){
            if (dataBean.isBrandLogo){
                logoImg.setVisibility(VISIBLE);
                GlidUtil.showEmptyIcon(dataBean.brandLogo,logoImg);
            }else{
                logoImg.setVisibility(GONE);
            }
            companyText.setText(dataBean.company);
            titleText.setText(dataBean.mainTitle);

            if (dataBean.isSecondTitle){
                title2Text.setVisibility(VISIBLE);
                title2Text.setText(dataBean.secondTitle);
            }else{
                title2Text.setVisibility(GONE);
            }

            if (dataBean.isReporter){
                reportText.setVisibility(VISIBLE);
                reportText.setText(dataBean.reporter);
            }else{
                reportText.setVisibility(GONE);
            }

            if (dataBean.isTime){
                timeText.setVisibility(VISIBLE);
                timeText.setText(getTimeFormat(dataBean.time));
            }else{
                timeText.setVisibility(GONE);
            }

            if (dataBean.isRemark){
                remarkTxt.setVisibility(VISIBLE);
                remarkTxt.setText(dataBean.remark);
            }else{
                // Unlike PTDiseaseHead, hiding the remark here does not touch the divider.
                remarkTxt.setVisibility(GONE);
            }

            if (dataBean.isWeather){
                weatherTxt.setVisibility(VISIBLE);
                weatherTxt.setText(WeatherUtil.getPTWeather());
            }else{
                //占位
                weatherTxt.setVisibility(INVISIBLE);
                // INVISIBLE keeps the row's space. Clearing the text means no earlier weather
                // string remains in it.
                weatherTxt.setText("");
            }

            // Example: with weather, time and reporter all false, the divider and contentRel2 are
            // both GONE. Turning on only isReporter makes both visible again, whatever isRemark
            // is.
            if(!dataBean.isWeather && !dataBean.isTime && !dataBean.isReporter){
                lineView.setVisibility(GONE);
                contentRel2.setVisibility(GONE);
            }else{
                lineView.setVisibility(VISIBLE);
                contentRel2.setVisibility(VISIBLE);
            }
        }

        // Replaced on each setData call. A tap with no edit listener set does nothing.
        rootRel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickEditListener!=null){
                    clickEditListener.click();
                }
            }
        });
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.pt_hygiene_head;
    }
}
