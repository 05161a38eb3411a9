/*
 * Lists brand logo previews in a two-column grid, fetched page by page from `BaseAPI.brand` with
 * 12 items per request; load-more fetches the next page and pull-to-refresh is off. A tap only
 * proceeds for users whose `isSuperpunch` is true; others get the pay dialog. With `pageState` 0
 * the whole item is posted as JSON; with 1 a dialog picks `logoUrl` or `logoUrlSecond`, and that
 * string is posted. Both paths post `EVENT_SELECTHEADLOGO_CODE` and finish. `subBusComming` also
 * finishes on that code, so when another screen posts the event while this one receives events,
 * this one closes as well.
 */
package com.android.project.ui.main.team.teamwatermark;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.constant.CONSTANT;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.teamwm.BrandPreviewBean;
import com.android.project.pro.bean.teamwm.BrandPreviewItemBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.login.LoginFragment;
import com.android.project.ui.main.team.login.PayFragment;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.set.BrandSetActivity;
import com.android.project.ui.main.team.teamwatermark.adapter.BrandPictureAdapter;
import com.android.project.ui.main.watermark.util.BrandHeaderUtil;
import com.android.project.util.DialogViewUtil;
import com.android.project.util.ToastUtils;
import org.greenrobot.eventbus.EventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;

public class BrandPictureActivity extends BaseActivity {
    @BindView(R.id.view_title2_rightText)
    public TextView rightTxt;
    @BindView(R.id.view_title2_title)
    public TextView titleTxt;
    @BindView(R.id.activity_brand_picture_recycler)
    public RecyclerView recycler;

    @BindView(R.id.fragment_brand_picture_progressRel)
    public RelativeLayout progressRel;
    @BindView(R.id.activity_brand_picture_refresh)
    public SmartRefreshLayout smartRefreshLayout;
    /**
     * Next page to request; it starts at 1 and grows only after a page comes back non-empty.
     */
    public int pageNum = 1;

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    public static void jump(Context context,int pageState){
        Intent intent = new Intent(context,BrandPictureActivity.class);
        intent.putExtra("pageState",pageState);
        context.startActivity(intent);
    }

    /**
     * Selection mode from the intent, defaulting to 0; the tap handler acts only for 0 or 1.
     */
    public int pageState;
    public List<BrandPreviewItemBean> content;
    public BrandPictureAdapter brandPictureAdapter;

    public LoginFragment loginFragment;
    public PayFragment payFragment;

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        pageState = getIntent().getIntExtra("pageState",pageState);
        rightTxt.setText("定制品牌水印");
        titleTxt.setText("品牌图片");

        GridLayoutManager layoutManager = new GridLayoutManager(BrandPictureActivity.this,2);
        recycler.setLayoutManager(layoutManager);
        brandPictureAdapter = new BrandPictureAdapter(this);
        recycler.setAdapter(brandPictureAdapter);
        brandPictureAdapter.setClickItemListener(new BrandPictureAdapter.ClickItemListener() {
            @Override
            public void clickItem(int position) {
                // Users who fail this check see the pay dialog and nothing is selected.
                if(!UserInfo.getInstance().isSuperpunch()){
                    showDaKaWangPay();
                    return;
            }
            // `position` indexes the adapter's `data`, which holds every page loaded so far in
            // order.
            BrandPreviewItemBean bean = brandPictureAdapter.data.get(position);
            if(pageState==0){
                selectHeadLogo(bean);
            }else if(pageState==1){
                // `viewStatue` 0 selects the first logo URL and 1 the second; any other value
                // selects nothing and the activity stays open.
                DialogViewUtil.showBrandSelectDilaog(BrandPictureActivity.this, bean.logoUrl, bean.logoUrlSecond, new DialogViewUtil.ClickViewListener() {
                    @Override
                    public void clickView(int viewStatue) {
                        if (viewStatue==0) {
                            selectHeadLogo(bean.logoUrl);
                        }else if (viewStatue==1) {
                            selectHeadLogo(bean.logoUrlSecond);
                        }
                    }
                });
            }

            }
        });
        // The first page is requested once at start-up; later pages come only from the load-more
        // callback.
        requestBrandData();

