/*
 * Shows the user's teams in a vertical list on the preview screen and lets one be picked as the
 * upload destination. requestTeamList fetches the list once and caches it in mContent. show
 * records the upload path and hands the cached list to the adapter, so the fetch must finish
 * before show for the list to appear. Picking a row stores that team in the TeamDataUtil instance,
 * opens TeamFileActivity with the saved path and hides the host's team container. The host
 * activity is cast to PreviewActivity.
 */
package com.android.project.ui.preview;

import android.app.Activity;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.team.manage.upload.TeamFileActivity;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.ui.main.watermark.adapter.TeamListAdapter1;
import com.android.project.util.ConUtil;
import com.android.project.util.ToastUtils;

import java.util.List;

public class PreviewTeamFragment extends BaseFragment {

  @BindView(R.id.fragment_previewteam_teamRecycler) public RecyclerView teamRecycler;
  public TeamListAdapter1 teamListAdapter;
  public List<TeamBean.Content> mContent;
  public String upLoadPath;

  /**
   * Returns 0 both before any successful fetch and for an empty list.
   */
  public int getTeamSize() {
    if(mContent == null){
      return 0;
    }
    return mContent.size();
  }

  @Override
  public int getContentViewLayoutID() {
    return R.layout.fragment_previewteam;
  }

  @Override
  public boolean isBindEventBusHere() {
    return false;
  }

  @Override
  public void initViewsAndEvents() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    teamRecycler.setLayoutManager(layoutManager);
    teamListAdapter = new TeamListAdapter1(getContext());
    teamListAdapter.setClickListener(new TeamListAdapter1.ClickItemListener() {
      @Override
      public void clickItemContent(int position) {
        // Reads from the adapter's own data, so position indexes whatever list show last set.
        TeamDataUtil.initance().content = teamListAdapter.data.get(position);
        TeamFileActivity.jump((Activity) (getContext()),upLoadPath,103);
        ((PreviewActivity) getActivity()).previewTeamContainer.setVisibility(View.GONE);
      }
    });
    teamRecycler.setAdapter(teamListAdapter);
  }

  @Override
  public void handleMessage(Message msg) {

  }

  @Override
  public void subBusComming(EventCenter event) {

  }

  @OnClick({R.id.fragment_previewteam_closeTeamImg})
  public void onClick(View view){
    switch (view.getId()){
      case R.id.fragment_previewteam_closeTeamImg:
        ((PreviewActivity) getActivity()).previewTeamContainer.setVisibility(View.GONE);
        break;
    }
  }

  public void requestTeamList() {
    // A non-empty cached list skips the network, so the list is fetched once per fragment; an
    // empty or missing list triggers a new request.
    if(getTeamSize() > 0){
      return;
    }
    NetRequest.getFormRequest(BaseAPI.teamList, null, TeamBean.class, new OnResponseListener() {
      @Override
      public void onComplete(Object responseObject, int requestType, String tag) {
        // A null response is dropped without a message; a failed success flag shows the tag as a
        // toast and leaves mContent unchanged.
        if (responseObject != null) {
          TeamBean resultBean = (TeamBean) responseObject;
          if (ConUtil.isRequestSuccess(resultBean.success)) {
            //请求成功
            mContent = resultBean.content;
          } else {
            ToastUtils.showToast(tag);
          }
        }
      }
      @Override
      public void onInternError(int statusCode, String tag) {
        ToastUtils.showToast(tag);
      }
    });
  }

  public void show(String upLoadPath) {
    this.upLoadPath = upLoadPath;
    teamListAdapter.setData(mContent);
  }
}
