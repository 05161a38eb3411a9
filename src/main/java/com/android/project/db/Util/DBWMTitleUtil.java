package com.android.project.db.Util;

import com.android.project.db.DBManager;
import com.android.project.db.bean.WMTitleBean;
import com.android.project.ui.main.watermark.util.WaterMarkDataUtil;

import org.xutils.DbManager;
import org.xutils.db.Selector;
import org.xutils.ex.DbException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DBWMTitleUtil 
{
	public static final String TAG = "DBALbumUtil";

    /** Looks up the title with the given titleId.
     * @param dbManager db object
     * @param titleId id to match
     * @return the matching item, or null */
    public static WMTitleBean findItemData(DbManager dbManager, int titleId)
    {
    	WMTitleBean item = null;
        try {
            Selector selector = dbManager.selector(WMTitleBean.class);
            selector.where("titleId", "=", titleId);
            item =(WMTitleBean) selector.findFirst();

        } catch (DbException e) {

            e.printStackTrace();
        }
        
        return item;
    }
    
    /** Returns the title with the given id, or null when there is no database. */
    public static WMTitleBean findItem(int titleId)
    {
    	DbManager dbManager = DBManager.dbManager;
        if (dbManager == null)
        	return null;
    	return findItemData(dbManager, titleId);
    }
    
    /** Returns all stored titles.
     * @param dbManager db object
     * @return the items, or null on error */
    public static List<WMTitleBean> findAllData(DbManager dbManager)
    {
    	List<WMTitleBean> items = null;
        
        try {
        	Selector selector = dbManager.selector(WMTitleBean.class);
            selector.orderBy("albumkId", true);
            items = selector.findAll();
		} catch (DbException e) {
			e.printStackTrace();
		}
        return items;
    }

    /**
     * Returns the titles sorted by titleId, seeding the defaults when the table is empty.
     * @return
     */
    public static List<WMTitleBean> geAllData(boolean containZero){
        DbManager dbManager = DBManager.dbManager;
        if(dbManager == null)
            return null;
        List<WMTitleBean> data = null;
        data = findAllData(dbManager);
        // Defaults are seeded only when the read returned nothing or failed. Each title gets its
        // array index as titleId and state 0, so three titles become ids 0, 1 and 2.
        if(data == null || data.size() == 0){
            for(int i = 0; i< WaterMarkDataUtil.getTitles().length; i ++){
                WMTitleBean item = new WMTitleBean();
                item.titleId = i;
                item.state = 0;
                item.name = WaterMarkDataUtil.getTitles()[i];
                // saveItem does nothing if the shared handle is null, and each failed write is
                // printed and skipped.
                saveItem(item);
            }
        }
        // Read again so the result holds the stored rows, including any just seeded.
        List<WMTitleBean> finalData = findAllData(dbManager);
        if(finalData == null)
            return null;
        // True returns every title whatever its state. False keeps only state 0, as the filter
        // below does.
        if(containZero){
            Collections.sort(finalData, new Comparator<WMTitleBean>() {
                @Override
                public int compare(WMTitleBean lhs, WMTitleBean rhs) {
                    // Sorts ascending by titleId. Subtraction gives the right sign while ids stay
                    // small non-negative values, like the seeded indices.
                    return lhs.titleId - rhs.titleId;
                }
            });
            return finalData;
        }
        List<WMTitleBean> finalData2 = new ArrayList<>();

        for(WMTitleBean item: finalData){
            if(item.state == 0) // keep only titles with state 0
                finalData2.add(item);
        }
        Collections.sort(finalData2, new Comparator<WMTitleBean>() {
            @Override
            public int compare(WMTitleBean lhs, WMTitleBean rhs) {
                return lhs.titleId - rhs.titleId;
            }
        });
        return finalData2;
    }

    /**
     * Stores the given list only when the table is still empty.
     * @return Boolean
     */
    public static boolean initDBData(List<WMTitleBean> dataList){
        DbManager dbManager = DBManager.dbManager;
        if(dbManager == null)
            return false;
        List<WMTitleBean> data = findAllData(dbManager);
        // Any existing row blocks seeding and returns false. Only an empty or failed read
        // continues.
        if((data == null || data.isEmpty()) == false)
            return false;
        // Per-row errors are swallowed, so true is returned even if some rows were not stored.
        for(WMTitleBean datas: dataList){
            saveData(dbManager, datas);
        }
        return true;
    }
    
    /** Saves an item.
     * @param dbManager db object*/
    public static void saveData(DbManager dbManager, WMTitleBean item)
    { 
        try {
			dbManager.save(item);
		} catch (DbException e) {
			e.printStackTrace();
		}
    }

    /**
     * Saves or updates an item.
     * @param item
     */
    public static void saveItem(WMTitleBean item){
        DbManager dbManager = DBManager.dbManager;
        if(dbManager != null && item != null){
            updateData(dbManager, item);
        }
    }
    /** Saves or updates an item.
     * @param dbManager db object*/
    public static void updateData(DbManager dbManager, WMTitleBean item)
    {                
        try {
        	dbManager.saveOrUpdate(item);
		} catch (DbException e) {
			e.printStackTrace();
		}

    }
    
    /** Deletes an item. */
    public static void deleteItemData(DbManager dbManager, WMTitleBean item)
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
    	List<WMTitleBean> items = null;
        
        try {
			items = findAllData(dbManager);
			if(items == null || items.isEmpty())
	        	return;

			// The first DbException ends the loop, and rows after it remain stored.
			for (WMTitleBean item : items) {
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
    public static void deleteItem(WMTitleBean item){
        DbManager dbManager = DBManager.dbManager;
        if(dbManager != null && item != null){
            deleteItemData(dbManager, item);
        }
    }
    /**
     * 判断两个string 值是否相等;
     * @return Boolean;
     */
    public static boolean isStringValueEquals(String value1, String value2){
        // Two nulls are equal, one null never equals a string, and otherwise String.equals
        // decides.
        if(value1 == null && value2 == null){
            return true;
        }
        if(value1 == null && value2 != null){
            return false;
        }
        if(value1 != null && value2 == null){
            return false;
        }
        if(value1.equals(value2)){
            return true;
        }
        return false;
    }
   
}
