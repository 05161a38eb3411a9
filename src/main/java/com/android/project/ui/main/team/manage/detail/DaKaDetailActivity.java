/*
 * Shows one team image record, fetched by mergeId, as a one-item list, and lets the user add or
 * delete comments on it through a bottom input bar. initViewsAndEvents sets up the adapter, starts
 * the detail request and attaches the input listeners. The request either fills the adapter or
 * shows an empty panel with a three-second countdown that closes the screen. Comment actions pick
 * their target from the adapter's commentInfo, mData and pingLunPosition and go through
 * PingLunUtil. On success they update the adapter and append the record's mergeId to the shared
 * PingLunUtil.mergeIdList.
 */
package com.android.project.ui.main.team.manage.detail;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.CameraTeamImageInfo;
import com.android.project.pro.bean.team.DaKaDetailBean;
import com.android.project.pro.bean.team.PingLunItemBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.manage.adapter.DakaCircleAdapter;
import com.android.project.ui.main.team.manage.util.PingLunUtil;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.ui.main.view.PingLunView;
import com.android.project.ui.util.KeyboardUtil;
import com.android.project.util.SoftKeyBoardListener;
import com.android.project.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 打卡详情页
 */
public class DaKaDetailActivity extends BaseActivity {
    @BindView(R.id.activity_dakadetail_recycler)
    public RecyclerView recyclerView;

    @BindView(R.id.activity_dakadetail_plEditRel)
    public RelativeLayout plEditRel;
    @BindView(R.id.view_pinglunedit_bottom_plEditText)
    public EditText plEditText;
    @BindView(R.id.view_pinglunedit_bottom_plSendBtn)
    public TextView plSendBtn;                     //底部发送按钮
    @BindView(R.id.activity_dakadetail_pinglunView)
    public PingLunView pinglunView;
    @BindView(R.id.activity_dakadetail_progressRel)
    public RelativeLayout progressRel;
    @BindView(R.id.activity_dakadetail_emptyRel)
    public RelativeLayout emptyRel;
    @BindView(R.id.activity_dakadetail_countDownTimeText)
    public TextView countDownTimeText;

    /**
     * Read from the "mergeId" extra before requestData runs; it is null if the extra is absent,
     * and it is sent as the request parameter unchanged.
     */
    public String mergeId;
    public PingLunUtil pingLunUtil;

    public DakaCircleAdapter dakaCircleAdapter;

    /**
     * The "mergeId" key written here must match the key read back in initViewsAndEvents.
     */
    public static void jump(Context context, String mergeId) {
        Intent intent = new Intent(context, DaKaDetailActivity.class);
        intent.putExtra("mergeId", mergeId);
        context.startActivity(intent);
    }

    /**
     * Send submits the trimmed text and closes the bar; tapping the empty area only closes the bar
     * and clears its text.
     */
    @OnClick({R.id.view_pinglunedit_bottom_empty, R.id.view_pinglunedit_bottom_plSendBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_pinglunedit_bottom_plSendBtn:
                clickSendPLBtn();
                break;
            case R.id.view_pinglunedit_bottom_empty:
                gonePLEditRel();
                break;
        }
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        pingLunUtil = new PingLunUtil();
        mergeId = getIntent().getStringExtra("mergeId");

        mHeadView.setLeftButton(R.drawable.icon_return);
        mHeadView.setTitle("详情");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        dakaCircleAdapter = new DakaCircleAdapter(this, 1);
        recyclerView.setAdapter(dakaCircleAdapter);

        // Called after the adapter is attached, because the response callback writes straight into
        // dakaCircleAdapter.
        requestData();

        initPLEdit();
    }

