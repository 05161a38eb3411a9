package com.android.project.db.Util;

import com.android.project.db.DBManager;
import com.android.project.db.bean.WMBicycleBean;

import org.xutils.DbManager;
import org.xutils.db.Selector;
import org.xutils.ex.DbException;

import java.util.List;

public class DBBicycleUtil 
{
	public static final String TAG = "DBALbumUtil";

    /** Looks up the item with the given waterMarkTag.
     * @param dbManager db object
     * @param waterMarkTag tag to match
     * @return the matching item, or null */
    public static WMBicycleBean findItemData(DbManager dbManager, String waterMarkTag)
    {
        // Stays null both when no row matches and when the query throws, so callers cannot tell
        // the two cases apart.
        WMBicycleBean item = null;
        try {
            Selector selector = dbManager.selector(WMBicycleBean.class);
            selector.where("waterMarkTag", "=", waterMarkTag);
            item =(WMBicycleBean) selector.findFirst();

        } catch (DbException e) {

            e.printStackTrace();
        }
        
        return item;
    }
    
    /** Returns the item for the given tag, or null when there is no database. */
    public static WMBicycleBean getBicycleData(String waterMarkTag)
    {
    	// The shared static handle is read on every call. A null handle also yields null, the same
    	// result as a missing row.
    	DbManager dbManager = DBManager.dbManager;
        if (dbManager == null)
        	return null;
    	return findItemData(dbManager, waterMarkTag);
    }
    
    /** Returns all stored items.
     * @param dbManager db object
     * @return the items, or null on error */
    public static List<WMBicycleBean> findAllData(DbManager dbManager)
    {
    	List<WMBicycleBean> items = null;
        
        try {
			items = dbManager.selector(WMBicycleBean.class).findAll();
		} catch (DbException e) {
			e.printStackTrace();
		}
        return items;
    }

    
    /** Saves or updates an item.
     * @param dbManager db object*/
    public static void saveOrUpdate(DbManager dbManager, WMBicycleBean item)
    { 
        try {
        	dbManager.saveOrUpdate(item);
		} catch (DbException e) {
			e.printStackTrace();
		}
    }

    /**
     * Saves or updates an item.
     * @param item
     */
    public static void updateItem(WMBicycleBean item){
        DbManager dbManager = DBManager.dbManager;
        // A null handle or a null item makes this a silent no-op.
        if(dbManager != null && item != null){
            saveOrUpdate(dbManager, item);
        }
    }
    /** Saves or updates an item.
     * @param dbManager db object*/
    public static void updateData(DbManager dbManager, WMBicycleBean item)
    {                
        try {
        	dbManager.saveOrUpdate(item);
		} catch (DbException e) {
			e.printStackTrace();
		}

    }
    
    /** Deletes an item. */
    public static void deleteItemData(DbManager dbManager, WMBicycleBean item)
    { 
        try {
        	dbManager.delete(item);
		} catch (DbException e) {
			e.printStackTrace();
		}
    }
    
    /** Deletes all stored items. */
    public static void deleteDBAllData()
    { 
    	DbManager dbManager = DBManager.dbManager;
        if (dbManager == null)
        	return;
    	List<WMBicycleBean> items = null;
        
        try {
			items = findAllData(dbManager);
			// A failed query (null) and an empty table both end here with nothing deleted.
			if(items == null || items.isEmpty())
	        	return;

			// Rows are deleted one at a time. The first DbException ends the loop, so rows after it stay
			// stored.
			for (WMBicycleBean item : items) {
				dbManager.delete(item);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
    }

    /**
     * Deletes an item.
     * @param item
     */
    public static void deleteItem(WMBicycleBean item){
        DbManager dbManager = DBManager.dbManager;
        // A null handle or a null item is ignored without any signal to the caller.
        if(dbManager != null && item != null){
            deleteItemData(dbManager, item);
        }
    }
   
}
