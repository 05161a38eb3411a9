/*
 * Builds and persists the default item rows for one watermark type, and stores per-row icon paths.
 * initData creates seven rows in display order and tags each with type 7, its index as position,
 * and an id. initApplicationData asks DBBuildEditUtil to seed the database for the same type.
 * getAllData reads that type back sorted by position, so list index and position match again. The
 * time row (index 1) and the location row (index 5) start without content and are filled later by
 * AdminstrationClickUtil.setData. Icon paths live in SharedPreferences under xiaodian_iconKey
 * followed by the row id.
 */
package com.android.project.ui.main.watermark.util;

import android.text.TextUtils;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.db.Util.DBBuildEditUtil;
import com.android.project.db.bean.BuildEditBean;
import com.android.project.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Description:应用于工水印展示数据 和数据库相关参数的 初始化
 */
public class AdminstrationDataUtil {

    /**
     * 初始化数据
     */
    public static List<BuildEditBean> initData() {
        List<BuildEditBean> data = new ArrayList<>();

        BuildEditBean buildEditBean0 = new BuildEditBean();
        buildEditBean0.isClick = true;
        buildEditBean0.title = "标题";
        buildEditBean0.content = "请输入标题";
        buildEditBean0.isSelect = true;

        BuildEditBean buildEditBean = new BuildEditBean();
        buildEditBean.isClick = true;
        buildEditBean.isSelect = true;
        buildEditBean.title = BaseApplication.getStringByResId(R.string.time);

        BuildEditBean buildEditBean2 = new BuildEditBean();
        buildEditBean2.isClick = true;
        buildEditBean2.isSelect = true;
        buildEditBean2.title = "巡逻区域";
        buildEditBean2.content = "请输入巡逻区域";

        BuildEditBean buildEditBean3 = new BuildEditBean();
        buildEditBean3.isClick = true;
        buildEditBean3.isSelect = true;
        buildEditBean3.title = "巡逻人员";
        buildEditBean3.content = "请输入人员名字";

        BuildEditBean buildEditBean4 = new BuildEditBean();
        buildEditBean4.isClick = true;
        buildEditBean4.isSelect = true;
        buildEditBean4.title = "巡逻结果";
        buildEditBean4.content = "未发现异常";

        BuildEditBean buildEditBean5 = new BuildEditBean();
        buildEditBean5.isClick = true;
        buildEditBean5.title = BaseApplication.getStringByResId(R.string.jingweidu_location);
        buildEditBean5.isSelect = true;

        BuildEditBean buildEditBean6 = new BuildEditBean();
        buildEditBean6.isClick = true;
        buildEditBean6.title = BaseApplication.getStringByResId(R.string.remark);
        buildEditBean6.content = "";
        // The remark row starts unselected, so it stays hidden until the user fills it; all other
        // rows start selected.
        buildEditBean6.isSelect = false;

        data.add(buildEditBean0);
        data.add(buildEditBean);
        data.add(buildEditBean2);
        data.add(buildEditBean3);
        data.add(buildEditBean4);
        data.add(buildEditBean5);
        data.add(buildEditBean6);

        for (int j = 0; j < data.size(); j++) {
            BuildEditBean buildEditBeanTemp = data.get(j);
            // The id is the millisecond timestamp followed by the index as text; for example, time
            // 1700 and index 3 give "17003". This keeps ids distinct within one call.
            buildEditBeanTemp.buildEditBeanId = "" + System.currentTimeMillis() + j;//时间戳加下标
            // This type value must match the one passed to getBuildEditAllData and
            // initBuildEditData, or these rows are not read back together.
            buildEditBeanTemp.type = 7;
            buildEditBeanTemp.position = j;
        }

        return data;
    }

    /**
     * 获取数据库数据
     */
    public static List<BuildEditBean> getAllData() {
        List<BuildEditBean> buildEditAllData = DBBuildEditUtil.getBuildEditAllData(7);
        //对数据根据位置排序
        Collections.sort(buildEditAllData, new Comparator<BuildEditBean>() {
            @Override
            public int compare(BuildEditBean o1, BuildEditBean o2) {
                // Sorts ascending by position; plain subtraction is enough because positions are
                // small list indexes.
                return o1.position - o2.position;
            }
        });
        return buildEditAllData;
    }

    public static final String xiaodian_iconKey = "xiaodian_iconKey";

    /**
     * 初始化数据保存到数据库
     */
    public static void initApplicationData() {
        DBBuildEditUtil.initBuildEditData(7);
    }


    /**
     * 保存小点的 iconPath
     */
    public static void setIconPath(String buildEditBeanId, String iconPath) {
        // Nothing is written when either argument is empty, so any earlier path for that id stays
        // in place.
        if (!TextUtils.isEmpty(buildEditBeanId) && !TextUtils.isEmpty(iconPath)) {
            String key = xiaodian_iconKey + buildEditBeanId;
            SharedPreferencesUtil.getInstance().setValue(key, iconPath);
        }
    }

    /**
     * 根据id获取小点的iconPath
     *
     * @param buildEditBeanId
     * @return
     */
    public static String getIconPath(String buildEditBeanId) {
        // Without an id there is no key to look up, so null is returned.
        if (TextUtils.isEmpty(buildEditBeanId)) return null;
        String key = xiaodian_iconKey + buildEditBeanId;
        String iconPath = SharedPreferencesUtil.getInstance().getValue(key);
        return iconPath;
    }
}
