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

public class XiaoDianDataUtil {

    /**
     * Prefix for the preference key of an icon path; the id is appended directly, so id "12" uses
     * the key xiaodian_iconKey12.
     */
    public static final String xiaodian_iconKey = "xiaodian_iconKey";

    /**
     * Returns null for a null tag; otherwise it loads the tag's type 6 items and sorts that same
     * list ascending by position before returning it.
     */
    public static List<BuildEditBean> getAllData(String tag) {
        if (tag == null){
            return null;
        }
        List<BuildEditBean> list = DBBuildEditUtil.getBuildEditAllData(6,tag);
        Collections.sort(list, new Comparator<BuildEditBean>() {
            @Override
            public int compare(BuildEditBean buildEditBean, BuildEditBean t1) {
                // Plain subtraction order; positions assigned by initData run from 0 to 4, so the
                // difference stays small.
                return buildEditBean.position - t1.position;
            }
        });
        return list;
    }

    /**
     * 初始化用户的数据
     */
    public static List<BuildEditBean> initData(String tag) {
        List<BuildEditBean> list = new ArrayList<>();
        // For a tag other than the three known ones, this item's title and isSelect keep the
        // bean's defaults.
        BuildEditBean boderBean = new BuildEditBean();
        boderBean.isClick = true;
        if ("Promotion".equals(tag)) {
            boderBean.title = "二维码图片";
            boderBean.isSelect = true;
        }else if ("Shops".equals(tag)) {
            boderBean.title = "品牌图片";
            boderBean.isSelect = true;
        }else if ("Copyright".equals(tag)) {
            boderBean.isSelect = false;
            boderBean.title = "品牌图片";
        }

        BuildEditBean titleBean = new BuildEditBean();
        titleBean.isClick = true;
        titleBean.isSelect = true;
        titleBean.title = "标题";
        // Only the title item's default content varies with the tag; an unknown tag leaves content
        // unset.
        if ("Promotion".equals(tag)) {
            titleBean.content = "请输入标题内容";
        }else if ("Shops".equals(tag)) {
            titleBean.content = "请输入店铺名称";
        }else if ("Copyright".equals(tag)) {
            titleBean.content = "现场拍照，盗图必究！";
        }

        BuildEditBean logoBean = new BuildEditBean();
        logoBean.isClick = true;
        logoBean.isSelect = true;
        logoBean.title = "微信号";
        logoBean.content = "example_wechat";

        BuildEditBean timeBean = new BuildEditBean();
        timeBean.isClick = true;
        timeBean.isSelect = false;
        timeBean.title = BaseApplication.getStringByResId(R.string.time);

        BuildEditBean loactionBean = new BuildEditBean();
        loactionBean.isClick = true;
        loactionBean.title = BaseApplication.getStringByResId(R.string.jingweidu_location);
        if ("Promotion".equals(tag)) {
            loactionBean.isSelect = false;
        }else if ("Shops".equals(tag)) {
            loactionBean.isSelect = true;
        }else if ("Copyright".equals(tag)) {
            loactionBean.isSelect = true;
        }

        // The order of these adds fixes the positions: image 0, title 1, WeChat 2, time 3,
        // location 4.
        list.add(boderBean);
        list.add(titleBean);
        list.add(logoBean);
        list.add(timeBean);
        list.add(loactionBean);
        for (int i = 0; i < list.size(); i++) {
            BuildEditBean bean = list.get(i);
            // The id is the current millisecond count followed by the index, so a count of 5000
            // and i of 3 give "50003".
            bean.buildEditBeanId = "" + System.currentTimeMillis() + i;
            bean.type = 6;
            bean.position = i;
            bean.tag = tag;
        }
        return list;
    }

    /**
     * Delegates default setup for type 6 items to the database helper.
     */
    public static void initApplicationData() {
        DBBuildEditUtil.initBuildEditData(6);
    }

    /**
     * Nothing is stored when either the id or the path is null or empty.
     */
    public static void setIconPath(String id,String path){
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(path)){
            String key = xiaodian_iconKey + id;
            SharedPreferencesUtil.getInstance().setValue(key, path);
        }
    }

    /**
     * Returns null for an empty id; otherwise the stored path, or whatever the preference helper
     * returns for an unset key.
     */
    public static String getIconPath(String id){
        if (TextUtils.isEmpty(id)){
            return null;
        }
        String key = xiaodian_iconKey + id;
        return SharedPreferencesUtil.getInstance().getValue(key);
    }


}
