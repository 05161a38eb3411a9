/*
 * Keeps ContentHistoryBeanOld rows, each holding content, an update time and a times count, in the
 * database held in DBManager.dbManager, and moves them into the ContentHistoryBean table. Public
 * methods read that static field and return early, with nothing or false, when it is null.
 * Two-argument helpers each wrap one DbManager call and print, rather than throw, any DbException.
 * initContentHistoryData copies every old row through DBContentHistoryUtil.saveBean and then
 * deletes the old rows. initDBData fills the table from a list only while it is empty, and
 * saveContent adds one entry keyed by the current time.
 */
package com.android.project.db.old.util;

import com.android.project.db.DBManager;
import com.android.project.db.Util.DBContentHistoryUtil;
import com.android.project.db.bean.ContentHistoryBean;
import com.android.project.db.old.bean.ContentHistoryBeanOld;
import org.xutils.DbManager;
import org.xutils.ex.DbException;

import java.util.List;

public class DBContentHistoryOldUtil {

    public static final String TAG = "DBALbumUtil";


    /**
     * 删除全部数据
     */
    public static void deleteDBAllData() {
        DbManager dbAccess = DBManager.dbManager;
        if (dbAccess == null) {
            return;
        }
        // The try wraps the loop, so the first failing delete leaves the remaining rows in place.
        try {
            List<ContentHistoryBeanOld> allData = findAllData(dbAccess);
            if (allData != null && !allData.isEmpty()) {
                for (ContentHistoryBeanOld bean : allData) {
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
    public static void deleteItem(ContentHistoryBeanOld wm) {
        DbManager dbAccess = DBManager.dbManager;
        if (dbAccess == null) {
            return;
        }
        if (wm == null) {
            return;
        }
        deleteItemData(dbAccess, wm);
    }

    public static void deleteItemData(DbManager dbAccess, ContentHistoryBeanOld bean) {
        try {
            dbAccess.delete(bean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static List<ContentHistoryBeanOld> findAllData(DbManager dbAccess) {
        try {
            // With the flag true, rows come back with the largest updateTime first. A DbException
            // yields null rather than an empty list.
            return dbAccess.selector(ContentHistoryBeanOld.class).orderBy("updateTime", true).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 查询
     */
    public static ContentHistoryBeanOld findItemData(DbManager dbAccess, long id) {
        try {
            // Compares the given long with the albumkId column and returns the first match, or
            // null when there is none or the query fails.
            return dbAccess.selector(ContentHistoryBeanOld.class).where("albumkId", "=", id).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Copies id, updateTime, content and times into each new bean and saves it through
     * DBContentHistoryUtil.saveBean.
     */
    public static void initContentHistoryData() {
        DbManager dbAccess = DBManager.dbManager;
        if (dbAccess == null) {
            return;
        }
        List<ContentHistoryBeanOld> allData = findAllData(dbAccess);
        if (allData == null || allData.isEmpty()) {
            return;
        }
        for (ContentHistoryBeanOld bean : allData) {
            ContentHistoryBean newBean = new ContentHistoryBean();
            newBean.id = bean.id;
            newBean.updateTime = bean.updateTime;
            newBean.content = bean.content;
            newBean.times = bean.times;
            DBContentHistoryUtil.saveBean(newBean);
        }
        // Old rows are deleted one by one, and only after all of them have been handed to
        // saveBean.
        if (allData.size() > 0) {
            for (ContentHistoryBeanOld bean : allData) {
                deleteItemData(dbAccess, bean);
            }
        }
    }

    /**
     * Returns false when the manager is unset or the table already has rows. Otherwise it inserts
     * each list element with a plain save and returns true. A null from findAllData after an error
     * counts as an empty table, and a true result does not mean every save succeeded, because save
     * errors are only printed.
     */
    public static boolean initDBData(List<ContentHistoryBeanOld> list) {
        DbManager dbAccess = DBManager.dbManager;
        if (dbAccess == null) {
            return false;
        }
        List<ContentHistoryBeanOld> allData = findAllData(dbAccess);
        if (allData != null && !allData.isEmpty()) {
            return false;
        }

        for (ContentHistoryBeanOld bean : list) {
            saveData(dbAccess, bean);
        }
        return true;
    }


    /**
     * 保存文本历史
     */
    public static void saveContent(String content) {
        DbManager dbAccess = DBManager.dbManager;
        if (dbAccess == null || content == null) {
            return;
        }
        ContentHistoryBeanOld bean = new ContentHistoryBeanOld();
        // The id is the current time in milliseconds, so two calls within the same millisecond
        // produce the same id. updateTime and times are not set here.
        bean.id = System.currentTimeMillis();
        bean.content = content;
        saveData(dbAccess, bean);
    }

    public static void saveData(DbManager dbAccess, ContentHistoryBeanOld bean) {
        try {
            dbAccess.save(bean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses saveOrUpdate, so a row with the same key is replaced instead of added again.
     */
    public static void saveUpdateItem(ContentHistoryBeanOld newBean) {
        DbManager dbAccess = DBManager.dbManager;
        if (dbAccess == null || newBean == null) {
            return;
        }
        updateData(dbAccess, newBean);
    }

    public static void updateData(DbManager dbAccess, ContentHistoryBeanOld bean) {
        try {
            dbAccess.saveOrUpdate(bean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    /**
     * Null-safe string comparison: two nulls count as equal and exactly one null counts as
     * unequal. Otherwise String.equals decides, so (null, "a") gives false and ("a", "a") gives
     * true.
     */
    public static boolean isStringValueEquals(String value1, String value2) {
        if ((value1 == null) && (value2 == null)) {
            return true;
        } else if (value1 == null && (value2 != null)) {
            return false;
        } else if (value1 != null && (value2 == null)) {
            return false;
        } else if (value1.equals(value2)) {
            return true;
        } else {
            return false;
        }
    }
}
