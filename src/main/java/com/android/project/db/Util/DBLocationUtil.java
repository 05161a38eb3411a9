/*
 * Stores LocationBean rows through the shared DBManager.dbManager, covering a seeding of a given
 * list, single saves, lookups and deletes. initDBData fills the table only while findAllData finds
 * no rows. saveLocationPath adds a row built from a path string. Each public entry point returns
 * null, false or nothing when the database is not set. Every DbException is printed and swallowed.
 */
package com.android.project.db.Util;

import com.android.project.db.DBManager;
import com.android.project.db.bean.LocationBean;
import org.xutils.DbManager;
import org.xutils.ex.DbException;

import java.util.List;

public class DBLocationUtil {
    public static final String TAG = "DBALbumUtil";

    public static List<LocationBean> getLocationData() {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null) {
            return null;
        }
        // There is no empty check here, so the caller gets whatever findAllData returns, including
        // null after a failed query.
        return findAllData(dbManager);
    }

    public static List<LocationBean> findAllData(DbManager dbManager) {
        List<LocationBean> listData = null;
        try {
            listData = dbManager.selector(LocationBean.class)
                    .orderBy("locationID", true)
                    .findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return listData;
    }

    public static boolean initDBData(List<LocationBean> list) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null) {
            return false;
        }
        List<LocationBean> listData = findAllData(dbManager);
        // Any existing row blocks seeding, so once rows exist later calls write nothing and return
        // false. A failed query returns null, so seeding still goes ahead in that case.
        if (listData != null && !listData.isEmpty()) {
            return false;
        }
        // Each item is written with save, not saveOrUpdate. A failing item is only printed and the
        // loop moves on, so true means the seeding ran, not that every row was stored.
        for (LocationBean data : list) {
            saveData(dbManager, data);
        }
        return true;
    }

    public static void saveBean(LocationBean data) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null || data == null) {
            return;
        }
        updateData(dbManager, data);
    }

    public static void saveData(DbManager dbManager, LocationBean data) {
        try {
            dbManager.save(data);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static LocationBean saveLocationPath(String locationPath) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null || locationPath == null) {
            return null;
        }
        LocationBean data = new LocationBean();
        // The type is fixed to 2 and the id comes from the clock. The bean is returned so the
        // caller gets the generated locationID.
        data.type = 2;
        data.locationID = System.currentTimeMillis();
        data.locationPath = locationPath;
        updateData(dbManager, data);
        return data;
    }

    public static void updateData(DbManager dbManager, LocationBean data) {
        try {
            dbManager.saveOrUpdate(data);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches on the user_name column and returns the first row, or null when no row matches or
     * the query fails.
     */
    public static LocationBean findItemData(DbManager dbManager, String userName) {
        LocationBean result = null;
        try {
            result = dbManager.selector(LocationBean.class)
                    .where("user_name", "=", userName)
                    .findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void deleteItem(LocationBean deleteItem) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null || deleteItem == null) {
            return;
        }
        deleteItemData(dbManager, deleteItem);
    }

    public static void deleteItemData(DbManager dbManager, LocationBean data) {
        try {
            dbManager.delete(data);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * A DbException on one delete ends the loop. Rows deleted before it stay deleted.
     */
    public static void deleteDBAllData() {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null) {
            return;
        }
        try {
            List<LocationBean> listData = findAllData(dbManager);
            if (listData != null && !listData.isEmpty()) {
                for (LocationBean data : listData) {
                    dbManager.delete(data);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
