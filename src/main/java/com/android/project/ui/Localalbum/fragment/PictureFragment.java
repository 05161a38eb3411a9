/*
 * Shows the device's local pictures in a three-column grid, loading them on a background thread
 * and applying the result on the fragment's handler. On the first load, the grid shows the folder
 * whose name contains a fixed text, if there is one; otherwise it shows the full list.
 * updatePhotoList can also be called with any folder to show that folder's image files, newest
 * first. currentPhotosData is the list now shown, and onClick hands a copy of it to the editor.
 * The empty view appears when storage is not mounted, reading fails, or nothing is found.
 */
package com.android.project.ui.Localalbum.fragment;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.LocalAlbumActivity;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.Localalbum.adapter.LocalPictureAdapter;
import com.android.project.ui.Localalbum.bean.FloderBean;
import com.android.project.ui.Localalbum.bean.PictureBean;
import com.android.project.ui.Localalbum.util.ReadPhotoRunable;
import com.android.project.ui.base.BaseFragment;
import com.android.project.view.recycler.MyRecyclerView;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PictureFragment extends BaseFragment implements LocalPictureAdapter.ItemClickListener {
    @BindView(R.id.fragment_localpicture_MyRecyclerView)
    public MyRecyclerView myRecyclerView;
    public LocalPictureAdapter localPictureAdapter;
    /**
     * Same list object last passed to updateUi, not a copy. It stays null until a list is first
     * shown, and onClick ignores taps while it is null.
     */
    public ArrayList<PictureBean> currentPhotosData;
    @BindView(R.id.fragment_localpicture_empty)
    public View emptyView;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_localpicture;
    }

    @Override
    public void initViewsAndEvents() {
        initView();
        // true marks the first load, so the completion picks the grid's folder by name instead of
        // using the full list.
        initAlbumAndPhoto(true);
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    private void initView() {
        localPictureAdapter = new LocalPictureAdapter();
        localPictureAdapter.setOnItemClickListener(this);
        myRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        myRecyclerView.setAdapter(localPictureAdapter);
        // Pull-to-refresh and paging are off because updateUi replaces the whole list at once.
        myRecyclerView.setIsRefreshAble(false);
        myRecyclerView.setHasLoadMore(false);
    }

    /**
     * Returns at once, and the reading runs on a new thread. isInit is passed on to the activity
     * and decides which list the grid shows.
     */
    public void initAlbumAndPhoto(final boolean isInit) {
        String storageState = Environment.getExternalStorageState();
        // Without mounted storage no thread is started, and the grid keeps whatever it had.
        if (!storageState.equals(Environment.MEDIA_MOUNTED)) {
            showEmptyView();
            return;
        }
        goneEmptyView();
        // UI work from both callbacks is posted through mHandler rather than done inside the
        // callback.
        new Thread(new ReadPhotoRunable(getContext(), new ReadPhotoRunable.OnReadPhotoListener() {
            @Override
            public void onReadComplete(final ArrayList<FloderBean> imageFloders, final ArrayList<PictureBean> imagePhotos) {
                // The activity gets the folders and all photos before the grid changes. If the
                // fragment is detached, getActivity is null and this step is skipped.
                LocalAlbumActivity albumActivity = (LocalAlbumActivity)getActivity();
                if (albumActivity != null) {
                    albumActivity.setImageFloders(isInit, imageFloders, imagePhotos);
                }
                // If the handler is null, nothing is posted and the grid stays as it was.
                final Handler mHandler = PictureFragment.this.mHandler;
                if (mHandler!= null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            int posi;
                            // Example: with folder names [A, B, marker] on the first load, posi is
                            // 2 and that folder is listed from disk. With no match, or on a later
                            // load, posi is 0 and imagePhotos is shown as delivered.
                            if (isInit) {
                                posi = getAlbumFloderPosition(imageFloders);
                            } else {
                                posi = 0;
                            }
                            if (posi == 0) {
                                initPhotoList(imagePhotos);
                            } else {
                                // The folder's pictures are read again from its directory and
                                // sorted, rather than filtered out of imagePhotos.
                                updatePhotoList(new File(imageFloders.get(posi).dir));
                            }
                            LocalAlbumActivity localAlbumActivity = (LocalAlbumActivity)getActivity();
                            if (localAlbumActivity != null) {
                                localAlbumActivity.setAlbumNameText();
                            }
                        }
                    });
                }
            }

            @Override
            public void onReadError() {
                final Handler mHandler = PictureFragment.this.mHandler;
                if (mHandler != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            showEmptyView();
                        }
                    });
                }
            }
        })).start();
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void subBusComming(EventCenter commingCenter) {

    }

    /**
     * Returns the index of the first folder whose name contains the fixed text. It returns 0 for
     * an empty list or no match, and the caller treats 0 as "show all photos".
     */
    public int getAlbumFloderPosition(List<FloderBean> imageFloders) {
        int result = 0;
        for (int i=0; i<imageFloders.size(); i++) {
            if (imageFloders.get(i).name.contains("所有照片")) {
                return i;
            }
        }
        return result;
    }



    /**
     * With needSort the list is sorted in place, newest lastModified first. For example, times 5,
     * 9, 7 become 9, 7, 5, and equal times keep their order. The adapter is then emptied and
     * refilled with the same list.
     */
    private void updateUi(boolean needSort, ArrayList<PictureBean> photoData) {
        if (needSort) {
            Collections.sort(photoData, new Comparator<PictureBean>() {
                @Override
                public int compare(PictureBean o1, PictureBean o2) {
                    // Comparing the values directly avoids casting a long difference to an int,
                    // which could overflow.
                    if (o1.lastModified < o2.lastModified) {
                        return 1;
                    } else if (o1.lastModified > o2.lastModified) {
                        return -1;
                    }
                    return 0;
                }
            });
        }
        currentPhotosData = photoData;
        localPictureAdapter.clear();
        localPictureAdapter.addAll(photoData);
        localPictureAdapter.notifyDataSetChanged();
    }

    /**
     * Does nothing once the fragment is detached. A null or empty list shows the empty view; any
     * other list is shown unsorted, in the reader's order.
     */
    private void initPhotoList(ArrayList<PictureBean> photoData) {
        LocalAlbumActivity localAlbumActivity = (LocalAlbumActivity)getActivity();
        if (localAlbumActivity != null) {
            localAlbumActivity.setAlbumNameText();
            if (photoData == null || photoData.size() == 0) {
                showEmptyView();
            } else {
                updateUi(false, photoData);
            }
        }
    }

    private void goneEmptyView() {
        // emptyView is null after the binding is unbound, so the check keeps late callbacks from
        // failing.
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The suffix match is case-sensitive: lowercase .jpg, .png and .jpeg pass, and uppercase .HEIC
     * and .HEIF pass. So "a.JPG" and "b.heic" are rejected.
     */
    private FilenameFilter getFileterImage() {
        FilenameFilter filter = new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                if (filename.endsWith(".jpg") || filename.endsWith(".png")  || filename.endsWith(".jpeg")
                        || filename.endsWith(".HEIC") || filename.endsWith(".HEIF")) {
                    return true;
                }
                return false;
            }
        };
        return filter;
    }

    /**
     * A null folder, an unreadable folder, or a folder with no matching files shows the empty view
     * and leaves the adapter's old list in place. Any exception is printed and swallowed, so the
     * grid stays as it was.
     */
    public void  updatePhotoList(File floderDir) {
        try {
            if (floderDir == null) {
                showEmptyView();
                return;
            }
            // Only direct children are listed; subfolders are not searched. listFiles returns null
            // when the path is not a readable directory.
            File[] files = floderDir.listFiles(getFileterImage());
            if (files == null || files.length == 0) {
                showEmptyView();
                return;
            } else {
                goneEmptyView();
            }
            ArrayList<PictureBean> photoData = new ArrayList<>();
            for (int i=0; i<files.length; i++) {
                PictureBean photoEntity = new PictureBean();
                photoEntity.albumPath = files[i].getPath();
                // File.lastModified gives 0 for a file that is gone, so such an entry sorts last.
                photoEntity.lastModified = files[i].lastModified();
                photoData.add(photoEntity);
            }
            updateUi(true, photoData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view, int position) {
        if(currentPhotosData == null) {
            return;
        }
        // A copy of the list is handed over through a static field before the jump, so the editor
        // sees the same order as the grid and its additions stay out of the grid's list.
        LocalEditActivity.list = new ArrayList<>(currentPhotosData);
        // The position comes from the adapter, which holds the same list as currentPhotosData, so
        // it indexes the copy correctly.
        LocalEditActivity.jump(getActivity(), position, false);
    }
}
