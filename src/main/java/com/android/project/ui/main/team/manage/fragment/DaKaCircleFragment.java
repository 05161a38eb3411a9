/*
 * Shows a team's clock-in feed for one day in a paged list, and marks the days that have records
 * on the host activity's calendar. On setup it fetches the team's sign dates and loads page 1 of
 * today; pulling up loads further pages of the same day. currentDay and pageNum are shared between
 * the request and its callback: page 1 replaces the adapter data and its signed and unsigned
 * counts, while later pages are appended, and an empty page stops paging. Comment delete and reply
 * work on the comment and row the adapter has selected, so they expect that selection to have been
 * made first.
 */
package com.android.project.ui.main.team.manage.fragment;

import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.CameraTeamImage;
import com.android.project.pro.bean.team.CameraTeamImageInfo;
import com.android.project.pro.bean.team.CircleDateBean;
import com.android.project.pro.bean.team.DaKaCircleBean;
import com.android.project.pro.bean.team.PingLunItemBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.manage.TeamManagerActivity;
import com.android.project.ui.main.team.manage.adapter.DakaCircleAdapter;
import com.android.project.ui.main.team.manage.util.PingLunUtil;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.ui.util.AdvertFeedUtil;
import com.android.project.util.TimeUtil;
import com.android.project.util.ToastUtils;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.haibin.calendarview.Calendar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：打卡圈
 */
public class DaKaCircleFragment extends BaseFragment {

    @BindView(R.id.fragment_dakacircle_recycleView)
    public RecyclerView recyclerView;
    @BindView(R.id.fragment_dakacircle_networkError)
    public View networkError;
    @BindView(R.id.fragment_dakacircle_progressRel)
    public RelativeLayout progressRel;
    @BindView(R.id.fragment_dakacircle_swipeRefresh)
    public SmartRefreshLayout swipeRefresh;

    public DakaCircleAdapter dakaCircleAdapter;
    /**
     * Day of the most recent request, set by requestData before sending, so load-more, refresh and
     * comment sync all reuse it.
     */
    public String currentDay;
    /**
     * Dates that have clock-in records, as returned by teamSigns; null until that response
     * arrives.
     */
    public List<String> dateList;
    public String todayTime;
    public PingLunUtil pingLunUtil;
    /**
     * One-based page number sent to the server; initRequestData resets it and load-more increments
     * it.
     */
    public int pageNum=1;

