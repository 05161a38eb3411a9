/*
 * Result page hosted in the upload activity's result frame once a batch ends. The activity calls
 * show with a result type and its failed pictures. show first hides every optional view, then
 * turns on the ones for that type, and fills the three-column grid only when some pictures failed.
 * The buttons call back into the hosting activity: both home buttons finish it with OK, and retry
 * re-uploads whatever the grid holds.
 */
package com.android.project.ui.main.team.manage.upload;

import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.bean.PictureBean;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.team.manage.upload.adapter.UploadImgAdapter;

import java.util.List;

/**
 * 上传结果页
 *
 */
public class UploadResultFragment extends BaseFragment {

    @BindView(R.id.fraagment_uploadresult_resultIconSpace)
    public View resultIconSpace;
    @BindView(R.id.fraagment_uploadresult_resultIcon)
    public ImageView resultIcon;
    @BindView(R.id.fraagment_uploadresult_resultText)
    public TextView resultText;
    @BindView(R.id.fraagment_uploadresult_resultText2)
    public TextView resultText2;
    @BindView(R.id.fraagment_uploadresult_resultRecyclerTips)
    public TextView resultRecyclerTips;
    @BindView(R.id.fraagment_uploadresult_recycle)
    public RecyclerView recyclerView;
    @BindView(R.id.fraagment_uploadresult_returnHomeLinear)
    public View returnHomeLinear;
    @BindView(R.id.fraagment_uploadresult_returnHomeBtn2)
    public Button returnHomeBtn2;

    /**
     * Created with mode 1. It holds the failed pictures after a partial failure and null data
     * after full success or full failure.
     */
    public UploadImgAdapter uploadImgAdapter;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fraagment_uploadresult;
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void initViewsAndEvents() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);
        uploadImgAdapter = new UploadImgAdapter(getActivity(), 1);
        recyclerView.setAdapter(uploadImgAdapter);
    }

    @Override
    public void subBusComming(EventCenter event) {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    @OnClick({R.id.fraagment_uploadresult_returnHomeBtn, R.id.fraagment_uploadresult_returnHomeBtn2, R.id.fraagment_uploadresult_againLoadBtn})
    public void onClick(View v) {
        // The cast requires the host to be UploadPictureActivity; any other host throws
        // ClassCastException on the first click.
        UploadPictureActivity uploadPictureActivity = (UploadPictureActivity) getActivity();
        switch (v.getId()) {
            case R.id.fraagment_uploadresult_returnHomeBtn: // 返回首页
            case R.id.fraagment_uploadresult_returnHomeBtn2: { // 返回首页
                uploadPictureActivity.goHomePage();
                break;
            }
            case R.id.fraagment_uploadresult_againLoadBtn: { // 重新上传
                // Retry sends the grid's current list. After a partial failure that is the list of
                // failed pictures passed to show, and upload() then resets the flag and error list
                // and starts again at index 0.
                List<PictureBean> upLoadData = uploadImgAdapter.mData;
                uploadPictureActivity.upload(upLoadData);
                break;
            }
        }
    }

    /**
     * @param resultType 0 全部成功，1 全部失败，2 部分失败
     */
    public void show(int resultType, List<PictureBean> errorData) {
        // Everything is reset first so that a later call with a different type leaves no views
        // behind from the earlier one.
        resultRecyclerTips.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
        returnHomeLinear.setVisibility(View.GONE);
        returnHomeBtn2.setVisibility(View.VISIBLE);
        resultIconSpace.setVisibility(View.VISIBLE);
        if (resultType == 0) { // 图片全部上传成功
            resultIcon.setImageResource(R.drawable.icon_chenggong_pic);
            resultText.setText("上传成功");
            resultText2.setText("照片全部上传成功，可返回首页预览。");
            // Passing null empties the grid, since there is nothing to list when all pictures
            // succeeded or all failed.
            uploadImgAdapter.setData(null);
        } else if (resultType == 1) {  // 图片全部上传失败
            resultIcon.setImageResource(R.drawable.icon_shibai_pic);
            resultText.setText("上传失败");
            resultText2.setText("网络异常或照片过大，导致上传失败。");
            uploadImgAdapter.setData(null);
        } else if (resultType == 2) {  // 图片部分上传失败
            // Only type 2 swaps the single home button for the two-button row and shows the grid.
            // Any type other than 0, 1 or 2 keeps the reset layout with the previous icon and
            // texts.
            resultIconSpace.setVisibility(View.GONE);
            returnHomeBtn2.setVisibility(View.GONE);
            resultRecyclerTips.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            returnHomeLinear.setVisibility(View.VISIBLE);
            resultIcon.setImageResource(R.drawable.icon_bufen_pic);
            resultText.setText("部分照片上传失败");
            resultText2.setText("网络异常或照片过大，导致上传失败。");
            uploadImgAdapter.setData(errorData);
        }
    }
}
