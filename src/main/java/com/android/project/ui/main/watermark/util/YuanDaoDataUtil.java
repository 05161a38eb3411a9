/*
 * Manages the item list of the type 2 watermark, whose items are grouped under a BuildYuanDaoBean
 * id that serves as their tag. getTag picks the active group by a saved index and creates a group
 * when none exist, and getAllData loads that group's items sorted by position. initData builds the
 * eight default items for a group, and initOldData upgrades groups stored with seven items by
 * moving the last two down one place and inserting a weather item at position 5. The positions set
 * here are the ones YuandaoClickUtil switches on, so reordering or inserting items changes which
 * case handles each entry.
 */
package com.android.project.ui.main.watermark.util;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.db.Util.DBBuildEditUtil;
import com.android.project.db.Util.DBBuildYuanDaoUtil;
import com.android.project.db.bean.BuildEditBean;
import com.android.project.db.bean.BuildYuanDaoBean;
import com.android.project.util.PermissionUtil;
import com.android.project.util.SharedPreferencesUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class YuanDaoDataUtil {

    /**
     * Preference key holding the index of the selected group, stored as a long.
     */
    public static final String KEY_BUILDYUANDAO_SELECT = "key_buildyuandao_select";

    /**
     * Calls getTag, which saves a new group when none exist, then sorts that group's items
     * ascending by position.
     */
    public static List<BuildEditBean> getAllData() {
        List<BuildEditBean> list = DBBuildEditUtil.getBuildEditAllData(2,getTag());
        Collections.sort(list, new Comparator<BuildEditBean>() {
            @Override
            public int compare(BuildEditBean buildEditBean, BuildEditBean t1) {
                return buildEditBean.position - t1.position;
            }
        });
        return list;
    }

    /**
     * 初始化用户的数据
     */
    public static List<BuildEditBean> initData(String yuandaojingwei_id) {
        // Every item starts with the hidden text as content; setYuanDaoData later replaces most of
        // these with live values by position.
        List<BuildEditBean> list = new ArrayList<>();
        BuildEditBean locationBean = new BuildEditBean();
        locationBean.isClick = true;
        locationBean.isSelect = false;
        locationBean.title = BaseApplication.getStringByResId(R.string.jingweidu_phone);
        locationBean.content = BaseApplication.getStringByResId(R.string.hidden_already);
        BuildEditBean timeBean = new BuildEditBean();
        timeBean.isClick = true;
        timeBean.isSelect = true;
        timeBean.title = BaseApplication.getStringByResId(R.string.time);
        timeBean.content = BaseApplication.getStringByResId(R.string.hidden_already);
        BuildEditBean loactionBean = new BuildEditBean();
        loactionBean.isClick = true;
        loactionBean.isSelect = true;
        loactionBean.title = BaseApplication.getStringByResId(R.string.jingweidu_location);
        loactionBean.content = BaseApplication.getStringByResId(R.string.hidden_already);
        BuildEditBean latlngBean = new BuildEditBean();
        latlngBean.isClick = true;
        latlngBean.isSelect = true;
        latlngBean.title = BaseApplication.getStringByResId(R.string.building_latlng);
        latlngBean.content = BaseApplication.getStringByResId(R.string.hidden_already);
        // Altitude and weather start both unselected and not clickable.
        BuildEditBean altitudeBean = new BuildEditBean();
        altitudeBean.isClick = false;
        altitudeBean.isSelect = false;
        altitudeBean.title = BaseApplication.getStringByResId(R.string.altitude);
        altitudeBean.content = BaseApplication.getStringByResId(R.string.hidden_already);
        BuildEditBean weatherBean = new BuildEditBean();
        weatherBean.isClick = false;
        weatherBean.isSelect = false;
        weatherBean.title = BaseApplication.getStringByResId(R.string.weather);
        weatherBean.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean imeiBean = new BuildEditBean();
        imeiBean.isClick = false;
        // The IMEI item starts selected only when the read-phone permission is granted; its
        // content shows the no-permission text until setYuanDaoData reads the IMEI.
        imeiBean.isSelect = PermissionUtil.isReadPhonePermission();
        imeiBean.title = BaseApplication.getStringByResId(R.string.jingweidu_imei);
        imeiBean.content = BaseApplication.getStringByResId(R.string.no_permission);
        BuildEditBean remarkBean = new BuildEditBean();
        remarkBean.isClick = true;
        remarkBean.isSelect = false;
        remarkBean.title = BaseApplication.getStringByResId(R.string.jingweidu_remark);
        remarkBean.content = BaseApplication.getStringByResId(R.string.hidden_already);
        // The add order sets positions: 0 the jingweidu_phone item, 1 time, 2 location, 3 lat/lng,
        // 4 altitude, 5 weather, 6 IMEI, 7 remark.
        list.add(locationBean);
        list.add(timeBean);
        list.add(loactionBean);
        list.add(latlngBean);
        list.add(altitudeBean);
        list.add(weatherBean);
        list.add(imeiBean);
        list.add(remarkBean);
        for (int i = 0; i < list.size(); i++) {
            BuildEditBean bean = list.get(i);
            // Millisecond count plus index, so a count of 5000 gives ids "50000" through "50007".
            bean.buildEditBeanId = "" + System.currentTimeMillis() + i;
            bean.type = 2;
            bean.position = i;
            bean.tag = yuandaojingwei_id;
        }
        return list;
    }

    public static void initApplicationData() {
        DBBuildEditUtil.initBuildEditData(2);
    }

    /**
     * Inserts the weather item at position 5 into entries saved before it existed.
     */
    public static void initOldData(){
        // With no groups saved there is nothing to upgrade.
        List<BuildYuanDaoBean> beanList = DBBuildYuanDaoUtil.findAllData();
        if (beanList == null || beanList.size() <= 0){
            return;
        }
        for (int i = 0; i < beanList.size(); i++) {
            String id = beanList.get(i).BuildYuanDaoBeanId;
            List<BuildEditBean> list = DBBuildEditUtil.getBuildEditAllData(2,id);
            if (list == null || list.size() <= 0){
                continue;
            }
            // Only groups with exactly seven items are changed, so once a group has eight items,
            // running this again leaves it alone.
            if (list.size() != 7){
                continue;
            }
            // Items at indexes 5 and 6 of the list as returned by the helper move to positions 6
            // and 7, freeing position 5 for weather.
            BuildEditBean bean5 = list.get(5);
            bean5.position = 6;
            DBBuildEditUtil.saveItemData(bean5);
            BuildEditBean bean6 = list.get(6);
            bean6.position = 7;
            DBBuildEditUtil.saveItemData(bean6);

            BuildEditBean weatherBean = new BuildEditBean();
            weatherBean.isClick = false;
            weatherBean.isSelect = false;
            weatherBean.title = BaseApplication.getStringByResId(R.string.weather);
            weatherBean.content = BaseApplication.getStringByResId(R.string.hidden_already);
            // The id ends in "5", matching the index suffix initData gives the item at position 5.
            weatherBean.buildEditBeanId = System.currentTimeMillis()+"5";
            weatherBean.type = 2;
            weatherBean.position = 5;
            weatherBean.tag = id;
            DBBuildEditUtil.saveItemData(weatherBean);
        }
    }

    /**
     * With no groups, creates and saves one titled with the yuandaojingwei string and returns its
     * id; otherwise returns the id of the group at the saved index.
     */
    public static String getTag() {
        List<BuildYuanDaoBean> beanList = DBBuildYuanDaoUtil.findAllData();
        if (beanList == null || beanList.size() == 0){
            String id = getNewTag(BaseApplication.getStringByResId(R.string.yuandaojingwei));
            return id;
        }else {
            // The saved long is cast to int before it is used as a list index.
            int select = (int) SharedPreferencesUtil.getInstance().getLongValue(KEY_BUILDYUANDAO_SELECT, 0L);
            // A saved index past the end is clamped to the last group and written back, so a saved
            // 4 with three groups becomes 2.
            if (select >= beanList.size()) {
                select = beanList.size() - 1;
                SharedPreferencesUtil.getInstance().setLongValue(KEY_BUILDYUANDAO_SELECT,select);
            }
            // Reports the current group count to Umeng analytics as the event watermark_work2_size
            // each time an existing group is chosen.
            MobclickAgent.onEvent(BaseApplication.getContext(),"watermark_work2_size",""+beanList.size());
            BuildYuanDaoBean bean = beanList.get(select);
            return bean.BuildYuanDaoBeanId;
        }
    }

    /**
     * Saves a new group whose id is the current millisecond count as a string and returns that id
     * for use as the items' tag.
     */
    public static String getNewTag(String title) {
        BuildYuanDaoBean buildBean = new BuildYuanDaoBean();
        buildBean.BuildYuanDaoBeanId = "" + System.currentTimeMillis();
        buildBean.title = title;
        DBBuildYuanDaoUtil.saveItemData(buildBean);
        return buildBean.BuildYuanDaoBeanId;
    }

    /**
     * Passes only type 2 to the helper, with no group tag.
     */
    public static void deleteAllData() {
        DBBuildEditUtil.deleteDBAllData(2);
    }

    /**
     * Passes type 2 together with one group tag to the helper.
     */
    public static void deleteAllData(String tag) {
        DBBuildEditUtil.deleteDBAllData(2,tag);
    }
}
