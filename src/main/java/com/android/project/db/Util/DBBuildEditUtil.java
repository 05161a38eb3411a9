/*
 * Stores BuildEditBean rows in the shared database, grouped by an int type (the TYPE_ constants)
 * and, for some reads, a tag string. initBuildEditData checks whether any row of a type exists
 * and, if none does, calls saveAllData(int). That method builds the default list for the type from
 * its data util class and writes each bean. Reads filter by type, or by type and tag, and return
 * rows ordered by buildEditBeanId ascending. Every write path goes through saveOrUpdate, and
 * DbExceptions are printed rather than thrown.
 */
package com.android.project.db.Util;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.db.DBManager;
import com.android.project.db.bean.BuildEditBean;
import com.android.project.ui.main.watermark.util.AdminstrationDataUtil;
import com.android.project.ui.main.watermark.util.BuildIngDataUtil;
import com.android.project.ui.main.watermark.util.CustomDataUtil;
import com.android.project.ui.main.watermark.util.WangGeDataUtil;
import com.android.project.ui.main.watermark.util.XiaoDianDataUtil;
import com.android.project.ui.main.watermark.util.YuanDaoDataUtil;
import org.xutils.DbManager;
import org.xutils.ex.DbException;

import java.util.List;

public class DBBuildEditUtil {

	public static final String TAG = "DBALbumUtil";

	/**
	 * Values stored in the type column. saveAllData(int) has default data only for CUSTOM,
	 * BUILDING, YUANDAO, XIAODIAN, ADMINSTRATION and WANGGE_ADDRESS.
	 */
	public final static int TYPE_CUSTOM = 0;
	public final static int TYPE_BUILDING = 1;
	public final static int TYPE_YUANDAO = 2;
	public final static int TYPE_MEETING = 3;
	public final static int TYPE_PINGTU = 4;
	public final static int TYPE_BRAND = 5;
	public final static int TYPE_XIAODIAN = 6;
	public final static int TYPE_ADMINSTRATION = 7;
	public final static int TYPE_WANGGE_ADDRESS = 8;

	/**
	 * Null when there is no handle or the query fails. An empty list means no row matches both the
	 * type and the tag.
	 */
	public static List<BuildEditBean> getBuildEditAllData(int type, String tag){
		DbManager dbManager = DBManager.dbManager;
		if(dbManager == null){
			return null;
		}

		return findAllData(dbManager, type, tag);
	}

	public static List<BuildEditBean> getBuildEditAllData(int type){
		DbManager dbManager = DBManager.dbManager;
		if(dbManager == null){
			return null;
		}

		return findAllData(dbManager, type);
	}

	//初始化信息
	public static void initBuildEditData(int type){
		DbManager dbManager = DBManager.dbManager;
		if(dbManager == null){
			return;
		}
		List<BuildEditBean> infoList = findAllData(dbManager, type);

		if(infoList == null || infoList.isEmpty()){
			DBBuildEditUtil.saveAllData(type);
		}
	}

	//按类型保存默认数据
	public static void saveAllData(int type){
		// Checked here too, because this method can be called directly and not only through
		// initBuildEditData.
		if(DBManager.dbManager == null ){
			return;
		}
		List<BuildEditBean> infoList;
		switch (type){
			case TYPE_BUILDING:
				infoList = BuildIngDataUtil.initData(BuildIngDataUtil.getNewTag(BaseApplication.getStringByResId(R.string.building_name)));
				saveAllData(infoList);
				break;
			case TYPE_YUANDAO:
				infoList = YuanDaoDataUtil.initData(YuanDaoDataUtil.getNewTag(BaseApplication.getStringByResId(R.string.yuandaojingwei)));
				saveAllData(infoList);
				break;
			// MEETING and PINGTU write nothing, so initBuildEditData finds them empty on every
			// call and tries to seed them each time.
			case TYPE_MEETING:

				break;
			case TYPE_PINGTU:
				break;
			case TYPE_XIAODIAN:
				// XIAODIAN saves three default lists, each built by its own initData call, one
				// after another.
				infoList = XiaoDianDataUtil.initData("Shops");
				saveAllData(infoList);
				infoList = XiaoDianDataUtil.initData("Promotion");
				saveAllData(infoList);
				infoList = XiaoDianDataUtil.initData("Copyright");
				saveAllData(infoList);
				break;
			case TYPE_ADMINSTRATION:
				infoList = AdminstrationDataUtil.initData();
				saveAllData(infoList);
				break;
			case TYPE_WANGGE_ADDRESS:
				infoList = WangGeDataUtil.initData();
				saveAllData(infoList);
				break;
			case TYPE_CUSTOM:
				infoList = CustomDataUtil.initData(CustomDataUtil.getNewTag(BaseApplication.getStringByResId(R.string.custom_name)));
				saveAllData(infoList);
				break;
			// Any other value, including TYPE_BRAND, stores nothing.
			default:

				break;
		}
	}

