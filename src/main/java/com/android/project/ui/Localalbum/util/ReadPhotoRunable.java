/*
 * Queries the device media store for external images, newest modified first, and builds a flat
 * picture list plus one folder entry per image directory for an album picker. When isQueryGZF is
 * set before run, pictures from DBALbumUtil come first, with their own folder entry. The combined
 * picture list is then sorted by lastModified, newest first, and an "all pictures" folder entry is
 * inserted at the front. Results go to the listener's onReadComplete. A null cursor or any
 * exception goes to onReadError instead.
 */
package com.android.project.ui.Localalbum.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.db.Util.DBALbumUtil;
import com.android.project.db.bean.ALbumBean;
import com.android.project.ui.Localalbum.bean.FloderBean;
import com.android.project.ui.Localalbum.bean.PictureBean;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * ReadPhotoRunable 获取本地图片
 */
public class ReadPhotoRunable implements Runnable {
    public Context context;

    /**
     * Final order is the all-pictures entry, then the database folder if it has entries, then one
     * entry per distinct parent directory in cursor order.
     */
    public ArrayList<FloderBean> allImageFloders;
    /**
     * Only filled when isQueryGZF is true and the database returns a list.
     */
    public ArrayList<PictureBean> gzfImagePhotos;
    public ArrayList<PictureBean> allImagePhotos;

    /**
     * Read once inside run, so it must be set before the runnable starts; defaults to false.
     */
    public boolean isQueryGZF;
    public final String CAMERA = "CAMERA";
    public final String CAMERA_CHINEASE = "图片相册";
    /**
     * Absolute directory paths that already have a folder entry, so each directory is added once;
     * set to null after a successful run.
     */
    public List<String> mDirPaths = new ArrayList<String>();
    public OnReadPhotoListener onReadPhotoListener;

    public interface OnReadPhotoListener {
        void onReadComplete(ArrayList<FloderBean> allImageFloders, ArrayList<PictureBean> allImagePhotos);

        void onReadError();
    }

    public ReadPhotoRunable(Context context, OnReadPhotoListener onReadPhotoListener) {
        this.context = context;
        this.onReadPhotoListener = onReadPhotoListener;
    }

    /**
     * 媒体文件过滤器
     */
    private FilenameFilter getFileterImage() {
        FilenameFilter filter = new FilenameFilter() {
            // Suffix match is case-sensitive: "a.jpg" passes but "a.JPG" does not, while HEIC and
            // HEIF pass only in upper case.
            public boolean accept(File dir, String filename) {
                // 如果满足加入
                if (filename.endsWith(".jpg") || filename.endsWith(".png") || filename.endsWith(".jpeg") || filename.endsWith(".HEIC") || filename.endsWith(".HEIF")) {
                    return true;
                }
                return false;
            }

        };
        return filter;
    }

