/*
 * Keeps album entries, which are ALbumBean rows holding a path, a type and an albumkId, in the
 * shared database. Most public methods read DBManager.dbManager, return early (or return -1 or
 * null) when it is null, and hand off to helpers that take the handle. Each helper wraps a single
 * xUtils call and prints a DbException instead of throwing it. initDBData seeds the table from an
 * in-memory list only when the table is empty. initAlbumData removes rows whose file is gone.
 * Pictures are stored with type 0 and videos with type 1.
 */
package com.android.project.db.Util;

import com.android.project.db.DBManager;
import com.android.project.db.bean.ALbumBean;
import com.android.project.util.file.FileUtil;
import org.xutils.DbManager;
import org.xutils.ex.DbException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册数据库工具
 *
 */
public class DBALbumUtil {

    public static final String TAG = "DBALbumUtil";

    /**
     * Returns null both when initDB has not run and when the query throws DbException. Callers cannot tell
     * the two apart.
     */
    public static List<ALbumBean> getAlbumData(){
        DbManager dbManager = DBManager.dbManager;
    	if(dbManager == null){
            return null;
        }
        
        List<ALbumBean> albumList = findAllData(dbManager);
        
        return albumList;
    }
    /**
     * 首次从内存中加载到数据库，保持幂等性
     * @param memoryList
     */
    public static boolean initDBData(List<ALbumBean> memoryList){
        DbManager dbManager = DBManager.dbManager;
    	List<ALbumBean> dbAlbumList = findAllData(dbManager);
    	// A failed query (null) is treated like an empty table, so the memory list is written in
    	// that case too. memoryList must be non-null on this path.
    	if(dbAlbumList == null || dbAlbumList.isEmpty()){
    		for(ALbumBean albumBean : memoryList){
   				// saveData inserts with save rather than saveOrUpdate.
   				saveData(dbManager, albumBean);
   			}
    		return true;
    	}
    	return false;
    }
    /**
    * 初始化相册，如果在数据库中存在地址，但是内存中不存在文件，则删除这条数据
    */
    public static void initAlbumData(){
    	DbManager dbManager = DBManager.dbManager;
    	if(dbManager == null){
            return;
        }
    	
    	List<ALbumBean> dbAlbumList = findAllData(dbManager);
    	
    	if(dbAlbumList != null && !dbAlbumList.isEmpty()){
    		List<ALbumBean> delBeanList = new ArrayList<>();
			for(ALbumBean albumBean : dbAlbumList){
				// The check uses FileUtil.isFileExists on the stored albumPath. A row is kept only
				// when that returns true.
				if(!FileUtil.isFileExists(albumBean.albumPath)){
					delBeanList.add(albumBean);
				}
			}
			if(delBeanList.size() > 0){
				for(ALbumBean albumBean : delBeanList){
					deleteItemData(dbManager, albumBean);
				}
			}
    	}
	}
    
    /**
     * Null-safe equality: two nulls are equal, and ("a", null) or (null, "a") gives false.
     */
    public static boolean isStringValueEquals(String v1,String v2){
		if((v1 == null) && (v2 == null)){
            return true;
        }
		if(v1 == null && v2 != null){
			return false;
		}
		if(v1 != null && v2 == null){
			return false;
		}
		if(v1.equals(v2)){
			return true;
		}
		return false;
	}
    
    /**
     * 保存图片，获取相册id
     * @param pathString
     * @param albumId
     * @return
     */
    public static long savePicture(String pathString,long albumId){
    	DbManager dbManager = DBManager.dbManager;
    	if(dbManager == null || pathString == null){
    		return -1;
    	}
    	ALbumBean albumBean;
    	if(albumId < 0){
    		albumBean = new ALbumBean();
    		albumBean.albumkId = System.currentTimeMillis();
    	}else{
    		albumBean = findItemData(dbManager,albumId);
    		if(albumBean == null){
    			albumBean = new ALbumBean();
    			albumBean.albumkId = System.currentTimeMillis();		
    		}
    	}
    	albumBean.type = 0;
		albumBean.albumPath = pathString;

		// saveOrUpdate inserts a new bean or updates the row that has the same id.
		updateData(dbManager, albumBean);
    	return albumBean.albumkId;
    }
    /**
     * 保存图片，获取相册id
     * @param fileStr
     * @param albumId
     * @return
     */
    public static long savePicture(File fileStr,long albumId){
    	DbManager dbManager = DBManager.dbManager;
    	if(dbManager == null || fileStr == null){
    		return -1;
    	}
    	
    	ALbumBean albumBean;
    	albumBean = new ALbumBean();
		albumBean.albumkId = albumId;		

    	albumBean.type = 0;
		albumBean.albumPath = fileStr.getPath();

		updateData(dbManager, albumBean);
    	return albumBean.albumkId;
    }
    /**
     * 保存图片，获取相册id
     * @param bean
     * @return
     */
    public static long saveBean(ALbumBean bean){
    	DbManager dbManager = DBManager.dbManager;
    	if(dbManager == null || bean == null){
    		return -1;
    	}
    	
    	updateData(dbManager, bean);
    	return bean.albumkId;
    }
    
    /**
     * Always inserts a new type 1 row with save. The id comes from the current time in
     * milliseconds.
     */
    public static void saveVideo(String pathString){
    	DbManager dbManager = DBManager.dbManager;
    	if(dbManager == null || pathString == null){
    		return;
    	}
    	ALbumBean albumBean = new ALbumBean();
		albumBean.type = 1;
		albumBean.albumkId = System.currentTimeMillis();
		albumBean.albumPath = pathString;
		
		saveData(dbManager, albumBean);
    }
    
    public static void deleteItem(ALbumBean albumBean){
    	DbManager dbManager = DBManager.dbManager;
    	if(dbManager == null || albumBean == null){
    		return;
    	}
    	deleteItemData(dbManager,albumBean);
    }

    /**
     * Null means the query threw DbException, not that the table is empty.
     */
    public static List<ALbumBean> findAllData(DbManager dbManager) {
        try {
    		// Passing true to orderBy sorts albumkId in descending order, so with time-based ids
    		// the newest entries come first.
    		List<ALbumBean> dataList = dbManager.selector(ALbumBean.class).orderBy("albumkId", true).findAll();
    		
    		return dataList;
        }catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }
    
    public static void deleteItemData(DbManager dbManager,ALbumBean albumBean) {
        try {
    		dbManager.delete(albumBean);
        }catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void saveData(DbManager dbManager, ALbumBean saveBean){
        try {
        	dbManager.save(saveBean);
        }catch (DbException e) {
            e.printStackTrace();
        }
    }
    public static void updateData(DbManager dbManager, ALbumBean saveBean){
        try {
        	dbManager.saveOrUpdate(saveBean);
        }catch (DbException e) {
            e.printStackTrace();
        }
    }
    /**
     * findFirst gives null when no row matches, which looks the same as a failed query.
     */
    public static ALbumBean findItemData(DbManager dbManager, long albumkId) {
        try {
    		return dbManager.selector(ALbumBean.class).where("albumkId", "=", albumkId).findFirst();
        }catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }
    
    //删除所有保存的相册数据
    public static void deleteDBAllData(){
    	DbManager dbManager = DBManager.dbManager;
    	try {
    		List<ALbumBean> list = findAllData(dbManager);
    		if (list == null || list.isEmpty()) {
    			return;
    		}
			for (ALbumBean infoBean : list) {
				dbManager.delete(infoBean);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
    }
}
