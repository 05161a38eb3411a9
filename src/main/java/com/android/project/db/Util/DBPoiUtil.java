/*
 * Persists PoiBean rows through the shared DBManager.dbManager and reads them ordered by the
 * updateTime column. saveBean writes one bean with saveOrUpdate and then sends a Umeng analytics
 * event. deleteAddress removes the row found by its id column. Public entry points return null or
 * nothing when the database is not set, and DbExceptions are printed, not thrown.
 */
package com.android.project.db.Util;

import com.android.project.application.BaseApplication;
import com.android.project.db.DBManager;
import com.android.project.db.bean.PoiBean;
import org.xutils.DbManager;
import org.xutils.ex.DbException;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class DBPoiUtil {
    public static final String TAG = "DBALbumUtil";

    public static List<PoiBean> getAllData() {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null) {
            return null;
        }
        List<PoiBean> listData = findAllData(dbManager);
        // An empty list becomes null, so callers need one null check to cover both "no rows" and
        // "query failed".
        if (listData != null && !listData.isEmpty()) {
        } else {
            listData = null;
        }
        return listData;
    }

    public static List<PoiBean> findAllData(DbManager dbManager) {
        List<PoiBean> listData = null;
        try {
            listData = dbManager.selector(PoiBean.class)
                    .orderBy("updateTime", true)
                    .findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return listData;
    }

    public static void saveBean(PoiBean saveItem) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null || saveItem == null) {
            return;
        }
        updateData(dbManager, saveItem);
        // The event is sent after the write whether or not the write succeeded, because updateData
        // swallows its exception.
        MobclickAgent.onEvent(BaseApplication.getContext(), "location_set");
    }

    public static void updateData(DbManager dbManager, PoiBean data) {
        try {
            dbManager.saveOrUpdate(data);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void saveData(DbManager dbManager, PoiBean data) {
        try {
            dbManager.save(data);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static PoiBean findItemData(DbManager dbManager, String id) {
        PoiBean result = null;
        try {
            result = dbManager.selector(PoiBean.class)
                    .where("id", "=", id)
                    .findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void deleteItemData(DbManager dbManager, PoiBean data) {
        try {
            dbManager.delete(data);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void deleteAddress(String id) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null || id == null) {
            return;
        }
        // The row is looked up first so the delete gets the stored bean. An id with no matching
        // row changes nothing.
        PoiBean data = findItemData(dbManager, id);
        if (data != null) {
            deleteItemData(dbManager, data);
        }
    }
}
