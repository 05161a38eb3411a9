package com.android.project.teamjobs;

import static com.android.project.teamjobs.TeamJobs.call;
import static com.android.project.teamjobs.TeamJobs.next;
import static com.android.project.teamjobs.TeamJobs.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import com.android.project.R;
import com.android.project.TestApp;
import com.android.project.api.BaseAPI;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.luckdraw.GetAwardBean;
import com.android.project.pro.bean.luckdraw.LuckDrawInfoBean;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.bean.user.LogonBean;
import com.android.project.ui.main.luckdraw.util.LuckDrawUtil;
import com.android.project.ui.main.team.login.LoginFragment;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.luckdraw.LuckDrawActivity;
import com.android.project.ui.main.luckdraw.LuckDrawFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** the campaign dialog the camera screen shows after start leads to the draw screen, where the user takes part and gets a code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class LuckDrawJobTest {

    @BeforeClass
    public static void backend() {
        TestApp.backend();
    }

    @Before
    public void setUp() {
        TeamJobs.start();
    }

    @Test
    public void joinTheDrawFromTheStartDialog() {
        // The campaign, as LuckDrawTestUtil asks the backend to open one.
        call(false, BaseAPI.createActivity, null, BaseBean.class);
        TeamJobs.login("13900000361");

        // MainActivity.luckDrawInfo's steps (MainActivity itself does not start here: CameraX has no
        // camera under Robolectric): the campaign info, then the first-time dialog.
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AtomicReference<LuckDrawInfoBean> info = new AtomicReference<>();
        LuckDrawUtil.getLuckDrawInfo(info::set);
        TestApp.waitFor(() -> info.get() != null, 5000);
        assertEquals(1, info.get().content.haveActivity);
        assertTrue(LuckDrawUtil.isFirst());
        LuckDrawFragment.getInstance(0).show(main.getSupportFragmentManager(), "MainActivity");
        TestApp.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("MainActivity") != null, 5000);
        Fragment dialog = main.getSupportFragmentManager().findFragmentByTag("MainActivity");
        ((LuckDrawFragment) dialog).getView().findViewById(R.id.fragment_luckdraw_mainDialogImg).performClick();
        LuckDrawActivity draw = next(LuckDrawActivity.class);
        TestApp.waitFor(() -> draw.luckDrawJoinInfoBean != null, 5000);
        assertEquals(0, draw.luckDrawJoinInfoBean.content.isJoin);
        // A campaign opened this way has prizes: the screen's first to third prize.
        assertTrue(draw.oneLuckText.getText().toString().startsWith("一等奖") && draw.threeLuck.getText().toString().startsWith("三等奖"));
        TeamJobs.click(draw, R.id.activity_luckdraw_joinImg);
        TestApp.waitFor(() -> draw.luckDrawJoinInfoBean.content.isJoin == 1, 5000);
        assertEquals(1, draw.awardCodeAdapter.getItemCount());
    }

    /** A colleague joining the inviter's team earns the inviter a second code; when the draw comes, the winner and the loser see their results. */
    @Test
    public void invitedColleagueAndDrawResults() {
        LogonBean.Content inviter = TeamJobs.login("13900000362");
        TeamBean.Content team = TeamJobs.createTeam("抽奖团队", 0);
        TeamJobs.login("13900000363");
        // A campaign of one prize, drawn 8 s on.
        call(false, BaseAPI.createActivity, params("rule", "[{\"prizeDes\":\"一等奖\",\"des\":\"（保温杯）\",\"numbers\":1}]", "days", String.valueOf(8 / 86400.0)), BaseBean.class);
        long drawAt = System.currentTimeMillis() + 8000;
        TeamJobs.use("13900000362");
        call(true, BaseAPI.activityinvolve, null, BaseBean.class); // LuckDrawActivity's join
        TeamJobs.use("13900000363");
        // InvitationActivity's join from the inviter's link, then the draw's.
        call(true, BaseAPI.inviteJoin, params("teamCode", team.teamCode, "invitationCode", inviter.invitationCode), BaseBean.class);
        call(true, BaseAPI.activityinvolve, null, BaseBean.class);
        TeamJobs.use("13900000362");
        LuckDrawActivity.jump(TeamJobs.host());
        LuckDrawActivity draw = next(LuckDrawActivity.class);
        TestApp.waitFor(() -> draw.luckDrawJoinInfoBean != null, 5000);
        assertEquals(2, draw.awardCodeAdapter.getItemCount());

        TestApp.waitFor(() -> System.currentTimeMillis() > drawAt, 15000);
        boolean inviterWon = result("13900000362");
        assertEquals(!inviterWon, result("13900000363")); // one prize: one winner, one loser
    }

    /** MainActivity.luckDrawInfo's result dialog for the user of mobile; whether it shows the prize panel (else the no-prize one). */
    static boolean result(String mobile) {
        TeamJobs.use(mobile);
        AtomicReference<LuckDrawInfoBean> info = new AtomicReference<>();
        LuckDrawUtil.getLuckDrawInfo(info::set);
        TestApp.waitFor(() -> info.get() != null, 5000);
        LuckDrawInfoBean.Content c = info.get().content;
        assertTrue(c.isWin != -1);
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LuckDrawFragment dialog = LuckDrawFragment.getInstance(1);
        dialog.show(main.getSupportFragmentManager(), "MainActivity");
        GetAwardBean award = new GetAwardBean();
        award.phase = c.activity.phase;
        award.isWin = c.isWin;
        award.winning = new ArrayList<>(c.winning);
        dialog.setLuckDrawInfoBean(award);
        TeamJobs.settle(600);
        assertEquals(c.isWin == 1, dialog.getAwardRel.getVisibility() == View.VISIBLE);
        assertEquals(c.isWin != 1, dialog.notGetAwardRel.getVisibility() == View.VISIBLE);
        assertEquals(c.isWin == 1 ? "一等奖（保温杯）" : "", dialog.oneLuckText.getText().toString());
        return c.isWin == 1;
    }

    /** Taking part and the history ask a logged-out user to log in first; no code is issued. */
    @Test
    public void loggedOutUserIsAskedToLogIn() {
        call(false, BaseAPI.createActivity, null, BaseBean.class);
        UserInfo.getInstance().logoOut();
        int codes = TestApp.backend().store.table("drawCode").size();
        LuckDrawActivity.jump(TeamJobs.host());
        LuckDrawActivity draw = next(LuckDrawActivity.class);
        TeamJobs.click(draw, R.id.activity_luckdraw_joinImg);
        TestApp.waitFor(() -> draw.getSupportFragmentManager().findFragmentByTag("LuckDrawActivity") instanceof LoginFragment, 5000);
        assertEquals(codes, TestApp.backend().store.table("drawCode").size());
    }

    /** With no campaign the info reply fails without content; the join tap still asks the backend, which says why. */
    @Test
    public void joinWhileNoCampaignIsOpen() {
        List<Map<String, Object>> campaigns = TestApp.backend().store.table("activity");
        List<Map<String, Object>> kept = new ArrayList<>(campaigns);
        campaigns.clear();
        try {
            TeamJobs.login("13900000364");
            LuckDrawActivity.jump(TeamJobs.host());
            LuckDrawActivity draw = next(LuckDrawActivity.class);
            TestApp.waitFor(() -> draw.luckDrawJoinInfoBean != null, 5000);
            assertNull(draw.luckDrawJoinInfoBean.content);
            TeamJobs.click(draw, R.id.activity_luckdraw_joinImg);
            TestApp.waitFor(() -> "活动未开始或已结束".equals(ShadowToast.getTextOfLatestToast()), 5000);
        } finally {
            campaigns.addAll(kept);
        }
    }

    /** A win reported without its list of winning codes still shows the prize panel, with no codes. */
    @Test
    public void winWithoutWinningList() {
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LuckDrawFragment dialog = LuckDrawFragment.getInstance(1);
        dialog.show(main.getSupportFragmentManager(), "MainActivity");
        GetAwardBean award = new GetAwardBean();
        award.isWin = 1;
        dialog.setLuckDrawInfoBean(award);
        TeamJobs.settle(600);
        assertEquals(View.VISIBLE, dialog.getAwardRel.getVisibility());
        assertEquals("中奖号码（0个)：", dialog.luckCodeText.getText().toString());
    }
}
