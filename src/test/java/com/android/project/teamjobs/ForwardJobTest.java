package com.android.project.teamjobs;

import static com.android.project.teamjobs.TeamJobs.call;
import static com.android.project.teamjobs.TeamJobs.next;
import static com.android.project.teamjobs.TeamJobs.params;
import static com.android.project.teamjobs.TeamJobs.tap;
import static com.android.project.teamjobs.TeamJobs.tapId;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.project.R;
import com.android.project.TestApp;
import com.android.project.api.BaseAPI;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.ui.main.team.manage.TeamManagerActivity;
import com.android.project.ui.main.team.manage.checkwork.activity.ForwardActivity;
import com.android.project.ui.main.team.manage.checkwork.activity.ForwardSetActivity;
import com.android.project.pro.bean.team.ForwardBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J34: the admin adds a DingTalk group for forwarding from the work tab, then switches it off. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ForwardJobTest {

    @BeforeClass
    public static void backend() {
        TestApp.backend();
    }

    @Before
    public void setUp() {
        TeamJobs.start();
    }

    static ForwardBean.Content stored(String teamId) {
        return call(false, BaseAPI.forwardList, params("teamId", teamId), ForwardBean.class).content.get(0);
    }

    @Test
    public void addDingTalkGroupAndSwitchOff() {
        TeamJobs.login("13900000341");
        TeamBean.Content team = TeamJobs.createTeam("转发团队", 0);

        TeamManagerActivity.jump(TeamJobs.host(), team);
        TeamManagerActivity manager = next(TeamManagerActivity.class);
        TeamJobs.click(manager, R.id.activity_teammanager_bottomText2);
        tap(manager, "闪电转发");
        ForwardActivity forward = next(ForwardActivity.class);
        TeamJobs.click(forward, R.id.activity_forward_actionBtn);
        TeamJobs.click(forward, R.id.activity_forward_addbtn);
        assertEquals(android.view.View.VISIBLE, forward.btnLayout.getVisibility());
        TeamJobs.click(forward, R.id.activity_forward_bte1);
        Intent setIntent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        ForwardSetActivity set = next(ForwardSetActivity.class);
        set.addNameEdit.setText("施工群");
        set.addWebhookEdit.setText("https://oapi.dingtalk.com/robot/send?access_token=abc");
        TeamJobs.click(set, R.id.activity_forwardSet_saveBtn);
        TestApp.waitFor(set::isFinishing, 5000);
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        assertEquals("施工群", stored(team.id).name);
        assertEquals(ForwardActivity.TYPE_DINGDING, stored(team.id).type);

        shadowOf(forward).receiveResult(setIntent, Activity.RESULT_OK, null);
        TestApp.waitFor(() -> TeamJobs.shows(forward, "转发至 施工群  [钉钉] ") && TeamJobs.shows(forward, "已开启"), 5000);
        tapId(forward.recycleView, R.id.item_forward_switchBtn);
        TestApp.waitFor(() -> stored(team.id).isOpen == 0, 5000);
        TestApp.waitFor(() -> TeamJobs.shows(forward, "已关闭"), 5000);
    }
}
