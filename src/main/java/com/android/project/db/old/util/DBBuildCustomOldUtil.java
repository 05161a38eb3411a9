/*
 * Copies rows from the old BuildCustomBeanOld table into the new BuildCustomBean table through
 * DBBuildCustomUtil and then deletes the old rows. It also offers save, update, delete and query
 * helpers on the old table. The one-argument methods read the shared DBManager.dbManager, skip the
 * work when it or the bean is null, and hand off to overloads that take a DbManager. Those
 * overloads print a DbException and return normally, so failures never reach the caller.
 */
package com.android.project.db.old.util;

import com.android.project.db.DBManager;
import com.android.project.db.Util.DBBuildCustomUtil;
import com.android.project.db.bean.BuildCustomBean;
import com.android.project.db.old.bean.BuildCustomBeanOld;
import org.xutils.DbManager;
import org.xutils.ex.DbException;

import java.util.List;

/**
 * @Description: BuildCustomBean数据库工具类
 * 建筑工程
 */
public class DBBuildCustomOldUtil {

    public static final String TAG = "DBALbumUtil";

    /**
     * init 将老数据导入新表
     */
    public static void initBuildCustomData() {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null) {
            return;
        }
        List<BuildCustomBeanOld> dbAllData = findAllData(dbManager);
        if (dbAllData == null || dbAllData.isEmpty()) {
            return;
        }
        // Every old row is copied with no check on its content. Five fields carry over: the id
        // field, title, tag, tag1 and tag2.
        for (BuildCustomBeanOld oalBean : dbAllData) {
            BuildCustomBean albumBean = new BuildCustomBean();
            albumBean.BuildProjectBeanId = oalBean.BuildProjectBeanId;
            albumBean.title = oalBean.title;
            albumBean.tag = oalBean.tag;
            albumBean.tag1 = oalBean.tag1;
            albumBean.tag2 = oalBean.tag2;
            DBBuildCustomUtil.saveItemData(albumBean);
        }

        //删除老的数据
        if (dbAllData.size() > 0) {
            // The old rows are deleted without regard to whether their copies were stored, since
            // the outcome of DBBuildCustomUtil.saveItemData is not checked.
            for (BuildCustomBeanOld oalBean : dbAllData) {
                deleteItemData(dbManager, oalBean);
            }
        }
    }

    public static void updateItemData(BuildCustomBeanOld bean) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager != null && bean != null) {
            updateItemData(dbManager, bean);
        }
    }

    public static void updateItemData(DbManager dbManager, BuildCustomBeanOld bean) {
        try {
            // A DbException is printed and swallowed, so callers get no sign that the write failed.
            dbManager.saveOrUpdate(bean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void saveItemData(DbManager dbManager, BuildCustomBeanOld bean) {
        try {
            // save always inserts, whereas updateItemData uses saveOrUpdate, which updates a row
            // that already has the bean's id.
            dbManager.save(bean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void deleteDBAllData() {
        // DBManager.dbManager is not checked for null here, unlike the wrappers, so it must be set
        // before this runs.
        DbManager db = DBManager.dbManager;
        try {
            // A DbException from any delete ends the loop, and the remaining rows stay.
            List<BuildCustomBeanOld> dbALlData = findAllData(db);
            if (dbALlData != null && !dbALlData.isEmpty()) {
                for (BuildCustomBeanOld bean : dbALlData) {
                    db.delete(bean);
                }
            }
        } catch (DbException throwable) {
            throwable.printStackTrace();
        }
    }

    public static void saveItemData(BuildCustomBeanOld projectBean) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager != null && projectBean != null) {
            saveItemData(dbManager, projectBean);
        }
    }

    public static void deleteItemData(BuildCustomBeanOld bean) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager != null && bean != null) {
            deleteItemData(dbManager, bean);
        }
    }

    public static void deleteItemData(DbManager dbManager, BuildCustomBeanOld bean) {
        try {
            dbManager.delete(bean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static List<BuildCustomBeanOld> findAllData(DbManager dbManager) {
        // No orderBy is given, so rows come back in the database's default order.
        List<BuildCustomBeanOld> cameraBridgeDataList = null;
        try {
            // Returns null rather than an empty list when the query throws DbException.
            cameraBridgeDataList = dbManager.selector(BuildCustomBeanOld.class).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return cameraBridgeDataList;
    }

    public static BuildCustomBeanOld findItemData(DbManager dbManager, String tag) {
        BuildCustomBeanOld data = null;
        try {
            // Matches on the "user_name" column. The result is null when no row matches or the
            // query throws DbException.
            data = (BuildCustomBeanOld) dbManager.selector(BuildCustomBeanOld.class).where(
                    "user_name", "=", tag).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return data;
    }

}
