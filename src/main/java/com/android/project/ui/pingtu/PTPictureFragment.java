/*
 * Shows a three-column grid of device pictures inside PingTuActivity, lets the user switch albums
 * through a popup, and hands the chosen pictures back to the activity. initAlbumAndPhoto starts a
 * ReadPhotoRunable on a new thread. Its callback stores the folder list, picks the current folder
 * and posts to mHandler so the grid is filled on that handler's thread. A picture list comes
 * either from the runnable's prebuilt lists or from scanning one folder with an extension filter.
 * updateUi stores each list in the activity's pictureData before giving it to the adapter, and
 * selection lives on each PictureBean's isSelect and selectTime fields.
 */
package com.android.project.ui.pingtu;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.bean.FloderBean;
import com.android.project.ui.Localalbum.bean.PictureBean;
import com.android.project.ui.Localalbum.util.PopWindowAlbum;
import com.android.project.ui.Localalbum.util.ReadPhotoRunable;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.pingtu.adapter.PTPictureAdapter;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Acts as the grid's click listener and as the album popup's listener, so a folder chosen in the
 * popup comes back through onAlbumClick.
 */
public class PTPictureFragment extends BaseFragment implements PTPictureAdapter.ClickListener, PopWindowAlbum.AlbunClickListener {

    @BindView(R.id.fragment_ptpicture_albumNameImg)
    public ImageView albumNameImg;

    @BindView(R.id.fragment_ptpicture_albumNameText)
    public TextView albumNameText;

    @BindView(R.id.fragment_ptpicture_recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.fragment_ptpicture_empty)
    public View emptyView;

    @BindView(R.id.fragment_ptpicture_space_line)
    public View view_space_line;

    public PTPictureAdapter ptPictureAdapter;

    public ReadPhotoRunable readPhotoRunable;

    public PopWindowAlbum popWindowAlbum;

    /**
     * Folder whose name and count appear in albumNameText; set by setImageFloders after a read and
     * by onAlbumClick after a popup choice.
     */
    public FloderBean currentFloderBean;

    /**
     * Folder list from the last read that had folders and photos; it stays null until then, which
     * makes a click on the album header do nothing.
     */
    public List<FloderBean> mImageFloders;

