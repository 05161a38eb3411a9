/*
 * Records saved photos and videos as ResultPictureBean rows in the shared DBManager.dbManager.
 * savePicture and saveVideo build a bean and pass it to saveItem, which stamps the creation time,
 * an address and the current coordinates before inserting it. The address comes first from
 * MapAddressUtil's top location and otherwise from LocationUtil.mFeature. The coordinates come
 * from LocationUtil's comma-separated string. Bulk removal reads every row through getAllData and
 * deletes the whole list in one call, and errors throughout are printed and swallowed.
 */
package com.android.project.db.Util;

import android.text.TextUtils;
import android.util.Log;

import com.android.project.db.DBManager;
import com.android.project.db.bean.LocationBean;
import com.android.project.db.bean.ResultPictureBean;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.main.location.MapAddressUtil;
import org.xutils.DbManager;
import org.xutils.ex.DbException;

import java.util.List;

public class DBResultPictureUtil {
    public static final String TAG = "DBResultPictureUtil";

    public static List<ResultPictureBean> getAllData() {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null) {
            return null;
        }
        return findAllData(dbManager);
    }

    public static List<ResultPictureBean> findAllData(DbManager dbManager) {
        List<ResultPictureBean> listData = null;
        try {
            // No order is applied, so rows come back in whatever order the database returns them.
            listData = dbManager.selector(ResultPictureBean.class)
                    .findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return listData;
    }

    public static ResultPictureBean findItemData(DbManager dbManager, String id) {
        ResultPictureBean result = null;
        try {
            result = dbManager.selector(ResultPictureBean.class)
                    .where("id", "=", id)
                    .findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void saveData(DbManager dbManager, ResultPictureBean data) {
        try {
            dbManager.save(data);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void updateData(DbManager dbManager, ResultPictureBean data) {
        try {
            dbManager.saveOrUpdate(data);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void savePicture(String originFilePath, String filePath) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null || filePath == null) {
            return;
        }
        ResultPictureBean pictureBean = new ResultPictureBean();
        // savePicture sets type 0 and keeps the origin path, while saveVideo sets type 1 and
        // leaves originFilePath unset.
        pictureBean.type = 0;
        pictureBean.originFilePath = originFilePath;
        pictureBean.filePath = filePath;
        saveItem(pictureBean);
    }

    public static void saveVideo(String filePath) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null || filePath == null) {
            return;
        }
        ResultPictureBean pictureBean = new ResultPictureBean();
        pictureBean.type = 1;
        pictureBean.filePath = filePath;
        saveItem(pictureBean);
    }

    public static void saveItem(ResultPictureBean saveItem) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null || saveItem == null) {
            return;
        }
        // saveItem sets createTime and address itself, so any value the caller put there is
        // overwritten. Longitude and latitude keep the caller's values only when no coordinate
        // string is available.
        saveItem.createTime = System.currentTimeMillis();
        LocationBean topLocation = MapAddressUtil.getTopLocation();
        String address = "";
        if (topLocation != null) {
            address = topLocation.locationPath;
        }
        // The fallback is only used when the top location gave no path.
        if (TextUtils.isEmpty(address) && LocationUtil.mFeature != null) {
            // 百度接口
            address = LocationUtil.mFeature;
        }
        // A null locationPath becomes an empty string here, so the contains call below cannot
        // throw.
        if (TextUtils.isEmpty(address)) {
            address = "";
        }
        // Any address that contains the marker text is stored as empty.
        saveItem.address = address.contains("未获取到地址") ? "" : address;
        String latiLongitude = LocationUtil.getInstance().getLatiLongitude();
        if (!TextUtils.isEmpty(latiLongitude)) {
            try {
                // The string is read as latitude first, then longitude: "30.5,114.3" gives
                // latitude "30.5" and longitude "114.3". A string with no comma throws at
                // split[1], and the catch absorbs it. Because longitude is assigned first, both
                // fields are then left unchanged.
                String[] split = latiLongitude.split(",");
                saveItem.longitude = split[1];
                saveItem.latitude = split[0];
            } catch (Exception e) {
            }
        }
        Log.e("ceshi", "saveVideo: resultPictureBean.address == " + saveItem.address + ", " + saveItem.longitude + ", " + saveItem.latitude);
        // This writes with save, not saveOrUpdate, so each call writes a new bean.
        saveData(dbManager, saveItem);
    }

    public static void deleteItemData(DbManager dbManager, ResultPictureBean data) {
        try {
            dbManager.delete(data);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void deleteAll() {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null) {
            return;
        }
        List<ResultPictureBean> listData = getAllData();
        // deleteAllData skips a null or empty list, which covers both a failed query and an empty
        // table in getAllData.
        deleteAllData(dbManager, listData);
    }

    public static void deleteAllData(DbManager dbManager, List<ResultPictureBean> data) {
        if (data == null || data.size() <= 0) {
            return;
        }
        try {
            // The whole list goes to a single delete call instead of one call per row, so one
            // DbException is printed once for the entire batch.
            dbManager.delete(data);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void deleteItem(ResultPictureBean deleteItem) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null || deleteItem == null) {
            return;
        }
        deleteItemData(dbManager, deleteItem);
    }
}
