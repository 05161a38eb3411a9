/*
 * Turns team watermark detail beans (administrative, brand, custom, coordinate, engineering and
 * grid address) into ordered lists of BuildEditBean rows. Each row gets a title, its content text,
 * isSelect from a non-zero int flag and an isClick value. Each initData overload first checks for
 * null and either returns a default list from a matching data helper or, for the brand bean,
 * returns null. Otherwise it fills rows in a fixed order, and most overloads then stamp each row
 * with an id, its list index as position and a type code. The brand bean is also kept in a static
 * field: setBrandBean parses JSON into it and getJson writes a preview into it and serialises it,
 * so getJson returns null until setBrandBean has stored a bean.
 */
package com.android.project.ui.main.watermark.util;

import android.text.TextUtils;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.db.bean.BuildEditBean;
import com.android.project.pro.bean.teamwm.AdministrationBean;
import com.android.project.pro.bean.teamwm.BrandBean;
import com.android.project.pro.bean.teamwm.CoordinatesBean;
import com.android.project.pro.bean.teamwm.CustomBean;
import com.android.project.pro.bean.teamwm.EngineBean;
import com.android.project.pro.bean.teamwm.WangGeAdressBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

public class EngineTeamUtil {

    /**
     * 品牌水印详情
     */
    public static BrandBean brandBean;

    /**
     * Returns the stored instance itself, so changes a caller makes to it show up in later getJson
     * output.
     */
    public static BrandBean getBrandBean() {
        return brandBean;
    }

    /**
     * Writes the preview into the stored bean before serialising, so the preview stays on the
     * shared bean for later calls; it serialises with a default Gson, not the date-formatted one
     * used for parsing.
     */
    public static String getJson(String preview) {
        if (brandBean != null) {
            brandBean.preview = preview;
            return new Gson().toJson(brandBean);
        }
        return null;
    }

    /**
     * 处理行政水印详情数据，在默认数据上填充
     */
    public static List<BuildEditBean> initData(AdministrationBean administrationBean) {
        // A null bean yields the administrative defaults from AdminstrationDataUtil instead of an
        // overlay.
        if (administrationBean == null) {
            return AdminstrationDataUtil.initData();
        }
        // Rows are filled by fixed index 0 to 6, so the list from getAllData must hold at least
        // seven entries in this order (title, time, three titles, address, title4); a shorter list
        // throws IndexOutOfBoundsException on get.
        List<BuildEditBean> listData = AdminstrationDataUtil.getAllData();
        //标题
        BuildEditBean titleBean = listData.get(0);
        titleBean.isClick = true;
        // The title row is always selected, whatever the bean says; only its content comes from
        // the bean, with null or empty text turned into an empty string.
        titleBean.isSelect = true;
        titleBean.title = "标题";
        titleBean.content = TextUtils.isEmpty(administrationBean.titleContent) ? "" : administrationBean.titleContent;

        //时间
        BuildEditBean timeBean = listData.get(1);
        timeBean.isClick = true;
        // Any non-zero flag selects the row, for example 1 or 2; only 0 leaves it unselected.
        timeBean.isSelect = administrationBean.isTime != 0;
        timeBean.timePosition = administrationBean.timeShowFormate;
        timeBean.title = BaseApplication.getStringByResId(R.string.time);
        // The time row shows the hidden_already string as its content, not a time value; the
        // format choice travels in timePosition instead.
        timeBean.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean title1Bean = listData.get(2);
        title1Bean.isClick = true;
        title1Bean.isSelect = administrationBean.isTitle1 != 0;
        // The title is copied as it is with no fallback, while the content below falls back to an
        // empty string.
        title1Bean.title = administrationBean.title1;
        title1Bean.content = TextUtils.isEmpty(administrationBean.title1Content) ? "" : administrationBean.title1Content;

        BuildEditBean title2Bean = listData.get(3);
        title2Bean.isClick = true;
        title2Bean.isSelect = administrationBean.isTitle2 != 0;
        title2Bean.title = administrationBean.title2;
        title2Bean.content = TextUtils.isEmpty(administrationBean.title2Content) ? "" : administrationBean.title2Content;

        BuildEditBean title3Bean = listData.get(4);
        title3Bean.isClick = true;
        title3Bean.isSelect = administrationBean.isTitle3 != 0;
        title3Bean.title = administrationBean.title3;
        title3Bean.content = TextUtils.isEmpty(administrationBean.title3Content) ? "" : administrationBean.title3Content;

        //地址
        BuildEditBean addressBean = listData.get(5);
        addressBean.isClick = true;
        addressBean.isSelect = administrationBean.isAddress != 0;
        addressBean.title = BaseApplication.getStringByResId(R.string.jingweidu_location);
        // Like the time row, the address row shows the hidden_already string rather than an
        // address.
        addressBean.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean title4Bean = listData.get(6);
        title4Bean.isClick = true;
        title4Bean.isSelect = administrationBean.isTitle4 != 0;
        title4Bean.title = administrationBean.title4;
        title4Bean.content = TextUtils.isEmpty(administrationBean.title4Content) ? "" : administrationBean.title4Content;
        // Returns the list from getAllData with these seven rows changed in place; unlike the
        // other overloads, ids, positions and type are not set here.
        return listData;
    }

