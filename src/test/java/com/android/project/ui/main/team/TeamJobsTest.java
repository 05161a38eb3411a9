/*
 * Drives the team area end to end under Robolectric: each test logs an account in through the
 * TeamJobsSupport helpers, walks the app's activities and fragments by clicking their views and
 * handing activity results back, and waits on asynchronous loads with TestApp.waitFor. It then
 * checks both the screen and what TeamStore recorded. Tests share the UserInfo and TeamDataUtil
 * singletons, so every test calls start() and login() before any screen. Each test uses its own
 * phone numbers, which keeps one test's teams and images out of another's assertions.
 */
package com.android.project.ui.main.team;

import static com.android.project.ui.main.team.TeamJobsSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.TestApp;
import com.android.project.db.Util.DBALbumUtil;
import com.android.project.pro.bean.team.CameraTeamImageInfo;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.ui.ActionActivity;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.team.datautil.TeamSyncDataUtil;
import com.android.project.ui.main.team.home.InvitationFriendActivity;
import com.android.project.ui.main.team.home.MyQRcodeActivity;
import com.android.project.ui.main.team.home.ScanQRcodeActivity;
import com.android.project.ui.main.team.home.TeamHomeFragment;
import com.android.project.ui.main.team.login.CreateTeamActivity;
import com.android.project.ui.main.team.login.IndustryActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.manage.ManageJoinTeamSetActivity;
import com.android.project.ui.main.team.manage.TeamManagerActivity;
import com.android.project.ui.main.team.manage.album.NewCreateAlbumActivity;
import com.android.project.ui.main.team.manage.album.SelectMemberActivity;
import com.android.project.ui.main.team.manage.checkwork.DayWorkFragment;
import com.android.project.ui.main.team.manage.checkwork.OtherWorkInfoActivity;
import com.android.project.ui.main.team.manage.checkwork.activity.CheckWorkActivity;
import com.android.project.ui.main.team.manage.detail.DaKaDetailActivity;
import com.android.project.ui.main.team.manage.detail.SonLabelActivity;
import com.android.project.ui.main.team.manage.detail.TeamBigImgActivity;
import com.android.project.ui.main.team.manage.detail.UserInfoActivity;
import com.android.project.ui.main.team.manage.fragment.DaKaCircleFragment;
import com.android.project.ui.main.team.manage.fragment.PictureSortFragmet;
import com.android.project.ui.main.team.manage.upload.TeamFileActivity;
import com.android.project.ui.main.team.manage.upload.UploadPictureActivity;
import com.android.project.ui.main.team.manage.upload.UploadSetActivity;
import com.android.project.ui.main.team.manage.util.PingLunUtil;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.ui.main.team.search.InvitationActivity;
import com.android.project.ui.main.team.search.SearchTeamActivity;
import com.android.project.util.camera.WaterMarkPictureUtil;
import com.haibin.calendarview.CalendarView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.TeamStore;

/** The first team jobs, from the team area's screens to the stand-in's stored result. */
@RunWith(RobolectricTestRunner.class)
public class TeamJobsTest {

    /**
     * Runs once for the class, before any test, so every test's requests find TestApp's backend
     * already running.
     */
    @BeforeClass
    public static void up() {
        TestApp.backend();
    }

