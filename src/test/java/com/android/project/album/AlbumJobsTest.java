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
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.main.CameraJobsTest;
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

/** The album and editing jobs, each from the screen the app starts it from. */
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

    /** the camera's album thumbnail opens the preview; delete one item, then the rest in the grid. */
    @Test
    public void browseShareDeleteAppAlbum() throws Exception {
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

    /** the edit tab's "one picture" opens the phone's gallery; the photo swiped to gets the text and the watermark. */
    @Test
    public void watermarkGalleryPhoto() throws Exception {
        // A portrait and a landscape photo: the result's height tells which one it came from.
        String dir = CameraFileUtil.getSystemCameraPath();
        for (File photo : new File[]{Media.jpeg(new File(dir, "p.jpg"), 300, 400), Media.jpeg(new File(dir, "q.jpg"), 400, 300)}) {
            ContentValues row = new ContentValues();
            row.put(MediaStore.Images.Media.DATA, photo.getPath());
            BaseApplication.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        }

        // EditFragment's fragment_edit_onePictureBtn calls this jump.
        android.app.Activity team = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        LocalAlbumActivity.jump(team, 0);
        LocalAlbumActivity album = Robolectric.buildActivity(LocalAlbumActivity.class, shadowOf(team).getNextStartedActivity()).setup().get();
        TestApp.waitFor(() -> album.pictureFragment.localPictureAdapter.getItemCount() == 2, 5000);
        String second = album.pictureFragment.currentPhotosData.get(1).albumPath;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        tap(album.pictureFragment.myRecyclerView.findViewById(R.id.item_localpicture_image));

        Intent edit = shadowOf(album).getNextStartedActivity();
        LocalEditActivity editor = Robolectric.buildActivity(LocalEditActivity.class, edit).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(editor.currentWaterMarkView);
        // Swipe the editor's pager from the first photo to the second.
        editor.pictureEditFragment.viewPager.setCurrentItem(1);
        idle();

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
        // The text went on the photo on screen, which the pager keeps showing.
        assertEquals(new File(second).getName().replace(".jpg", "_t.jpg"),
                new File(LocalEditActivity.list.get(editor.pictureEditFragment.viewPager.getCurrentItem()).albumPath).getName());

        tap(editor.findViewById(R.id.item_localedit_bottom_recordButton));
        TestApp.waitFor(() -> editor.resultContainer.getVisibility() == View.VISIBLE, 10000);

        String works = SharedPreferencesUtil.getInstance().getValue("key_lastimg");
        assertEquals(works, editor.resultEditFragment.filePath);
        assertTrue(new File(works).exists());
        Bitmap result = BitmapFactory.decodeFile(works);
        assertEquals(ScreenUtils.getWidth(), result.getWidth());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(second, bounds);
        assertEquals(ScreenUtils.getWidth() * bounds.outHeight / (double) bounds.outWidth, result.getHeight(), 1);
        // The picture is tagged with its watermark and is in the phone's gallery.
        String comment = URLDecoder.decode(new ExifInterface(works).getAttribute(ExifInterface.TAG_USER_COMMENT), "UTF-8");
        assertTrue(comment, comment.contains("\"waterMarkTag\":\"" + editor.mWaterMarkTag + "\""));
        try (Cursor c = BaseApplication.getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, MediaStore.Images.Media.DATA + " = ?", new String[]{works}, null)) {
            assertTrue(c.getCount() > 0);
        }
    }

    /** the edit tab's video button; a gallery video gets the watermark through ffmpeg, loaded on first use. */
    @Test
    public void watermarkGalleryVideo() throws Exception {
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
        // Three seconds of one blue, in MPEG-4 part 2, landscape and portrait, both larger than the
        // screen (320 px wide): the app scales each down to the screen.
        for (String size : new String[]{"640x360", "360x640"}) {
            File clip = new File(CameraFileUtil.getSystemCameraPath(), "v" + size + ".mp4");
            clip.getParentFile().mkdirs();
            run.apply(java.util.List.of("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=c=0x2040C0:s=" + size + ":d=3:r=10",
                    "-c:v", "mpeg4", "-q:v", "2", clip.getPath()));
            ContentValues row = new ContentValues();
            row.put(MediaStore.Video.Media.DATA, clip.getPath());
            row.put(MediaStore.Video.Media.DATE_MODIFIED, clip.lastModified() / 1000);
            BaseApplication.getContext().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
            // What the phone's decoder reads from the file.
            ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, size.split("x")[0]);
            ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, size.split("x")[1]);
            ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        }

        android.app.Activity team = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        for (String name : new String[]{"v640x360.mp4", "v360x640.mp4"}) {
            // EditFragment's fragment_edit_videoBtn calls this jump.
            LocalAlbumActivity.jump(team, 1);
            LocalAlbumActivity album = Robolectric.buildActivity(LocalAlbumActivity.class, shadowOf(team).getNextStartedActivity()).setup().get();
            TestApp.waitFor(() -> album.videoFragment.localPictureAdapter.getItemCount() >= 2, 5000);
            int at = 0;
            while (!album.videoFragment.currentVideoData.get(at).albumPath.endsWith(name)) at++;
            album.videoFragment.myRecyclerView.recyclerview.scrollToPosition(at);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            tap(album.videoFragment.myRecyclerView.recyclerview.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.item_localpicture_image));

            LocalEditActivity editor = Robolectric.buildActivity(LocalEditActivity.class, shadowOf(album).getNextStartedActivity()).setup().get();
            assertTrue(editor.isVideo);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            tap(editor.findViewById(R.id.item_localedit_bottom_recordButton));
            // The libraries come from the config host first, then the video is made.
            waitAdvancing(() -> editor.resultContainer.getVisibility() == View.VISIBLE, 20000);

            String works = SharedPreferencesUtil.getInstance().getValue("key_lastimg");
            assertEquals(works, editor.resultEditFragment.filePath);
            assertTrue(editor.resultEditFragment.isVideo);
            assertFalse(works.endsWith(name));
            ALbumBean saved = DBALbumUtil.getAlbumData().get(0);
            assertEquals(works, saved.albumPath);
            assertEquals(1, saved.type);

            // The overlay pictures come out blank in this JVM (no native graphics), so the app's
            // ffmpeg command runs again with them opaque: the watermark red, the logo green.
            java.util.List<String> cmd = new ArrayList<>(java.util.Arrays.asList(ShadowFFmpegCmd.lastArgs));
            assertTrue(cmd.get(2).contains("waterMaster") && cmd.get(4).contains("logo"));
            int[] pw = new int[2], ph = new int[2];
            for (int k = 0; k < 2; k++) {
                String[] wh = new String(run.apply(java.util.List.of("ffprobe", "-v", "error", "-show_entries", "stream=width,height",
                        "-of", "csv=s=x:p=0", cmd.get(2 + 2 * k)))).trim().split("x");
                pw[k] = Integer.parseInt(wh[0]);
                ph[k] = Integer.parseInt(wh[1]);
                cmd.set(2 + 2 * k, cmd.get(2 + 2 * k) + "-opaque.png");
                run.apply(java.util.List.of("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=c=" + (k == 0 ? "red" : "lime")
                        + ":s=" + wh[0] + "x" + wh[1], "-frames:v", "1", cmd.get(2 + 2 * k)));
            }
            cmd.set(cmd.size() - 1, works + "-opaque.mp4");
            run.apply(cmd);
            String[] size = new String(run.apply(java.util.List.of("ffprobe", "-v", "error", "-select_streams", "v:0",
                    "-show_entries", "stream=width,height", "-of", "csv=s=x:p=0", works))).trim().split("x");
            int w = Integer.parseInt(size[0]), h = Integer.parseInt(size[1]);
            byte[] frame = run.apply(java.util.List.of("ffmpeg", "-v", "error", "-i", works + "-opaque.mp4", "-frames:v", "1",
                    "-f", "rawvideo", "-pix_fmt", "rgb24", "-"));
            // The colour 2 px in from the overlays' edges (clear of the chroma blur) and 3 px outside them.
            java.util.function.BiFunction<Integer, Integer, String> colour = (x, y) ->
                    (frame[(y * w + x) * 3] & 0xFF) > 180 ? "red" : (frame[(y * w + x) * 3 + 1] & 0xFF) > 180 ? "green" : "blue";
            // The whole watermark, its last line too, in the bottom left corner; the logo in the bottom right.
            assertEquals(name, "red", colour.apply(2, h - 3));
            assertEquals(name, "red", colour.apply(pw[0] - 3, h - ph[0] + 2));
            assertEquals(name, "blue", colour.apply(2, h - ph[0] - 3));
            assertEquals(name, "green", colour.apply(w - 3, h - 3));
            assertEquals(name, "green", colour.apply(w - pw[1] + 2, h - ph[1] + 2));
            assertEquals(name, "blue", colour.apply(w - pw[1] - 3, h - 3));
        }
    }

    /** the edit tab's collage button; two gallery photos become one picture in the app's album. */
    @Test
    public void photoCollage() throws Exception {
        File a = Media.jpeg(new File(CameraFileUtil.getSystemCameraPath(), "c1.jpg"), 200, 300);
        File b = Media.jpeg(new File(CameraFileUtil.getSystemCameraPath(), "c2.jpg"), 300, 200);

        // From the launcher, the camera's 编辑 opens the edit tab; its 拼图, tappable only if it has a height, opens
        // the collage with the theme the last one kept (施工问题).
        PingTuBottomAdapter.saveSelectThemePTTag(PTTagUtil.Construction);
        CameraJobsTest.agreedUser();
        MainActivity main = CameraJobsTest.startFromLauncher();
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