    /**
     * 设置品牌水印详情
     */
    public static void setBrandBean(String json) {
        // Null or empty JSON clears the stored bean, after which getJson returns null and
        // getBrandBean returns null.
        if (TextUtils.isEmpty(json)) {
            brandBean = null;
            return;
        }

        // The date pattern lets any Date fields written as yyyy-MM-dd HH:mm:ss in the JSON parse
        // into the bean.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        brandBean = gson.fromJson(json, BrandBean.class);
        // Gson's fromJson can give null, for example for the JSON text null, in which case the
        // field stays null and no defaults are applied.
        if (brandBean != null) {
            //防止空文本报错
            if (TextUtils.isEmpty(brandBean.titleContent)) {
                brandBean.titleContent = "";
            }
            if (TextUtils.isEmpty(brandBean.customContent)) {
                brandBean.customContent = "";
            }
            if (TextUtils.isEmpty(brandBean.remarkContent)) {
                brandBean.remarkContent = "";
            }
        }
    }

    /**
     * 获取Json数据中的预览
     */
    public static String setBrandPreview(String json) {
        // Reads the preview from JSON without touching the stored bean; the local brandBean here
        // hides the static field of the same name.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Uses the same date pattern as setBrandPreview's sibling setBrandBean, so a JSON text
        // parses the same way in both.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        BrandBean brandBean = gson.fromJson(json, BrandBean.class);
        return brandBean.preview;
    }


