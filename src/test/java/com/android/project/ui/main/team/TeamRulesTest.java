package com.android.project.ui.main.team;

import static com.android.project.ui.main.team.TeamJobsSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.android.project.R;
import com.android.project.TestApp;
import com.android.project.api.BaseAPI;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.ui.main.team.datautil.TeamSyncDataUtil;
import com.android.project.ui.main.team.home.TeamHomeFragment;
import com.android.project.util.camera.WaterMarkPictureUtil;
import com.android.project.ui.main.team.login.ChangePhoneActivity;
import com.android.project.ui.main.team.login.CreateTeamActivity;
import com.android.project.ui.main.team.login.OtherPhoneLoginActivity;
import com.android.project.ui.main.team.manage.TeamManagerActivity;
import com.android.project.ui.main.team.manage.fragment.DaKaCircleFragment;
import com.android.project.ui.main.team.manage.fragment.PictureSortFragmet;
import com.android.project.ui.main.team.personal.activity.VipActivity;
import com.android.project.ui.main.team.search.InvitationActivity;
import com.android.project.ui.main.team.search.SearchTeamActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The rules the first team jobs rest on: membership gates a non-member meets, and the checked fields and wrong codes. */
@RunWith(RobolectricTestRunner.class)
public class TeamRulesTest {

    @BeforeClass
    public static void up() {
        TestApp.backend();
    }

    /** CreateTeamActivity.jump: a non-member with a team gets the membership page; a member below 4 teams may create. */
    @Test
    public void secondTeamNeedsMembership() {
        start();
        login("13900003101");
        createTeam("第一队", 0);
        TeamHomeFragment home = teamPage();
        click(home.teamFragment.getView().findViewById(R.id.fragment_team_createTeamLinear));
        next(VipActivity.class);
        buy("primary_month");
        click(home.teamFragment.getView().findViewById(R.id.fragment_team_createTeamLinear));
        next(CreateTeamActivity.class);
    }