	/************** 保存单条数据 *********************/
	public static void saveItemData(BuildEditBean defaultBean){
		DbManager dbManager = DBManager.dbManager;
		if(dbManager == null || defaultBean == null){
			return;
		}
		saveData(dbManager,defaultBean);
	}

	/**
	 * A null list is ignored. Each bean is written separately, so a DbException on one is printed and the
	 * loop continues.
	 */
	public static void updateAllData(List<BuildEditBean> infoList){
		DbManager dbManager = DBManager.dbManager;
		if(dbManager == null || infoList == null ){
			return;
		}
		for (BuildEditBean buildEditBean:infoList){
			updateData(dbManager,buildEditBean);
		}
	}

	/************** 保存多条数据 *********************/
	public static void saveAllData(List<BuildEditBean> infoList){

		DbManager dbManager = DBManager.dbManager;
		if(dbManager == null || infoList == null ){
			return;
		}
		for (BuildEditBean buildEditBean:infoList){
			saveData(dbManager,buildEditBean);
		}
	}



	/******************************************************************************************************************
	/*************************************DBManager 内部方法 ***********************************************************
	 ******************************************************************************************************************/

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
	 * Needs initDB to have run, because a null dbManager makes findAllData throw
	 * NullPointerException. A DbException from one delete ends the loop and leaves the later rows stored.
	 */
	public static void deleteDBAllData(int type, String tag){
		DbManager dbManager = DBManager.dbManager;
		try {
			List<BuildEditBean> list = findAllData(dbManager, type, tag);
			if (list == null || list.isEmpty()) {
				return;
			}
			for (BuildEditBean infoBean : list) {
				dbManager.delete(infoBean);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same rules as the tag overload above, but removes the rows of every tag for this type.
	 */
	public static void deleteDBAllData(int type){
		DbManager dbManager = DBManager.dbManager;
		try {
			List<BuildEditBean> list = findAllData(dbManager, type);
			if (list == null || list.isEmpty()) {
				return;
			}
			for (BuildEditBean infoBean : list) {
				dbManager.delete(infoBean);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * saveOrUpdate inserts the bean or updates the row with the same id.
	 */
	public static void updateData(DbManager dbManager, BuildEditBean saveBean){
		try {
			dbManager.saveOrUpdate(saveBean);
		}catch (DbException e) {
			e.printStackTrace();
		}
	}

	public static void deleteItem(BuildEditBean defaultBean){
		DbManager dbManager = DBManager.dbManager;
		if(dbManager == null || defaultBean == null){
			return;
		}
		deleteItemData(dbManager,defaultBean);
	}

	public static void deleteItemData(DbManager dbManager,BuildEditBean defaultBean) {
		try {
			dbManager.delete(defaultBean);
		}catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Null means the query threw DbException. An empty list means no row has this type.
	 */
	public static List<BuildEditBean> findAllData(DbManager dbManager, int type) {
		try {
			// Passing false to orderBy gives ascending buildEditBeanId order.
			return dbManager.selector(BuildEditBean.class).where("type", "=", type).orderBy("buildEditBeanId", false).findAll();
		}catch (DbException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static List<BuildEditBean> findAllData(DbManager dbManager, int type, String tag) {
		try {
			// The tag is matched with equality, together with the type. Rows come back in the same
			// ascending order as the type-only overload.
			List<BuildEditBean> dataList = dbManager.selector(BuildEditBean.class).where("type", "=", type)
					.and("tag", "=", tag).orderBy("buildEditBeanId", false).findAll();
			return dataList;
		}catch (DbException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Matches the user_name column against the id argument. Returns null when no row matches or
	 * the query fails.
	 */
	public static BuildEditBean findItemData(DbManager dbManager, String id) {
		try {
			return dbManager.selector(BuildEditBean.class).where("user_name", "=", id).findFirst();
		}catch (DbException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Calls saveOrUpdate, the same call updateData makes, so saveAllData and updateAllData write rows the
	 * same way.
	 */
	public static void saveData(DbManager dbManager, BuildEditBean saveBean){
		try {
			dbManager.saveOrUpdate(saveBean);
		}catch (DbException e) {
			e.printStackTrace();
		}
	}

}
