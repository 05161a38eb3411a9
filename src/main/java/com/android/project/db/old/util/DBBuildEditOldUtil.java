/*
 * Holds helpers for the old BuildEditBeanOld table and copies its rows into the new BuildEditBean
 * table through DBBuildEditUtil. Rows can be read, deleted or cleared by a pair of type and tag,
 * or read all at once for the migration. The list and single-item wrappers read the shared
 * DBManager.dbManager and call the DbManager overloads, which print any DbException and return
 * normally. Because both write helpers use saveOrUpdate, saving a bean whose id is already stored
 * updates that row instead of adding a second one.
 */
package com.android.project.db.old.util;

import com.android.project.db.DBManager;
import com.android.project.db.Util.DBBuildEditUtil;
import com.android.project.db.bean.BuildEditBean;
import com.android.project.db.old.bean.BuildEditBeanOld;
import org.xutils.DbManager;
import org.xutils.ex.DbException;

import java.util.List;

/**
 * @Description: BuildEditBean数据库工具类
 * 建筑工程
 */
public class DBBuildEditOldUtil {

    public static final String TAG = "DBBuildEditOldUtil";

    public static void saveAllData(List<BuildEditBeanOld> buildInfoBeans) {
        DbManager dbManager = DBManager.dbManager;
        // A null list or a missing manager makes this a no-op. Otherwise each bean is written in
        // list order, and one failed write does not stop the rest.
        if (dbManager != null && buildInfoBeans != null) {
            for (BuildEditBeanOld bean : buildInfoBeans) {
                saveData(dbManager, bean);
            }
        }
    }

    public static void updateAllData(List<BuildEditBeanOld> buildInfoBeans) {
        DbManager dbManager = DBManager.dbManager;
        // Guards and per-bean handling match saveAllData. Only the helper called differs, and both
        // helpers end in saveOrUpdate.
        if (dbManager != null && buildInfoBeans != null) {
            for (BuildEditBeanOld bean : buildInfoBeans) {
                updateData(dbManager, bean);
            }
        }
    }

    public static void saveItemData(BuildEditBeanOld bean) {
        DbManager dbManager = DBManager.dbManager;
        // A null bean or a missing manager is skipped. The write goes through saveData, which uses
        // saveOrUpdate.
        if (dbManager != null && bean != null) {
            saveData(dbManager, bean);
        }
    }

    public static void updateData(DbManager dbManager, BuildEditBeanOld bean) {
        try {
            // A DbException is printed and swallowed, so callers get no sign that the write failed.
            dbManager.saveOrUpdate(bean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void saveData(DbManager dbManager, BuildEditBeanOld bean) {
        try {
            // Makes the same saveOrUpdate call as updateData, so the save and update paths in this class
            // write alike.
            dbManager.saveOrUpdate(bean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 若1个 为Null，1另一个 非Null，则不相等
     * 若都为 Null，则相等
     * 正常比较返回
     */
    public static boolean isStringValueEquals(String string1, String string2) {
        // Examples: (null, null) gives true, (null, "x") and ("x", null) give false, and ("x",
        // "X") gives false, because the final check is a case-sensitive equals.
        if (string1 == null && string2 == null) {
            return true;
        }
        if (string1 == null && string2 != null) {
            return false;
        }
        if (string1 != null && string2 == null) {
            return false;
        }
        if (string1.equals(string2)) {
            return true;
        }
        return false;
    }

    public static void deleteItem(BuildEditBeanOld buildEditBean) {
        DbManager dbManager = DBManager.dbManager;
        // Does nothing unless both the manager and the bean are non-null.
        if (dbManager != null && buildEditBean != null) {
            deleteItemData(dbManager, buildEditBean);
        }
    }

    public static void deleteItemData(DbManager dbManager, BuildEditBeanOld bean) {
        try {
            dbManager.delete(bean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void deleteDBAllData(int type, String tag) {
        // DBManager.dbManager is used without a null check here, so it must be set before this is
        // called.
        DbManager db = DBManager.dbManager;
        try {
            // Removes only the rows that match both type and tag. The first DbException from a delete ends
            // the loop.
            List<BuildEditBeanOld> dbALlData = findAllData(db, type, tag);
            if (dbALlData != null && !dbALlData.isEmpty()) {
                for (BuildEditBeanOld bean : dbALlData) {
                    db.delete(bean);
                }
            }
        } catch (DbException throwable) {
            throwable.printStackTrace();
        }
    }

    public static List<BuildEditBeanOld> getBuildEditAllData(int type, String tag) {
        // A null result means the manager is not set or the filtered query threw DbException.
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null) {
            return null;
        }
        return findAllData(dbManager, type, tag);
    }

    public static List<BuildEditBeanOld> findAllData(DbManager dbManager) {
        // Reads the whole table with no filter or order, as the migration needs. The result is
        // null when the query throws DbException.
        List<BuildEditBeanOld> cameraBridgeDataList = null;
        try {
            cameraBridgeDataList = dbManager.selector(BuildEditBeanOld.class).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return cameraBridgeDataList;
    }

    public static BuildEditBeanOld findItemData(DbManager dbManager, String tag) {
        BuildEditBeanOld data = null;
        try {
            // Matches on the "user_name" column and gives the first hit. The result is null when
            // nothing matches or the query fails.
            data = (BuildEditBeanOld) dbManager.selector(BuildEditBeanOld.class).where(
                    "user_name", "=", tag).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 按 type 和 tag 查询，按 id 从小到大
     */
    public static List<BuildEditBeanOld> findAllData(DbManager dbManager, int type, String tag) {
        List<BuildEditBeanOld> cameraBridgeDataList = null;
        try {
            // Both the type and the tag condition must match, and rows come in BuildEditBeanOldId
            // order. Returns null when the query throws DbException.
            cameraBridgeDataList = dbManager.selector(BuildEditBeanOld.class).
                    where("type", "=", type).and("tag", "=", tag).
                    orderBy("BuildEditBeanOldId", false).
                    findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return cameraBridgeDataList;
    }

    /** init 将老数据导入新表 */
    public static void initBuildEditData() {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null) {
            return;
        }
        List<BuildEditBeanOld> dbAllData = findAllData(dbManager);
        if (dbAllData == null || dbAllData.isEmpty()) {
            return;
        }
        // Each old row is copied field by field, all twelve fields including buildEditBeanId, so
        // each new bean is given the old row's id value before DBBuildEditUtil.saveItemData stores
        // it.
        for (BuildEditBeanOld oalBean : dbAllData) {
            BuildEditBean albumBean = new BuildEditBean();
            albumBean.buildEditBeanId = oalBean.buildEditBeanId;
            albumBean.position = oalBean.position;
            albumBean.title = oalBean.title;
            albumBean.content = oalBean.content;
            albumBean.type = oalBean.type;
            albumBean.isSelect = oalBean.isSelect;
            albumBean.isClick = oalBean.isClick;
            albumBean.timePosition = oalBean.timePosition;
            albumBean.latlonPosition = oalBean.latlonPosition;
            albumBean.tag = oalBean.tag;
            albumBean.tag1 = oalBean.tag1;
            albumBean.tag2 = oalBean.tag2;
            DBBuildEditUtil.saveItemData(albumBean);
        }
        //删除老的数据
        if (dbAllData.size() > 0) {
            // Every old row read above is deleted, whether or not its copy was stored.
            for (BuildEditBeanOld oalBean : dbAllData) {
                deleteItemData(dbManager, oalBean);
            }
        }
    }

}
