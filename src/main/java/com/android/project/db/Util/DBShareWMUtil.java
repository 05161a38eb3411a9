/*
 * Remembers which mark codes are stored as ShareWMBean rows in the shared DBManager.dbManager.
 * saveMarkCode adds a code only when findItemData finds no row for it, so codes saved through it
 * are not duplicated. isHasMarkCode reports whether a code is already stored. Public entry points
 * return false or nothing when the database is not set, and DbExceptions are printed, not thrown.
 */
package com.android.project.db.Util;

import com.android.project.db.DBManager;
import com.android.project.db.bean.ShareWMBean;
import org.xutils.DbManager;
import org.xutils.ex.DbException;

import java.util.List;

public class DBShareWMUtil {
    public static final String TAG = "DBALbumUtil";

    public static List<ShareWMBean> getAlbumData() {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null) {
            return null;
        }
        return findAllData(dbManager);
    }

    public static List<ShareWMBean> findAllData(DbManager dbManager) {
        List<ShareWMBean> listData = null;
        try {
            listData = dbManager.selector(ShareWMBean.class)
                    .orderBy("albumkId", true)
                    .findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return listData;
    }

    public static boolean isHasMarkCode(String markCode) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null) {
            return false;
        }
        // Loads every row and compares each markCode with equals, so the match is exact and
        // case-sensitive. A failed query or an empty table gives false.
        List<ShareWMBean> allData = findAllData(dbManager);
        if (allData == null || allData.isEmpty()) {
            return false;
        }
        for (ShareWMBean bean : allData) {
            if (bean.markCode.equals(markCode)) {
                return true;
            }
        }
        return false;
    }

    public static void saveMarkCode(String markCode) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null) {
            return;
        }
        // An existing row for the code ends the call, so saving a code again neither changes nor
        // duplicates the stored row.
        ShareWMBean data = findItemData(dbManager, markCode);
        if (data != null) {
            return;
        }
        data = new ShareWMBean();
        // The id comes from the clock at the moment the code is first saved.
        data.id = System.currentTimeMillis();
        data.markCode = markCode;
        updateData(dbManager, data);
    }

    public static void updateData(DbManager dbManager, ShareWMBean data) {
        try {
            dbManager.saveOrUpdate(data);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static ShareWMBean findItemData(DbManager dbManager, String markCode) {
        ShareWMBean result = null;
        try {
            // Returns the first row whose markCode matches exactly, or null when no row matches or
            // the query fails.
            result = dbManager.selector(ShareWMBean.class)
                    .where("markCode", "=", markCode)
                    .findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void deleteItem(ShareWMBean deleteItem) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null || deleteItem == null) {
            return;
        }
        deleteItemData(dbManager, deleteItem);
    }

    public static void deleteItemData(DbManager dbManager, ShareWMBean data) {
        try {
            dbManager.delete(data);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * A DbException on one delete ends the loop. Rows deleted before it stay deleted.
     */
    public static void deleteDBAllData() {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null) {
            return;
        }
        try {
            List<ShareWMBean> listData = findAllData(dbManager);
            if (listData != null && !listData.isEmpty()) {
                for (ShareWMBean data : listData) {
                    dbManager.delete(data);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
