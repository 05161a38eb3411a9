/*
 * Static helpers that read and write BuildProjectBean rows through the xUtils DbManager held in
 * DBManager.dbManager. The no-argument and bean-argument methods fetch the shared manager, return
 * null or 0 or do nothing when it or the item is null, and otherwise delegate to the overloads
 * that take a DbManager. findAllData() adds an ascending sort by the numeric BuildProjectBeanId on
 * top of the raw query.
 */
package com.android.project.db.Util;

import com.android.project.db.DBManager;
import com.android.project.db.bean.BuildProjectBean;
import org.xutils.ex.DbException;
import org.xutils.DbManager;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Static helpers for BuildProjectBean rows through the shared DBManager.dbManager. A
 * DbException is printed and swallowed here, so callers get null, 0 or nothing instead.
 */
public class DBBuildProjectUtil {


    public static final String TAG = "DBALbumUtil";

    /**
     * Rows are deleted one by one. The first DbException ends the loop and leaves the
     * remaining rows in place.
     */
    public static void deleteDBAllData() {
        DbManager dbManager = DBManager.dbManager;
        try {
            // The query helper returns null rather than an empty list when the select fails, hence
            // the null check before looping.
            List<BuildProjectBean> allData = findAllData(dbManager);
            if (allData != null && !allData.isEmpty()) {
                for (BuildProjectBean bean : allData) {
                    dbManager.delete(bean);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void deleteItemData(BuildProjectBean item) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager != null && item != null) {
            deleteItemData(dbManager, item);
        }
    }

    public static List<BuildProjectBean> findAllData() {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null) {
            return null;
        } else {
            List<BuildProjectBean> list = findAllData(dbManager);
            // A null result from a failed query, or an empty table, is returned unchanged and
            // unsorted.
            if (list != null && !list.isEmpty()) {
                // Ids are parsed as long so the order is numeric: "9" sorts before "10", which a
                // plain string comparison would reverse. Long.parseLong throws
                // NumberFormatException on a non-numeric id, and that is not caught here. The list
                // is sorted in place.
                Collections.sort(list, new Comparator<BuildProjectBean>()//从小到大
                {
                    public int compare(BuildProjectBean info1, BuildProjectBean info2) {
                        long l1 = Long.parseLong(info1.BuildProjectBeanId);
                        long l2 = Long.parseLong(info2.BuildProjectBeanId);
                        return Long.compare(l1, l2);
                    }
                });

            }
            return list;
        }
    }

    /**
     * Returns the first row whose user_name column equals the argument, or null when nothing
     * matches or the query fails.
     */
    public static BuildProjectBean findItemData(DbManager dbManager, String phone) {
        try {
            return dbManager.selector(BuildProjectBean.class).where("user_name", "=", phone).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Counts by loading every row, so a missing manager, a failed query and an empty table all
     * give 0.
     */
    public static int getSize() {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null) {
            return 0;
        } else {
            List<BuildProjectBean> dbUserBeans = findAllData(dbManager);
            if (dbUserBeans != null) {
                return dbUserBeans.size();
            } else {
                return 0;
            }

        }
    }

    public static void saveItemData(BuildProjectBean item) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager != null && item != null) {
            saveItemData(dbManager, item);
        }
    }

    /**
     * Goes through saveOrUpdate rather than save, so an item whose id is already stored is updated
     * instead of inserted again.
     */
    public static void updateItemData(BuildProjectBean item) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager != null && item != null) {
            updateItemData(dbManager, item);
        }
    }

    public static void deleteItemData(DbManager dbManager, BuildProjectBean item) {
        try {
            dbManager.delete(item);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Plain insert; a DbException from it is printed and the caller gets no signal that the row
     * was not written.
     */
    public static void saveItemData(DbManager dbManager, BuildProjectBean item) {
        try {
            dbManager.save(item);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void updateItemData(DbManager dbManager, BuildProjectBean item) {
        try {
            dbManager.saveOrUpdate(item);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rows come back in the selector's default order with no sorting; only findAll() without
     * arguments sorts them.
     */
    public static List<BuildProjectBean> findAllData(DbManager dbManager) {
        try {
            return dbManager.selector(BuildProjectBean.class).findAll();
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

}