    @Override
    public void initViewsAndEvents() {
        pingLunUtil = new PingLunUtil();
        todayTime = TimeUtil.timeFormat(System.currentTimeMillis());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        dakaCircleAdapter = new DakaCircleAdapter(getActivity(), 0);
        dakaCircleAdapter.time=todayTime;
        recyclerView.setAdapter(dakaCircleAdapter);
        // The sign-date request and the first page request run side by side, and either response
        // may arrive first.
        requestTeamSigns();
        initRequestData(todayTime);
        emptyToday();
        swipeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the request, so requestData sends the next page of
                // currentDay; for example, two pull-ups after the first load ask for page 3.
                pageNum++;
                requestData(currentDay);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
            }
        });
        loadListAd();
    }

    /**
     * 从第一页重新请求指定日期的数据
     */
    private void initRequestData(String time){
        // Pull-down stays off, and load-more is turned back on because an earlier empty page may
        // have disabled it.
        swipeRefresh.setEnableRefresh(false);
        swipeRefresh.setEnableLoadMore(true);
        // Resetting to page 1 makes the response replace the list rather than append to it.
        pageNum=1;
        requestData(time);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_dakacircle;
    }

    public void clickDate(String date) {
        // The adapter gets the new date at once, so its rows redraw for that day before the data
        // arrives.
        dakaCircleAdapter.time=date;
        dakaCircleAdapter.notifyDataSetChanged();
        initRequestData(date);
        Log.e("ceshi", "onCalendarSelect: date == " + date);
    }

    private void emptyShow() {
        dakaCircleAdapter.notifyDataSetChanged();
    }

    private void emptyToday() {
        dakaCircleAdapter.notifyDataSetChanged();
    }

    /**
     * 请求数据
     */
    private void requestData(final String searchTime) {
        // The full-screen spinner appears only for page 1; later pages use the refresh layout's
        // footer, which finishLoadMore stops.
        if(pageNum==1){
            progressRel.setVisibility(View.VISIBLE);
        }
        networkError.setVisibility(View.GONE);
        currentDay = searchTime;
        HashMap<String, String> map = new HashMap<>();
        map.put("teamId", TeamDataUtil.initance().content.id);
        map.put("data", searchTime);
        map.put("pageNum",pageNum+"");
        // With five items per page, page 3 asks the server for the third block of five entries of
        // that day.
        map.put("pageSize","5");
        NetRequest.getFormRequest(BaseAPI.teamImages_v2, map, DaKaCircleBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object obj, int id, String msg) {
                networkError.setVisibility(View.GONE);
                progressRel.setVisibility(View.GONE);
                // finishLoadMore runs on every completed response, whether it succeeds or not, so
                // the footer never stays spinning.
                swipeRefresh.finishLoadMore();
                if (obj != null) {
                    DaKaCircleBean bean = (DaKaCircleBean) obj;
                    if (isRequestSuccess(bean.success)) {
                        recyclerView.setVisibility(View.VISIBLE);
                        // This reads the field at callback time, not the page number that was
                        // sent.
                        if(pageNum==1){
                            dakaCircleAdapter.time=searchTime;
                            dakaCircleAdapter.noDaKaNum = bean.content.unSignNum;
                            dakaCircleAdapter.daKaNum = bean.content.signNum;
                            dakaCircleAdapter.setData(bean.content.cameraTeamImageInfos);
                            emptyShow();
                            // Scrolling back to the top waits 500 ms so the new data is laid out
                            // first; the null check covers views unbound within that delay.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (recyclerView != null){
                                        recyclerView.scrollToPosition(0);
                                    }
                                }
                            },500L);
                        }else {
                            // An empty later page ends paging; load-more stays off until
                            // initRequestData turns it on again.
                            if(bean.content.cameraTeamImageInfos==null||bean.content.cameraTeamImageInfos.size()==0){
                                swipeRefresh.setEnableLoadMore(false);
                                return;
                            }
                            dakaCircleAdapter.addData(bean.content.cameraTeamImageInfos);
                        }
                    } else {
                        ToastUtils.showToast(bean.message);
                    }
                }
            }
            @Override
            public void onInternError(int id, String msg) {
                // The views are checked for null because the failure may arrive after the views
                // have been unbound.
                if(swipeRefresh!=null){
                    swipeRefresh.finishLoadMore();
                }
                if (networkError != null) {
                    networkError.setVisibility(View.VISIBLE);
                }
                if (progressRel != null) {
                    progressRel.setVisibility(View.GONE);
                }
                dakaCircleAdapter.notifyDataSetChanged();
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * 是否需要同步界面
     */
    private boolean isNeedSync() {
        // Returns true as soon as any id in PingLunUtil's static list matches a row shown here;
        // the cost grows with the list size times the row count.
        for (int i = 0; i < PingLunUtil.mergeIdList.size(); i++) {
            for (CameraTeamImageInfo camera : dakaCircleAdapter.mData) {
                if (camera.mergeId.equals(PingLunUtil.mergeIdList.get(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    public void syncPingLunDianZan() {
        if (isNeedSync()) {
            // The reload starts again at page 1 of the current day, so any pages appended earlier
            // are dropped.
            initRequestData(currentDay);
        }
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

    public void refrushData() {
        initRequestData(currentDay);
    }

    public void requestDeletePinglun() {
        progressRel.setVisibility(View.VISIBLE);
        // This uses the id of the comment the adapter has selected, so commentInfo must be set
        // before this is called.
        pingLunUtil.requestDeletePinglun(dakaCircleAdapter.commentInfo.id, new PingLunUtil.CallBackListener() {
            @Override
            public void callBack(BaseBean bean) {
                progressRel.setVisibility(View.GONE);
                if (bean != null) {
                    dakaCircleAdapter.deleteComment();
                }
            }
        });
    }

    public void requestHuiFuPinglun(final String content) {
        progressRel.setVisibility(View.VISIBLE);
        // replyUserId stays null when no comment is selected.
        String replyUserId = null;
        if (dakaCircleAdapter.commentInfo != null) {
            replyUserId = dakaCircleAdapter.commentInfo.userId;
        }
        // The row is captured now, so the callback updates this same item even if the selection
        // moves.
        final CameraTeamImageInfo pingLunInfo = dakaCircleAdapter.mData.get(dakaCircleAdapter.pingLunPosition);
        pingLunUtil.requestHuiFuPinglun(content, pingLunInfo.mergeId, replyUserId, new PingLunUtil.CallBackListener() {
            @Override
            public void callBack(BaseBean bean) {
                progressRel.setVisibility(View.GONE);
                if (bean != null) {
                    PingLunItemBean pingLunItemBean = (PingLunItemBean) bean;
                    // The row's whole comment list is replaced with the list the server returns.
                    pingLunInfo.cameraCommentInfos = pingLunItemBean.content;
                    dakaCircleAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void requestTeamSigns() {
        HashMap<String, String> map = new HashMap<>();
        map.put("teamId", TeamDataUtil.initance().content.id);
        map.put("pageNum", "1");
        // A single page of up to 365 dates is requested.
        map.put("pageSize", "365");
        NetRequest.getFormRequest(BaseAPI.teamSigns, map, CircleDateBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object obj, int state, String msg) {
                if (obj != null) {
                    CircleDateBean bean = (CircleDateBean) obj;
                    if (isRequestSuccess(bean.success)) {
                        dateList = bean.content.list;
                        // The calendar is marked only when at least one date came back.
                        if (dateList != null && dateList.size() > 0) {
                            initCalendarView();
                        }
                    } else {
                        ToastUtils.showToast(bean.message);
                    }
                }
            }

            @Override
            public void onInternError(int state, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }
    /**
     * 获取当前日期在打卡日期列表中的后一个或前一个日期
     */
    private String getRequestDay(boolean isNext) {
        // If currentDay is not in the list, the search starts from the last index; for example,
        // with [a, b, c] and an unknown day, isNext false gives b, while isNext true reaches index
        // 3, shows a toast and returns null.
        int currentIndex = dateList.size()-1;
        for (int i=0;i<dateList.size();i++) {
            if(currentDay.equals(dateList.get(i))){
                currentIndex=i;
                break;
            }
        }
        if (isNext) {
            currentIndex = currentIndex + 1;
        } else {
            currentIndex = currentIndex - 1;
        }
        if(currentIndex>=dateList.size()){
            ToastUtils.showToast("已经没有更多打卡记录");
            return null;
        }else if(currentIndex<0){
            ToastUtils.showToast("已经没有更多打卡记录");
            return null;
        }
        return dateList.get(currentIndex);
    }

    private void initCalendarView() {
        Map<String, Calendar> map = new HashMap<>();
        for (int i = 0; i < dateList.size(); i++) {
            String time = dateList.get(i);
            // Each date must split on "-" into three numeric parts; otherwise parseInt throws and
            // no dates get marked.
            String[] times = time.split("-");
            int year = Integer.parseInt(times[0]);
            int month = Integer.parseInt(times[1]);
            int day = Integer.parseInt(times[2]);
            // Each day is marked with the opaque ARGB color 0xFF0D9CEE and an empty scheme label.
            Calendar calendar = getSchemeCalendar(year, month, day, 0xFF0D9CEE, "");
            // The map is keyed by the Calendar's own string form, which is the key setSchemeDate
            // looks up.
            map.put(calendar.toString(), calendar);
        }
        ((TeamManagerActivity) getActivity()).mCalendarView.setSchemeDate(map);
        // The same map is kept on the TeamDataUtil singleton for other screens to read.
        TeamDataUtil.initance().map = map;
    }

    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter exists only after initViewsAndEvents, so it is checked before its ads are
        // released.
        if(dakaCircleAdapter!=null){
            dakaCircleAdapter.destoryADS();
        }
    }

    /**
     * 加载广告信息流
     */
    private void loadListAd() {
        // Ads are skipped entirely when the user is not to see them.
        if (!UserInfo.getInstance().isShowAdvert()) {
            return;
        }
        AdvertFeedUtil.loadAdvertFeed(getContext(), new AdvertFeedUtil.ExpressAdLoadListenet() {
            @Override
            public void nativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // The ad callback may come back after teardown, so the adapter is checked first.
                if (dakaCircleAdapter != null) {
                    dakaCircleAdapter.setADData(ads);
                }
            }
        });
    }

    public void replaceData(int position, ArrayList<CameraTeamImage> list) {
        // A null or empty list removes the row at position; otherwise the row's images are
        // replaced. position must be a valid index in mData.
        if (list==null||list.size()==0){
            dakaCircleAdapter.mData.remove(position);
        }else {
            dakaCircleAdapter.mData.get(position).cameraTeamImageInfos = list;
        }
        dakaCircleAdapter.notifyDataSetChanged();
        emptyShow();
    }
}
