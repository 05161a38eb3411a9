/*
 * Manages the database rows of custom watermarks, all stored with type 0 and grouped by a tag that
 * is a project id. getTag picks the currently selected project from SharedPreferences and creates
 * one when none exist. getAllData loads that project's rows sorted by position. initData builds
 * six default rows for a tag, with positions 0 to 5 as title, time, location, coordinates,
 * altitude and weather, matching the switches in CustomClickUtil.
 */
package com.android.project.ui.main.watermark.util;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.db.Util.DBBuildCustomUtil;
import com.android.project.db.Util.DBBuildEditUtil;
import com.android.project.db.bean.BuildCustomBean;
import com.android.project.db.bean.BuildEditBean;
import com.android.project.util.SharedPreferencesUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CustomDataUtil {
    /**
     * Preference key holding the selected project index, stored as a long.
     */
    public final static String KEY_BUILDCUSTOM_SELECT = "key_buildcustom_select";


    /**
     * 删除所有数据
     */
    public static void deleteAllData() {
        // Type 0 is the custom watermark kind; this overload passes no project id, while the next
        // one limits deletion to projectId.
        DBBuildEditUtil.deleteDBAllData(0);
    }

    /**
     * 删除数据
     */
    public static void deleteAllData(String projectId) {
        DBBuildEditUtil.deleteDBAllData(0, projectId);
    }


    /**
     * Saves a new project whose id is the current time in milliseconds as a string, and returns
     * that id for use as a row tag.
     */
    public static String getNewTag(String title) {
        BuildCustomBean buildCustomBean = new BuildCustomBean();
        buildCustomBean.BuildProjectBeanId = System.currentTimeMillis() + "";
        buildCustomBean.title = title;
        DBBuildCustomUtil.saveItemData(buildCustomBean);
        return buildCustomBean.BuildProjectBeanId;
    }

    public static String getTag() {
        List<BuildCustomBean> customList = DBBuildCustomUtil.findAllData();
        if (customList == null || customList.size() == 0) {
            //创建数据
            return getNewTag(BaseApplication.getStringByResId(R.string.custom_name));
        } else {
            // A stored index past the end is clamped to the last project and written back; with 3
            // projects and a stored 5, index 2 is used and saved.
            int selectPosition = (int) SharedPreferencesUtil.getInstance().getLongValue(KEY_BUILDCUSTOM_SELECT, 0);
            if (selectPosition >= customList.size()) {
                selectPosition = customList.size() - 1;
                SharedPreferencesUtil.getInstance().setLongValue(KEY_BUILDCUSTOM_SELECT, selectPosition);
            }
            // An analytics event records how many projects exist each time a saved selection is
            // resolved.
            MobclickAgent.onEvent(BaseApplication.getContext(), "watermark_work1_size",customList.size()+"");
            return customList.get(selectPosition).BuildProjectBeanId;
        }
    }

    /**
     * 获取所有数据
     */
    public static List<BuildEditBean> getAllData() {
        List<BuildEditBean> list = DBBuildEditUtil.getBuildEditAllData(0, getTag());
        // Rows are sorted by ascending position so that list index and position agree, which the
        // position-keyed switches rely on.
        Collections.sort(list, new Comparator<BuildEditBean>() {
            @Override
            public int compare(BuildEditBean buildEditBean, BuildEditBean t1) {
                return buildEditBean.position - t1.position;
            }
        });
        return list;
    }

    /**
     * 初始化数据
     */
    public static List<BuildEditBean> initData(String tag) {

        // Every default row shows the hidden_already text. Time, location and coordinates start
        // selected, while title, altitude and weather do not, and altitude and weather are not
        // clickable.
        List<BuildEditBean> list = new ArrayList<>();

        BuildEditBean bean1 = new BuildEditBean();
        bean1.isClick = true;
        bean1.isSelect = false;
        bean1.title = BaseApplication.getStringByResId(R.string.custom_title);
        bean1.content = BaseApplication.getStringByResId(R.string.hidden_already);


        BuildEditBean bean2 = new BuildEditBean();
        bean2.isClick = true;
        bean2.isSelect = true;
        bean2.title = BaseApplication.getStringByResId(R.string.time);
        bean2.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean bean3 = new BuildEditBean();
        bean3.isClick = true;
        bean3.isSelect = true;
        bean3.title = BaseApplication.getStringByResId(R.string.custom_location);
        bean3.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean bean4 = new BuildEditBean();
        bean4.isClick = true;
        bean4.isSelect = true;
        bean4.title = BaseApplication.getStringByResId(R.string.building_latlng);
        bean4.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean bean5 = new BuildEditBean();
        bean5.isClick = false;
        bean5.isSelect = false;
        bean5.title = BaseApplication.getStringByResId(R.string.altitude);
        bean5.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean bean6 = new BuildEditBean();
        bean6.isClick = false;
        bean6.isSelect = false;
        bean6.title = BaseApplication.getStringByResId(R.string.weather);
        bean6.content = BaseApplication.getStringByResId(R.string.hidden_already);

        list.add(bean1);
        list.add(bean2);
        list.add(bean3);
        list.add(bean4);
        list.add(bean5);
        list.add(bean6);

        for (int i = 0; i < list.size(); i++) {
            BuildEditBean buildEditBean = list.get(i);
            // Each id joins the current milliseconds with the row index, so the six ids from one
            // call stay distinct even when the clock does not advance.
            buildEditBean.buildEditBeanId = System.currentTimeMillis() + "" + i;
            buildEditBean.type = 0;
            buildEditBean.position = i;
            buildEditBean.tag = tag;
        }


        return list;
    }

    /**
     * 初始化数据
     */
    public static void initApplicationData() {
        // Delegates start-up setup of the type 0 rows to DBBuildEditUtil.
        DBBuildEditUtil.initBuildEditData(0);
    }

}
