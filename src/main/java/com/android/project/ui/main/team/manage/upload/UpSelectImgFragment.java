/*
 * Shows a three-column grid of local images to choose from for an upload, inside
 * UploadPictureActivity, whose confirm button and title it writes directly. The images it loads
 * depend on the team's uploadType. A value of 1 lists paths from the local album database whose
 * files still exist. A value of 2 scans device storage on a background ReadPhotoRunable, then
 * posts to the main handler to fill the grid, build the album pop window and show the folder name
 * and count. Picking an album calls onAlbumClick, and getSelectPicture returns the chosen pictures
 * in the order they were picked.
 */
package com.android.project.ui.main.team.manage.upload;

import android.os.Environment;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.db.Util.DBALbumUtil;
import com.android.project.db.bean.ALbumBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.bean.FloderBean;
import com.android.project.ui.Localalbum.bean.PictureBean;
import com.android.project.ui.Localalbum.util.PopWindowAlbum;
import com.android.project.ui.Localalbum.util.ReadPhotoRunable;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.team.manage.upload.adapter.UpSelectImgAdapter;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.util.file.FileUtil;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class UpSelectImgFragment extends BaseFragment implements UpSelectImgAdapter.ClickListener, PopWindowAlbum.AlbunClickListener {


    /**
     * mImageFloders and currentFloderBean are set only by a scan that returns both folders and
     * photos. currentFloderBean is the folder named in the host title.
     */
    public List<FloderBean> mImageFloders;
    public FloderBean currentFloderBean;
    public UpSelectImgAdapter uploadPictureAdapter;
    public PopWindowAlbum popWindowAlbum;
    @BindView(R.id.fragment_upselectimg_empty)
    public View emptyView;
    @BindView(R.id.fragment_upselectimg_progress)
    public ProgressBar progressBar;
    @BindView(R.id.fragment_upselectimg_recyclerView)
    public RecyclerView recyclerView;

    /**
     * Kept so that onAlbumClick can reuse the runnable's cached photo lists. It stays null unless
     * initAlbumAndPhoto has run, which happens only when uploadType is 2.
     */
    public ReadPhotoRunable readPhotoRunable;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_upselectimg;
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void subBusComming(EventCenter message) {

    }


    @Override
    public void initViewsAndEvents() {
        initView();
        // Any uploadType other than 1 or 2 loads nothing here, and the empty view is left as the
        // layout set it.
        int uploadType = TeamDataUtil.initance().content.uploadType;
        if (uploadType == 1) {
            List<ALbumBean> albumData = DBALbumUtil.getAlbumData();
            ArrayList<PictureBean> pictureBeans = new ArrayList<>();
            if (albumData != null) {
                for (int i = 0; i < albumData.size(); i++) {
                    String albumPath = albumData.get(i).albumPath;
                    // Records whose files were deleted are skipped, so 5 records with 2 missing
                    // files give 3 tiles.
                    if (FileUtil.isFileExists(albumPath)) {
                        PictureBean bean = new PictureBean();
                        bean.albumPath = albumPath;
                        pictureBeans.add(bean);
                    }
                }
            }
            uploadPictureAdapter.setData(pictureBeans);
            if (uploadPictureAdapter.mData.size() == 0) {
                showEmptyView();
            } else {
                goneEmptyView();
            }
        } else if (uploadType == 2) {
            initAlbumAndPhoto(true);
        }
    }


    private void initView() {
        uploadPictureAdapter = new UpSelectImgAdapter(getContext());
        uploadPictureAdapter.setClickListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(uploadPictureAdapter);
    }


    @Override
    public void clickItem(int selectNum) {
        // The label is rebuilt from the adapter's count rather than from the argument; for
        // example, two picks give 确定（2/9）.
        UploadPictureActivity activity = (UploadPictureActivity) getActivity();
        activity.rightBtn.setText("确定（" + getSelectPictureNum() + "/9）");
    }

    public List<PictureBean> getSelectPicture() {
        List<PictureBean> pictures = new ArrayList<>();
        for (PictureBean pictureBean : uploadPictureAdapter.mData) {
            if (pictureBean.isSelect) {
                pictures.add(pictureBean);
            }
        }
        // Only selected items remain, sorted by ascending selectTime, so the result follows the
        // order of picking.
        Collections.sort(pictures, new Comparator<PictureBean>() {
            @Override
            public int compare(PictureBean o1, PictureBean o2) {
                return (int) (o1.selectTime - o2.selectTime);
            }
        });
        return pictures;
    }

    public int getSelectPictureNum() {
        return uploadPictureAdapter.selectNum;
    }


    //初始化相册和相片
    public void initAlbumAndPhoto(final boolean isInit) {
        // Without mounted external storage, the empty view is shown and no scan starts, so the
        // progress bar stays hidden.
        if (!Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            showEmptyView();
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        goneEmptyView();
        // Both callbacks run on the worker thread. setImageFloders runs there too, and all view
        // work is posted to mHandler.
        readPhotoRunable = new ReadPhotoRunable(getContext(), new ReadPhotoRunable.OnReadPhotoListener() {
            @Override
            public void onReadComplete(final ArrayList<FloderBean> imageFloders, final ArrayList<PictureBean> imagePhotos) {
                setImageFloders(isInit, imageFloders, imagePhotos);
                if (mHandler != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // progressBar is null once the views have been unbound, so the posted
                            // work stops if the fragment's views are gone.
                            if (progressBar == null) {
                                return;
                            }
                            // On the first load, the start is the folder whose name contains
                            // "所有照片". Index 0, whether it was found there, not found, or this is
                            // not the first load, shows the full list from the scan. Any other
                            // index lists that folder's directory from disk.
                            int position = 0;
                            if (isInit) {
                                position = getAlbumFloderPosition(imageFloders);
                            }
                            if (position == 0) {
                                initPhotoList(imagePhotos);
                            } else {
                                updatePhotoList(new File(imageFloders.get(position).dir));
                            }
                            setAlbumNameText();
                            progressBar.setVisibility(View.GONE);
                        }
                    });
                }
            }

            @Override
            public void onReadError() {
                if (mHandler != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            showEmptyView();
                        }
                    });
                }

            }
        });
        // Set before the thread starts, so the runnable already has the flag when it runs.
        readPhotoRunable.isQueryGZF = true;
        new Thread(readPhotoRunable).start();
    }


    public void setImageFloders(boolean isInit, List<FloderBean> imageFloders, ArrayList<PictureBean> imagePhotos) {
        // If the scan result is null or empty, the previous folder state is kept and the pop
        // window is not built.
        if (imageFloders != null && imagePhotos != null && !imageFloders.isEmpty() && !imagePhotos.isEmpty()) {
            mImageFloders = imageFloders;
            // On later scans the first folder is chosen instead of the one searched for.
            int position = isInit ? getAlbumFloderPosition(mImageFloders) : 0;
            currentFloderBean = mImageFloders.get(position);
            initPopWindowAlbum();
        }
    }

    /**
     * Returns the first folder whose name contains the label. A result of 0 can mean either a
     * match at index 0 or no match at all.
     */
    public int getAlbumFloderPosition(List<FloderBean> mImageFloders) {
        for (int i = 0; i < mImageFloders.size(); i++) {
            if (mImageFloders.get(i).name.contains("所有照片")) {
                return i;
            }
        }
        return 0;
    }


    private void initPopWindowAlbum() {
        // Built only once; later scans keep the window that was made with the first folder list.
        if (popWindowAlbum == null) {
            popWindowAlbum = new PopWindowAlbum(getContext(), mImageFloders);
            popWindowAlbum.setAlbunClickListener(this);
        }
    }

    private void initPhotoList(ArrayList<PictureBean> imagePhotos) {
        setAlbumNameText();
        if (imagePhotos == null || imagePhotos.size() == 0) {
            showEmptyView();
        } else {
            updateUi(false, imagePhotos);
        }
    }

    @Override
    public void onAlbumClick(FloderBean floderBean) {
        currentFloderBean = floderBean;
        setAlbumNameText();
        // An exact name match selects one of the runnable's cached lists. Any other folder is read
        // from its directory on disk.
        if (floderBean.name.equals("所有照片")) {
            initPhotoList(readPhotoRunable.allImagePhotos);
        } else if (floderBean.name.equals("工作蜂")) {
            initPhotoList(readPhotoRunable.gzfImagePhotos);
        } else {
            updatePhotoList(new File(floderBean.dir));
        }
    }

    public void setAlbumNameText() {
        if (currentFloderBean != null) {
            UploadPictureActivity activity = (UploadPictureActivity) getActivity();
            activity.titleText.setText(currentFloderBean.name + "(" + currentFloderBean.count + ")");
        }
    }



    public void updatePhotoList(File currentFolder) {
        try {
            if (currentFolder == null) {
                showEmptyView();
                return;
            }
            // listFiles gives null for a path that is not a directory or that cannot be read. That
            // case and an empty result both show the empty view and leave the grid unchanged.
            File[] listFiles = currentFolder.listFiles(getFileterImage());
            if (listFiles == null || listFiles.length == 0) {
                showEmptyView();
                return;
            }
            goneEmptyView();
            ArrayList<PictureBean> pictureBeans = new ArrayList<>();
            for (int i = 0; i < listFiles.length; i++) {
                PictureBean pictureBean = new PictureBean();
                pictureBean.albumPath = listFiles[i].getPath();
                // The modification time is stored so that updateUi can put the newest files first.
                pictureBean.lastModified = listFiles[i].lastModified();
                pictureBeans.add(pictureBean);
            }
            updateUi(true, pictureBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateUi(boolean isSort, ArrayList<PictureBean> pictureBeans) {
        if (isSort) {
            Collections.sort(pictureBeans, new Comparator<PictureBean>() {
                @Override
                public int compare(PictureBean o1, PictureBean o2) {
                    // Sorts descending by comparison rather than by subtraction; for example,
                    // times 300, 100 and 200 come out as 300, 200, 100.
                    if (o1.lastModified < o2.lastModified) {
                        return 1;
                    } else if (o1.lastModified > o2.lastModified) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            });
        }
        uploadPictureAdapter.setData(pictureBeans);
    }

    private FilenameFilter getFileterImage() {
        return new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                // The suffix check is case-sensitive, so ".JPG" or ".heic" files are not listed.
                return filename.endsWith(".jpg") || filename.endsWith(".png") || filename.endsWith(".jpeg") || filename.endsWith(".HEIC") || filename.endsWith(".HEIF");
            }
        };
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

}
