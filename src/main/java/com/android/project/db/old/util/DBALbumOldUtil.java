/*
 * Moves album rows from the old ALbumBeanOld table into the new table through DBALbumUtil, and
 * also offers reads and writes on the old table. Every method takes its database from the shared
 * static DBManager.dbManager, and most of them return early or return null when it is not set. The
 * public wrappers check for null and then call the helpers that take a DbManager, and those
 * helpers print any DbException and carry on instead of throwing. Photo rows get type 0 and video
 * rows type 1, and new rows take the current time in milliseconds as their albumkId.
 */
package com.android.project.db.old.util;

import com.android.project.db.DBManager;
import com.android.project.db.Util.DBALbumUtil;
import com.android.project.db.bean.ALbumBean;
import com.android.project.db.old.bean.ALbumBeanOld;
import com.android.project.util.file.FileUtil;
import org.xutils.DbManager;
import org.xutils.ex.DbException;

import java.util.List;

/**
 * @Description: ALbumBean数据库工具类
 * 相册照片
 */
public class DBALbumOldUtil {

    public static final String TAG = "DBALbumUtil";

    /** init 将老数据导入新表 */
    public static void initAlbumData() {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null) {
            return;
        }
        List<ALbumBeanOld> dbAllData = findAllData(dbManager);
        if (dbAllData == null || dbAllData.isEmpty()) {
            return;
        }
        // Migration runs in two passes. The first pass copies each old row whose albumPath still
        // exists on disk into a new ALbumBean. The second pass deletes every old row read above,
        // so rows whose file is gone are dropped rather than carried over.
        for (ALbumBeanOld oalBean : dbAllData) {
            //判断是否存在该目录下的相片
            if (FileUtil.isFileExists(oalBean.albumPath)) {
                ALbumBean albumBean = new ALbumBean();
                albumBean.albumkId = oalBean.albumkId;
                albumBean.albumPath = oalBean.albumPath;
                albumBean.originPicturePath = oalBean.originPicturePath;
                albumBean.type = oalBean.type;
                DBALbumUtil.saveBean(albumBean);
            }
        }
        //删除老的数据
        if (dbAllData.size() > 0) {
            // The deletes walk the same list read at the start and do not depend on the copies, so
            // an old row is removed even if DBALbumUtil.saveBean did not store its copy.
            for (ALbumBeanOld oalBean : dbAllData) {
                deleteItemData(dbManager, oalBean);
            }
        }
    }

    /**
     * 保存照片，返回其 albumkId；失败返回 -1
     *
     * @param oldAlbumKId 为负值时新建记录，否则更新对应的记录（不存在时新建）
     */
    public static long savePicture(String cachePath, long oldAlbumKId) {
        // Example: oldAlbumKId = -1 creates a row whose albumkId is the current time. oldAlbumKId
        // = 42 with a stored row rewrites that row's path and type. 42 with no stored row also
        // creates a row, and the returned id is then the new timestamp, not 42.
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null || cachePath == null) {
            return -1;
        }
        ALbumBeanOld bean = null;
        if (oldAlbumKId < 0) {//新建了一个图片
            bean = new ALbumBeanOld();
            bean.albumkId = System.currentTimeMillis();
        } else {//处理旧的
            bean = findItemData(dbManager, oldAlbumKId);
            if (bean == null) {
                bean = new ALbumBeanOld();
                bean.albumkId = System.currentTimeMillis();
            }
        }
        //拍新照片
        bean.type = 0;
        bean.albumPath = cachePath;
        updateData(dbManager, bean);
        // The id is returned even if the write failed, because updateData swallows DbException.
        return bean.albumkId;
    }

    public static void saveVideo(String cachePath) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null || cachePath == null) {
            return;
        }
        ALbumBeanOld bean = null;
        // Unlike savePicture, this always inserts a fresh row with save rather than saveOrUpdate,
        // and it returns nothing, so the caller cannot learn the new albumkId.
        bean = new ALbumBeanOld();
        bean.type = 1;
        bean.albumkId = System.currentTimeMillis();
        bean.albumPath = cachePath;
        saveData(dbManager, bean);
    }

    public static void updateData(DbManager dbManager, ALbumBeanOld bean) {
        // A DbException is printed and swallowed, so callers get no sign that the write failed.
        try {
            dbManager.saveOrUpdate(bean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void saveData(DbManager dbManager, ALbumBeanOld bean) {
        try {
            dbManager.save(bean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void deleteDBAllData() {
        // DBManager.dbManager is used here without a null check, so it must already be set before
        // this is called.
        DbManager db = DBManager.dbManager;
        try {
            // The first delete that throws DbException ends the loop, and the remaining rows stay.
            List<ALbumBeanOld> dbALlData = findAllData(db);
            if (dbALlData != null && !dbALlData.isEmpty()) {
                for (ALbumBeanOld bean : dbALlData) {
                    db.delete(bean);
                }
            }
        } catch (DbException throwable) {
            throwable.printStackTrace();
        }
    }

    public static boolean initDBData(List<ALbumBeanOld> dbData) {
        // Writes dbData only into an empty table: if any row exists it returns false and saves
        // nothing. Otherwise it saves each bean in list order and returns true, even when some
        // saves failed. Both DBManager.dbManager and dbData must be non-null here.
        DbManager dbManager = DBManager.dbManager;
        List<ALbumBeanOld> dbAllData = findAllData(dbManager);
        if (dbAllData != null && !dbAllData.isEmpty()) {
            return false;
        }
        for (ALbumBeanOld bean : dbData) {
            saveData(dbManager, bean);
        }
        return true;
    }

    /**
     * 若1个 为Null，1另一个 非Null，则不相等
     * 若都为 Null，则相等
     * 正常比较返回
     */
    public static boolean isStringValueEquals(String string1, String string2) {
        // Examples: (null, null) gives true, (null, "a") and ("a", null) give false, ("a", "a")
        // gives true, and ("a", "A") gives false, because the last check is a case-sensitive
        // equals.
        if (string1 == null && string2 == null) {
            return true;
        }
        if (string1 == null && string2 != null) {
            return false;
        }
        if (string1 != null && string2 == null) {
            return false;
        }
        if (string1.equals(string2)) {
            return true;
        }
        return false;
    }

    public static void deleteItem(ALbumBeanOld albumBean) {
        DbManager dbManager = DBManager.dbManager;
        // A null manager or a null bean makes this a no-op. The delete itself goes through
        // deleteItemData.
        if (dbManager != null && albumBean != null) {
            deleteItemData(dbManager, albumBean);
        }
    }

    public static void deleteItemData(DbManager dbManager, ALbumBeanOld bean) {
        try {
            dbManager.delete(bean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static List<ALbumBeanOld> getAlbumData() {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null) {
            // A null result means the manager is not set or the query failed.
            return null;
        }
        return findAllData(dbManager);
    }

    /**
     * 从大到小
     */
    public static List<ALbumBeanOld> findAllData(DbManager dbManager) {
        // Rows are sorted descending on albumkId. The ids set in this class are creation times, so
        // the newest photo or video comes first.
        List<ALbumBeanOld> cameraBridgeDataList = null;
        try {
            // Returns null rather than an empty list when the query throws DbException.
            cameraBridgeDataList = dbManager.selector(ALbumBeanOld.class).orderBy("albumkId", true).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return cameraBridgeDataList;
    }

    public static ALbumBeanOld findItemData(DbManager dbManager, long oldAlbumKId) {
        ALbumBeanOld data = null;
        try {
            // Gives the first row whose albumkId equals the given id, or null when none matches or
            // the query throws.
            data = (ALbumBeanOld) dbManager.selector(ALbumBeanOld.class).where(
                    "albumkId", "=", oldAlbumKId).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return data;
    }


}
