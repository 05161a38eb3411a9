/*
 * Builds three accounts through the app's requests, then checks what two team founders see. The
 * first founder must see a member's comment on a synced photo in the team messages. The second
 * must see a join request to a team that needs review in the notification list, and open the
 * review screen from it. login makes a new account the current user, while use switches back to
 * one already made, so the order of these calls decides who acts.
 */
package com.android.project.teamjobs;

import static com.android.project.teamjobs.TeamJobs.call;
import static com.android.project.teamjobs.TeamJobs.next;
import static com.android.project.teamjobs.TeamJobs.params;
import static com.android.project.teamjobs.TeamJobs.tap;
import static org.junit.Assert.assertEquals;

import com.android.project.R;
import com.android.project.TestApp;
import com.android.project.api.BaseAPI;
import com.android.project.constant.CONSTANT;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.ui.main.team.manage.TeamManagerActivity;
import com.android.project.ui.main.team.manage.TeamNewsActivity;
import com.android.project.ui.main.team.manage.checkwork.activity.AuditNoticeActivity;
import com.android.project.ui.main.team.set.NotifyActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** the founder reads a member's comment in the team messages and a join request in the notifications. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class TeamMessagesJobTest {

    @BeforeClass
    public static void backend() {
        TestApp.backend();
    }

    @Before
    public void setUp() {
        TeamJobs.start();
    }

    @Test
    public void commentAndJoinRequestReachTheFounder() {
        TeamJobs.login("13900000331");
        TeamBean.Content team = TeamJobs.createTeam("消息团队", 0);
        // The team is made public and syncing is turned on, then one photo is synced so the feed
        // has a post to comment on.
        call(true, BaseAPI.publicteam, params("teamId", team.id, "isPublic", CONSTANT.getYesOrNo(1)), BaseBean.class);
        call(true, BaseAPI.isSync_v3, params("teamId", team.id, "isSync", CONSTANT.getYesOrNo(1), "labelId", team.id), BaseBean.class);
        call(true, BaseAPI.sync, params("image", "http://127.0.0.1/files/a.jpg", "size", "1", "position", "工地", "latiLongitude", "30,120", "mapId", "m1"), BaseBean.class);
        // The second account joins with the team code. It then reads the feed as raw JSON to take
        // the first post's mergeId.
        TeamJobs.login("13900000332");
        call(true, BaseAPI.inviteJoin, params("teamCode", team.teamCode), BaseBean.class);
        String feed = call(false, BaseAPI.teamImages_v2, params("teamId", team.id, "pageNum", "1", "pageSize", "10"), String.class);
        JsonObject merge = JsonParser.parseString(feed).getAsJsonObject().getAsJsonObject("content")
                .getAsJsonArray("cameraTeamImageInfos").get(0).getAsJsonObject();
        // The comment is posted by the second account against that mergeId.
        call(true, BaseAPI.CommentComment, params("teamId", team.id, "mergeId", merge.get("mergeId").getAsString(), "content", "拍得清楚"), BaseBean.class);
        TeamJobs.login("13900000333");
        // A third account makes a team with isExamine 1, so the second account's join there is
        // held as a request rather than accepted.
        TeamBean.Content review = TeamJobs.createTeam("审核消息团队", 1);
        TeamJobs.use("13900000332");
        call(true, BaseAPI.inviteJoin, params("teamCode", review.teamCode), BaseBean.class);

        // Back as the first team's founder. The title bar's more menu must open before the
        // information button can be clicked.
        TeamJobs.use("13900000331");
        TeamManagerActivity.jump(TeamJobs.host(), team);
        TeamManagerActivity manager = next(TeamManagerActivity.class);
        TeamJobs.click(manager, R.id.view_title2_rightMoreImg);
        TeamJobs.click(manager, R.id.activity_manager_informationBtn);
        TeamNewsActivity news = next(TeamNewsActivity.class);
        TestApp.waitFor(() -> TeamJobs.shows(news, "拍得清楚"), 5000);
        // The nickname comes from login, which names each account 用户 plus the last three digits of
        // its mobile: a number ending in 332 gives 用户332.
        assertEquals("用户332", news.teamNewsAdapter.list.get(0).nickname);

        // The bell of the team list: the join request, tapped through to the review screen.
        TeamJobs.use("13900000333");
        // The review team's founder opens notifications. The row text joins the requester's
        // nickname and the team name, and tapping it must start AuditNoticeActivity showing the
        // requester.
        NotifyActivity.jump(TeamJobs.host());
        NotifyActivity notify = next(NotifyActivity.class);
        TestApp.waitFor(() -> TeamJobs.shows(notify, "用户332 申请加入 审核消息团队"), 5000);
        tap(notify, "用户332 申请加入 审核消息团队");
        AuditNoticeActivity audit = next(AuditNoticeActivity.class);
        TestApp.waitFor(() -> TeamJobs.shows(audit, "用户332"), 5000);
    }
}