    /**
     * 处理品牌水印详情数据
     */
    public static List<BuildEditBean> initData(BrandBean brandBean) {
        // Unlike the other overloads, a null brand bean gives null rather than a default list, so
        // callers must handle null.
        if (brandBean == null) {
            return null;
        }
        List<BuildEditBean> listData = new ArrayList<>();
        //标题
        BuildEditBean titleBean = new BuildEditBean();
        titleBean.isClick = true;
        // As in the administrative overload, the title row is always selected and only its content
        // comes from the bean.
        titleBean.isSelect = true;
        titleBean.title = "标题";
        titleBean.content = TextUtils.isEmpty(brandBean.titleContent) ? "" : brandBean.titleContent;

        // -自定义信息
        BuildEditBean customTextBean = new BuildEditBean();
        customTextBean.isClick = true;
        // The custom-info row takes its title straight from customTitle with no fallback, and its
        // content falls back to an empty string.
        customTextBean.isSelect = brandBean.isCustomText != 0;
        customTextBean.title = brandBean.customTitle;
        customTextBean.content = TextUtils.isEmpty(brandBean.customContent) ? "" : brandBean.customContent;

        //时间
        BuildEditBean timeBean = new BuildEditBean();
        timeBean.isClick = true;
        timeBean.isSelect = brandBean.isTime != 0;
        timeBean.timePosition = brandBean.timeShowFormate;
        timeBean.title = BaseApplication.getStringByResId(R.string.time);
        timeBean.content = BaseApplication.getStringByResId(R.string.hidden_already);

        //经纬度
        BuildEditBean latlngBean = new BuildEditBean();
        latlngBean.isClick = true;
        latlngBean.isSelect = brandBean.isCoordinate != 0;
        // The coordinate row carries the bean's coordinateFormate in latlonPosition, the same way
        // the time row carries timeShowFormate in timePosition.
        latlngBean.latlonPosition = brandBean.coordinateFormate;
        latlngBean.title = BaseApplication.getStringByResId(R.string.building_latlng);
        latlngBean.content = BaseApplication.getStringByResId(R.string.hidden_already);

        //天气
        BuildEditBean temperatureBean = new BuildEditBean();
        temperatureBean.isClick = true;
        temperatureBean.isSelect = brandBean.isWeather != 0;
        temperatureBean.title = "天气";
        temperatureBean.content = BaseApplication.getStringByResId(R.string.hidden_already);

        //当前地址
        BuildEditBean addressBean = new BuildEditBean();
        addressBean.isClick = true;
        addressBean.isSelect = brandBean.isAddress != 0;
        addressBean.title = BaseApplication.getStringByResId(R.string.jingweidu_location);
        addressBean.content = BaseApplication.getStringByResId(R.string.hidden_already);

        //备注
        BuildEditBean beiZhuBean = new BuildEditBean();
        beiZhuBean.isClick = true;
        beiZhuBean.isSelect = brandBean.isRemark != 0;
        // An empty remark title falls back to the literal 备注, and the second remark row below
        // falls back to 自定义.
        beiZhuBean.title = TextUtils.isEmpty(brandBean.remarkTitle) ? "备注" : brandBean.remarkTitle;
        beiZhuBean.content = TextUtils.isEmpty(brandBean.remarkContent) ? "" : brandBean.remarkContent;

        //自定义
        BuildEditBean beiZhuBean2 = new BuildEditBean();
        beiZhuBean2.isClick = true;
        beiZhuBean2.isSelect = brandBean.isRemark2 != 0;
        beiZhuBean2.title = TextUtils.isEmpty(brandBean.remarkTitle2) ? "自定义" : brandBean.remarkTitle2;
        beiZhuBean2.content = TextUtils.isEmpty(brandBean.remarkContent2) ? "" : brandBean.remarkContent2;

        // !!!此处是有顺序的，不可打乱目前的顺序
        listData.add(titleBean); // 标题
        listData.add(customTextBean); // 自定义信息
        listData.add(timeBean); // 时间
        listData.add(latlngBean); // 经纬度
        listData.add(temperatureBean); // 天气
        listData.add(addressBean); // 当前地址
        listData.add(beiZhuBean); // 备注
        listData.add(beiZhuBean2); // 自定义

        // 为每一项生成ID 号
        for (int i = 0; i < listData.size(); i++) {
            BuildEditBean dir = listData.get(i);
            dir.buildEditBeanId = System.currentTimeMillis() + "" + i;
            dir.position = i;
        }
        return listData;
    }


