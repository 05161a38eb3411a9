package com.android.project.album;

import static com.android.project.album.AlbumJobsTest.idle;
import static com.android.project.album.AlbumJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.TestApp;
import com.android.project.application.BaseApplication;
import com.android.project.constant.CONSTANT;
import com.android.project.db.Util.DBALbumUtil;
import com.android.project.db.bean.ALbumBean;
import com.android.project.ui.Localalbum.LocalAlbumActivity;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.main.team.personal.activity.VipActivity;
import com.android.project.ui.pingtu.PingTuActivity;
import com.android.project.ui.pingtu.adapter.PingTuPreviewAdapter;
import com.android.project.ui.preview.AlbumActivity;
import com.android.project.ui.preview.PreviewActivity;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.file.CameraFileUtil;
import com.android.project.view.AlbumView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The membership checks, branches and error paths the album and editing jobs rest on (non-member). */
@RunWith(RobolectricTestRunner.class)
public class AlbumRulesTest {

    @BeforeClass
    public static void backend() {
        TestApp.backend();
    }

    @Before
    public void agreedPrivacy() {
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SharedPreferencesUtil.getInstance().setValue(CONSTANT.KEY_PRIVACY, CONSTANT.KEY_PRIVACY);
        BaseApplication.getInstance().initSDK();
        // xUtils keeps its open database across tests in one JVM: the app's album starts empty.
        DBALbumUtil.deleteDBAllData();
    }

