/*
 * Keeps LastWMBeanOld rows in the database held in the static DBManager.dbManager, and moves them
 * into the LastWMBean table. Helpers that take a DbManager each make one call and print any
 * DbException instead of throwing. Public methods fetch the static manager themselves.
 * initLastWMOldData copies each old row's lastWMId, name, tag and saveTime through
 * DBLastWMUtil.saveItem, then deletes every old row one at a time.
 */
package com.android.project.db.old.util;

import android.text.TextUtils;

import com.android.project.db.DBManager;
import com.android.project.db.Util.DBLastWMUtil;
import com.android.project.db.bean.LastWMBean;
import com.android.project.db.old.bean.LastWMBeanOld;
import org.xutils.DbManager;
import org.xutils.ex.DbException;

import java.util.List;

public class DBLastWMOldUtil {

    public static final String TAG = "DBLastWMOldUtil";


    /**
     * 删除全部数据
     */
    public static void deleteDBAllData() {
        DbManager dbAccess = DBManager.dbManager;
        // One try covers the whole loop, so the first failing delete stops the loop and the rows
        // after it remain.
        try {
            List<LastWMBeanOld> allData = findAllData(dbAccess);
            if (allData != null && !allData.isEmpty()) {
                for (LastWMBeanOld bean : allData) {
                    dbAccess.delete(bean);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除
     */
    public static void deleteItem(LastWMBeanOld bean) {
        DbManager dbAccess = DBManager.dbManager;
        if (dbAccess == null) {
            return;
        }
        if (bean == null) {
            return;
        }
        deleteItemData(dbAccess, bean);
    }

    public static void deleteItemData(DbManager dbAccess, LastWMBeanOld bean) {
        try {
            dbAccess.delete(bean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static List<LastWMBeanOld> findAllData(DbManager dbAccess) {
        try {
            // The flag true gives descending albumkId order. A DbException gives null rather than
            // an empty list.
            return dbAccess.selector(LastWMBeanOld.class).orderBy("albumkId", true).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }


    public static LastWMBeanOld findItem(String tag) {
        // TextUtils.isEmpty is true for both null and "", so neither one reaches the query; both
        // return null.
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        DbManager dbAccess = DBManager.dbManager;
        if (dbAccess == null) {
            return null;
        }
        return findItemData(dbAccess, tag);
    }

    public static LastWMBeanOld findItemData(DbManager dbAccess, String tag) {
        try {
            // Returns the first row whose tag column matches, or null when none matches or the
            // query fails.
            return dbAccess.selector(LastWMBeanOld.class).where("tag", "=", tag).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }


    public  static void  initLastWMOldData(){
        DbManager dbAccess = DBManager.dbManager;
        if (dbAccess == null) {
            return;
        }
        List<LastWMBeanOld> allData = findAllData(dbAccess);
        if (allData == null || allData.isEmpty()) {
            return;
        }

        for(LastWMBeanOld old:allData){
            LastWMBean newBean=new LastWMBean();
            newBean.lastWMId=old.lastWMId;
            newBean.name=old.name;
            newBean.tag=old.tag;
            newBean.saveTime=old.saveTime;
            DBLastWMUtil.saveItem(newBean);
        }
        // Old rows are removed only after every copy has been handed to DBLastWMUtil.saveItem, and
        // each delete runs on its own.
        if(allData.size()>0){
            for(LastWMBeanOld old:allData){
                deleteItemData(dbAccess,old);
            }
        }
    }

    /**
     * A plain insert that does not replace an existing row with the same key. Errors are printed
     * and not thrown.
     */
    public static void saveData(DbManager dbAccess, LastWMBeanOld newWM) {
        try {
            dbAccess.save(newWM);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates to updateData, so saveOrUpdate overwrites a row with the same key instead of
     * adding a duplicate.
     */
    public static void saveItem(LastWMBeanOld newBean) {
        DbManager dbAccess = DBManager.dbManager;
        if (dbAccess == null) {
            return;
        }
        if (newBean == null) {
            return;
        }
        updateData(dbAccess, newBean);
    }

    public static void updateData(DbManager dbAccess, LastWMBeanOld newBean) {
        try {
            dbAccess.saveOrUpdate(newBean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

}
