/*
 * Shows one label's team images in a three-column grid and loads 21 more each time the user pulls
 * up to load more. initViewsAndEvents reads the label id and name from the launching intent, sets
 * up the grid and the load-more listener, fetches page one, and sets the tip panel from the shared
 * team content in TeamDataUtil. requestData and replaceData both feed the adapter and then call
 * showEmpty, so the empty view follows the adapter's list. The take-picture button either posts a
 * take-picture event and closes with RESULT_OK, or first asks the server to turn on sync for this
 * label and then does the same.
 */
package com.android.project.ui.main.team.manage.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.constant.CONSTANT;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.CameraTeamImage;
import com.android.project.pro.bean.team.LabelBigTeamImageBean;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.datautil.TeamSyncDataUtil;
import com.android.project.ui.main.team.manage.adapter.LabelBigTeamImgAdapter;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.util.ToastUtils;
import org.greenrobot.eventbus.EventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;

public class SonLabelBigTeamActivity extends BaseActivity {

    /**
     * The next page to request. It starts at 1, and requestData raises it only after a page comes
     * back with at least one item, so a failed response asks for the same page again.
     */
    public int pageNum = 1;
    /**
     * Request code that jump starts this screen with. onActivityResult also closes this screen
     * when a RESULT_OK arrives carrying this code.
     */
    public static final int requestEditCode = 101;

    @BindView(R.id.activity_sonlabel_recycleView)
    public RecyclerView recyclerView;

    @BindView(R.id.activity_sonlabel_empty)
    public View empty;

    @BindView(R.id.list_empty_invate_noTakeCameraLinear)
    public TextView noTakeCameraLinear;

    @BindView(R.id.list_empty_invate_Linear)
    public LinearLayout invateLinear;

    @BindView(R.id.list_empty_invate_takePicturebtn)
    public Button takePicturebtn;

    @BindView(R.id.list_empty_invate_setTeamWMbtn)
    public Button setTeamWMbtn;

    @BindView(R.id.list_empty_invate_btn)
    public Button invatebtn;


    @BindView(R.id.fragment_picturesoft_sonlabel)
    public RelativeLayout tipsRel;

    @BindView(R.id.activity_sonlabel_progressRel)
    public RelativeLayout progressRel;


    @BindView(R.id.activity_sonlabel_swipeRefresh)
    public SmartRefreshLayout swipeRefresh;

    public LabelBigTeamImgAdapter labelImgAdapter;
    /**
     * labelId goes with every image and sync request and is handed to the adapter. name is used
     * only for the title.
     */
    public String labelId, name;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_sonlabel;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        labelId = getIntent().getStringExtra("labelId");
        name = getIntent().getStringExtra("name");
        // Names longer than 10 characters are cut to their first 10, so a 14-character name shows
        // characters 0 to 9.
        if(name.length() > 10) {
            mHeadView.setTitle(name.substring(0,10));
        } else {
            mHeadView.setTitle(name);
        }
        mHeadView.setLeftButton(R.drawable.icon_return);

        // Three columns, so a 21-item page fills exactly seven rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);

