/*
 * Stores one AnnouncementBean row per teamId, holding the last announcement id and a show flag.
 * saveAnnouncement finds the row for the team, or creates one with a time-based id, fills in the
 * fields and writes it with saveOrUpdate. findTeamAnnouncement reads the row back through the same
 * teamId lookup. DbExceptions are printed, and nothing is thrown to callers.
 */
package com.android.project.db.Util;

import android.text.TextUtils;

import com.android.project.db.DBManager;
import com.android.project.db.bean.AnnouncementBean;
import org.xutils.DbManager;
import org.xutils.ex.DbException;

import java.util.List;

/**
 * 公告等数据库工具
 *
 */
public class DBAnnouncementUtil {

    public static final String TAG = "DBALbumUtil";

    /**
     * 通过teamId得到公告信息
     * @param teamId
     * @return
     */
    public static AnnouncementBean findTeamAnnouncement(String teamId){
        DbManager dbManager = DBManager.dbManager;
        if(dbManager == null){
            return null;
        }
        return findItemData(dbManager, teamId);
    }
    
    /**
     * 保存公告信息
     * @param teamId
     * @param lastId
     * @param showType
     */
    public static void saveAnnouncement(String teamId, String lastId, boolean showType){
        DbManager dbManager = DBManager.dbManager;
        if(dbManager == null){
            return;
        }
        if(teamId == null || lastId == null ){
            return;
        }

        // Looking the row up before creating one means repeated saves for the same team update a
        // single row.
        AnnouncementBean annoncementBean = findItemData(dbManager, teamId);

    	if(annoncementBean == null){
    		annoncementBean = new AnnouncementBean();
    		// A new row's id is the current time in milliseconds.
    		annoncementBean.id = System.currentTimeMillis();
    	}
    	
        // An empty lastId keeps the stored value, or leaves a new bean without one. A null lastId
        // has already returned above.
        if(!TextUtils.isEmpty(lastId)){
        	annoncementBean.lastId = lastId;
    	}
    	
    	if(!TextUtils.isEmpty(teamId)){
    		annoncementBean.teamId = teamId;
    	}
        // The show flag is stored as an int: true becomes 1 and false becomes 0.
        if(showType){
        	annoncementBean.showType = 1;
        }else{
        	annoncementBean.showType = 0;
        }

        updateData(dbManager, annoncementBean);
    }

    public static void deleteItem(AnnouncementBean annouceBean){
    	DbManager dbManager = DBManager.dbManager;
    	if(dbManager == null || annouceBean == null){
    		return;
    	}
    	deleteItemData(dbManager,annouceBean);
    }

    /**
     * Returns null when the query throws DbException.
     */
    public static List<AnnouncementBean> findAllData(DbManager dbManager) {
        try {
    		return dbManager.selector(AnnouncementBean.class).orderBy("albumkId", true).findAll();
        }catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }
    
    public static void deleteItemData(DbManager dbManager,AnnouncementBean annouceBean) {
        try {
        	dbManager.delete(annouceBean);
        }catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void saveData(DbManager dbManager, AnnouncementBean saveBean){
        try {
        	dbManager.save(saveBean);
        }catch (DbException e) {
            e.printStackTrace();
        }
    }
    public static void updateData(DbManager dbManager, AnnouncementBean saveBean){
        try {
        	dbManager.saveOrUpdate(saveBean);
        }catch (DbException e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns the first row whose teamId column matches, or null when none matches or the query
     * fails.
     */
    public static AnnouncementBean findItemData(DbManager dbManager, String teamId) {
        try {
        	return dbManager.selector(AnnouncementBean.class).where("teamId", "=", teamId).findFirst();
        }catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }
}
