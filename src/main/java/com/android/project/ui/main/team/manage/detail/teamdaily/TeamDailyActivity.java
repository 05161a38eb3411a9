/*
 * Shows a preview of a team's daily report for one date and shares it through WeiXinUtil. On start
 * it writes a default header record under the TeamDaily tag to the local database, renders the
 * header from that record, and fetches the team's images for the date into a three-column grid.
 * The header is edited in a fragment inside editFrame. The edit button, a tap on the header and
 * the back key open or close that page, and closeEditPage re-reads the record. Sharing posts the
 * remaining image ids and the header data as JSON, then passes the returned content, a title and a
 * bitmap of invitationImg to the share call.
 */
package com.android.project.ui.main.team.manage.detail.teamdaily;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.constant.CONSTANT;
import com.android.project.db.Util.DBPTDataUtil;
import com.android.project.db.bean.PTModelBean;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.team.DailyGenerateBean;
import com.android.project.pro.bean.team.DailyImageBean;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.ui.pingtu.PTEditFragment;
import com.android.project.ui.pingtu.view.PTBaseHeadView;
import com.android.project.util.BitmapUtil;
import com.android.project.util.TimeUtil;
import com.android.project.util.ToastUtils;
import com.android.project.util.weixin.WeiXinUtil;

import java.util.HashMap;

public class TeamDailyActivity extends BaseActivity {

    /**
     * Key of the header record in the local database. The head view, the edit fragment and
     * saveInitData all use it, so they read and write the same record.
     */
    public static final String TEAMDAILY_TAG = "TeamDaily";

    @BindView(R.id.activity_teamdail_teamDailyHead)
    public TeamDailyHead teamDailyHead;
    @BindView(R.id.activity_teamdail_recycle)
    public RecyclerView recyclerView;
    @BindView(R.id.activity_teamdail_progressRel)
    public RelativeLayout progressRel;
    @BindView(R.id.activity_teamdail_editFrame)
    public FrameLayout editFrame;
    @BindView(R.id.activity_teamdail_invitationImg)
    public ImageView invitationImg;

    public TeamDailyAdapter teamDailyAdapter;
    public PTEditFragment ptEditFragment;

    /**
     * teamId comes from the team currently held by TeamDataUtil; date comes from the intent extra
     * set by jump.
     */
    public String teamId;
    public String date;

    /**
     * The date string is passed through unchanged and later sent as the date parameter for both
     * the image list request and the share request.
     */
    public static void jump(Context context, String date) {
        Intent intent = new Intent(context, TeamDailyActivity.class);
        intent.putExtra("date", date);
        context.startActivity(intent);
    }

