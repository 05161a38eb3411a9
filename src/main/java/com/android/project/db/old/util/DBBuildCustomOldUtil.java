package com.android.project.db.old.util;

import com.android.project.db.DBManager;
import com.android.project.db.Util.DBBuildCustomUtil;
import com.android.project.db.bean.BuildCustomBean;
import com.android.project.db.old.bean.BuildCustomBeanOld;
import com.fenrano.api.jm2;
import com.fenrano.api.mo2;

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
        // Moves every old row into the new table and then deletes the old rows. It does nothing
        // with no manager or an empty or unreadable old table.
        jm2 dbManager = DBManager.dbManager;
        if (dbManager == null) {
            return;
        }
        List<BuildCustomBeanOld> dbAllData = findAllData(dbManager);
        if (dbAllData == null || dbAllData.isEmpty()) {
            return;
        }
        for (BuildCustomBeanOld oalBean : dbAllData) {
            BuildCustomBean albumBean = new BuildCustomBean();
            // The old id is copied, so rows keep their ids across the move. Only the fields listed
            // here carry over.
            albumBean.BuildProjectBeanId = oalBean.BuildProjectBeanId;
            albumBean.title = oalBean.title;
            albumBean.tag = oalBean.tag;
            albumBean.tag1 = oalBean.tag1;
            albumBean.tag2 = oalBean.tag2;
            DBBuildCustomUtil.saveItemData(albumBean);
        }

        //删除老的数据
        if (dbAllData.size() > 0) {
            // Deletes the list read before copying, so rows written to the old table in between
            // are kept. The size check always holds here.
            for (BuildCustomBeanOld oalBean : dbAllData) {
                deleteItemData(dbManager, oalBean);
            }
        }
    }

    public static void updateItemData(BuildCustomBeanOld bean) {
        jm2 dbManager = DBManager.dbManager;
        if (dbManager != null && bean != null) {
            updateItemData(dbManager, bean);
        }
    }

    public static void updateItemData(jm2 dbManager, BuildCustomBeanOld bean) {
        try {
            // A mo2 is printed and swallowed, so callers get no sign that the write failed.
            dbManager.b(bean);
        } catch (mo2 e) {
            e.printStackTrace();
        }
    }

    public static void saveItemData(jm2 dbManager, BuildCustomBeanOld bean) {
        try {
            dbManager.s(bean);
        } catch (mo2 e) {
            e.printStackTrace();
        }
    }

    public static void deleteDBAllData() {
        jm2 db = DBManager.dbManager;
        try {
            // A mo2 from any delete ends the loop, and the remaining rows stay.
            List<BuildCustomBeanOld> dbALlData = findAllData(db);
            if (dbALlData != null && !dbALlData.isEmpty()) {
                for (BuildCustomBeanOld bean : dbALlData) {
                    db.delete(bean);
                }
            }
        } catch (mo2 throwable) {
            throwable.printStackTrace();
        }
    }

    public static void saveItemData(BuildCustomBeanOld projectBean) {
        jm2 dbManager = DBManager.dbManager;
        if (dbManager != null && projectBean != null) {
            saveItemData(dbManager, projectBean);
        }
    }

    public static void deleteItemData(BuildCustomBeanOld bean) {
        jm2 dbManager = DBManager.dbManager;
        if (dbManager != null && bean != null) {
            deleteItemData(dbManager, bean);
        }
    }

    public static void deleteItemData(jm2 dbManager, BuildCustomBeanOld bean) {
        try {
            dbManager.delete(bean);
        } catch (mo2 e) {
            e.printStackTrace();
        }
    }

    public static List<BuildCustomBeanOld> findAllData(jm2 dbManager) {
        List<BuildCustomBeanOld> cameraBridgeDataList = null;
        try {
            // Returns null rather than an empty list when the query throws mo2.
            cameraBridgeDataList = dbManager.z(BuildCustomBeanOld.class).e();
        } catch (mo2 e) {
            e.printStackTrace();
        }
        return cameraBridgeDataList;
    }

    public static BuildCustomBeanOld findItemData(jm2 dbManager, String tag) {
        BuildCustomBeanOld data = null;
        try {
            // Matches the user_name column against the tag value and returns the first row, or
            // null when none matches or the query fails.
            data = (BuildCustomBeanOld) dbManager.z(BuildCustomBeanOld.class).u(
                    "user_name", "=", tag).f();
        } catch (mo2 e) {
            e.printStackTrace();
        }
        return data;
    }

}