    /**
     * 初始化评论
     */
    private void initPLEdit() {
        plEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the button look changes here; clickSendPLBtn does its own blank check, so
                // whitespace-only text stays gray and sends nothing.
                if (TextUtils.isEmpty(plEditText.getText().toString().trim())) {
                    plSendBtn.setBackgroundResource(R.drawable.back_btn_gray);
                } else {
                    plSendBtn.setBackgroundResource(R.drawable.back_btn);
                }
            }
        });
        SoftKeyBoardListener.setListener(DaKaDetailActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // Closing the keyboard by any means hides the bar and discards unsent text, not
                // just the paths that go through gonePLEditRel.
                plEditRel.setVisibility(View.GONE);
                plEditText.setText("");
            }
        });
    }

    private void requestData() {

        HashMap<String, String> params = new HashMap<>();
        // Assumes TeamDataUtil already holds a team whose content is set; the detail is looked up
        // by both team id and mergeId.
        params.put("teamId", TeamDataUtil.initance().content.id);
        params.put("mergeId", mergeId);
        NetRequest.getFormRequest(BaseAPI.teamImageDetail, params, DaKaDetailBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object bean, int code, String message) {
                // A null bean is dropped silently: no toast, and neither the list nor the empty
                // panel changes.
                if (bean != null) {
                    DaKaDetailBean infoBean = (DaKaDetailBean) bean;
                    if (isRequestSuccess(infoBean.success)) {
                        // A successful reply without content shows the empty panel and starts the
                        // countdown that finishes this activity.
                        if (infoBean.content == null) {
                            emptyRel.setVisibility(View.VISIBLE);
                            delayTakeBtn();
                        } else {
                            emptyRel.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            // The adapter takes a list, so the single record is wrapped in a
                            // one-element list; pingLunPosition later indexes into it.
                            List<CameraTeamImageInfo> datas = new ArrayList<>();
                            datas.add(infoBean.content);
                            dakaCircleAdapter.setData(datas);
                        }
                    } else {
                        ToastUtils.showToast(infoBean.message);
                    }
                }
            }

            @Override
            public void onInternError(int code, String e) {
                ToastUtils.showToast(e);
            }
        });
    }

    private void delayTakeBtn() {
        new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Dividing by 1000 and adding 1 rounds the remaining time up: 2990 ms gives 3,
                // 1990 gives 2, 990 gives 1. A tick at exactly 3000 ms would give 4, so it is
                // clamped to 3.
                int second = (int) (millisUntilFinished / 1000) + 1;
                if (second > 3) {
                    second = 3;
                }
                // The timer is not tied to the view binding, so a tick can arrive after unbind has
                // set this field to null.
                if (countDownTimeText != null) {
                    countDownTimeText.setText(second + "s 后将自动返回上一页");
                }
            }

            @Override
            public void onFinish() {
                finish();
            }
        }.start();
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_dakadetail;
    }

    @Override
    public boolean isBindEventBusHere() {
        // No EventBus events are wanted here, which is why subBusComming is empty.
        return false;
    }

    @Override
    public void subBusComming(EventCenter event) {
    }

    @Override
    public void handleMessage(Message msg) {

    }

    //点击回复评论
    public void clickHuiFu(String name, boolean isDeleteShow) {
        // If isDeleteShow is false the bar opens at once with the reply hint. Otherwise
        // pinglunView offers a choice: type 0 opens the bar with the hint already set, and type 1
        // deletes the adapter's current commentInfo.
        String text = "回复：" + name;
        if (!isDeleteShow) {
            clickPingLun(text);
        } else {
            plEditText.setHint("回复：" + name);
            pinglunView.isGoneDeleteText(isDeleteShow);
            pinglunView.setClickListenr(new PingLunView.ClickListenr() {
                @Override
                public void clickBtn(int type) {
                    if (type == 0) {
                        plEditRel.setVisibility(View.VISIBLE);
                        plEditRel.requestFocus();
                        KeyboardUtil.showSoftInput(DaKaDetailActivity.this, plEditText);
                    } else if (type == 1) {
                        requestDeletePinglun();
                    }
                }
            });
        }
    }

    //点击评论
    public void clickPingLun(String hint) {
        plEditText.setHint(hint);
        plEditRel.setVisibility(View.VISIBLE);
        plEditRel.requestFocus();
        KeyboardUtil.showSoftInput(this, plEditText);
    }

    //点击发送评论按钮
    public void clickSendPLBtn() {
        // Blank text returns with the bar left open. Otherwise the text is copied before
        // gonePLEditRel clears the field, so the request still gets it.
        String content = plEditText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        requestHuiFuPinglun(content);
        gonePLEditRel();
    }

    //关闭评论框
    private void gonePLEditRel() {
        // Unlike hidePingLun, this also empties the text field.
        plEditRel.setVisibility(View.GONE);
        plEditText.setText("");
        KeyboardUtil.hideSoftInput(this);
    }

    //隐藏评论
    public void hidePingLun() {
        // Leaves the text in place, though the keyboard-hide listener from initPLEdit may still
        // clear it once the keyboard closes.
        if (plEditRel.getVisibility() == View.VISIBLE) {
            plEditRel.setVisibility(View.GONE);
            KeyboardUtil.hideSoftInput(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is not consumed: after the bar is hidden, super.onKeyDown still runs, so
        // the default back handling also happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (plEditRel.getVisibility() == View.VISIBLE) {
                hidePingLun();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 请求删除评论
     */
    public void requestDeletePinglun() {
        // Requires dakaCircleAdapter.commentInfo to be non-null; the progress overlay stays up
        // until the callback runs.
        progressRel.setVisibility(View.VISIBLE);
        pingLunUtil.requestDeletePinglun(dakaCircleAdapter.commentInfo.id, new PingLunUtil.CallBackListener() {
            @Override
            public void callBack(BaseBean baseBean) {
                progressRel.setVisibility(View.GONE);
                // A null result only removes the overlay; on success the adapter drops the comment
                // and the record's mergeId is appended to the shared list.
                if (baseBean != null) {
                    dakaCircleAdapter.deleteComment();
                    PingLunUtil.mergeIdList.add(dakaCircleAdapter.commentInfo.mergeId);
                }
            }
        });
    }

    /**
     * 请求回复评论
     */
    public void requestHuiFuPinglun(String content) {
        progressRel.setVisibility(View.VISIBLE);
        String userId;
        // With no selected commentInfo, the request is sent with a null userId.
        if (dakaCircleAdapter.commentInfo != null) {
            userId = dakaCircleAdapter.commentInfo.userId;
        } else {
            userId = null;
        }
        // pingLunPosition must be a valid index into the one-item list set in requestData.
        CameraTeamImageInfo pingLunInfo = dakaCircleAdapter.mData.get(dakaCircleAdapter.pingLunPosition);
        //发布
        pingLunUtil.requestHuiFuPinglun(content, pingLunInfo.mergeId, userId, new PingLunUtil.CallBackListener() {
            @Override
            public void callBack(BaseBean baseBean) {
                progressRel.setVisibility(View.GONE);
                if (baseBean != null) {
                    PingLunItemBean infoBean = (PingLunItemBean) baseBean;
                    // The same object held in mData gets infoBean.content as its whole comment
                    // list, so redrawing the adapter shows the new list.
                    pingLunInfo.cameraCommentInfos = infoBean.content;
                    dakaCircleAdapter.notifyDataSetChanged();
                    PingLunUtil.mergeIdList.add(pingLunInfo.mergeId);
                }
            }
        });
    }
}
