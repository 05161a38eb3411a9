/*
 * Fills a header variant from the PTModelBean stored for its ptTag and passes taps to the edit
 * callback. Unlike the other heads, it reads no second title, reporter, weather or time flags. The
 * logo and remark follow their flags, the company goes into nameTxt, and the time is always
 * written. The annotated fields must be bound from the layout given by getContentViewLayoutID
 * before setData runs.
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
import com.android.project.util.GlidUtil;

//政务风头部 模板
public class PTRedHeadHead extends PTBaseHeadView {
    @BindView(R.id.pt_redhead_head_rootRel)
    public RelativeLayout rootRel;
    @BindView(R.id.pt_redhead_head_logoImg)
    public ImageView logoImg;
    @BindView(R.id.pt_redhead_head_titleText)
    public TextView titleText;
    @BindView(R.id.pt_redhead_head_nameText)
    public TextView nameTxt;
    @BindView(R.id.pt_redhead_head_timeText)
    public TextView timeText;
    @BindView(R.id.pt_redhead_head_remarkTxt)
    public TextView remarkTxt;
    @BindView(R.id.pt_redhead_headvw)
    public View lineView;

    public PTRedHeadHead(@NonNull Context context) {
        super(context);
    }

    public PTRedHeadHead(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setData() {
        // A null record leaves the views untouched, but the click listener below is still
        // attached.
        PTModelBean dataBean= DBPTDataUtil.findAlbumData(ptTag);
        if (dataBean!=null){
            if (dataBean.isBrandLogo){
                logoImg.setVisibility(VISIBLE);
                GlidUtil.showEmptyIcon(dataBean.brandLogo,logoImg);
            }else{
                logoImg.setVisibility(GONE);
            }
            titleText.setText(dataBean.mainTitle);
            nameTxt.setText(dataBean.company);

            // There is no isTime check here, so the time text is set whenever a record exists.
            timeText.setText(getTimeFormat(dataBean.time));

            if (dataBean.isRemark){
                remarkTxt.setVisibility(VISIBLE);
                remarkTxt.setText(dataBean.remark);
            }else{
                remarkTxt.setVisibility(GONE);
            }
        }

        // Replaced on every setData call. A tap with no edit listener set does nothing.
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
        return R.layout.pt_redhead_head;
    }
}
