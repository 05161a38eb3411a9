/*
 * Shows team-wide attendance statistics for the date ranges that weekMonthView reports through
 * getDate. It requests the current team's figures and passes them to workTimeView, with a header
 * that shows the team's head count.
 */
package com.android.project.ui.main.team.manage.checkwork;

import android.os.Message;
import android.widget.TextView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.team.TeamStatisticBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.ui.main.view.WeekMonthView;
import com.android.project.ui.main.view.WorkTimeView;
import com.android.project.util.ToastUtils;

import java.util.HashMap;

public class WeekWorkFragment extends BaseFragment implements WeekMonthView.DateListener{

    @BindView(R.id.fragment_weekwork_workNumText)
    public TextView workNumText;
    @BindView(R.id.fragment_weekwork_weekMonthView)
    public WeekMonthView weekMonthView;
    @BindView(R.id.fragment_weekwork_workTimeView)
    public WorkTimeView workTimeView;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_weekwork;
    }

    /**
     * show() on weekMonthView is expected to lead to getDate, which starts the first request.
     */
    public void initData() {
        weekMonthView.show();
    }

    @Override
    public void initViewsAndEvents() {
        weekMonthView.setDateListener(this);
        // The head count comes from the shared TeamDataUtil content, so it reflects the loaded
        // team data, not a fresh request.
        workNumText.setText(TeamDataUtil.initance().content.peopleNumber+"人考勤");
    }

    @Override
    public void handleMessage(Message message) {

    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }

    @Override
    public void getDate(String startDate, String endDate) {
        requestData(startDate, endDate);
    }

    /**
     * No userId is sent, unlike MyWorkFragment, so the request covers the whole team for the given
     * range.
     */
    public void requestData(String startDate, String endDate){
        HashMap<String,String> map=new HashMap<>();
        map.put("teamId", TeamDataUtil.initance().content.id);
        map.put("start", startDate);
        map.put("end", endDate);

        NetRequest.getFormRequest(BaseAPI.teamStatistics, map, TeamStatisticBean.class, new OnResponseListener() {

            @Override
            public void onComplete(Object o, int i, String s) {
                if(o == null){
                    return;
                }
                TeamStatisticBean teamStatisticBean=(TeamStatisticBean) o;
                if(isRequestSuccess(teamStatisticBean.success)){
                    workTimeView.setDate(weekMonthView.getDate());
                    // The whole content object is passed first, and then the averages, with
                    // averageAttendanceDays in the slot MyWorkFragment fills with its own
                    // attendanceDays.
                    workTimeView.setData(teamStatisticBean.content);
                    workTimeView.setData(teamStatisticBean.content.averageWorkingTimes, teamStatisticBean.content.averagePunchNumber, teamStatisticBean.content.averageAttendanceDays);
                }else{
                    ToastUtils.showToast(teamStatisticBean.message);
                }
            }
            @Override
            public void onInternError(int i, String s) {
                ToastUtils.showToast(s);
            }
        });
    }
}