        // Refresh is disabled, so the empty `onRefresh` below is never needed and `pageNum` is
        // never reset to 1.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestBrandData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_brand_picture;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // A login dialog left open by `showLogin` is dismissed each time the activity comes back
        // to the foreground.
        if (loginFragment != null) {
            loginFragment.dismiss();
        }
    }

    @OnClick({R.id.activity_brand_picture_btn,R.id.view_title2_rightText,R.id.view_title2_closeImg})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.activity_brand_picture_btn:
                // Passes `pageState` on, so the search screen selects in the same mode as this
                // one.
                BrandPictureSearchActivity.jump(this,pageState);
                break;
            case R.id.view_title2_closeImg:
                finish();
                break;
            case R.id.view_title2_rightText:
                BrandSetActivity.jump(this);
                break;
        }
    }

    private void requestBrandData(){
        progressRel.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<> ();
        // Sends the page number as a string with a fixed size of 12; e.g. the third successful
        // load sends `pageNum` "3".
        params.put("pageNum",""+pageNum);
        params.put("pageSize","12");
        NetRequest.getFormRequest (BaseAPI.brand, params, BrandPreviewBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object data, int stateCode, String message) {
                // `smartRefreshLayout` is null once the view binding has been unbound, so a
                // response arriving after that is dropped before any view is touched.
                if (smartRefreshLayout==null) return;
                smartRefreshLayout.finishLoadMore();
                progressRel.setVisibility(View.GONE);
                BrandPreviewBean brandPreviewBean = (BrandPreviewBean) data;
                // Page 1 replaces the adapter data, and every later page is appended to it.
                if(pageNum==1){
                    brandPictureAdapter.setData(brandPreviewBean.content.list);
                }else {
                    brandPictureAdapter.addData(brandPreviewBean.content.list);
                }
                // An empty or null list stops paging: e.g. if page 4 returns 0 items, `pageNum`
                // stays 4 and load-more is disabled, so no further requests are made.
                if(brandPreviewBean.content.list!=null&&brandPreviewBean.content.list.size()>0){
                    pageNum++;
                }else {
                    smartRefreshLayout.setEnableLoadMore(false);
                }
            }
            @Override
            public void onInternError(int stateCode, String errorMsg) {
                if (smartRefreshLayout==null) return;
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showToast(errorMsg);
                progressRel.setVisibility(View.GONE);
            }
        });
    }

    public void showDaKaWangPay() {
        // The pay dialog is created once and reused; the `isAdded` check stops a fast second tap
        // from showing it twice.
        if (payFragment == null) {
            payFragment = PayFragment.newInstance();
        }
        if (!payFragment.isAdded())
            payFragment.show(getSupportFragmentManager(), "SyncPhotoActivity");
    }
    public void showLogin() {
        if (loginFragment == null) {
            loginFragment = LoginFragment.newInstance();
        }
        if (!loginFragment.isAdded())
            loginFragment.show(getSupportFragmentManager(), "BrandSetActivity");
    }



    @Override
    public void subBusComming(EventCenter center) {
       // Closes this screen when a logo selection is posted anywhere, including by
       // `selectHeadLogo` here.
       if(center.eventCode==CONSTANT.EVENT_SELECTHEADLOGO_CODE){
           finish();
       }
    }

    public void selectHeadLogo(BrandPreviewItemBean bean) {
        // Listeners of `EVENT_SELECTHEADLOGO_CODE` receive either this JSON of the whole item or,
        // from the overload below, a bare logo URL string, so they must handle both payloads.
        String json = BrandHeaderUtil.getJson(bean);
        EventBus.getDefault().post(new EventCenter<>(CONSTANT.EVENT_SELECTHEADLOGO_CODE, json));
        finish();
    }
    public void selectHeadLogo(String logoId) {
        EventBus.getDefault().post(new EventCenter<>(CONSTANT.EVENT_SELECTHEADLOGO_CODE, logoId));
        finish();
    }
}
