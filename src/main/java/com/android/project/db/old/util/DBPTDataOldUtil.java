/*
 * Keeps PTModelBeanOld rows, each keyed by its PTTag column, in the database held in
 * DBManager.dbManager, and moves them into the PTModelBean table. Each row holds fields such as
 * brandLogo, company, mainTitle, progress, reporter, time and remark, most paired with an
 * is-prefixed field. Public methods read the static manager and return early when it is null.
 * Helpers make one DbManager call each and print, not throw, any DbException. initPTDataOData
 * copies every old row through DBPTDataUtil.saveData and then deletes the originals.
 */
package com.android.project.db.old.util;

import com.android.project.db.DBManager;
import com.android.project.db.Util.DBPTDataUtil;
import com.android.project.db.bean.PTModelBean;
import com.android.project.db.old.bean.PTModelBeanOld;
import org.xutils.DbManager;
import org.xutils.ex.DbException;

import java.util.List;

public class DBPTDataOldUtil {

    public static final String TAG = "DBPTDataOldUtil";

    public static void deleteItem(PTModelBeanOld wm) {
        DbManager dbAccess = DBManager.dbManager;
        if (dbAccess == null) {
            return;
        }
        if (wm == null) {
            return;
        }
        deleteItemData(dbAccess, wm);
    }

    public static void deleteItemData(DbManager dbAccess, PTModelBeanOld bean) {
        try {
            dbAccess.delete(bean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static List<PTModelBeanOld> findAllData(DbManager dbAccess) {
        try {
            // No orderBy is given, so rows come back in whatever order the database returns them.
            // Returns null on a DbException.
            return dbAccess.selector(PTModelBeanOld.class).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 查询
     */
    public static PTModelBeanOld findAlbumData(String id) {
        DbManager dbAccess = DBManager.dbManager;
        if (dbAccess == null) {
            return null;
        }
        // The id passed in here is a PTTag value, because findItemData matches on that column.
        return findItemData(dbAccess, id);
    }

    public static PTModelBeanOld findItemData(DbManager dbAccess, String id) {
        try {
            // The id string is compared with the PTTag column. Returns the first match, or null
            // when none matches or the query fails.
            return dbAccess.selector(PTModelBeanOld.class).where("PTTag", "=", id).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }


    public static void initPTDataOData() {
        DbManager dbAccess = DBManager.dbManager;
        if (dbAccess == null) {
            return;
        }
        List<PTModelBeanOld> allData = findAllData(dbAccess);
        if (allData == null || allData.isEmpty()) {
            return;
        }

        // Every field of the old row is copied one to one into the new bean before it is handed to
        // DBPTDataUtil.saveData.
        for (PTModelBeanOld old : allData) {
            PTModelBean newBean = new PTModelBean();
            newBean.ptTag = old.ptTag;
            newBean.isBrandLogo = old.isBrandLogo;
            newBean.brandLogo = old.brandLogo;
            newBean.company = old.company;
            newBean.mainTitle = old.mainTitle;
            newBean.isSecondTitle = old.isSecondTitle;
            newBean.secondTitle = old.secondTitle;
            newBean.isProgress = old.isProgress;
            newBean.progress = old.progress;
            newBean.isReporter = old.isReporter;
            newBean.reporter = old.reporter;
            newBean.isTime = old.isTime;
            newBean.time = old.time;
            newBean.isWeather = old.isWeather;
            newBean.isRemark = old.isRemark;
            newBean.remark = old.remark;
            newBean.isDaKaLogo = old.isDaKaLogo;

            DBPTDataUtil.saveData(newBean);
        }
        // Deleting starts only once all copies have been handed over, and each row is removed with
        // its own delete call.
        if (allData.size() > 0) {
            for (PTModelBeanOld old : allData) {
                deleteItemData(dbAccess, old);
            }
        }
    }

    /**
     * Ignores a null bean or an unset manager. Otherwise it writes through saveOrUpdate, so a row
     * with the same key is replaced.
     */
    public static void saveData(PTModelBeanOld newPT) {
        DbManager dbAccess = DBManager.dbManager;
        if (dbAccess == null) {
            return;
        }
        if (newPT == null) {
            return;
        }
        updateData(dbAccess, newPT);
    }


    /**
     * Any DbException from saveOrUpdate is printed and not passed back to the caller.
     */
    public static void updateData(DbManager dbAccess, PTModelBeanOld newPT) {
        try {
            dbAccess.saveOrUpdate(newPT);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    /**
     * Calls dbAccess.save, unlike the one-argument saveData above, which goes through saveOrUpdate.
     */
    public static void saveData(DbManager dbAccess, PTModelBeanOld ptModelBean) {
        try {
            dbAccess.save(ptModelBean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
