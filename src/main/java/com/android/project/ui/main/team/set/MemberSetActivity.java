/*
 * Lists the members returned by the shared MemberDataUtil, unfiltered, and lets the user remove
 * one after a confirmation dialog. A header button opens the invitation screen for the current
 * team. A delete tap goes delete → dialog → requestDelete, which posts the member's id and the
 * team id from TeamDataUtil to the deleteOne endpoint. On success the shared member data is
 * released and the list is reloaded; on failure a toast shows the message. Unlike
 * ManagerSetActivity, there is no filtering by role and no progress overlay.
 */
package com.android.project.ui.main.team.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.MemberBean;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.datautil.MemberDataUtil;
import com.android.project.ui.main.team.home.InvitationFriendActivity;
import com.android.project.ui.main.team.manage.adapter.MemberAdapter;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.util.DialogUtil;
import com.android.project.util.ToastUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 团队成员设置页面
 */
public class MemberSetActivity extends BaseActivity {

   /**
    * Assigned by MemberSetActivity_ViewBinding and set back to null by its unbind.
    */
   @BindView(value = R.id.activity_memberset_recycle)
   public RecyclerView recyclerView;

   /**
    * The row positions reported by the delete listener are indexes into its mData list.
    */
   public MemberAdapter memberAdapter;

    /**
     * Nothing is sent unless the dialog is submitted; position is the adapter row to remove.
     */
    private void delete(final int position){
        DialogUtil.showDeleteDilaog(this, "\u5220\u9664\u6210\u5458", "\u786e\u5b9a\u5220\u9664\u5f53\u524d\u6210\u5458\u5417\uff1f", new DialogUtil.ClickListener() {
            @Override
            public void onClick(boolean isSubmit) {

                if(isSubmit){
                    requestDelete(position);
                }
            }
        });
    }

    /**
     * Passes the list exactly as received, with no role filter, to the adapter.
     */
    private void initData() {
        MemberDataUtil.getInstance().getData(new MemberDataUtil.CallBack() {
            @Override
            public void callBack(List<MemberBean.Member> members) {
                memberAdapter.setData(members);
            }
        });
    }

    public static void jump(Activity activity){
        Intent intent = new Intent(activity,MemberSetActivity.class);
        activity.startActivity(intent);
    }

    private void requestDelete(final int position) {

        HashMap<String,String> param = new HashMap<>();
        // The user id is read from the adapter when the request is built, using the row position
        // captured at tap time.
        param.put("userId",memberAdapter.mData.get(position).id);
        param.put("teamId",TeamDataUtil.initance().content.id);
        NetRequest.postFormRequest(BaseAPI.deleteOne, param, MemberBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object obj, int requestCode, String resultMsg) {
                // A null result leaves the screen unchanged and shows nothing.
                if(obj != null){
                    BaseBean baseBean = (BaseBean) obj;
                    if(isRequestSuccess(baseBean.success)){
                        // Released before initData, which reads the members back through this same
                        // instance.
                        MemberDataUtil.getInstance().release();
                        initData();

                    }else{
                        ToastUtils.showToast(baseBean.message);
                    }

                }
            }

            @Override
            public void onInternError(int requestCode, String internMsg) {
                // An internal error only shows a toast; the list stays as it was.
                ToastUtils.showToast(internMsg);
            }
        });

    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_mbmberset;
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setLeftButton(R.drawable.icon_return);
        mHeadView.setTitle("\u6210\u5458\u7ba1\u7406");
        // The team content is read from TeamDataUtil when the button is tapped, not when the
        // button is set up.
        mHeadView.setRightButton("\u9080\u8bf7\u6210\u5458", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TeamBean.Content content = TeamDataUtil.initance().content;
                InvitationFriendActivity.jump(MemberSetActivity.this,content);
            }
        });

        memberAdapter = new MemberAdapter(this);
        // Mode 2 is passed to the adapter, unlike the 3 used by ManagerSetActivity.
        memberAdapter.setSelectState(2);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(memberAdapter);

        memberAdapter.setClickDeleteListener(new MemberAdapter.ClickDeleteListener() {
            @Override
            public void clickItem(int position) {
                delete(position);
            }
        });

        // Loaded after the adapter is attached, because the callback writes into memberAdapter.
        initData();
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }

}
