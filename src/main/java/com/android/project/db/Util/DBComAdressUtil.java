/*
 * Keeps a per-addressId counter in DBComAdressBean rows of the shared database.
 * saveItemData(String) looks the id up through getComAdressBean, creates a bean when none exists,
 * adds one to its time field and writes it with saveOrUpdate. saveItemData(DBComAdressBean)
 * instead writes a caller-held bean, first resetting time to 0 once it has reached 3. Lookups
 * always go through the addressId column.
 */
package com.android.project.db.Util;

import com.android.project.db.DBManager;
import com.android.project.db.other.DBComAdressBean;
import org.xutils.ex.DbException;
import org.xutils.DbManager;

public class DBComAdressUtil {

    public static final String TAG = "DBComAdressUtil";


    public static void deleteItem(DBComAdressBean item) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager != null && item != null) {
            deleteItemData(dbManager, item);
        }
    }

    public static DBComAdressBean getComAdressBean(String addressId) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager != null) {
            return findItemData(dbManager, addressId);
        } else {
            return null;
        }
    }

    public static void deleteItemData(DbManager dbManager, DBComAdressBean item) {
        try {
            dbManager.delete(item);

        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void saveData(DbManager dbManager, DBComAdressBean item) {
        try {
            dbManager.save(item);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first row whose addressId column equals the argument, or null when there is none
     * or the query fails.
     */
    public static DBComAdressBean findItemData(DbManager dbManager, String addressId) {
        try {
            return dbManager.selector(DBComAdressBean.class).where("addressId", "=", addressId).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }


    public static void saveItemData(String addressId) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager != null && addressId != null) {
            // A null here means either no stored row or a failed lookup; both lead to a fresh bean
            // for this addressId.
            DBComAdressBean comAdressBean = getComAdressBean(addressId);
            if (comAdressBean == null) {
                comAdressBean = new DBComAdressBean();
                comAdressBean.addressId = addressId;
            }
            // A fresh bean is stored with its initial time value plus one; each later call reads
            // the stored count and adds one more.
            comAdressBean.time = comAdressBean.time + 1;
            // saveOrUpdate lets the same call insert the new bean or overwrite the one that was
            // found.
            updateData(dbManager, comAdressBean);
        }
    }

    public static void updateData(DbManager dbManager, DBComAdressBean item) {
        try {
            dbManager.saveOrUpdate(item);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    public static void saveItemData(DBComAdressBean item) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager != null && item != null) {
            // Any count of 3 or more is written back as 0, e.g. 3 becomes 0 while 2 is stored
            // unchanged. The caller's bean is changed in place too.
            if (item.time >= 3) {
                item.time = 0;
            }
            updateData(dbManager, item);
        }
    }
}
