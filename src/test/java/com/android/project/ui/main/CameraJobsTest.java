package com.android.project.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.view.View;

import androidx.camera.core.CameraSelector;

import com.android.project.R;
import com.android.project.TestApp;
import com.android.project.application.BaseApplication;
import com.android.project.db.Util.DBALbumUtil;
import com.android.project.db.bean.ALbumBean;
import com.android.project.ui.ActionActivity;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.ui.main.set.CameraDefinitionActivity;
import com.android.project.ui.main.set.SetActivity;
import com.android.project.ui.workspath.SetWorkPathActivity;
import com.android.project.ui.workspath.WorkPathActivity;
import com.android.project.util.CameraSetUtil;
import com.android.project.util.ExecutorManager;
import com.android.project.util.camera.MyCameraX;
import com.android.project.util.file.CameraFileUtil;
import com.android.project.view.CameraSetBlackView;
import com.android.project.ui.main.team.datautil.TeamSyncDataUtil;
import com.android.project.ui.main.team.TeamJobsSupport;
import com.android.project.ui.main.team.login.UserInfo;

import java.io.File;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The camera jobs and the picture other apps ask for, each from the launcher through the views a user taps. */
@RunWith(RobolectricTestRunner.class)
public class CameraJobsTest {

    @BeforeClass
    public static void backend() {
        TestApp.backend();
    }

    /** A returning user who agreed to the privacy terms: the flags as ActionActivity stores them. */
    @Before
    public void setUp() {
        agreedUser();
    }

    /**
     * The app's worker pool outlives a test; a picture still being written when a test ends would
     * land in the next test's album rows. Each test's work finishes within it.
     */
    @After
    public void tearDown() {
        finishWorkers();
    }

    static void finishWorkers() {
        ExecutorService workers = ExecutorManager.getInstance().executor;
        workers.shutdown();
        TestApp.waitFor(workers::isTerminated, 15000);
        ExecutorManager.getInstance().executor = Executors.newCachedThreadPool();
    }

    public static void agreedUser() {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        sp.setValue("key_privacy", "key_privacy");
        sp.setValue(ActionActivity.KEY_APPACTION, "action");
        sp.setValue(ActionActivity.KEY_APPACTION_UPDATE, "actionUpdate");
        sp.setLongValue(ActionActivity.KEY_APPACTION_ACTIONTIME, System.currentTimeMillis());
        shadowOf(BaseApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.RECORD_AUDIO);
        // what BaseApplication.onCreate does on a start that finds the consent stored
        BaseApplication.getInstance().initSDK();
        CameraDeviceStandIn.captures = 0;
        CameraDeviceStandIn.controls.clear();
        // the camera singleton outlives a test: the 3:4 ratio a new process reads from the emptied settings
        MyCameraX.instance().ratio = 0;
    }

    /** The launcher, then the screen it starts. */
    public static MainActivity startFromLauncher() {
        ActionActivity action = Robolectric.buildActivity(ActionActivity.class).setup().get();
        Intent next = shadowOf(action).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        bindDevice();
        return main;
    }

    /** The camera start: the lens is bound once the main looper has run (the device stand-in lists a back and a front lens). */
    static void bindDevice() {
        // the watermark is selected 500 ms after the start, its frame placed at 1000 ms
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        assertNotNull(MyCameraX.instance().mCamera);
    }

