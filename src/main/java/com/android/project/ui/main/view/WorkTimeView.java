/*
 * Shows three statistics in a dialog view (working hours, a count suffixed 次 and a count suffixed
 * 天) and turns a tap on any of the three rows into a jump to a detail screen. The row is passed on
 * as index 0, 1 or 2. The detail screen comes from one of two data sources. A Content object set
 * with setData(Content), together with date, opens WorkDetailActivity. Otherwise a nickname and
 * list set with setData(String, ArrayList) opens WorkDetail2Activity. Content always wins when
 * both are present, and setData(long, double, double) writes into text views that exist only after
 * initViewsAndEvents has assigned them.
 */
package com.android.project.ui.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.pro.bean.team.TeamStatisticBean;
import com.android.project.pro.bean.team.TeamStatisticInfor;
import com.android.project.ui.main.team.set.WorkDetail2Activity;
import com.android.project.ui.main.team.set.WorkDetailActivity;
import com.android.project.ui.main.watermark.dialog.BaseDialogView;
import com.android.project.util.TimeUtil;

import java.util.ArrayList;

public class WorkTimeView extends BaseDialogView implements View.OnClickListener {

    /**
     * Stay null until initViewsAndEvents looks them up, so calling setData(long, double, double)
     * earlier throws a NullPointerException.
     */
    public TextView workTimeText,timesText,dayTimesText;
    /**
     * When non-null, every row tap goes to WorkDetailActivity with this object and date, and the
     * nickname and list are ignored.
     */
    public TeamStatisticBean.Content content;
    public String date;
    /**
     * Never null after setData(String, ArrayList) has run. If that overload was never called and
     * content is null, row taps do nothing.
     */
    public ArrayList<TeamStatisticInfor> cameraTeamImageInfos;
    public String nikeName;
    public WorkTimeView(@NonNull Context context) {
        super(context);
    }

    public WorkTimeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.view_worktime;
    }

    @Override
    public void initViewsAndEvents() {
        findViewById(R.id.view_worktime_workTimeRel).setOnClickListener(this);
        findViewById(R.id.view_worktime_timesRel).setOnClickListener(this);
        findViewById(R.id.view_worktime_dayTimesRel).setOnClickListener(this);

        workTimeText = (TextView) findViewById(R.id.view_worktime_workTimeText);
        timesText = (TextView) findViewById(R.id.view_worktime_timesText);
        dayTimesText = (TextView) findViewById(R.id.view_worktime_dayTimesText);
    }
    /**
     * Hours come from TimeUtil.getHour. The two doubles use Java's default string form, so times =
     * 3 shows as "3.0次" rather than "3次".
     */
    public void setData(long worktime,double times,double dayTimes){
        workTimeText.setText(TimeUtil.getHour(worktime)+"小时");
        timesText.setText(times+"次");
        dayTimesText.setText(dayTimes+"天");
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setData(TeamStatisticBean.Content content){
        this.content=content;
    }
    /**
     * A null list is swapped for an empty one, so a later tap still opens WorkDetail2Activity
     * instead of being silently dropped.
     */
    public void setData(String nickname,ArrayList<TeamStatisticInfor> cameraTeamImageInfos){
        this.nikeName=nickname;
        if (cameraTeamImageInfos != null) {
            this.cameraTeamImageInfos=cameraTeamImageInfos;
        } else {
            this.cameraTeamImageInfos=new ArrayList<>();
        }


    }
    @Override
    public void onClick(View v) {
        // Each row maps to the same index for both destinations: 0 for work time, 1 for times, 2
        // for day times.
        int id=v.getId();
        if (id==R.id.view_worktime_workTimeRel){
            if(content!=null){
                WorkDetailActivity.jump(getContext(),date,content,0);
            }else {
                if (cameraTeamImageInfos!=null){


                    WorkDetail2Activity.jump(getContext(),nikeName,cameraTeamImageInfos,0);
                }

            }
        }else if (id==R.id.view_worktime_timesRel){
            if(content!=null){
                WorkDetailActivity.jump(getContext(),date,content,1);
            }else {
                if (cameraTeamImageInfos!=null) {


                    WorkDetail2Activity.jump(getContext(), nikeName,cameraTeamImageInfos, 1);
                }

            }
        }else if (id==R.id.view_worktime_dayTimesRel){
            if(content!=null){
                WorkDetailActivity.jump(getContext(),date,content,2);
            }else {
                if (cameraTeamImageInfos!=null){

                    WorkDetail2Activity.jump(getContext(),nikeName,cameraTeamImageInfos,2);
                }

            }
        }
    }
}
