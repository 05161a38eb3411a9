/*
 * Has an admin post a team announcement through the work tab and a second account read it, using
 * Robolectric and the local backend. After saving, the test checks the backend list and hands the
 * compose result back so the list screen reloads and shows the text. It then switches to the
 * member, who opens the same tile, sees the text and has no release button.
 */
package com.android.project.teamjobs;

import static com.android.project.teamjobs.TeamJobs.call;
import static com.android.project.teamjobs.TeamJobs.next;
import static com.android.project.teamjobs.TeamJobs.params;
import static com.android.project.teamjobs.TeamJobs.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.project.R;
import com.android.project.TestApp;
import com.android.project.api.BaseAPI;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.bean.teamwm.TeamAnnouncementBean;
import com.android.project.ui.main.team.manage.TeamManagerActivity;
import com.android.project.ui.main.team.manage.checkwork.activity.AnnouncementCompileActivity;
import com.android.project.ui.main.team.manage.checkwork.activity.TeamAnnouncementActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


/** the admin posts a team announcement from the team's work tab; a member reads it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class TeamAnnouncementJobTest {

    @BeforeClass
    public static void backend() {
        TestApp.backend();
    }

    @Before
    public void setUp() {
        TeamJobs.start();
    }

    @Test
    public void adminPostsMemberReads() {
        TeamJobs.login("13900000321");
        TeamBean.Content team = TeamJobs.createTeam("公告团队", 0);
        TeamJobs.login("13900000322");
        call(true, BaseAPI.inviteJoin, params("teamCode", team.teamCode), BaseBean.class);
        TeamJobs.use("13900000321");

        TeamManagerActivity.jump(TeamJobs.host(), team);
        TeamManagerActivity manager = next(TeamManagerActivity.class);
        TeamJobs.click(manager, R.id.activity_teammanager_bottomText2);
        tap(manager, "团队公告");
        TeamAnnouncementActivity list = next(TeamAnnouncementActivity.class);
        tap(list, "发布公告");
        // The intent is kept for receiveResult later, which ties the result to this compose
        // request.
        Intent compose = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        AnnouncementCompileActivity edit = next(AnnouncementCompileActivity.class);
        edit.editText.setText("明天八点集合");
        // txtRight2 submits the text. Saving is asynchronous, so the test waits for the screen to
        // finish before reading the result code.
        edit.txtRight2.performClick();
        TestApp.waitFor(edit::isFinishing, 5000);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The first entry of the team's announcement list must hold the posted text.
        assertEquals("明天八点集合", call(false, BaseAPI.announcementlist, params("teamId", team.id), TeamAnnouncementBean.class).content.get(0).content);
        // Without this result the list screen would not reload, and the new text would not appear.
        shadowOf(list).receiveResult(compose, Activity.RESULT_OK, null);
        TestApp.waitFor(() -> TeamJobs.shows(list, "明天八点集合"), 5000);

        TeamJobs.use("13900000322");
        // The team is fetched again under the member's session, so the screens open with that
        // account's view of the team.
        TeamBean.Content mine = TeamJobs.team("公告团队");
        TeamManagerActivity.jump(TeamJobs.host(), mine);
        TeamManagerActivity memberManager = next(TeamManagerActivity.class);
        TeamJobs.click(memberManager, R.id.activity_teammanager_bottomText2);
        tap(memberManager, "团队公告");
        TeamAnnouncementActivity read = next(TeamAnnouncementActivity.class);
        TestApp.waitFor(() -> TeamJobs.shows(read, "明天八点集合"), 5000);
        // A plain member gets the list without the release button.
        assertEquals(View.GONE, read.releaseBtn.getVisibility());
    }
}
