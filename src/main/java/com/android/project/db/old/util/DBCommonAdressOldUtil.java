/*
 * Keeps a list of saved addresses in the old CommonAdressBeanOld table, keyed by mapId, and copies
 * them into the new CommonAdressBean table through DBCommonAdressUtil. saveAddress looks up the
 * row for a mapId, creates one if none exists, stamps it with the current time and the province,
 * city and district held by LocationUtil, and writes it with saveOrUpdate. Reads come back newest
 * first by updateTime, and deleteAddress removes the row for a mapId. All methods use the shared
 * DBManager.dbManager and print a DbException instead of throwing it.
 */
package com.android.project.db.old.util;

import com.android.project.db.DBManager;
import com.android.project.db.Util.DBCommonAdressUtil;
import com.android.project.db.bean.CommonAdressBean;
import com.android.project.db.old.bean.CommonAdressBeanOld;
import com.android.project.ui.baidulbs.util.LocationUtil;
import org.xutils.DbManager;
import org.xutils.ex.DbException;

import java.util.List;

/**
 * @Description: CommonAdressBean数据库工具类
 * 常用地址
 */
public class DBCommonAdressOldUtil {

    public static final String TAG = "DBALbumUtil";

    /**
     * init 将老数据导入新表
     */
    public static void initCommonAdressData() {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null) {
            return;
        }
        List<CommonAdressBeanOld> dbAllData = findAllData(dbManager);
        if (dbAllData == null || dbAllData.isEmpty()) {
            return;
        }
        // Seven fields of each old row are copied: id, updateTime, province, city, district, mapId
        // and address.
        for (CommonAdressBeanOld oalBean : dbAllData) {
            CommonAdressBean albumBean = new CommonAdressBean();
            albumBean.id = oalBean.id;
            albumBean.updateTime = oalBean.updateTime;
            albumBean.province = oalBean.province;
            albumBean.city = oalBean.city;
            albumBean.district = oalBean.district;
            albumBean.mapId = oalBean.mapId;
            albumBean.address = oalBean.address;
            DBCommonAdressUtil.saveBean(albumBean);
        }

        //删除老的数据
        if (dbAllData.size() > 0) {
            // Every old row read above is deleted, whether or not DBCommonAdressUtil.saveBean
            // stored its copy.
            for (CommonAdressBeanOld oalBean : dbAllData) {
                deleteItemData(dbManager, oalBean);
            }
        }
    }

    /**
     * 若2个地址，相同地点，则更新时间和地址
     */
    public static void saveAddress(String mapId, String adress) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null || mapId == null || adress == null) {
            return;
        }
        CommonAdressBeanOld bean = null;
        // Example: saving mapId "m1" twice keeps one row. Its id comes from the first call, while
        // updateTime, address and region come from the second. A new mapId gets a new row whose id
        // and updateTime come from two separate currentTimeMillis calls.
        bean = findItemData(dbManager, mapId);
        if (bean == null) {
            bean = new CommonAdressBeanOld();
            bean.id = System.currentTimeMillis();
        }
        bean.updateTime = System.currentTimeMillis();
        bean.mapId = mapId;
        // Province, city and district come from LocationUtil at save time, not from mapId or
        // adress, so they hold whatever LocationUtil reports at that moment.
        bean.province = LocationUtil.getInstance().getProvince();
        bean.city = LocationUtil.getInstance().getCity();
        bean.district = LocationUtil.getInstance().getDistrict();
        bean.address = adress;
        updateData(dbManager, bean);
    }

    public static void deleteAddress(String mapId) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null || mapId == null) {
            return;
        }
        // A mapId with no stored row leaves the table unchanged.
        CommonAdressBeanOld bean = findItemData(dbManager, mapId);
        if (bean != null) {
            deleteItemData(dbManager, bean);
        }
    }

    /**
     * 按照时间从大到小
     * 无数据时返回 null
     */
    public static List<CommonAdressBeanOld> getAllData() {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager == null) {
            return null;
        }
        // An empty table and a failed query both give null, so callers need only a null check.
        List<CommonAdressBeanOld> dbData = findAllData(dbManager);
        if (dbData == null || dbData.isEmpty()) {
            return null;
        }
        return dbData;
    }

    public static void updateData(DbManager dbManager, CommonAdressBeanOld bean) {
        try {
            dbManager.saveOrUpdate(bean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void saveData(DbManager dbManager, CommonAdressBeanOld bean) {
        try {
            // save always inserts. saveAddress goes through updateData instead, so repeated saves
            // of one mapId do not add rows.
            dbManager.save(bean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void deleteItemData(DbManager dbManager, CommonAdressBeanOld bean) {
        try {
            dbManager.delete(bean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 按照时间从大到小
     * 从新到旧
     */
    public static List<CommonAdressBeanOld> findAllData(DbManager dbManager) {
        List<CommonAdressBeanOld> cameraBridgeDataList = null;
        try {
            // Returns null rather than an empty list when the query throws DbException.
            cameraBridgeDataList = dbManager.selector(CommonAdressBeanOld.class).
                    orderBy("updateTime", true).
                    findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return cameraBridgeDataList;
    }

    public static CommonAdressBeanOld findItemData(DbManager dbManager, String mapId) {
        CommonAdressBeanOld data = null;
        try {
            // saveAddress and deleteAddress rely on this lookup. It gives the first row with the
            // given mapId, or null when none exists or the query throws.
            data = (CommonAdressBeanOld) dbManager.selector(CommonAdressBeanOld.class).where(
                    "mapId", "=", mapId).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return data;
    }

}
