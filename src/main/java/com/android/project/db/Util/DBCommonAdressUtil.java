/*
 * Stores addresses keyed by mapId, stamping each with the province, city and district currently
 * reported by LocationUtil and with an update time. saveAddress finds or creates the row for a
 * mapId, overwrites its fields, writes it with saveOrUpdate and then reports a "location_set"
 * event to Umeng's MobclickAgent. findNearbyData selects rows matching the current province, city
 * and district, while findAllData returns every row. Both pass true to orderBy, which in xUtils
 * means descending, so the most recently updated address comes first.
 */
package com.android.project.db.Util;

import com.android.project.application.BaseApplication;
import com.android.project.db.DBManager;
import com.android.project.db.bean.CommonAdressBean;
import com.android.project.ui.baidulbs.util.LocationUtil;
import org.xutils.ex.DbException;
import org.xutils.DbManager;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class DBCommonAdressUtil {
    public static final String TAG = "DBALbumUtil";

    public static List<CommonAdressBean> findNearbyData(DbManager dbManager) {
        try {
            // The location is read at query time, so rows saved while LocationUtil reported
            // another district do not match.
            String province = LocationUtil.getInstance().getProvince();
            String city = LocationUtil.getInstance().getCity();
            String district = LocationUtil.getInstance().getDistrict();
            return dbManager.selector(CommonAdressBean.class).where("province", "=", province).and("city", "=", city).and("district", "=", district).orderBy("updateTime", true).findAll();
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static List<CommonAdressBean> getAllData() {
        DbManager dbManager = DBManager.dbManager;

        if (dbManager == null) {
            return null;
        } else {
            List<CommonAdressBean> list = findAllData(dbManager);
            // An empty table is turned into null, so callers see null for no manager, a failed
            // query and no rows alike.
            if (list != null && !list.isEmpty()) {
                return list;
            }
        }
        return null;
    }

    public static void saveAddress(String mapId, String address) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager != null && mapId != null && address != null) {
            CommonAdressBean adressBean = findItemData(dbManager, mapId);
            if (adressBean == null) {
                adressBean = new CommonAdressBean();
                // Only a new row gets an id from the current time; an existing row keeps its id so
                // saveOrUpdate updates it in place.
                adressBean.id = System.currentTimeMillis();
            }
            // Refreshed on every save, which moves this address to the front of the
            // updateTime-descending lists.
            adressBean.updateTime = System.currentTimeMillis();
            adressBean.mapId = mapId;
            // Location fields are overwritten with the current location even when the row already
            // existed.
            adressBean.province = LocationUtil.getInstance().getProvince();
            adressBean.city = LocationUtil.getInstance().getCity();
            adressBean.district = LocationUtil.getInstance().getDistrict();
            adressBean.address = address;
            updateData(dbManager, adressBean);
            // Sent after the write whether or not it succeeded, since updateData prints
            // DbException and returns nothing.
            MobclickAgent.onEvent(BaseApplication.getContext(), "location_set");
        }
    }


    public static void saveBean(CommonAdressBean addressBean) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager != null && addressBean != null) {
            updateData(dbManager, addressBean);
        }
    }

    /**
     * Does nothing when no row carries this mapId or the lookup fails.
     */
    public static void deleteAddress(String mapId) {
        DbManager dbManager = DBManager.dbManager;
        if (dbManager != null && mapId != null) {
            CommonAdressBean adressBean = findItemData(dbManager, mapId);
            if (adressBean != null) {
                deleteItemData(dbManager, adressBean);
            }
        }
    }


    public static void deleteItemData(DbManager dbManager, CommonAdressBean item) {
        try {
            dbManager.delete(item);

        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void saveData(DbManager dbManager, CommonAdressBean item) {
        try {
            dbManager.save(item);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void updateData(DbManager dbManager, CommonAdressBean item) {
        try {
            dbManager.saveOrUpdate(item);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static List<CommonAdressBean> findAllData(DbManager dbManager) {
        try {
            return dbManager.selector(CommonAdressBean.class).orderBy("updateTime", true).findAll();
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * First row whose mapId column equals the argument, or null when none matches or the select
     * fails.
     */
    public static CommonAdressBean findItemData(DbManager dbManager, String mapId) {
        try {
            return dbManager.selector(CommonAdressBean.class).where("mapId", "=", mapId).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }
}
