/*
 * Shows the current team's labels fetched from the server as a list and lets the user pick one as
 * the target for an upload. The team's upload setting decides whether picking is allowed.
 * initViewsAndEvents sets up the header and the list, then calls requestLables, whose callback
 * fills TeamFileAdapter. onResume reads uploadType from TeamDataUtil's shared team content each
 * time the screen returns, copies it into the adapter and updates the tip panel. Tapping a label
 * opens UploadPictureActivity for a result, and a RESULT_OK from it is passed back to whoever
 * started this screen through jump.
 */
package com.android.project.ui.main.team.manage.upload;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.team.PicturesSortBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.manage.upload.adapter.TeamFileAdapter;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.util.ToastUtils;

import java.util.HashMap;

public class TeamFileActivity extends BaseActivity {


    @BindView(R.id.activity_teamfile_tipsRel)
    public View tipsRel;
    @BindView(R.id.fragment_pictureSort_tipsText)
    public TextView tipsText;
    @BindView(R.id.fragment_pictureSort_recycle)
    public RecyclerView recyclerView;

    public TeamFileAdapter teamFileAdapter;
    /**
     * Read from the "upLoadPath" extra in initViewsAndEvents; it is null when the screen is
     * started through the two-argument jump, and it is forwarded unchanged to
     * UploadPictureActivity.
     */
    public String upLoadPath;
    /**
     * Request code that onActivityResult matches to recognise the upload screen's result.
     */
    public final static int request_upload_code = 1000;


    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_teamfile;
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setTitle("选择上传相册");
        mHeadView.setLeftButton(R.drawable.icon_return);
        mHeadView.setRightButton("上传设置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UploadSetActivity.jump(TeamFileActivity.this);
            }
        });
        upLoadPath = getIntent().getStringExtra("upLoadPath");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        teamFileAdapter = new TeamFileAdapter(this);
        recyclerView.setAdapter(teamFileAdapter);
        teamFileAdapter.setOnItemClickListener(new TeamFileAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Taps do nothing while uploadType is 0. The adapter's value is set in onResume,
                // which runs after this setup, so it reflects the latest team setting. The
                // position indexes adapter data that requestLables filled.
                if (teamFileAdapter.uploadType > 0) {
                    UploadPictureActivity.jump(TeamFileActivity.this, teamFileAdapter.data.get(position).teamId, teamFileAdapter.data.get(position).id, upLoadPath, request_upload_code);
                }
            }
        });
        // The list stays empty until this asynchronous request answers.
        requestLables();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a successful upload closes this screen; a cancel or any other request code leaves
        // it open.
        if (resultCode == Activity.RESULT_OK && requestCode == request_upload_code) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so that a change made in UploadSetActivity shows up on return. A
        // value of 2 hides the tip, 0 and 1 show their own texts, and any other value shows the
        // panel with whatever text it already had.
        int uploadType = TeamDataUtil.initance().content.uploadType;
        teamFileAdapter.uploadType = uploadType;
        if (uploadType == 2) {
            tipsRel.setVisibility(View.GONE);
        } else {
            tipsRel.setVisibility(View.VISIBLE);
            if (uploadType == 0) {
                tipsText.setText("不允许上传照片。");
            } else if (uploadType == 1) {
                tipsText.setText("仅允许上传打卡水相机拍摄或编辑的照片。");
            }
        }
        // Redraws the rows so that they reflect the new uploadType.
        teamFileAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void subBusComming(EventCenter message) {

    }


    /**
     * Starts the screen with no upload path, so upLoadPath ends up null.
     */
    public static void jump(Activity mContext, int requestCode) {
        jump(mContext, null, requestCode);
    }

    /**
     * The caller receives RESULT_OK in its onActivityResult under requestCode once an upload
     * through this screen succeeds.
     */
    public static void jump(Activity mContext, String upLoadPath, int requestCode) {
        Intent intent = new Intent(mContext, TeamFileActivity.class);
        intent.putExtra("upLoadPath", upLoadPath);
        mContext.startActivityForResult(intent, requestCode);
    }


    public void requestLables() {
        HashMap<String, String> stringStringMap = new HashMap<>();
        // The request is scoped by the id of the team held in shared TeamDataUtil content.
        stringStringMap.put("teamId", TeamDataUtil.initance().content.id);
        NetRequest.getFormRequest(BaseAPI.allLabels, stringStringMap, PicturesSortBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object response, int timecur, String picUrl) {
                // A null response is dropped without any message. A response with a failed success
                // flag shows the server's message instead of changing the list.
                if (response != null) {
                    PicturesSortBean result = (PicturesSortBean) response;
                    if (isRequestSuccess(result.success)) {
                        teamFileAdapter.setData(result.content);
                    } else {
                        ToastUtils.showToast(result.message);
                    }
                }
            }

            @Override
            public void onInternError(int errorCode, String timestamp) {
                // The second callback argument, named timestamp, is what gets shown as the toast
                // text.
                ToastUtils.showToast(timestamp);
            }
        });
    }

}
