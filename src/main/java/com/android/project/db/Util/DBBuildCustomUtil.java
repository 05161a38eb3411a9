/*
 * Stores BuildCustomBean rows in the shared database. The public methods read DBManager.dbManager
 * and skip the work when it is null. They hand off to overloads that take the handle and wrap one
 * xUtils call each, printing any DbException. The no-argument findAllData returns the rows sorted
 * by BuildProjectBeanId, and getSize counts them.
 */
package com.android.project.db.Util;

import com.android.project.db.DBManager;
import com.android.project.db.bean.BuildCustomBean;
import org.xutils.DbManager;
import org.xutils.ex.DbException;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DBBuildCustomUtil {

    public static final String TAG = "DBALbumUtil";

    /**
     * Null when there is no handle or the query fails. Otherwise the list is sorted in place by
     * BuildProjectBeanId.
     */
    public static List<BuildCustomBean> findAllData() {
    	DbManager dbManager = DBManager.dbManager;
        if(dbManager == null){
            return null;
        }
        List<BuildCustomBean> list = findAllData(dbManager);
        // 按照BuildProjectBeanId 正序排序
        if (list != null && !list.isEmpty()) {
			Collections.sort(list, new Comparator<BuildCustomBean>() {
				@Override
				public int compare(BuildCustomBean o1, BuildCustomBean o2) {
					// Ids are compared as numbers, so "9" sorts before "10", even though "10"
					// comes first as a string. A null or non-numeric id throws
					// NumberFormatException, which is not caught here.
					return Long.compare(Long.parseLong(o1.BuildProjectBeanId), Long
							.parseLong(o2.BuildProjectBeanId));

				}
			});
		}
        return list;
    }
    
	/**
	 * Returns 0 both for an empty table and when the handle is missing or the query fails.
	 */
	public static int getSize() {
		DbManager dbManager = DBManager.dbManager;
		if (dbManager == null) {
			return 0;
		}

		List<BuildCustomBean> list = findAllData(dbManager);
		
		if (list != null) {
			return list.size();
		}

		return 0;
	}


    /**
     * Inserts with save. updateItemData uses saveOrUpdate for rows that may already exist.
     */
    public static void saveItemData(BuildCustomBean defaultBean){
    	DbManager dbManager = DBManager.dbManager;
        if(dbManager == null || defaultBean == null){
            return;
        }
        saveItemData(dbManager,defaultBean);
    }
    
	public static void updateItemData(BuildCustomBean defaultBean) {
		DbManager dbManager = DBManager.dbManager;
		if (dbManager == null || defaultBean == null) {
			return;
		}
		updateItemData(dbManager, defaultBean);
	}

	public static void deleteItemData(BuildCustomBean defaultBean) {
		DbManager dbManager = DBManager.dbManager;
		if (dbManager == null || defaultBean == null) {
			return;
		}
		deleteItemData(dbManager, defaultBean);
	}

    /**
     * Needs initDB to have run, because a null dbManager makes findAllData throw
     * NullPointerException. A DbException from one delete ends the loop and leaves the later rows stored.
     */
    public static void deleteDBAllData(){
    	DbManager dbManager = DBManager.dbManager;
    	try {
    		List<BuildCustomBean> list = findAllData(dbManager);
    		if (list == null || list.isEmpty()) {
    			return;
    		}
			for (BuildCustomBean infoBean : list) {
				dbManager.delete(infoBean);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
    }

    /**
     * Matches the user_name column against the id argument. Returns null when no row matches or
     * the query fails.
     */
    public static BuildCustomBean findItemData(DbManager dbManager, String id) {
        try {
        	return dbManager.selector(BuildCustomBean.class).where("user_name", "=", id).findFirst();
        }catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void deleteItemData(DbManager dbManager,BuildCustomBean defaultBean) {
        try {
        	dbManager.delete(defaultBean);
        }catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void saveItemData(DbManager dbManager, BuildCustomBean saveBean){
        try {
        	dbManager.save(saveBean);
        }catch (DbException e) {
            e.printStackTrace();
        }
    }
    public static void updateItemData(DbManager dbManager, BuildCustomBean saveBean){
        try {
        	dbManager.saveOrUpdate(saveBean);
        }catch (DbException e) {
            e.printStackTrace();
        }
    }
    /**
     * Unsorted, unlike the no-argument overload. Returns null when the query throws DbException.
     */
    public static List<BuildCustomBean> findAllData(DbManager dbManager) {
        try {
    		return dbManager.selector(BuildCustomBean.class).findAll();
        }catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }
}
