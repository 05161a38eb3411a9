/*
 * Checks the refusals that the other team-job tests rely on. A member who joined by code has role
 * 0 and is turned away, each time with a toast, from the title-bar management action, the forward
 * add button and the mini-program switch. The same member's work tab hides the watermark and
 * review tiles. A founder who leaves announcement text or forwarding fields empty gets a toast,
 * and the backend lists stay empty afterwards.
 */
package com.android.project.teamjobs;

import static com.android.project.teamjobs.TeamJobs.call;
import static com.android.project.teamjobs.TeamJobs.next;
import static com.android.project.teamjobs.TeamJobs.params;
import static com.android.project.teamjobs.TeamJobs.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.android.project.R;
import com.android.project.TestApp;
import com.android.project.api.BaseAPI;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.ForwardBean;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.bean.teamwm.TeamAnnouncementBean;
import com.android.project.ui.main.team.manage.TeamManagerActivity;
import com.android.project.ui.main.team.manage.checkwork.activity.AnnouncementCompileActivity;
import com.android.project.ui.main.team.manage.checkwork.activity.ForwardActivity;
import com.android.project.ui.main.team.manage.checkwork.activity.ForwardSetActivity;
import com.android.project.ui.main.team.manage.checkwork.activity.TeamAnnouncementActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The role checks and input checks the team jobs of this package rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class TeamRulesTest {

    @BeforeClass
    public static void backend() {
        TestApp.backend();
    }

    @Before
    public void setUp() {
        TeamJobs.start();
    }

    /** A plain member sees no watermark or review tiles and is refused the admin actions. */
    @Test
    public void plainMemberGetsNoAdminTools() {
        // The first account owns the team; the second joins by code and then reads its own list
        // entry, whose userRole must be 0.
        TeamJobs.login("13900000371");
        TeamBean.Content team = TeamJobs.createTeam("成员团队", 0);
        TeamJobs.login("13900000372");
        call(true, BaseAPI.inviteJoin, params("teamCode", team.teamCode), BaseBean.class);
        TeamBean.Content mine = TeamJobs.team("成员团队");
        assertEquals(0, mine.userRole);

        TeamManagerActivity.jump(TeamJobs.host(), mine);
        TeamManagerActivity manager = next(TeamManagerActivity.class);
        // On the first bottom tab, the title-bar action is refused for a non-admin with a toast.
        TeamJobs.click(manager, R.id.activity_teammanager_bottomText1);
        TeamJobs.click(manager, R.id.view_title2_rightText);
        assertEquals("你不是管理员，暂无管理权限", ShadowToast.getTextOfLatestToast());
        // On the work tab, shows searches only shown TextViews, so tiles that are not displayed
        // count as absent.
        TeamJobs.click(manager, R.id.activity_teammanager_bottomText2);
        assertTrue(TeamJobs.shows(manager, "闪电转发"));
        assertFalse(TeamJobs.shows(manager, "团队水印"));
        assertFalse(TeamJobs.shows(manager, "审核通知"));

        // The add button is refused with a toast, and the button layout stays GONE, so no
        // forwarding entry can be started.
        tap(manager, "闪电转发");
        ForwardActivity forward = next(ForwardActivity.class);
        TeamJobs.click(forward, R.id.activity_forward_actionBtn);
        TeamJobs.click(forward, R.id.activity_forward_addbtn);
        assertEquals("仅管理员可以操作", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, forward.btnLayout.getVisibility());

        // The manager screen is still built, so its tile can be tapped after the forward screen
        // was opened. The introduction screen's button leads on to ProgramActivity.
        tap(manager, "取信于客");
        TeamJobs.click(next(com.android.project.ui.main.team.manage.checkwork.activity.ProgramIntroduceActivity.class),
                R.id.activity_program_introduce_btn);
        com.android.project.ui.main.team.manage.checkwork.activity.ProgramActivity program =
                next(com.android.project.ui.main.team.manage.checkwork.activity.ProgramActivity.class);
        TeamJobs.click(program, R.id.program_activity_switchImg);
        assertEquals("只有管理员才能操作", ShadowToast.getTextOfLatestToast());
        // The refused switch leaves isPublicApplets at 0 on the backend.
        assertEquals(0, TeamJobs.team("成员团队").isPublicApplets);
    }

    /** Empty announcement text and empty forwarding fields are refused on the screen; nothing reaches the stand-in. */
    @Test
    public void emptyInputIsRefusedOnScreen() {
        // Here the account is the team's founder, so only the input checks can stop the actions.
        TeamJobs.login("13900000381");
        TeamBean.Content team = TeamJobs.createTeam("输入团队", 0);
        TeamManagerActivity.jump(TeamJobs.host(), team);
        TeamManagerActivity manager = next(TeamManagerActivity.class);
        TeamJobs.click(manager, R.id.activity_teammanager_bottomText2);

        tap(manager, "团队公告");
        TeamAnnouncementActivity list = next(TeamAnnouncementActivity.class);
        tap(list, "发布公告");
        AnnouncementCompileActivity edit = next(AnnouncementCompileActivity.class);
        // The publish action is clicked directly. With no text it must show a toast and leave the
        // editor open, and the announcement list on the backend stays empty.
        edit.txtRight2.performClick();
        TestApp.waitFor(() -> true, 0);
        assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertTrue(call(false, BaseAPI.announcementlist, params("teamId", team.id), TeamAnnouncementBean.class).content.isEmpty());

        tap(manager, "闪电转发");
        ForwardActivity forward = next(ForwardActivity.class);
        TeamJobs.click(forward, R.id.activity_forward_actionBtn);
        TeamJobs.click(forward, R.id.activity_forward_addbtn);
        TeamJobs.click(forward, R.id.activity_forward_bte2);
        ForwardSetActivity set = next(ForwardSetActivity.class);
        // Only the webhook is filled, so the name check fires first. A name paired with a webhook
        // of a single space is then refused as well, so blank text counts as empty.
        set.addWebhookEdit.setText("https://qyapi.weixin.qq.com/cgi-bin/webhook/send?key=k");
        TeamJobs.click(set, R.id.activity_forwardSet_saveBtn);
        assertEquals("工作群名称不能为空", ShadowToast.getTextOfLatestToast());
        set.addNameEdit.setText("班组群");
        set.addWebhookEdit.setText(" ");
        TeamJobs.click(set, R.id.activity_forwardSet_saveBtn);
        assertEquals("Webhook地址不能为空", ShadowToast.getTextOfLatestToast());
        // No forwarding entry reached the backend.
        assertTrue(call(false, BaseAPI.forwardList, params("teamId", team.id), ForwardBean.class).content.isEmpty());
    }
}
