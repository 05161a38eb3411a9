/*
 * Converts the administrative-check watermark between JSON and its bean. getAdministrationBean
 * parses stored JSON. getJson builds an AdministrationBean from the shared settings in a
 * BaseTeamBean plus seven edit rows read by fixed position, and saveJson stores that JSON through
 * WMTeamDataUtil under the mark's id. The list order is the contract: index 0 is the custom title,
 * 1 time, 2 to 4 titles 1 to 3, 5 address and 6 the custom remark.
 */
package com.android.project.ui.main.team.teamwatermark.util;

import android.text.TextUtils;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.db.bean.BuildEditBean;
import com.android.project.pro.bean.TeamMarkBean;
import com.android.project.pro.bean.teamwm.AdministrationBean;
import com.android.project.pro.bean.teamwm.BaseTeamBean;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

/**
 * 行政检查
 */
public class AdminstrationUtil {
    /**
     * 解析json为对象
     */
    public static AdministrationBean getAdministrationBean(String json) {
        // Null or empty input returns null without parsing, so callers must null-check the result.
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            GsonBuilder gsonBuilder = new GsonBuilder();
            // Date fields in the incoming JSON are read with this pattern.
            gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
            Gson gson = gsonBuilder.create();
            AdministrationBean newBuildBean = gson.fromJson(json, AdministrationBean.class);
            return newBuildBean;
        }
    }

    /**
     * 水印的tag
     */
    public static final String mWaterMarkTag = "Coordinates";


    /**
     * Reads indices 0 through 6 directly, so a list with fewer than seven rows throws
     * IndexOutOfBoundsException and a null baseTeamBean throws NullPointerException. Each flag is
     * stored as 1 when the row is selected and 0 otherwise.
     */
    public static String getJson(List<BuildEditBean> buildBeans, TeamMarkBean.Content markBean, BaseTeamBean baseTeamBean){
        AdministrationBean newBuildBean = new AdministrationBean();
        //公共项
        newBuildBean.scale = baseTeamBean.scale;
        newBuildBean.textColor = baseTeamBean.textColor;
        newBuildBean.isHideReal = baseTeamBean.isHideReal;

        //自定义选项
        BuildEditBean buildEditBean = buildBeans.get(0);
        newBuildBean.isTitle =buildEditBean.isSelect ? 1 : 0;
        // Null content is replaced by "" in the caller's row itself, so the equals call below
        // cannot throw and the row keeps the empty string afterwards.
        if(buildEditBean.content == null){
            buildEditBean.content = "";
        }
        // The localized "hidden" placeholder text is stored as "", so the placeholder shown in the
        // editor never reaches the saved JSON.
        newBuildBean.titleContent= buildEditBean.content.equals( BaseApplication.getStringByResId(R.string.hidden_already) ) ? "" : buildEditBean.content;

        //时间选项
        buildEditBean = buildBeans.get(1);
        newBuildBean.isTime =buildEditBean.isSelect ? 1 : 0;
        // timePosition is copied unchanged as the time display format index.
        newBuildBean.timeShowFormate = buildEditBean.timePosition;

        //标题1选项
        buildEditBean = buildBeans.get(2);
        newBuildBean.isTitle1 =buildEditBean.isSelect ? 1 : 0;
        newBuildBean.title1 = buildEditBean.title;
        // Unlike rows 0 and 6, title contents are copied as they are, whether null or the
        // placeholder text.
        newBuildBean.title1Content = buildEditBean.content;

        //标题2选项
        buildEditBean = buildBeans.get(3);
        newBuildBean.isTitle2 =buildEditBean.isSelect ? 1 : 0;
        newBuildBean.title2 = buildEditBean.title;
        newBuildBean.title2Content = buildEditBean.content;

        //标题3选项
        buildEditBean = buildBeans.get(4);
        newBuildBean.isTitle3 =buildEditBean.isSelect ? 1 : 0;
        newBuildBean.title3 = buildEditBean.title;
        newBuildBean.title3Content = buildEditBean.content;

        //地址选项
        buildEditBean = buildBeans.get(5);
        newBuildBean.isAddress =buildEditBean.isSelect ? 1 : 0;

        //自定义备注选项
        buildEditBean = buildBeans.get(6);
        newBuildBean.isTitle4 =buildEditBean.isSelect ? 1 : 0;
        if(buildEditBean.content == null){
            buildEditBean.content = "";
        }
        newBuildBean.title4 = buildEditBean.title;
        // Same placeholder-to-empty rule as the custom title row.
        newBuildBean.title4Content= buildEditBean.content.equals( BaseApplication.getStringByResId(R.string.hidden_already) ) ? "" : buildEditBean.content;

        Gson gson = new Gson();
        String json = gson.toJson(newBuildBean);
        return json;
    }

    /**
     * 保存数据
     */
    public static void saveJson(List<BuildEditBean> buildBeans, TeamMarkBean.Content markBean, BaseTeamBean baseTeamBean) {
        // markBean must be non-null, because its id is the key the JSON is saved under.
        String json = getJson(buildBeans,markBean, baseTeamBean);
        //保存
        WMTeamDataUtil.instance().saveJson(json, markBean.id);
    }
}
