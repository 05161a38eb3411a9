/*
 * Keeps CommonWMBeanOld rows in the shared xUtils database held in the static DBManager.dbManager,
 * and moves them into the CommonWMBean table. Each public method reads that field first and does
 * nothing, or returns null, when it is unset. It then passes the manager to a two-argument helper
 * that makes one DbManager call and prints any DbException instead of throwing it.
 * initCommonWMData is the migration path: it reads all old rows, saves a copy of each through
 * DBCommonWMUtil.saveItem, and only then deletes the old rows.
 */
package com.android.project.db.old.util;

import com.android.project.db.DBManager;
import com.android.project.db.Util.DBCommonWMUtil;
import com.android.project.db.bean.CommonWMBean;
import com.android.project.db.old.bean.CommonWMBeanOld;
import org.xutils.DbManager;
import org.xutils.ex.DbException;

import java.util.List;

public class DBCommonWMOldUtil {

    public static final String TAG = "DBCommonWMOldUtil";

    /**
     * 删除全部数据
     */
    public static void deleteDBAllData() {
        DbManager dbAccess = DBManager.dbManager;
        if (dbAccess == null) {
            return;
        }
        // The try wraps the whole loop, so a DbException on one delete ends the loop and the rows
        // after it stay in the table.
        try {
            List<CommonWMBeanOld> allData = findAllData(dbAccess);
            if (allData != null && !allData.isEmpty()) {
                for (CommonWMBeanOld bean : allData) {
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
    public static void deleteItem(CommonWMBeanOld wm) {
        DbManager dbAccess = DBManager.dbManager;
        if (dbAccess == null) {
            return;
        }
        if (wm == null) {
            return;
        }
        deleteItemData(dbAccess, wm);
    }

    public static void deleteItemData(DbManager dbAccess, CommonWMBeanOld bean) {
        try {
            dbAccess.delete(bean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static List<CommonWMBeanOld> findAllData(DbManager dbAccess) {
        try {
            // With the flag set to true, xUtils orders rows by albumkId from largest to smallest.
            // On a DbException this prints the trace and returns null, so callers must handle null
            // as well as an empty list.
            return dbAccess.selector(CommonWMBeanOld.class).orderBy("albumkId", true).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 查询
     */
    public static CommonWMBeanOld findItem(String tag) {
        DbManager dbAccess = DBManager.dbManager;
        if (dbAccess == null) {
            return null;
        }
        return findItemData(dbAccess, tag);
    }

    public static CommonWMBeanOld findItemData(DbManager dbAccess, String tag) {
        try {
            // Returns the first row whose tag column equals the given tag, or null when nothing
            // matches or the query fails. If several rows share a tag, only one is returned.
            return dbAccess.selector(CommonWMBeanOld.class).where("tag", "=", tag).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }


    public static List<CommonWMBeanOld> getAllData() {
        DbManager dbAccess = DBManager.dbManager;
        if (dbAccess == null) {
            return null;
        }
        return findAllData(dbAccess);
    }


    /**
     * Each new bean receives the old row's commonWMId, name and tag before it is handed to
     * DBCommonWMUtil.saveItem.
     */
    public static void initCommonWMData() {
        DbManager dbAccess = DBManager.dbManager;
        if (dbAccess == null) {
            return;
        }
        List<CommonWMBeanOld> allData = findAllData(dbAccess);
        if (allData == null || allData.isEmpty()) {
            return;
        }
        for (CommonWMBeanOld bean : allData) {
            CommonWMBean newBean = new CommonWMBean();
            newBean.commonWMId = bean.commonWMId;
            newBean.name = bean.name;
            newBean.tag = bean.tag;
            DBCommonWMUtil.saveItem(newBean);
        }

        // Deleting starts only after every old row has been handed to saveItem. Each row is then
        // removed on its own through deleteItemData, so one failed delete does not stop the
        // others.
        if(allData.size()>0){
            for (CommonWMBeanOld bean : allData) {
                deleteItemData(dbAccess,bean);
            }
        }
    }


    /**
     * Goes through updateData, that is saveOrUpdate, so a row with the same key is overwritten
     * rather than inserted a second time.
     */
    public static void saveBean(CommonWMBeanOld bean) {
        DbManager dbAccess = DBManager.dbManager;
        if (dbAccess == null) {
            return;
        }
        if (bean == null) {
            return;
        }
        updateData(dbAccess, bean);
    }


    /**
     * A plain insert. Unlike updateData, it does not replace an existing row, and any DbException
     * is only printed.
     */
    public static void saveData(DbManager dbAccess, CommonWMBeanOld bean) {
        try {
            dbAccess.save(bean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void updateData(DbManager dbAccess, CommonWMBeanOld bean) {
        try {
            dbAccess.saveOrUpdate(bean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


}
