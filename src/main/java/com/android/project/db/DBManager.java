/*
 * Sets up the one xUtils database that the db utilities share. initDB configures version 2 of
 * DaKaCamera.db with transactions allowed, turns on write-ahead logging each time the database
 * opens, and stores the handle in the static dbManager field. Callers that read the field before
 * initDB has run see null.
 */
package com.android.project.db;

import com.android.project.db.bean.ContentHistoryBean;
import org.xutils.DbManager;
import org.xutils.ex.DbException;

import org.xutils.x;

public class DBManager {

    public static final String DBName = "DaKaCamera";
    
    /**
     * The utility classes read this field again on each call instead of keeping their own copy.
     */
    public static DbManager dbManager;
    

    public static void initDB(){
    	DbManager.DaoConfig daoConfig = new DbManager.DaoConfig();
        daoConfig.setDbVersion(2);
        daoConfig.setDbName(DBName + ".db");
        daoConfig.setAllowTransaction(true);
        daoConfig.setDbOpenListener(new DbManager.DbOpenListener() {			
			@Override
			public void onDbOpened(DbManager db) {
				 db.getDatabase().enableWriteAheadLogging();
			}
		});
        daoConfig.setDbUpgradeListener(new DbManager.DbUpgradeListener() {
			
			@Override
			public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
				try {
					// Both columns are added whatever oldVersion is. If the first addColumn
					// throws, the second is skipped, because they share one try.
					db.addColumn(ContentHistoryBean.class, "times");
					db.addColumn(ContentHistoryBean.class, "updateTime");
				} catch (DbException e) {
					e.printStackTrace();
				}
			}
		});
        
        dbManager = x.getDb(daoConfig);
    }
}