    @Override
    public void run() {
        Cursor mCursor = null;
        try {
            ContentResolver mContentResolver = context.getContentResolver();
            String[] projection = {MediaStore.Images.Media.DATA};
            // 查询外存储的全部图片，按修改时间降序
            mCursor = mContentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            // A null cursor means the query could not run; the listener gets an error unless it is
            // null.
            if (mCursor == null) {
                if (onReadPhotoListener == null)
                    return;
                onReadPhotoListener.onReadError();
                return;
            }
            // 创建文件夹列表
            allImageFloders = new ArrayList<FloderBean>();
            gzfImagePhotos = new ArrayList<PictureBean>();
            // 所有图片列表
            allImagePhotos = new ArrayList<PictureBean>();
            // 查询工作蜂内目录下是否含有图片进行设置
            if (isQueryGZF) {
                List<ALbumBean> ablumList = DBALbumUtil.getAlbumData();

                if (ablumList != null) {
                    // 根据工作蜂内图片获取
                    if (ablumList.size() > 0) {
                        // 处理路径
                        FloderBean floderBean = new FloderBean();
                        floderBean.name = "工作蜂";
                        // Count is the number of database entries, and the cover is the first
                        // entry's path.
                        floderBean.count = ablumList.size();
                        floderBean.dir = "工作蜂照片路径";
                        floderBean.firstImagePath = ablumList.get(0).albumPath;

                        allImageFloders.add(floderBean);
                    }
                    for (int i = 0; i < ablumList.size(); i++) {
                        ALbumBean alblum = ablumList.get(i);
                        PictureBean path = new PictureBean();
                        path.albumPath = alblum.albumPath;

                        // The entry's albumkId is stored as lastModified, so the sort below places
                        // database pictures among device pictures by that id value.
                        path.lastModified = alblum.albumkId;
                        gzfImagePhotos.add(path);
                    }
                }
                // Database pictures are added before the cursor rows, so they are in the list even
                // when no device image matches.
                allImagePhotos.addAll(gzfImagePhotos);
            }

            while (mCursor.moveToNext()) {
                // 获取图片路径
                String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));

                PictureBean pictureBean = new PictureBean();
                pictureBean.albumPath = path;
                File file = new File(path);
                // File.lastModified returns 0 for a missing file, so such pictures sort to the
                // end.
                pictureBean.lastModified = file.lastModified();
                allImagePhotos.add(pictureBean);

                File parentFile = new File(path).getParentFile();
                // The picture stays in allImagePhotos even when its folder is skipped here.
                if (parentFile == null || !parentFile.exists()) {
                    continue;
                }
                String dirPath = parentFile.getAbsolutePath();
                String dirName = parentFile.getName();
                // 如果已经遍历 就跳过
                if (mDirPaths.contains(dirPath)) {
                    continue;
                } else {
                    mDirPaths.add(dirPath);
                }
                // 初始化ImageFolder
                FloderBean floderBean = new FloderBean();
                // Rows arrive newest first, so the first path seen for a directory, its most
                // recently modified image, becomes the cover.
                floderBean.firstImagePath = path;
                floderBean.dir = dirPath;
                // Compared case-insensitively, so "Camera" and "camera" both get the fixed display
                // name.
                if (dirName.toUpperCase().equals(CAMERA.toUpperCase())) {
                    dirName = CAMERA_CHINEASE;
                }
                floderBean.name = dirName;
                // 获得图片文件夹数目
                int picSize = parentFile.listFiles(getFileterImage()).length;
                floderBean.count = picSize;
                // 将扫描相册文件夹存入到bean
                allImageFloders.add(floderBean);
            }


            // 时间排序创建时间降序
            java.util.Collections.sort(allImagePhotos, new Comparator<PictureBean>() {
                @Override
                public int compare(PictureBean p1, PictureBean p2) {
                    // Larger timestamps come first: a picture with 200 sorts before one with 100.
                    if (p1.lastModified < p2.lastModified) {
                        return 1;
                    } else if (p1.lastModified > p2.lastModified) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            });

            FloderBean floderBean = new FloderBean();
            floderBean.name = BaseApplication.getStringByResId(R.string.all_picture);
            floderBean.count = allImagePhotos.size();
            floderBean.dir = BaseApplication.getStringByResId(R.string.all_picture_path);
            // With no pictures at all, get(0) throws; the catch below reports it as an error.
            floderBean.firstImagePath = allImagePhotos.get(0).albumPath;
            // Inserted at index 0 so it comes before the database folder and every directory
            // entry.
            allImageFloders.add(0, floderBean);

            mCursor.close();
            mDirPaths = null;

            if (onReadPhotoListener == null)
                return;
            onReadPhotoListener.onReadComplete(allImageFloders, allImagePhotos);
        } catch (Exception e) {
            e.printStackTrace();
            // The cursor may already be closed if the exception came after the close above.
            if (mCursor != null && !mCursor.isClosed()) {
                mCursor.close();
            }

            if (onReadPhotoListener == null)
                return;
            onReadPhotoListener.onReadError();

        }
    }
}