    /**
     * 处理自定义水印详情数据
     */
    public static List<BuildEditBean> initData(CustomBean customBean) {
        // A null custom bean gives CustomDataUtil's defaults built with an empty string argument.
        if (customBean == null) {
            return CustomDataUtil.initData("");
        }

        List<BuildEditBean> listData = new ArrayList<>();
        //标题
        BuildEditBean titleBean = new BuildEditBean();
        titleBean.isClick = true;
        // Here the title row's selection follows isCustomText instead of being forced on, and its
        // content is copied as it is with no empty-string fallback.
        titleBean.isSelect = customBean.isCustomText != 0;
        titleBean.title = BaseApplication.getStringByResId(R.string.custom_title);
        titleBean.content = customBean.customContent;

        //时间
        BuildEditBean timeBean = new BuildEditBean();
        timeBean.isClick = true;
        timeBean.isSelect = customBean.isTime != 0;
        // The time format goes into timePosition while the shown content is the hidden_already
        // string.
        timeBean.timePosition = customBean.timeShowFormate;
        timeBean.title = BaseApplication.getStringByResId(R.string.time);
        timeBean.content = BaseApplication.getStringByResId(R.string.hidden_already);

        //地址
        BuildEditBean addressBean = new BuildEditBean();
        addressBean.isClick = true;
        addressBean.isSelect = customBean.isAddress != 0;
        addressBean.title = BaseApplication.getStringByResId(R.string.custom_location);
        addressBean.content = BaseApplication.getStringByResId(R.string.hidden_already);

        //经纬度
        BuildEditBean latlngBean = new BuildEditBean();
        latlngBean.isClick = true;
        latlngBean.isSelect = customBean.isCoordinate != 0;
        latlngBean.latlonPosition = customBean.coordinateFormate;
        latlngBean.title = BaseApplication.getStringByResId(R.string.building_latlng);
        latlngBean.content = BaseApplication.getStringByResId(R.string.hidden_already);

        //海拔
        BuildEditBean hbBean = new BuildEditBean();
        // The altitude row and the weather row below are marked not clickable (isClick false),
        // while their selection still follows the bean's flags.
        hbBean.isClick = false;
        hbBean.isSelect = customBean.isAltitude != 0;
        hbBean.title = BaseApplication.getStringByResId(R.string.altitude);
        hbBean.content = BaseApplication.getStringByResId(R.string.hidden_already);

        //天气
        BuildEditBean localBean = new BuildEditBean();
        localBean.isClick = false;
        localBean.isSelect = customBean.isWeather != 0;
        localBean.title = BaseApplication.getStringByResId(R.string.weather);
        localBean.content = BaseApplication.getStringByResId(R.string.hidden_already);

        // !!!此处是有顺序的，不可打乱目前的顺序
        listData.add(titleBean); // 标题
        listData.add(timeBean); // 时间
        listData.add(addressBean); // 地址信息
        listData.add(latlngBean); // 经纬度
        listData.add(hbBean); // 海拔
        listData.add(localBean); // 天气

        // 为每一项生成ID 号
        for (int i = 0; i < listData.size(); i++) {
            BuildEditBean dir = listData.get(i);
            dir.buildEditBeanId = System.currentTimeMillis() + "" + i;
            dir.type = 0;
            dir.position = i;
        }
        return listData;
    }


    /**
     * 处理坐标水印详情数据
     */
    public static List<BuildEditBean> initData(CoordinatesBean coordinatesBean) {
        // A null coordinate bean gives YuanDaoDataUtil's defaults built with an empty string
        // argument.
        if (coordinatesBean == null) {
            return YuanDaoDataUtil.initData("");
        }

        List<BuildEditBean> listData = new ArrayList<>();
        BuildEditBean titleBean = new BuildEditBean();
        titleBean.isClick = true;
        // The first row is driven by isPhone, with the jingweidu_phone title and the bean's
        // phoneContent copied as it is.
        titleBean.isSelect = coordinatesBean.isPhone != 0;
        titleBean.title = BaseApplication.getStringByResId(R.string.jingweidu_phone);
        titleBean.content = coordinatesBean.phoneContent;

        BuildEditBean timeBean = new BuildEditBean();
        timeBean.isClick = true;
        timeBean.isSelect = coordinatesBean.isTime != 0;
        timeBean.timePosition = coordinatesBean.timeShowFormate;
        timeBean.title = BaseApplication.getStringByResId(R.string.time);
        timeBean.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean addressBean = new BuildEditBean();
        addressBean.isClick = true;
        addressBean.isSelect = coordinatesBean.isAddress != 0;
        addressBean.title = BaseApplication.getStringByResId(R.string.jingweidu_location);
        addressBean.content = BaseApplication.getStringByResId(R.string.hidden_already);

        //坐标
        BuildEditBean latlngBean = new BuildEditBean();
        latlngBean.isClick = true;
        latlngBean.isSelect = coordinatesBean.isCoordinate != 0;
        latlngBean.latlonPosition = coordinatesBean.coordinateFormate;
        latlngBean.title = BaseApplication.getStringByResId(R.string.building_latlng);
        latlngBean.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean hbBean = new BuildEditBean();
        hbBean.isClick = false;
        hbBean.isSelect = coordinatesBean.isAltitude != 0;
        hbBean.title = BaseApplication.getStringByResId(R.string.altitude);
        hbBean.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean weatherBean = new BuildEditBean();
        weatherBean.isClick = false;
        weatherBean.isSelect = coordinatesBean.isWeather != 0;
        weatherBean.title = BaseApplication.getStringByResId(R.string.weather);
        weatherBean.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean imeiBean = new BuildEditBean();
        // The IMEI row is not clickable and its content is the no_permission string rather than a
        // value from the bean.
        imeiBean.isClick = false;
        imeiBean.isSelect = coordinatesBean.isIMEI != 0;
        imeiBean.title = BaseApplication.getStringByResId(R.string.jingweidu_imei);
        imeiBean.content = BaseApplication.getStringByResId(R.string.no_permission);

        BuildEditBean yuanDaoBigBean = new BuildEditBean();
        yuanDaoBigBean.isClick = true;
        yuanDaoBigBean.isSelect = coordinatesBean.isRemark != 0;
        // An empty remark title falls back to the jingweidu_remark string resource; the remark
        // content is copied without a fallback.
        if (!TextUtils.isEmpty(coordinatesBean.remarkTitle)) {
            yuanDaoBigBean.title = coordinatesBean.remarkTitle;
        } else {
            yuanDaoBigBean.title = BaseApplication.getStringByResId(R.string.jingweidu_remark);
        }
        yuanDaoBigBean.content = coordinatesBean.remarkContent;


        // !!!此处是有顺序的，不可打乱目前的顺序
        listData.add(titleBean);
        listData.add(timeBean);
        listData.add(addressBean);
        listData.add(latlngBean);
        listData.add(hbBean);
        listData.add(weatherBean);
        listData.add(imeiBean);
        listData.add(yuanDaoBigBean);


        // 为每一项生成ID 号
        for (int i = 0; i < listData.size(); i++) {
            BuildEditBean dir = listData.get(i);
            dir.buildEditBeanId = System.currentTimeMillis() + "" + i;
            dir.type = 2;
            dir.position = i;
        }
        return listData;
    }

