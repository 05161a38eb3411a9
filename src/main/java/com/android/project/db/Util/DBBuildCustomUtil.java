package com.android.project.db.Util;

import com.android.project.db.DBManager;
import com.android.project.db.bean.BuildCustomBean;
import com.fenrano.api.jm2;
import com.fenrano.api.mo2;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DBBuildCustomUtil {

    public static final String TAG = "DBALbumUtil";

    /**
     * Sorted ascending by BuildProjectBeanId parsed as a long. For example "2" comes before "10",
     * where a string sort would put "10" first. A null or non-numeric id makes parseLong throw
     * NumberFormatException.
     */
    public static List<BuildCustomBean> findAllData() {
    	jm2 dbManager = DBManager.dbManager;
        if(dbManager == null){
            return null;
        }
        List<BuildCustomBean> list = findAllData(dbManager);
        // 按照BuildProjectBeanId 正序排序
        if (list != null && !list.isEmpty()) {
			Collections.sort(list, new Comparator<BuildCustomBean>() {
				@Override
				public int compare(BuildCustomBean o1, BuildCustomBean o2) {
					return Long.compare(Long.parseLong(o1.BuildProjectBeanId), Long
							.parseLong(o2.BuildProjectBeanId));

				}
			});
		}
        return list;
    }
    
	/**
	 * Returns 0 for an empty table, when initDB has not run, and when the query fails.
	 */
	public static int getSize() {
		jm2 dbManager = DBManager.dbManager;
		if (dbManager == null) {
			return 0;
		}

		List<BuildCustomBean> list = findAllData(dbManager);
		
		if (list != null) {
			return list.size();
		}

		return 0;
	}


    public static void saveItemData(BuildCustomBean defaultBean){
    	jm2 dbManager = DBManager.dbManager;
        if(dbManager == null || defaultBean == null){
            return;
        }
        saveItemData(dbManager,defaultBean);
    }
    
	public static void updateItemData(BuildCustomBean defaultBean) {
		jm2 dbManager = DBManager.dbManager;
		if (dbManager == null || defaultBean == null) {
			return;
		}
		updateItemData(dbManager, defaultBean);
	}

	public static void deleteItemData(BuildCustomBean defaultBean) {
		jm2 dbManager = DBManager.dbManager;
		if (dbManager == null || defaultBean == null) {
			return;
		}
		deleteItemData(dbManager, defaultBean);
	}

    /**
     * Needs initDB to have run, because a null dbManager makes findAllData throw
     * NullPointerException. A mo2 from one delete ends the loop and leaves the later rows stored.
     */
    public static void deleteDBAllData(){
    	jm2 dbManager = DBManager.dbManager;
    	try {
    		List<BuildCustomBean> list = findAllData(dbManager);
    		if (list == null || list.isEmpty()) {
    			return;
    		}
			for (BuildCustomBean infoBean : list) {
				dbManager.delete(infoBean);
			}
		} catch (mo2 e) {
			e.printStackTrace();
		}
    }

    /**
     * The id argument is matched against the user_name column.
     */
    public static BuildCustomBean findItemData(jm2 dbManager, String id) {
        try {
        	BuildCustomBean dataList = dbManager.z(BuildCustomBean.class).u("user_name", "=", id).f();
    		return dataList;
        }catch (mo2 e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void deleteItemData(jm2 dbManager,BuildCustomBean defaultBean) {
        try {
        	dbManager.delete(defaultBean);
        }catch (mo2 e) {
            e.printStackTrace();
        }
    }

    public static void saveItemData(jm2 dbManager, BuildCustomBean saveBean){
        try {
        	dbManager.s(saveBean);
        }catch (mo2 e) {
            e.printStackTrace();
        }
    }
    public static void updateItemData(jm2 dbManager, BuildCustomBean saveBean){
        try {
        	dbManager.b(saveBean);
        }catch (mo2 e) {
            e.printStackTrace();
        }
    }
    public static List<BuildCustomBean> findAllData(jm2 dbManager) {
        try {
    		List<BuildCustomBean> dataList = dbManager.z(BuildCustomBean.class).e();
    		return dataList;
        }catch (mo2 e) {
            e.printStackTrace();
            return null;
        }
    }
}
