/*
 * Copies rows from the old BuildYuanDaoBeanOld table into the new BuildYuanDaoBean table through
 * DBBuildYuanDaoUtil, then deletes the old rows. Save, update, delete and lookup helpers for the
 * old table sit alongside. The single-argument methods read the shared DBManager.dbManager and
 * call the DbManager overloads only when it and the bean are non-null. The overloads print any
 * DbException and return normally.
 */
package com.android.project.db.old.util;

import com.android.project.db.DBManager;
import com.android.project.db.Util.DBBuildYuanDaoUtil;
import com.android.project.db.bean.BuildYuanDaoBean;
import com.android.project.db.old.bean.BuildYuanDaoBeanOld;
import org.xutils.DbManager;
import org.xutils.ex.DbException;

import java.util.List;

/**
 * @Description: BuildYuanDaoBean数据库工具类
 * 建筑工程
 */
public class DBBuildYuanDaoOldUtil {

    public static final String TAG = "DBBuildYuanDaoOldUtil";

    /**
     * init 将老数据导入新表
     */
    public static void initBuildYuanDaoData() {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null) {
            return;
        }
        List<BuildYuanDaoBeanOld> dbAllData = findAllData(dbManager);
        if (dbAllData == null || dbAllData.isEmpty()) {
            return;
        }
        // Every old row is copied without filtering. The fields carried over are
        // BuildYuanDaoBeanId, title, tag, tag1 and tag2.
        for (BuildYuanDaoBeanOld oalBean : dbAllData) {
            BuildYuanDaoBean albumBean = new BuildYuanDaoBean();
            albumBean.BuildYuanDaoBeanId = oalBean.BuildYuanDaoBeanId;
            albumBean.title = oalBean.title;
            albumBean.tag = oalBean.tag;
            albumBean.tag1 = oalBean.tag1;
            albumBean.tag2 = oalBean.tag2;
            DBBuildYuanDaoUtil.saveItemData(albumBean);
        }

        //删除老的数据
        if (dbAllData.size() > 0) {
            // The deletes do not depend on the copies, so an old row is removed even when
            // DBBuildYuanDaoUtil.saveItemData did not store its copy.
            for (BuildYuanDaoBeanOld oalBean : dbAllData) {
                deleteItemData(dbManager, oalBean);
            }
        }
    }

    public static void updateItemData(BuildYuanDaoBeanOld bean) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager != null && bean != null) {
            updateItemData(dbManager, bean);
        }
    }

    public static void updateItemData(DbManager dbManager, BuildYuanDaoBeanOld bean) {
        try {
            // A DbException is printed and swallowed, so callers get no sign that the write failed.
            dbManager.saveOrUpdate(bean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void saveItemData(DbManager dbManager, BuildYuanDaoBeanOld bean) {
        try {
            // save always inserts a new row. The saveOrUpdate in updateItemData instead updates a
            // row that already has the same id.
            dbManager.save(bean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void deleteDBAllData() {
        DbManager db = DBManager.dbManager;
        // When the manager is not set nothing is deleted, and the method returns quietly.
        if (db == null) {
            return;
        }
        try {
            // A DbException from any delete ends the loop, and the remaining rows stay.
            List<BuildYuanDaoBeanOld> dbALlData = findAllData(db);
            if (dbALlData != null && !dbALlData.isEmpty()) {
                for (BuildYuanDaoBeanOld bean : dbALlData) {
                    db.delete(bean);
                }
            }
        } catch (DbException throwable) {
            throwable.printStackTrace();
        }
    }

    public static void saveItemData(BuildYuanDaoBeanOld projectBean) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager != null && projectBean != null) {
            saveItemData(dbManager, projectBean);
        }
    }

    public static void deleteItemData(BuildYuanDaoBeanOld bean) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager != null && bean != null) {
            deleteItemData(dbManager, bean);
        }
    }

    public static void deleteItemData(DbManager dbManager, BuildYuanDaoBeanOld bean) {
        try {
            dbManager.delete(bean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static List<BuildYuanDaoBeanOld> findAllData(DbManager dbManager) {
        // Rows come back in the database's default order, because no orderBy is applied.
        List<BuildYuanDaoBeanOld> cameraBridgeDataList = null;
        try {
            // Returns null rather than an empty list when the query throws DbException.
            cameraBridgeDataList = dbManager.selector(BuildYuanDaoBeanOld.class).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return cameraBridgeDataList;
    }

    public static BuildYuanDaoBeanOld findItemData(DbManager dbManager, String tag) {
        BuildYuanDaoBeanOld data = null;
        try {
            // Looks up by the "user_name" column and returns the first match, or null when there
            // is none or the query fails.
            data = (BuildYuanDaoBeanOld) dbManager.selector(BuildYuanDaoBeanOld.class).where(
                    "user_name", "=", tag).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return data;
    }

}