    /**
     * 处理建筑工程水印Bean,初始化集合数据
     */
    public static List<BuildEditBean> initData(EngineBean engineBean) {
        // A null engineering bean gives BuildIngDataUtil's defaults built with an empty string
        // argument.
        if (engineBean == null) {
            return BuildIngDataUtil.initData("");
        }
        List<BuildEditBean> listData = new ArrayList<>();
        BuildEditBean buildEditBeanName = new BuildEditBean();
        buildEditBeanName.isClick = true;
        buildEditBeanName.isSelect = engineBean.isTitle != 0;
        // Only the name row takes its title from a string resource; the area, content, in-charge,
        // monitor, remark and company rows take both title and content from the bean with no
        // fallback.
        buildEditBeanName.title =BaseApplication.getStringByResId(R.string.building_name);
        buildEditBeanName.content = engineBean.titleContent;

        BuildEditBean buildEditBeanArea = new BuildEditBean();
        buildEditBeanArea.isClick = true;
        buildEditBeanArea.isSelect = engineBean.isArea != 0;
        buildEditBeanArea.title = engineBean.areaTitle;
        buildEditBeanArea.content = engineBean.areaContent;

        BuildEditBean buildEditBeanContect = new BuildEditBean();
        buildEditBeanContect.isClick = true;
        buildEditBeanContect.isSelect = engineBean.isContent != 0;
        buildEditBeanContect.title = engineBean.contentTtitle;
        buildEditBeanContect.content = engineBean.contentContent;

        BuildEditBean buildEditBeanInCharge = new BuildEditBean();
        buildEditBeanInCharge.isClick = true;
        buildEditBeanInCharge.isSelect = engineBean.isInCharge != 0;
        buildEditBeanInCharge.title = engineBean.inChargeTitle;
        buildEditBeanInCharge.content = engineBean.inChargeContent;

        BuildEditBean buildEditBeanMonitor = new BuildEditBean();
        buildEditBeanMonitor.isClick = true;
        buildEditBeanMonitor.isSelect = engineBean.isMonitor != 0;
        buildEditBeanMonitor.title = engineBean.monitorTitle;
        buildEditBeanMonitor.content = engineBean.monitorContent;

        BuildEditBean buildEditBeanShootTime = new BuildEditBean();
        buildEditBeanShootTime.isClick = true;
        buildEditBeanShootTime.isSelect = engineBean.isTime != 0;
        buildEditBeanShootTime.timePosition = engineBean.timeShowFormate;
        // The shooting-time row uses the shot_time title and keeps the format in timePosition,
        // with hidden_already as its shown content.
        buildEditBeanShootTime.title =  BaseApplication.getStringByResId(R.string.shot_time);
        buildEditBeanShootTime.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean buildEditBeanWeather = new BuildEditBean();
        // Weather and, below, altitude are the rows in this overload marked not clickable.
        buildEditBeanWeather.isClick = false;
        buildEditBeanWeather.isSelect = engineBean.isWeather != 0;
        buildEditBeanWeather.title = BaseApplication.getStringByResId(R.string.weather);
        buildEditBeanWeather.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean buildEditBeanAddress = new BuildEditBean();
        buildEditBeanAddress.isClick = true;
        buildEditBeanAddress.isSelect = engineBean.isAddress != 0;
        buildEditBeanAddress.title =  BaseApplication.getStringByResId(R.string.location);
        buildEditBeanAddress.content =  BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean buildEditBeanHigh = new BuildEditBean();
        buildEditBeanHigh.isClick = false;
        buildEditBeanHigh.isSelect = engineBean.isAltitude != 0;
        buildEditBeanHigh.title =BaseApplication.getStringByResId(R.string.altitude);
        buildEditBeanHigh.content =  BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean buildEditBeanCoordinates = new BuildEditBean();
        buildEditBeanCoordinates.isClick = true;
        buildEditBeanCoordinates.isSelect = engineBean.isCoordinate != 0;
        buildEditBeanCoordinates.latlonPosition = engineBean.coordinateFormate;
        buildEditBeanCoordinates.title = BaseApplication.getStringByResId(R.string.building_latlng);
        buildEditBeanCoordinates.content = BaseApplication.getStringByResId(R.string.hidden_already);

        BuildEditBean buildEditBeanBeiZhu = new BuildEditBean();
        buildEditBeanBeiZhu.isClick = true;
        buildEditBeanBeiZhu.isSelect = engineBean.isRemark != 0;
        buildEditBeanBeiZhu.title = engineBean.remarkTitle;
        buildEditBeanBeiZhu.content = engineBean.remarkContent;

        BuildEditBean buildEditBeanHangYeCompany = new BuildEditBean();
        buildEditBeanHangYeCompany.isClick = true;
        buildEditBeanHangYeCompany.isSelect = engineBean.isCompany != 0;
        buildEditBeanHangYeCompany.title = engineBean.companyTitle;
        buildEditBeanHangYeCompany.content = engineBean.companyContent;

        BuildEditBean buildEditBeanJianLiCompany = new BuildEditBean();
        buildEditBeanJianLiCompany.isClick = true;
        buildEditBeanJianLiCompany.isSelect = engineBean.isMonitorCompany != 0;
        buildEditBeanJianLiCompany.title = engineBean.monitorCompanyTitle;
        buildEditBeanJianLiCompany.content = engineBean.monitorCompanyContent;

        BuildEditBean buildEditBeanShiGongCompany = new BuildEditBean();
        buildEditBeanShiGongCompany.isClick = true;
        buildEditBeanShiGongCompany.isSelect = engineBean.isConstructionCompany != 0;
        buildEditBeanShiGongCompany.title = engineBean.constructionCompanyTitle;
        buildEditBeanShiGongCompany.content = engineBean.constructionCompanyContent;

        BuildEditBean buildEditBeanSheJiCompany = new BuildEditBean();
        buildEditBeanSheJiCompany.isClick = true;
        buildEditBeanSheJiCompany.isSelect = engineBean.isDesignCompany != 0;
        buildEditBeanSheJiCompany.title = engineBean.designCompanyTitle;
        buildEditBeanSheJiCompany.content = engineBean.designCompanyContent;

        BuildEditBean buildEditBeanKanCeCompany = new BuildEditBean();
        buildEditBeanKanCeCompany.isClick = true;
        buildEditBeanKanCeCompany.isSelect = engineBean.isSurveyCompany != 0;
        buildEditBeanKanCeCompany.title = engineBean.surveyCompanyTitle;
        buildEditBeanKanCeCompany.content = engineBean.surveyCompanyContent;

        BuildEditBean buildEditBeanCaiGouCompany = new BuildEditBean();
        buildEditBeanCaiGouCompany.isClick = true;
        buildEditBeanCaiGouCompany.isSelect = engineBean.isPurchase != 0;
        buildEditBeanCaiGouCompany.title = engineBean.purchaseTitle;
        buildEditBeanCaiGouCompany.content = engineBean.purchaseContent;
        // Positions follow this add order, not the order the rows are built: name 0 through
        // altitude 8, coordinates 9, remark 10, then the six company rows 11 to 16.
        listData.add(buildEditBeanName);
        listData.add(buildEditBeanArea);
        listData.add(buildEditBeanContect);
        listData.add(buildEditBeanInCharge);
        listData.add(buildEditBeanMonitor);
        listData.add(buildEditBeanShootTime);
        listData.add(buildEditBeanWeather);
        listData.add(buildEditBeanAddress);
        listData.add(buildEditBeanHigh);

        listData.add(buildEditBeanCoordinates);
        listData.add(buildEditBeanBeiZhu);
        listData.add(buildEditBeanHangYeCompany);
        listData.add(buildEditBeanJianLiCompany);
        listData.add(buildEditBeanShiGongCompany);
        listData.add(buildEditBeanSheJiCompany);
        listData.add(buildEditBeanKanCeCompany);
        listData.add(buildEditBeanCaiGouCompany);

        // With 17 rows, indexes 10 to 16 add two digits to the id, e.g. time 1700000000000 and i =
        // 12 gives 170000000000012, so ids are not all the same length; every row gets type 1.
        for (int i = 0; i < listData.size(); i++) {
            BuildEditBean dir = listData.get(i);
            dir.buildEditBeanId = System.currentTimeMillis() + "" + i;
            dir.type = 1;
            dir.position = i;
        }
        return listData;
    }


