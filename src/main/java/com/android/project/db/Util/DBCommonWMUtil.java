package com.android.project.db.Util;

import com.android.project.db.DBManager;
import com.android.project.db.bean.CommonWMBean;
import com.fenrano.api.DatabaseException;
import com.fenrano.api.DatabaseManager;

import java.util.List;

/**
 * Helpers for CommonWMBean rows, looked up by their tag column.
 */
public class DBCommonWMUtil {


    public static final String TAG = "DBALbumUtil";

    /**
     * Rows are deleted one by one. The first DatabaseException ends the loop and leaves the
     * remaining rows in place.
     */
    public static void deleteDBAllData() {
        DatabaseManager dbManager = DBManager.dbManager;
        try {
            List<CommonWMBean> allData = findAllData(dbManager);
            if (allData != null && !allData.isEmpty()) {
                for (CommonWMBean bean : allData) {
                    dbManager.delete(bean);
                }
            }
        } catch (DatabaseException e) {
            e.printStackTrace();
        }
    }

    public static void deleteItem(CommonWMBean item) {
        DatabaseManager dbManager = DBManager.dbManager;
        if (dbManager != null && item != null) {
            deleteItemData(dbManager, item);
        }
    }

    /**
     * Returns null when no manager is set or the query fails. Otherwise the rows are ordered by
     * albumkId.
     */
    public static List<CommonWMBean> getAllData() {
        DatabaseManager dbManager = DBManager.dbManager;
        if (dbManager == null) {
            return null;
        } else {
            List<CommonWMBean> list = findAllData(dbManager);
            return list;
        }
    }

    /**
     * Goes through saveOrUpdate rather than save.
     */
    public static void saveItem(CommonWMBean item) {
        DatabaseManager dbManager = DBManager.dbManager;
        if (dbManager != null && item != null) {
            updateData(dbManager, item);
        }
    }

    /**
     * Returns the first row whose tag equals the argument, or null.
     */
    public static CommonWMBean findItem(String tag) {
        DatabaseManager dbManager = DBManager.dbManager;
        if (dbManager == null) {
            return null;
        } else {
            return findItemData(dbManager, tag);
        }
    }

    public static void deleteItemData(DatabaseManager dbManager, CommonWMBean item) {
        try {
            dbManager.delete(item);
        } catch (DatabaseException e) {
            e.printStackTrace();
        }
    }

    //save
    public static void saveData(DatabaseManager dbManager, CommonWMBean item) {
        try {
            dbManager.save(item);
        } catch (DatabaseException e) {
            e.printStackTrace();
        }
    }

    //save or create
    public static void updateData(DatabaseManager dbManager, CommonWMBean item) {
        try {
            dbManager.saveOrUpdate(item);
        } catch (DatabaseException e) {
            e.printStackTrace();
        }
    }

    public static List<CommonWMBean> findAllData(DatabaseManager dbManager) {
        try {
            return dbManager.selector(CommonWMBean.class).orderBy("albumkId", true).findAll();
        } catch (DatabaseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The time argument is matched against the tag column.
     */
    public static CommonWMBean findItemData(DatabaseManager dbManager, String time) {
        try {
            return dbManager.selector(CommonWMBean.class).where("tag", "=", time).findFirst();
        } catch (DatabaseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
