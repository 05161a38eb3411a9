/*
 * Previews a local video in a looping VideoView and, on request, burns a caller-supplied bitmap
 * and an optional default watermark logo into it with FFmpeg. takeVideo is the entry point. While
 * the native FFmpeg libraries are not loaded, it downloads them if absent (the cmd library first,
 * then the main one, behind a progress dialog), loads both, and then runs videoEdit. videoEdit
 * reads the dimensions and rotation that init stored, so init must have run first. Progress and
 * the final path reach the hosting LocalEditActivity through the handler, and notifyRatio lays out
 * that activity's overlay frame over the preview.
 */
package com.android.project.ui.Localalbum.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.constant.DownLoadConstant;
import com.android.project.db.Util.DBALbumUtil;
import com.android.project.http.lsn.DownloadPregressListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.VideoBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.util.CameraSetUtil;
import com.android.project.util.ScreenUtils;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.SoFile;
import com.android.project.util.VideoUtil;
import com.android.project.util.file.CameraFileUtil;
import com.android.project.util.file.FileUtil;
import com.talvivia.android.solo.video.ffmpeg.FFmpegTool;
import com.talvivia.android.solo.video.ffmpeg.bean.FFAddPic2VideoBean;
import com.talvivia.android.solo.video.ffmpeg.bean.FFCutVideoBean;
import com.talvivia.android.solo.video.ffmpeg.bean.FFmpegBean;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoEditFragment extends BaseFragment {

    public static final String TAG = VideoEditFragment.class.getSimpleName();

    @BindView(R.id.fragment_video_videoView)
    public VideoView mVideoView;
    /**
     * Path of the video to edit; init returns early while it is null, so it must be set before the
     * views are initialised.
     */
    public String videoPath;
    /**
     * 视频信息
     */
    public VideoBean mVideoBean;
    /**
     * Display width and height after rotation: for a 90 or 270 degree video the stored width and
     * height are swapped, e.g. raw 1920x1080 at 90 degrees gives 1080x1920.
     */
    public int videoWidth;
    public int videoHeight;
    /**
     * 编辑进度
     * <p>
     * Video editing progress
     */
    public int videoEditProgress;
    /**
     * 是否加载动态库
     */
    public boolean isLoadSo;
    /**
     * Created by initSoUpdate and rewritten by both download listeners; it is dismissed only after
     * the second download has finished.
     */
    public ProgressDialog SoDownLoadDialog;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_videoedit;
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    public void init() {
        // Without a path there is nothing to probe or play, so the view is left empty.
        if (videoPath == null) return;
        // Both statics are shared with the watermark classes and are reset to 0 each time this
        // preview initialises.
        SelectTimeUtil.localTime = 0;
        BaseWaterMarkView.pageType = 0;

        mVideoBean = new VideoBean();
        mVideoBean.path = videoPath;
        // Fills width, height and degree into the bean; duration is read separately, in
        // milliseconds, as videoEdit divides it by 1000 for seconds.
        VideoUtil.getLocalVideoWidthHeight(mVideoBean);
        mVideoBean.duration = VideoUtil.getVideoDuration(videoPath);

        int degree = mVideoBean.degree;
        videoWidth = mVideoBean.width;
        videoHeight = mVideoBean.height;
        if (degree == 270||degree ==90){
            videoWidth = mVideoBean.height;
            videoHeight = mVideoBean.width;
        }

        mVideoView.setVideoPath(videoPath);
        mVideoView.requestFocus();
        // Looping is set once the player is prepared, because the MediaPlayer only exists from
        // that point.
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setLooping(true);
            }
        });
        MediaController mediaController = new MediaController(getContext());
        mVideoView.setMediaController(mediaController);
        mediaController.setMediaPlayer(mVideoView);
        // 显示或重置 MediaController
        // Show or reset MediaController
        mediaController.show();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mVideoView.getLayoutParams();

        //  如果视频是横屏的，居中对齐
        // If the video is landscape, align center
        if (videoWidth>videoHeight) {
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        mVideoView.setLayoutParams(layoutParams);
    }

    /**
     * 获取新的视频地址回调
     * <p>
     * Get the new video address back
     *
     * @param path
     */
    private void getNewVideoPath(String path) {
        // 获取编辑后路径
        // Get editing path
        SharedPreferencesUtil.getInstance().setValue("key_lastimg", path);
        DBALbumUtil.saveVideo(path);
        // Forcing 100 lets the activity treat this message as completion, also when no FFmpeg run
        // happened and the path is the untouched input.
        videoEditProgress = 100;
        Message message = new Message();
        message.obj = path;
        // what 1 carries the path in obj; progress-only updates use what 0 and leave obj empty.
        message.what = 1;
        handler.sendMessage(message);
    }

    /**
     * Built with the no-argument constructor, it runs on the looper of the thread that creates the
     * fragment, so FFmpeg progress callbacks are handed to that thread before touching the
     * activity.
     */
    public Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            // getActivity returns null once the fragment is detached, so late messages are
            // dropped; the cast requires the host to be LocalEditActivity.
            LocalEditActivity activity = (LocalEditActivity) getActivity();
            if (activity == null) return;
            switch (msg.what) {
                case 0:
                    activity.progressTakeVideo(null, videoEditProgress);
                    break;
                case 1:
                    String path = (String) msg.obj;
                    activity.progressTakeVideo(path, videoEditProgress);
                    break;
                default:
                    break;
            }
        }

        ;
    };

    /**
     * Loads libffmpeg.so and then libffmpeg-cmd.so from the app-private libs directory, marks them
     * loaded and re-enters takeVideo, which now goes straight to videoEdit.
     */
    private void loadLibsSo(Bitmap bitmap, String fileName, boolean isLeft) {
        File dir = getContext().getDir("libs", Context.MODE_PRIVATE);
        File soLinux = new File(dir.getAbsolutePath(),
                "libffmpeg.so");
        File cmdSoLinux = new File(dir.getAbsolutePath(),
                "libffmpeg-cmd.so");
        // System.load throws UnsatisfiedLinkError if a file is missing or cannot be linked, and
        // isLoadSo then stays false.
        System.load(soLinux.getAbsolutePath());
        System.load(cmdSoLinux.getAbsolutePath());

        isLoadSo = true;
        takeVideo(bitmap, fileName, isLeft);
    }

    private void loadSo(final Bitmap bitmap, final String fileName, final boolean isLeft) {
        long time = System.currentTimeMillis();

        // A null result means the libraries are not present yet and must be downloaded.
        String filePath = SoFile.isHasSoFile(getContext());
        if (filePath == null) {
            // no library yet, download it
            initSoUpdate();
            // The dialog is shown before the download starts because both download listeners write
            // their progress into it.
            downloadInvoke(bitmap, fileName, isLeft);
        } else {
            // library present, load it
            loadLibsSo(bitmap, fileName, isLeft);
        }
        Log.e("ceshi", "loadSo: time =  " + (System.currentTimeMillis() - time));
    }

    public void initSoUpdate() {
        SoDownLoadDialog = new ProgressDialog(getContext());
        SoDownLoadDialog.setIndeterminate(false);// 设置进度条是否为不明确
        SoDownLoadDialog.setCancelable(false);// 设置进度条是否可以按退回键取消
        SoDownLoadDialog.setMessage(getText(R.string.apk_progress_download));//正在下载
        SoDownLoadDialog.show();

    }

    /**
     * Second download step: fetches libffmpeg.so into the SO path, then loads the libraries and
     * resumes the edit with the same arguments.
     */
    private void downloadSolompeg(final Bitmap bitmap, final String fileName, final boolean isLeft) {
        NetRequest.downloadFile(DownLoadConstant.getFFMpegUrl(), FileUtil.getSOPath(), "libffmpeg.so", new DownloadPregressListener() {

            @Override
            public void onBefore() {

            }

            @Override
            public void onProgress(long currentBytes, long totalBytes, float progress, long networkSpeed) {
                // progress is multiplied by 100 and truncated, so 0.425 shows as 42%.
                SoDownLoadDialog.setMessage(getText(R.string.solompeg_progress_download) + " " + (int) (progress * 100) + "%");//下载进度
            }

            @Override
            public void onAfter() {
                MobclickAgent.onEvent(getContext(), "download_action", "download_solompeg");
                // 下载结束
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SoDownLoadDialog.dismiss();
                        long time = System.currentTimeMillis();
                        String filePath = FileUtil.getSOPath();
                        if (filePath != null) {
                            // This local shadows the field; it only decides whether loadLibsSo
                            // runs, and that method is what sets the field.
                            boolean isLoadSo = SoFile.loadSoFile(getContext(), filePath);

                            if (isLoadSo) {
                                loadLibsSo(bitmap, fileName, isLeft);
                            }
                        }
                        Log.e("ceshi", "run: 加载so库： " + (System.currentTimeMillis() - time));
                    }
                }, 500);
            }
        });
    }

    /**
     * First download step: fetches libffmpeg-cmd.so, and its onAfter starts the libffmpeg.so
     * download, so the two files arrive one after the other.
     */
    private void downloadInvoke(final Bitmap bitmap, final String fileName, final boolean isLeft) {

        NetRequest.downloadFile(DownLoadConstant.getCMDUrl(), FileUtil.getSOPath(), "libffmpeg-cmd.so", new DownloadPregressListener() {

            @Override
            public void onBefore() {

            }

            @Override
            public void onProgress(long currentBytes, long totalBytes, float progress, long networkSpeed) {
                SoDownLoadDialog.setMessage(getText(R.string.soinvoke_progress_download) + " " + (int) (progress * 100) + "%");//下载进度
            }

            @Override
            public void onAfter() {
                // 下载结束
                MobclickAgent.onEvent(getContext(), "download_action", "download_invoke");
                downloadSolompeg(bitmap, fileName, isLeft);
            }
        });
    }

    /**
     * 视频编辑
     * <p>
     * Video editing
     *
     * @param bitmap
     * @param fileName
     * @param isLeft
     */
    public void videoEdit(Bitmap bitmap, String fileName, boolean isLeft) {

        // Builds one FFmpeg job that scales to a target width, keeps the whole clip and overlays
        // the caller's bitmap and the watermark logo; with neither overlay, the input path is
        // reported back unchanged.
        FFmpegBean bean = new FFmpegBean();
        // 输入文件地址
        // Input file address
        bean.inputVideoFile = mVideoBean.path;
        // 1080p
        bean.enble1080p = false;
        // 目标宽度
        // Target width
        int w = ScreenUtils.getWidth();
        // Target width is the screen width capped at the video's shorter side, e.g. a 720 screen
        // and a 1920x1080 video keep 720, while a 480x640 video caps it to 480.
        int width = videoWidth > videoHeight ? videoHeight : videoWidth;
        if (width < w) {
            w = width;
        }
        // For an unrotated landscape video the target becomes the long side at the same scale:
        // 1920*720/1080 = 1280.
        if (videoWidth>videoHeight) {
            int degree = mVideoBean.degree;
            if (degree == 0||degree ==360){
                w = videoWidth *w/videoHeight;
            }
        }

        bean.scaleWidth = w;
        // 滤镜文件
        // Filter file
        bean.filterPath = null;
        // 剪切视频
        // Cut video
        int duration = (int) Math.ceil(mVideoBean.duration * 1.0f / 1000);
        // The cut covers the whole clip, with the duration rounded up to whole seconds, e.g. 4500
        // ms gives 5.
        FFCutVideoBean cutBean = new FFCutVideoBean();
        cutBean.start = 0;
        cutBean.duration = duration;
        bean.cutVideo = cutBean;

        // Overlay frame size starts from the rotated video size, the same swap init applies to
        // videoWidth and videoHeight.
        int bitmapWidth = mVideoBean.width;
        int bitmapHeight = mVideoBean.height;
        int degree = mVideoBean.degree;
        if (degree==90||degree==270){
            bitmapWidth = mVideoBean.height;
            bitmapHeight = mVideoBean.width;
        }
        // The overlays go on the frame ffmpeg scales to (scale=w:-2): w made even, as FFmpegBean
        // makes scaleWidth, and the height in proportion rounded to even.
        int scaledWidth = w / 2 * 2;
        // E.g. w 1280 on a 1920x1080 video gives scaledWidth 1280 and height
        // round(1280*1080/3840)*2 = 720.
        bitmapHeight = Math.round(scaledWidth * bitmapHeight / (2f * bitmapWidth)) * 2;
        bitmapWidth = scaledWidth;

        Bitmap logoBitmab = null;
        // The logo is decoded as a mutable ARGB_8888 copy; on a landscape frame it is first shrunk
        // by height over width, 0.5625 for 1280x720.
        if (CameraSetUtil.isShowWaterMark()) {
            logoBitmab = BitmapFactory.decodeResource(
                    getContext().getResources(), R.drawable.watermark_default)
                    .copy(Bitmap.Config.ARGB_8888, true);
            if (bitmapWidth > bitmapHeight) {
                float widthRatio = (float) (bitmapHeight * 1.0 / bitmapWidth);
                Matrix matrix = new Matrix();
                matrix.setScale(widthRatio, widthRatio);
                logoBitmab = Bitmap.createBitmap(logoBitmab, 0, 0, logoBitmab.getWidth(), logoBitmab.getHeight(), matrix, true);
            }
        }

        // The caller's bitmap gets the same landscape shrink as the logo.
        if (bitmap != null) {
            if (bitmapWidth > bitmapHeight) {
                float widthRatio = (float) (bitmapHeight * 1.0 / bitmapWidth);

                Matrix matrix = new Matrix();
                matrix.setScale(widthRatio, widthRatio);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
        }
        //等比缩小
        float widthRatio = bitmapWidth * 1.0f / ScreenUtils.getWidth();
        // Both overlays are then scaled from screen width to frame width, e.g. 1280/720 ≈ 1.78,
        // which cancels the 0.5625 above to about 1. A ratio of exactly 1 skips the copy.
        if (widthRatio != 1) {
            Matrix matrix = new Matrix();
            matrix.setScale(widthRatio, widthRatio);
            if (bitmap != null) {
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            if (logoBitmab != null) {
                logoBitmab = Bitmap.createBitmap(logoBitmab, 0, 0, logoBitmab.getWidth(), logoBitmab.getHeight(), matrix, true);
            }
        }

        // 添加图片
        // Add image
        List<FFAddPic2VideoBean> list = new ArrayList<>();
        // The bitmap is written to a temp file because FFAddPic2VideoBean takes the overlay as a
        // file path.
        if (bitmap != null) {
            //水印
            String filePath = FileUtil.saveTempBitmap(bitmap, System.currentTimeMillis() + "waterMaster");

            FFAddPic2VideoBean pic2VideoBean = new FFAddPic2VideoBean();
            pic2VideoBean.start = 0;
            // End time is the length in seconds plus one, truncated: 4500 ms gives (int) 5.5 = 5.
            pic2VideoBean.end = (int) (mVideoBean.duration * 1.0f / 1000 + 1);
            pic2VideoBean.inputPicFile = filePath;
            // With isLeft true the overlay's right edge meets the frame's right edge, otherwise it
            // sits at x 0; in both cases y puts its bottom on the frame's bottom.
            if (isLeft) {
                pic2VideoBean.x = bitmapWidth - bitmap.getWidth();
            } else {
                pic2VideoBean.x = 0;
            }

            pic2VideoBean.y = bitmapHeight - bitmap.getHeight() - 0;
            list.add(pic2VideoBean);
        }

        if (logoBitmab != null) {
            String filePath = FileUtil.saveTempBitmap(logoBitmab, System.currentTimeMillis() + "logo");
            FFAddPic2VideoBean pic2VideoBean = new FFAddPic2VideoBean();
            pic2VideoBean.start = 0;
            pic2VideoBean.end = (int) (mVideoBean.duration * 1.0f / 1000 + 1);
            pic2VideoBean.inputPicFile = filePath;
            // The logo is placed at the bottom-right corner of the frame.
            pic2VideoBean.x = bitmapWidth - logoBitmab.getWidth();
            pic2VideoBean.y = bitmapHeight - logoBitmab.getHeight() - 0;
            list.add(pic2VideoBean);
        }
        // No overlays means nothing to encode, so the original path is saved and reported as the
        // result at once.
        if (list.size() == 0) {
            getNewVideoPath(mVideoBean.path);
        } else {
            bean.addPic2VideoList = list;
            // fileName goes through the FFmpegTool singleton and is set just before the command
            // starts, so it applies to this run.
            FFmpegTool.getInstance().fileName = fileName;
            FFmpegTool.getInstance().executeCommand(bean, new FFmpegToolCallBack());
        }
    }

    @Override
    public void initViewsAndEvents() {
        init();
    }

    /**
     * Entry point for an edit. The first call may go through loading or downloading the libraries,
     * which calls back here; later calls edit straight away.
     */
    public void takeVideo(Bitmap bitmap, String fileName, boolean isLeft) {
        if (!isLoadSo) {
            loadSo(bitmap, fileName, isLeft);
        } else {
            videoEdit(bitmap, fileName, isLeft);
        }
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // 停止播放
        // Stop playing
        mVideoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 开始播放
        // Open Play
        mVideoView.resume();
        // resume reopens the video released by stopPlayback in onStop, and start then continues
        // playback.
        mVideoView.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the player; onResume's resume call reopens it.
        mVideoView.stopPlayback();
    }

    /**
     * 视频编辑回调
     * <p>
     * Video coded output
     */
    public class FFmpegToolCallBack implements FFmpegTool.Callback {
        /**
         * Start time of the run, used only for the duration log in onEnd.
         */
        public long time = 0L;
        @Override
        public void onStart() {
            Log.e("ceshi", "onStart = " + 0);
            videoEditProgress = 0;
            time = System.currentTimeMillis();
        }

        @Override
        public void onProgress(int progress) {
            // The percentage is stored in the field and an empty what-0 message is sent, so the
            // activity reads it on the handler's thread.
            videoEditProgress = progress;
            Log.e("ceshi", "onProgress = handler " + progress);
            handler.sendEmptyMessage(0);
        }

        @Override
        public void onEnd(String path) {
            // Saves and reports the output path, then registers it with the album using the source
            // clip's duration and unrotated size.
            getNewVideoPath(path);

            CameraFileUtil.notifyAlbum(getContext(),mVideoBean.duration,mVideoBean.width,mVideoBean.height,path);
            Log.e("ceshi", "time = " + (System.currentTimeMillis() - time));
        }
    }

    /**
     * 调整缩放或者位移
     * <p>
     * Adjust zoom or displacement
     */
    public void notifyRatio() {
        // Sizes and places the activity's watermark frame to match where the preview shows the
        // video inside frame0Rel, with the video fitted to the container width.
        LocalEditActivity activity = (LocalEditActivity) getActivity();
        BaseWaterMarkView currentWaterMarkView = activity.currentWaterMarkView;
        //设置水印
        boolean isVisibleFrame0 = activity.isVisibleFrame0;
        FrameLayout mFrameLayout0 = activity.mFrameLayout0;
        RelativeLayout frame0Rel = activity.frame0Rel;
        // Both are 0 until frame0Rel has been laid out.
        int width = frame0Rel.getWidth();
        int height = frame0Rel.getHeight();

        if (isVisibleFrame0 && currentWaterMarkView != null) {
            mFrameLayout0.setVisibility(View.VISIBLE);
        } else {
            mFrameLayout0.setVisibility(View.INVISIBLE);
        }
        double widthRatio = videoWidth / (width * 1.0);
        // On-screen video height at container width, e.g. 1080x1920 in a 1080-wide container gives
        // 1920, and 1920x1080 gives (int) 607.5 = 607.
        int videoHeight2 = (int) (videoHeight / widthRatio);
        //      动态设置大小
        RelativeLayout.LayoutParams layoutParams0 = (RelativeLayout.LayoutParams) mFrameLayout0.getLayoutParams();
        if (videoWidth <= videoHeight) {
            // Portrait: the frame's bottom sits at the video's bottom edge less 1% of its height,
            // e.g. container height 2000 gives 2000 - 1920 - 19 = 61.
            layoutParams0.bottomMargin = height - videoHeight2 - videoHeight2 / 100;
            layoutParams0.leftMargin = -8;
            mFrameLayout0.setScaleX(1
            );
            mFrameLayout0.setScaleY(1);
            mFrameLayout0.scrollTo(0, 0);

        } else {
            // 如果视频为横版的，竖直方向居中对齐 If the video is horizontal, align vertically to the center
            layoutParams0.bottomMargin = (int) (height / 2f - videoHeight2 / 2f - videoHeight2 / 100);
            //    视频处理缩放的比例
            double faceRatio = videoHeight * 1.0 / videoWidth;
            // 改变view的宽高
            mFrameLayout0.setScaleX((float) faceRatio);
            // Scaling does not change the layout size, so the gaps below correct for the shrink
            // around the view's centre pivot.
            mFrameLayout0.setScaleY((float) faceRatio);
            // view缩小的width和屏幕宽度的差值
            if (mFrameLayout0.getWidth() >= width) {
                layoutParams0.leftMargin = 0;
            } else {
                // Half the width lost to scaling, e.g. (1080 - 1080*0.5625)/2 = 236.25, moves the
                // frame left by 236 plus 8.
                double widthGap = (mFrameLayout0.getWidth() - mFrameLayout0.getWidth() * faceRatio) / 2;
                layoutParams0.leftMargin = -(int) widthGap - 8;
            }
            // Half the lost height is likewise taken off the bottom margin, and then half a
            // percent of the video height more.
            double heightGap = (mFrameLayout0.getHeight() - mFrameLayout0.getHeight() * faceRatio) / 2;
            layoutParams0.bottomMargin -= (int) heightGap;
            layoutParams0.bottomMargin = layoutParams0.bottomMargin - videoHeight2 / 200;
        }

        // A margin at or below zero is replaced by a fixed -23.
        if (layoutParams0.bottomMargin <= 0) {
            layoutParams0.bottomMargin = -23;
        }
        mFrameLayout0.setLayoutParams(layoutParams0);
    }
}
