/*
 * Shows the notifications returned by the allNotify endpoint in a list, with an empty-state view
 * and a progress overlay. initViewsAndEvents sets up the header and the adapter, starts
 * requestNotifyAll, and registers a row click. That click opens the audit notice screen for the
 * clicked notification's team. The request fills the adapter from the response's content list and
 * then shows or hides the empty view based on how many items the adapter holds.
 */
package com.android.project.ui.main.team.set;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.team.NotifyBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.manage.adapter.NotifyAdapter;
import com.android.project.ui.main.team.manage.checkwork.activity.AuditNoticeActivity;
import com.android.project.util.ToastUtils;

import java.util.HashMap;

/**
 * 通知中心
 */
public class NotifyActivity extends BaseActivity {

    /**
     * These three fields are assigned by NotifyActivity_ViewBinding and cleared by its unbind.
     */
    @BindView(value = R.id.activity_notify_recycleView)
    public RecyclerView recycleView;

    @BindView(value = R.id.activity_notify_emptyText)
    public View emptyText;

    @BindView(value = R.id.progressRel)
    public RelativeLayout progressRel;

    public NotifyAdapter notifyAdapter;

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * Starts this screen with no extras; the list is fetched after it opens.
     */
    public static void jump(Context context){
        Intent intent = new Intent(context,NotifyActivity.class);
        context.startActivity(intent);
    }

    public static final int request_notify_page = 1001;

    private void requestNotifyAll(){

        // Only page 1, with a page size of 100, is requested; no further pages are requested
        // anywhere in this class.
        progressRel.setVisibility(View.VISIBLE);
        HashMap<String,String> param = new HashMap<>();
        param.put("pageNum","1");
        param.put("pageSize","100");
        NetRequest.getFormRequest(BaseAPI.allNotify, param, NotifyBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object obj, int requestCode, String resultMsg) {
                // The overlay is hidden before the result is examined, so it also goes away on a
                // null result.
                progressRel.setVisibility(View.GONE);
                if(obj != null){
                    NotifyBean baseBean = (NotifyBean) obj;

                    if(isRequestSuccess(baseBean.success)){
                        // The empty view is decided from mData after setData, so it follows what
                        // the adapter actually holds: zero items shows it, and one or more items
                        // hide it.
                        notifyAdapter.setData(baseBean.content.list);
                        if(notifyAdapter.mData.size() == 0){
                            emptyText.setVisibility(View.VISIBLE);
                        }else{
                            emptyText.setVisibility(View.GONE);
                        }
                    }else {
                        // On a failed result the toast shows resultMsg from the callback rather
                        // than a field of the bean.
                        ToastUtils.showToast(resultMsg);
                    }
                }
            }

            @Override
            public void onInternError(int requestCode, String internMsg) {
                ToastUtils.showToast(internMsg);
                progressRel.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_notify;
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setLeftButton(R.drawable.icon_return);
        mHeadView.setTitle("\u901a\u77e5\u4e2d\u5fc3");

        notifyAdapter = new NotifyAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(notifyAdapter);

        requestNotifyAll();

        notifyAdapter.setClickListener(new NotifyAdapter.ClickListener() {
            @Override
            public void clickItem(int position) {
                // The clicked row's teamId is passed to jump1 together with the value 1; position
                // indexes the adapter's current mData.
                AuditNoticeActivity.jump1(NotifyActivity.this, notifyAdapter.mData.get(position).teamId,1);
            }
        });
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }
}
