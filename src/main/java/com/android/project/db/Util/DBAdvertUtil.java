/*
 * Caches advert entries (DBNewAdvertBean rows) keyed by a string id in the shared database.
 * saveItemData looks up the row with the incoming content's id, or makes a new bean, copies the
 * content's fields onto it, and writes it with saveOrUpdate, so each id keeps a single row.
 * deleteAll reads every row through getAdvertData and removes them in one batch call. The helpers
 * that take a DbManager print any DbException instead of throwing it.
 */
package com.android.project.db.Util;

import android.text.TextUtils;

import com.android.project.db.DBManager;
import com.android.project.db.other.DBNewAdvertBean;
import com.android.project.pro.bean.util.AdvertBean;
import org.xutils.DbManager;
import org.xutils.ex.DbException;

import java.util.List;

/**
 * 活动，水印广告语等数据库工具
 *
 */
public class DBAdvertUtil {

    public static final String TAG = "DBAdvertUtil";
    /**
     * Null when initDB has not run or when the query throws DbException.
     */
    public static List<DBNewAdvertBean> getAdvertData(){
        DbManager dbManager = DBManager.dbManager;
    	if(dbManager == null){
            return null;
        }

        return findAllData(dbManager);
    }

    /**
     * Plain insert with save. updateData below uses saveOrUpdate instead.
     */
    public static void saveData(DbManager dbManager, DBNewAdvertBean saveBean){
        try {
        	dbManager.save(saveBean);
        }catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * saveOrUpdate inserts the bean or replaces the row that has the same id.
     */
    public static void updateData(DbManager dbManager, DBNewAdvertBean saveBean){
        try {
        	dbManager.saveOrUpdate(saveBean);
        }catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void deleteItem(DBNewAdvertBean defaultBean){
    	DbManager dbManager = DBManager.dbManager;
    	if(dbManager == null || defaultBean == null){
    		return;
    	}
    	deleteItemData(dbManager,defaultBean);
    }
    
    /**
     * A null or empty list is skipped. Otherwise the whole list goes to delete in one call, so a
     * DbException affects the batch as a whole.
     */
    public static void deleteAllData(DbManager dbManager,List<DBNewAdvertBean> defaultBeanList) {
        try {
        	if(defaultBeanList != null && defaultBeanList.size()>0){
        		dbManager.delete(defaultBeanList);
        	}
        }catch (DbException e) {
            e.printStackTrace();
        }
    }
    
    public static void deleteItemData(DbManager dbManager,DBNewAdvertBean defaultBean) {
        try {
        	dbManager.delete(defaultBean);
        }catch (DbException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Returns rows in no set order. Returns null only when the query throws DbException.
     */
    public static List<DBNewAdvertBean> findAllData(DbManager dbManager) {
        try {
        	return dbManager.selector(DBNewAdvertBean.class).findAll();
        }catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * Null when no row has this id or when the query fails.
     */
    public static DBNewAdvertBean findItemData(DbManager dbManager, String id) {
        try {
    		return dbManager.selector(DBNewAdvertBean.class).where("id", "=", id).findFirst();
        }catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    //根据活动进行保存数据
    public static void saveItemData(AdvertBean.Content content){
        DbManager dbManager = DBManager.dbManager;
        if(dbManager == null || content == null){
            return;
        }
        DBNewAdvertBean defaultBean = getDBAdvertBean(content.id);
        if(defaultBean == null){
            defaultBean = new DBNewAdvertBean();
        }

        defaultBean.id = content.id;
        defaultBean.jumpUrl = content.jumpUrl;
        defaultBean.realUrl = content.realUrl;
        defaultBean.imageUrl = content.imageUrl;
        defaultBean.percentage = content.percentage;
        defaultBean.adverType = content.adverType;
        defaultBean.adverName = content.adverName;
        updateData(dbManager,defaultBean);
    }

    //根据id获取数据
    public static DBNewAdvertBean getDBAdvertBean(String id){
        DbManager dbManager = DBManager.dbManager;
        if(dbManager == null || TextUtils.isEmpty(id)){
            return null;
        }
        return findItemData(dbManager, id);
    }
    
    /**
     * getAdvertData reads the handle again. If the query fails, the null list is skipped by
     * deleteAllData, so nothing is deleted.
     */
    public static void deleteAll(){
    	DbManager dbManager = DBManager.dbManager;
    	if(dbManager == null){
    		return;
    	}
    	List<DBNewAdvertBean> defaultBeanList = getAdvertData();
    	deleteAllData(dbManager,defaultBeanList);
    }
}
