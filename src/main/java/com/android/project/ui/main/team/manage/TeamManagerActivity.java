/*
 * Hosts a team screen whose pager holds three fragments (team pictures, members, workbench), and
 * setCurrentItem keeps the title bar, the right-side action text and the bottom tab labels in step
 * with the selected page. The team record arrives as the "content" intent extra from jump and is
 * stored in the TeamDataUtil singleton, which setCurrentItem, the click handlers and
 * invitationFriend read back later. A calendar panel lets the user pick a date, which is passed to
 * the picture fragment only while tab 0 is showing. A bottom comment bar, opened by clickPingLun
 * or clickHuiFu, sends replies through that same fragment. Activity results and bus events trigger
 * reloads in the fragments, and the back key closes any open overlay before leaving.
 */
package com.android.project.ui.main.team.manage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.constant.CONSTANT;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.adapter.MyFragmentsAdapter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.team.datautil.MemberDataUtil;
import com.android.project.ui.main.team.home.InvitationFriendActivity;
import com.android.project.ui.main.team.manage.checkwork.FunctionFragment;
import com.android.project.ui.main.team.manage.fragment.MemberFragment;
import com.android.project.ui.main.team.manage.fragment.TeamPictureFragment;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.ui.main.view.PingLunView;
import com.android.project.ui.util.KeyboardUtil;
import com.android.project.util.ConUtil;
import com.android.project.util.SoftKeyBoardListener;
import com.android.project.util.TimeUtil;
import com.android.project.util.ToastUtils;
import com.android.project.view.XViewPager;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.List;

public class TeamManagerActivity extends BaseActivity implements CalendarView.OnYearChangeListener, CalendarView.OnCalendarSelectListener{

    /**
     * onActivityResult refreshes teamPictureFragment when a successful result comes back with this
     * code.
     */
    public static final int request_uoloadimage_code = 103;
    /**
     * Passed to ManageTeamActivity from the right-side text on tab 1; a successful result reloads
     * functionFragment.
     */
    public static final int request_transfer_teamcode = 102;
    @BindView(R.id.view_title2_title)
    public TextView title;
    @BindView(R.id.view_title2_rightMoreImg)
    public ImageView rightMoreImg;
    @BindView(R.id.view_title2_rightText)
    public TextView rightText;
    @BindView(R.id.activity_manager_inviteTeamBtn)
    public Button mInviteTeam;
    @BindView(R.id.activity_manager_managementBtn)
    public Button mManagement;
    @BindView(R.id.activity_manager_ll_bounced)
    public LinearLayout mBouncedLinear;

    @BindView(R.id.activity_manager_rl_bounced)
    public RelativeLayout mBounced;


    @BindView(R.id.activity_teammanager_viewpage)
    public XViewPager mXViewPager;


    /*************
     * 底部功能
     **************/
    @BindView(R.id.activity_teammanager_bottomText0)
    public TextView bottomText0;
    @BindView(R.id.activity_teammanager_bottomText1)
    public TextView bottomText1;
    @BindView(R.id.activity_teammanager_bottomText2)
    public TextView bottomText2;
    @BindView(R.id.activity_teammanager_bottomText3)
    public TextView bottomText3;

    //未读消息红点
    @BindView(R.id.activity_teammanager_bottom2_notifyRedImg)
    public ImageView bottom2NotifyRedImg;

    @BindView(R.id.activity_teammanager_timeRel)
    public RelativeLayout timeRel;
    @BindView(R.id.tv_month_dayArrowIcon)
    public View dayArrowIcon;
    //下拉选择
    @BindView(R.id.activity_teammanager_calendarLayout)
    public CalendarLayout mCalendarLayout;
    @BindView(R.id.tv_year)//年
            public TextView mTextYear;
    @BindView(R.id.tv_lunar)//农历
            public TextView mTextLunar;
    @BindView(R.id.tv_month_day)//月日
            public TextView mTextMonthDay;
    @BindView(R.id.tv_current_day)//当前日期
            public TextView mTextCurrentDay;
    @BindView(R.id.activity_teammanager_calendarView)
    public CalendarView mCalendarView;
    /**
     * Year the calendar year view opens on. It is seeded with the current year in initCalendar and
     * updated on every onCalendarSelect.
     */
    public int mYear;

