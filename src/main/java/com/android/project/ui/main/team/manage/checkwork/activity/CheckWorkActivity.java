/*
 * Hosts CheckWorkFragment under a calendar header and passes calendar picks on to it.
 * initViewsAndEvents installs the fragment, asks it to load data shortly afterwards, and sets up
 * the calendar. Picking a day, or tapping the current-day button, passes a formatted date to the
 * fragment's clickDate and hides the calendar panel timeRel. The header texts follow the selected
 * day and switch to a plain year while the year picker is open, with mYear carrying the year
 * between the two. The event EVENT_MODIFYMUMBERNAME_SUCCESS_CODE is stored in isModifyName and
 * acted on in onResume.
 */
package com.android.project.ui.main.team.manage.checkwork.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.constant.CONSTANT;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.manage.checkwork.CheckWorkFragment;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.util.TimeUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class CheckWorkActivity extends BaseActivity implements CalendarView.OnYearChangeListener,
        CalendarView.OnCalendarSelectListener{
    @BindView(R.id.activity_checkwork_calendarLayout)
    public CalendarLayout mCalendarLayout;

    @BindView(R.id.tv_month_day)
    public TextView mTextMonthDay;
    @BindView(R.id.tv_year)
    public TextView mTextYear;
    @BindView(R.id.tv_lunar)
    public TextView mTextLunar;
    @BindView(R.id.tv_current_day)
    public TextView mTextCurrentDay;
    @BindView(R.id.tv_month_dayArrowIcon)
    public View dayArrowIcon;

    @BindView(R.id.activity_checkwork_calendarView)
    public CalendarView mCalendarView;
    @BindView(R.id.activity_checkwork_frame)
    public FrameLayout container;
    @BindView(R.id.activity_checkwork_timeRel)
    public RelativeLayout timeRel;
    @BindView(R.id.activity_checkwork_workTimeLinear)
    public View workTimeLinear;
    @BindView(R.id.activity_checkwork_todayDaKaLinear)
    public View todayDaKaLinear;
    @BindView(R.id.activity_checkwork_todayNoDaKaLinear)
    public View todayNoDaKaLinear;
    @BindView(R.id.activity_checkwork_dayworkTipsRel)
    public View dayworkTipsRel;

    public CheckWorkFragment checkWorkFragment;
    /**
     * Year of the last selected day, or the current year at start; the year picker opens at this
     * year.
     */
    public int mYear;

    /**
     * Set by the bus event and cleared in onResume once the fragment update has been posted.
     */
    public boolean isModifyName = false;

    public static void jump(Context context){
        Intent intent = new Intent(context,CheckWorkActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_checkwork;
    }

    @Override
    public boolean isBindEventBusHere() {
        // Returning true lets subBusComming receive bus events for this screen.
        return true;
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setTitle("考勤数据");
        mHeadView.setLeftButton(R.drawable.icon_return);

        getSupportFragmentManager().beginTransaction().replace(R.id.activity_checkwork_frame,
                checkWorkFragment = new CheckWorkFragment()).commit();

        // commit() only schedules the fragment transaction, so initData is posted 50 ms later
        // rather than called on a fragment that may not be added yet.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkWorkFragment.initData();
            }
        },50);

        initCalendar();
    }

    @SuppressLint("SetTextI18n")
    private void initCalendar(){
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        mYear = mCalendarView.getCurYear();
        mTextCurrentDay.setText(mCalendarView.getCurDay()+"");
        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        mTextLunar.setText("今日");

        // Scheme marks are applied only when TeamDataUtil has a map loaded.
        if(TeamDataUtil.initance().map != null){
            mCalendarView.setSchemeDate(TeamDataUtil.initance().map);
        }
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {
        if(eventCenter.eventCode == CONSTANT.EVENT_MODIFYMUMBERNAME_SUCCESS_CODE){
           isModifyName = true ;
        }
    }

    @SuppressLint("SetTextI18n")
    @OnClick({R.id.activity_checkwork_timeRel,R.id.tv_month_dayRel,R.id.fl_current,R.id.activity_checkwork_workTimeBtn,
                    R.id.activity_checkwork_todayDaKaBtn,R.id.activity_checkwork_todayNoDaKaBtn})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_month_dayRel:
                // The first tap on the month/day header only expands a collapsed calendar. A tap
                // while it is expanded opens the year picker at mYear and reduces the header to
                // the year alone.
                if (!mCalendarLayout.isExpand()) {
                    mCalendarLayout.expand();
                    return;
                }
                mCalendarView.showYearSelectLayout(mYear);
                mTextLunar.setVisibility(View.GONE);
                mTextYear.setVisibility(View.GONE);
                dayArrowIcon.setVisibility(View.GONE);
                mTextMonthDay.setText(String.valueOf(mYear));
                break;
            case R.id.fl_current:
                // Today is formatted with the same TimeUtil call used for a picked day, so the
                // fragment receives the same date form.
                String ts = TimeUtil.normalTimeFormat(System.currentTimeMillis());
                checkWorkFragment.clickDate(ts);
                showCalendarView(false);
                break;
            case R.id.activity_checkwork_timeRel:
                // Tapping the panel's own container hides the calendar.
                timeRel.setVisibility(View.GONE);
                break;
            case R.id.activity_checkwork_workTimeBtn:
            case R.id.activity_checkwork_todayDaKaBtn:
            case R.id.activity_checkwork_todayNoDaKaBtn:
                // All three tip buttons do the same thing: they close the tips panel.
                showDayworkTipsRel(false,0);
                break;
        }
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // On every selection the header texts and mYear are updated, and the lunar text, year and
        // arrow hidden by the year picker are shown again.
        String ts = TimeUtil.normalTimeFormat(calendar.getTimeInMillis());
        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        dayArrowIcon.setVisibility(View.VISIBLE);
        mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        mTextYear.setText(String.valueOf(calendar.getYear()));
        mTextLunar.setText(calendar.getLunar());
        mYear = calendar.getYear();

        // Only a user tap (isClick) reloads the fragment and closes the panel; a selection the
        // calendar makes on its own only updates the header.
        if(isClick){
            checkWorkFragment.clickDate(ts);
            showCalendarView(false);
        }
    }

    @Override
    public void onYearChange(int year) {
        // While the year picker is open the header shows the year being browsed; mYear is left
        // alone until a day is actually selected.
        mTextMonthDay.setText(String.valueOf(year));
    }

    /**
     * 显示考勤时钟等信息
     */
    public void showDayworkTipsRel(boolean isShow,int type){
        // All three rows are hidden first so that at most one is shown. For example, type 1 shows
        // only todayDaKaLinear, and a type outside 0 to 2 shows the panel with no row in it.
        workTimeLinear.setVisibility(View.GONE);
        todayDaKaLinear.setVisibility(View.GONE);
        todayNoDaKaLinear.setVisibility(View.GONE);

        if(isShow){
            dayworkTipsRel.setVisibility(View.VISIBLE);
            switch (type){
                case 0:
                    workTimeLinear.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    todayDaKaLinear.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    todayNoDaKaLinear.setVisibility(View.VISIBLE);
                    break;
            }
        }else {
            dayworkTipsRel.setVisibility(View.GONE);
        }
    }

    /**
     * 显示或隐藏考勤日历
     */
    public void showCalendarView(boolean isShow){
        // Only the panel's visibility changes; the calendar's selection and expanded state stay as
        // they were.
        if(isShow){
            timeRel.setVisibility(View.VISIBLE);
        }else {
            timeRel.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // The update is handled here rather than in subBusComming, so the fragment changes once
        // this screen is in front again. The flag is cleared so that the next resume does not
        // repeat the 200 ms delayed modifyName.
        if(isModifyName){
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkWorkFragment.modifyName();
                }
            },200);
            isModifyName = false;
        }
    }
}
