/*
 * Lists the device's videos in a three-column grid. The adapter is set up first; then a background
 * thread queries the MediaStore, drops rows whose file is gone, posts the count to a
 * LocalAlbumActivity host, sorts newest first by modification time and posts the adapter refresh
 * to mHandler. A tap passes the list and the tapped position to LocalEditActivity.
 */
package com.android.project.ui.Localalbum.fragment;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.LocalAlbumActivity;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.Localalbum.adapter.LocalPictureAdapter;
import com.android.project.ui.Localalbum.bean.PictureBean;
import com.android.project.ui.base.BaseFragment;
import com.android.project.util.file.FileUtil;
import com.android.project.view.recycler.MyRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class VideoFragment extends BaseFragment implements LocalPictureAdapter.ItemClickListener {

    @BindView(R.id.fragment_localpicture_MyRecyclerView)
    public MyRecyclerView myRecyclerView;
    @BindView(R.id.fragment_localpicture_empty)
    public View emptyView;

    public LocalPictureAdapter localPictureAdapter;
    /**
     * Filled on the background thread and read by the posted runnables and the click handler on
     * the main thread; every load replaces it with a new list.
     */
    public ArrayList<PictureBean> currentVideoData;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_localpicture;
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void initViewsAndEvents() {
        initView();
        // The MediaStore query runs off the main thread; UI changes are posted back through
        // mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initVideoDatas();
            }
        }).start();
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    private void initView() {
        localPictureAdapter = new LocalPictureAdapter();
        localPictureAdapter.setOnItemClickListener(this);
        myRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        myRecyclerView.setAdapter(localPictureAdapter);
        myRecyclerView.setIsRefreshAble(false);
        myRecyclerView.setHasLoadMore(false);
    }

    private void initVideoDatas() {
        Context context = getContext();
        // A detached fragment has no context, so loading is skipped and the grid stays as it is.
        if (context == null) {
            return;
        }
        ContentResolver cr = context.getContentResolver();
        currentVideoData = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Rows come back sorted by title; the date sort below decides the final order.
            cursor = cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, "title");
            // A null cursor throws here and lands in the catch, leaving the list empty; a failure
            // part-way keeps the rows already added.
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));//获取视频文件路径

                // Rows whose file no longer exists are skipped, so the count can be lower than the
                // MediaStore row count.
                if (!FileUtil.isFileExists(path)) {
                    continue;
                }

                long date = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED));

                PictureBean pictureBean = new PictureBean();
                pictureBean.type = 1;
                pictureBean.albumPath = path;
                pictureBean.lastModified = date;
                currentVideoData.add(pictureBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // The count is posted before sorting, since it reads only the size.
        if (getActivity() instanceof LocalAlbumActivity && currentVideoData != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    LocalAlbumActivity activity = (LocalAlbumActivity) getActivity();
                    if (activity != null) {
                        if (currentVideoData != null) {
                            activity.setVideoText(currentVideoData.size());
                        }
                    }
                }
            });
        }

        // 倒序
        Collections.sort(currentVideoData, new Comparator<PictureBean>() {

            @Override
            public int compare(PictureBean o1, PictureBean o2) {
                // Descending order: the newer lastModified returns -1 and comes first, e.g. 200
                // before 100.
                long firstTime = o1.lastModified;
                long secondTime = o2.lastModified;
                if (firstTime < secondTime)
                    return 1;
                else if (firstTime == secondTime)
                    return 0;
                else
                    return -1;
            }
        });

        // The adapter is touched only on the main thread, after sorting has finished.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                upDateData();
            }
        });
    }

    private void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void goneEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * 必须在主线程执行
     * <p>
     * Must be executed on the main thread
     */
    private void upDateData() {
        // With no videos the empty view is shown and the adapter keeps whatever it held before.
        if (currentVideoData == null || currentVideoData.isEmpty()) {
            showEmptyView();
            return;
        }
        goneEmptyView();

        // Clearing first makes a reload replace the grid instead of appending to it.
        localPictureAdapter.clear();
        localPictureAdapter.addAll(currentVideoData);
        localPictureAdapter.notifyDataSetChanged();
    }

    /**
     * item listener
     *
     * @param v
     * @param position
     */
    @Override
    public void onClick(View v, int position) {
        if (currentVideoData == null) {
            return;
        }
        // The list goes through a static field, and position indexes it correctly because the
        // adapter was filled from this same sorted list.
        LocalEditActivity.list = currentVideoData;
        // 跳转到编辑页
        // Jump to edit page
        LocalEditActivity.jump(getActivity(), position, true);
    }
}