    /**
     * Titles by tab index. Index 0 is never shown, because setCurrentItem puts the team name there
     * instead.
     */
    public String[] titleTextValues = {"团队名称", "团队成员", "工作台"};
    /**
     * Right-side action labels by tab index, filled in initViewsAndEvents from the team type. The
     * last entry is empty, so tab 2 shows a visible but blank action.
     */
    public String[] rightTextValues;
    public TextView[] titleTexts;
    //bottom
    public TextView[] bottomTexts;
    /**
     * Index 0 is the colour for unselected bottom labels and index 1 for the selected one, as
     * applied in selectBottomItem.
     */
    public int[] bottomTextColors = {0xff2d2c2c, 0xff3189fe};

    ///////////bottom评论
    @BindView(R.id.activity_manager_pinglunView)
    public PingLunView pinglunView;
    @BindView(R.id.activity_manager_plEditRel)
    public RelativeLayout plEditRel;
    @BindView(R.id.view_pinglunedit_bottom_plEditText)
    public EditText plEditText;
    @BindView(R.id.view_pinglunedit_bottom_plSendBtn)
    public TextView plSendBtn;

    public FunctionFragment functionFragment;
    public TeamPictureFragment teamPictureFragment;
    public MemberFragment memberFragment;
    public ManageActivity manageActivity;
    public List<BaseFragment> mFragments;
    /**
     * Index of the page on show. The click, result and resume handlers branch on it, so it must
     * only change through setCurrentItem.
     */
    public int mCurrentTab = 0;


    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_teammanager;
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void subBusComming(EventCenter event) {
        // Label events refresh only the picture fragment; a name change refreshes both pictures
        // and members. Both fields are set in initViewsAndEvents.
        int evencode = event.eventCode;
        if (evencode == CONSTANT.EVENT_ADDSOFT_CODE || evencode == CONSTANT.EVENT_UPDATEMEMBERSOFT_CODE) {
            teamPictureFragment.requestLables();
        } else if (evencode == CONSTANT.EVENT_MODIFYMUMBERNAME_SUCCESS_CODE) {
            teamPictureFragment.refrushData();
            memberFragment.refrushData();
        }
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        // The team record is kept in the shared TeamDataUtil singleton rather than a field, so the
        // fragments and later handlers all read the same instance. It therefore has to be stored
        // before anything below reads it.
        TeamDataUtil.initance().content = (TeamBean.Content) getIntent().getSerializableExtra("content");

        TeamBean.Content content = TeamDataUtil.initance().content;
        MemberDataUtil.getInstance().release();
        // Type 0 teams get an invite action and type 1 teams an edit-folder action. The second and
        // third entries are the same for both types.
        if (ConUtil.getTeamType(content.type) == 0) {
            rightTextValues = new String[]{"邀请同事", "管理团队", ""};
        } else if (ConUtil.getTeamType(content.type) == 1) {
            rightTextValues = new String[]{"编辑文件夹", "管理团队", ""};
        }
        // Holds one label per fragment, matching the mFragments order below, because
        // selectBottomItem indexes both with the same loop counter.
        bottomTexts = new TextView[]{bottomText0, bottomText1, bottomText2};

        mFragments = new ArrayList<>();

        teamPictureFragment = new TeamPictureFragment();
        memberFragment = new MemberFragment();
        functionFragment = new FunctionFragment();
        manageActivity = new ManageActivity();

        mFragments.add(teamPictureFragment);
        mFragments.add(memberFragment);
        mFragments.add(functionFragment);
        mXViewPager.setEnableScroll(false);
        // The limit equals the page count, so ViewPager keeps every fragment alive when switching
        // tabs. Member, picture and function fragments can then be called directly from here at
        // any time.
        mXViewPager.setOffscreenPageLimit(mFragments.size());
        mXViewPager.setAdapter(new MyFragmentsAdapter(getSupportFragmentManager(), mFragments));
        mXViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Routes any page change through setCurrentItem so the title and bottom bar
                // follow. The pager is already on this page when the callback fires, so the nested
                // setCurrentItem call finds nothing to move.
                setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after the adapter is set, so the first page's title and highlight are applied. It
        // comes before the calendar and comment setup, which do not depend on the tab.
        setCurrentItem(0);
        initCalendar();
        initPLEdit();
    }