    /** the team page's empty state → create team, pick an industry and review-to-join, create. */
    @Test
    public void createTeamFromEmptyTeamPage() {
        // userId() later maps this same phone number to the id that the store assertions look up.
        start();
        login("13900002101");
        TeamHomeFragment home = new TeamHomeFragment();
        // host() attaches the fragment, so its child teamEmptyFragment has a view to search below.
        host(home);
        home.setCurrentItem(0); // the camera's team button: MainActivity.showCameraOrTeam(1, 0)
        click(home.teamEmptyFragment.getView().findViewById(R.id.fragment_team_bottomNew));
        CreateTeamActivity create = next(CreateTeamActivity.class);
        create.teamNameEdit.setText("工地一队");
        click(create, R.id.activity_createteam_industryRel);
        IndustryActivity industry = next(IndustryActivity.class);
        // The industry list loads asynchronously, so the row is built only once the adapter has at
        // least one group.
        TestApp.waitFor(() -> industry.allAdapter.getGroupCount() > 0, 10000);
        // Builds the view for group 0, child 1 straight from the adapter rather than from the
        // list's layout. Its text is kept so the chosen industry can be compared on screen and in
        // the store.
        View row = industry.allAdapter.getChildView(0, 1, false, null, industry.allListview);
        String picked = ((android.widget.TextView) row.findViewById(R.id.view_industry_itemText)).getText().toString();
        click(row.findViewById(R.id.view_industry_itemText));
        // result() hands IndustryActivity's finished result back to CreateTeamActivity, as the
        // system would on return.
        result(create, industry);
        assertEquals(picked, create.industryText.getText().toString());
        click(create, R.id.activity_createteam_joinTeamSetRel);
        ManageJoinTeamSetActivity set = next(ManageJoinTeamSetActivity.class);
        // Choosing the audit option here is what the store later shows as isExamine 1.
        click(set, R.id.activity_manageteam_JoinTeamSet_auditRel);
        result(create, set);
        click(create, R.id.activity_createteam_createTeamBtn);
        // Creation is asynchronous; the wait ends when the team singleton holds the new name,
        // after which the success panel and a teamSize of 1 are checked.
        TestApp.waitFor(() -> TeamDataUtil.initance().content != null && "工地一队".equals(TeamDataUtil.initance().content.name), 10000);
        assertEquals(View.VISIBLE, create.successLinear.getVisibility()); // the invite panel
        assertEquals(1, UserInfo.getInstance().userBean.teamSize);

        // Reads the founder's first stored team to check its name, the picked industry, the audit
        // flag and the founder role.
        TeamStore.Team t = teams().teamsOf(userId("13900002101")).get(0);
        assertEquals("工地一队", t.name);
        assertEquals(picked, t.industry);
        assertEquals(1, t.isExamine);
        assertEquals(TeamStore.FOUNDER, teams().roleOf(t.id, userId("13900002101")));
    }

    /** a colleague scans the team's QR code (launcher → camera → invitation) and searches a team by its number. */
    @Test
    public void joinTeam() {
        start();
        login("13900002201");
        // The second argument sets the two teams apart: the team made with 0 lets a scan join at
        // once, and the one made with 1 leaves the searcher with only an application.
        TeamBean.Content open = createTeam("保洁组", 0);
        TeamBean.Content audited = createTeam("安保组", 1);
        MyQRcodeActivity.jump(host(new Fragment()), open); // what inviteColleagues shows
        // The prefixed QR string is what the scanner is fed below, so it passes through the same
        // handling a camera scan would.
        String scanned = "dakaxiangji" + next(MyQRcodeActivity.class).qrcodeStr;

        // The second account takes over from here; only the captured QR string and the two team
        // contents carry across.
        login("13900002202");
        TeamHomeFragment home = teamPage();
        click(home.teamEmptyFragment.getView().findViewById(R.id.fragment_team_bottomJoin));
        click(home.addTeamDialogView.findViewById(R.id.view_addteamdialog_QRCodeJoin));
        // Calls the scan callback with the captured text instead of decoding a camera frame.
        next(ScanQRcodeActivity.class).onScanQRCodeSuccess(scanned); // the camera decodes the code
        next(ActionActivity.class);
        // ActionActivity starts MainActivity. The intent is taken from the shadow application and
        // MainActivity is built from it, so the intent it receives is the one ActionActivity sent.
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, main).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // MainActivity opens the invitation a second on
        InvitationActivity joined = next(InvitationActivity.class);
        // Joining is asynchronous; the joined panel turning visible marks the answer's arrival.
        TestApp.waitFor(() -> joined.HasJoinLinear.getVisibility() == View.VISIBLE, 10000);
        assertTrue(shows(joined, "已加入") && shows(joined, "保洁组")); // the result's message and team name
        // The open team admits the scanner straight away as a member.
        assertEquals(TeamStore.MEMBER, teams().roleOf(Long.parseLong(open.id), userId("13900002202")));

