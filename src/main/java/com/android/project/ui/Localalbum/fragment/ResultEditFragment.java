/*
 * Shows the result of an edit: a thumbnail of the saved picture or video, a full-size overlay for
 * pictures, and buttons to go back, share, or close. The owner calls show with the file path and
 * type, and onClick later reads those fields to choose between playing, opening the overlay, or
 * the matching share route. The cancel and close buttons cast the host to LocalEditActivity, so
 * this fragment only works inside that activity.
 */
package com.android.project.ui.Localalbum.fragment;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.preview.VideoActivity;
import com.android.project.util.IntentUtils;
import com.android.project.util.weixin.WeiXinUtil;
import com.bumptech.glide.Glide;

import java.io.File;

public class ResultEditFragment extends BaseFragment {

    @BindView(R.id.fragment_resultedit_topImg)
    public ImageView topImg;
    @BindView(R.id.fragment_resultedit_topVideoImg)
    public ImageView topVideoImg;
    @BindView(R.id.fragment_resultedit_bigImgRel)
    public RelativeLayout bigImgRel;
    @BindView(R.id.fragment_resultedit_bigImg)
    public ImageView bigImg;
    /**
     * isVideo and filePath are set only by show. Before show runs, onClick sees false and null.
     */
    public boolean isVideo;
    public String filePath;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_resultedit;
    }

    @Override
    public void initViewsAndEvents() {

    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void subBusComming(EventCenter commingCenter) {

    }

    /**
     * All five ids are routed here through the binding's debouncing listeners.
     */
    @OnClick({R.id.fragment_resultedit_topImg, R.id.fragment_resultedit_cancelImg, R.id.fragment_resultedit_shareWXBtn
            , R.id.fragment_resultedit_closeBtn, R.id.fragment_resultedit_bigImgClose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_resultedit_topImg:
                if (isVideo) {
                    VideoActivity.jump(getContext(), filePath);
                } else {
                    // The overlay image was already loaded by show, so opening it only changes
                    // visibility.
                    bigImgRel.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.fragment_resultedit_cancelImg:
                ((LocalEditActivity) getActivity()).showRsultPage(null, false);
                break;
            case R.id.fragment_resultedit_shareWXBtn:
                if (isVideo) {
                    // A video is shared as a file to the fixed target package name. A picture's
                    // path goes to WeiXinUtil instead.
                    IntentUtils.shareVideo(getContext(), new File(filePath), "打卡水印相机", "com.tencent.mm");
                } else {
                    WeiXinUtil.getInstance().sendPicture(filePath, false);
                }
                break;
            case R.id.fragment_resultedit_closeBtn:
                ((LocalEditActivity) getActivity()).finish();
                break;
            case R.id.fragment_resultedit_bigImgClose:
                bigImgRel.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Call this only after the views are bound, since topImg, topVideoImg and bigImg are used
     * directly. For pictures, the overlay image starts loading here rather than when it opens.
     */
    public void show(String filePath, boolean isVideo) {
        this.filePath = filePath;
        this.isVideo = isVideo;
        Glide.with(mContext).load(new File(filePath)).into(topImg);
        // For a video, bigImg is never loaded, and onClick never opens the overlay.
        if (!isVideo) {
            topVideoImg.setVisibility(View.GONE);
            Glide.with(mContext).load(new File(filePath)).into(bigImg);
        } else {
            topVideoImg.setVisibility(View.VISIBLE);
        }
    }
}
