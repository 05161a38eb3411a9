/*
 * Draws the header of the daily report from the record stored under ptTag, and turns the same
 * record into a JSON string for the share request. Both setData and getDailyData look up the
 * record on every call, so they reflect the last save. Each optional part (logo, second title,
 * reporter, time, remark, weather) is shown or included only when its flag is on. ptTag has to be
 * set before either method is called.
 */
package com.android.project.ui.main.team.manage.detail.teamdaily;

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
import com.android.project.ui.pingtu.view.PTBaseHeadView;
import com.android.project.util.GlidUtil;
import com.google.gson.JsonObject;

public class TeamDailyHead extends PTBaseHeadView {

    @BindView(R.id.teamdatil_head_rootRel)
    public RelativeLayout rootRel;
    @BindView(R.id.teamdatil_head_rel)
    public RelativeLayout contentLayout;
    @BindView(R.id.teamdatil_head_logoImg)
    public ImageView logoImg;
    @BindView(R.id.teamdatil_head_companyText)
    public TextView companyText;
    @BindView(R.id.teamdatil_head_titleText)
    public TextView titleText;
    @BindView(R.id.teamdatil_head_title2Text)
    public TextView title2Text;
    @BindView(R.id.teamdatil_head_reportText)
    public TextView reportText;
    @BindView(R.id.teamdatil_head_timeText)
    public TextView timeText;
    @BindView(R.id.teamdatil_head_remarkTxt)
    public TextView remarkTxt;
    @BindView(R.id.teamdatil_head_weatherText)
    public TextView weatherTxt;

    public TeamDailyHead(@NonNull Context context) {
        super(context);
    }

    public TeamDailyHead(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.teamdaily_head;
    }

    @Override
    public void setData() {
        // With no stored record every view keeps its current content, though the tap listener
        // below is still attached.
        PTModelBean dbBean = DBPTDataUtil.findAlbumData(ptTag);
        if (dbBean != null) {
            if (dbBean.isBrandLogo) {
                logoImg.setVisibility(View.VISIBLE);
                GlidUtil.showEmptyIcon(dbBean.brandLogo, logoImg);
            } else {
                logoImg.setVisibility(View.GONE);
            }
            companyText.setText(dbBean.company);
            titleText.setText(dbBean.mainTitle);
            if (dbBean.isSecondTitle) {
                title2Text.setVisibility(View.VISIBLE);
                title2Text.setText(dbBean.secondTitle);
            } else {
                title2Text.setVisibility(View.GONE);
            }
            if (dbBean.isReporter) {
                reportText.setVisibility(View.VISIBLE);
                reportText.setText(dbBean.reporter);
            } else {
                reportText.setVisibility(View.GONE);
            }
            if (dbBean.isTime) {
                timeText.setVisibility(View.VISIBLE);
                // The stored time is formatted by the base class's getTimeFormat, the same call
                // used for the JSON.
                timeText.setText(getTimeFormat(dbBean.time));
            } else {
                timeText.setVisibility(View.GONE);
            }
            if (dbBean.isRemark) {
                remarkTxt.setVisibility(View.VISIBLE);
                remarkTxt.setText(dbBean.remark);
            } else {
                remarkTxt.setVisibility(View.GONE);
            }
            if (dbBean.isWeather) {
                weatherTxt.setVisibility(View.VISIBLE);
                weatherTxt.setText(WeatherUtil.getPTWeather());
            } else {
                // Weather uses INVISIBLE instead of GONE, so it keeps its space in the layout, and
                // its text is cleared.
                weatherTxt.setVisibility(View.INVISIBLE);
                weatherTxt.setText("");
            }
            // The inner block is hidden only when weather, time and reporter are all off. The
            // remark flag does not count here.
            if (dbBean.isWeather == false && dbBean.isTime == false && dbBean.isReporter == false) {
                contentLayout.setVisibility(View.GONE);
            } else {
                contentLayout.setVisibility(View.VISIBLE);
            }
        }
        // Set again on every setData call, replacing the previous listener. Taps do nothing until
        // a ClickEditListener has been registered.
        rootRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickEditListener != null) {
                    clickEditListener.click();
                }
            }
        });
    }

    /**
     * company and mainTitle are always written, and the other keys appear only when their flags
     * are on. With no record the result is {}. Weather is read fresh from WeatherUtil, not from
     * the record.
     */
    public String getDailyData() {
        PTModelBean dbBean = DBPTDataUtil.findAlbumData(ptTag);
        JsonObject jsonObject = new JsonObject();
        if (dbBean != null) {
            if (dbBean.isBrandLogo) {
                jsonObject.addProperty("brandLogo", dbBean.brandLogo);
            }
            jsonObject.addProperty("company", dbBean.company);
            jsonObject.addProperty("mainTitle", dbBean.mainTitle);
            if (dbBean.isSecondTitle) {
                jsonObject.addProperty("secondTitle", dbBean.secondTitle);
            }
            if (dbBean.isReporter) {
                jsonObject.addProperty("reporter", dbBean.reporter);
            }
            if (dbBean.isTime) {
                // The time key holds the same formatted string that the header shows.
                jsonObject.addProperty("time", getTimeFormat(dbBean.time));
            }
            if (dbBean.isWeather) {
                jsonObject.addProperty("weather", WeatherUtil.getPTWeather());
            }
            if (dbBean.isRemark) {
                jsonObject.addProperty("remark", dbBean.remark);
            }
        }
        return jsonObject.toString();
    }
}
