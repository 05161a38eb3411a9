/*
 * Drives the app's watermark features end to end under Robolectric. Each test starts from the
 * launch activity through startMain, which grants permissions, stores the flags that pass the
 * first-run screens and resets process-wide statics, so every test begins with fresh database,
 * user and location state. Helpers then tap real views (tap, tapRow, choose), type into editors,
 * log in through the phone screen, feed GPS fixes and seed rows into the backend's store, while
 * idle advances the paused main looper by hand. Assertions read the camera fragment's current
 * watermark view, preferences, the local database tables and the backend's tables; tests that need
 * a user call login after startMain.
 */
package com.android.project.ui.main.watermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.TestApp;
import com.android.project.application.BaseApplication;
import com.android.project.constant.CONSTANT;
import com.android.project.db.Util.DBCommonWMUtil;
import com.android.project.ui.ActionActivity;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.set.MyWMLibraryActivity;
import com.android.project.ui.main.set.WMLibraryActivity;
import com.android.project.ui.main.set.fragment.LibraryWMFragment;
import com.android.project.ui.main.watermark.bean.WaterMarkItemBean;
import com.android.project.ui.main.watermark.util.WaterMarkViewUtil;
import com.android.project.util.SharedPreferencesUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

/** The watermark jobs, each from the launcher through the views a user taps. */
@RunWith(RobolectricTestRunner.class)
public class WatermarkJobsTest {

    /**
     * Runs once before the first test of the class, so TestApp.backend() has been called before
     * any activity below is built.
     */
    @BeforeClass
    public static void backend() {
        TestApp.backend();
    }