    private void requestData() {
        // The spinner is hidden again on both the response path and the error path.
        progressRel.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("date", date);
        NetRequest.getFormRequest(BaseAPI.dailyImages, params, DailyImageBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object response, int requestCode, String message) {
                progressRel.setVisibility(View.GONE);
                DailyImageBean bean = (DailyImageBean) response;
                // On success the adapter replaces its whole list with content. A null list leaves
                // the grid empty.
                if (isRequestSuccess(bean.success)) {
                    teamDailyAdapter.setData(bean.content);
                } else {
                    ToastUtils.showToast(bean.message);
                }
            }

            @Override
            public void onInternError(int requestCode, String errorText) {
                ToastUtils.showToast(errorText);
                progressRel.setVisibility(View.GONE);
            }
        });
    }

    /**
     * images is the comma-joined id list from the adapter, so images removed in the grid are left
     * out of the share.
     */
    private void requestShareData(String images) {
        progressRel.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        params.put("images", images);
        params.put("date", date);
        // dailyData is the JSON built from the header record, holding only the parts whose flags
        // are on.
        params.put("dailyData", teamDailyHead.getDailyData());
        NetRequest.postFormRequest(BaseAPI.dailyGenerate, params, DailyGenerateBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object response, int requestCode, String message) {
                progressRel.setVisibility(View.GONE);
                DailyGenerateBean bean = (DailyGenerateBean) response;
                if (isRequestSuccess(bean.success)) {
                    // The thumbnail is a bitmap taken from the invitationImg view as it is drawn
                    // at this moment.
                    Bitmap bitmap = BitmapUtil.getViewBitmap(invitationImg);
                    // The title is a fixed bracketed prefix, then the current time formatted by
                    // TimeUtil, a dash, and the logged-in user's nickname.
                    String title = "[\u5de5\u4f5c\u65e5\u62a5] " + TimeUtil.couponTimeFormat5(System.currentTimeMillis())
                            + "-" + UserInfo.getInstance().userBean.nickname;
                    WeiXinUtil.getInstance().shareTeamDaily(bean.content, title, bitmap);
                } else {
                    ToastUtils.showToast(bean.message);
                }
            }

            @Override
            public void onInternError(int requestCode, String errorText) {
                ToastUtils.showToast(errorText);
                progressRel.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_teamdail;
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        // ptTag must be set before saveInitData, because the head's setData looks up its record by
        // this tag.
        teamDailyHead.ptTag = TEAMDAILY_TAG;
        // Reads the id of the team currently held by TeamDataUtil, so that team's content must
        // already be loaded.
        this.teamId = TeamDataUtil.initance().content.id;
        this.date = this.getIntent().getStringExtra("date");

        mHeadView.setLeftButton(R.drawable.icon_return);
        mHeadView.setTitle("\u65e5\u62a5\u9884\u89c8");
        // Three images per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        this.teamDailyAdapter = new TeamDailyAdapter(this);
        recyclerView.setAdapter(teamDailyAdapter);
        this.ptEditFragment = new PTEditFragment();
        // The edit fragment is attached once here. After that it is only revealed or hidden by
        // toggling editFrame's visibility.
        this.getSupportFragmentManager().beginTransaction()
                .replace(R.id.activity_teamdail_editFrame, ptEditFragment)
                .commit();
        teamDailyHead.setClickEditListener(new PTBaseHeadView.ClickEditListener() {
            @Override
            public void click() {
                // Same effect as the edit button: open the fragment for the TeamDaily tag and
                // reveal its container.
                ptEditFragment.show(TEAMDAILY_TAG, 1);
                editFrame.setVisibility(View.VISIBLE);
            }
        });
        // The header record is saved before the image request, so the header is drawn without
        // waiting on the network.
        saveInitData();
        requestData();
    }

    @OnClick({R.id.activity_teamdail_editBtn, R.id.activity_teamdail_shareBtn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_teamdail_shareBtn:
                // With no images the adapter returns null, and that null is what goes into the
                // images parameter.
                requestShareData(teamDailyAdapter.getImages());
                break;
            case R.id.activity_teamdail_editBtn:
                ptEditFragment.show(TEAMDAILY_TAG, 1);
                editFrame.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the edit page first while it is shown
        if (keyCode == KeyEvent.KEYCODE_BACK && editFrame.getVisibility() == View.VISIBLE) {
            ptEditFragment.closePage();
            // Returning true consumes the key, so the activity does not finish.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hides the edit container and redraws the header from the stored record, so edits saved under
     * the tag show up in the preview.
     */
    public void closeEditPage() {
        editFrame.setVisibility(View.GONE);
        teamDailyHead.setData();
    }

    /**
     * Starts from the stored record if one exists, so fields not assigned below keep whatever was
     * saved earlier, such as the brand logo, the remark and the time. The other fields are reset
     * on every start, which also discards earlier edits to the titles, company and reporter.
     */
    public void saveInitData() {
        PTModelBean dbBean = DBPTDataUtil.findAlbumData(TEAMDAILY_TAG);
        if (dbBean == null) {
            dbBean = new PTModelBean();
        }
        TeamBean.Content teamBean = TeamDataUtil.initance().content;

        dbBean.ptTag = TEAMDAILY_TAG;
        dbBean.mainTitle = "\u4eca\u65e5\u5de5\u4f5c\u65e5\u62a5";
        dbBean.company = teamBean.name;
        dbBean.secondTitle = "\u5de5\u4f5c\u62cd\u7167\u6c47\u603b";
        dbBean.isSecondTitle = true;
        dbBean.progress = "";
        dbBean.isProgress = false;
        dbBean.reporter = UserInfo.getInstance().userBean.nickname;
        dbBean.isReporter = true;
        dbBean.isTime = true;
        dbBean.isWeather = true;
        dbBean.isDaKaLogo = false;
        DBPTDataUtil.saveData(dbBean);
        teamDailyHead.setData();
    }

    @Override
    public void subBusComming(EventCenter center) {
        // Only the head-logo selection event is handled. Its data is the chosen logo URL, which is
        // handed to the edit fragment.
        if (center.eventCode == CONSTANT.EVENT_SELECTHEADLOGO_CODE) {
            String url = (String) center.data;
            ptEditFragment.setLogoUrl(url);
        }
    }
}
