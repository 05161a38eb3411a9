/*
 * Covers founder-side team management with two or three accounts, using Robolectric and the local
 * backend. Each test creates a team under one login, joins other accounts through the inviteJoin
 * API and switches back with TeamJobs.use before driving the screens. members reads the users API
 * to check the results. The flows are: approving a pending join and promoting that member to
 * admin, being refused exit while members remain and then leaving after a handover, and handing
 * over to a member found by search.
 */
package com.android.project.teamjobs;

import static com.android.project.teamjobs.TeamJobs.call;
import static com.android.project.teamjobs.TeamJobs.next;
import static com.android.project.teamjobs.TeamJobs.params;
import static com.android.project.teamjobs.TeamJobs.tap;
import static com.android.project.teamjobs.TeamJobs.tapId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.android.project.R;
import com.android.project.TestApp;
import com.android.project.api.BaseAPI;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.MemberBean;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.ui.main.team.manage.ManageActivity;
import com.android.project.ui.main.team.manage.ManageTeamActivity;
import com.android.project.ui.main.team.manage.ManageTransferTeamActivity;
import com.android.project.ui.main.team.manage.TeamManagerActivity;
import com.android.project.ui.main.team.manage.checkwork.activity.AuditNoticeActivity;
import com.android.project.ui.main.team.set.ManagerSetActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** the founder approves a join request from the audit tile, then makes the new member an admin. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class RunTeamJobTest {

    @BeforeClass
    public static void backend() {
        TestApp.backend();
    }

    @Before
    public void setUp() {
        TeamJobs.start();
    }

    /**
     * Order matters to callers. Index 0 is read as the owner after a handover, and index 1 as the
     * member promoted to admin.
     */
    static List<MemberBean.Member> members(String teamId) {
        return call(false, BaseAPI.users, params("teamId", teamId), MemberBean.class).content;
    }

    @Test
    public void approveJoinThenMakeAdmin() {
        TeamJobs.login("13900000311");
        // With 1 as the second argument, a join stays pending, which is why the count is still one
        // right after inviteJoin.
        TeamBean.Content team = TeamJobs.createTeam("审核团队", 1);
        TeamJobs.login("13900000312");
        // Sent under the second account's session, the one logged in last.
        call(true, BaseAPI.inviteJoin, params("teamCode", team.teamCode), BaseBean.class);
        TeamJobs.use("13900000311");
        assertEquals(1, members(team.id).size());

        TeamManagerActivity.jump(TeamJobs.host(), team);
        TeamManagerActivity manager = next(TeamManagerActivity.class);
        TeamJobs.click(manager, R.id.activity_teammanager_bottomText2);
        tap(manager, "审核通知");
        AuditNoticeActivity audit = next(AuditNoticeActivity.class);
        TestApp.waitFor(() -> TeamJobs.shows(audit, "用户312"), 5000);
        // tapId presses the agree button in the request row. The handled request then leaves the
        // adapter's list.
        tapId(audit.recyclerView, R.id.item_audit_notice_agree);
        TestApp.waitFor(() -> audit.auditNoticeAdapter.list.isEmpty(), 5000);
        assertEquals(2, members(team.id).size());

        // The team screen keeps its member list until it is opened again.
        audit.finish();
        // The audit screen closes before the manager screen, so next finds the freshly started
        // TeamManagerActivity instead of a leftover.
        manager.finish();
        TeamManagerActivity.jump(TeamJobs.host(), team);
        manager = next(TeamManagerActivity.class);
        TeamJobs.click(manager, R.id.activity_teammanager_bottomText2);
        tap(manager, "管理团队");
        ManageActivity manage = next(ManageActivity.class);
        TeamJobs.click(manage, R.id.activity_manage_teamManageRel);
        ManageTeamActivity manageTeam = next(ManageTeamActivity.class);
        TeamJobs.click(manageTeam, R.id.activity_manageteam_managerSetRel);
        ManagerSetActivity admins = next(ManagerSetActivity.class);
        TeamJobs.click(admins, R.id.activity_managerset_addManager);
        TestApp.waitFor(() -> TeamJobs.shows(admins, "用户312"), 5000);
        // The member is picked first and then confirmed with the finish button. Both taps are
        // limited to admins.container.
        tap(admins.container, "用户312");
        tap(admins.container, "完成");
        // Promotion is asynchronous, so the backend role is polled. A value of 1 is what marks the
        // new admin.
        TestApp.waitFor(() -> members(team.id).get(1).userRole == 1, 5000);
    }

    /** A founder may not leave a team with members; after handing it over the founder can leave. */
    @Test
    public void founderHandsOverThenQuits() {
        TeamJobs.login("13900000313");
        TeamBean.Content team = TeamJobs.createTeam("转让团队", 0);
        TeamJobs.login("13900000314");
        call(true, BaseAPI.inviteJoin, params("teamCode", team.teamCode), BaseBean.class);
        TeamJobs.use("13900000313");

        TeamManagerActivity.jump(TeamJobs.host(), team);
        TeamManagerActivity manager = next(TeamManagerActivity.class);
        TeamJobs.click(manager, R.id.activity_teammanager_bottomText2);
        tap(manager, "管理团队");
        ManageActivity manage = next(ManageActivity.class);
        // With a member still in the team, the exit tap only toasts, and the member count stays at
        // two.
        TeamJobs.click(manage, R.id.activity_manage_logoutBtn);
        TestApp.waitFor(() -> "请先转让团队再退出".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(2, members(team.id).size());

        TeamJobs.click(manage, R.id.activity_manage_teamManageRel);
        ManageTeamActivity manageTeam = next(ManageTeamActivity.class);
        TeamJobs.click(manageTeam, R.id.activity_manageteam_transferRel);
        ManageTransferTeamActivity transfer = next(ManageTransferTeamActivity.class);
        TestApp.waitFor(() -> TeamJobs.shows(transfer, "用户314"), 5000);
        tap(transfer, "用户314");
        // The confirmation button is looked up in the latest dialog's decor view, since the dialog
        // is not part of the activity's views.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        TestApp.waitFor(transfer::isFinishing, 5000);
        // After the handover, the first member is the other account, holding role 2.
        assertEquals(2, members(team.id).get(0).userRole);
        assertEquals("用户314", members(team.id).get(0).nickname);

        // The earlier manage screen is still open. This time exit succeeds, the screen finishes,
        // and the founder no longer finds the team.
        TeamJobs.click(manage, R.id.activity_manage_logoutBtn);
        TestApp.waitFor(manage::isFinishing, 5000);
        assertNull(TeamJobs.team("转让团队"));
    }

    /** The founder searches for one member and hands the team to the member the search shows. */
    @Test
    public void founderHandsOverToSearchedMember() {
        TeamJobs.login("13900000315");
        TeamBean.Content team = TeamJobs.createTeam("搜索转让", 0);
        TeamJobs.login("13900000316");
        call(true, BaseAPI.inviteJoin, params("teamCode", team.teamCode), BaseBean.class);
        TeamJobs.login("13900000317");
        call(true, BaseAPI.inviteJoin, params("teamCode", team.teamCode), BaseBean.class);
        TeamJobs.use("13900000315");

        TeamManagerActivity.jump(TeamJobs.host(), team);
        TeamManagerActivity manager = next(TeamManagerActivity.class);
        TeamJobs.click(manager, R.id.activity_teammanager_bottomText2);
        tap(manager, "管理团队");
        ManageActivity manage = next(ManageActivity.class);
        TeamJobs.click(manage, R.id.activity_manage_teamManageRel);
        ManageTeamActivity manageTeam = next(ManageTeamActivity.class);
        TeamJobs.click(manageTeam, R.id.activity_manageteam_transferRel);
        ManageTransferTeamActivity transfer = next(ManageTransferTeamActivity.class);
        // Both members must be listed before searching, so the filtering is real.
        TestApp.waitFor(() -> TeamJobs.shows(transfer, "用户316") && TeamJobs.shows(transfer, "用户317"), 5000);
        // Typing 317 filters the list. The test waits for the other member to vanish because the
        // match was already shown.
        transfer.editText.setText("317");
        TestApp.waitFor(() -> !TeamJobs.shows(transfer, "用户316"), 5000);
        // The tap is limited to recyclerView, so only a list row can be chosen.
        tap(transfer.recyclerView, "用户317");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        TestApp.waitFor(transfer::isFinishing, 5000);
        assertEquals("用户317", members(team.id).get(0).nickname);
        assertEquals(2, members(team.id).get(0).userRole);
    }
}
