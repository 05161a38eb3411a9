/*
 * Builds and manages the default set of eleven editable rows for this watermark type, each tagged
 * with type 8. initData creates them in memory with titles, tap and selection defaults, and a
 * position equal to their index. WangGeClickUtil relies on that position when it maps rows to
 * time, coordinates, weather, altitude and location. The remaining methods pass type 8 to
 * DBBuildEditUtil to seed, load and delete the stored rows, and getAllData sorts the loaded rows
 * back into position order.
 */
package com.android.project.ui.main.watermark.util;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.db.Util.DBBuildEditUtil;
import com.android.project.db.bean.BuildEditBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WangGeDataUtil {
    public static final String KEY_WANGGEDATAUTIL_SELECT="key_wanggedatautil_select";




    /**
     * 初始化数据   --保存到表中
     */
    public static void initApplicationData(){
        // Uses the same type value 8 that initData, getAllData and deleteAllData use.
        DBBuildEditUtil.initBuildEditData(8);
    }

    /**
     * Rows with isClick false (positions 4, 7 and 8) start as not tappable;
     * WangGeClickUtil.setData sets their content.
     */
    public static List<BuildEditBean> initData(){
        List<BuildEditBean> buildEditBeanList = new ArrayList<>();
        BuildEditBean buildTitle = new BuildEditBean();
        buildTitle.isClick =true;
        buildTitle.isSelect = false;
        buildTitle.title = "标题";
        BuildEditBean buildEditBean1 = new BuildEditBean();
        buildEditBean1.isClick = true;
        buildEditBean1.isSelect = false;
        buildEditBean1.title = "拍摄人员";
        BuildEditBean buildEditBean2 = new BuildEditBean();
        buildEditBean2.isClick = true;
        buildEditBean2.isSelect = false;
        buildEditBean2.title = "自定义内容";
        BuildEditBean buildEditBean3 = new BuildEditBean();
        buildEditBean3.isClick = true;
        buildEditBean3.isSelect = false;
        // Positions 2 and 3 share the same title and differ only by position.
        buildEditBean3.title = "自定义内容";
        BuildEditBean buildEditBean4 = new BuildEditBean();
        buildEditBean4.isClick = false;
        buildEditBean4.isSelect = true;
        buildEditBean4.title = "网格地址";
        BuildEditBean buildEditBean5 = new BuildEditBean();
        buildEditBean5.isClick = true;
        buildEditBean5.isSelect = true;
        buildEditBean5.title = BaseApplication.getStringByResId(R.string.shot_time);
        BuildEditBean buildEditBean6 = new BuildEditBean();
        buildEditBean6.isClick = true;
        buildEditBean6.isSelect = true;
        buildEditBean6.title = "经纬度";
        BuildEditBean buildEditBean7 = new BuildEditBean();
        buildEditBean7.isClick = false;
        buildEditBean7.isSelect = true;
        buildEditBean7.title = BaseApplication.getStringByResId(R.string.weather);
        BuildEditBean buildEditBean8 = new BuildEditBean();
        buildEditBean8.isClick = false;
        buildEditBean8.isSelect = false;
        buildEditBean8.title = BaseApplication.getStringByResId(R.string.altitude);
        BuildEditBean buildEditBean9 = new BuildEditBean();
        buildEditBean9.isClick =true;
        buildEditBean9.isSelect = true;
        buildEditBean9.title = BaseApplication.getStringByResId(R.string.location);
        BuildEditBean buildEditBean10 = new BuildEditBean();
        buildEditBean10.isClick = true;
        buildEditBean10.isSelect = false;
        buildEditBean10.title = BaseApplication.getStringByResId(R.string.remark);
        buildEditBeanList.add(buildTitle);
        buildEditBeanList.add(buildEditBean1);
        buildEditBeanList.add(buildEditBean2);
        buildEditBeanList.add(buildEditBean3);
        buildEditBeanList.add(buildEditBean4);
        buildEditBeanList.add(buildEditBean5);
        buildEditBeanList.add(buildEditBean6);
        buildEditBeanList.add(buildEditBean7);
        buildEditBeanList.add(buildEditBean8);
        buildEditBeanList.add(buildEditBean9);
        buildEditBeanList.add(buildEditBean10);
        // Stamps every row: the id is the current time in milliseconds followed by the index, the
        // type is 8, and the position is the index. For example, with a time of 1000 the third row
        // gets id "10002" and position 2.
        for (int i = 0; i < buildEditBeanList.size(); i++) {
            BuildEditBean buildEditBean=buildEditBeanList.get(i);
            buildEditBean.buildEditBeanId = System.currentTimeMillis()+""+i;
            buildEditBean.type = 8;
            buildEditBean.position = i;
        }
        return buildEditBeanList;
    }

    public static List<BuildEditBean> getAllData(){
        List<BuildEditBean> buildEditAllData=DBBuildEditUtil.getBuildEditAllData(8);
        // Sorts in ascending position so the returned list follows the same order as initData.
        Collections.sort(buildEditAllData, new Comparator<BuildEditBean>() {
            @Override
            public int compare(BuildEditBean o1, BuildEditBean o2) {
                return o1.position-o2.position;
            }
        });
        return buildEditAllData;
    }

    /**
     * 删除所有数据
     */
    public static void deleteAllData(){
        DBBuildEditUtil.deleteDBAllData(8);
    }

    /**
     * 删除所有数据
     */
    public static void deleteAllData(String id){
        // Passes id along with type 8 to DBBuildEditUtil.
        DBBuildEditUtil.deleteDBAllData(8,id);
    }
}