        labelImgAdapter = new LabelBigTeamImgAdapter(this);
        recyclerView.setAdapter(labelImgAdapter);
        labelImgAdapter.labelId = labelId;
        // Pull-down refresh is turned off, so only the load-more gesture at the bottom calls
        // requestData and onRefresh can stay empty.
        swipeRefresh.setEnableRefresh(false);
        swipeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载数据
                requestData();
            }
        });

        // The overlay stays up until the first response or error hides it.
        progressRel.setVisibility(View.VISIBLE);
        requestData();
        emptyToday();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any result other than RESULT_OK is only passed on to super.
        if (resultCode != RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // 100 is the same value as TeamBigImgActivity.request_bigimg_page. The whole list is
        // replaced with the static list held in BigTeamBigImgActivity.data.
        if (requestCode == 100) {
            replaceData(BigTeamBigImgActivity.data);
        } else if (requestCode == 101) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The tip panel shows only when isPublic and userRole in the shared team content are both 0.
     * Any other combination hides it.
     */
    private void emptyToday() {
        TeamBean.Content mcontent = TeamDataUtil.initance().content;
        if (mcontent.isPublic == 0 &&
                mcontent.userRole == 0) {
            showTipsView(true);
        } else {
            showTipsView(false);
        }
    }

    @OnClick({R.id.list_empty_invate_takePicturebtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.list_empty_invate_takePicturebtn:
                // If file sync is already on for this label, the camera opens at once. Otherwise
                // requestSetSync turns sync on first and opens the camera only after the server
                // reports success.
                if (TeamSyncDataUtil.instance().isFileSync(labelId)) {
                    gotoTakePicture();
                } else {
                    requestSetSync();
                }
                break;
        }
    }

    /**
     * Swaps the adapter's list reference directly. pageNum and the load-more state are left as
     * they are.
     */
    public void replaceData(List<CameraTeamImage> data) {
        labelImgAdapter.mData = data;
        labelImgAdapter.notifyDataSetChanged();
        showEmpty();
    }

    private void gotoTakePicture() {
        // The camera is opened by whoever handles EVENT_TAKEPICTURE_CODE. This screen only posts
        // the event and returns RESULT_OK so its caller can react too.
        EventBus.getDefault().post(new EventCenter(CONSTANT.EVENT_TAKEPICTURE_CODE));
        setResult(RESULT_OK);
        finish();
    }

    public void showTipsView(boolean show) {
        if (show) {
            tipsRel.setVisibility(View.VISIBLE);
        } else {
            tipsRel.setVisibility(View.GONE);
        }
    }

    /**
     * The caller receives RESULT_OK when the user chose to take a picture from here.
     */
    public static void jump(Activity context, String id, String name) {
        Intent intent = new Intent(context, SonLabelBigTeamActivity.class);
        intent.putExtra("labelId", id);
        intent.putExtra("name", name);
        context.startActivityForResult(intent, requestEditCode);
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }

    /**
     * Fetches page pageNum of this label's images for the current team. Page 1 replaces the
     * adapter's contents and later pages are appended.
     */
    public void requestData() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("teamId", TeamDataUtil.initance().content.id); //团队ID
        params.put("labelId", labelId);
        params.put("pageNum", pageNum + ""); //页码
        params.put("pageSize", "21"); //分页数量
        NetRequest.getFormRequest(BaseAPI.labelBigTeamImages, params,
                LabelBigTeamImageBean.class, new OnResponseListener() {
                    @Override
                    public void onComplete(Object clazz, int how, String json) {
                        // Both callbacks first stop the load-more animation and hide both progress
                        // indicators, so the screen never stays in a loading state, whatever the
                        // outcome.
                        swipeRefresh.finishLoadMore();
                        progressRel.setVisibility(View.GONE);
                        progressDismiss();
                        // A null parsed result returns quietly, leaving load-more enabled and
                        // pageNum unchanged.
                        if (clazz == null) {
                            return;
                        }
                        LabelBigTeamImageBean data = (LabelBigTeamImageBean) clazz;
                        if (!isRequestSuccess(data.success)) {
                            ToastUtils.showToast(data.message);
                            return;
                        }
                        Log.e("TAM", "onComplete: pageNum == " + pageNum);
                        if (data.content != null && data.content.list != null) {
                            if (pageNum == 1) {
                                labelImgAdapter.setData(data.content.list);
                            } else {
                                labelImgAdapter.addData(data.content.list);
                            }
                        }
                        // A missing or empty list marks the end and turns load-more off for the
                        // rest of this screen's life. With 45 images, pages 1 and 2 bring 21 each
                        // and page 3 brings 3, which raises pageNum to 4. Page 4 then brings none
                        // and turns load-more off.
                        if (data.content == null || data.content.list == null || data.content.list.size() <= 0) {
                            swipeRefresh.setEnableLoadMore(false);
                        } else {
                            pageNum++;
                        }
                        showEmpty();
                    }

                    @Override
                    public void onInternError(int how, String json) {
                        progressRel.setVisibility(View.GONE);
                        swipeRefresh.finishLoadMore();
                        progressDismiss();
                        ToastUtils.showToast(json);
                    }
                });
    }

    private void showEmpty() {
        // The empty layout also holds invite controls. For this screen only the no-pictures text
        // is shown, and the invite layout, invite button and watermark button are hidden.
        if (labelImgAdapter.mData.size() == 0) {
            empty.setVisibility(View.VISIBLE);
            noTakeCameraLinear.setVisibility(View.VISIBLE);
            invateLinear.setVisibility(View.GONE);
            invatebtn.setVisibility(View.GONE);
            setTeamWMbtn.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the server to turn sync on for the team, and for this label when labelId is not empty.
     * If labelId is empty, the labelId parameter is left out.
     */
    public void requestSetSync() {
        progressDialogShow();
        TeamBean.Content teamBean = TeamDataUtil.initance().content;

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("teamId", teamBean.id);
        if (!TextUtils.isEmpty(labelId)) {
            params.put("labelId", labelId);
        }
        params.put("isSync", CONSTANT.getYesOrNo(1));

        NetRequest.postFormRequest(BaseAPI.isSync_v3, params, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object clazz, int how, String json) {
                progressDismiss();
                if (clazz == null) {
                    return;
                }
                BaseBean bean = (BaseBean) clazz;
                if (!isRequestSuccess(bean.success)) {
                    ToastUtils.showToast(bean.message);
                    return;
                }
                // The team list is requested again after sync is turned on, so TeamSyncDataUtil
                // can pick up the new sync state, and then the camera opens.
                TeamSyncDataUtil.instance().requestTeamList();
                gotoTakePicture();
            }

            @Override
            public void onInternError(int how, String json) {
                // On a network error the user stays on this screen with a toast, and the dialog is
                // dismissed.
                ToastUtils.showToast(json);
                progressDismiss();
            }
        });
    }
}