    /**
     * Updates the title bar, the pager and the bottom highlight for a tab. For example, position 1
     * on a type 0 team shows the title "团队成员" with the right text "管理团队" and the "more" icon
     * hidden. Position 0 shows the team name and the icon instead.
     */
    public void setCurrentItem(int position) {
        mCurrentTab = position;
        if (mCurrentTab == 0) {
            rightMoreImg.setVisibility(View.VISIBLE);
            rightText.setVisibility(View.GONE);
            title.setText(TeamDataUtil.initance().content.name);
        } else {
            rightMoreImg.setVisibility(View.GONE);
            rightText.setVisibility(View.VISIBLE);
            title.setText(titleTextValues[position]);
        }
        // The text is set even on tab 0, where it is hidden, so it is already correct when another
        // tab makes it visible.
        rightText.setText(rightTextValues[mCurrentTab]);
        // Passing false switches the page without the scroll animation.
        mXViewPager.setCurrentItem(mCurrentTab, false);
        selectBottomItem();
    }

    /**
     * Walks every fragment index and styles only mCurrentTab bold in bottomTextColors[1]; all the
     * other labels go back to normal weight and colour 0.
     */
    private void selectBottomItem() {
        for (int i = 0; i < mFragments.size(); i++) {
            if (mCurrentTab == i) {
                bottomTexts[i].setTextColor(bottomTextColors[1]);
                bottomTexts[i].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                bottomTexts[i].setTextColor(bottomTextColors[0]);
                bottomTexts[i].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    @OnClick(value = {R.id.view_title2_closeImg, R.id.view_title2_rightMoreImg, R.id.view_title2_rightText,
            R.id.activity_manager_inviteTeamBtn,
            R.id.activity_manager_managementBtn,
            R.id.activity_manager_informationBtn,
            R.id.activity_manager_rl_bounced,
            R.id.activity_teammanager_bottomText0,
            R.id.activity_teammanager_bottomText1,
            R.id.activity_teammanager_bottomText2,
            R.id.activity_teammanager_bottomText3,
            R.id.activity_teammanager_timeRel,
            R.id.fl_current,
            R.id.tv_month_dayRel,
            R.id.view_pinglunedit_bottom_empty,
            R.id.view_pinglunedit_bottom_plSendBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_manager_inviteTeamBtn://邀请同事
                // Each popup action hides the mBounced menu first, or as in the management case
                // right after launching, so the menu is not left open when the user comes back.
                mBounced.setVisibility(View.GONE);
                invitationFriend();
                break;
            case R.id.activity_manager_managementBtn://管理团队
                // A successful result from this screen makes onActivityResult finish this
                // activity.
                ManageActivity.jump(TeamManagerActivity.this,request_manage_page);
                mBounced.setVisibility(View.GONE);
                break;
            case R.id.activity_manager_informationBtn:///团队消息
                mBounced.setVisibility(View.GONE);
                TeamNewsActivity.jump(TeamManagerActivity.this,1);
                break;
            case R.id.activity_manager_rl_bounced:
                mBounced.setVisibility(View.GONE);
                break;
            case R.id.view_title2_closeImg:
                finish();
                break;
            case R.id.view_title2_rightText:///右侧邀请团队或者编辑团队
                if (mCurrentTab == 1) {
                    // A userRole of 0 blocks team management with a toast. Any other role opens
                    // ManageTeamActivity.
                    if (TeamDataUtil.initance().content.userRole == 0) {
                        ToastUtils.showToast("你不是管理员，暂无管理权限");
                        return;
                    } else {
                        ManageTeamActivity.jump(TeamManagerActivity.this, request_transfer_teamcode);
                    }
                } else {
                    // Tabs 0 and 2 both invite here, including tab 2, whose label text is empty.
                    invitationFriend();
                }
                break;
            case R.id.view_title2_rightMoreImg:
                // Shows the popup menu that holds the invite, manage and information buttons.
                // Tapping its background layer hides it again.
                mBounced.setVisibility(View.VISIBLE);
                teamPictureFragment.pictureJoinVisible();
                break;
            //切换tab页
            case R.id.activity_teammanager_bottomText0:
                setCurrentItem(0);
                break;
            case R.id.activity_teammanager_bottomText1:
                // Member data is reloaded before the switch, so the members tab shows fresh
                // content each time it is picked.
                memberFragment.initData();
                setCurrentItem(1);
                teamPictureFragment.pictureJoinVisible();
                break;
            case R.id.activity_teammanager_bottomText2:
                setCurrentItem(2);
                teamPictureFragment.pictureJoinVisible();
                break;
            case R.id.activity_teammanager_bottomText3:
                setCurrentItem(3);
                break;
            case R.id.activity_teammanager_timeRel:
                timeRel.setVisibility(View.GONE);
                break;
            case R.id.fl_current:
                // Jumps to today. The date goes to the picture fragment only on tab 0, but the
                // panel is hidden on every tab.
                String sDate = TimeUtil.normalTimeFormat(System.currentTimeMillis());
                if (mCurrentTab == 0) {
                    teamPictureFragment.clickDate(sDate);
                }
                showCalendarView(false);
                break;
            // The first tap, while mCalendarLayout.isExpand() is false, only calls expand() and returns. A
            // later tap switches the calendar to the year view for mYear and hides the lunar, year
            // and arrow views. onCalendarSelect shows them again.
            case R.id.tv_month_dayRel://点击日期箭头
                boolean isExpand = mCalendarLayout.isExpand();
                if (!isExpand) {
                    mCalendarLayout.expand();
                    return;
                }
                mCalendarView.showYearSelectLayout(mYear);
                mTextLunar.setVisibility(View.GONE);
                mTextYear.setVisibility(View.GONE);
                dayArrowIcon.setVisibility(View.GONE);
                mTextMonthDay.setText(String.valueOf(mYear));
                break;

            case R.id.view_pinglunedit_bottom_empty:
                gonePLEditRel();
                break;
            case R.id.view_pinglunedit_bottom_plSendBtn://点击发送评论
                clickSendPLBtn();
                break;
            default:
                break;
        }
    }

    public void invitationFriend() {
        InvitationFriendActivity.jump(TeamManagerActivity.this, TeamDataUtil.initance().content);
    }

    /**
     * 初始化日历布局
     */
    private void initCalendar() {
        // The activity itself listens for year changes and date picks; see onYearChange and
        // onCalendarSelect.
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(this);

        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));

        // Seeds the year view so the first tap on the date arrow opens the current year.
        mYear = mCalendarView.getCurYear();
        mTextCurrentDay.setText(mCalendarView.getCurDay() + "");
        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        // The lunar slot shows "今日" until a date is picked; onCalendarSelect then replaces it with
        // the lunar text.
        mTextLunar.setText("今日");
    }

    /**
     * 初始化评论
     */
    private void initPLEdit() {
        plEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is trimmed before the check, so a draft of only spaces keeps the grey
                // background, which matches the empty check in clickSendPLBtn.
                if (TextUtils.isEmpty(plEditText.getText().toString().trim())) {
                    plSendBtn.setBackgroundResource(R.drawable.back_btn_gray);
                } else {
                    plSendBtn.setBackgroundResource(R.drawable.back_btn);
                }
            }
        });
        // 监听键盘
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                // Closing the keyboard in any way hides the edit bar and discards the draft.
                plEditRel.setVisibility(View.GONE);
                plEditText.setText("");
            }
        });
    }

    /**
     * 发送评论
     */
    public void clickSendPLBtn() {
        // Empty or blank input returns with the bar still open. Otherwise the reply goes to the
        // picture fragment and the bar is closed and cleared.
        String content = plEditText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        teamPictureFragment.requestHuiFuPinglun(content);
        gonePLEditRel();
    }

    /**
     * 显示或关闭日历
     */
    public void showCalendarView(boolean isVisiable) {
        if (isVisiable) {
            timeRel.setVisibility(View.VISIBLE);
        } else {
            timeRel.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏评论回复编辑
     */
    public void hidePingLun() {
        // Acts only when the bar is showing. Unlike gonePLEditRel it does not clear the text
        // itself; the keyboard-hide listener does.
        if (plEditRel.getVisibility() == View.VISIBLE) {
            plEditRel.setVisibility(View.GONE);
            KeyboardUtil.hideSoftInput(this);
        }
    }

    /**
     * Always hides and clears the bar and the keyboard, whatever its current state. The empty area
     * and a successful send both use it.
     */
    private void gonePLEditRel() {
        plEditRel.setVisibility(View.GONE);
        plEditText.setText("");
        KeyboardUtil.hideSoftInput(this);
    }

    /**
     * 单击回复
     */
    public void clickPingLun(String name) {
        // The name is shown as the hint only, so the typed reply holds the user's text alone.
        plEditText.setHint(name);
        plEditRel.setVisibility(View.VISIBLE);
        plEditRel.requestFocus();
        KeyboardUtil.showSoftInput(TeamManagerActivity.this, plEditText);
    }

    /**
     * Builds the hint "回复：" followed by the name. When isGoneDeleteText is true, the bar is not
     * opened at once: the hint is set and a listener is put on pinglunView. There, type 0 opens
     * the bar and type 1 asks the picture fragment to delete a comment. Each call replaces the
     * earlier listener. When the flag is false, the bar opens straight away through clickPingLun.
     */
    public void clickHuiFu(final String name, boolean isGoneDeleteText) {
        final String pinglunName = "回复：" + name;
        if (isGoneDeleteText) {
            plEditText.setHint(pinglunName);
            pinglunView.isGoneDeleteText(isGoneDeleteText);
            pinglunView.setClickListenr(new PingLunView.ClickListenr() {
                @Override
                public void clickBtn(int type) {
                    if (type == 0) {
                        plEditRel.setVisibility(View.VISIBLE);
                        plEditRel.requestFocus();
                        KeyboardUtil.showSoftInput(TeamManagerActivity.this, plEditText);
                    } else if (type == 1) {
                        teamPictureFragment.requestDeletePinglun();
                    }
                }
            });
        } else {
            clickPingLun(pinglunName);
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onYearChange(int year) {
        // While the year view is open, the month-day slot shows the bare year that was scrolled
        // to.
        mTextMonthDay.setText(String.valueOf(year));
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Converted to the formatted string before anything else, because the same value is handed
        // to the picture fragment below.
        String sDate = TimeUtil.normalTimeFormat(calendar.getTimeInMillis());

        // Restores the views that the date-arrow click hid for the year view, and writes the
        // picked date as month, "月", day, "日" with no padding.
        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        dayArrowIcon.setVisibility(View.VISIBLE);
        mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        mTextYear.setText(String.valueOf(calendar.getYear()));
        mTextLunar.setText(calendar.getLunar());
        // Keeps mYear on the picked year, so the next year view opens there.
        mYear = calendar.getYear();

        // Only user clicks deliver the date and close the panel. Selections made without a click
        // only update the header.
        if (isClick) {
            if (mCurrentTab == 0) {
                teamPictureFragment.clickDate(sDate);
            }
            showCalendarView(false);
        }
    }

    /**
     * Passed to ManageActivity from the popup's manage button; a successful result closes this
     * screen.
     */
    public static final int request_manage_page = 101;

    /**
     * Stores the record under the "content" key that initViewsAndEvents reads. Opening this
     * activity any other way leaves TeamDataUtil without the data it expects.
     */
    public static void jump(Context context, TeamBean.Content content) {
        Intent intent = new Intent(context, TeamManagerActivity.class);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes one overlay per press, in this order: comment view, calendar panel, edit
        // bar. Only when none of them is visible does the default handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (pinglunView.getVisibility() == View.VISIBLE) {
                pinglunView.setVisibility(View.GONE);
                return true;
            } else if (timeRel.getVisibility() == View.VISIBLE) {
                timeRel.setVisibility(View.GONE);
                return true;
            } else if (plEditRel.getVisibility() == View.VISIBLE) {
                hidePingLun();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only successful results are handled. The super call below runs for every result.
        if (resultCode == RESULT_OK) {
            //修改标签回调
            if (requestCode == 100) {
                // Reads the edited position and page list back from the result and hands them to
                // the picture fragment, which replaces that entry.
                int pos = data.getIntExtra("dataPosition", 0);
                ArrayList pages = (ArrayList) data.getSerializableExtra("data");
                teamPictureFragment.replaceData(pos, pages);
            } else if (requestCode == request_manage_page) {
                finish();
            } else if (requestCode == request_transfer_teamcode) {
                functionFragment.initData();
            } else if (requestCode == request_uoloadimage_code) {
                teamPictureFragment.refrushData();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        //修改之后刷新成员
        if (mCurrentTab == 1) {
            if (memberFragment != null) {
                memberFragment.initData();
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

}
