/*
 * Drives the daily-report job in Robolectric. An account makes a team, turns on syncing and posts
 * one photo through the app's requests, then buys a plan and taps the report entry in the team
 * feed. With the advanced plan the report's title is edited, the editor closed and the report
 * shared, and the backend's report page is then searched for the photo and the title. With the
 * primary plan the same tap must start VipActivity instead. Each test uses its own mobile number
 * against the backend that is started once for the class.
 */
package com.android.project.teamjobs;

import static com.android.project.teamjobs.TeamJobs.call;
import static com.android.project.teamjobs.TeamJobs.next;
import static com.android.project.teamjobs.TeamJobs.params;
import static com.android.project.teamjobs.TeamJobs.tapId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.TestApp;
import com.android.project.api.BaseAPI;
import com.android.project.constant.CONSTANT;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.ui.main.team.manage.TeamManagerActivity;
import com.android.project.ui.main.team.manage.detail.teamdaily.TeamDailyActivity;
import com.android.project.ui.main.team.personal.activity.VipActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** an advanced member makes the daily report of the day's check-ins from the team feed and shares it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class TeamDailyJobTest {

    /**
     * Touches the backend once before the class runs; each test then calls TeamJobs.start, which
     * sets the base URL, stores privacy consent, starts the SDK and turns ButterKnife clicks back
     * on.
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
     * Used by both tests: logs in, makes a team with isExamine 0, turns on syncing with the team's
     * own id as label, and syncs one photo so the feed has an entry. The photo's file name, d.jpg,
     * is what the report page is later searched for.
     */
    static TeamBean.Content teamWithPhoto(String mobile, String name) {
        TeamJobs.login(mobile);
        TeamBean.Content team = TeamJobs.createTeam(name, 0);
        call(true, BaseAPI.isSync_v3, params("teamId", team.id, "isSync", CONSTANT.getYesOrNo(1), "labelId", team.id), BaseBean.class);
        call(true, BaseAPI.sync, params("image", "http://127.0.0.1/files/d.jpg", "size", "1", "position", "一号楼", "latiLongitude", "30,120", "mapId", "m1"), BaseBean.class);
        return team;
    }

    @Test
    public void generateAndShareDailyReport() {
        // The advanced monthly plan is bought after the photo is synced; buy returns the refreshed
        // account, so the screens see the new plan.
        TeamBean.Content team = teamWithPhoto("13900000291", "日报团队");
        TeamJobs.buy("13900000291", "advanced_month");

        TeamManagerActivity.jump(TeamJobs.host(), team);
        TeamManagerActivity manager = next(TeamManagerActivity.class);
        RecyclerView feed = manager.findViewById(R.id.fragment_dakacircle_recycleView);
        // More than one feed item must load before scrolling to the last position. The report
        // entry is awaited only after that scroll, because byId matches only views that are shown.
        TestApp.waitFor(() -> feed.getAdapter().getItemCount() > 1, 5000);
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        TestApp.waitFor(() -> TeamJobs.byId(feed, R.id.item_dakacircle_createDailyText) != null, 5000);
        tapId(feed, R.id.item_dakacircle_createDailyText);
        TeamDailyActivity daily = next(TeamDailyActivity.class);
        // One report row is expected, built from the single synced photo.
        TestApp.waitFor(() -> daily.teamDailyAdapter.getItemCount() == 1, 5000);
        // The header editor: a new main title, then Back closes the editor.
        TeamJobs.click(daily, R.id.activity_teamdail_editBtn);
        daily.ptEditFragment.getView().findViewById(R.id.fragment_pingtu_edit_mainTitleContentRel).performClick();
        // Runs the same settle step TeamJobs takes after each click, so the opened editor is in
        // place before its text field is filled.
        TestApp.waitFor(() -> true, 0);
        daily.ptEditFragment.buildContentView.contentEdit.setText("三号楼日报");
        daily.ptEditFragment.buildContentView.findViewById(R.id.fragment_build_edit_confirm).performClick();
        // Back is passed straight to onKeyDown rather than dispatched through the window;
        // editFrame turning GONE is the sign the editor closed.
        daily.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestApp.waitFor(() -> daily.editFrame.getVisibility() == View.GONE, 5000);
        TeamJobs.click(daily, R.id.activity_teamdail_shareBtn);
        // No WeChat client exists under Robolectric, so sharing ends on the toast saying it is not
        // installed; whether the report was stored is checked on the backend instead.
        TestApp.waitFor(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // The report page is fetched with a plain GET and read as a String; lastDailyId supplies
        // the report's id.
        String page = call(false, TestApp.backend().apiUrl() + "/camera/daily/show", params("id", lastDailyId()), String.class);
        // The page itself is the failure message, so a miss prints what was served. Both the
        // synced photo's file name and the edited title must appear in it.
        assertTrue(page, page.contains("d.jpg") && page.contains("三号楼日报"));
    }

    /** The daily report is for advanced members only: a plain account is sent to the membership screen. */
    @Test
    public void plainAccountIsSentToMembership() {
        // Same team and photo, but the primary plan is bought. The report tap must then start
        // VipActivity, and next fails if another screen, or none, was started.
        TeamBean.Content team = teamWithPhoto("13900000292", "普通日报团队");
        TeamJobs.buy("13900000292", "primary_month");

        TeamManagerActivity.jump(TeamJobs.host(), team);
        TeamManagerActivity manager = next(TeamManagerActivity.class);
        RecyclerView feed = manager.findViewById(R.id.fragment_dakacircle_recycleView);
        TestApp.waitFor(() -> feed.getAdapter().getItemCount() > 1, 5000);
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        TestApp.waitFor(() -> TeamJobs.byId(feed, R.id.item_dakacircle_createDailyText) != null, 5000);
        tapId(feed, R.id.item_dakacircle_createDailyText);
        next(VipActivity.class);
    }

    /**
     * Returns one below store.nextId(), e.g. "41" when nextId() returns 42. It is right only while
     * the report was the last record the store numbered.
     */
    private static String lastDailyId() {
        return String.valueOf(TestApp.backend().store.nextId() - 1);
    }
}
