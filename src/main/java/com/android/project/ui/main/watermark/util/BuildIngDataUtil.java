/*
 * Keeps the rows of the building watermark editor in the local database, grouped by a project tag.
 * getTag resolves the current project from a saved index and creates a first project if none
 * exist. getAllData loads that project's rows sorted by position. initData builds 17 default rows
 * for a tag with positions 0 to 16, and BuildingClickUtil picks behaviour by those positions.
 * Every row query here passes type 1, the same type that initData stamps on each new row.
 */
package com.android.project.ui.main.watermark.util;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.db.Util.DBBuildEditUtil;
import com.android.project.db.Util.DBBuildProjectUtil;
import com.android.project.db.bean.BuildEditBean;
import com.android.project.db.bean.BuildProjectBean;
import com.android.project.util.SharedPreferencesUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BuildIngDataUtil {



    /**
     * Removes every type-1 row regardless of tag; the overload that takes a tag limits removal to
     * one project.
     */
    public static void deleteAllData(){
        DBBuildEditUtil.deleteDBAllData(1);
    }

    /**
     * Calls getTag first, so with no projects saved this creates one before querying. The result
     * is then ordered by position ascending, e.g. stored positions 3, 0, 1 come back as 0, 1, 3.
     */
    public static List<BuildEditBean> getAllData(){
        List<BuildEditBean> listAll = DBBuildEditUtil.
                getBuildEditAllData(1,getTag());
        Collections.sort(listAll, new Comparator<BuildEditBean>() {
            @Override
            public int compare(BuildEditBean o1, BuildEditBean o2) {
                return o1.position-o2.position;
            }
        });
        return listAll;
    }

    /**
     * Saves a new project whose id is the current time in milliseconds as a decimal string and
     * returns that id; it does not change the saved selection index.
     */
    public static String getNewTag(String tagName) {
        BuildProjectBean buildProjectBean = new BuildProjectBean();
        buildProjectBean.BuildProjectBeanId = System.currentTimeMillis() + "";
        buildProjectBean.title = tagName;
        DBBuildProjectUtil.saveItemData(buildProjectBean);
        return buildProjectBean.BuildProjectBeanId;
    }

    /**
     * Returns the id of the selected project. The index is kept as a long preference and cast to
     * int. If it points past the end, it is clamped to the last entry and written back, e.g. 3
     * projects with a stored 5 gives index 2. An analytics event carrying the project count is
     * sent on each call that finds projects.
     */
    public static String getTag() {
        List<BuildProjectBean> list = DBBuildProjectUtil.findAllData();
        // With no projects, a default one titled with the building name string is created and
        // returned, and the index is left at its default of 0.
        if ((list == null) || (list.size() == 0)) {
            return getNewTag(BaseApplication.getStringByResId(R.string.building_name));
        }
        int position = 0;
        final String KEY_BUILDPROJECT_SELECT = "KEY_BUILDPROJECT_SELECT";
        position = (int)SharedPreferencesUtil.getInstance().getLongValue(KEY_BUILDPROJECT_SELECT,0);
        if(position >= list.size()){
            position = list.size()-1;
            SharedPreferencesUtil.getInstance().setLongValue(KEY_BUILDPROJECT_SELECT, position);
        }
        MobclickAgent.onEvent(BaseApplication.getContext(),"watermark_work1_size","" + list.size());
        return list.get(position).BuildProjectBeanId;
    }

    /**
     * Public name of the preference that holds the selected project index; getTag uses a local
     * constant with the same text.
     */
    public static final String KEY_BUILDPROJECT_SELECT = "KEY_BUILDPROJECT_SELECT";



    /**
     * Delegates database setup for type-1 rows to DBBuildEditUtil.
     */
    public static void initApplicationData(){
        DBBuildEditUtil.initBuildEditData(1);
    }

    /**
     * Builds the default rows for a tag but does not save them; the caller stores them. List order
     * fixes each row's position, so moving an entry shifts the positions BuildingClickUtil
     * switches on (5 time, 6 weather, 7 location, 8 altitude, 9 coordinates).
     */
    public static List<BuildEditBean> initData(String tag){
        List<BuildEditBean> list = new ArrayList<>();

        // Only the first row and the time, weather and location rows start selected. The first row
        // shows the building name, while every other row starts with the hidden text.
        BuildEditBean one = new BuildEditBean();
        one.isClick = true;
        one.isSelect = true;
        one.title = BaseApplication.getStringByResId(R.string.building_name);
        one.content = BaseApplication.getStringByResId(R.string.building_name);

        BuildEditBean two = new BuildEditBean();
        two.isClick = true;
        two.isSelect = false;
        two.title = BaseApplication.getStringByResId(R.string.building_area);
        two.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean three = new BuildEditBean();
        three.isClick = true;
        three.isSelect = false;
        three.title = BaseApplication.getStringByResId(R.string.building_content);
        three.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean four = new BuildEditBean();
        four.isClick = true;
        four.isSelect = false;
        four.title = BaseApplication.getStringByResId(R.string.building_in_charge);
        four.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean five = new BuildEditBean();
        five.isClick = true;
        five.isSelect = false;
        five.title = BaseApplication.getStringByResId(R.string.building_monitor);
        five.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean six = new BuildEditBean();
        six.isClick = true;
        six.isSelect = true;
        six.title = BaseApplication.getStringByResId(R.string.shot_time);
        six.content = BaseApplication.getStringByResId(R.string.hidden_already);

        // Weather and altitude are the only rows built with isClick false.
        BuildEditBean seven = new BuildEditBean();
        seven.isClick = false;
        seven.isSelect = true;
        seven.title = BaseApplication.getStringByResId(R.string.weather);
        seven.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean eight = new BuildEditBean();
        eight.isClick = true;
        eight.isSelect = true;
        eight.title = BaseApplication.getStringByResId(R.string.location);
        eight.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean nine = new BuildEditBean();
        nine.isClick = false;
        nine.isSelect = false;
        nine.title = BaseApplication.getStringByResId(R.string.altitude);
        nine.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean ten = new BuildEditBean();
        ten.isClick = true;
        ten.isSelect = false;
        ten.title = BaseApplication.getStringByResId(R.string.building_latlng);
        ten.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean eleven = new BuildEditBean();
        eleven.isClick = true;
        eleven.isSelect = false;
        eleven.title = BaseApplication.getStringByResId(R.string.remark);
        eleven.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean twelve = new BuildEditBean();
        twelve.isClick = true;
        twelve.isSelect = false;
        twelve.title = BaseApplication.getStringByResId(R.string.building_company);
        twelve.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean thirteen = new BuildEditBean();
        thirteen.isClick = true;
        thirteen.isSelect = false;
        thirteen.title = BaseApplication.getStringByResId(R.string.monitor_company);
        thirteen.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean fourteen = new BuildEditBean();
        fourteen.isClick = true;
        fourteen.isSelect = false;
        fourteen.title = BaseApplication.getStringByResId(R.string.construction_company);
        fourteen.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean fifteen = new BuildEditBean();
        fifteen.isClick = true;
        fifteen.isSelect = false;
        fifteen.title = BaseApplication.getStringByResId(R.string.design_company);
        fifteen.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean sixteen = new BuildEditBean();
        sixteen.isClick = true;
        sixteen.isSelect = false;
        sixteen.title = BaseApplication.getStringByResId(R.string.survey_company);
        sixteen.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean seventeen = new BuildEditBean();
        seventeen.isClick = true;
        seventeen.isSelect = false;
        seventeen.title = BaseApplication.getStringByResId(R.string.purchase_company);
        seventeen.content = BaseApplication.getStringByResId(R.string.hidden_already);

        list.add(one);list.add(two);list.add(three);list.add(four);list.add(five);
        list.add(six);list.add(seven);list.add(eight);list.add(nine);list.add(ten);
        list.add(eleven);list.add(twelve);list.add(thirteen);list.add(fourteen);
        list.add(fifteen);list.add(sixteen);list.add(seventeen);

        // Each id is the current millisecond string with the index appended, e.g. the millis
        // followed by 16 for the last row, so rows from one call differ by their suffix. Position
        // is set to the list index.
        for (int i = 0; i < list.size(); i++) {
            BuildEditBean model = list.get(i);
            model.buildEditBeanId = System.currentTimeMillis() + "" + i;
            model.type = 1;
            model.position = i;
            model.tag = tag;
        }
        return list;
    }

    /**
     * Removes type-1 rows for the given project only.
     */
    public static void deleteAllData(String tag) {
        DBBuildEditUtil.deleteDBAllData(1,tag);
    }
}
