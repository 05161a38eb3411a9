/*
 * Keeps LocationBeanOld rows in the database held in DBManager.dbManager and moves them into the
 * LocationBean table. Each row holds a location path plus type, map id, distance, snippet and
 * update time. Wrapper helpers make one DbManager call each and print any DbException, while
 * public methods read the static manager. saveLocationPath creates a row keyed by the current
 * time. initDBData fills an empty table from a list. initLocationOldData copies every old row
 * through DBLocationUtil.saveBean before deleting the originals.
 */
package com.android.project.db.old.util;

import com.android.project.db.DBManager;
import com.android.project.db.Util.DBLocationUtil;
import com.android.project.db.bean.LocationBean;
import com.android.project.db.old.bean.LocationBeanOld;
import org.xutils.DbManager;
import org.xutils.ex.DbException;

import java.util.List;

public class DBLocationOldUtil {

    public static final String TAG = "DBALbumUtil";

    /**
     * 删除全部数据
     */
    public static void deleteDBAllData() {
        DbManager dbAccess = DBManager.dbManager;
        // The try covers every delete in the loop, so one failure leaves the rest of the rows in
        // place.
        try {
            List<LocationBeanOld> allData = findAllData(dbAccess);
            if (allData != null && !allData.isEmpty()) {
                for (LocationBeanOld bean : allData) {
                    dbAccess.delete(bean);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

    }

    /**
     * 删除
     */
    public static void deleteItem(LocationBeanOld wm) {
        DbManager dbAccess = DBManager.dbManager;
        if (dbAccess == null) {
            return;
        }
        if (wm == null) {
            return;
        }
        deleteItemData(dbAccess, wm);
    }

    public static void deleteItemData(DbManager dbAccess, LocationBeanOld bean) {
        try {
            dbAccess.delete(bean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static List<LocationBeanOld> findAllData(DbManager dbAccess) {
        try {
            // The flag true sorts by locationID with the largest first. Because saveLocationPath
            // sets locationID from the clock, its later entries are listed first. Returns null on
            // a DbException.
            return dbAccess.selector(LocationBeanOld.class).orderBy("locationID", true).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 查询
     */
    public static LocationBeanOld findItemData(DbManager dbAccess, String userName) {
        try {
            // Looks rows up by the user_name column and returns the first match, or null when none
            // matches or the query fails.
            return dbAccess.selector(LocationBeanOld.class).where("user_name", "=", userName).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }


    public static List<LocationBeanOld> getLocationData() {
        DbManager dbAccess = DBManager.dbManager;
        if (dbAccess == null) {
            return null;
        }
        return findAllData(dbAccess);
    }

    /**
     * Returns false when the table already has rows. Otherwise it inserts every list element with
     * a plain save and returns true. A null from findAllData after an error is treated the same as
     * an empty table.
     */
    public static boolean initDBData(List<LocationBeanOld> list) {
        DbManager dbAccess = DBManager.dbManager;
        List<LocationBeanOld> allData = findAllData(dbAccess);
        if (allData != null && !allData.isEmpty()) {
            return false;
        }

        for (LocationBeanOld bean : list) {
            saveData(dbAccess, bean);
        }
        return true;
    }


    /**
     * 保存位置信息
     */
    public static LocationBeanOld saveLocationPath(String locationPath) {
        DbManager dbAccess = DBManager.dbManager;
        if (dbAccess == null || locationPath == null) {
            return null;
        }
        LocationBeanOld locationBean = new LocationBeanOld();
        // Rows made here always get type 2 and a locationID equal to the current time in
        // milliseconds. mapId, distance, snippet and updateTime are left unset.
        locationBean.type = 2;
        locationBean.locationID = System.currentTimeMillis();
        locationBean.locationPath = locationPath;
        saveData(dbAccess, locationBean);
        // The bean is returned even when save only printed a DbException, so a non-null result
        // does not prove the row was stored.
        return locationBean;
    }

    public static void saveData(DbManager dbAccess, LocationBeanOld locationBean) {
        try {
            dbAccess.save(locationBean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    /**
     * Copies locationID, locationPath, type, mapId, distance, snippet and updateTime into each new
     * bean, then saves it through DBLocationUtil.saveBean.
     */
    public static void initLocationOldData() {
        DbManager dbAccess = DBManager.dbManager;
        if (dbAccess == null) {
            return;
        }
        List<LocationBeanOld> allData = findAllData(dbAccess);
        if (allData == null || allData.isEmpty()) {
            return;
        }
        for (LocationBeanOld bean : allData) {
            LocationBean newBean = new LocationBean();
            newBean.locationID = bean.locationID;
            newBean.locationPath = bean.locationPath;
            newBean.type = bean.type;
            newBean.mapId = bean.mapId;
            newBean.distance = bean.distance;
            newBean.snippet = bean.snippet;
            newBean.updateTime = bean.updateTime;
            DBLocationUtil.saveBean(newBean);
        }

        // Old rows are deleted only after every copy has been handed to saveBean, one delete call
        // per row.
        if (allData.size() > 0) {
            for (LocationBeanOld bean : allData) {
                deleteItemData(dbAccess, bean);
            }
        }

    }

    /**
     * saveOrUpdate replaces a row with the same key, whereas saveData always tries a fresh insert.
     */
    public static void updateData(DbManager dbAccess, LocationBeanOld locationBean) {
        try {
            dbAccess.saveOrUpdate(locationBean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

}