    /** The launcher after the privacy terms were agreed on an earlier start, then the hub it opens. */
    static MainActivity startMain() {
        // The application Robolectric supplies is cast to BaseApplication because initSDK is
        // called on it further down.
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // These are granted through the shadow before any activity exists, so permission checks on
        // the launch and camera path find them already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Both providers are switched on so the app's location start-up finds them enabled; gpsFix
        // later feeds fixes through GPS.
        android.location.LocationManager lm = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true);
        // These three stored values make the start look like a later one, after the privacy terms
        // and the launch screens were seen; ActionActivity then starts MainActivity, which the
        // assertion below checks.
        SharedPreferencesUtil.getInstance().setValue(CONSTANT.KEY_PRIVACY, "key_privacy");
        SharedPreferencesUtil.getInstance().setValue(ActionActivity.KEY_APPACTION, "action");
        SharedPreferencesUtil.getInstance().setValue(ActionActivity.KEY_APPACTION_UPDATE, "actionUpdate");
        // A new app process: xUtils keeps the first Application and its open database in statics that outlive
        // Robolectric's per-test app, so each test would see the tables of the first one.
        try {
            // The previous test's open database is closed before its Application is dropped, so
            // the initSDK call below opens the tables for this test's app.
            if (com.android.project.db.DBManager.dbManager != null) {
                com.android.project.db.DBManager.dbManager.close();
            }
            // x.Ext.app is a private static field, so it is cleared by reflection; with it null,
            // initSDK can register the current application.
            java.lang.reflect.Field xApp = org.xutils.x.Ext.class.getDeclaredField("app");
            xApp.setAccessible(true);
            xApp.set(null, null);
        } catch (Exception e) {
            // Any reflection failure stops the test here instead of letting it run against the
            // previous test's database.
            throw new IllegalStateException(e);
        }
        // This must follow the reset above; otherwise xUtils would keep the earlier application.
        app.initSDK(); // what BaseApplication.init does when the flag is stored
        com.android.project.ui.main.team.login.UserInfo.getInstance().userBean = null; // read again from the (new) preferences
        com.android.project.ui.gaodelbs.GaoDeLocation.getInstance().ddLocationHelper.mLatitude = 0; // no fix yet in a new process
        com.android.project.ui.gaodelbs.GaoDeLocation.getInstance().ddLocationHelper.mLongitude = 0;
        // A fresh bean drops any address details a previous test's fix left in the location
        // singleton.
        com.android.project.ui.gaodelbs.GaoDeLocation.getInstance().gaoDeBean = new com.android.project.ui.gaodelbs.GaoDeBean();
        // setup() runs create, start and resume, so ActionActivity makes its routing decision
        // here; Robolectric only records the started intent, so the test reads it from the shadow
        // and builds MainActivity with that same intent.
        ActionActivity action = Robolectric.buildActivity(ActionActivity.class).setup().get();
        Intent next = shadowOf(action).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // 1500 ms of main-looper time lets delayed posts from MainActivity's start-up run before
        // callers tap anything.
        idle(1500);
        return main;
    }

    /**
     * Advances the paused main looper by ms of virtual time and runs every task due within it;
     * helpers call it after each step so posted work settles before the next assertion.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Copies text to the clipboard while the camera is away, then comes back to it (it reads the clipboard on resume). */
    static android.content.ClipboardManager copyAndReturn(MainActivity main, String text) {
        // The clipboard service of the current application, the one MainActivity reads from.
        android.content.ClipboardManager cm = (android.content.ClipboardManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(android.content.ClipData.newPlainText("text", text));
        // The lifecycle methods are called directly rather than through a controller; the onResume
        // call reads the clip set above, and 300 ms of idle runs whatever work it posts.
        main.onPause();
        main.onResume();
        idle(300);
        return cm;
    }

    /**
     * performClick returns false when the view has no click listener, so a wrong target fails here
     * with the view in the message instead of silently doing nothing; 100 ms of idle then runs
     * what the click posted.
     */
    static void tap(View v) {
        assertTrue("not clickable: " + v, v.performClick());
        idle(100);
    }

    /** Lays the list out, brings row pos into view and taps the view viewId inside it (0: the row). */
    static void tapRow(RecyclerView rv, int pos, int viewId) {
        // Robolectric does not lay views out by itself and RecyclerView only creates holders
        // during layout, so the list is measured and laid out at a fixed 1080×1920 before and
        // after scrolling.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // scrollToPosition only records the target; the second measure and layout below apply it
        // and bind the rows around pos.
        rv.scrollToPosition(pos);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // Null when pos is beyond the adapter's data or the row was not laid out, which the
        // assertion reports with the position.
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull("row " + pos + " not shown", h);
        // With viewId 0 the whole row is tapped, so tapRow(list, 3, 0) taps the fourth row's
        // itemView; any other id taps that child inside the row.
        tap(viewId == 0 ? h.itemView : h.itemView.findViewById(viewId));
    }

    /**
     * Linear search for the first item whose tag equals tag; calling tag.equals tolerates items
     * whose tag is null.
     */
    static int indexOf(List<WaterMarkItemBean> list, String tag) {
        for (int i = 0; i < list.size(); i++) {
            if (tag.equals(list.get(i).tag)) {
                return i;
            }
        }
        // A missing tag fails at once instead of handing -1 to tapRow.
        throw new AssertionError("no item " + tag);
    }

    /**
     * The picker keeps its tabs as child fragments; the first WMCommonFragment among them is
     * returned, and none found means the picker was not opened.
     */
    static WMCommonFragment commonTab(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.waterMarkFragment.getChildFragmentManager().getFragments()) {
            if (f instanceof WMCommonFragment) {
                return (WMCommonFragment) f;
            }
        }
        throw new AssertionError("no common tab");
    }


    /** Logs mobile in on the phone login screen with the SMS code the stand-in sent. */
    static void login(String mobile) {
        // setup() takes the activity through create, start and resume, so its views and listeners
        // exist before the fields are filled.
        com.android.project.ui.main.team.login.OtherPhoneLoginActivity a =
                Robolectric.buildActivity(com.android.project.ui.main.team.login.OtherPhoneLoginActivity.class).setup().get();
        a.telEdit.setText(mobile);
        // A code is requested first and the wait below lasts until the backend holds one for this
        // number, so the code typed next is the one sent for it.
        tap(a.findViewById(R.id.activity_otherphonelogin_codeText));
        TestApp.waitFor(() -> TestApp.backend().smsCode(mobile) != null, 10000);
        a.codeEdit.setText(TestApp.backend().smsCode(mobile));
        tap(a.findViewById(R.id.activity_otherphonelogin_completeBtn));
        // Returns once UserInfo reports a logged-in user, so callers can go on to features that
        // need one.
        TestApp.waitFor(() -> com.android.project.ui.main.team.login.UserInfo.getInstance().isLogin(), 10000);
    }

    /** A GPS fix at lat/lng given to the device until the location SDK has passed it to the app. */
    static void gpsFix(double lat, double lng) {
        // The location SDK keeps the context of the first app it met (one per process on a device).
        android.content.Context sdk = com.fenrano.api.DidiLocationManager.context != null
                ? com.fenrano.api.DidiLocationManager.context : RuntimeEnvironment.getApplication();
        // Fixes go through the location service of the SDK's context, so they reach the listener
        // that context holds.
        android.location.LocationManager lm = (android.location.LocationManager) sdk.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        // The app-side helper whose mLatitude and mLongitude the loop below polls; startMain set
        // both to 0.
        com.android.project.ui.gaodelbs.DDLocationHelper helper = com.android.project.ui.gaodelbs.GaoDeLocation.getInstance().ddLocationHelper;
        // until this fix (shifted a little by the SDK's coordinate system) has arrived, not an earlier one
        for (int i = 0; i < 100 && (Math.abs(helper.mLatitude - lat) > 0.02 || Math.abs(helper.mLongitude - lng) > 0.02); i++) {
            // Each pass builds a new fix stamped with the current wall-clock and elapsed times;
            // the loop runs at most 100 passes of 100 ms of looper time plus 50 ms of real sleep.
            android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
            fix.setLatitude(lat);
            fix.setLongitude(lng);
            fix.setAccuracy(5f);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
            // Hands the fix to listeners registered on the shadowed manager; idle runs main-looper
            // callbacks, and the real sleep gives other threads time to pass the fix on.
            shadowOf(lm).simulateLocation(fix);
            idle(100);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // Both coordinates must land within 0.02 degrees, e.g. a target latitude of 39.9087
        // accepts values strictly between 39.8887 and 39.9287; after 100 passes without that, the
        // test fails here.
        assertTrue("no fix reached the app", Math.abs(helper.mLatitude - lat) < 0.02 && Math.abs(helper.mLongitude - lng) < 0.02);
    }

    /** A place the LBS web service knows (its data, not the app's). */
    static void place(String id, String name, String address, double lat, double lng) {
        // Map.of gives an immutable map that takes no null values, so the row is copied into a
        // HashMap; province, city, district and type are the same for every place added this way.
        TestApp.backend().store.table("place").add(new java.util.HashMap<>(java.util.Map.of("poi_id", id, "name", name,
                "address", address, "province", "北京市", "city", "北京市", "district", "东城区", "lat", lat, "lng", lng, "type", "地名地址")));
    }

    /** Types content into the editor's text view (the one the editors open for a row) and confirms. */
    static void typeInto(com.android.project.view.BuildContentView v, String content) {
        // Fails early if the editor did not open the content view before anything is typed.
        assertEquals(View.VISIBLE, v.getVisibility());
        ((android.widget.EditText) v.findViewById(R.id.view_buildcontent_edit_contentEdit)).setText(content);
        tap(v.findViewById(R.id.fragment_build_edit_confirm));
    }

    /** Chooses a template in the picker's "all" grid, as chooseWatermarkAndKeepFavourite does, and closes the picker. */
    static void choose(MainActivity main, String tag) {
        // Opens the picker from the camera; 200 ms of idle lets the tab fragments attach before
        // commonTab searches for them.
        tap(main.cameraFragment.watermarkLinear);
        idle(200);
        WMCommonFragment common = commonTab(main);
        // Tapping the root of the tag's row in the "all" grid selects that template.
        tapRow(common.allWMRecycle, indexOf(common.allWMAdapter.data, tag), R.id.item_watermark_rootLinear);
        // The picker is hidden directly instead of through a close control, and the assertion
        // checks that MainActivity took the tag.
        main.isShowWaterMarkFragment(false);
        assertEquals(tag, main.mWaterMarkTag);
    }

    /** open the picker, choose a template, pin one in the library; the camera shows it, the favourites keep it. */
    @Test
    public void chooseWatermarkAndKeepFavourite() {
        // Opening the picker shows its container and puts it on tab index 1.
        MainActivity main = startMain();
        tap(main.cameraFragment.watermarkLinear);
        assertEquals(View.VISIBLE, main.waterMarkContainer.getVisibility());
        WMCommonFragment common = commonTab(main);
        idle(200);
        assertEquals(1, main.waterMarkFragment.mCurrentTab);

        String tag = "Weather";
        // The same selection path choose uses, followed by checks on what it changed.
        tapRow(common.allWMRecycle, indexOf(common.allWMAdapter.data, tag), R.id.item_watermark_rootLinear);
        // The choice is stored under KEY_WATERMARK_TAG as well as held in mWaterMarkTag, and the
        // camera's view has the same class as a view freshly built for the tag.
        assertEquals(tag, SharedPreferencesUtil.getInstance().getValue("KEY_WATERMARK_TAG"));
        assertEquals(tag, main.mWaterMarkTag);
        assertNotNull(main.cameraFragment.currentWaterMarkView);
        assertEquals(WaterMarkViewUtil.getWaterMarkView(main, tag).getClass(), main.cameraFragment.currentWaterMarkView.getClass());

        // library: pin another template
        tap(main.waterMarkFragment.topBtn);
        // The library is started for a result; Robolectric only records the intent, so the test
        // builds WMLibraryActivity from it and later hands its result code back itself.
        Intent lib = shadowOf(main).getNextStartedActivityForResult().intent;
        ActivityController<WMLibraryActivity> libc = Robolectric.buildActivity(WMLibraryActivity.class, lib).setup();
        idle(200);
        // The first fragment in the library's list is taken as the library grid.
        LibraryWMFragment libFragment = (LibraryWMFragment) libc.get().mFragments.get(0);
        String pin = "Time";
        // The button in the "Time" row pins it, which DBCommonWMUtil.findItem confirms from the
        // table.
        tapRow(libFragment.recyclerView, indexOf(libFragment.libraryWMAdapter.data, pin), R.id.item_librarywm_btn);
        assertNotNull(DBCommonWMUtil.findItem(pin));
        tap(libc.get().findViewById(R.id.activity_wmlibrary_closeImg));
        assertTrue(libc.get().isFinishing());
        // Delivers the library's result code to MainActivity with no data intent, as a real return
        // would; after it the common tab's recent list starts with the pinned template, marked as
        // on top.
        shadowOf(main).receiveResult(lib, shadowOf(libc.get()).getResultCode(), null);
        idle(200);
        assertEquals(pin, common.lastWMAdapter.data.get(0).tag);
        assertTrue(common.lastWMAdapter.data.get(0).isTop);

        // my library lists it
        MyWMLibraryActivity my = Robolectric.buildActivity(MyWMLibraryActivity.class).setup().get();
        // A newly built MyWMLibraryActivity has the pinned template as its only entry.
        assertEquals(1, my.libraryWMAdapter.data.size());
        assertEquals(pin, my.libraryWMAdapter.data.get(0).tag);
    }

    /** tap the watermark on the camera, edit its title, then its text colour; the camera's watermark shows both. */
    @Test
    public void editWatermarkContentAndLook() {
        MainActivity main = startMain();
        choose(main, "Electronics");
        // Tapping the camera's watermark frame opens the common editor, whose title row then opens
        // its content view.
        tap(main.cameraFragment.mFrameLayout);
        assertEquals(View.VISIBLE, main.commonEditContainer.getVisibility());
        CommonEditFragment edit = main.commonEditFragment;
        tap(edit.getView().findViewById(R.id.fragment_commonedit_titleContentRel));
        assertEquals(View.VISIBLE, edit.buildContentView.getVisibility());
        ((android.widget.EditText) edit.buildContentView.findViewById(R.id.view_buildcontent_edit_contentEdit)).setText("3号楼配电间巡检");
        tap(edit.buildContentView.findViewById(R.id.fragment_build_edit_confirm));
        // Saving hides the editor; the "Electronics" view is a WaterMarkRecordView3 whose
        // contentText shows the typed title, and the title is the first row of the content history
        // table.
        tap(edit.getView().findViewById(R.id.fragment_commonedit_saveBtn));
        assertEquals(View.GONE, main.commonEditContainer.getVisibility());
        com.android.project.ui.main.watermark.view.WaterMarkRecordView3 shown =
                (com.android.project.ui.main.watermark.view.WaterMarkRecordView3) main.cameraFragment.currentWaterMarkView;
        assertEquals("3号楼配电间巡检", shown.contentText.getText().toString());
        assertEquals("3号楼配电间巡检", com.android.project.db.Util.DBContentHistoryUtil.getData().get(0).content);

        // the look: another text colour in the theme tab
        choose(main, "Time");
        // Reopens the same editor for "Time"; the theme row opens the theme fragment and its
        // text-colour row the colour list.
        tap(main.cameraFragment.mFrameLayout);
        tap(edit.getView().findViewById(R.id.fragment_commonedit_titleSelectThemeRel));
        WMThemeEditFragment theme = edit.wmThemeEditFragment;
        tap(theme.getView().findViewById(R.id.fragment_wmtheme_textColorText));
        // Row 2 is the third colour; after saving, TextColorUtil stores position 2 for "Time" and
        // the camera's WaterMarkRecordView7 draws leftTimeText in backColors[2].
        tapRow(theme.getView().findViewById(R.id.view_textcolor_recyclerView), 2, R.id.item_textcolor_rel);
        tap(edit.getView().findViewById(R.id.fragment_commonedit_saveBtn));
        assertEquals(2, com.android.project.ui.main.watermark.util.TextColorUtil.getBackColorPosition("Time"));
        com.android.project.ui.main.watermark.view.WaterMarkRecordView7 time =
                (com.android.project.ui.main.watermark.view.WaterMarkRecordView7) main.cameraFragment.currentWaterMarkView;
        assertEquals(main.getResources().getColor(com.android.project.ui.main.watermark.util.TextColorUtil.backColors[2]),
                time.leftTimeText.getCurrentTextColor());
    }

    /** switch the QR code on in the editor, make one from a typed link; the camera's watermark shows it. */
    @Test
    public void qrCodeFromLink() {
        MainActivity main = startMain();
        choose(main, "Electronics");
        tap(main.cameraFragment.mFrameLayout);
        View editor = main.commonEditFragment.getView();
        // The select image switches the QR code on, which isQRCodeSelect reports; the content row
        // then starts QRCodeSetActivity, built here from the recorded intent.
        tap(editor.findViewById(R.id.item_qrcode_layout_selectImg));
        assertTrue(com.android.project.ui.main.watermark.qrcode.QRCodeSetUtil.isQRCodeSelect());
        tap(editor.findViewById(R.id.item_qrcode_layout_linearContent));
        Intent set = shadowOf(main).getNextStartedActivity();
        ActivityController<com.android.project.ui.main.watermark.qrcode.QRCodeSetActivity> setc =
                Robolectric.buildActivity(com.android.project.ui.main.watermark.qrcode.QRCodeSetActivity.class, set).setup();
        tap(setc.get().findViewById(R.id.activity_qrcodeset_selectQRLineLinear));
        // The line row starts QRCodeLineActivity; saving the typed link writes a QR image and
        // finishes that screen.
        Intent line = shadowOf(setc.get()).getNextStartedActivity();
        com.android.project.ui.main.watermark.qrcode.QRCodeLineActivity lineActivity =
                Robolectric.buildActivity(com.android.project.ui.main.watermark.qrcode.QRCodeLineActivity.class, line).setup().get();
        lineActivity.editText.setText("https://example.org/site/7");
        tap(lineActivity.findViewById(R.id.activity_qrcodeline_saveBtn));
        assertTrue(lineActivity.isFinishing());
        String path = com.android.project.ui.main.watermark.qrcode.QRCodeSetUtil.getCreateQRCodePath();
        // A non-empty file at the reported path shows the image was written.
        assertTrue(new java.io.File(path).length() > 0);
        // Pausing and resuming the set screen stands for the return from the line screen, after
        // which the selected option is index 2.
        setc.pause().resume();
        assertEquals(2, com.android.project.ui.main.watermark.qrcode.QRCodeSetUtil.getSelectPosition());
        // Saving the set screen and then the editor makes the camera's QR area visible.
        tap(setc.get().findViewById(R.id.activity_qrcodeset_saveBtn));
        tap(editor.findViewById(R.id.fragment_commonedit_saveBtn));
        assertEquals(View.VISIBLE, main.cameraFragment.qrCodeLinear.getVisibility());
    }

    /** create a second engineering project from the picker, then switch back to the first; the camera's watermark follows. */
    @Test
    public void createAndSwitchProject() {
        MainActivity main = startMain();
        // The project tests log in before choosing the "Engineering" template.
        login("13900000901");
        choose(main, "Engineering");
        java.util.List<com.android.project.db.bean.BuildProjectBean> before = com.android.project.db.Util.DBBuildProjectUtil.findAllData();
        // Exactly one project is stored before the new one is created.
        assertEquals(1, before.size());
        tap(main.cameraFragment.watermarkLinear);
        // With the picker open, the switch button opens the build editor in new-project mode.
        tap(main.waterMarkFragment.switchProjectBtn);
        assertEquals(View.VISIBLE, main.buildEditContainer.getVisibility());
        BuildEditFragment edit = main.buildEditFragment;
        assertTrue(edit.isNewCreatProject);
        // Row 0 of the editor's list opens the content view; the typed title is confirmed, then
        // the project is saved.
        tapRow(edit.myRecyclerView, 0, R.id.item_buildedit_rootRel);
        ((android.widget.EditText) edit.buildContentView.findViewById(R.id.view_buildcontent_edit_contentEdit)).setText("滨江花园二期");
        tap(edit.buildContentView.findViewById(R.id.fragment_build_edit_confirm));
        tap(edit.getView().findViewById(R.id.fragment_build_edit_saveBtn));
        java.util.List<com.android.project.db.bean.BuildProjectBean> after = com.android.project.db.Util.DBBuildProjectUtil.findAllData();
        // Saving adds a second row, second in findAllData's order, and the camera's watermark
        // texts include its title.
        assertEquals(2, after.size());
        assertEquals("滨江花园二期", after.get(1).title);
        assertTrue(textsOf(main.cameraFragment.currentWaterMarkView).contains("滨江花园二期"));

        // switch back to the first project
        tap(main.waterMarkFragment.switchProjectBtn);
        // The same button now opens the project switcher.
        assertEquals(View.VISIBLE, main.switchPeojectContainer.getVisibility());
        // Choosing row 0 stores index 0 under KEY_BUILDPROJECT_SELECT (-1 is only the fallback
        // when absent), closes the switcher and puts the first project's title back on the
        // watermark.
        tapRow(main.switchProjectFragment.myRecyclerView.recyclerview, 0, R.id.item_project_rootRel);
        assertEquals(0, SharedPreferencesUtil.getInstance().getLongValue("KEY_BUILDPROJECT_SELECT", -1));
        assertEquals(View.GONE, main.switchPeojectContainer.getVisibility());
        assertTrue(textsOf(main.cameraFragment.currentWaterMarkView).contains(before.get(0).title));
    }

    /** of three projects with the second chosen, deleting the first leaves the second chosen. */
    @Test
    public void deletingAnEarlierProjectKeepsTheChosenOne() {
        MainActivity main = startMain();
        // The table is cleared so the three rows below are the only projects, with ids "1", "2"
        // and "3" in order.
        com.android.project.db.Util.DBBuildProjectUtil.deleteDBAllData();
        String[] titles = {"一号楼", "二号楼", "三号楼"};
        for (int i = 0; i < titles.length; i++) {
            com.android.project.db.bean.BuildProjectBean p = new com.android.project.db.bean.BuildProjectBean();
            p.BuildProjectBeanId = String.valueOf(i + 1);
            p.title = titles[i];
            com.android.project.db.Util.DBBuildProjectUtil.saveItemData(p);
        }
        // Index 1 chooses "二号楼", whose id is "2".
        SharedPreferencesUtil.getInstance().setLongValue("KEY_BUILDPROJECT_SELECT", 1);
        // Loads the switcher's list for the "Engineering" template from the rows just saved.
        main.switchProjectFragment.setData("Engineering");
        // Deleting row 0 shifts the chosen project from index 1 to index 0, yet getTag must still
        // give "2", the id chosen before the delete.
        tapRow(main.switchProjectFragment.myRecyclerView.recyclerview, 0, R.id.item_project_delete);
        assertEquals("2", com.android.project.ui.main.watermark.util.BuildIngDataUtil.getTag());
    }

    /** the project editor's custom time picker starts on today, so confirming it keeps this year. */
    @Test
    public void customTimeKeepsThisYear() {
        MainActivity main = startMain();
        com.android.project.ui.main.watermark.dialog.TimeView timeView = main.buildEditFragment.timeView;
        // Prepares the time view so its custom-time row opens a date dialog.
        timeView.setType(1, 0);
        tap(timeView.findViewById(R.id.view_time_customTimeRel));
        // Confirms the dialog without changing anything, so buildTime keeps the date the picker
        // started on.
        tap(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        java.util.Calendar picked = java.util.Calendar.getInstance();
        // buildTime is a static value in milliseconds; only its year is compared with the current
        // one.
        picked.setTimeInMillis(com.android.project.ui.main.watermark.dialog.TimeView.buildTime);
        assertEquals(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR), picked.get(java.util.Calendar.YEAR));
    }

    /**
     * Depth-first walk collecting each TextView's text followed by a newline; other leaf views add
     * nothing, so two TextViews "A" and "B" give "A\nB\n", and contains checks match across the
     * whole tree.
     */
    static String textsOf(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof android.widget.TextView) {
            sb.append(((android.widget.TextView) v).getText()).append('\n');
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                sb.append(textsOf(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** with a GPS fix, open the address row of the editor, pick a nearby place from the list; the watermark shows it. */
    @Test
    public void pickNearbyAddress() {
        // The place list needs a fix, so the GPS fix comes before the Address editor is opened.
        MainActivity main = startMain();
        gpsFix(39.9087, 116.3975);
        // The string is split as "lng,lat": ll[0] is parsed as longitude and ll[1] as latitude,
        // the position the app itself holds after the fix.
        String[] ll = com.android.project.ui.gaodelbs.GaoDeLocation.getInstance().getLongitudeLatitude().split(",");
        double lng = Double.parseDouble(ll[0]), lat = Double.parseDouble(ll[1]);
        // Two places sit within a few thousandths of a degree of that position and the third is
        // far away; the list must show the near two and leave out the far one.
        place("B0FFJ10A", "景山公园东门", "景山东街", lat + 0.002, lng + 0.001);
        place("B0FFJ10B", "北河沿大街12号院", "北河沿大街12号", lat - 0.001, lng + 0.002);
        place("B0FFJ10C", "天津站", "天津市河北区", 39.136, 117.205);
        choose(main, "Address");
        tap(main.cameraFragment.mFrameLayout);
        tap(main.commonEditFragment.getView().findViewById(R.id.fragment_commonedit_addressRel));
        assertEquals(View.VISIBLE, main.locationContainer.getVisibility());
        com.android.project.ui.main.location.LocationFragment lf = main.locationFragment;
        // Waits until the adapter holds at least the two near places.
        TestApp.waitFor(() -> lf.mLocationAdapter.getItemCount() >= 2, 10000);
        java.util.List<String> names = new java.util.ArrayList<>();
        // LocationFragment.data is static; each entry's locationPath holds the place name compared
        // below.
        for (com.android.project.db.bean.LocationBean b : com.android.project.ui.main.location.LocationFragment.data) {
            names.add(b.locationPath);
        }
        assertTrue(names.toString(), names.contains("北河沿大街12号院") && names.contains("景山公园东门") && !names.contains("天津站"));
        // Picking the row closes the location container; saving the editor then puts the name on
        // the watermark.
        tapRow(lf.myRecyclerView, names.indexOf("北河沿大街12号院"), R.id.item_location_rootRel);
        assertEquals(View.GONE, main.locationContainer.getVisibility());
        tap(main.commonEditFragment.getView().findViewById(R.id.fragment_commonedit_saveBtn));
        assertTrue(textsOf(main.cameraFragment.currentWaterMarkView).contains("北河沿大街12号院"));
    }

    /** share an edited watermark (snapshot and settings stored by the backend), then apply it from its share code. */
    @Test
    public void shareAndApplyWatermark() {
        MainActivity main = startMain();
        login("13900001101");
        choose(main, "Electronics");
        tap(main.cameraFragment.mFrameLayout);
        View editor = main.commonEditFragment.getView();
        tap(editor.findViewById(R.id.fragment_commonedit_titleContentRel));
        typeInto(main.commonEditFragment.buildContentView, "B区门岗巡更");
        // The backend table is held by reference, so its size is read live inside waitFor.
        java.util.List<java.util.Map<String, Object>> shares = TestApp.backend().store.table("share");
        // The count before sharing lets the wait detect the new row, which is then taken as the
        // last one.
        int before = shares.size();
        tap(editor.findViewById(R.id.fragment_commonedit_shareBtn));
        TestApp.waitFor(() -> shares.size() > before, 15000);
        java.util.Map<String, Object> share = shares.get(shares.size() - 1);
        // The stored share carries the template code, content holding the typed title and a
        // preview starting with "http".
        assertEquals("Electronics", share.get("watermarkCode"));
        assertTrue(String.valueOf(share.get("content")).contains("B区门岗巡更"));
        assertTrue(String.valueOf(share.get("preview")).startsWith("http"));
        tap(editor.findViewById(R.id.fragment_commonedit_saveBtn));

        // someone else's settings before applying: another template, another title
        choose(main, "Time");
        // Overwrites the stored title of WaterMarkRecordView3 so the check below shows applying
        // the share restored the shared title.
        SharedPreferencesUtil.getInstance().setValue(com.android.project.ui.main.watermark.view.WaterMarkRecordView3.KEY_CONTENT, "别的标题");
        // The clipboard JSON names the action shareWaterMark and the share's markCode; the
        // onResume call in copyAndReturn reads it.
        copyAndReturn(main, "{\"action\":\"shareWaterMark\",\"code\":\"" + share.get("markCode") + "\"}");
        TestApp.waitFor(() -> "Electronics".equals(main.mWaterMarkTag), 10000);
        idle(500);
        com.android.project.ui.main.watermark.view.WaterMarkRecordView3 shown =
                (com.android.project.ui.main.watermark.view.WaterMarkRecordView3) main.cameraFragment.currentWaterMarkView;
        assertEquals("B区门岗巡更", shown.contentText.getText().toString());
        // Applying raises the share's useTimes to 1 and records its markCode in the local share
        // table.
        TestApp.waitFor(() -> ((Number) share.get("useTimes")).intValue() == 1, 10000);
        assertTrue(com.android.project.db.Util.DBShareWMUtil.isHasMarkCode((String) share.get("markCode")));
    }

    /** A shared Punch watermark with the remark on and the coordinates off keeps both switches as shared. */
    @Test
    public void applySharedPunchSwitches() {
        MainActivity main = startMain();
        // Seeds a share row directly: its content turns the remark on and the coordinates off, and
        // its dueTime lies 86400000 ms, 24 hours, after now.
        TestApp.backend().store.table("share").add(new java.util.HashMap<>(java.util.Map.of("id", "8801", "markCode", "PUNCH881",
                "watermarkCode", "Punch", "content", "{\"scale\":1.0,\"isRemark\":1,\"isCoordinate\":0,\"remarkContent\":\"夜班交接\"}",
                "dueTime", System.currentTimeMillis() + 86400000L, "useTimes", 0)));
        copyAndReturn(main, "{\"action\":\"shareWaterMark\",\"code\":\"PUNCH881\"}");
        // Waits until the shared template has replaced the current tag before reading the two
        // switches.
        TestApp.waitFor(() -> "Punch".equals(main.mWaterMarkTag), 10000);
        assertTrue(com.android.project.ui.main.watermark.view.WaterMarkWorkView0.isRemarkSelected());
        assertFalse(com.android.project.ui.main.watermark.view.WaterMarkWorkView0.isLongLatSelected());
    }

    /** The team titles of the picker after a sync leaves fewer teams than the index chosen before. */
    @Test
    public void teamTitlesAfterAShorterTeamList() {
        com.android.project.ui.main.watermark.adapter.TeamTilteAdapter adapter =
                new com.android.project.ui.main.watermark.adapter.TeamTilteAdapter(RuntimeEnvironment.getApplication());
        // Three teams with only names set are enough for the adapter's title list.
        java.util.List<com.android.project.pro.bean.team.TeamSyncBean.Content> teams = new java.util.ArrayList<>();
        for (String name : new String[]{"一队", "二队", "三队"}) {
            com.android.project.pro.bean.team.TeamSyncBean.Content team = new com.android.project.pro.bean.team.TeamSyncBean.Content();
            team.name = name;
            teams.add(team);
        }
        adapter.setData(teams);
        // selectPosition is set directly, as a tap on the third team would leave it.
        adapter.selectPosition = 2; // the third team was tapped
        // The one-team list leaves selectPosition 2 past its last index 0; getTeamItem must still
        // return the first team, "一队", instead of failing.
        adapter.setData(teams.subList(0, 1));
        assertEquals("一队", adapter.getTeamItem().name);
    }
}
