/*
 * Reads and writes PTModelBean rows matched by their PTTag column, through the shared
 * DBManager.dbManager. findAlbumData looks up a row, and the one-argument saveData stores one with
 * saveOrUpdate. Each public entry point returns null or nothing when the database is not set, and
 * DbExceptions are printed, not thrown.
 */
package com.android.project.db.Util;

import com.android.project.db.DBManager;
import com.android.project.db.bean.PTModelBean;
import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class DBPTDataUtil {
    public static final String TAG = "DBPTDataUtil";

    public static PTModelBean findAlbumData(String ptTag) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null) {
            return null;
        }
        // ptTag is not checked, so a null tag is passed straight into the where clause.
        return findItemData(dbManager, ptTag);
    }

    public static PTModelBean findItemData(DbManager dbManager, String ptTag) {
        PTModelBean result = null;
        try {
            result = dbManager.selector(PTModelBean.class)
                    .where("PTTag", "=", ptTag)
                    .findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * This overload writes through updateData and so uses saveOrUpdate. The two-argument overload
     * below calls save instead.
     */
    public static void saveData(PTModelBean saveItem) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null || saveItem == null) {
            return;
        }
        updateData(dbManager, saveItem);
    }

    public static void saveData(DbManager dbManager, PTModelBean data) {
        try {
            dbManager.save(data);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void updateData(DbManager dbManager, PTModelBean data) {
        try {
            dbManager.saveOrUpdate(data);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void deleteItem(PTModelBean deleteItem) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null || deleteItem == null) {
            return;
        }
        deleteItemData(dbManager, deleteItem);
    }

    public static void deleteItemData(DbManager dbManager, PTModelBean data) {
        try {
            dbManager.delete(data);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
