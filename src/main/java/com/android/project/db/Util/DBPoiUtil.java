package com.android.project.db.Util;

import com.android.project.application.BaseApplication;
import com.android.project.db.DBManager;
import com.android.project.db.bean.PoiBean;
import com.fenrano.api.Database;
import com.fenrano.api.DatabaseException;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Static helpers over PoiBean rows, listed by updateTime.
 */
public class DBPoiUtil {
    public static final String TAG = "DBALbumUtil";

    /**
     * An empty result is turned into null, so callers only need a null check. Otherwise rows come
     * in ascending updateTime order.
     */
    public static List<PoiBean> getAllData() {
        Database dbManager = DBManager.dbManager;
        if (dbManager == null) {
            return null;
        }
        List<PoiBean> listData = findAllData(dbManager);
        if (listData != null && !listData.isEmpty()) {
        } else {
            listData = null;
        }
        return listData;
    }

    public static List<PoiBean> findAllData(Database dbManager) {
        List<PoiBean> listData = null;
        try {
            listData = dbManager.selector(PoiBean.class)
                    .orderBy("updateTime", true)
                    .findAll();
        } catch (DatabaseException e) {
            e.printStackTrace();
        }
        return listData;
    }

    public static void saveBean(PoiBean saveItem) {
        Database dbManager = DBManager.dbManager;
        if (dbManager == null || saveItem == null) {
            return;
        }
        updateData(dbManager, saveItem);
        // The analytics event is sent whenever the database and bean are present, even if
        // saveOrUpdate threw, because updateData swallows the exception.
        MobclickAgent.onEvent(BaseApplication.getContext(), "location_set");
    }

    public static void updateData(Database dbManager, PoiBean data) {
        try {
            dbManager.saveOrUpdate(data);
        } catch (DatabaseException e) {
            e.printStackTrace();
        }
    }

    public static void saveData(Database dbManager, PoiBean data) {
        try {
            dbManager.save(data);
        } catch (DatabaseException e) {
            e.printStackTrace();
        }
    }

    public static PoiBean findItemData(Database dbManager, String id) {
        PoiBean result = null;
        try {
            result = dbManager.selector(PoiBean.class)
                    .where("id", "=", id)
                    .findFirst();
        } catch (DatabaseException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void deleteItemData(Database dbManager, PoiBean data) {
        try {
            dbManager.delete(data);
        } catch (DatabaseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the first row whose id matches. A null id, a missing row, or an unset database does
     * nothing.
     */
    public static void deleteAddress(String id) {
        Database dbManager = DBManager.dbManager;
        if (dbManager == null || id == null) {
            return;
        }
        PoiBean data = findItemData(dbManager, id);
        if (data != null) {
            deleteItemData(dbManager, data);
        }
    }
}