    /**
     * Pictures captured at confirm time in selectTime order; show checks paths against it to
     * restore isSelect flags.
     */
    public ArrayList<PictureBean> selectPictureData = new ArrayList();

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_ptpicture;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void initViewsAndEvents() {
        initView();
        // Passing true makes the first read open the folder found by getAlbumFloderPosition rather
        // than index 0.
        initAlbumAndPhoto(true);
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void subBusComming(EventCenter event) {

    }

    @Override
    public void clickItem(int position) {

    }

    private void initView() {
        ptPictureAdapter = new PTPictureAdapter(getContext());
        ptPictureAdapter.setClickListener(this);
        // Three cells per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(ptPictureAdapter);
    }

    private void initPhotoList(ArrayList<PictureBean> allImagePhotos) {
        setAlbumNameText();
        if (allImagePhotos == null || allImagePhotos.size() == 0) {
            showEmptyView();
        } else {
            goneEmptyView();
            updateUi(false, allImagePhotos);
        }
    }

    public void notifyPicture() {
        ptPictureAdapter.notifyDataSetChanged();
    }

    /**
     * needSetCurrentTab decides whether the folder found by getAlbumFloderPosition or the folder
     * at index 0 becomes current.
     */
    public void initAlbumAndPhoto(boolean needSetCurrentTab) {
        // With storage not mounted only the empty view is shown and no read thread is started.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            showEmptyView();
        } else {
            goneEmptyView();
            readPhotoRunable = new ReadPhotoRunable(getContext(), new ReadPhotoRunable.OnReadPhotoListener() {
                @Override
                public void onReadComplete(ArrayList<FloderBean> imageFloders, ArrayList<PictureBean> imagePhotos) {
                    // Runs on the reader thread before the post; it also builds the album popup,
                    // but only once.
                    setImageFloders(needSetCurrentTab, imageFloders, imagePhotos);
                    // Copied to a local so the null check and the post use the same reference.
                    Handler handler = mHandler;
                    if (handler != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // If the matched folder sits at index 2, pictures are scanned from
                                // imageFloders.get(2).dir; index 0, including every call with
                                // needSetCurrentTab false, shows imagePhotos as delivered.
                                int currentAlbumIndex = needSetCurrentTab ? getAlbumFloderPosition(imageFloders) : 0;
                                if (currentAlbumIndex == 0) {
                                    initPhotoList(imagePhotos);
                                } else {
                                    File dir = new File(imageFloders.get(currentAlbumIndex).dir);
                                    updatePhotoList(dir);
                                }
                                setAlbumNameText();
                            }
                        });
                    }
                }

                @Override
                public void onReadError() {
                    Handler handler = mHandler;
                    if (handler != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                showEmptyView();
                            }
                        });
                    }
                }
            });
            // Set before the thread starts, so the flag is in place when the runnable runs.
            readPhotoRunable.isQueryGZF = true;
            new Thread(readPhotoRunable).start();
        }
    }

    public void setImageFloders(boolean needSetCurrentTab, List<FloderBean> imageFloders, ArrayList<PictureBean> imagePhotos) {
        // A null or empty result returns here, leaving the current folder, folder list and popup
        // unchanged.
        if (imageFloders == null || imagePhotos == null || imageFloders.isEmpty() || imagePhotos.isEmpty()) {
            return;
        }
        mImageFloders = imageFloders;
        currentFloderBean = mImageFloders.get(needSetCurrentTab ? getAlbumFloderPosition(imageFloders) : 0);
        initPopWindowAlbum();
    }

    private void initPopWindowAlbum() {
        // The popup is made only on the first successful read, so later reads do not replace the
        // folder list it was given.
        if (popWindowAlbum == null) {
            popWindowAlbum = new PopWindowAlbum(getContext(), mImageFloders);
            popWindowAlbum.setAlbunClickListener(this);
        }
    }

    /**
     * Returns the index of the first folder whose name contains the fixed literal, or 0 when none
     * does, including for an empty list.
     */
    public int getAlbumFloderPosition(List<FloderBean> floderBeans) {
        for (int i = 0; i < floderBeans.size(); i++) {
            if (floderBeans.get(i).name.contains("所有照片")) {
                return i;
            }
        }
        return 0;
    }

    private FilenameFilter getFileterImage() {
        FilenameFilter filter = new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                // Matching is case-sensitive: "a.jpg" and "b.HEIC" pass, while "a.JPG" and
                // "b.heic" are rejected.
                if (filename.endsWith(".jpg") || filename.endsWith(".png") || filename.endsWith(".jpeg")
                        || filename.endsWith(".HEIC") || filename.endsWith(".HEIF")) {
                    return true;
                } else {
                    return false;
                }
            }
        };
        return filter;
    }

    public void updatePhotoList(File floderFile) {
        try {
            if (floderFile == null) {
                showEmptyView();
                return;
            }
            // listFiles returns null when the path is not a directory or cannot be read, which is
            // treated like an empty folder.
            File[] pictureFiles = floderFile.listFiles(getFileterImage());
            if (pictureFiles == null || pictureFiles.length == 0) {
                showEmptyView();
                return;
            }
            goneEmptyView();
            ArrayList<PictureBean> pictureBeanList = new ArrayList<>();
            for (int i = 0; i < pictureFiles.length; i++) {
                PictureBean pictureBean = new PictureBean();
                pictureBean.albumPath = pictureFiles[i].getPath();
                pictureBean.lastModified = pictureFiles[i].lastModified();
                pictureBeanList.add(pictureBean);
            }
            // Scanned files come in file-system order, so sorting is requested here.
            updateUi(true, pictureBeanList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the cancel icon, the album header and the confirm button.
     */
    @OnClick({R.id.fragment_ptpicture_cancelImg, R.id.fragment_ptpicture_albumNameLinear, R.id.fragment_ptpicture_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_ptpicture_cancelImg:
                ((PingTuActivity) getActivity()).pictureFrame.setVisibility(View.GONE);
                break;
            case R.id.fragment_ptpicture_albumNameLinear:
                // The popup and folder list exist only after a read with folders and photos.
                if (popWindowAlbum == null || mImageFloders == null) {
                    return;
                }
                // Arrow turned upward while the popup is open.
                albumNameImg.setImageResource(R.drawable.icon_arrow_upper);
                popWindowAlbum.show(view_space_line);
                break;
            case R.id.fragment_ptpicture_confirm:
                // The selection is collected before the activity is asked to show it.
                getSelectPicture();
                ((PingTuActivity) getActivity()).showSelectPicture();
                ((PingTuActivity) getActivity()).pictureFrame.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Rebuilds selectPictureData from the activity's current pictureData, keeping only beans whose
     * isSelect is set.
     */
    private void getSelectPicture() {
        selectPictureData.clear();
        if (((PingTuActivity) getActivity()).pictureData != null) {
            for (PictureBean pictureBean : ((PingTuActivity) getActivity()).pictureData) {
                if (pictureBean.isSelect) {
                    selectPictureData.add(pictureBean);
                }
            }
        }
        // Keep the order in which the pictures were selected
        Collections.sort(selectPictureData, new Comparator<PictureBean>() {
            @Override
            public int compare(PictureBean pictureBean, PictureBean t1) {
                // Ascending selectTime: pictures selected at 300 and then at 100 end up as the 100
                // one first.
                return (int) (pictureBean.selectTime - t1.selectTime);
            }
        });
    }

    /**
     * Linear scan comparing albumPath strings against the last confirmed selection; returns false
     * at once when nothing was confirmed.
     */
    private boolean isSelect(String albumPath) {
        if (selectPictureData.size() == 0) {
            return false;
        }
        for (PictureBean pictureBean : selectPictureData) {
            if (pictureBean.albumPath.equals(albumPath)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The same list object becomes both the activity's pictureData and the adapter's data, so
     * flags set on its beans show in both.
     */
    private void updateUi(boolean sort, ArrayList<PictureBean> data) {
        if (sort) {
            // Newest files first
            Collections.sort(data, new Comparator<PictureBean>() {
                @Override
                public int compare(PictureBean pictureBean, PictureBean t1) {
                    // Descending lastModified: files modified at 200 and 100 are ordered 200
                    // first; equal times keep their relative order.
                    if (pictureBean.lastModified < t1.lastModified)
                        return 1;
                    else if (pictureBean.lastModified > t1.lastModified)
                        return -1;
                    else return 0;
                }
            });
        }
        ((PingTuActivity) getActivity()).pictureData = data;
        ptPictureAdapter.setData(data);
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
     * A folder named Camera with count 12 shows as "Camera(12)".
     */
    public void setAlbumNameText() {
        if (currentFloderBean != null) {
            albumNameText.setText(currentFloderBean.name + "(" + currentFloderBean.count + ")");
        }
    }

    @Override
    public void onAlbumClick(FloderBean floderBean) {
        currentFloderBean = floderBean;
        setAlbumNameText();
        // Exact equality is used here, while getAlbumFloderPosition uses contains; the two fixed
        // names map to the runnable's prebuilt lists and every other folder is scanned from its
        // dir.
        if (currentFloderBean.name.equals("所有照片")) {
            initPhotoList(readPhotoRunable.allImagePhotos);
        } else if (currentFloderBean.name.equals("工作蜂")) {
            initPhotoList(readPhotoRunable.gzfImagePhotos);
        } else {
            File floderFile = new File(currentFloderBean.dir);
            updatePhotoList(floderFile);
        }
    }

    /**
     * Called to redisplay the grid; each picture in pictureData is re-marked from the last
     * confirmed selection, so choices made since the last confirm are dropped.
     */
    public void show() {
        if (getActivity() != null && ((PingTuActivity) getActivity()).pictureData != null) {
            for (PictureBean pictureBean : ((PingTuActivity) getActivity()).pictureData) {
                if (isSelect(pictureBean.albumPath)) {
                    pictureBean.isSelect = true;
                } else {
                    pictureBean.isSelect = false;
                }
            }
        }
        ptPictureAdapter.setData(((PingTuActivity) getActivity()).pictureData);
    }
}