    /** A user's tap; ButterKnife takes the next click once the main looper has run. */
    static void tap(android.app.Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static ALbumBean worksRow() {
        List<ALbumBean> rows = DBALbumUtil.getAlbumData();
        if (rows == null) return null;
        ALbumBean newest = null;
        for (ALbumBean row : rows) {
            if (row.albumPath != null && row.albumPath.endsWith(".jpg") && !row.albumPath.contains("_origin")
                    && new File(row.albumPath).isFile() && (newest == null || row.albumkId > newest.albumkId)) newest = row;
        }
        return newest;
    }

    static String exif(File jpeg, String tag) {
        try {
            return new ExifInterface(jpeg.getPath()).getAttribute(tag);
        } catch (java.io.IOException e) {
            return null;
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void shutterSavesWatermarkedPhotoWithExifAndAlbumRow() throws Exception {
        MainActivity main = startFromLauncher();
        CameraFragment camera = main.cameraFragment;
        // a record template first, stamped where a new user's photos are: the bottom-left corner (左下);
        // then 右下 chosen in its position dialog; then the engineering template chosen in the picker,
        // which keeps that corner
        String first = camera.mWaterMarkTag;
        shootAndCheck(main, first, 1, 0);
        position(main, 1);
        shootAndCheck(main, first, 2, 1);
        choose(main, "Engineering");
        com.android.project.ui.main.watermark.view.WaterMarkWorkView1 engineering =
                (com.android.project.ui.main.watermark.view.WaterMarkWorkView1) camera.currentWaterMarkView;
        // each row's label and value sit in the row container that setData shows or hides
        assertTrue(engineering.ShotTimeText.getParent() == engineering.ShotTimeLinear && engineering.ShotTimeTitle.getParent() == engineering.ShotTimeLinear);
        assertTrue(engineering.AreaText.getParent() == engineering.AreaLinear && engineering.AreaLinear.getVisibility() == View.GONE);
        shootAndCheck(main, "Engineering", 3, 1);
        // 500 ms after a shot the album's dot shows; 编辑 keeps its size at a phone's 1080x1920, and a touch on it opens the edit page
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(View.VISIBLE, camera.previewRed.getVisibility());
        View decor = main.getWindow().getDecorView(), edit = main.findViewById(R.id.item_camera_bottom_editText);
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        assertTrue(edit.getWidth() + "x" + edit.getHeight(), edit.getWidth() > 0 && edit.getHeight() > 0);
        int[] at = new int[2];
        edit.getLocationInWindow(at);
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            decor.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, at[0] + edit.getWidth() / 2f, at[1] + edit.getHeight() / 2f, 0));
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(main.teamHomeContainer.getVisibility() == View.VISIBLE && main.teamHomeFragment.mXViewPager.getCurrentItem() == 1);
    }

    /**
     * One shutter tap on the template shown: the watermark, then the photo, the corner it is stamped in
     * (0 左下, 1 右下, 2 左上, 3 右上), its EXIF and album row.
     */
    static void shootAndCheck(MainActivity main, String tag, int shots, int corner) throws Exception {
        CameraFragment camera = main.cameraFragment;
        View container = camera.watermarkContainRel;
        main.getWindow().getDecorView().requestLayout();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View frame = camera.mFrameLayout;
        assertTrue(camera.currentWaterMarkView.getParent() == frame && frame.getParent() == container);
        // the watermark has the size it has measured alone at the container's width
        View alone = com.android.project.ui.main.watermark.util.WaterMarkViewUtil.getWaterMarkView(main, tag);
        alone.measure(View.MeasureSpec.makeMeasureSpec(container.getWidth(), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(tag, alone.getMeasuredHeight(), camera.currentWaterMarkView.getHeight());
        assertReadable(camera.currentWaterMarkView);
        // where the frame shows in the container, whose drawing mergePicture lays over the photo, scaled
        // from the screen's width to the photo's, as far down as the preview reaches under the screen
        float left = frame.getLeft() + frame.getTranslationX(), top = frame.getTop() + frame.getTranslationY() + Math.abs(camera.waterMarkBottomMargin);

        long before = worksRow() == null ? -1 : worksRow().albumkId;
        tap(main, R.id.item_camera_bottom_recordButton);
        TestApp.waitFor(() -> worksRow() != null && worksRow().albumkId != before, 15000);

        assertEquals(shots, CameraDeviceStandIn.captures);
        File works = new File(worksRow().albumPath);
        assertTrue(works.getPath(), works.isFile());
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        // the 640x480 sensor frame turned upright by the reported 90 degrees (written on a worker thread)
        TestApp.waitFor(() -> {
            BitmapFactory.decodeFile(works.getPath(), o);
            return o.outWidth == 480 && o.outHeight == 640;
        }, 10000);
        TestApp.waitFor(() -> exif(works, ExifInterface.TAG_USER_COMMENT) != null, 15000);
        assertNotNull(exif(works, ExifInterface.TAG_DATETIME_ORIGINAL));
        String comment = URLDecoder.decode(exif(works, ExifInterface.TAG_USER_COMMENT), "utf-8");
        assertTrue(comment, comment.contains("\"waterMarkTag\":\"" + tag + "\""));
        float scale = o.outWidth / (float) com.android.project.util.ScreenUtils.getWidth();
        boolean right = corner == 1 || corner == 3, upper = corner >= 2;
        assertEquals(tag + " corner " + corner, right ? o.outWidth : 0, (right ? left + frame.getWidth() : left) * scale, scale);
        assertEquals(tag + " corner " + corner, upper ? 0 : o.outHeight, (upper ? top : top + frame.getHeight()) * scale, scale);
        finishWorkers();
    }

    /**
     * What a watermark shows can be read: every text shown has room and is no id name or English
     * placeholder, and a container hidden by setData holds the row it hides.
     */
    static void assertReadable(View v) {
        String name = v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId());
        if (v instanceof android.widget.TextView && v.isShown() && ((android.widget.TextView) v).length() > 0) {
            String text = ((android.widget.TextView) v).getText().toString();
            assertTrue(name + " " + v.getWidth() + "x" + v.getHeight(), v.getWidth() > 0 && v.getHeight() > 0);
            assertTrue(name + ": " + text, !text.matches(".*[A-Za-z]{3,}.*"));
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            assertTrue(name + " hides nothing", v.getVisibility() != View.GONE || g.getChildCount() > 0);
            for (int i = 0; i < g.getChildCount(); i++) assertReadable(g.getChildAt(i));
        }
    }

    /** Chooses a template in the picker's "all" grid, the way a user does, and closes the picker. */
    static void choose(MainActivity main, String tag) {
        assertTrue(pickerItem(main, tag).findViewById(R.id.item_watermark_rootLinear).performClick());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        main.isShowWaterMarkFragment(false);
        assertEquals(tag, main.cameraFragment.mWaterMarkTag);
    }

    /** The watermark's corner (0 左下, 1 右下, 2 左上, 3 右上): picker, 编辑 on the current template, 样式, 位置, the corner, 保存. */
    static void position(MainActivity main, int corner) {
        assertTrue(pickerItem(main, main.cameraFragment.mWaterMarkTag).findViewById(R.id.item_watermark_editRel).performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View edit = main.commonEditFragment.getView();
        assertTrue(edit.findViewById(R.id.fragment_commonedit_titleSelectThemeRel).performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View theme = main.commonEditFragment.wmThemeEditFragment.getView();
        assertTrue(theme.findViewById(R.id.fragment_wmtheme_positionText).performClick());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        int[] corners = {R.id.view_wmlocation_location0Linear, R.id.view_wmlocation_location1Linear, R.id.view_wmlocation_location2Linear, R.id.view_wmlocation_location3Linear};
        assertTrue(theme.findViewById(corners[corner]).performClick());
        assertTrue(edit.findViewById(R.id.fragment_commonedit_saveBtn).performClick());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        main.isShowWaterMarkFragment(false);
    }

    /** A template's item in the picker's "all" grid, with the picker opened the way a user does. */
    static View pickerItem(MainActivity main, String tag) {
        tap(main, R.id.item_camera_bottom_watermarkLinear);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        com.android.project.ui.main.watermark.WMCommonFragment common = null;
        for (androidx.fragment.app.Fragment f : main.waterMarkFragment.getChildFragmentManager().getFragments()) {
            if (f instanceof com.android.project.ui.main.watermark.WMCommonFragment) common = (com.android.project.ui.main.watermark.WMCommonFragment) f;
        }
        androidx.recyclerview.widget.RecyclerView list = common.allWMRecycle;
        int pos = 0;
        while (!tag.equals(common.allWMAdapter.data.get(pos).tag)) pos++;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.scrollToPosition(pos);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    @Test
    public void videoTabRecordsAndStoresVideo() {
        MainActivity main = startFromLauncher();
        tap(main, R.id.item_camera_bottom_videoText);
        tap(main, R.id.item_camera_bottom_recordButton);
        assertTrue(main.cameraFragment.isRecordIng);
        // the watermark is an overlay that CameraView draws into the video snapshot
        CameraFragment camera = main.cameraFragment;
        assertTrue(camera.currentVideoWaterMarkView.getParent() == camera.videoMyFrameLayout);
        assertTrue(((com.otaliastudios.cameraview.overlay.OverlayLayout.LayoutParams) camera.videoMyFrameLayout.getLayoutParams()).drawOnVideoSnapshot);
        // the stop tap is taken once the timer has shown two seconds
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        tap(main, R.id.item_camera_bottom_recordButton);
        TestApp.waitFor(() -> !main.cameraFragment.isRecordIng, 5000);

        ALbumBean video = null;
        for (ALbumBean row : DBALbumUtil.getAlbumData()) {
            if (row.type == 1 && new File(row.albumPath).isFile()) video = row;
        }
        assertNotNull(video);
        assertTrue(video.albumPath, video.albumPath.endsWith(".mp4") && new File(video.albumPath).length() > 0);
    }

    /** With custom file names on, the video is named in the dialog after the stop tap; the system album gets it with the length the timer showed. */
    @Test
    public void namedVideoKeepsItsLength() {
        CameraSetUtil.updateCustomFileName(true);
        MainActivity main = startFromLauncher();
        tap(main, R.id.item_camera_bottom_videoText);
        tap(main, R.id.item_camera_bottom_recordButton);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals("00:02", main.cameraFragment.videoTimeText.getText().toString());
        tap(main, R.id.item_camera_bottom_recordButton);
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) ask.findViewById(R.id.custom).findFocus()).setText("Site");
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        android.content.ContentValues added = null;
        for (org.robolectric.shadows.ShadowContentResolver.InsertStatement s : shadowOf(main.getContentResolver()).getInsertStatements()) {
            if (android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI.equals(s.getUri())) added = s.getContentValues();
        }
        assertNotNull(added);
        assertTrue(added.getAsString(android.provider.MediaStore.MediaColumns.DATA), added.getAsString(android.provider.MediaStore.MediaColumns.DATA).endsWith("_Site.mp4"));
        assertEquals(Long.valueOf(2000), added.getAsLong(android.provider.MediaStore.Video.VideoColumns.DURATION));
    }

    /** A member who keeps no local copies and syncs a team gets no naming dialog: with custom file names on, the stopped video is stored as with them off, and the shutter takes taps again. */
    @Test
    public void videoWithoutNamingDialogIsStored() {
        CameraSetUtil.updateCustomFileName(true);
        CameraRulesTest.login("13900000031");
        TeamJobsSupport.createTeam("Site", 0);
        AtomicBoolean done = new AtomicBoolean();
        TeamSyncDataUtil.instance().requestIsSaveLoation(ok -> done.set(true));
        TestApp.waitFor(done::get, 10000);
        assertEquals(0, UserInfo.getInstance().userBean.saveLocalImage);
        MainActivity main = startFromLauncher();
        TestApp.waitFor(() -> main.syncNum == 1, 10000);

        int videos = videoRows();
        tap(main, R.id.item_camera_bottom_videoText);
        tap(main, R.id.item_camera_bottom_recordButton);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        tap(main, R.id.item_camera_bottom_recordButton);
        TestApp.waitFor(() -> !main.cameraFragment.isRecordIng, 5000);
        assertTrue(main.cameraFragment.isEnableClick);
        assertEquals(videos + 1, videoRows());
        // the account stays signed in across this class's tests otherwise
        UserInfo.getInstance().logoOut();
    }

    static int videoRows() {
        int n = 0;
        List<ALbumBean> rows = DBALbumUtil.getAlbumData();
        for (ALbumBean row : rows == null ? Collections.<ALbumBean>emptyList() : rows) {
            if (row.type == 1 && new File(row.albumPath).isFile()) n++;
        }
        return n;
    }

    @Test
    public void panelSetsRatioFlashTimerGridExposureFocusAndZoom() {
        MainActivity main = startFromLauncher();
        CameraSetBlackView panel = main.cameraSetBlackView;
        tap(main, R.id.item_camera_top_cameraSetRel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        panel.sizeView.findViewById(R.id.item_view_cameraset_blackviewRel2).performClick();      // 9:16
        tap(main, R.id.item_camera_top_cameraSetRel);
        panel.flashView.findViewById(R.id.item_view_cameraset_blackviewRel3).performClick();     // torch
        tap(main, R.id.item_camera_top_cameraSetRel);
        panel.downTimeView.findViewById(R.id.item_view_cameraset_blackviewRel2).performClick();  // 3 s
        tap(main, R.id.item_camera_top_cameraSetRel);
        panel.lineView.findViewById(R.id.item_view_cameraset_blackviewRel2).performClick();      // grid on
        tap(main, R.id.activity_main_lightImg);
        main.cameraTopLightView.seekbar.setProgress(16);                                         // +4 of -12..12

        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        assertEquals(1, sp.getIntValue(MyCameraX.KEY_CAMERA_RATIO, 0));
        assertEquals(2, sp.getIntValue(MyCameraX.KEY_CAMERA_FLASHTYPE, 0));
        assertEquals(View.VISIBLE, main.cameraFragment.cameraLine.getVisibility());
        CameraFragment camera = main.cameraFragment;
        assertEquals(camera.mSufaceViewRel.getLayoutParams().width * 16 / 9, camera.mSufaceViewRel.getLayoutParams().height, 1);
        assertTrue(CameraDeviceStandIn.controls.toString(), CameraDeviceStandIn.controls.contains("enableTorch(true)"));
        assertTrue(CameraDeviceStandIn.controls.toString(), CameraDeviceStandIn.controls.contains("setExposureCompensationIndex(4)"));

        // a tap on the preview focuses there
        View preview = camera.previewView;
        long t = android.os.SystemClock.uptimeMillis();
        preview.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 200, 0));
        preview.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 100, 200, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertTrue(CameraDeviceStandIn.controls.toString(), CameraDeviceStandIn.controls.contains("startFocusAndMetering"));
        // a double tap sets the zoom back to 1x
        t = android.os.SystemClock.uptimeMillis();
        for (long d : new long[]{0, 100}) {
            preview.dispatchTouchEvent(android.view.MotionEvent.obtain(t + d, t + d, android.view.MotionEvent.ACTION_DOWN, 100, 200, 0));
            preview.dispatchTouchEvent(android.view.MotionEvent.obtain(t + d, t + d + 30, android.view.MotionEvent.ACTION_UP, 100, 200, 0));
        }
        assertTrue(CameraDeviceStandIn.controls.toString(), CameraDeviceStandIn.controls.contains("setZoomRatio(1.0)"));

        // the lens switch binds the front lens, and a second tap the back one again
        tap(main, R.id.item_camera_top_cameraSwitchRel);
        assertEquals(1, MyCameraX.instance().cameraId);
        assertEquals(Integer.valueOf(CameraSelector.LENS_FACING_FRONT), CameraDeviceStandIn.boundLens);
        tap(main, R.id.item_camera_top_cameraSwitchRel);
        assertEquals(0, MyCameraX.instance().cameraId);
        assertEquals(Integer.valueOf(CameraSelector.LENS_FACING_BACK), CameraDeviceStandIn.boundLens);

        // the shutter now counts down three seconds before the capture
        tap(main, R.id.item_camera_bottom_recordButton);
        assertEquals(View.VISIBLE, camera.delayText.getVisibility());
        assertEquals(0, CameraDeviceStandIn.captures);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(1, CameraDeviceStandIn.captures);
    }

    /** A tap on the exposure bar's thumb that does not move it keeps the exposure the camera had. */
    @Test
    public void tapOnExposureThumbKeepsExposure() {
        MyCameraX.instance().exposure = 2;                                                       // set on an earlier visit
        MainActivity main = startFromLauncher();
        tap(main, R.id.activity_main_lightImg);
        // the upright bar: the bottom is the minimum, the top the maximum
        android.widget.SeekBar bar = main.cameraTopLightView.seekbar;
        bar.layout(0, 0, 100, 1000);
        int available = 1000 - bar.getPaddingLeft() - bar.getPaddingRight();
        float y = 1000 - bar.getPaddingLeft() - available * bar.getProgress() / (float) bar.getMax();
        long t = android.os.SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 50, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 50, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(2, MyCameraX.instance().exposure);
        assertEquals(2, SharedPreferencesUtil.getInstance().getIntValue(MyCameraX.KEY_CAMERA_EXPOSURE, 0));
    }

    /** The screen the activity started last, built and shown. */
    @SuppressWarnings("unchecked")
    static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return screen;
    }

    /** The list row (the parent of the text view) that shows the text. */
    static View rowWithText(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return (View) root.getParent();
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = rowWithText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void settingsAndSaveFolderAreStoredAndUsed() {
        MainActivity main = startFromLauncher();
        tap(main, R.id.item_camera_top_cameraSetRel);
        main.cameraSetBlackView.findViewById(R.id.view_cameraset_blackview_moreSetImg).performClick();
        SetActivity set = next(main, SetActivity.class);

        tap(set, R.id.activity_set_mirrorImagSwitch);
        assertTrue(CameraSetUtil.isMirroPicture());
        tap(set, R.id.activity_set_definitionRel);
        CameraDefinitionActivity definition = next(set, CameraDefinitionActivity.class);
        tap(definition, R.id.activity_cameradefinition_fhdRel);
        assertEquals(2, CameraSetUtil.getDefinitionGQType());

        // the folder chooser opens on the parent of the current save folder; the user picks "Jobs"
        File dcim = new File(CameraFileUtil.getSystemCameraPath()).getParentFile();
        assertTrue(new File(dcim, "Camera").mkdirs() && new File(dcim, "Jobs").mkdirs());
        tap(set, R.id.activity_set_savePathRel);
        WorkPathActivity workPath = next(set, WorkPathActivity.class);
        tap(workPath, R.id.activity_workpath_setBtn);
        SetWorkPathActivity chooser = next(workPath, SetWorkPathActivity.class);
        View list = chooser.myRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View jobsRow = rowWithText(list, "Jobs");
        assertNotNull(jobsRow);
        jobsRow.findViewById(R.id.item_workpathlist_selectRel).performClick();
        String jobs = new File(dcim, "Jobs").getPath();
        assertEquals(jobs, CameraFileUtil.getSaveRootPath());
        // videos are recorded into the chosen folder
        assertTrue(CameraFileUtil.getSystemCameraVideoPath(null).startsWith(jobs + "/"));
    }

    @Test
    public void otherAppGetsWatermarkedPicturesBack() {
        // the calling app's enterprise watermark, kept by the backend
        TestApp.backend().store.table("enterprise").add(new java.util.HashMap<>(java.util.Map.of("id", "ent-7",
                "content", "{\"titleContent\":\"Site A\",\"isTitle\":1,\"isTime\":1,\"isAddress\":1,\"titleBgColor\":\"#3366ff\"}")));
        Intent call = new Intent(BaseApplication.getInstance(), ActionActivity.class)
                .putExtra("DKCameraParame", "{\"watermarkId\":\"ent-7\",\"remark\":\"gate 3\",\"pictureWidth\":\"240\"}")
                .putExtra("DKCameraType", 0)
                .putExtra("backAction", "com.caller.PICTURES");
        ActionActivity action = Robolectric.buildActivity(ActionActivity.class, call).setup().get();
        TestApp.waitFor(() -> shadowOf(action).peekNextStartedActivityForResult() != null, 10000);
        org.robolectric.shadows.ShadowActivity.IntentForResult forResult = shadowOf(action).getNextStartedActivityForResult();
        assertEquals(MainActivity.class.getName(), forResult.intent.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, forResult.intent).setup().get();
        bindDevice();
        assertEquals("Configure", main.cameraFragment.mWaterMarkTag);
        assertEquals(View.VISIBLE, main.cameraFragment.backLinear.getVisibility());

        tap(main, R.id.item_camera_bottom_recordButton);
        // the table exists only after the first row is saved: until then getAllData() is null
        TestApp.waitFor(() -> {
            java.util.List<?> rows = com.android.project.db.Util.DBResultPictureUtil.getAllData();
            return rows != null && rows.size() == 1;
        }, 15000);
        tap(main, R.id.item_camera_bottom_backLinear);
        assertTrue(main.isFinishing());

        Intent reply = shadowOf(main).getResultIntent();
        action.onActivityResult(forResult.requestCode, shadowOf(main).getResultCode(), reply);
        Intent answer = shadowOf(action).getResultIntent();
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(action).getResultCode());
        assertEquals("com.caller.PICTURES", answer.getAction());
        assertEquals("content://result_uri", answer.getDataString());
        com.google.gson.JsonArray pictures = com.google.gson.JsonParser.parseString(answer.getStringExtra("dakaPictures")).getAsJsonArray();
        assertEquals(1, pictures.size());
        String works = pictures.get(0).getAsJsonObject().get("filePath").getAsString();
        String origin = pictures.get(0).getAsJsonObject().get("originFilePath").getAsString();
        // the original is kept apart from the watermarked picture
        assertTrue(works + " " + origin, !works.equals(origin) && new File(works).isFile() && new File(origin).isFile());
        // scaled to the caller's pictureWidth (the file is written on a worker thread)
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        TestApp.waitFor(() -> {
            BitmapFactory.decodeFile(works, o);
            return o.outWidth == 240;
        }, 10000);
    }
}
