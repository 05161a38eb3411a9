/*
 * Renders a header for one picture template whose content comes from a stored PTModelBean looked
 * up by the inherited ptTag. setData() relies on the view fields already being filled by
 * PTSecurityStaffHead_ViewBinding. It toggles each optional line by its boolean flag and shows or
 * hides the row holding time, reporter and weather. It also sends taps on the root layout to the
 * inherited clickEditListener. Calling setData() again re-reads the record and re-applies every
 * flag, so edits show up after a refresh.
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
 * @desc 安全员
 */
public class PTSecurityStaffHead extends PTBaseHeadView{

    @BindView(R.id.pt_securitystaff_head_rootRel)
    public RelativeLayout rootRel;
    @BindView(R.id.pt_securitystaff_head_companyText)
    public TextView companyText;
    @BindView(R.id.pt_securitystaff_head_titleText)
    public TextView titleText;
    @BindView(R.id.pt_securitystaff_head_title2Text)
    public TextView title2Text;
    @BindView(R.id.pt_securitystaff_head_timeText)
    public TextView timeText;
    @BindView(R.id.pt_securitystaff_head_reportText)
    public TextView reportText;
    @BindView(R.id.pt_securitystaff_head_logoImg)
    public ImageView logoImg;
    @BindView(R.id.pt_securitystaff_head_remarkTxt)
    public TextView remarkTxt;
    @BindView(R.id.pt_securitystaff_head_weatherText)
    public TextView weatherTxt;
    /**
     * Row that holds the time, reporter and weather lines, so setData() hides it as a unit when
     * none of those three flags is set.
     */
    @BindView(R.id.pt_securitystaff_head_rel)
    public RelativeLayout contentLayout;

    public PTSecurityStaffHead(@NonNull Context context) {
        super(context);
    }

    public PTSecurityStaffHead(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.pt_securitystaff_head;
    }

    @Override
    public void setData() {
        // When no record matches ptTag, the views keep whatever state they had before, and only
        // the click listener below is installed.
        PTModelBean ptModelBean = DBPTDataUtil.findAlbumData(ptTag);
        if (ptModelBean != null) {
            // The logo image is loaded only when its flag is on. Otherwise it is collapsed with
            // GONE, so it takes no space.
            if (ptModelBean.isBrandLogo) {
                logoImg.setVisibility(VISIBLE);
                GlidUtil.showEmptyIcon(ptModelBean.brandLogo, logoImg);
            } else {
                logoImg.setVisibility(GONE);
            }
            // Company and main title have no flag and are written on every call, even when the
            // bean values are empty.
            companyText.setText(ptModelBean.company);
            titleText.setText(ptModelBean.mainTitle);

            if (ptModelBean.isSecondTitle) {
                title2Text.setVisibility(VISIBLE);
                title2Text.setText(ptModelBean.secondTitle);
            } else {
                title2Text.setVisibility(GONE);
            }
            if (ptModelBean.isReporter) {
                reportText.setVisibility(VISIBLE);
                reportText.setText(ptModelBean.reporter);
            } else {
                reportText.setVisibility(GONE);
            }
            if (ptModelBean.isTime) {
                timeText.setVisibility(VISIBLE);
                // The stored time is turned into display text by the shared static formatter in
                // PTBaseHeadView, so every header shows the same date style.
                timeText.setText(PTBaseHeadView.getTimeFormat(ptModelBean.time));
            } else {
                timeText.setVisibility(GONE);
            }
            if (ptModelBean.isRemark) {
                remarkTxt.setVisibility(VISIBLE);
                remarkTxt.setText(ptModelBean.remark);
            } else {
                remarkTxt.setVisibility(GONE);
            }
            if (ptModelBean.isWeather) {
                weatherTxt.setVisibility(VISIBLE);
                // This header takes its weather string from getPTWeather(), while PTSupervisorHead
                // uses getWeather().
                weatherTxt.setText(WeatherUtil.getPTWeather());
            } else {
                weatherTxt.setVisibility(VISIBLE);
                weatherTxt.setText("");
            }
            // The remark flag plays no part in this check. For example, isWeather false, isTime
            // false and isReporter true keeps the row visible. With all three false the row is
            // GONE, even if isRemark is true.
            if (ptModelBean.isWeather || ptModelBean.isTime || ptModelBean.isReporter){
                contentLayout.setVisibility(VISIBLE);
            }else {
                contentLayout.setVisibility(GONE);
            }

        }
        // A new listener is set on every setData() call, replacing the old one. The null check
        // lets taps do nothing until a listener is assigned.
        rootRel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickEditListener != null) {
                    clickEditListener.click();
                }
            }
        });
    }
}
