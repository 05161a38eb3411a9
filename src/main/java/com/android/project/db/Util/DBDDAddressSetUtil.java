/*
 * Manages DDAddressSetBean rows, which are looked up by their int type column, in the shared
 * DBManager.dbManager database. saveBean writes a bean through saveOrUpdate and returns its type,
 * or -1 when the manager or bean is null. initDBData writes a default list into the table only if
 * the table is empty or unreadable, and getAlbumData returns all rows in the selector's default
 * order. Single-row operations go through the DbManager overloads, which print DbException and
 * carry on.
 */
package com.android.project.db.Util;

import com.android.project.db.DBManager;
import com.android.project.db.bean.DDAddressSetBean;
import org.xutils.ex.DbException;
import org.xutils.DbManager;

import java.util.List;

public class DBDDAddressSetUtil {


    public static final String TAG = "DBDDAddressSetUtil";

    /**
     * Rows are deleted one by one. The first DbException ends the loop and leaves the
     * remaining rows in place.
     */
    public static void deleteDBAllData() {
        DbManager dbManager = DBManager.dbManager;
        try {
            // A failed select gives null, which the check treats the same as an empty table.
            List<DDAddressSetBean> allData = findAllData(dbManager);
            if (allData != null && !allData.isEmpty()) {
                for (DDAddressSetBean bean : allData) {
                    dbManager.delete(bean);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void deleteItem(DDAddressSetBean item) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager != null && item != null) {
            deleteItemData(dbManager, item);
        }
    }

    /**
     * Returns null when the manager is missing or the query fails; no sorting is applied.
     */
    public static List<DDAddressSetBean> getAlbumData() {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null) {
            return null;
        } else {
            return findAllData(dbManager);
        }
    }


    /**
     * The returned type only reflects the bean passed in: it comes back even if saveOrUpdate
     * failed, and -1 appears only for a null manager or bean.
     */
    public static int saveBean(DDAddressSetBean item) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager != null && item != null) {
            updateData(dbManager, item);
            return item.type;
        } else {
            return -1;
        }
    }


    public static void deleteItemData(DbManager dbManager, DDAddressSetBean item) {
        try {
            dbManager.delete(item);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    //save
    public static void saveData(DbManager dbManager, DDAddressSetBean item) {
        try {
            dbManager.save(item);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    //save or create
    public static void updateData(DbManager dbManager, DDAddressSetBean item) {
        try {
            dbManager.saveOrUpdate(item);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static List<DDAddressSetBean> findAllData(DbManager dbManager) {
        try {
            return dbManager.selector(DDAddressSetBean.class).findAll();
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Returns the first row whose type column equals the argument, or null when none matches or
     * the query fails.
     */
    public static DDAddressSetBean findItemData(DbManager dbManager, int type) {
        try {
            return dbManager.selector(DDAddressSetBean.class).where("type", "=", type).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 初始化数据库数据
     *
     * @return true 初始化数据 false 已经初始化忽略
     */
    public static boolean initDBData(List<DDAddressSetBean> originalData) {
        DbManager dbManager = DBManager.dbManager;

        // Rows already present, however few, stop the seeding and make the method return false.
        List<DDAddressSetBean> allData = findAllData(dbManager);
        if (allData == null || allData.isEmpty()) {
            // Each default bean is inserted separately with save; an insert that fails is printed
            // and skipped, and true is returned anyway.
            for (DDAddressSetBean bean : originalData) {
                saveData(dbManager, bean);
            }
            return true;
        } else {
            return false;
        }
    }


}