    /** CreateTeamActivity: an empty name or no industry sends nothing. */
    @Test
    public void createTeamNeedsNameAndIndustry() {
        start();
        login("13900003102");
        CreateTeamActivity create = Robolectric.buildActivity(CreateTeamActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateTeamActivity.class)).setup().get();
        click(create, R.id.activity_createteam_createTeamBtn);
        assertTrue(ShadowToast.showedToast("团队名称不能为空"));
        create.teamNameEdit.setText("无行业队");
        click(create, R.id.activity_createteam_createTeamBtn);
        assertTrue(ShadowToast.showedToast("行业不能为空"));
        TestApp.waitFor(() -> true, 500);
        assertTrue(teams().teamsOf(userId("13900003102")).isEmpty());
    }

    /** PictureSortFragmet: a non-member may neither add an album beyond the first nor open one. */
    @Test
    public void albumsNeedMembership() {
        start();
        login("13900003103");
        createTeam("相册队", 0);
        TeamManagerActivity manager = openTeam(teamPage(), "相册队");
        click(manager, R.id.fragment_teampicture_softRel);
        PictureSortFragmet albums = manager.teamPictureFragment.pictureSortFragmet;
        TestApp.waitFor(() -> albums.pictureSortAdapter.data.size() == 1, 10000);
        click(albums.btnJoin);
        click(manager, R.id.fragment_pictureSort_bte1);
        next(VipActivity.class);
        click(rowAt(albums.recyclerView, 0));
        next(VipActivity.class);
    }

    /** TeamWorkHeader: uploading phone photos needs the advanced membership; a primary member gets the membership page. */
    @Test
    public void uploadNeedsAdvancedMembership() {
        start();
        login("13900003104");
        createTeam("上传队", 0);
        buy("primary_month");
        TeamManagerActivity manager = openTeam(teamPage(), "上传队");
        DaKaCircleFragment feed = manager.teamPictureFragment.daKaCircleFragment;
        TestApp.waitFor(() -> feed.dakaCircleAdapter != null && feed.progressRel.getVisibility() == View.GONE, 10000);
        click(rowAt(feed.recyclerView, 0).findViewById(R.id.view_dakacircle_header_uploadText));
        next(VipActivity.class);
    }

    /** Joining with a team number that no team has: the invitation closes with the stand-in's message; the search shows nothing to join. */
    @Test
    public void unknownTeamNumber() {
        start();
        login("13900003105");
        InvitationActivity invite = Robolectric.buildActivity(InvitationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InvitationActivity.class)
                        .putExtra("teamCode", "999999").putExtra("invitationCode", "x")).setup().get();
        TestApp.waitFor(invite::isFinishing, 10000);
        assertTrue(ShadowToast.showedToast("团队不存在"));

        SearchTeamActivity search = Robolectric.buildActivity(SearchTeamActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchTeamActivity.class)).setup().get();
        click(search, R.id.activity_searchteam_searchBtn);
        assertTrue(ShadowToast.showedToast("搜索内容不能为空"));
        search.searchEdit.setText("999999");
        click(search, R.id.activity_searchteam_searchBtn);
        TestApp.waitFor(() -> search.emptyView.getVisibility() == View.VISIBLE, 10000);
        assertEquals(View.GONE, search.joinBtn.getVisibility());
    }

    /** Upload quota: at the warning count a shot still uploads (status 3 before 0 and 1), and the sync panel shows the count. */
    @Test
    public void quotaWarningStillUploads() {
        start();
        login("13900003106");
        createTeam("配额队", 0);
        TestApp.backend().store.userByPhone("13900003106").uploadNum = 80; // the free warning count, reached earlier
        login("13900003106");
        TeamSyncDataUtil.instance().requestTeamList();
        TestApp.waitFor(() -> TeamSyncDataUtil.instance().getSyncTeamSize() == 1, 10000);
        List<Integer> statuses = new ArrayList<>();
        WaterMarkPictureUtil.getInstance().setUploadPictureListener(statuses::add);
        WaterMarkPictureUtil.getInstance().uploadPicture(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        TestApp.waitFor(() -> statuses.contains(1) || statuses.contains(2), 20000);
        assertEquals(Arrays.asList(3, 0, 1), statuses);
        assertEquals(1, imagesOf("13900003106").size());
        SyncTeamFragment panel = new SyncTeamFragment();
        host(panel);
        panel.requestTeamList();
        assertEquals(View.VISIBLE, panel.promptRel.getVisibility());
        assertEquals("您已上传 81 张照片！", panel.promptText.getText().toString());
    }

    /** SyncTeamFragment: a sync switch the server refuses (the team was left meanwhile) hides the overlay again. */
    @Test
    public void refusedSyncSettingHidesTheOverlay() {
        start();
        login("13900003107");
        TeamBean.Content team = createTeam("退出队", 0);
        SyncTeamFragment panel = new SyncTeamFragment();
        host(panel);
        Map<String, String> p = new HashMap<>();
        p.put("teamId", team.id);
        call(true, BaseAPI.quit, p, BaseBean.class);
        panel.requestSetSync(team.id, 0, null);
        TestApp.waitFor(() -> ShadowToast.showedToast("团队不存在"), 10000);
        assertEquals(View.GONE, panel.progressRel.getVisibility());
    }

    /** ChangePhoneActivity: a wrong code for the bound number is refused, and a new code can be asked for at once. */
    @Test
    public void wrongPhoneCodeLetsANewCodeBeAskedFor() {
        start();
        login("13900003108");
        ChangePhoneActivity verify = Robolectric.buildActivity(ChangePhoneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChangePhoneActivity.class)).setup().get();
        click(verify, R.id.activity_otherphonelogin_codeText);
        TestApp.waitFor(() -> ShadowToast.showedToast("验证码发送成功"), 10000);
        assertFalse(verify.codeText.isClickable());
        verify.codeEdit.setText(TestApp.backend().smsCode("13900003108") + "1");   // mistyped
        click(verify, R.id.activity_otherphonelogin_completeBtn);
        TestApp.waitFor(() -> !verify.isFinishing() && verify.codeText.isClickable(), 10000);
        assertEquals("重新获取", verify.codeText.getText().toString());
    }

    /** The WeChat button on the phone login screen asks WeChat for a login with the phone field empty. */
    @Test
    public void weChatLoginNeedsNoPhoneNumber() {
        start();
        OtherPhoneLoginActivity login = Robolectric.buildActivity(OtherPhoneLoginActivity.class).setup().get();
        click(login, R.id.view_weixinlogin_weixinBtn);
        // the phone has no WeChat: the login request got as far as asking for it
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }
}
