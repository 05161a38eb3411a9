/*
 * Shows the per-employee detail behind one of three team attendance statistics, chosen by the int
 * `workDetailType` that `jump` puts in the intent. `initViewsAndEvents` reads the date, a
 * `TeamStatisticBean.Content` and the type back from the extras under the same keys. It sets the
 * title and two tip lines for that type, then fills a vertical list from `content.userList`.
 * Tapping a row opens `WorkDetail2Activity` with that row's nickname, its `cameraTeamImageInfos`
 * and the same type.
 */
package com.android.project.ui.main.team.set;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.pro.bean.team.TeamStatisticBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.manage.adapter.WorkDetailAdapter;
import com.android.project.util.TimeUtil;

/**
 * 考勤统计
 */
public class WorkDetailActivity extends BaseActivity {

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void subBusComming(EventCenter center) {

    }

    /**
     * The three extra keys must match those read in `initViewsAndEvents`; `content` is read back
     * with `getSerializableExtra` and cast, so the instance passed here has to survive that round
     * trip.
     */
    public static void jump(Context context, String date, TeamStatisticBean.Content content, int workDetailType){
        Intent intent = new Intent(context, WorkDetailActivity.class);
        intent.putExtra("workDetailType", workDetailType);
        intent.putExtra("content",content);
        intent.putExtra("date",date);
        context.startActivity(intent);
    }

    public String date;
    public TeamStatisticBean.Content content;
    @BindView(R.id.activity_workdetail_recycleView)
    public RecyclerView recycleView;
    @BindView(R.id.activity_workdetail_tipTop)
    public TextView tipTop;
    @BindView(R.id.activity_workdetail_tipBottom)
    public TextView tipBottom;

    public WorkDetailAdapter workDetailAdapter;
    //0平均工时1人均打卡2人均出勤
    public int workDetailType;

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        date = getIntent().getStringExtra("date");
        content = (TeamStatisticBean.Content)getIntent().getSerializableExtra("content");
        // The default is the field's current value, 0, so an intent without this extra falls back
        // to the average-working-hours mode.
        workDetailType = getIntent().getIntExtra("workDetailType", workDetailType);
        mHeadView.setLeftButton(R.drawable.icon_return);
        // Any type other than 0, 1 or 2 leaves the title and both tips unset, but the list below
        // is still built and filled.
        if(workDetailType==0){
            mHeadView.setTitle("平均工时");
            tipTop.setText(date+"以下员工平均工时" + TimeUtil.getHour(content.averageWorkingTimes)+"小时");
            tipBottom.setText("平均工时=员工打卡工时总和/员工打卡天数总和");
        }else if(workDetailType == 1){
            mHeadView.setTitle("人均打卡次数/天");
            tipTop.setText(date+"以下员工人均每天打卡次数为"+content.averagePunchNumber+"次");
            tipBottom.setText("人均每天打卡次数=员工打卡次数总和/员工打卡天数总和");
        }else if(workDetailType == 2){
            mHeadView.setTitle("人均出勤天数");
            tipTop.setText(date+"以下员工人均出勤天数为"+content.averageAttendanceDays+"天");
            tipBottom.setText("人均出勤天数=员工出勤总天数/员工数");
        }

        // The adapter receives the same type, so rows and the click handler stay in the same mode
        // as the header.
        workDetailAdapter =  new WorkDetailAdapter(this,workDetailType);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(workDetailAdapter);
        // `content` must be present in the intent, since it is dereferenced here and in the tip
        // text without a null check.
        workDetailAdapter.setData(content.userList);
        workDetailAdapter.setClickListener(new WorkDetailAdapter.ClickListener() {
            @Override
            public void clickItem(int position, int type) {
                // `position` indexes `workDetailAdapter.mData`, the list handed over by `setData`
                // above; the `type` argument of the callback is not used.
                WorkDetail2Activity.jump(WorkDetailActivity.this,workDetailAdapter.mData.get(position).nickname,workDetailAdapter.mData.get(position).cameraTeamImageInfos,workDetailType);
            }
        });
    }


    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_workdetail;
    }

    @Override
    public void handleMessage(Message msg) {

    }
}
