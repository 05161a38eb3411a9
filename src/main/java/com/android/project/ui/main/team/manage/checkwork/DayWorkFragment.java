/*
 * Shows one day's attendance for the current team: signed and unsigned counts plus a list of
 * members. It reads the team id and headcount from the TeamDataUtil singleton. initData first
 * shows zero signed and the full headcount as unsigned, then requests today's data. clickDate
 * requests another day, chosen through the host activity's calendar. Every request fills the
 * counts and the adapter when it returns. Tapping the date, a count or the list header asks the
 * host, which must be a CheckWorkActivity, to show its calendar or a tips panel. Tapping a row
 * opens that member's details.
 */
package com.android.project.ui.main.team.manage.checkwork;

import android.os.Message;
import android.util.Log;
import android.view.View;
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
import com.android.project.pro.bean.team.DayWorkBean;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.team.manage.checkwork.activity.CheckWorkActivity;
import com.android.project.ui.main.team.manage.checkwork.adapter.DayWorkAdapter;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.util.TimeUtil;
import com.android.project.util.ToastUtils;

import java.util.HashMap;

public class DayWorkFragment extends BaseFragment {

    @BindView(R.id.fragment_daywork_timeText)
    public TextView timeText;

    @BindView(R.id.fragment_daywork_dakaNumText)
    public TextView dakaNumText;

    @BindView(R.id.fragment_daywork_nodakaNumText)
    public TextView nodakaNumText;

    @BindView(R.id.fragment_daywork_recycle)
    public RecyclerView recyclerView;

    public DayWorkAdapter dayWorkAdapter;

    @BindView(R.id.fragment_daywork_progressRel)
    public RelativeLayout progressRel;

