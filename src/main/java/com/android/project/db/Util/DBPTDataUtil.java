package com.android.project.db.Util;

import com.android.project.db.DBManager;
import com.android.project.db.bean.PTModelBean;
import com.fenrano.api.Database;
import com.fenrano.api.DatabaseException;

/**
 * Static helpers over PTModelBean rows, looked up by their PTTag column.
 */
public class DBPTDataUtil {
    public static final String TAG = "DBPTDataUtil";

    /**
     * Returns the first row whose PTTag equals ptTag. Returns null when the database is not ready,
     * nothing matches, or the query threw.
     */
    public static PTModelBean findAlbumData(String ptTag) {
        Database dbManager = DBManager.dbManager;
        if (dbManager == null) {
            return null;
        }
        return findItemData(dbManager, ptTag);
    }

    public static PTModelBean findItemData(Database dbManager, String ptTag) {
        PTModelBean result = null;
        try {
            result = dbManager.selector(PTModelBean.class)
                    .where("PTTag", "=", ptTag)
                    .findFirst();
        } catch (DatabaseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Uses saveOrUpdate, so a bean already stored updates its row. The two-argument saveData below
     * does a plain save instead.
     */
    public static void saveData(PTModelBean saveItem) {
        Database dbManager = DBManager.dbManager;
        if (dbManager == null || saveItem == null) {
            return;
        }
        updateData(dbManager, saveItem);
    }

    public static void saveData(Database dbManager, PTModelBean data) {
        try {
            dbManager.save(data);
        } catch (DatabaseException e) {
            e.printStackTrace();
        }
    }

    public static void updateData(Database dbManager, PTModelBean data) {
        try {
            dbManager.saveOrUpdate(data);
        } catch (DatabaseException e) {
            e.printStackTrace();
        }
    }

    public static void deleteItem(PTModelBean deleteItem) {
        Database dbManager = DBManager.dbManager;
        if (dbManager == null || deleteItem == null) {
            return;
        }
        deleteItemData(dbManager, deleteItem);
    }

    public static void deleteItemData(Database dbManager, PTModelBean data) {
        try {
            dbManager.delete(data);
        } catch (DatabaseException e) {
            e.printStackTrace();
        }
    }
}
