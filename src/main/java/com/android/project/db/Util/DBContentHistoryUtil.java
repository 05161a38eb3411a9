/*
 * Stores text entries as ContentHistoryBean rows in the shared database. saveContent wraps a
 * string in a new bean whose id is the current time in milliseconds and inserts it with save,
 * while saveUpdateItem writes through saveOrUpdate. findAllData lists rows by updateTime,
 * descending because orderBy is passed true, and initDBData seeds the table from a given list only
 * when the table is empty or cannot be read. isStringValueEquals compares two strings, treating
 * two nulls as equal.
 */
package com.android.project.db.Util;

import com.android.project.db.DBManager;
import com.android.project.db.bean.ContentHistoryBean;
import org.xutils.ex.DbException;
import org.xutils.DbManager;

import java.util.List;

public class DBContentHistoryUtil {


    public static final String TAG = "DBALbumUtil";

    /**
     * Rows are deleted one by one. The first DbException ends the loop and leaves the
     * remaining rows in place.
     */
    public static void deleteDBAllData() {
        DbManager dbManager = DBManager.dbManager;
        try {
            // null from a failed query and an empty list both mean nothing is deleted.
            List<ContentHistoryBean> allData = findAllData(dbManager);
            if (allData != null && !allData.isEmpty()) {
                for (ContentHistoryBean bean : allData) {
                    dbManager.delete(bean);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void deleteItem(ContentHistoryBean item) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager != null && item != null) {
            deleteItemData(dbManager, item);
        }
    }

    public static List<ContentHistoryBean> getData() {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null) {
            return null;
        } else {
            return findAllData(dbManager);
        }
    }

    public static void saveContent(String content) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager != null && content != null) {
            ContentHistoryBean bean = new ContentHistoryBean();
            // Each call builds a new bean, so saving the same text twice stores two rows with
            // different ids.
            bean.id = System.currentTimeMillis();
            bean.content = content;
            // Uses save, an insert, rather than saveOrUpdate; nothing here looks for an existing
            // row with the same content.
            saveData(dbManager, bean);
        }
    }


    public static void saveBean(ContentHistoryBean bean) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager != null && bean != null) {
            saveData(dbManager, bean);
        }
    }

    /**
     * saveOrUpdate overwrites the stored row when the bean's id already exists, otherwise inserts
     * it.
     */
    public static void saveUpdateItem(ContentHistoryBean item) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager != null && item != null) {
            updateData(dbManager, item);
        }
    }

    public static void deleteItemData(DbManager dbManager, ContentHistoryBean item) {
        try {
            dbManager.delete(item);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    //save
    public static void saveData(DbManager dbManager, ContentHistoryBean item) {
        try {
            dbManager.save(item);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    //save or create
    public static void updateData(DbManager dbManager, ContentHistoryBean item) {
        try {
            dbManager.saveOrUpdate(item);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static List<ContentHistoryBean> findAllData(DbManager dbManager) {
        try {
            return dbManager.selector(ContentHistoryBean.class).orderBy("updateTime", true).findAll();
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * check whether two strings are equal
     *
     * @return true if both are null or both are equal
     */
    public static boolean isStringValueEquals(String avatar, String hisAvatar) {
        // Worked cases: (null, null) gives true, (null, "a") and ("a", null) give false, ("a",
        // "a") gives true and ("a", "b") false, the same results as java.util.Objects.equals.
        if (avatar == null && hisAvatar == null) {
            return true;
        }
        if (avatar == null && hisAvatar != null) {
            return false;
        }
        if (avatar != null && hisAvatar == null) {
            return false;
        }
        if (avatar.equals(hisAvatar)) {
            return true;
        } else {

            return false;
        }

    }

    /**
     * The id is matched against the albumkId column; first match or null when none matches or the
     * select fails.
     */
    public static ContentHistoryBean findItemData(DbManager dbManager, long id) {
        try {
            return dbManager.selector(ContentHistoryBean.class).where("albumkId", "=", id).findFirst();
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
    public static boolean initDBData(List<ContentHistoryBean> list) {
        DbManager dbManager = DBManager.dbManager;

        // A failed read returns null and is treated like an empty table, so the seed list is
        // written in that case too.
        List<ContentHistoryBean> allData = findAllData(dbManager);
        if (allData == null || allData.isEmpty()) {
            // Each bean is inserted on its own; a failing insert is printed and the loop goes on,
            // and true is still returned.
            for (ContentHistoryBean bean : list) {
                saveData(dbManager, bean);
            }
            return true;
        } else {
            return false;
        }
    }


}
