/*
 * Fills a header view from the PTModelBean stored for its ptTag and passes taps on it to the edit
 * callback. setData first tints the root and the remark text for two specific tags. It then shows
 * or hides each optional part (logo, second title, reporter, time, weather, remark) by its
 * matching boolean flag, and fills in text only for the parts it shows. Hidden parts use GONE, so
 * the remaining rows close up. The annotated fields are bound from the layout given by
 * getContentViewLayoutID, and that must happen before setData runs.
 */
package com.android.project.ui.pingtu.view;

import android.content.Context;
import android.graphics.Color;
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

public class PTCurrencyHead extends PTBaseHeadView {

    /**
     * Root of the header. It gets the tag-based background color and the tap that opens editing.
     */
    @BindView(R.id.pt_currency_head_rootRel)
    public RelativeLayout rootRel;
    @BindView(R.id.pt_currency_head_companyText)
    public TextView companyText;
    @BindView(R.id.pt_currency_head_titleText)
    public TextView titleText;
    @BindView(R.id.pt_currency_head_title2Text)
    public TextView title2Text;
    @BindView(R.id.pt_currency_head_timeText)
    public TextView timeText;
    @BindView(R.id.pt_currency_head_reportText)
    public TextView reportText;
    @BindView(R.id.pt_currency_head_logoImg)
    public ImageView logoImg;
    @BindView(R.id.pt_currency_head_remarkTxt)
    public TextView remarkTxt;
    @BindView(R.id.pt_currency_head_weatherText)
    public TextView weatherTxt;


    public PTCurrencyHead(@NonNull Context context) {
        super(context);
    }

    public PTCurrencyHead(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setData() {
        // Only the exact tags Currency01 and Currency02 change colors. Any other tag, including
        // null, keeps the layout's own colors. The remark text gets the same color as the
        // background, so the two match.
        if ("Currency01".equals(ptTag)){
            rootRel.setBackgroundColor(Color.parseColor("#459618"));
            remarkTxt.setTextColor(Color.parseColor("#459618"));
        }else if("Currency02".equals(ptTag)){
            rootRel.setBackgroundColor(Color.parseColor("#0D3070"));
            remarkTxt.setTextColor(Color.parseColor("#0D3070"));
        }
        // A null result leaves every bound view as it was, but the click listener below is still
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

            // Weather uses GONE when off, so unlike the time and reporter rows it keeps no space.
            if (dataBean.isWeather){
                weatherTxt.setVisibility(VISIBLE);
                weatherTxt.setText(WeatherUtil.getPTWeather());
            }else{
                weatherTxt.setVisibility(GONE);
            }

            if (dataBean.isRemark){
                remarkTxt.setVisibility(VISIBLE);
                remarkTxt.setText(dataBean.remark);
            }else{
                remarkTxt.setVisibility(GONE);
            }
        }
        // This is set on every setData call and replaces the previous listener. The null check
        // means a tap before any edit listener is assigned does nothing.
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
        return R.layout.pt_currency_head;
    }
}
