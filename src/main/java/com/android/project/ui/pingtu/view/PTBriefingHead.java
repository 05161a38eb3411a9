/*
 * Briefing header that fills its texts and logo from the PTModelBean stored under ptTag and
 * forwards taps on its root to clickEditListener. setData runs from the base constructor and can
 * be called again to refresh. Each optional element (second title, reporter, time, remark,
 * weather) is shown or hidden by its own flag on the model. The detail block is hidden when its
 * weather, time and reporter parts are all off.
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

public class PTBriefingHead extends PTBaseHeadView {


    @BindView(R.id.pt_briefing_head_rootRel)
    public RelativeLayout  rootRel;
    @BindView(R.id.pt_briefing_head_logoImg)
    public ImageView logoImg;
    @BindView(R.id.pt_briefing_head_companyText)
    public TextView  companyText;
    @BindView(R.id.pt_briefing_head_titleText)
    public TextView  titleText;
    @BindView(R.id.pt_briefing_head_title2Text)
    public TextView  title2Text;

    @BindView(R.id.pt_briefing_head_reportText)
    public TextView reportText;

    @BindView(R.id.pt_briefing_head_timeText)
    public TextView  timeText;

    @BindView(R.id.pt_briefing_head_remarkTxt)
    public TextView remarkTxt;


    @BindView(R.id.pt_briefing_head_weatherText)
    public TextView  weatherTxt;
    @BindView(R.id.pt_briefing_head_rel)
    public RelativeLayout contentLayout;



    public PTBriefingHead(@NonNull Context context) {
        super(context);
    }

    public PTBriefingHead(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setData() {
        // If no model is stored for ptTag, the views are left unchanged and only the click
        // listener is set.
        PTModelBean modelBean  =DBPTDataUtil.findAlbumData(ptTag);
        if(modelBean !=null){
            if(modelBean.isBrandLogo){//品牌水印打开
                logoImg.setVisibility(VISIBLE);
                // The logo is loaded from the model's brandLogo only while the brand flag is on;
                // when the flag is off, the logo is hidden.
                GlidUtil.showEmptyIcon(modelBean.brandLogo,logoImg);
            }else{//品牌水印关闭
                logoImg.setVisibility(GONE);
            }
            companyText.setText(modelBean.company);
            titleText.setText(modelBean.mainTitle);
            if(modelBean.isSecondTitle){
                title2Text.setVisibility(VISIBLE);
                title2Text.setText(modelBean.secondTitle);
            }else{
                title2Text.setVisibility(GONE);
            }
            if(modelBean.isReporter){//报道人
                reportText.setVisibility(VISIBLE);
                reportText.setText(modelBean.reporter);
            }else{
                reportText.setVisibility(GONE);
            }

            if(modelBean.isTime){//显示时间
                timeText.setVisibility(VISIBLE);
                // A model time of 0 shows the current date, because getTimeFormat substitutes the
                // current time.
                timeText.setText(getTimeFormat(modelBean.time));
            }else {
                timeText.setVisibility(GONE);
            }
            if(modelBean.isRemark){
                remarkTxt.setVisibility(VISIBLE);
                remarkTxt.setText(modelBean.remark);
            }else{
                remarkTxt.setVisibility(GONE);
            }


            if(modelBean.isWeather){//显示天气
                weatherTxt.setVisibility(VISIBLE);
                weatherTxt.setText(WeatherUtil.getPTWeather());
            }else {
                //隐藏天气
                weatherTxt.setVisibility(INVISIBLE);
                // The weather text is cleared as well as hidden. INVISIBLE keeps the weather
                // slot's space, unlike the GONE used for the other optional fields.
                weatherTxt.setText("");
            }
            // The remark flag is not part of this check, so remark alone does not keep
            // contentLayout visible. Example: with only isRemark on, contentLayout is hidden; with
            // isTime alone, it is shown.
            if(!modelBean.isWeather && !modelBean.isTime && !modelBean.isReporter ){
                contentLayout.setVisibility(GONE);
            }else{
                contentLayout.setVisibility(VISIBLE);
            }
        }

        // The listener is replaced on each setData call and reads clickEditListener only when
        // tapped, so setClickEditListener may be called after setData.
        rootRel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickEditListener != null) {
                    clickEditListener.click();
                }
            }
        });
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.pt_briefing_head;
    }
}
