/*
 * Shows one album entry as either a still image or a looping video, and keeps playing only the
 * entry whose position matches the latest posted event. setData picks the entry at viewPos and
 * records that position. Each instance registers with the default EventBus when it is built and
 * unregisters when it is detached. onEventMainThread compares the posted position with myPosition
 * and either stops or restarts this view's video. Images load through Glide from a local file
 * path; videos play in the VideoView with a MediaController attached.
 */
package com.android.project.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.android.project.R;
import com.android.project.db.bean.ALbumBean;
import com.android.project.pro.eventbus.EventAlbum;
import com.android.project.pro.eventbus.EventCenter;
import com.bumptech.glide.Glide;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class AlbumView extends FrameLayout {
    public ImageView imageView;
    public VideoView videoView;
    public ClickListener mClickListener;
    public ALbumBean aLbumBean;
    public static int currentPosition;
    /**
     * Set only through setClickListener; defaults to 0.
     */
    public int TAG = 0;
    /**
     * Index into the list given to setData, compared against the position carried by each
     * EventAlbum.
     */
    public int myPosition;

    public AlbumView(Context context) {
        super(context);
        init();
    }

    public AlbumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Every constructor path registers, so the view must be detached for the matching
        // unregister in onDetachedFromWindow to run.
        EventBus.getDefault().register(this);
        // Inflating with this view as root adds the layout's children directly, so the
        // findViewById calls below can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.item_preview_layout, this);
        imageView = findViewById(R.id.item_preview_layout_img);
        videoView = findViewById(R.id.item_preview_layout_video);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows a short toast for any broadcast it receives and keeps no state.
     */
    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Toast.makeText(context, "收到本地广播", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Time in milliseconds of the last event this instance accepted; it starts at 0, so the first
     * event always passes the check below.
     */
    public long time;

    @Subscribe
    public void onEventMainThread(final EventCenter event) {
        // Drops events that arrive within 500 ms of the last accepted one for this instance. For
        // example, with one accepted at t=1000, an event at t=1400 returns early and one at t=1600
        // is handled. The window belongs to each view, not to all views together.
        if ((System.currentTimeMillis() - time) <= 500) {
            return;
        }
        time = System.currentTimeMillis();
        if (event != null) {
            // The posted payload must be an EventAlbum; any other data type throws
            // ClassCastException here.
            EventAlbum data = (EventAlbum) event.data;
            final int position = data.currentPosition;

            // Views for every other position stop their video, so only the matching view keeps
            // playing.
            if (position != myPosition) {
                videoView.pause();
                videoView.stopPlayback();
                return;
            }

            // Setting the path again for video entries reopens the file, so playback starts over
            // rather than resuming.
            if (aLbumBean != null && aLbumBean.type == 1) {
                videoView.setVideoPath(aLbumBean.albumPath);
            }
            videoView.requestFocus();
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.setLooping(true);

                }
            });
            videoView.start();

            // A new controller is created and shown each time a matching event is handled.
            MediaController mediaController = new MediaController(getContext());
            videoView.setMediaController(mediaController);
            mediaController.setMediaPlayer(videoView);
            mediaController.show();
        }
    }

    public void setClickListener(ClickListener clickListener, int tag) {
        this.mClickListener = clickListener;
        this.TAG = tag;
    }

    /**
     * viewPos must be a valid index into aLbumBeanList. Type 0 shows the image, type 1 shows and
     * starts the video, and any other type leaves both views as they were.
     */
    public void setData(List<ALbumBean> aLbumBeanList, int viewPos) {
        myPosition = viewPos;
        aLbumBean = aLbumBeanList.get(viewPos);
        if (aLbumBean.type == 0) {
            imageView.setVisibility(VISIBLE);
            videoView.setVisibility(GONE);
            // Stops any playback left over from a video entry set earlier on this same view.
            videoView.pause();
            videoView.stopPlayback();
            Glide.with(getContext()).load(new File(aLbumBean.albumPath)).into(imageView);
        } else if (aLbumBean.type == 1) {
            imageView.setVisibility(GONE);
            videoView.setVisibility(VISIBLE);
            videoView.setVideoPath(aLbumBean.albumPath);
            videoView.requestFocus();
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Looping is set once the player is prepared, so the clip repeats until it is
                    // stopped.
                    mp.setLooping(true);
                }
            });
            videoView.start();

            MediaController mediaController = new MediaController(getContext());
            videoView.setMediaController(mediaController);
            mediaController.setMediaPlayer(videoView);
            mediaController.show();
        }
    }

    /**
     * Callback taking the clicked view and a position; this class only stores it.
     */
    public interface ClickListener {
        void onClick(View view, int position);
    }
}
