/*
 * Shows a team's messages in a list, in one of two modes chosen by the launch type: unread
 * messages fetched in a single request, or all messages fetched 15 per page with load-more.
 * initViewsAndEvents picks the first request, sets up the list and wires load-more to
 * requestAllData. The network callbacks fill the shared TeamNewsAdapter and toggle the empty
 * label. The visibility of txtUnfold doubles as the mode flag: unread mode shows it, a successful
 * all-messages response hides it, and requestDelete reads it to decide which list to reload after
 * clearing.
 */
package com.android.project.ui.main.team.manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.teamwm.TeamNewsAllBean;
import com.android.project.pro.bean.teamwm.TeamNewsUnreadBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.manage.adapter.TeamNewsAdapter;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.util.DialogUtil;
import com.android.project.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;

public class TeamNewsActivity extends BaseActivity {

  /**
   * Starts the screen with the given type extra; 0 opens unread mode, and any other value opens
   * the paged all-messages mode.
   */
  public static void jump(Activity activity, int type) {
    Intent intent = new Intent(activity, TeamNewsActivity.class);
    intent.putExtra("type", type);
    activity.startActivity(intent);
  }

  @BindView(R.id.view_title2_closeImg) public ImageView imgClose;
  @BindView(R.id.view_title2_title) public TextView txtTitle;
  @BindView(R.id.view_title2_rightText) public TextView txtRightTitle;
  @BindView(R.id.activity_teamNews_recycler) public RecyclerView recycler;
  @BindView(R.id.activity_teamNews_txtUnfold) public TextView txtUnfold;
  @BindView(R.id.activity_teamNews_swipeRefresh) public SmartRefreshLayout swipeRefresh;
  @BindView(R.id.activity_teamNews_empty) public TextView empty;

  /**
   * Holds the displayed messages. Its list size drives both the empty label and the check made
   * before clearing.
   */
  public TeamNewsAdapter teamNewsAdapter;
  //0 未读消息  其他 全部消息
  public int type;

  @Override
  public int getContentViewLayoutID() {
    return R.layout.activity_teamnews;
  }

  @Override
  public boolean isBindEventBusHere() {
    return false;
  }

  @Override
  public void subBusComming(EventCenter eventCenter) {

  }

  @Override
  public void handleMessage(Message msg) {

  }

