/*
 * Renders a header for the supervisor picture template from the PTModelBean stored under the
 * inherited ptTag. setData() needs the fields already filled by PTSupervisorHead_ViewBinding. Each
 * optional item sits in its own wrapper row: the flag hides or shows the wrapper, and the value
 * goes into the inner TextView. After that, the bottom padding of the content block is set from
 * three of the flags, and taps on the root are sent to the inherited clickEditListener.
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
 * @desc 总监模板
 */
public class PTSupervisorHead extends PTBaseHeadView {
    @BindView(R.id.pt_supervisor_head_rootRel)
    public RelativeLayout rootRel;
    @BindView(R.id.pt_supervisor_head_companyText)
    public TextView companyText;
    @BindView(R.id.pt_supervisor_head_titleText)
    public TextView titleText;
    /**
     * Wrapper row for the progress line. Only its visibility is changed, while the text goes into
     * progressText.
     */
    @BindView(R.id.pt_supervisor_head_progressOfRel)
    public View progressOfRel;
    @BindView(R.id.pt_supervisor_head_progressText)
    public TextView progressText;
    @BindView(R.id.pt_supervisor_head_weatheRel)
    public View weatheRel;
    @BindView(R.id.pt_supervisor_head_weatherText)
    public TextView weatherText;
    @BindView(R.id.pt_supervisor_head_timeRel)
    public View timeRel;
    @BindView(R.id.pt_supervisor_head_timeText)
    public TextView timeText;
    @BindView(R.id.pt_supervisor_head_reportRel)
    public View reportRel;
    @BindView(R.id.pt_supervisor_head_reportText)
    public TextView reportText;
    @BindView(R.id.pt_supervisor_head_logoImg)
    public ImageView logoImg;
    @BindView(R.id.pt_supervisor_head_remarkRel)
    public View remarkRel;
    @BindView(R.id.pt_supervisor_head_remarkText)
    public TextView remarkText;
    /**
     * Block whose bottom padding setData() switches between 8 and 0 pixels, depending on which
     * optional rows are shown.
     */
    @BindView(R.id.supervisor_contentRel)
    public RelativeLayout contentRel;

    public PTSupervisorHead(@NonNull Context context) {
        super(context);
    }

    public PTSupervisorHead(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.pt_supervisor_head;
    }

    @Override
    public void setData() {
        // A missing record leaves every view as it was, and only the click listener is set.
        PTModelBean ptModelBean = DBPTDataUtil.findAlbumData(ptTag);
        if (ptModelBean != null) {
            if (ptModelBean.isBrandLogo) {
                logoImg.setVisibility(VISIBLE);
                GlidUtil.showEmptyIcon(ptModelBean.brandLogo, logoImg);
            } else {
                logoImg.setVisibility(GONE);
            }
            companyText.setText(ptModelBean.company);
            titleText.setText(ptModelBean.mainTitle);
            // Hiding the wrapper rather than the TextView also collapses any label the row holds
            // next to the value.
            if (ptModelBean.isProgress) {
                progressOfRel.setVisibility(VISIBLE);
                progressText.setText(ptModelBean.progress);
            } else {
                progressOfRel.setVisibility(GONE);
            }
            if (ptModelBean.isReporter) {
                reportRel.setVisibility(VISIBLE);
                reportText.setText(ptModelBean.reporter);
            } else {
                reportRel.setVisibility(GONE);
            }
            if (ptModelBean.isWeather) {
                weatheRel.setVisibility(VISIBLE);
                // Weather text comes from WeatherUtil.getWeather(), which differs from the
                // getPTWeather() call in PTSecurityStaffHead.
                weatherText.setText(WeatherUtil.getWeather());
            } else {
                weatheRel.setVisibility(GONE);
            }
            if (ptModelBean.isTime) {
                timeRel.setVisibility(VISIBLE);
                // Uses the same static formatter as the other headers, so time display stays
                // consistent across templates.
                timeText.setText(PTBaseHeadView.getTimeFormat(ptModelBean.time));
            } else {
                timeRel.setVisibility(GONE);
            }
            if (ptModelBean.isRemark) {
                remarkRel.setVisibility(VISIBLE);
                remarkText.setText(ptModelBean.remark);
            } else {
                remarkRel.setVisibility(GONE);
            }
            // View.setPadding takes raw pixels, so this is 8 px, not 8 dp. Example: isProgress
            // true gives bottom padding 8. Only isReporter or isTime set gives 0, because those
            // two flags are not checked here.
            if (ptModelBean.isWeather || ptModelBean.isRemark || ptModelBean.isProgress) {
                contentRel.setPadding(0, 0, 0, 8);
            } else {
                contentRel.setPadding(0, 0, 0, 0);
            }
        }
        // Replaced on each setData() call. A tap is ignored while clickEditListener is null.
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
