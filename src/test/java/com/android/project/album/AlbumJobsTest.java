package com.android.project.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.database.Cursor;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.android.project.R;
import com.android.project.TestApp;
import com.android.project.application.BaseApplication;
import com.android.project.constant.CONSTANT;
import com.android.project.db.Util.DBALbumUtil;
import com.android.project.db.bean.ALbumBean;
import com.android.project.ui.Localalbum.LocalAlbumActivity;
import com.android.project.ui.ActionActivity;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.pingtu.PingTuActivity;
import com.android.project.ui.pingtu.adapter.PingTuBottomAdapter;
import com.android.project.ui.pingtu.util.PTTagUtil;
import com.android.project.ui.pingtu.view.PTConstructionHead;
import com.android.project.ui.preview.TextEditFragment;
import com.android.project.util.Dimens;
import com.android.project.util.ScreenUtils;
import com.android.project.util.file.CameraFileUtil;
import com.android.project.util.file.FileUtil;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.android.project.ui.preview.AlbumActivity;
import com.android.project.ui.preview.PreviewActivity;
import com.android.project.ui.preview.VideoActivity;
import com.android.project.util.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;

/** The album and editing jobs J13-J16, each from the screen the app starts it from. */
@RunWith(RobolectricTestRunner.class)
public class AlbumJobsTest {

    @BeforeClass
    public static void backend() {
        TestApp.backend();
    }

    @Before
    public void agreedPrivacy() {
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // As ActionActivity stores the consent and starts the SDKs.
        SharedPreferencesUtil.getInstance().setValue(CONSTANT.KEY_PRIVACY, CONSTANT.KEY_PRIVACY);
        BaseApplication.getInstance().initSDK();
        // xUtils keeps its open database across tests in one JVM: the app's album starts empty.
        DBALbumUtil.deleteDBAllData();
    }

    /** J13: the camera's album thumbnail opens the preview; delete one item, then the rest in the grid. */
    @Test
    public void j13BrowseShareDeleteAppAlbum() throws Exception {
        File picture = Media.jpeg(new File(BaseApplication.getContext().getExternalFilesDir(null), "works/a.jpg"), 40, 60);
        File video = Media.file(new File(BaseApplication.getContext().getExternalFilesDir(null), "video/b.mp4"));
        DBALbumUtil.savePicture(picture.getPath(), -1);
        Thread.sleep(2);
        DBALbumUtil.saveVideo(video.getPath());

        // CameraFragment's album thumbnail (item_camera_bottom_albumLinear) calls this jump.
        android.app.Activity camera = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        PreviewActivity.jump(camera);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, shadowOf(camera).getNextStartedActivity()).setup().get();
        idle();
        assertEquals("1/2", preview.countTxt.getText().toString());

        // Newest first: the video. Tapping it plays it.
        preview.viewPagerAdapter.viewHashMap.get(0).findViewById(R.id.item_preview_layout_img).performClick();
        Intent play = shadowOf(preview).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(video.getPath(), play.getStringExtra("path"));
        Robolectric.buildActivity(VideoActivity.class, play).setup();

        // Delete the video from the pager.
        tap(preview.findViewById(R.id.activity_preview_bottom_deleteLinear));
        confirm();
        assertFalse(video.exists());
        assertEquals("1/1", preview.countTxt.getText().toString());
        assertEquals(1, DBALbumUtil.getAlbumData().size());

