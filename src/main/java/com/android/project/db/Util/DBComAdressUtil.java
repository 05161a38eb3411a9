package com.android.project.db.Util;

import com.android.project.db.DBManager;
import com.android.project.db.other.DBComAdressBean;
import com.fenrano.api.DatabaseException;
import com.fenrano.api.DatabaseManager;

/**
 * Keeps a time counter in DBComAdressBean rows, looked up by addressId.
 */
public class DBComAdressUtil {

    public static final String TAG = "DBComAdressUtil";


    public static void deleteItem(DBComAdressBean item) {
        DatabaseManager dbManager = DBManager.dbManager;
        if (dbManager != null && item != null) {
            deleteItemData(dbManager, item);
        }
    }

    public static DBComAdressBean getComAdressBean(String addressId) {
        DatabaseManager dbManager = DBManager.dbManager;
        if (dbManager != null) {
            return findItemData(dbManager, addressId);
        } else {
            return null;
        }
    }

    public static void deleteItemData(DatabaseManager dbManager, DBComAdressBean item) {
        try {
            dbManager.delete(item);

        } catch (DatabaseException e) {
            e.printStackTrace();
        }
    }

    public static void saveData(DatabaseManager dbManager, DBComAdressBean item) {
        try {
            dbManager.save(item);
        } catch (DatabaseException e) {
            e.printStackTrace();
        }
    }

    public static DBComAdressBean findItemData(DatabaseManager dbManager, String addressId) {
        try {
            return dbManager.selector(DBComAdressBean.class).where("addressId", "=", addressId).findFirst();
        } catch (DatabaseException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Adds one to the counter for addressId and creates the row on first use. A new bean counts up
     * from whatever time it starts with. This path never wraps the counter.
     */
    public static void saveItemData(String addressId) {
        DatabaseManager dbManager = DBManager.dbManager;
        if (dbManager != null && addressId != null) {
            // getComAdressBean reads DBManager.dbManager again instead of using the local
            // reference.
            DBComAdressBean comAdressBean = getComAdressBean(addressId);
            if (comAdressBean == null) {
                comAdressBean = new DBComAdressBean();
                comAdressBean.addressId = addressId;
            }
            comAdressBean.time = comAdressBean.time + 1;
            updateData(dbManager, comAdressBean);
        }
    }

    public static void updateData(DatabaseManager dbManager, DBComAdressBean item) {
        try {
            dbManager.saveOrUpdate(item);
        } catch (DatabaseException e) {
            e.printStackTrace();
        }
    }


    /**
     * Wraps the counter before writing. For example, a time of 3 or 5 is stored as 0, while 2 is
     * stored unchanged. The caller's item is changed in place.
     */
    public static void saveItemData(DBComAdressBean item) {
        DatabaseManager dbManager = DBManager.dbManager;
        if (dbManager != null && item != null) {
            if (item.time >= 3) {
                item.time = 0;
            }
            updateData(dbManager, item);
        }
    }
}
