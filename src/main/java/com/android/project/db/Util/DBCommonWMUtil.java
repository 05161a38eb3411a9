/*
 * Static helpers for CommonWMBean rows held in the shared DBManager.dbManager database. Methods
 * without a DbManager parameter fetch the shared manager and return null or skip the work when it
 * or the item is null, then call the overloads that take a DbManager and print any DbException.
 * saveItem writes through saveOrUpdate, findItem looks a row up by its tag column, and getAllData
 * returns every row ordered by albumkId, descending since orderBy is passed true.
 */
package com.android.project.db.Util;

import com.android.project.db.DBManager;
import com.android.project.db.bean.CommonWMBean;
import org.xutils.ex.DbException;
import org.xutils.DbManager;

import java.util.List;

public class DBCommonWMUtil {


    public static final String TAG = "DBALbumUtil";

    /**
     * Rows are deleted one by one. The first DbException ends the loop and leaves the
     * remaining rows in place.
     */
    public static void deleteDBAllData() {
        DbManager dbManager = DBManager.dbManager;
        try {
            // The query helper returns null on failure, so both null and empty mean there is
            // nothing to delete.
            List<CommonWMBean> allData = findAllData(dbManager);
            if (allData != null && !allData.isEmpty()) {
                for (CommonWMBean bean : allData) {
                    dbManager.delete(bean);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void deleteItem(CommonWMBean item) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager != null && item != null) {
            deleteItemData(dbManager, item);
        }
    }

    public static List<CommonWMBean> getAllData() {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null) {
            return null;
        } else {
            return findAllData(dbManager);
        }
    }

    /**
     * Routed to updateData, so saving a bean whose id is already stored replaces that row instead
     * of inserting a duplicate.
     */
    public static void saveItem(CommonWMBean item) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager != null && item != null) {
            updateData(dbManager, item);
        }
    }

    /**
     * Returns null both when the manager is missing and when no row has this tag.
     */
    public static CommonWMBean findItem(String tag) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null) {
            return null;
        } else {
            return findItemData(dbManager, tag);
        }
    }

    public static void deleteItemData(DbManager dbManager, CommonWMBean item) {
        try {
            dbManager.delete(item);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    //save
    public static void saveData(DbManager dbManager, CommonWMBean item) {
        try {
            dbManager.save(item);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    //save or create
    public static void updateData(DbManager dbManager, CommonWMBean item) {
        try {
            dbManager.saveOrUpdate(item);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static List<CommonWMBean> findAllData(DbManager dbManager) {
        try {
            // true asks xUtils for descending order, so the largest albumkId comes first; null is
            // returned when the select fails.
            return dbManager.selector(CommonWMBean.class).orderBy("albumkId", true).findAll();
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The argument, whatever its name, is compared with the tag column; the first match is
     * returned, or null.
     */
    public static CommonWMBean findItemData(DbManager dbManager, String time) {
        try {
            return dbManager.selector(CommonWMBean.class).where("tag", "=", time).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }
}