        // Share the picture (WeChat is not installed: nothing is sent), then "more" opens the grid.
        tap(preview.findViewById(R.id.activity_preview_bottom_fengxiangBtn));
        tap(preview.findViewById(R.id.activity_preview_moreText));
        Intent more = shadowOf(preview).getNextStartedActivity();
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, more).setup().get();
        assertEquals(1, album.aLbumBeans.size());
        tap(album.findViewById(R.id.activity_album_editText));
        tap(album.findViewById(R.id.activity_album_selectAll));
        assertEquals("1", album.selectNum.getText().toString());
        tap(album.findViewById(R.id.activity_album_deleteBtn));
        confirm();
        TestApp.waitFor(() -> album.emptyView.getVisibility() == View.VISIBLE, 5000);
        assertFalse(picture.exists());
        assertTrue(DBALbumUtil.getAlbumData().isEmpty());
    }

    /** J14: the edit tab's "one picture" opens the phone's gallery; a tapped photo gets the watermark. */
    @Test
    public void j14WatermarkGalleryPhoto() throws Exception {
        File photo = Media.jpeg(new File(CameraFileUtil.getSystemCameraPath(), "p.jpg"), 300, 400);
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, photo.getPath());
        BaseApplication.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);

        // EditFragment's fragment_edit_onePictureBtn calls this jump.
        android.app.Activity team = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        LocalAlbumActivity.jump(team, 0);
        LocalAlbumActivity album = Robolectric.buildActivity(LocalAlbumActivity.class, shadowOf(team).getNextStartedActivity()).setup().get();
        TestApp.waitFor(() -> album.pictureFragment.localPictureAdapter.getItemCount() == 1, 5000);
        assertEquals(photo.getPath(), album.pictureFragment.currentPhotosData.get(0).albumPath);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        tap(album.pictureFragment.myRecyclerView.findViewById(R.id.item_localpicture_image));

        Intent edit = shadowOf(album).getNextStartedActivity();
        LocalEditActivity editor = Robolectric.buildActivity(LocalEditActivity.class, edit).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(editor.currentWaterMarkView);

        // "Add text": the typed text lies inside the container that the editor turns into the picture.
        tap(editor.findViewById(R.id.item_localedit_bottom_addTextLinear));
        TextEditFragment text = editor.textEditFragment;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        text.editText.setText("三号楼封顶");
        View textConfirm = text.getView().findViewById(R.id.fragment_textedit_confirm);
        tap(textConfirm);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("三号楼封顶", text.contentText.getText().toString());
        assertEquals(View.VISIBLE, text.contentText.getVisibility());
        assertSame(text.contentRel, text.contentText.getParent());
        assertTrue(text.contentText.getWidth() > 0 && text.contentText.getHeight() >= text.contentText.getTextSize());
        assertTrue(isWithin(text.contentText, text.contentRel));
        tap(textConfirm);
        TestApp.waitFor(() -> editor.textContainer.getVisibility() == View.GONE, 5000);
        assertTrue(LocalEditActivity.list.get(editor.position).albumPath.endsWith("_t.jpg"));

        tap(editor.findViewById(R.id.item_localedit_bottom_recordButton));
        TestApp.waitFor(() -> editor.resultContainer.getVisibility() == View.VISIBLE, 10000);

        String works = SharedPreferencesUtil.getInstance().getValue("key_lastimg");
        assertEquals(works, editor.resultEditFragment.filePath);
        assertTrue(new File(works).exists());
        Bitmap result = BitmapFactory.decodeFile(works);
        assertEquals(ScreenUtils.getWidth(), result.getWidth());
        // The picture is tagged with its watermark and is in the phone's gallery.
        String comment = URLDecoder.decode(new ExifInterface(works).getAttribute(ExifInterface.TAG_USER_COMMENT), "UTF-8");
        assertTrue(comment, comment.contains("\"waterMarkTag\":\"" + editor.mWaterMarkTag + "\""));
        try (Cursor c = BaseApplication.getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, MediaStore.Images.Media.DATA + " = ?", new String[]{works}, null)) {
            assertTrue(c.getCount() > 0);
        }
    }

    /** J15: the edit tab's video button; a gallery video gets the watermark through ffmpeg, loaded on first use. */
    @Test
    public void j15WatermarkGalleryVideo() throws Exception {
        // This machine's ffmpeg and ffprobe: what they print, or the test fails when they fail.
        java.util.function.Function<java.util.List<String>, byte[]> run = cmd -> {
            try {
                Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
                byte[] out = p.getInputStream().readAllBytes();
                assertEquals(String.join(" ", cmd), 0, p.waitFor());
                return out;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        };
        File clip = new File(CameraFileUtil.getSystemCameraPath(), "v.mp4");
        clip.getParentFile().mkdirs();
        // Three seconds of one blue, as wide as the screen (so nothing is rescaled), in MPEG-4 part 2.
        int w = ScreenUtils.getWidth(), h = w / 5 * 9;
        run.apply(java.util.List.of("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=c=0x2040C0:s=" + w + "x" + h + ":d=3:r=10",
                "-c:v", "mpeg4", "-q:v", "2", clip.getPath()));
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.DATA, clip.getPath());
        row.put(MediaStore.Video.Media.DATE_MODIFIED, clip.lastModified() / 1000);
        BaseApplication.getContext().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        // What the phone's decoder reads from the file.
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(w));
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(h));
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");

        // EditFragment's fragment_edit_videoBtn calls this jump.
        android.app.Activity team = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        LocalAlbumActivity.jump(team, 1);
        LocalAlbumActivity album = Robolectric.buildActivity(LocalAlbumActivity.class, shadowOf(team).getNextStartedActivity()).setup().get();
        TestApp.waitFor(() -> album.videoFragment.localPictureAdapter.getItemCount() == 1, 5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        tap(album.videoFragment.myRecyclerView.findViewById(R.id.item_localpicture_image));

        LocalEditActivity editor = Robolectric.buildActivity(LocalEditActivity.class, shadowOf(album).getNextStartedActivity()).setup().get();
        assertTrue(editor.isVideo);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tap(editor.findViewById(R.id.item_localedit_bottom_recordButton));
        // The libraries come from the config host first, then the video is made.
        waitAdvancing(() -> editor.resultContainer.getVisibility() == View.VISIBLE, 20000);

        String works = SharedPreferencesUtil.getInstance().getValue("key_lastimg");
        assertEquals(works, editor.resultEditFragment.filePath);
        assertTrue(editor.resultEditFragment.isVideo);
        assertFalse(works.equals(clip.getPath()));
        assertFalse(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(clip.toPath()), java.nio.file.Files.readAllBytes(new File(works).toPath())));
        ALbumBean saved = DBALbumUtil.getAlbumData().get(0);
        assertEquals(works, saved.albumPath);
        assertEquals(1, saved.type);
        // ffmpeg wrote a video of the scaled size.
        String size = new String(run.apply(java.util.List.of("ffprobe", "-v", "error", "-select_streams", "v:0",
                "-show_entries", "stream=width,height", "-of", "csv=s=x:p=0", works))).trim();
        assertEquals(w + "x" + h, size);
        // The app's logo picture (shown by default) sits in the bottom right corner:
        // its colour laid over the blue there, the blue elsewhere.
        File[] logos = FileUtil.getFile(CONSTANT.cacheTemp).listFiles((d, n) -> n.contains("logo"));
        assertEquals(1, logos.length);
        String[] logoSize = new String(run.apply(java.util.List.of("ffprobe", "-v", "error", "-show_entries", "stream=width,height",
                "-of", "csv=s=x:p=0", logos[0].getPath()))).trim().split("x");
        int lw = Integer.parseInt(logoSize[0]), lh = Integer.parseInt(logoSize[1]);
        byte[] logo = run.apply(java.util.List.of("ffmpeg", "-v", "error", "-i", logos[0].getPath(), "-f", "rawvideo", "-pix_fmt", "rgba", "-"));
        byte[] frame = run.apply(java.util.List.of("ffmpeg", "-v", "error", "-i", works, "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-"));
        int[] blue = {0x20, 0x40, 0xC0};
        int centre = ((lh / 2) * lw + lw / 2) * 4, alpha = logo[centre + 3] & 0xFF;
        int inside = ((h - lh / 2) * w + w - lw / 2) * 3, outside = (20 * w + 20) * 3;
        for (int c = 0; c < 3; c++) {
            int laid = ((logo[centre + c] & 0xFF) * alpha + blue[c] * (255 - alpha)) / 255;
            assertEquals(laid, frame[inside + c] & 0xFF, 12);
            assertEquals(blue[c], frame[outside + c] & 0xFF, 12);
        }
        // The watermark went to ffmpeg as a picture input.
        File[] marks = FileUtil.getFile(CONSTANT.cacheTemp).listFiles((d, n) -> n.contains("waterMaster"));
        assertEquals(1, marks.length);
    }

    /** J16: the edit tab's collage button; two gallery photos become one picture in the app's album. */
    @Test
    public void j16PhotoCollage() throws Exception {
        File a = Media.jpeg(new File(CameraFileUtil.getSystemCameraPath(), "c1.jpg"), 200, 300);
        File b = Media.jpeg(new File(CameraFileUtil.getSystemCameraPath(), "c2.jpg"), 300, 200);

        // From the launcher, the camera's 编辑 opens the edit tab; its 拼图, tappable only if it has a height, opens
        // the collage with the theme the last one kept (施工问题).
        PingTuBottomAdapter.saveSelectThemePTTag(PTTagUtil.Construction);
        shadowOf(BaseApplication.getInstance()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        SharedPreferencesUtil.getInstance().setValue(ActionActivity.KEY_APPACTION, "action");
        SharedPreferencesUtil.getInstance().setValue(ActionActivity.KEY_APPACTION_UPDATE, "actionUpdate");
        ActionActivity start = Robolectric.buildActivity(ActionActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        tap(main.cameraFragment.getView().findViewById(R.id.item_camera_bottom_editText));
        View pingtu = main.teamHomeFragment.editFragment.getView().findViewById(R.id.fragment_edit_pingtuBtn);
        assertTrue(pingtu.isShown() && pingtu.getHeight() > 0);
        shadowOf(BaseApplication.getInstance()).clearNextStartedActivities();
        tap(pingtu);
        PingTuActivity collage = Robolectric.buildActivity(PingTuActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(collage.findViewById(R.id.activity_pingtu_addRel));
        // PictureSelector's gallery screen hands the picked photos to the app's callback.
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (File f : new File[]{a, b}) {
            LocalMedia media = LocalMedia.create();
            media.setRealPath(f.getPath());
            picked.add(media);
        }
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        assertEquals(2, collage.pingTuContentAdapter.getData().size());

        // The list makes the theme's header; tapping it opens the editor, where the main title is typed.
        idle();
        PTConstructionHead header = (PTConstructionHead) collage.pingTuContentAdapter.headerView;
        assertNotNull(header);
        tap(header.rootRel);
        assertEquals(View.VISIBLE, collage.editFrame.getVisibility());
        View edit = collage.ptEditFragment.getView();
        tap(edit.findViewById(R.id.fragment_pingtu_edit_mainTitleContentRel));
        collage.ptEditFragment.buildContentView.contentEdit.setText("三号楼封顶");
        tap(collage.ptEditFragment.buildContentView.findViewById(R.id.fragment_build_edit_confirm));
        tap(edit.findViewById(R.id.fragment_build_edit_confirm));
        assertEquals(View.GONE, collage.editFrame.getVisibility());
        idle();
        header = (PTConstructionHead) collage.pingTuContentAdapter.headerView;
        assertSame(collage.contentRecycle, header.getParent());
        assertEquals("三号楼封顶", header.titleText.getText().toString());
        assertTrue(header.getHeight() > 0 && header.titleText.getHeight() >= header.titleText.getTextSize());
        assertTrue(isWithin(header.titleText, header));

        tap(collage.findViewById(R.id.view_title_whitetext_confirm));
        TestApp.waitFor(() -> collage.ptPreviewView.getVisibility() == View.VISIBLE, 10000);
        String merged = SharedPreferencesUtil.getInstance().getValue("key_lastimg");
        assertTrue(new File(merged).exists());
        assertEquals(merged, collage.ptPreviewView.albumPath);
        assertEquals(merged, DBALbumUtil.getAlbumData().get(0).albumPath);
        Bitmap bitmap = BitmapFactory.decodeFile(merged);
        assertTrue(bitmap.getHeight() > bitmap.getWidth());
        // The header's picture heads the merge: it sets the width, and the photos come below it within side margins.
        assertEquals(header.getWidth(), bitmap.getWidth());
        int inner = bitmap.getWidth() - 2 * Dimens.dpToPxInt(BaseApplication.getContext(), 10);
        assertTrue(bitmap.getHeight() >= header.getHeight() + inner * 300 / 200 + inner * 200 / 300 - 2);
    }

    /** Whether the view is shown inside the container, within its bounds. */
    static boolean isWithin(View view, View container) {
        int[] v = new int[2], c = new int[2];
        view.getLocationInWindow(v);
        container.getLocationInWindow(c);
        for (View p = view; p != container; p = (View) p.getParent())
            if (p.getVisibility() != View.VISIBLE) return false;
        return v[0] >= c[0] && v[1] >= c[1] && v[0] + view.getWidth() <= c[0] + container.getWidth()
                && v[1] + view.getHeight() <= c[1] + container.getHeight();
    }

    /** A tap, then the main looper runs (ButterKnife lets the next click through only after that). */
    static void tap(View view) {
        assertTrue(view.performClick());
        idle();
    }

    /** Runs the main looper, its clock moving on, until the condition holds. */
    static void waitAdvancing(java.util.function.BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the positive button of the dialog on screen. */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }
}
