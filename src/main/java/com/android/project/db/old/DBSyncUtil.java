/*
 * Runs the init routines of the old-table util classes in one fixed sequence. Album, content
 * history, common address, location, common WM, last WM and PT data come first, then the four
 * Build tables: custom, edit, project and YuanDao. Each static call starts only after the previous
 * one returns, so an exception thrown by one skips every later call.
 */
package com.android.project.db.old;

import com.android.project.db.old.util.DBALbumOldUtil;
import com.android.project.db.old.util.DBBuildCustomOldUtil;
import com.android.project.db.old.util.DBBuildEditOldUtil;
import com.android.project.db.old.util.DBBuildProjectOldUtil;
import com.android.project.db.old.util.DBBuildYuanDaoOldUtil;
import com.android.project.db.old.util.DBCommonAdressOldUtil;
import com.android.project.db.old.util.DBCommonWMOldUtil;
import com.android.project.db.old.util.DBContentHistoryOldUtil;
import com.android.project.db.old.util.DBLastWMOldUtil;
import com.android.project.db.old.util.DBLocationOldUtil;
import com.android.project.db.old.util.DBPTDataOldUtil;

public class DBSyncUtil {

    public static void initApplication() {
        DBALbumOldUtil.initAlbumData();
        DBContentHistoryOldUtil.initContentHistoryData();
        DBCommonAdressOldUtil.initCommonAdressData();
        DBLocationOldUtil.initLocationOldData();
        DBCommonWMOldUtil.initCommonWMData();
        DBLastWMOldUtil.initLastWMOldData();
        DBPTDataOldUtil.initPTDataOData();

        // The Build tables are initialised last, after the seven single-table routines above.
        DBBuildCustomOldUtil.initBuildCustomData();
        DBBuildEditOldUtil.initBuildEditData();
        DBBuildProjectOldUtil.initBuildProjectData();
        DBBuildYuanDaoOldUtil.initBuildYuanDaoData();
    }

}
