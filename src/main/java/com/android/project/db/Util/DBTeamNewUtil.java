package com.android.project.db.Util;

import com.android.project.db.DBManager;
import com.android.project.db.bean.TeamNewBean;

import org.xutils.DbManager;
import org.xutils.db.Selector;
import org.xutils.ex.DbException;

import java.util.List;

public class DBTeamNewUtil
{
	public static final String TAG = "DBTeamNewUtil";

    /**
     * Stores the given list only when the table is still empty.
     * @return boolean
     */
    public static boolean initDBData(List<TeamNewBean> dataList){
		DbManager dbManager = DBManager.dbManager;
		if (dbManager == null)
			return false;
		List<TeamNewBean> datas = findAllData(dbManager);
		// Continues only when the table is empty or the read failed. Any existing row blocks
		// seeding and returns false.
		if((datas == null || datas.isEmpty()) == false)
			return false;
    	// Each save catches its own DbException, so one failed row does not stop the others. True is still
    	// returned when some rows fail.
    	for(TeamNewBean data: dataList){
			saveData(dbManager, data);
    	}
    	return true;
    }



	/** 保存数据;
	 * @param item
	 */
	public static void saveData(DbManager dbManager, TeamNewBean item){
		 try {
	        	dbManager.save(item);
			} catch (DbException e) {
				e.printStackTrace();
			}
	 }

	/** 更新数据;
	 * @param item
	 */
	public static void updateData(TeamNewBean item){
		 DbManager dbManager = DBManager.dbManager;
		 if (dbManager == null)
			 return;
		 updateData(dbManager, item);
	 }
	
	/** updateData 
	 * @param dbManager db object*/
	public static void updateData(DbManager dbManager, TeamNewBean item){
        try {
        	dbManager.saveOrUpdate(item);
		} catch (DbException e) {
			e.printStackTrace();
		}
    }
	
	/** findItemData 
     * @param dbManager db object
     * @param teamId team id to match
     * @return the matching item, or null */
    public static TeamNewBean findItemData(DbManager dbManager, String teamId)
    {
    	TeamNewBean item = null;
        try {
            Selector selector = dbManager.selector(TeamNewBean.class);
            selector.where("teamId", "=", teamId);
            item =(TeamNewBean) selector.findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return item;
    }
	
	/** 获取数据*/
	public static TeamNewBean findItemData(String teamId){
        DbManager dbManager = DBManager.dbManager;
        // A null teamId returns null before any query is built.
        if(dbManager == null || teamId == null)
        	return null;
		return findItemData(dbManager, teamId);
    }
	
	/** 获取数据*/
	public static List<TeamNewBean> getAlbumData(){
		 DbManager dbManager = DBManager.dbManager;
	     if (dbManager == null)
	        return null;
	     return findAllData(dbManager);
   }
    
    /** findAllData 
     * @param dbManager db object
     * @return the items, or null on error */
    public static List<TeamNewBean> findAllData(DbManager dbManager){
    	
    	// Null here means the query threw, because the error is printed and swallowed.
    	List<TeamNewBean> items = null;
        try {
            Selector selector = dbManager.selector(TeamNewBean.class);
            selector.orderBy("albumkId", true);
            items = selector.findAll();
		} catch (DbException e) {
			e.printStackTrace();
		}
        return items;
    }
    
    /** 获取数据*/
	public static List<TeamNewBean> findAllData(){
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null)
	        return null;
        return findAllData(dbManager);
	}
	    /** 删除数据;
	 * @param item
	 */
	public static void deleteItem(TeamNewBean item){
		DbManager dbManager = DBManager.dbManager;
		if(dbManager != null && item != null){
					deleteItemData(dbManager, item);
		}
	}
    
    /** 删除数据 */
    public static void deleteItemData(DbManager dbManager, TeamNewBean item){ 
        try {
        	dbManager.delete(item);
		} catch (DbException e) {
			e.printStackTrace();
		}
    }
    
    /** deleteAllItem */
    public static void deleteDBAllData(){
    	DbManager dbManager = DBManager.dbManager;
    	if (dbManager == null)
    		return;
    	List<TeamNewBean> items = null;
        
        try {
			items = findAllData(dbManager);
			if(items == null || items.isEmpty())
	        	return;
			
			// The first DbException stops the loop, and the remaining rows stay stored.
			for (TeamNewBean item : items) {
				dbManager.delete(item);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
    }
    /**
     * 判断两个string 值是否相等;
     * @return Boolean;
     */
    public static boolean isStringValueEquals(String value1, String value2){
    	// Null-safe equality: two nulls count as equal, one null never equals a string, and
    	// otherwise String.equals decides.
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