        // The same team page is reused, and the join dialog now takes the search-by-number path.
        click(home.teamEmptyFragment.getView().findViewById(R.id.fragment_team_bottomJoin));
        click(home.addTeamDialogView.findViewById(R.id.view_addteamdialog_seekJoin));
        SearchTeamActivity search = next(SearchTeamActivity.class);
        // Searches with the audited team's number, as returned by createTeam above.
        search.searchEdit.setText(audited.teamCode);
        click(search, R.id.activity_searchteam_searchBtn);
        TestApp.waitFor(() -> search.joinBtn.getVisibility() == View.VISIBLE, 10000);
        assertTrue(shows(search, "安保组"));
        click(search.joinBtn);
        // The search screen finishes itself after sending the request, and the toast then confirms
        // an application was made.
        TestApp.waitFor(search::isFinishing, 10000);
        assertTrue(ShadowToast.showedToast("已申请加入，请等待管理员审核"));
        // Because this team reviews joins, the applicant holds no role yet and roleOf gives -1.
        assertEquals(-1, teams().roleOf(Long.parseLong(audited.id), userId("13900002202")));
    }

    /** the founder opens the team from the list, invites colleagues and shows the team's QR code. */
    @Test
    public void inviteColleagues() {
        start();
        login("13900002301");
        TeamBean.Content team = createTeam("测量组", 0);
        // The account now owns a team, so the team page shows the list rather than the empty page.
        TeamHomeFragment home = teamPage();
        // The list as the screen lays it out: the team's row, below the messages header, has a height.
        RecyclerView.ViewHolder listed = home.teamFragment.recycle.findViewHolderForAdapterPosition(1);
        // A height above zero shows the row was really laid out, not merely bound.
        assertTrue(listed != null && listed.itemView.getHeight() > 0);
        TeamManagerActivity manager = openTeam(home, "测量组");
        click(manager, R.id.activity_manager_inviteTeamBtn);
        InvitationFriendActivity invite = next(InvitationFriendActivity.class);
        click(invite, R.id.activity_invitationfriend_scanRel);
        MyQRcodeActivity qr = next(MyQRcodeActivity.class);
        assertTrue(shows(qr, "团队号:" + team.teamCode));
        // The QR string must carry both the team number and the current user's invitation code;
        // the string itself is the assertion message, so a failure prints it.
        assertTrue(qr.qrcodeStr, qr.qrcodeStr.contains(team.teamCode)
                && qr.qrcodeStr.contains(UserInfo.getInstance().userBean.invitationCode));
    }

    /** a member turns sync off for one of two teams in the camera's sync panel, then a shot uploads to the other. */
    @Test
    public void syncShot() {
        start();
        login("13900002401");
        TeamBean.Content kept = createTeam("一号楼", 0);
        TeamBean.Content off = createTeam("二号楼", 0);
        login("13900002402");
        // Both teams were created with 0, so each join makes the second account a member at once.
        join(kept.teamCode);
        join(off.teamCode);
        MainActivity camera = launch();
        click(camera.cameraFragment.getView().findViewById(R.id.item_camera_top_synchronizationRel));
        SyncTeamFragment panel = camera.syncTeamFragment;
        // The panel lists both teams once loaded; switching one off must leave exactly one team to
        // sync.
        TestApp.waitFor(() -> panel.syncTeamAdapter.getItemCount() == 2, 10000);
        // row() finds the list row that shows the given team name.
        click(row(panel.recycle, "二号楼").findViewById(R.id.item_syncteam_switchBtn));
        TestApp.waitFor(() -> TeamSyncDataUtil.instance().getSyncTeamSize() == 1, 10000);

        Bitmap shot = Bitmap.createBitmap(2160, 3840, Bitmap.Config.ARGB_8888); // what the camera took
        AtomicInteger status = new AtomicInteger(-1);
        // The listener receives each upload status; the starting value of -1 means none has
        // arrived yet.
        WaterMarkPictureUtil.getInstance().setUploadPictureListener(status::set);
        WaterMarkPictureUtil.getInstance().uploadPicture(shot);
        // Waits for status 1 or 2 and then requires 1, so a status of 2 fails on the assertion
        // instead of on a timeout.
        TestApp.waitFor(() -> status.get() == 1 || status.get() == 2, 20000);
        assertEquals(1, status.get());
        // Only the kept team should hold the shot, since sync to the other was switched off.
        List<TeamStore.Image> images = imagesOf("13900002402");
        assertEquals(1, images.size());
        assertEquals(Long.parseLong(kept.id), images.get(0).teamId);
        // The stored width is 1080 for a bitmap 2160 pixels wide.
        assertEquals("1080", images.get(0).width);
        // The user's upload count reflects this one upload.
        assertEquals(1, UserInfo.getInstance().userBean.uploadNum);
    }

    /** the founder follows the team: the member's synced shot in the feed, a like and two comments, which the member sees and answers on the shot's detail. */
    @Test
    public void followTeam() {
        start();
        login("13900002501");
        TeamBean.Content team = createTeam("监理组", 0);
        login("13900002502");
        join(team.teamCode);
        // shoot() puts one synced shot from the member into the team, so the founder's feed
        // expects exactly one entry.
        shoot();

        login("13900002501");
        TeamManagerActivity manager = openTeam(teamPage(), "监理组");
        DaKaCircleFragment feed = manager.teamPictureFragment.daKaCircleFragment;
        // The adapter exists only after the feed's first load, so the wait checks it for null
        // before reading its data.
        TestApp.waitFor(() -> feed.dakaCircleAdapter != null && feed.dakaCircleAdapter.mData.size() == 1, 10000);
        String owner = feed.dakaCircleAdapter.mData.get(0).nickname;
        // Rows are found by the owner's nickname and looked up again after each change, since the
        // list rebinds and an earlier view can be out of date.
        View shot = row(feed.recyclerView, owner);
        click(shot.findViewById(R.id.view_dianzanpinglun_dianZanText));
        // A like sets isLike to 1 on the shot's data once the answer arrives.
        TestApp.waitFor(() -> feed.dakaCircleAdapter.mData.get(0).isLike == 1, 10000);
        click(row(feed.recyclerView, owner).findViewById(R.id.view_dianzanpinglun_pingLunText));
        // The comment button opens the manager screen's bottom edit bar, and its send button posts
        // the typed text.
        assertEquals(View.VISIBLE, manager.plEditRel.getVisibility());
        manager.plEditText.setText("注意安全帽");
        click(manager, R.id.view_pinglunedit_bottom_plSendBtn);
        TestApp.waitFor(() -> feed.dakaCircleAdapter.mData.get(0).cameraCommentInfos != null
                && feed.dakaCircleAdapter.mData.get(0).cameraCommentInfos.size() == 1, 10000);
        click(row(feed.recyclerView, owner).findViewById(R.id.view_dianzanpinglun_pingLunText));
        manager.plEditText.setText("明天验收");
        click(manager, R.id.view_pinglunedit_bottom_plSendBtn);
        TestApp.waitFor(() -> feed.dakaCircleAdapter.mData.get(0).cameraCommentInfos.size() == 2, 10000);
        View lines = row(feed.recyclerView, owner); // both comment lines under the shot show their text
        // Comment lines read name, full-width colon, text; names are the last four digits of the
        // phone number, so the founder's lines start with 2501.
        assertTrue(find(lines, "2501：注意安全帽") != null && find(lines, "2501：明天验收") != null);
        // mergeId identifies this feed entry and is the extra the detail screen is opened with
        // below.
        String mergeId = feed.dakaCircleAdapter.mData.get(0).mergeId;
        RecyclerView photos = row(feed.recyclerView, owner).findViewById(R.id.item_dakacircle_recycle);
        // Tapping the first photo of the entry opens the big-image screen, which next() takes.
        click(rowAt(photos, 0).findViewById(R.id.item_dakapicture_img));
        next(TeamBigImgActivity.class);
        // Tapping the avatar area opens the owner's profile, whose list holds that owner's single
        // shot.
        click(row(feed.recyclerView, owner).findViewById(R.id.item_dakacircle_iconRel));
        UserInfoActivity member = next(UserInfoActivity.class);
        TestApp.waitFor(() -> member.userInfoAdapter.mData.size() == 1, 10000); // the member's own shots
        assertEquals(owner, member.nameText.getText().toString());

        login("13900002502");
        // Opens the detail screen directly with the mergeId extra, under the member's login.
        DaKaDetailActivity detail = Robolectric.buildActivity(DaKaDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DaKaDetailActivity.class).putExtra("mergeId", mergeId)).setup().get();
        TestApp.waitFor(() -> detail.dakaCircleAdapter.mData.size() == 1, 10000);
        CameraTeamImageInfo seen = detail.dakaCircleAdapter.mData.get(0);
        assertEquals("注意安全帽", seen.cameraCommentInfos.get(0).content);
        assertEquals(1, seen.cameraLikeInfos.size());
        // The like's userId is held as a string, so the founder's numeric id is compared as text.
        assertEquals(String.valueOf(userId("13900002501")), seen.cameraLikeInfos.get(0).userId);
        // the member replies to the founder's first comment there
        click(find(row(detail.recyclerView, "：注意安全帽"), "：注意安全帽"));
        detail.plEditText.setText("已戴好");
        click(detail, R.id.view_pinglunedit_bottom_plSendBtn);
        // Three comments now: the founder's two and the reply, whose line names both sides.
        TestApp.waitFor(() -> seen.cameraCommentInfos.size() == 3, 10000);
        assertTrue(find(row(detail.recyclerView, "已戴好"), "2502回复2501：已戴好") != null);
        PingLunUtil.mergeIdList.clear(); // the shot to refresh, which the team screen that opened the detail takes on return
    }

    /** an advanced member's founder opens the team's albums, creates an album and opens it. */
    @Test
    public void teamAlbum() {
        start();
        login("13900002601");
        TeamBean.Content team = createTeam("钢构队", 0);
        login("13900002602");
        join(team.teamCode);
        login("13900002601");
        // buy() puts the founder on the advanced monthly plan before the team's albums are opened.
        buy("advanced_month");
        TeamManagerActivity manager = openTeam(teamPage(), "钢构队");
        click(manager, R.id.fragment_teampicture_softRel);
        PictureSortFragmet albums = manager.teamPictureFragment.pictureSortFragmet;
        // One album is listed before any is created, so a successful create takes the count from 1
        // to 2.
        TestApp.waitFor(() -> albums.pictureSortAdapter.data.size() == 1, 10000);
        click(albums.btnJoin);
        click(manager, R.id.fragment_pictureSort_bte1);
        NewCreateAlbumActivity create = next(NewCreateAlbumActivity.class);
        create.nameEdit.setText("钢筋验收");
        click(create, R.id.view_newcreate_album_addRel); // whose shots go into the album
        SelectMemberActivity pick = next(SelectMemberActivity.class);
        // The picker lists two people, the founder and the joined member.
        TestApp.waitFor(() -> pick.mData != null && pick.mData.size() == 2, 10000);
        // Selects the member whose displayed name contains 2602.
        click(row(pick.recyclerView, "2602").findViewById(R.id.item_selectmember_selectImg));
        click(pick, R.id.activity_selecctmember_sureBtn);
        // Hands the picker's result back to the create screen, as the system would on return.
        result(create, pick);
        click(create, R.id.activity_newcreate_album_sureBtn);
        TestApp.waitFor(create::isFinishing, 10000);
        // The album list refreshes after the create screen has finished.
        TestApp.waitFor(() -> albums.pictureSortAdapter.data.size() == 2, 10000);
        click(row(albums.recyclerView, "钢筋验收"));
        SonLabelActivity album = next(SonLabelActivity.class);
        assertTrue(shows(album, "钢筋验收"));
        // Reads the team back from the store by id; the new album is the first entry of its
        // labels.
        TeamStore.Team t = teams().teams.get(Long.parseLong(team.id));
        assertEquals("钢筋验收", t.labels.get(0).title);
        assertEquals(t.labels.get(0).id, t.members.get(userId("13900002602")).labelId); // the member now syncs into it
    }

    /** an advanced member uploads a photo from the phone into the team's album, under the team's upload rule. */
    @Test
    public void uploadPhonePhotos() throws Exception {
        start();
        login("13900002701");
        TeamBean.Content team = createTeam("市政组", 0);
        buy("advanced_month");
        // Writes a real 1200 by 1600 JPEG into the app's files directory, so the upload has a file
        // to read and a width to record.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "IMG_2701.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        DBALbumUtil.savePicture(photo.getPath(), -1); // a photo this app's camera took and recorded

        TeamManagerActivity manager = openTeam(teamPage(), "市政组");
        DaKaCircleFragment feed = manager.teamPictureFragment.daKaCircleFragment;
        // The team has no shots, so no data size can be awaited; the feed counts as loaded once
        // its adapter exists and its progress view is gone.
        TestApp.waitFor(() -> feed.dakaCircleAdapter != null && feed.progressRel.getVisibility() == View.GONE, 10000);
        // Scrolls to the top so the header holding the upload link is laid out before it is
        // searched.
        feed.recyclerView.scrollToPosition(0);
        click(layout(feed.recyclerView).findViewById(R.id.view_dakacircle_header_uploadText));
        TeamFileActivity files = next(TeamFileActivity.class);
        // tap() clicks the view that shows the given text.
        tap(files, "上传设置");
        UploadSetActivity rule = next(UploadSetActivity.class);
        click(rule, R.id.activity_uploadset_someUploadRel); // only photos taken with this app
        // The rule is saved asynchronously; both the team singleton and the store must end up with
        // uploadType 1.
        TestApp.waitFor(() -> TeamDataUtil.initance().content.uploadType == 1, 10000);
        assertEquals(1, teams().teams.get(Long.parseLong(team.id)).uploadType);
        // The file screen lists one entry, the team's own, once loaded.
        TestApp.waitFor(() -> files.teamFileAdapter.data.size() == 1, 10000);
        click(row(files.recyclerView, "市政组"));
        UploadPictureActivity upload = next(UploadPictureActivity.class);
        TestApp.waitFor(() -> upload.upSelectImgFragment.uploadPictureAdapter.mData.size() == 1, 10000);
        click(rowAt(upload.upSelectImgFragment.recyclerView, 0).findViewById(R.id.item_ptpicture_selectImage));
        click(upload.rightBtn); // confirm the selection
        click(upload.rightBtn); // upload
        // The progress view going away marks the end of the upload, after which the store holds
        // one image with the file's 1200 width.
        TestApp.waitFor(() -> upload.progressRel.getVisibility() == View.GONE, 20000);
        List<TeamStore.Image> images = imagesOf("13900002701");
        assertEquals(1, images.size());
        assertEquals(Long.parseLong(team.id), images.get(0).teamId);
        assertEquals("1200", images.get(0).width);
    }

    /** the founder sees today's check-in figures: the member who shot counts as checked in, the founder not. */
    @Test
    public void checkInStatistics() {
        start();
        login("13900002801");
        TeamBean.Content team = createTeam("物业三组", 0);
        login("13900002802");
        join(team.teamCode);
        // The member's one shot is what makes it count as checked in today.
        shoot();

        login("13900002801");
        TeamManagerActivity manager = openTeam(teamPage(), "物业三组");
        DaKaCircleFragment feed = manager.teamPictureFragment.daKaCircleFragment;
        TestApp.waitFor(() -> feed.dakaCircleAdapter != null && feed.dakaCircleAdapter.mData.size() == 1, 10000);
        feed.recyclerView.scrollToPosition(0);
        // The feed header's bottom view opens the check-in statistics screen.
        click(layout(feed.recyclerView).findViewById(R.id.view_dakacircle_header_bottomview));
        CheckWorkActivity stats = next(CheckWorkActivity.class);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); // its first load is posted 50 ms on
        DayWorkFragment day = stats.checkWorkFragment.dayWorkFragment;
        // Today one of the two members checked in, so the checked count reads 1 and the unchecked
        // count, the founder, also reads 1.
        TestApp.waitFor(() -> "1".contentEquals(day.dakaNumText.getText()), 10000);
        assertEquals("1", day.nodakaNumText.getText().toString());
        assertEquals(2, day.dayWorkAdapter.getItemCount()); // both members, each with their day

        // another day of this month on the calendar: nobody shot then
        click(day.getView().findViewById(R.id.fragment_daywork_timeRel));
        assertEquals(View.VISIBLE, stats.timeRel.getVisibility());
        java.util.Calendar month = java.util.Calendar.getInstance();
        // Picks the 1st of the month, or the 2nd when today is the 1st, so the chosen day is never
        // today and has no shots.
        int picked = month.get(java.util.Calendar.DAY_OF_MONTH) == 1 ? 2 : 1;
        month.set(java.util.Calendar.DAY_OF_MONTH, 1);
        // cell counts grid squares from the top-left. If the 1st is a Wednesday (DAY_OF_WEEK 4),
        // picking day 1 gives cell 3, column 3 of row 0. If the 1st is a Saturday (7), picking day
        // 2 gives cell 7, column 0 of row 1.
        int cell = month.get(java.util.Calendar.DAY_OF_WEEK) - 1 + picked - 1; // weeks start on Sunday
        CalendarView calendar = stats.mCalendarView;
        // Measures at an exact 1080-pixel width with free height, so the grid has a real size to
        // aim the touches at.
        calendar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        calendar.layout(0, 0, 1080, calendar.getMeasuredHeight());
        // The top 32 dp are skipped as the bar above the day grid, and the height below it is
        // split into six equal rows.
        float top = 32 * calendar.getResources().getDisplayMetrics().density;
        // The touch lands on the cell's centre; for cell 3, x = 3.5 * 1080 / 7 = 540, and y is top
        // plus half a row.
        float x = (cell % 7 + 0.5f) * 1080 / 7f, y = top + (cell / 7 + 0.5f) * (calendar.getHeight() - top) / 6;
        // A down and then an up at the same point, 10 ms apart, make a tap on that day.
        calendar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // Nobody shot on the picked day, so the checked count is 0 and both members are unchecked.
        TestApp.waitFor(() -> "0".contentEquals(day.dakaNumText.getText()), 10000);
        assertEquals("2", day.nodakaNumText.getText().toString());
        assertEquals(View.GONE, stats.timeRel.getVisibility());
        // the member's row: named by the last digits of the phone
        click(row(day.recyclerView, "2802").findViewById(R.id.item_daywork_rootRel));
        OtherWorkInfoActivity other = next(OtherWorkInfoActivity.class);
        TestApp.waitFor(() -> shows(other, "1.0天"), 10000); // attendance days this week
    }

    /** Back while a comment's reply/delete panel is open closes the panel and keeps the team screen. */
    @Test
    public void backClosesCommentPanelOnly() {
        start();
        login("13900002901");
        createTeam("回退组", 0);
        // Here the founder takes the shot itself, so its own entry fills the feed.
        shoot();
        TeamManagerActivity manager = openTeam(teamPage(), "回退组");
        DaKaCircleFragment feed = manager.teamPictureFragment.daKaCircleFragment;
        TestApp.waitFor(() -> feed.dakaCircleAdapter != null && feed.dakaCircleAdapter.mData.size() == 1, 10000);
        String owner = feed.dakaCircleAdapter.mData.get(0).nickname;
        click(row(feed.recyclerView, owner).findViewById(R.id.view_dianzanpinglun_pingLunText));
        manager.plEditText.setText("收工");
        click(manager, R.id.view_pinglunedit_bottom_plSendBtn);
        TestApp.waitFor(() -> feed.dakaCircleAdapter.mData.get(0).cameraCommentInfos != null
                && feed.dakaCircleAdapter.mData.get(0).cameraCommentInfos.size() == 1, 10000);
        // Builds the comment line's text from the stored nickname, in the same form the feed shows
        // it.
        String line = feed.dakaCircleAdapter.mData.get(0).cameraCommentInfos.get(0).nickname + "：收工";
        // Tapping the comment line opens pinglunView, the panel whose closing is tested.
        click(find(row(feed.recyclerView, line), line));
        assertEquals(View.VISIBLE, manager.pinglunView.getVisibility());
        // Sends a full back press, down and then up, through the activity's own key dispatch.
        manager.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        manager.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The panel is hidden while the activity keeps running.
        assertEquals(View.GONE, manager.pinglunView.getVisibility());
        assertFalse(manager.isFinishing());
    }
}
