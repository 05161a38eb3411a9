/*
 * Drives lightning forwarding through the team's work tab with Robolectric against the local test
 * backend. The test first adds a group through ForwardSetActivity and a second group by a direct
 * addOne call. It then syncs two shots and reads the webhook bodies the backend kept as files.
 * Between the two syncs it switches the first group off, and it checks that only the open group
 * receives the second shot. stored and posted read backend state, so the test can poll them with
 * waitFor.
 */
package com.android.project.teamjobs;

import static com.android.project.teamjobs.TeamJobs.call;
import static com.android.project.teamjobs.TeamJobs.next;
import static com.android.project.teamjobs.TeamJobs.params;
import static com.android.project.teamjobs.TeamJobs.tap;
import static com.android.project.teamjobs.TeamJobs.tapId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.project.R;
import com.android.project.TestApp;
import com.android.project.api.BaseAPI;
import com.android.project.pro.bean.BaseBean;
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

/** the admin adds a DingTalk group for forwarding from the work tab; synced shots reach the open groups, not the one switched off. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ForwardJobTest {

    /**
     * Runs once per class, before setUp runs for each test.
     */
    @BeforeClass
    public static void backend() {
        TestApp.backend();
    }

    @Before
    public void setUp() {
        TeamJobs.start();
    }

    /**
     * Returns only the first forward entry, so the name, type and isOpen checks assume that entry
     * stays the group saved through the screen after addOne adds a second one. An empty list
     * throws IndexOutOfBoundsException.
     */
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
        // The add button must reveal btnLayout before bte1 can be tapped. bte1 picks the type
        // checked below as TYPE_DINGDING.
        assertEquals(android.view.View.VISIBLE, forward.btnLayout.getVisibility());
        TeamJobs.click(forward, R.id.activity_forward_bte1);
        // The intent is kept so it can later go to receiveResult, which pairs the result with the
        // request that opened ForwardSetActivity.
        Intent setIntent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        ForwardSetActivity set = next(ForwardSetActivity.class);
        set.addNameEdit.setText("施工群");
        // The robots' webhooks: addresses on this machine (the stand-in's file store keeps what is posted there).
        String hooks = TestApp.backend().baseUrl() + "/hooks" + team.id;
        set.addWebhookEdit.setText(hooks + "/ding/robot/send?access_token=abc");
        TeamJobs.click(set, R.id.activity_forwardSet_saveBtn);
        // Saving happens off the main thread. The result code is only final once the screen is
        // finishing.
        TestApp.waitFor(set::isFinishing, 5000);
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        assertEquals("施工群", stored(team.id).name);
        assertEquals(ForwardActivity.TYPE_DINGDING, stored(team.id).type);

        // A WeCom group too, with ForwardSetActivity's request.
        call(true, BaseAPI.addOne, params("teamId", team.id, "webhook", hooks + "/wecom/send?key=k", "name", "项目群", "type", ForwardActivity.TYPE_WECHAT), BaseBean.class);
        // A shot synced into the team reaches both groups.
        call(true, BaseAPI.sync, params("image", "http://127.0.0.1/files/f1.jpg", "position", "三号楼", "latiLongitude", "30,120", "mapId", "m1"), BaseBean.class);
        // Both conditions are polled together because each post arrives on its own schedule. The
        // wait gives up after 5000 ms.
        TestApp.waitFor(() -> posted(team.id, "ding/robot/send").contains("f1.jpg") && posted(team.id, "wecom/send").contains("f1.jpg"), 5000);
        assertTrue(posted(team.id, "ding/robot/send").contains("三号楼"));

        // Hands the saved result back to ForwardActivity so it reloads. The new row's text and its
        // on label are then awaited before the switch is tapped.
        shadowOf(forward).receiveResult(setIntent, Activity.RESULT_OK, null);
        TestApp.waitFor(() -> TeamJobs.shows(forward, "转发至 施工群  [钉钉] ") && TeamJobs.shows(forward, "已开启"), 5000);
        // tapId presses the switch in the list row, which is the group saved through the screen.
        tapId(forward.recycleView, R.id.item_forward_switchBtn);
        // Backend state is awaited before the label, so the assertion that follows does not pass
        // on UI state alone.
        TestApp.waitFor(() -> stored(team.id).isOpen == 0, 5000);
        TestApp.waitFor(() -> TeamJobs.shows(forward, "已关闭"), 5000);
        // The next shot goes to the open group only.
        call(true, BaseAPI.sync, params("image", "http://127.0.0.1/files/f2.jpg", "position", "三号楼", "latiLongitude", "30,120", "mapId", "m1"), BaseBean.class);
        TestApp.waitFor(() -> posted(team.id, "wecom/send").contains("f2.jpg"), 5000);
        // Absence cannot be polled for. Once the open group's post has arrived, the test allows
        // 300 ms more, and the 1000 ms timeout leaves room for that. For example, if the wecom
        // post lands at t, the ding file is checked after t+300.
        long until = System.currentTimeMillis() + 300; // both posts leave together
        TestApp.waitFor(() -> System.currentTimeMillis() > until, 1000);
        assertFalse(posted(team.id, "ding/robot/send").contains("f2.jpg"));
    }

    /** What the last post to a webhook path of the team's hooks carried. */
    static String posted(String teamId, String path) {
        // The file lives at fileDir/hooks<teamId>/<path>, matching the hooks URL built in the
        // test. A missing file yields "", so contains() is false instead of failing. The
        // IOException is rethrown unchecked so waitFor lambdas can call this method.
        try {
            java.nio.file.Path f = TestApp.backend().fileDir.resolve("hooks" + teamId + "/" + path);
            return java.nio.file.Files.exists(f) ? new String(java.nio.file.Files.readAllBytes(f), java.nio.charset.StandardCharsets.UTF_8) : "";
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
