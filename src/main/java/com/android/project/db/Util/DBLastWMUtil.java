/*
 * Keeps one LastWMBean row per tag in the xUtils database held in the static DBManager.dbManager,
 * and records when each tag was last saved. saveLastWM looks up a tag through findItem, builds a
 * bean when there is none, stamps saveTime and writes it through saveItem and updateData.
 * getAllData reads every row and sorts the rows newest first. The public entry points return null
 * or nothing when DBManager.dbManager is null. Database errors are printed, not thrown, so callers
 * see a failed query as a null result.
 */
package com.android.project.db.Util;

import android.text.TextUtils;

import com.android.project.db.DBManager;
import com.android.project.db.bean.LastWMBean;
import org.xutils.DbManager;
import org.xutils.ex.DbException;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DBLastWMUtil {
    public static final String TAG = "DBALbumUtil";

    public static List<LastWMBean> getAllData() {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null) {
            return null;
        }
        List<LastWMBean> listData = findAllData(dbManager);
        if (listData != null && !listData.isEmpty()) {
            // newest saveTime first
            Collections.sort(listData, new Comparator<LastWMBean>() {
                @Override
                public int compare(LastWMBean o1, LastWMBean o2) {
                    // Long.compare avoids the overflow that subtracting and casting to int could
                    // hit. For saveTime values 100 and 200, compare(100-row, 200-row) returns
                    // Long.compare(200, 100) = 1, so the 200 row sorts first. Collections.sort is
                    // stable, so rows with equal saveTime keep the order the query gave them.
                    return Long.compare(o2.saveTime, o1.saveTime);
                }
            });
        }
        return listData;
    }

    /**
     * When the select throws, this returns null instead of raising an exception, so every caller
     * must check for null.
     */
    public static List<LastWMBean> findAllData(DbManager dbManager) {
        List<LastWMBean> listData = null;
        try {
            listData = dbManager.selector(LastWMBean.class)
                    .orderBy("albumkId", true)
                    .findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return listData;
    }

    public static void saveLastWM(String tag) {
        // An empty or null tag makes findItem return null, so a call with such a tag always builds
        // a fresh bean instead of updating one.
        LastWMBean lastWMBean = findItem(tag);
        if (lastWMBean == null) {
            lastWMBean = new LastWMBean();
            // The id comes from the clock only for a new bean. An existing row keeps its id, so
            // saveOrUpdate can match it.
            lastWMBean.lastWMId = System.currentTimeMillis();
            lastWMBean.tag = tag;
        }
        // saveTime is refreshed on every call, for new and existing beans alike. It is the field
        // getAllData sorts on.
        lastWMBean.saveTime = System.currentTimeMillis();
        saveItem(lastWMBean);
    }

    public static LastWMBean findItem(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null) {
            return null;
        }
        return findItemData(dbManager, tag);
    }

    /**
     * Returns the first row whose tag column equals the argument, or null when no row matches or
     * the query fails.
     */
    public static LastWMBean findItemData(DbManager dbManager, String tag) {
        LastWMBean result = null;
        try {
            result = dbManager.selector(LastWMBean.class)
                    .where("tag", "=", tag)
                    .findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void saveItem(LastWMBean saveItem) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null || saveItem == null) {
            return;
        }
        // saveOrUpdate lets this one call handle both the fresh beans and the stored beans that
        // saveLastWM passes in.
        updateData(dbManager, saveItem);
    }

    public static void saveData(DbManager dbManager, LastWMBean data) {
        try {
            dbManager.save(data);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void updateData(DbManager dbManager, LastWMBean data) {
        try {
            dbManager.saveOrUpdate(data);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void deleteItem(LastWMBean deleteItem) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null || deleteItem == null) {
            return;
        }
        deleteItemData(dbManager, deleteItem);
    }

    public static void deleteItemData(DbManager dbManager, LastWMBean data) {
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
            List<LastWMBean> listData = findAllData(dbManager);
            if (listData != null && !listData.isEmpty()) {
                for (LastWMBean data : listData) {
                    dbManager.delete(data);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
