/*
 * Screen listing a passed-in list of attendance statistics. jump packs a display name, the
 * statistic list, and a type number into the Intent. initViewsAndEvents reads them back, chooses
 * the header title by type, and hands both the list and the type to WorkDetailAdapter2 for the
 * rows. The tip block of the shared layout is hidden.
 */
package com.android.project.ui.main.team.set;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.pro.bean.team.TeamStatisticInfor;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.manage.adapter.WorkDetailAdapter2;

import java.util.ArrayList;

/**
 * 打卡详情
 *
 */

public class WorkDetail2Activity extends BaseActivity {

    /**
     * Type 0, 1 or 2 gives the title's average-hours, daily-check-ins-per-person, or
     * attendance-days-per-person suffix. It stays 0 when the extra is absent.
     */
    public int workDetailType = 0;

    @BindView(R.id.activity_workdetail_recycleView)
    public RecyclerView recycleView;

    @BindView(R.id.activity_workdetail_tipLinear)
    public View tipLinear;

    public WorkDetailAdapter2 workDetailAdapter2;

    public ArrayList<TeamStatisticInfor> mData;

    public static void jump(Context context,String nikeName, ArrayList<TeamStatisticInfor> mData, int workDetailType) {
        Intent intentMember = new Intent(context, WorkDetail2Activity.class);
        intentMember.putExtra("nikeName", nikeName);
        // The list travels as a Serializable extra, so its elements must be serializable or
        // starting the screen fails.
        intentMember.putExtra("data", mData);
        intentMember.putExtra("workDetailType", workDetailType);
        context.startActivity(intentMember);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_workdetail;
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        tipLinear.setVisibility(View.GONE);

        String nikeName = getIntent().getStringExtra("nikeName");
        // A missing data extra leaves mData null, and that null is passed on to the adapter.
        mData = (ArrayList<TeamStatisticInfor>) getIntent().getSerializableExtra("data");
        // The field's current value is the fallback, so the default remains 0.
        workDetailType = getIntent().getIntExtra("workDetailType", workDetailType);

        mHeadView.setLeftButton(R.drawable.icon_return);
        mHeadView.setBackgroundColor(getResources().getColor(R.color.empty));

        // Any other type leaves the header title unset, while the adapter still receives that
        // value.
        if (workDetailType == 0) {
            mHeadView.setTitle(nikeName+"平均工时");
        } else if (workDetailType == 1) {
            mHeadView.setTitle(nikeName+"人均打卡次数/天");
        } else if (workDetailType == 2) {
            mHeadView.setTitle(nikeName+"人均出勤天数");
        }

        workDetailAdapter2 = new WorkDetailAdapter2(this, workDetailType);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycleView.setLayoutManager(manager);
        recycleView.setAdapter(workDetailAdapter2);

        workDetailAdapter2.setData(mData);
    }


    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void subBusComming(EventCenter event) {

    }
}
