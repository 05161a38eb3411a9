/*
 * Shows the current team's labels as a vertical list, with a floating button that opens a panel of
 * three actions and slides off screen or back on scroll callbacks. initViewsAndEvents builds the
 * adapter, registers a PictureSortScrollUtil with this fragment as its PictureSortScrollListener,
 * and loads the labels once through requestLables. isAccording and btnLayout visibility move
 * together: OnClick opens the panel, and joinBtnVisibility closes it after each navigation.
 * Several paths check UserInfo flags and send users who fail them to VipActivity instead of the
 * requested screen. The hosting TeamPictureFragment also calls joinBtnVisibility and requestLables
 * from outside.
 */
package com.android.project.ui.main.team.manage.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.team.PicturesSortBean;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.team.datautil.TeamSyncDataUtil;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.manage.adapter.PictureSortAdapter;
import com.android.project.ui.main.team.manage.album.NewCreateAlbumActivity;
import com.android.project.ui.main.team.manage.checkwork.activity.ExportActivity;
import com.android.project.ui.main.team.manage.detail.EditSortActivity;
import com.android.project.ui.main.team.manage.detail.SonLabelActivity;
import com.android.project.ui.main.team.manage.util.PictureSortScrollListener;
import com.android.project.ui.main.team.manage.util.PictureSortScrollUtil;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.ui.main.team.personal.activity.VipActivity;
import com.android.project.util.ToastUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.HashMap;

public class PictureSortFragmet extends BaseFragment implements PictureSortScrollListener {

    @BindView(R.id.fragment_pictureSort_recycle)
    public RecyclerView recyclerView;
    @BindView(R.id.fragment_pictureSort_btn)
    public FloatingActionButton btnJoin;
    @BindView(R.id.fragment_picturesoft_tipsRel)
    public RelativeLayout tipsRel;
    @BindView(R.id.fragment_pictureSoft_BtnLayout)
    public LinearLayout btnLayout;
    public float y;
    public PictureSortAdapter pictureSortAdapter;

    /**
     * Shows the tips block only when the team's isPublic and userRole are both 0; any other pair
     * hides it.
     */
    private void emptyToday() {
        TeamBean.Content content = TeamDataUtil.initance().content;
        if (content.isPublic == 0 && content.userRole == 0) {
            showTipsView(true);
        } else {
            showTipsView(false);
        }
    }

    /**
     * Reads the adapter's current count, so the limit reflects the last successful requestLables.
     * For example, with isSuperpunch true and isGaojiVip false, 3 labels allow a new album and 4
     * do not. Without isSuperpunch, creation is allowed only while the list is empty.
     */
    private boolean isAllowCreate() {
        int count = pictureSortAdapter.getItemCount();
        if (UserInfo.getInstance().isSuperpunch()) {
            if (UserInfo.getInstance().isGaojiVip()) {
                return true;
            } else {
                return count < 4;
            }
        } else {
            return count < 1;
        }
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_picturesoft;
    }

    @Override
    public void initViewsAndEvents() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        pictureSortAdapter = new PictureSortAdapter(getContext());
        recyclerView.setAdapter(pictureSortAdapter);
        // Users without isSuperpunch get VipActivity instead of the label's detail screen. The
        // panel is closed either way.
        pictureSortAdapter.setOnItemClickListener(new PictureSortAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int i) {
                if (!UserInfo.getInstance().isSuperpunch()) {
                    VipActivity.jump(getActivity());
                } else {
                    SonLabelActivity.jump(getActivity(), pictureSortAdapter.data.get(i));
                }
                joinBtnVisibility();
            }
        });
        // The scroll helper calls back into onFABHide and onFABShow on this fragment.
        recyclerView.addOnScrollListener(new PictureSortScrollUtil(this));
        // isInit is true here, so the initial load skips the team-list sync that later refreshes
        // trigger.
        requestLables(true);
        pictureSortAdapter.notifyDataSetChanged();
        emptyToday();
        // Captured once at setup as the reference value for both FAB animations. It is not
        // refreshed if the button later moves.
        y = btnJoin.getY();
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }

    /**
     * The main button toggles the action panel, and each action button navigates and then closes
     * it. The create action closes the panel only when isAllowCreate passes; on the VipActivity
     * path the panel stays open.
     */
    @OnClick({R.id.fragment_pictureSort_btn, R.id.fragment_pictureSort_bte1, R.id.fragment_pictureSort_bte2,
            R.id.fragment_pictureSort_bte3})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_pictureSort_btn:
                if (!isAccording) {
                    if (btnLayout != null) {
                        btnLayout.setVisibility(View.VISIBLE);
                    }
                    isAccording = true;
                } else {
                    joinBtnVisibility();
                }
                break;
            case R.id.fragment_pictureSort_bte1:
                if (isAllowCreate()) {
                    NewCreateAlbumActivity.jump(getActivity());
                    joinBtnVisibility();
                } else {
                    VipActivity.jump(getActivity());
                }
                break;
            case R.id.fragment_pictureSort_bte2:
                EditSortActivity.jump(getActivity());
                joinBtnVisibility();
                break;
            case R.id.fragment_pictureSort_bte3:
                ExportActivity.jump(getActivity());
                joinBtnVisibility();
                break;
        }
    }

    /**
     * True exactly while this class has made btnLayout visible. OnClick sets it, and
     * joinBtnVisibility clears it.
     */
    public boolean isAccording = false;

    /**
     * The null check matters because the parent fragment calls this on page changes, and btnLayout
     * is null before binding and after unbind. The flag is reset even when there is no view.
     */
    public void joinBtnVisibility() {
        if (btnLayout != null) {
            btnLayout.setVisibility(View.GONE);
        }
        isAccording = false;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onFABHide(int position) {
        // Slides from the current offset to 500 px below y. For example, with y at 0, translation
        // 0 animates to 500.
        ObjectAnimator animator = ObjectAnimator.ofFloat(btnJoin, "translationY", btnJoin.getTranslationY(), y + 500f);
        animator.setDuration(500);
        animator.start();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onFABShow(int position) {
        // Like the hide animation, this starts from the current translation, so reversing during a
        // slide continues from wherever the button is. Over 500 ms it returns to y.
        ObjectAnimator animator = ObjectAnimator.ofFloat(btnJoin, "translationY", btnJoin.getTranslationY(), y);
        animator.setDuration(500);
        animator.start();
    }

    /**
     * Sends the team id from TeamDataUtil as form data and, on success, replaces the adapter's
     * list with bean.content. A refresh with isInit false also asks TeamSyncDataUtil to reload the
     * team list. A null result is ignored silently; a failed flag or a transport error only shows
     * a toast.
     */
    public void requestLables(final boolean isInit) {
        HashMap<String, String> data = new HashMap<>();
        data.put("teamId", TeamDataUtil.initance().content.id);
        NetRequest.getFormRequest(BaseAPI.allLabels, data, PicturesSortBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object result, int status, String message) {
                if (result != null) {
                    PicturesSortBean bean = (PicturesSortBean) result;
                    if (isRequestSuccess(bean.success)) {
                        pictureSortAdapter.setData(bean.content);
                        if (!isInit) {
                            TeamSyncDataUtil.instance().requestTeamList();
                        }
                    } else {
                        ToastUtils.showToast(bean.message);
                    }
                }
            }

            @Override
            public void onInternError(int errorCode, String errorMessage) {
                ToastUtils.showToast(errorMessage);
            }
        });
    }

    public void showTipsView(boolean isShow) {
        if (isShow) {
            tipsRel.setVisibility(View.VISIBLE);
        } else {
            tipsRel.setVisibility(View.GONE);
        }
    }
}
