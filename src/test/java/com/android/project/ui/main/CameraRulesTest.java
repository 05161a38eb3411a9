package com.android.project.ui.main;

import static com.android.project.ui.main.CameraJobsTest.next;
import static com.android.project.ui.main.CameraJobsTest.startFromLauncher;
import static com.android.project.ui.main.CameraJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.project.R;
import com.android.project.TestApp;
import com.android.project.application.BaseApplication;
import com.android.project.db.Util.DBResultPictureUtil;
import com.android.project.ui.ActionActivity;
import com.android.project.ui.main.set.SetActivity;
import com.android.project.ui.main.team.datautil.TeamSyncDataUtil;
import com.android.project.ui.main.team.login.OtherPhoneLoginActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.personal.activity.VipActivity;
import com.android.project.ui.preview.PhotoSelectActivity;
import com.android.project.util.CameraSetUtil;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.file.CameraFileUtil;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The rules, branches and error paths the camera jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class CameraRulesTest {

    @BeforeClass
    public static void backend() {
        TestApp.backend();
    }

    @Before
    public void setUp() {
        CameraJobsTest.agreedUser();
    }

    @After
    public void tearDown() {
        CameraJobsTest.finishWorkers();
    }

    /**
     * Builds ActionActivity with the extras a calling app sends: a JSON parameter, a type, and the
     * backAction that the returned result Intent is later expected to carry as its action.
     */
    static ActionActivity call(String parame, int type) {
        Intent call = new Intent(BaseApplication.getInstance(), ActionActivity.class)
                .putExtra("DKCameraParame", parame).putExtra("DKCameraType", type).putExtra("backAction", "com.caller.PICTURES");
        return Robolectric.buildActivity(ActionActivity.class, call).setup().get();
    }

    @Test
    public void appLogoWatermarkCanOnlyBeSwitchedOffByAMember() {
        MainActivity main = startFromLauncher();
        tap(main, R.id.item_camera_top_cameraSetRel);
        main.cameraSetBlackView.findViewById(R.id.view_cameraset_blackview_moreSetImg).performClick();
        SetActivity set = next(main, SetActivity.class);
        assertTrue(CameraSetUtil.isShowWaterMark());

        // For a non-member, the switch opens VipActivity and the watermark setting stays on.
        tap(set, R.id.activity_set_showWatermarkSwitch);
        assertEquals(VipActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        assertTrue(CameraSetUtil.isShowWaterMark());
    }

    @Test
    public void failedCaptureLeavesTheShutterWorking() {
        MainActivity main = startFromLauncher();
        // Makes the first shutter press fail; with two presses, exactly one capture must be
        // counted, so the shutter still works after the failure.
        CameraDeviceStandIn.failNext = true;
        tap(main, R.id.item_camera_bottom_recordButton);
        tap(main, R.id.item_camera_bottom_recordButton);
        assertEquals(1, CameraDeviceStandIn.captures);
    }

    @Test
    public void timerDelaysPhotosButNotVideo() {
        MainActivity main = startFromLauncher();
        main.clickCameraSetBlackItem(2, 3);                       // 10 s, as the panel reports it
        // Switching to video first means the record press should start recording at once, with the
        // countdown text left hidden despite the timer.
        tap(main, R.id.item_camera_bottom_videoText);
        tap(main, R.id.item_camera_bottom_recordButton);
        assertTrue(main.cameraFragment.isRecordIng);
        assertEquals(View.GONE, main.cameraFragment.delayText.getVisibility());
    }

    @Test
    public void unusableSaveFolderFallsBackToTheCameraFolder() throws Exception {
        // A plain file in the path where a folder is expected makes blocker/Jobs impossible to use
        // as a folder, so the stored work path must be rejected in favour of the system camera
        // path.
        File blocker = new File(BaseApplication.getInstance().getFilesDir(), "plain-file");
        assertTrue(blocker.createNewFile());
        SharedPreferencesUtil.getInstance().setValue("key_workpath_filepath", blocker.getPath() + "/Jobs");
        assertEquals(CameraFileUtil.getSystemCameraPath(), CameraFileUtil.getSaveRootPath());
    }

    @Test
    public void callerWithUnknownWatermarkStaysOnLauncherWithTheServerMessage() {
        ActionActivity action = call("{\"watermarkId\":\"no-such-id\"}", 0);
        TestApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 10000);
        assertEquals("企业水印不存在", ShadowToast.getTextOfLatestToast());
        // The screen stays put with nothing started and its progress bar hidden again.
        assertNull(shadowOf(action).getNextStartedActivity());
        assertEquals(View.GONE, action.progressBar.getVisibility());
    }

    @Test
    public void callerTypeOneChoosesAtMostNineAlbumPicturesAndGetsThemBack() throws Exception {
        java.util.List<?> before = com.android.project.db.Util.DBALbumUtil.getAlbumData();
        // The expected count is the album rows that already exist plus the ten saved below, so
        // earlier data does not break the count.
        int rows = (before == null ? 0 : before.size()) + 10;
        for (int i = 0; i < 10; i++) {
            com.android.project.db.Util.DBALbumUtil.savePicture("/pictures/p" + i + ".jpg", -1);
            Thread.sleep(2);                                        // each row is keyed by its save time
        }
        ActionActivity action = call("{\"watermarkId\":\"ent-1\"}", 1);
        ShadowActivity.IntentForResult forResult = shadowOf(action).getNextStartedActivityForResult();
        assertEquals(PhotoSelectActivity.class.getName(), forResult.intent.getComponent().getClassName());
        PhotoSelectActivity select = Robolectric.buildActivity(PhotoSelectActivity.class, forResult.intent).setup().get();
        View list = select.myRecyclerView;
        // A 20000 px tall exact layout lets the RecyclerView bind every row at once, so each row's
        // select icon can be collected; their number must equal the album size.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        java.util.List<View> icons = new java.util.ArrayList<>();
        collect(list, R.id.item_album_deleteIcon, icons);
        assertEquals(rows, select.aLbumBeans.size());
        assertEquals(rows, icons.size());
        for (View icon : icons) {
            // Clicking all the icons (ten or more) goes past the limit, so the toast with the
            // nine-picture limit is expected and the selection stays at nine.
            icon.performClick();
        }
        assertEquals("最多只能选择9张图片", ShadowToast.getTextOfLatestToast());
        tap(select, R.id.activity_photoselect_sureRel);

        // The picker's result is handed to ActionActivity by hand from its shadow. The answer must
        // use the caller's backAction and list nine pictures as a JSON array under dakaPictures.
        action.onActivityResult(forResult.requestCode, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        Intent answer = shadowOf(action).getResultIntent();
        assertEquals("com.caller.PICTURES", answer.getAction());
        assertEquals(9, com.google.gson.JsonParser.parseString(answer.getStringExtra("dakaPictures")).getAsJsonArray().size());
    }

    /**
     * Depth-first walk that appends the root and every descendant with the given id to out, in
     * child order.
     */
    static void collect(View root, int id, java.util.List<View> out) {
        if (root.getId() == id) out.add(root);
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                collect(((android.view.ViewGroup) root).getChildAt(i), id, out);
            }
        }
    }

    @Test
    public void cancelledCameraEndsTheCallWithoutPictures() {
        ActionActivity action = call("{\"watermarkId\":\"ent-1\"}", 1);
        // A stored result row is saved first, so that the later size check shows the cancel also
        // empties the result table.
        DBResultPictureUtil.savePicture("/a_origin.jpg", "/a.jpg");
        action.onActivityResult(ActionActivity.requestActionCode, Activity.RESULT_CANCELED, null);
        assertTrue(action.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(action).getResultCode());
        assertEquals(0, DBResultPictureUtil.getAllData().size());
    }

    /** Logs mobile in on the SMS-code screen with the code the backend stand-in sent. */
    static void login(String mobile) {
        OtherPhoneLoginActivity login = Robolectric.buildActivity(OtherPhoneLoginActivity.class).setup().get();
        login.telEdit.setText(mobile);
        tap(login, R.id.activity_otherphonelogin_codeText);
        TestApp.waitFor(() -> TestApp.backend().smsCode(mobile) != null, 10000);
        login.codeEdit.setText(TestApp.backend().smsCode(mobile));
        tap(login, R.id.activity_otherphonelogin_completeBtn);
        TestApp.waitFor(() -> UserInfo.getInstance().isLogin(), 10000);
    }

    /**
     * Returns the first TextView in depth-first order whose whole text equals the given text, or
     * null if there is none.
     */
    static View findText(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void memberWhoKeepsNoLocalCopiesAndSyncsNoTeamIsAskedInsteadOfAShot() {
        login("13900000012");
        // local copies switched off with the request the app sends for it
        java.util.concurrent.atomic.AtomicBoolean off = new java.util.concurrent.atomic.AtomicBoolean();
        // Sends the app's own request to turn local copies off; the callback only signals that the
        // request finished, and the profile check follows.
        TeamSyncDataUtil.instance().requestIsSaveLoation(ok -> off.set(true));
        TestApp.waitFor(off::get, 10000);
        assertEquals(0, UserInfo.getInstance().userBean.saveLocalImage);

        MainActivity main = startFromLauncher();
        // With no local copies and no team to sync to, the shutter asks through a dialog instead
        // of taking a shot, so no capture is counted.
        tap(main, R.id.item_camera_bottom_recordButton);
        assertEquals(0, CameraDeviceStandIn.captures);
        android.app.AlertDialog ask = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's "开启" button turns local copies back on; the test then waits for the profile
        // to show 1 before pressing the shutter again.
        findText(ask.getWindow().getDecorView(), "开启").performClick();
        TestApp.waitFor(() -> UserInfo.getInstance().userBean.saveLocalImage == 1, 10000);

        tap(main, R.id.item_camera_bottom_recordButton);
        assertEquals(1, CameraDeviceStandIn.captures);
    }
}
