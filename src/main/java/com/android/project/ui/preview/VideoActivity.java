/*
 * Plays a single video file, named by the path extra, in a VideoView with a MediaController and
 * looping turned on. jump starts the screen, and initViewsAndEvents reads the path and begins
 * playback. The pause, resume and stop callbacks then pause, reopen and release the player. When
 * no path was passed, every playback call is skipped, so the view stays empty.
 */
package com.android.project.ui.preview;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Message;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class VideoActivity extends BaseActivity {

    @BindView(R.id.activity_video_videoView)
    public VideoView mVideoView;

    public String videoPath;

    private void initTitleView() {
        mHeadView.setLeftButton(R.drawable.icon_close_white);
    }

    /**
     * Stores the path under the "path" key, which initViewsAndEvents reads back.
     */
    public static void jump(Context context,String path){
        Intent intent=new Intent(context,VideoActivity.class);
        intent.putExtra("path",path);
        context.startActivity(intent);
    }

    private void startVideo(){
        // The analytics event is sent before the null check, so it is recorded even when no path
        // was given.
        MobclickAgent.onEvent(VideoActivity.this,"camera_page","VideoActivity");
        if(videoPath==null){
            return;
        }
        mVideoView.setVideoPath(videoPath);
        mVideoView.requestFocus();
        // Looping is set in onPrepared because the MediaPlayer is only handed over once the video
        // has been prepared.
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setLooping(true);
            }
        });
        MediaController mediaController=new MediaController(this);
        mVideoView.setMediaController(mediaController);
        // The controller and the view are linked in both directions, and show makes the controls
        // visible at once.
        mediaController.setMediaPlayer(mVideoView);
        mediaController.show();
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_video;
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void subBusComming(EventCenter event) {

    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindowBlack();
        // This is null when the activity was started without the extra; the lifecycle methods
        // below test it before touching the view.
        videoPath=getIntent().getStringExtra("path");
        initTitleView();
        startVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(videoPath!=null){
            mVideoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(videoPath!=null){
            // After onStop has called stopPlayback, resume reopens the video and start plays it
            // again.
            mVideoView.resume();
            mVideoView.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(videoPath!=null){
            // stopPlayback releases the player, which is why onResume must reopen it and not just
            // call start.
            mVideoView.stopPlayback();
        }
    }
}
