package com.android.project.db.Util;

import com.android.project.db.DBManager;
import com.android.project.db.bean.TeamNewBean;

import j.e.a_2;
import j.e.c.c_2;
import j.e.d.b_2;

import java.util.List;

public class DBTeamNewUtil
{
	public static final String TAG = "DBTeamNewUtil";

    /**
     * Stores the given list only when the table is still empty.
     * @return boolean
     */
    public static boolean initDBData(List<TeamNewBean> dataList){
		a_2 dbManager = DBManager.dbManager;
		List<TeamNewBean> datas = findAllData(dbManager);
		// Continues only when the table is empty or the read failed. Any existing row blocks
		// seeding and returns false.
		if((datas == null || datas.isEmpty()) == false)
			return false;
    	// Each save catches its own b_2, so one failed row does not stop the others. True is still
    	// returned when some rows fail.
    	for(TeamNewBean data: dataList){
			saveData(dbManager, data);
    	}
    	return true;
    }



	/** 保存数据;
	 * @param item
	 */
	public static void saveData(a_2 dbManager, TeamNewBean item){
		 try {
	        	dbManager.b(item);
			} catch (b_2 e) {
				e.printStackTrace();
			}
	 }

	/** 更新数据;
	 * @param item
	 */
	public static void updateData(TeamNewBean item){
		 a_2 dbManager = DBManager.dbManager;
		 if (dbManager == null)
			 return;
		 updateData(dbManager, item);
	 }
	
	/** updateData 
	 * @param dbManager db object*/
	public static void updateData(a_2 dbManager, TeamNewBean item){
        try {
        	dbManager.e(item);
		} catch (b_2 e) {
			e.printStackTrace();
		}
    }
	
	/** findItemData 
     * @param dbManager db object
     * @param teamId team id to match
     * @return the matching item, or null */
    public static TeamNewBean findItemData(a_2 dbManager, String teamId)
    {
    	TeamNewBean item = null;
        try {
            c_2 selector = dbManager.h(TeamNewBean.class);
            selector.f("teamId", "=", teamId);
            item =(TeamNewBean) selector.b();
        } catch (b_2 e) {
            e.printStackTrace();
        }
        return item;
    }
	
	/** 获取数据*/
	public static TeamNewBean findItemData(String teamId){
        a_2 dbManager = DBManager.dbManager;
        // A null teamId returns null before any query is built.
        if(dbManager == null || teamId == null)
        	return null;
		return findItemData(dbManager, teamId);
    }
	
	/** 获取数据*/
	public static List<TeamNewBean> getAlbumData(){
		 a_2 dbManager = DBManager.dbManager;
	     if (dbManager == null)
	        return null;
	     return findAllData(dbManager);
   }
    
    /** findAllData 
     * @param dbManager db object
     * @return the items, or null on error */
    public static List<TeamNewBean> findAllData(a_2 dbManager){
    	
    	// Null here means the query threw, because the error is printed and swallowed.
    	List<TeamNewBean> items = null;
        try {
            c_2 selector = dbManager.h(TeamNewBean.class);
            selector.e("albumkId", true);
            items = selector.a();
		} catch (b_2 e) {
			e.printStackTrace();
		}
        return items;
    }
    
    /** 获取数据*/
	public static List<TeamNewBean> findAllData(){
        a_2 dbManager = DBManager.dbManager;
        if (dbManager == null)
	        return null;
        return findAllData(dbManager);
	}
	    /** 删除数据;
	 * @param item
	 */
	public static void deleteItem(TeamNewBean item){
		a_2 dbManager = DBManager.dbManager;
		if(dbManager != null && item != null){
					deleteItemData(dbManager, item);
		}
	}
    
    /** 删除数据 */
    public static void deleteItemData(a_2 dbManager, TeamNewBean item){ 
        try {
        	dbManager.d(item);
		} catch (b_2 e) {
			e.printStackTrace();
		}
    }
    
    /** deleteAllItem */
    public static void deleteDBAllData(){
    	a_2 dbManager = DBManager.dbManager;
    	List<TeamNewBean> items = null;
        
        try {
			items = findAllData(dbManager);
			if(items == null || items.isEmpty())
	        	return;
			
			// The first b_2 stops the loop, and the remaining rows stay stored.
			for (TeamNewBean item : items) {
				dbManager.d(item);
			}
		} catch (b_2 e) {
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
