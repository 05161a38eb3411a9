package com.android.project.db;

import com.android.project.db.bean.ContentHistoryBean;
import com.fenrano.api.jm2;
import com.fenrano.api.mo2;

import org.xutils.x;

public class DBManager {

    public static final String DBName = "DaKaCamera";
    
    /**
     * Null until initDB runs. The Util helpers check it and return null, -1 or nothing when it is
     * unset.
     */
    public static jm2 dbManager;
    

    public static void initDB(){
    	jm2.a daoConfig = new jm2.a();
        daoConfig.m(2);
        daoConfig.j(DBName + ".db");
        daoConfig.h(true);
        daoConfig.k(new jm2.b() {			
			@Override
			public void onDbOpened(jm2 db) {
				 // Write-ahead logging is turned on each time the database is opened.
				 db.getDatabase().enableWriteAheadLogging();
			}
		});
        daoConfig.l(new jm2.c() {
			
			@Override
			public void onUpgrade(jm2 db, int oldVersion, int newVersion) {
				// A failure here is only printed, so the upgrade callback returns normally either
				// way.
				try {
					db.y(ContentHistoryBean.class, "times");
					db.y(ContentHistoryBean.class, "updateTime");
				} catch (mo2 e) {
					e.printStackTrace();
				}
			}
		});
        
        dbManager = x.b(daoConfig);
    }
}