    private static AppCompatActivity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** The app's local album, opened on a phone gallery that holds the given photo. */
    private static LocalAlbumActivity albumOfGalleryPhoto(File photo) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, photo.getPath());
        BaseApplication.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        AppCompatActivity team = host();
        LocalAlbumActivity.jump(team, 0);
        LocalAlbumActivity album = Robolectric.buildActivity(LocalAlbumActivity.class, shadowOf(team).getNextStartedActivity()).setup().get();
        TestApp.waitFor(() -> album.pictureFragment.localPictureAdapter.getItemCount() == 1, 5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return album;
    }

    /** Taps the album's photo and opens the editor it starts. */
    private static LocalEditActivity editPhoto(LocalAlbumActivity album) {
        tap(album.pictureFragment.myRecyclerView.findViewById(R.id.item_localpicture_image));
        LocalEditActivity editor = Robolectric.buildActivity(LocalEditActivity.class, shadowOf(album).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return editor;
    }

    /** Member-only collage templates and the collage's logo switch send a non-member to membership. */
    @Test
    public void collageMembershipChecks() {
        AppCompatActivity team = host();
        shadowOf(team.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // EditFragment's template rows: a member template opens membership, a free one the collage.
        PingTuPreviewAdapter templates = new PingTuPreviewAdapter(team, 1);
        RecyclerView list = new RecyclerView(team);
        list.setLayoutManager(new LinearLayoutManager(team, LinearLayoutManager.HORIZONTAL, false));
        int member = -1, free = -1;
        for (int i = 0; i < templates.previewList.size(); i++) {
            if (templates.previewList.get(i).isMustDaKaWang) member = i; else free = i;
        }
        assertTrue(member >= 0 && free >= 0);
        clickTemplate(templates, list, member);
        assertEquals(VipActivity.class.getName(), shadowOf(team).getNextStartedActivity().getComponent().getClassName());
        clickTemplate(templates, list, free);
        Intent collageIntent = shadowOf(team).getNextStartedActivity();
        assertEquals(templates.previewList.get(free).ptTag, collageIntent.getStringExtra("ptTag"));

        // In the collage, a member theme is refused (pay sheet) and the chosen one stays.
        PingTuActivity collage = Robolectric.buildActivity(PingTuActivity.class, collageIntent).setup().get();
        String chosen = collage.pingTuBottomAdapter.selectPTBean.ptTag;
        assertEquals(templates.previewList.get(free).ptTag, chosen);
        int memberTheme = -1;
        for (int i = 0; i < collage.pingTuBottomAdapter.themeData.size(); i++) {
            if (collage.pingTuBottomAdapter.themeData.get(i).isMustDaKaWang) memberTheme = i;
        }
        clickItem(collage.pingTuBottomAdapter, collage.bottomRecycle, memberTheme);
        assertTrue(collage.payFragment.isAdded());
        assertEquals(chosen, collage.pingTuBottomAdapter.selectPTBean.ptTag);

        // The chosen theme tapped again opens its header editor; the logo switch stays on.
        collage.payFragment.dismiss();
        idle();
        clickItem(collage.pingTuBottomAdapter, collage.bottomRecycle, collage.pingTuBottomAdapter.selectThemePosition);
        assertEquals(View.VISIBLE, collage.editFrame.getVisibility());
        boolean logo = collage.ptEditFragment.ptModelBean.isDaKaLogo;
        tap(collage.ptEditFragment.dakaSwitch);
        assertEquals(VipActivity.class.getName(), shadowOf(collage).getNextStartedActivity().getComponent().getClassName());
        assertEquals(logo, collage.ptEditFragment.ptModelBean.isDaKaLogo);
    }

    private static void clickTemplate(PingTuPreviewAdapter adapter, RecyclerView parent, int index) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(index + 1));
        adapter.onBindViewHolder(holder, index + 1);
        holder.itemView.findViewById(R.id.item_pingtu_preview_img).performClick();
        idle();
    }

    private static void clickItem(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, RecyclerView parent, int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        holder.itemView.performClick();
        idle();
    }

    /** Creating a project for a project watermark on a gallery photo needs a membership: the pay sheet opens. */
    @Test
    public void newProjectOnGalleryPhotoNeedsMembership() throws Exception {
        File photo = Media.jpeg(new File(CameraFileUtil.getSystemCameraPath(), "p.jpg"), 300, 400);
        // The project watermark was the last one used.
        SharedPreferencesUtil.getInstance().setValue("KEY_WATERMARK_TAG", "Engineering");
        LocalEditActivity editor = editPhoto(albumOfGalleryPhoto(photo));

        assertEquals(View.VISIBLE, editor.switchProjectBtn.getVisibility());
        assertEquals(editor.getString(R.string.creat_project), editor.switchProjectBtn.getText().toString());
        tap(editor.switchProjectBtn);
        assertTrue(editor.payFragment.isAdded());
        assertEquals(View.GONE, editor.buildEditContainer.getVisibility());
    }

    /** Text added to a gallery photo makes a new picture, which the editor then shows in its place. */
    @Test
    public void textOnGalleryPhoto() throws Exception {
        File photo = Media.jpeg(new File(CameraFileUtil.getSystemCameraPath(), "t.jpg"), 300, 400);
        LocalAlbumActivity album = albumOfGalleryPhoto(photo);
        LocalEditActivity editor = editPhoto(album);

        tap(editor.findViewById(R.id.item_localedit_bottom_addTextLinear));
        assertEquals(View.VISIBLE, editor.textContainer.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View confirm = editor.textEditFragment.getView().findViewById(R.id.fragment_textedit_confirm);
        // Confirm with no text is refused.
        tap(confirm);
        assertEquals("请输入文字", ShadowToast.getTextOfLatestToast());
        editor.textEditFragment.editText.setText("B2 浇筑");
        tap(confirm);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        tap(confirm);
        TestApp.waitFor(() -> editor.textContainer.getVisibility() == View.GONE, 5000);

        // Saved through the gallery under the file name the editor chose (t_t.jpg).
        File withText = new File(LocalEditActivity.list.get(editor.position).albumPath);
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "t_t.jpg"), withText);
        assertTrue(withText.exists());
        assertEquals(photo.getPath(), LocalEditActivity.list.get(editor.position + 1).albumPath);
        // Back in the grid, its photo opens again, not the picture made from it.
        tap(album.pictureFragment.myRecyclerView.findViewById(R.id.item_localpicture_image));
        LocalEditActivity again = Robolectric.buildActivity(LocalEditActivity.class, shadowOf(album).getNextStartedActivity()).setup().get();
        assertEquals(photo.getPath(), LocalEditActivity.list.get(again.position).albumPath);
    }

    /** Export from the app's album copies the selected pictures into the phone's gallery; videos stay out. */
    @Test
    public void exportCopiesPicturesOnly() throws Exception {
        File picture = Media.jpeg(new File(BaseApplication.getContext().getExternalFilesDir(null), "works/e.jpg"), 40, 60);
        File video = Media.file(new File(BaseApplication.getContext().getExternalFilesDir(null), "video/e.mp4"));
        DBALbumUtil.savePicture(picture.getPath(), -1);
        Thread.sleep(2);
        DBALbumUtil.saveVideo(video.getPath());
        AppCompatActivity preview = host();
        AlbumActivity.jump(preview);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, shadowOf(preview).getNextStartedActivity()).setup().get();

        tap(album.outputText);
        assertEquals(View.GONE, album.deleteBtn.getVisibility());
        tap(album.selectAll);
        assertEquals("2", album.selectNum.getText().toString());
        tap(album.outputBtn);
        AlbumJobsTest.confirm();
        TestApp.waitFor(() -> "导出成功".equals(ShadowToast.getTextOfLatestToast()), 10000);

        assertEquals(2, DBALbumUtil.getAlbumData().size());
        assertEquals(View.GONE, album.deleteRel.getVisibility());
        try (Cursor images = BaseApplication.getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
             Cursor videos = BaseApplication.getContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertTrue(images.moveToFirst());
            assertTrue(new File(images.getString(images.getColumnIndex(MediaStore.Images.Media.DATA))).exists());
            assertEquals(0, videos.getCount());
        }
    }

    /** Album rows whose file is gone leave the database when shown; the empty album says so. */
    @Test
    public void previewDropsMissingFilesAndShowsEmptyAlbum() {
        DBALbumUtil.savePicture(new File(CameraFileUtil.getSystemCameraPath(), "gone.jpg").getPath(), -1);
        SharedPreferencesUtil.getInstance().setValue("key_lastimg", "x");
        AppCompatActivity camera = host();
        PreviewActivity.jump(camera);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, shadowOf(camera).getNextStartedActivity()).setup().get();
        assertTrue(DBALbumUtil.getAlbumData().isEmpty());

        // Shown again (e.g. back from the grid), the album is empty.
        preview.initView();
        // Share on the empty album has nothing to send.
        tap(preview.findViewById(R.id.activity_preview_bottom_fengxiangBtn));
        assertEquals("0/0", preview.countTxt.getText().toString());
        // "Members see no ads" asks a logged-out user to log in first.
        tap(preview.findViewById(R.id.activity_preview_freeAdsText));
        assertTrue(preview.loginFragment.isAdded());
    }

    /** The album's pictures handed to the preview at the third one: the counter says 3/3. */
    @Test
    public void previewOpenedAtAPageCountsFromIt() throws Exception {
        AppCompatActivity album = host();
        PreviewActivity.jump(album, pictures(3), 2, false, 1);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, shadowOf(album).getNextStartedActivityForResult().intent).setup().get();
        assertEquals(2, preview.viewPager.getCurrentItem());
        assertEquals("3/3", preview.countTxt.getText().toString());
    }

    /** Opened on a handed-in list, the preview has no "more" link; on an empty album, neither that nor the bottom bar. */
    @Test
    public void previewHidesMoreAndBottomBarWhereTheyDoNotApply() throws Exception {
        CONSTANT.sActionCameraBean = null;   // opened from the app, not by another app
        AppCompatActivity album = host();
        PreviewActivity.jump(album, pictures(2), 0, false, 1);
        PreviewActivity handedIn = Robolectric.buildActivity(PreviewActivity.class, shadowOf(album).getNextStartedActivityForResult().intent).setup().get();
        assertEquals(View.GONE, handedIn.moreText.getVisibility());
        assertEquals(View.VISIBLE, handedIn.bottomRel.getVisibility());

        PreviewActivity.jump(album);
        PreviewActivity empty = Robolectric.buildActivity(PreviewActivity.class, shadowOf(album).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, empty.emptyView.getVisibility());
        assertEquals(View.GONE, empty.moreText.getVisibility());
        assertEquals(View.GONE, empty.bottomRel.getVisibility());
    }

    /** The preview at its third picture; two pictures are deleted in the album grid; back on the preview, the one left is deleted. */
    @Test
    public void previewDeletesThePictureLeftAfterTheAlbumShrank() throws Exception {
        CONSTANT.sActionCameraBean = null;
        for (ALbumBean b : pictures(3)) {
            DBALbumUtil.savePicture(b.albumPath, -1);
            Thread.sleep(5);   // each row's id is the time it was saved
        }
        AppCompatActivity camera = host();
        PreviewActivity.jump(camera);
        ActivityController<PreviewActivity> screen =
                Robolectric.buildActivity(PreviewActivity.class, shadowOf(camera).getNextStartedActivity()).setup();
        PreviewActivity preview = screen.get();
        preview.viewPager.setCurrentItem(2);   // swiped to the third
        // the "more" link's album grid covers the preview while two pictures are deleted there
        screen.pause().stop();
        List<ALbumBean> rows = DBALbumUtil.getAlbumData();
        DBALbumUtil.deleteItem(rows.get(1));
        DBALbumUtil.deleteItem(rows.get(2));
        screen.restart().start().resume();
        assertEquals("1/1", preview.countTxt.getText().toString());
        tap(preview.findViewById(R.id.activity_preview_bottom_deleteLinear));
        AlbumJobsTest.confirm();
        assertTrue(DBALbumUtil.getAlbumData().isEmpty());
        assertEquals("0/0", preview.countTxt.getText().toString());
    }

    private static ArrayList<ALbumBean> pictures(int n) throws Exception {
        ArrayList<ALbumBean> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            ALbumBean b = new ALbumBean();
            b.albumPath = Media.jpeg(new File(CameraFileUtil.getSystemCameraPath(), "s" + i + ".jpg"), 30, 40).getPath();
            list.add(b);
        }
        return list;
    }

    /** An empty phone gallery shows the empty view; a collage with no photo is refused. */
    @Test
    public void emptyGalleryAndEmptyCollage() {
        AppCompatActivity team = host();
        LocalAlbumActivity.jump(team, 0);
        LocalAlbumActivity album = Robolectric.buildActivity(LocalAlbumActivity.class, shadowOf(team).getNextStartedActivity()).setup().get();
        TestApp.waitFor(() -> album.pictureFragment.emptyView.getVisibility() == View.VISIBLE, 5000);
        assertEquals(0, album.pictureFragment.localPictureAdapter.getItemCount());

        PingTuActivity.jump(team);
        PingTuActivity collage = Robolectric.buildActivity(PingTuActivity.class, shadowOf(team).getNextStartedActivity()).setup().get();
        tap(collage.findViewById(R.id.view_title_whitetext_confirm));
        assertEquals("请添加照片", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, collage.progressRel.getVisibility());
        assertEquals(View.GONE, collage.ptPreviewView.getVisibility());
    }

    /** A phone without videos shows the empty view on the video tab, not a blank grid. */
    @Test
    public void emptyVideoGalleryShowsTheEmptyView() throws Exception {
        AppCompatActivity team = host();
        LocalAlbumActivity.jump(team, 0);
        LocalAlbumActivity album = Robolectric.buildActivity(LocalAlbumActivity.class, shadowOf(team).getNextStartedActivity()).setup().get();
        TestApp.waitFor(() -> album.videoText.getText().toString().endsWith("(0)"), 5000);
        Thread.sleep(100);
        idle();
        assertEquals(View.VISIBLE, album.videoFragment.emptyView.getVisibility());
    }

    /** A preview page of a photo shows the photo and keeps its video player hidden. */
    @Test
    public void albumViewShowsPhotoPage() throws Exception {
        ALbumBean photo = new ALbumBean();
        photo.albumPath = Media.jpeg(new File(CameraFileUtil.getSystemCameraPath(), "p.jpg"), 30, 40).getPath();
        AlbumView page = new AlbumView(host());
        page.setData(java.util.Collections.singletonList(photo), 0);
        assertEquals(View.VISIBLE, page.imageView.getVisibility());
        assertEquals(View.GONE, page.videoView.getVisibility());
    }

    /** Back on the place page opened from the common watermark editor closes that page only. */
    @Test
    public void backFromPlacePageReturnsToCommonEditor() throws Exception {
        File photo = Media.jpeg(new File(CameraFileUtil.getSystemCameraPath(), "c.jpg"), 300, 400);
        LocalEditActivity editor = editPhoto(albumOfGalleryPhoto(photo));

        editor.showCommonEdit();
        idle();
        tap(editor.commonEditFragment.getView().findViewById(R.id.fragment_commonedit_addressRel));
        assertEquals(View.VISIBLE, editor.locationContainer.getVisibility());
        editor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, editor.locationContainer.getVisibility());
        assertEquals(View.VISIBLE, editor.commonEditContainer.getVisibility());
    }
}
