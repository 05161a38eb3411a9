/*
 * Shows the team members whose userRole is not 0 in a list, and lets the user revoke one of them
 * after a confirmation dialog. initViewsAndEvents builds the header, puts a SelectMemberFragment
 * into the container view, sets up the adapter and calls initData, which reads members from the
 * shared MemberDataUtil and filters them. A delete tap on a row goes deleteAdmiData → dialog →
 * requestDeleteAdmiData. That method posts the member id and the team id held by TeamDataUtil to
 * the cancelAdmin endpoint and reloads the list on success. The add button only asks the fragment
 * to load its data, and Back hides the container while it is visible.
 */
package com.android.project.ui.main.team.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.android.project.ui.main.team.manage.adapter.MemberAdapter;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.util.DialogUtil;
import com.android.project.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 管理员设置
 */
public class ManagerSetActivity extends BaseActivity {

    /**
     * These three fields are assigned by ManagerSetActivity_ViewBinding and cleared by its unbind,
     * so they can be used only between those two calls.
     */
    @BindView(value = R.id.activity_managerset_recycle)
    public RecyclerView recyclerView;

    @BindView(value = R.id.activity_managerset_progressRel)
    public RelativeLayout progressRel;

    @BindView(value = R.id.activity_managerset_container)
    public View container;

    /**
     * Created in initViewsAndEvents; the row positions reported by the delete listener are indexes
     * into its mData list.
     */
    public MemberAdapter memberAdapter;

    /**
     * Committed into the container view by initViewsAndEvents; the add-manager button asks it to
     * load its data.
     */
    public SelectMemberFragment selectMemberFragment;

    /**
     * Nothing is sent unless the dialog is submitted, so cancelling leaves the list untouched;
     * position is the adapter row reported by the delete listener.
     */
    private void deleteAdmiData(final int position){
        DialogUtil.showDeleteDilaog(this, "\u53d6\u6d88\u7ba1\u7406\u5458", "\u786e\u5b9a\u53d6\u6d88\u5f53\u524d\u6210\u5458\u7684\u7ba1\u7406\u5458\u8eab\u4efd\u5417\uff1f", new DialogUtil.ClickListener() {
            @Override
            public void onClick(boolean isSubmit) {
                if(isSubmit){
                    requestDeleteAdmiData(position);
                }
            }
        });
    }

    /**
     * No extras are passed, so everything this screen shows comes from the shared TeamDataUtil and
     * MemberDataUtil.
     */
    public static void jump(Activity activity){
        Intent intent = new Intent(activity,ManagerSetActivity.class);
        activity.startActivity(intent);
    }

    private void requestDeleteAdmiData(final int position){
        // The overlay is shown before the request and hidden in both callbacks, so it does not
        // stay up after either a reply or an internal error.
        progressRel.setVisibility(View.VISIBLE);
        // The row position is turned into a user id here, against the adapter's data as it stands
        // when the dialog is confirmed.
        String userId = memberAdapter.mData.get(position).id;
        TeamBean.Content content = TeamDataUtil.initance().content;
        HashMap<String,String> param = new HashMap<>();
        param.put("userId",userId);
        param.put("teamId",content.id);
        NetRequest.postFormRequest(BaseAPI.cancelAdmin, param, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object obj, int requestCode, String resultMsg) {
                progressRel.setVisibility(View.GONE);
                // A null result hides the overlay and shows nothing; only a non-null BaseBean is
                // inspected.
                if(obj != null){
                    BaseBean baseBean = (BaseBean) obj;
                    if(isRequestSuccess(baseBean.success)){
                        // The release comes before initData because initData reads members back
                        // through this same MemberDataUtil instance.
                        MemberDataUtil.getInstance().release();
                        initData();

                    }else{
                        // A failed result leaves the list as it is and shows the message carried
                        // by the bean.
                        ToastUtils.showToast(baseBean.message);
                    }
                }
            }

            @Override
            public void onInternError(int requestCode, String internMsg) {
                progressRel.setVisibility(View.GONE);
                ToastUtils.showToast(internMsg);
            }
        });
    }

    /**
     * Builds a new list holding only members whose userRole is not 0 and hands it to the adapter.
     * For example, members with roles 0, 1 and 2 give the adapter the last two. A null member list
     * gives the adapter an empty list rather than an error.
     */
    public void initData(){
        MemberDataUtil.getInstance().getData(new MemberDataUtil.CallBack() {
            @Override
            public void callBack(List<MemberBean.Member> members) {
                List<MemberBean.Member> memberList = new ArrayList<>();
                if(members != null){
                    for(MemberBean.Member member : members){
                        if(member.userRole !=  0){
                            memberList.add(member);
                        }
                    }
                }

                memberAdapter.setData(memberList);
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_managerset;
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setLeftButton(R.drawable.icon_return);
        mHeadView.setTitle("\u7ba1\u7406\u5458\u8bbe\u7f6e");

        // The fragment goes into the same container view that onKeyDown hides on Back.
        selectMemberFragment = new SelectMemberFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.activity_managerset_container,selectMemberFragment)
                .commit();

        memberAdapter = new MemberAdapter(this);
        // Mode 3 is passed to the adapter here, while MemberSetActivity passes 2 to the same
        // adapter class.
        memberAdapter.setSelectState(3);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(memberAdapter);

        memberAdapter.setClickDeleteListener(new MemberAdapter.ClickDeleteListener() {
            @Override
            public void clickItem(int position) {
                deleteAdmiData(position);
            }
        });

        // The first load runs only after the adapter is created and attached, because the callback
        // writes straight into memberAdapter.
        initData();
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }


    /**
     * The view binding routes clicks on the add button to this method.
     */
    @OnClick(value = {R.id.activity_managerset_addManager
    })
    public void onClick(View view){

        switch (view.getId()){

            case R.id.activity_managerset_addManager:

                // Only the fragment is asked to load; the admin list on this screen is not changed
                // by this click.
                selectMemberFragment.initData();

                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the container is visible, Back hides it and consumes the key. Otherwise the key
        // goes to the default handling in the superclass.
        if(keyCode == KeyEvent.KEYCODE_BACK && container.getVisibility() == View.VISIBLE){
           container.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