  @Override
  public void initViewsAndEvents() {
    initCommonWindow();
    // The field's current value, 0, is the default, so a launch without the extra falls into
    // unread mode.
    type = getIntent().getIntExtra("type", type);
    // Pull-to-refresh is off and onRefresh is empty. Load-more is usable only while requestAllData
    // has switched it on.
    swipeRefresh.setEnableRefresh(false);
    if (type == 0) {
      requestUnReadData();
    } else {
      requestAllData();
    }
    txtTitle.setText("消息");
    txtRightTitle.setText("清空");
    recycler.setLayoutManager(new LinearLayoutManager(this));
    teamNewsAdapter = new TeamNewsAdapter(this);
    recycler.setAdapter(teamNewsAdapter);
    teamNewsAdapter.notifyDataSetChanged();

    swipeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestAllData();
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {

      }
    });
  }

  @OnClick({R.id.view_title2_closeImg, R.id.view_title2_rightText, R.id.activity_teamNews_txtUnfold})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.view_title2_closeImg:
        finish();
        break;
      case R.id.view_title2_rightText:
        // With an empty list this only shows a toast and sends nothing; otherwise the clear
        // request goes out only after the dialog is answered yes.
        if (teamNewsAdapter.list.size() == 0) {
          Toast.makeText(this, "无可清除消息", Toast.LENGTH_SHORT).show();
        } else {
          DialogUtil.showDeleteDilaog(this, new DialogUtil.ClickListener() {
            @Override
            public void onClick(boolean isYes) {
              if (isYes) {
                requestDelete();
              }
            }
          });
        }
        break;
      case R.id.activity_teamNews_txtUnfold:
        // Switches to the all-messages list by requesting page pageNum.
        requestAllData();
        break;
    }
  }


  /**
   * Next page to request from MessageAll. It starts at 1, rises by one after each non-empty page,
   * and is reset to 1 only after a successful clear.
   */
  public int pageNum = 1;

  public void requestAllData() {
    // Load-more is switched on here. It is switched off again once a page comes back empty, or by
    // requestUnReadData.
    swipeRefresh.setEnableLoadMore(true);
    String url = BaseAPI.MessageAll;
    HashMap<String, String> hashMap = new HashMap<>();
    hashMap.put("teamId", TeamDataUtil.initance().content.id);
    hashMap.put("pageNum", pageNum + "");
    hashMap.put("pageSize", "15");
    NetRequest.getFormRequest(url, hashMap, TeamNewsAllBean.class, new OnResponseListener() {
      @Override
      public void onComplete(Object data, int requestcode, String serialNumber) {
        // finishLoadMore runs first on every outcome, so the load-more spinner stops even when the
        // body is null or unsuccessful. A null body changes nothing else, including the empty
        // label.
        swipeRefresh.finishLoadMore();
        if (data != null) {
          // Hiding the unfold label marks all-messages mode, which requestDelete reads later.
          txtUnfold.setVisibility(View.GONE);
          TeamNewsAllBean allBean = (TeamNewsAllBean) data;
          if (isRequestSuccess(allBean.success)) {
            if (allBean.content != null) {
              // Page 1 replaces the list and later pages append. Example: the first load returns
              // 15 items, setData shows them and pageNum becomes 2. Load-more then fetches page 2
              // and appends it. A page with 0 items leaves pageNum unchanged and turns load-more
              // off.
              if (pageNum == 1) {
                teamNewsAdapter.setData(allBean.content.list);
              } else {
                teamNewsAdapter.addData(allBean.content.list);
              }
              if (allBean.content.list.size() > 0) {
                pageNum++;
              } else {
                swipeRefresh.setEnableLoadMore(false);
              }
              showEmpty();
            }
          } else {
            ToastUtils.showToast(allBean.message);
          }
        }
      }

      @Override
      public void onInternError(int errorCode, String serialNumber) {
        swipeRefresh.finishLoadMore();
        // The second callback argument is what the toast shows. The empty label is then updated
        // from whatever the list already holds.
        ToastUtils.showToast(serialNumber);
        showEmpty();
      }
    });


  }

  /**
   * 清空所有消息
   */
  public void requestDelete() {
    String url = BaseAPI.MessageDeleteAll;
    HashMap<String, String> hashMap = new HashMap<>();
    hashMap.put("teamId", TeamDataUtil.initance().content.id);
    // The reply is parsed as TeamNewsAllBean, and only its success and message fields are read.
    NetRequest.postFormRequest(url, hashMap, TeamNewsAllBean.class, new OnResponseListener() {
      @Override
      public void onComplete(Object data, int requestcode, String serialNumber) {
        swipeRefresh.finishLoadMore();
        if (data != null) {
          TeamNewsAllBean allBean = (TeamNewsAllBean) data;
          if (isRequestSuccess(allBean.success)) {
            Toast.makeText(TeamNewsActivity.this, "清除成功", Toast.LENGTH_SHORT).show();
            // After a successful clear, the list is reloaded in the current mode. A visible unfold
            // label means unread mode. Otherwise pageNum is reset to 1, so the all-messages reload
            // replaces the list instead of appending to it.
            if (txtUnfold.getVisibility() == View.VISIBLE) {
              requestUnReadData();
            } else {
              pageNum = 1;
              requestAllData();
            }
          } else {
            ToastUtils.showToast(allBean.message);
          }
        }
      }

      @Override
      public void onInternError(int errorCode, String serialNumber) {
        swipeRefresh.finishLoadMore();
        ToastUtils.showToast(serialNumber);
      }
    });

  }

  /**
   * 未读消息
   */
  public void requestUnReadData() {
    // Unread messages come as one unpaged list, so load-more is turned off and the unfold label is
    // shown to offer the full list.
    swipeRefresh.setEnableLoadMore(false);
    txtUnfold.setVisibility(View.VISIBLE);
    String url = BaseAPI.MessageUnRead;
    HashMap<String, String> hashMap = new HashMap<>();
    hashMap.put("teamId", TeamDataUtil.initance().content.id);
    NetRequest.getFormRequest(url, hashMap, TeamNewsUnreadBean.class, new OnResponseListener() {
      @Override
      public void onComplete(Object data, int requestcode, String serialNumber) {
        swipeRefresh.finishLoadMore();
        if (data != null) {
          TeamNewsUnreadBean allBean = (TeamNewsUnreadBean) data;
          if (isRequestSuccess(allBean.success)) {
            // setData replaces whatever was shown. showEmpty runs on both success and failure once
            // a body has arrived.
            teamNewsAdapter.setData(allBean.content);
          } else {
            ToastUtils.showToast(allBean.message);
          }
          showEmpty();
        }
      }

      @Override
      public void onInternError(int errorCode, String serialNumber) {
        swipeRefresh.finishLoadMore();
        ToastUtils.showToast(serialNumber);
        showEmpty();
      }
    });

  }

  /**
   * Shows the empty label exactly when the adapter's list has no items. It is called after each
   * handled response, so the label follows the latest data.
   */
  private void showEmpty() {
    if (teamNewsAdapter.list.size() == 0) {
      empty.setVisibility(View.VISIBLE);
    } else {
      empty.setVisibility(View.GONE);
    }
  }
}
