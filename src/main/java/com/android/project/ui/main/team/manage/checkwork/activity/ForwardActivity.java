/*
 * Lists the current team's forwarding entries, fetched by requestData into a ForwardAdapter, and
 * opens ForwardSetActivity to edit one or to set up a new one of three types. An intro panel
 * (actionRel) is shown until the user taps its action button; after that it never comes back,
 * because a value is stored in SharedPreferences under KEY_FORWARDACTIVITY. The list is reloaded
 * when ForwardSetActivity returns RESULT_OK and after a successful requestOpenCloseData. The third
 * type opens only when the server's role check reports it open; otherwise a dialog offers the
 * feedback screen. Every request reads the team id from TeamDataUtil.initance().content, so that
 * data must be loaded before this screen starts.
 */
package com.android.project.ui.main.team.manage.checkwork.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.ForwardBean;
import com.android.project.pro.bean.team.ForwardRoleBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.feedback.FeedBackActivity;
import com.android.project.ui.main.team.manage.checkwork.adapter.ForwardAdapter;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.util.DialogUtil;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ForwardActivity extends BaseActivity{

    /**
     * Used as both the preference key and its stored value; only whether the key has any value is
     * checked.
     */
    public static final String KEY_FORWARDACTIVITY = "KEY_FORWARDACTIVITY";

    public static void jump(Activity activity){
        activity.startActivity(new Intent(activity,ForwardActivity.class));
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setTitle("闪电转发");
        mHeadView.setLeftButton(R.drawable.icon_return);
        // A null value means the intro was never dismissed, so the panel shows and the add button
        // stays hidden until the action button is tapped.
        if(SharedPreferencesUtil.getInstance().getValue(KEY_FORWARDACTIVITY) == null){
            actionRel.setVisibility(View.VISIBLE);
            addView.setVisibility(View.GONE);
        }else{
            actionRel.setVisibility(View.GONE);
            addView.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(linearLayoutManager);
        forwardAdapter = new ForwardAdapter(this);
        recycleView.setAdapter(forwardAdapter);
        // A row click passes that row's existing Content together with forwardset_code, so a
        // RESULT_OK from the editor reloads the list.
        forwardAdapter.setClickListener(new ForwardAdapter.ClickItemListener() {
            @Override
            public void clickItemContent(int position) {
                ForwardSetActivity.jump(ForwardActivity.this,forwardAdapter.data.get(position),forwardset_code);
            }
        });
        // Called after the adapter is attached, because onComplete writes into forwardAdapter and
        // reads its data.
        requestData();
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_forward;
    }


    @Override
    public void subBusComming(EventCenter event) {

    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @OnClick({R.id.activity_forward_actionBtn,R.id.activity_forward_closePageBtn,R.id.activity_forward_bte1,R.id.activity_forward_bte2,R.id.activity_forward_bte3,
            R.id.activity_forward_addbtn})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.activity_forward_closePageBtn://关闭当前界面
                finish();
                break;
            case R.id.activity_forward_actionBtn:
                actionRel.setVisibility(View.GONE);
                addView.setVisibility(View.VISIBLE);
                // Stores the dismissal so later visits take the else branch above and skip the
                // intro.
                SharedPreferencesUtil.getInstance().setValue(KEY_FORWARDACTIVITY,KEY_FORWARDACTIVITY);
                break;
            case R.id.activity_forward_addbtn:
                // A userRole of 0 is refused with a toast; any other value may open the add menu.
                if(TeamDataUtil.initance().content.userRole == 0){
                    ToastUtils.showToast("仅管理员可以操作");
                    return;
                }
                // The add button toggles the menu with the three type buttons between shown and
                // hidden.
                if(btnLayout.getVisibility() == View.VISIBLE){
                    btnLayout.setVisibility(View.GONE);
                }else{
                    btnLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.activity_forward_bte1:
                // A new Content with only its type set is passed, unlike a row click, which passes
                // an existing entry.
                ForwardBean.Content content = new ForwardBean.Content();
                content.type = TYPE_DINGDING;
                ForwardSetActivity.jump(ForwardActivity.this,content,forwardset_code);
                break;
            case R.id.activity_forward_bte2:
                content = new ForwardBean.Content();
                content.type = TYPE_WECHAT;
                ForwardSetActivity.jump(ForwardActivity.this,content,forwardset_code);
                break;
            case R.id.activity_forward_bte3:
                // The third type does not open directly; requestforwardRoleData first asks the
                // server whether it is available.
                requestforwardRoleData();
                break;
        }
    }

    @BindView(R.id.activity_forward_actionRel)
    public View actionRel;

    @BindView(R.id.activity_forward_recycleView)
    public RecyclerView recycleView;

    @BindView(R.id.activity_forward_addbtn)
    public View addView;

    @BindView(R.id.activity_forward_emptyLinear)
    public View emptyView;

    @BindView(R.id.activity_forward_BtnLayout)
    public LinearLayout btnLayout;

    @BindView(R.id.activity_forward_progressRel)
    public RelativeLayout progressRel;

    /**
     * Created in initViewsAndEvents; its data list is read by the row click listener and by the
     * empty check after each load.
     */
    public ForwardAdapter forwardAdapter;

    private void requestData(){
        // Uses the shared progress dialog, while the role check shows the inline progressRel
        // overlay instead.
        progressDialogShow();
        Map<String,String> param = new HashMap<>();
        param.put("teamId",TeamDataUtil.initance().content.id);
        NetRequest.getFormRequest(BaseAPI.forwardList, param, ForwardBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object bean, int tag, String message) {
               progressDismiss();
                ForwardBean forwardBean = (ForwardBean)bean;
                // On failure the server's message is shown as a toast and the list stays as it
                // was.
                if(isRequestSuccess(forwardBean.success)){
                    forwardAdapter.setData(forwardBean.content);
                    // An empty content list, with size 0, hides the RecyclerView and shows the
                    // empty view; one or more entries do the reverse.
                    if(forwardAdapter.data.size() > 0){
                        recycleView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    }else{
                        recycleView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }else{
                    ToastUtils.showToast(forwardBean.message);
                }
            }

            @Override
            public void onInternError(int tag, String message) {
                ToastUtils.showToast(message);
                // Network errors also dismiss the dialog, so it never stays open after a failed
                // load.
                progressDismiss();
            }
        });
    }


    private void requestforwardRoleData(){
        // Shows the inline overlay; both callbacks hide it again.
        progressRel.setVisibility(View.VISIBLE);
        Map<String,String> param = new HashMap<>();
        param.put("teamId",TeamDataUtil.initance().content.id);
        NetRequest.getFormRequest(BaseAPI.forwardRole, param, ForwardRoleBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object bean, int tag, String message) {
                progressRel.setVisibility(View.GONE);
                ForwardRoleBean forwardRoleBean = (ForwardRoleBean) bean;
                if(isRequestSuccess(forwardRoleBean.success)){
                  // Only isOpen == 1 opens the setup screen for the third type; any other value
                  // shows the dialog instead.
                  if(forwardRoleBean.content.isOpen == 1){
                      ForwardBean.Content content = new ForwardBean.Content();
                      content.type = TYPE_FORWARD;
                      ForwardSetActivity.jump(ForwardActivity.this, content, forwardset_code);
                  }else{
                      DialogUtil.showForwardApiDilaog(ForwardActivity.this, new DialogUtil.ClickListener() {
                          @Override
                          public void onClick(boolean isOk) {
                              // Only a confirming answer opens the feedback screen; cancel just
                              // closes the dialog.
                              if(isOk){
                                  FeedBackActivity.jump(ForwardActivity.this);
                              }
                          }
                      });
                  }
                }else{
                    ToastUtils.showToast(forwardRoleBean.message);
                }
            }

            @Override
            public void onInternError(int tag, String message) {
                ToastUtils.showToast(message);
                progressRel.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Reloads only when this screen's request code and RESULT_OK both match, so a cancelled
        // edit leaves the list as it was.
        if(requestCode == forwardset_code && resultCode == RESULT_OK){
            requestData();
        }
    }

    /**
     * The same request code is used for every ForwardSetActivity launch: row edits and all three
     * types.
     */
    public static final int forwardset_code = 100;

    /**
     * These strings are written into Content.type to tell ForwardSetActivity which kind of entry
     * to set up.
     */
    public static final String TYPE_DINGDING = "dingding";
    public static final String TYPE_WECHAT = "wechat";
    public static final String TYPE_FORWARD = "forward";

    //开启、关闭
    public void requestOpenCloseData(int isOpen,String teamId,String id){
        progressDialogShow();
        String url = BaseAPI.forwardopen;
        if(isOpen == 1){
            url = BaseAPI.forwardclose;
        }
        Map<String,String> param = new HashMap<>();
        param.put("teamId",teamId);
        param.put("robotId",id);
        NetRequest.postFormRequest(url, param, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object bean, int tag, String message) {
                progressDismiss();
                BaseBean baseBean = (BaseBean)bean;
                if(isRequestSuccess(baseBean.success)){
                    // Reloads the whole list after success so each row shows the state the server
                    // now holds.
                    requestData();
                }else{
                    ToastUtils.showToast(baseBean.message);
                }
            }

            @Override
            public void onInternError(int tag, String message) {
                ToastUtils.showToast(message);
                progressDismiss();
            }
        });
    }

}
