/*
 * Moves rows from the old BuildProjectBeanOld table into the new BuildProjectBean table through
 * DBBuildProjectUtil, then removes the old rows. It also keeps save, update, delete and lookup
 * helpers for the old table. Wrappers without a DbManager argument read the shared
 * DBManager.dbManager, return early when it or the bean is null, and pass on to the overloads that
 * take one. Those overloads print any DbException instead of throwing it.
 */
package com.android.project.db.old.util;

import com.android.project.db.DBManager;
import com.android.project.db.Util.DBBuildProjectUtil;
import com.android.project.db.bean.BuildProjectBean;
import com.android.project.db.old.bean.BuildProjectBeanOld;
import org.xutils.DbManager;
import org.xutils.ex.DbException;

import java.util.List;

/**
 * @Description: BuildProjectBean数据库工具类
 * 建筑工程
 */
public class DBBuildProjectOldUtil {

    public static final String TAG = "DBBuildProjectOldUtil";

    /** init 将老数据导入新表 */
    public static void initBuildProjectData() {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null) {
            return;
        }
        List<BuildProjectBeanOld> dbAllData = findAllData(dbManager);
        if (dbAllData == null || dbAllData.isEmpty()) {
            return;
        }
        // All old rows are copied without filtering. Five fields carry over: BuildProjectBeanId,
        // title, tag, tag1 and tag2.
        for (BuildProjectBeanOld oalBean : dbAllData) {
            BuildProjectBean albumBean = new BuildProjectBean();
            albumBean.BuildProjectBeanId = oalBean.BuildProjectBeanId;
            albumBean.title = oalBean.title;
            albumBean.tag = oalBean.tag;
            albumBean.tag1 = oalBean.tag1;
            albumBean.tag2 = oalBean.tag2;
            DBBuildProjectUtil.saveItemData(albumBean);
        }

        //删除老的数据
        if (dbAllData.size() > 0) {
            // The old rows are removed even if some copies were not stored, because the result of
            // DBBuildProjectUtil.saveItemData is not checked.
            for (BuildProjectBeanOld oalBean : dbAllData) {
                deleteItemData(dbManager, oalBean);
            }
        }
    }

    public static void updateItemData(BuildProjectBeanOld bean) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager != null && bean != null) {
            updateItemData(dbManager, bean);
        }
    }

    public static void updateItemData(DbManager dbManager, BuildProjectBeanOld bean) {
        try {
            // A DbException is printed and swallowed, so callers get no sign that the write failed.
            dbManager.saveOrUpdate(bean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void saveItemData(DbManager dbManager, BuildProjectBeanOld bean) {
        try {
            // save inserts a new row, while updateItemData's saveOrUpdate updates a row that
            // already has the bean's id.
            dbManager.save(bean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void deleteDBAllData() {
        DbManager db = DBManager.dbManager;
        // Returns early when the manager is not set, so a missing database leaves the table
        // untouched.
        if (db == null) {
            return;
        }
        try {
            // A DbException from any delete ends the loop, and the remaining rows stay.
            List<BuildProjectBeanOld> dbALlData = findAllData(db);
            if (dbALlData != null && !dbALlData.isEmpty()) {
                for (BuildProjectBeanOld bean : dbALlData) {
                    db.delete(bean);
                }
            }
        } catch (DbException throwable) {
            throwable.printStackTrace();
        }
    }

    public static void saveItemData(BuildProjectBeanOld projectBean) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager != null && projectBean != null) {
            saveItemData(dbManager, projectBean);
        }
    }

    public static void deleteItemData(BuildProjectBeanOld bean) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager != null && bean != null) {
            deleteItemData(dbManager, bean);
        }
    }

    public static void deleteItemData(DbManager dbManager, BuildProjectBeanOld bean) {
        try {
            dbManager.delete(bean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static List<BuildProjectBeanOld> findAllData(DbManager dbManager) {
        // No orderBy is given, so rows come back in the database's default order.
        List<BuildProjectBeanOld> cameraBridgeDataList = null;
        try {
            // Returns null rather than an empty list when the query throws DbException.
            cameraBridgeDataList = dbManager.selector(BuildProjectBeanOld.class).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return cameraBridgeDataList;
    }

    public static BuildProjectBeanOld findItemData(DbManager dbManager, String tag) {
        BuildProjectBeanOld data = null;
        try {
            // Matches on the "user_name" column and gives the first hit, or null when nothing
            // matches or the query throws.
            data = (BuildProjectBeanOld) dbManager.selector(BuildProjectBeanOld.class).where(
                    "user_name", "=", tag).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return data;
    }

}