    /**
     * todayTime is fixed once, when the views are set up. currentDate is written only by clickDate
     * and stays null until a date is picked.
     */
    public String todayTime;//今天的时间
    public String currentDate;//选中的时间

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_daywork;
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }

    @Override
    public void initViewsAndEvents() {

        // The formatted string must split on "-" into at least three parts, or setTimeText fails.
        todayTime = TimeUtil.timeFormat(System.currentTimeMillis());
        setTimeText(todayTime);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        dayWorkAdapter = new DayWorkAdapter(getContext());
        recyclerView.setAdapter(dayWorkAdapter);
        dayWorkAdapter.setClickListener(new DayWorkAdapter.ClickItemListener() {
            @Override
            public void clickItemContent(int pos) {
                // Passes the id, portrait and nickname of the tapped row, read from the adapter's
                // current data.
                OtherWorkInfoActivity.jump(getActivity(), dayWorkAdapter.data.get(pos).id, dayWorkAdapter.data.get(pos).portrait,
                        dayWorkAdapter.data.get(pos).nickname);
            }
        });
    }

    /**
     * 加载本页面数据
     */
    public void initData() {
        // Resets the counts before the request so that old numbers do not stay on screen. Nothing
        // is requested without team content, because requestData reads its id.
        emptyToday();
        if (TeamDataUtil.initance().content == null) return;
        requestData(todayTime);
    }

    /**
     * 清空今天的数据
     */
    private void emptyToday() {
        TeamBean.Content content = TeamDataUtil.initance().content;

        if (content == null) return;

        dakaNumText.setText("0");
        // Before any response arrives, the whole team is shown as unsigned.
        nodakaNumText.setText("" + content.peopleNumber);
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @OnClick({R.id.fragment_daywork_timeRel, R.id.fragment_daywork_dakaNumLinear, R.id.fragment_daywork_nodakaNumLinear,
            R.id.fragment_daywork_recycleTilteLinear})
    public void onClick(View v) {
        // The cast requires the host activity to be a CheckWorkActivity. Under any other host, a
        // tap throws ClassCastException.
        CheckWorkActivity checkWorkActivity = (CheckWorkActivity) getActivity();
        switch (v.getId()) {
            case R.id.fragment_daywork_timeRel:
                checkWorkActivity.showCalendarView(true);
                break;
            case R.id.fragment_daywork_dakaNumLinear:
                // The tips panel gets the code 1 for the signed count, 2 for the unsigned count
                // and 0 for the list header.
                checkWorkActivity.showDayworkTipsRel(true, 1);
                break;
            case R.id.fragment_daywork_nodakaNumLinear:
                checkWorkActivity.showDayworkTipsRel(true, 2);
                break;
            case R.id.fragment_daywork_recycleTilteLinear:
                checkWorkActivity.showDayworkTipsRel(true, 0);
                break;
        }
    }

    private void setTimeText(String date) {
        if (date == null) {
            return;
        }
        // parseInt drops leading zeros in the month and day. For example, the parts "05" and "07"
        // become 5月7日, while the year part is kept exactly as given.
        String[] times = date.split("-");

        int month = Integer.parseInt(times[1]);
        int day = Integer.parseInt(times[2]);

        String timeTi = times[0] + "年" + month + "月" + day + "日";
        timeText.setText(timeTi);
    }

    /**
     * 更改时间
     */
    public void clickDate(String date) {
        // This is the only place that writes currentDate. The request uses the date passed in, not
        // todayTime.
        currentDate = date;

        setTimeText(date);

        requestData(date);
        Log.e("ceshi", "onCalendarSelect: date == " + date);
    }

    /**
     * 请求当天数据
     */
    public void requestData(String date) {
        // The overlay shows while the request runs. Both callbacks hide it again, after a null
        // check.
        progressRel.setVisibility(View.VISIBLE);

        HashMap<String, String> params = new HashMap<>();
        // Requires team content to be set, or this throws. The date goes under the key "data".
        params.put("teamId", TeamDataUtil.initance().content.id);
        params.put("data", date);

        NetRequest.getFormRequest(BaseAPI.oneDays, params, DayWorkBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object response, int statusCode, String message) {
                // The callback can arrive after unbind has nulled the views, so each view is
                // checked before use.
                if (progressRel != null) progressRel.setVisibility(View.GONE);

                if (response == null) {
                    return;
                }

                DayWorkBean dayWorkBean = (DayWorkBean) response;
                if (isRequestSuccess(dayWorkBean.success)) {
                    if (timeText == null || dakaNumText == null || nodakaNumText == null) return;
                    // Sets the label again to the date that was requested, in case it was changed
                    // in between.
                    setTimeText(date);
                    dakaNumText.setText("" + dayWorkBean.content.signNum);
                    nodakaNumText.setText("" + dayWorkBean.content.unSignNum);

                    if (dayWorkAdapter != null)
                        dayWorkAdapter.setData(dayWorkBean.content.userPageBean);
                } else {
                    // On a failed request, the counts and list keep their earlier values and only
                    // the server message is shown.
                    ToastUtils.showToast(dayWorkBean.message);
                }
            }

            @Override
            public void onInternError(int statusCode, String message) {
                if (progressRel != null) progressRel.setVisibility(View.GONE);

                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * 请求月打卡统计信息
     */
    public void requestMonthSignsData() {
        // Asks the month endpoint with today's date and fills the same views. No progress overlay
        // is shown for this request.
        HashMap<String, String> params = new HashMap<>();

        params.put("teamId", TeamDataUtil.initance().content.id);
        params.put("data", todayTime);

        NetRequest.getFormRequest(BaseAPI.monthSigns, params, DayWorkBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object response, int statusCode, String message) {
                if (response == null) {
                    return;
                }

                DayWorkBean dayWorkBean = (DayWorkBean) response;
                if (isRequestSuccess(dayWorkBean.success)) {
                    if (dakaNumText == null || nodakaNumText == null) return;
                    dakaNumText.setText("" + dayWorkBean.content.signNum);
                    nodakaNumText.setText("" + dayWorkBean.content.unSignNum);
                    dayWorkAdapter.setData(dayWorkBean.content.userPageBean);

                } else {
                    ToastUtils.showToast(dayWorkBean.message);
                }
            }

            @Override
            public void onInternError(int statusCode, String message) {
                ToastUtils.showToast(message);
            }
        });
    }

    public void modifyName() {

    }
}