    /**
     * Builds the grid address rows; a null bean gives WangGeDataUtil's defaults.
     */
    public static List<BuildEditBean> initData(WangGeAdressBean wangGeAdressBean) {
        if (wangGeAdressBean == null) {
            return WangGeDataUtil.initData();
        }
        List<BuildEditBean> listData = new ArrayList<>();
        BuildEditBean buildEditBeanTitle = new BuildEditBean();
        buildEditBeanTitle.isClick = true;
        // Unlike the administrative and brand overloads, the title row's selection follows isTitle
        // instead of being forced on.
        buildEditBeanTitle.isSelect = wangGeAdressBean.isTitle != 0;
        buildEditBeanTitle.title = "标题";
        buildEditBeanTitle.content = TextUtils.isEmpty(wangGeAdressBean.titleContent) ? "" : wangGeAdressBean.titleContent;

        BuildEditBean buildEditBeanName = new BuildEditBean();
        buildEditBeanName.isClick = true;
        buildEditBeanName.isSelect = wangGeAdressBean.isShootCrew != 0;
        // The shooting crew and two custom rows take their titles from the bean with no fallback,
        // and their content falls back to an empty string.
        buildEditBeanName.title = wangGeAdressBean.shootCrewTitle;
        buildEditBeanName.content = TextUtils.isEmpty(wangGeAdressBean.shootCrewContent) ? "" : wangGeAdressBean.shootCrewContent;

        BuildEditBean buildEditBeanCustom1 = new BuildEditBean();
        buildEditBeanCustom1.isClick = true;
        buildEditBeanCustom1.isSelect = wangGeAdressBean.isCustom1 != 0;
        buildEditBeanCustom1.title = wangGeAdressBean.custom1Title;
        buildEditBeanCustom1.content = TextUtils.isEmpty(wangGeAdressBean.custom1Content) ? "" : wangGeAdressBean.custom1Content;

        BuildEditBean buildEditBeanCustom2 = new BuildEditBean();
        buildEditBeanCustom2.isClick = true;
        buildEditBeanCustom2.isSelect = wangGeAdressBean.isCustom2 != 0;
        buildEditBeanCustom2.title = wangGeAdressBean.custom2Title;
        buildEditBeanCustom2.content = TextUtils.isEmpty(wangGeAdressBean.custom2Content) ? "" : wangGeAdressBean.custom2Content;

        BuildEditBean buildEditBeanWangGeAddress = new BuildEditBean();
        // The grid address row is not clickable and gets no content here, so its content stays at
        // BuildEditBean's default.
        buildEditBeanWangGeAddress.isClick = false;
        buildEditBeanWangGeAddress.isSelect = wangGeAdressBean.isWangGeAddress != 0;
        buildEditBeanWangGeAddress.title = "网格地址";

        BuildEditBean buildEditBeanShootTime = new BuildEditBean();
        buildEditBeanShootTime.isClick = true;
        buildEditBeanShootTime.isSelect = wangGeAdressBean.isTime != 0;
        buildEditBeanShootTime.timePosition = wangGeAdressBean.timeShowFormate;
        // The time, coordinate, weather, altitude and address rows in this overload set no
        // content, unlike the other overloads, which set hidden_already.
        buildEditBeanShootTime.title = BaseApplication.getStringByResId(R.string.shot_time);

        BuildEditBean buildEditBeanCoordinates = new BuildEditBean();
        buildEditBeanCoordinates.isClick = true;
        buildEditBeanCoordinates.isSelect = wangGeAdressBean.isCoordinate != 0;
        buildEditBeanCoordinates.latlonPosition = wangGeAdressBean.coordinateFormate;
        buildEditBeanCoordinates.title = BaseApplication.getStringByResId(R.string.building_latlng);

        BuildEditBean buildEditBeanWeather = new BuildEditBean();
        buildEditBeanWeather.isClick = true;
        buildEditBeanWeather.isSelect = wangGeAdressBean.isWeather != 0;
        buildEditBeanWeather.title = "天气";

        BuildEditBean buildEditBeanHigh = new BuildEditBean();
        // Altitude is clickable in this overload, while the engineering, custom and coordinate
        // overloads mark it not clickable.
        buildEditBeanHigh.isClick = true;
        buildEditBeanHigh.isSelect = wangGeAdressBean.isAltitude != 0;
        buildEditBeanHigh.title = BaseApplication.getStringByResId(R.string.altitude);

        BuildEditBean buildEditBeanAddress = new BuildEditBean();
        buildEditBeanAddress.isClick = true;
        buildEditBeanAddress.isSelect = wangGeAdressBean.isAddress != 0;
        buildEditBeanAddress.title = BaseApplication.getStringByResId(R.string.jingweidu_location);


        BuildEditBean buildEditBeanRemark = new BuildEditBean();
        buildEditBeanRemark.isClick = true;
        buildEditBeanRemark.isSelect = wangGeAdressBean.isRemark != 0;
        buildEditBeanRemark.title = wangGeAdressBean.remarkTitle;
        buildEditBeanRemark.content = TextUtils.isEmpty(wangGeAdressBean.remarkContent) ? "" : wangGeAdressBean.remarkContent;


        // Positions follow this add order: title 0, crew 1, custom 2 and 3, grid address 4, time
        // 5, coordinates 6, weather 7, altitude 8, address 9, remark 10.
        listData.add(buildEditBeanTitle);
        listData.add(buildEditBeanName);
        listData.add(buildEditBeanCustom1);
        listData.add(buildEditBeanCustom2);
        listData.add(buildEditBeanWangGeAddress);
        listData.add(buildEditBeanShootTime);
        listData.add(buildEditBeanCoordinates);
        listData.add(buildEditBeanWeather);
        listData.add(buildEditBeanHigh);
        listData.add(buildEditBeanAddress);
        listData.add(buildEditBeanRemark);


        // Indexes 0 to 10 go into ids, so row 10 gets a two-digit suffix; every row gets type 8.
        for (int i = 0; i < listData.size(); i++) {
            BuildEditBean dir = listData.get(i);
            dir.buildEditBeanId = System.currentTimeMillis() + "" + i;
            dir.type = 8;
            dir.position = i;
        }
        return listData;

    }

}
