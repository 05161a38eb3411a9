/*
 * Supplies the theme lists and the default stored records for the pingtu screens. Each of the four
 * getters builds its list from PTBeanFactory on the first call and stores it in a public static
 * field. Later calls return that same list object, so any change a caller makes to it is seen by
 * every later caller. initData uses saveInitData to write a default PTModelBean for each of the
 * eleven tags into the store behind DBPTDataUtil. A tag that already has a record is skipped.
 */
package com.android.project.ui.pingtu.util;

import com.android.project.db.Util.DBPTDataUtil;
import com.android.project.db.bean.PTModelBean;
import com.android.project.pro.bean.pt.PTBean;

import java.util.ArrayList;
import java.util.List;

public class PTDataUtil {

    /**
     * The full list has twelve entries. Index 0 is the empty theme, followed by the eleven tagged
     * themes in getPTBean's order.
     */
    public static List<PTBean> getThemePT() {
        if (null != themeList) {
            return themeList;
        }
        themeList = new ArrayList<>();
        // A null tag makes the factory return its empty "无主题" bean, so position 0 always holds the
        // no-theme choice.
        themeList.add(PTBeanFactory.getPTBean(null));
        themeList.add(PTBeanFactory.getPTBean(PTTagUtil.Red_head));
        themeList.add(PTBeanFactory.getPTBean(PTTagUtil.Security_staff));
        themeList.add(PTBeanFactory.getPTBean(PTTagUtil.Briefing));
        themeList.add(PTBeanFactory.getPTBean(PTTagUtil.Cleaning));
        themeList.add(PTBeanFactory.getPTBean(PTTagUtil.Currency01));
        themeList.add(PTBeanFactory.getPTBean(PTTagUtil.Currency02));
        themeList.add(PTBeanFactory.getPTBean(PTTagUtil.Disease));
        themeList.add(PTBeanFactory.getPTBean(PTTagUtil.Cartoon));
        themeList.add(PTBeanFactory.getPTBean(PTTagUtil.Hygiene));
        themeList.add(PTBeanFactory.getPTBean(PTTagUtil.Supervisor));
        themeList.add(PTBeanFactory.getPTBean(PTTagUtil.Construction));
        return themeList;
    }

    /**
     * The property, engineer and currency lists together hold each of the eleven tags exactly
     * once: 4 + 2 + 5 entries.
     */
    public static List<PTBean> getPropertyPT() {
        if (null != propertyList) {
            return propertyList;
        }
        propertyList = new ArrayList<>();
        propertyList.add(PTBeanFactory.getPTBean(PTTagUtil.Security_staff));
        propertyList.add(PTBeanFactory.getPTBean(PTTagUtil.Cleaning));
        propertyList.add(PTBeanFactory.getPTBean(PTTagUtil.Cartoon));
        propertyList.add(PTBeanFactory.getPTBean(PTTagUtil.Hygiene));
        return propertyList;
    }

    public static List<PTBean> getEngineerPT() {
        if (null != engineerList) {
            return engineerList;
        }
        engineerList = new ArrayList<>();
        engineerList.add(PTBeanFactory.getPTBean(PTTagUtil.Supervisor));
        engineerList.add(PTBeanFactory.getPTBean(PTTagUtil.Construction));
        return engineerList;
    }

    public static List<PTBean> getCurrencyPT() {
        if (null != currencyList) {
            return currencyList;
        }
        currencyList = new ArrayList<>();
        currencyList.add(PTBeanFactory.getPTBean(PTTagUtil.Red_head));
        currencyList.add(PTBeanFactory.getPTBean(PTTagUtil.Briefing));
        currencyList.add(PTBeanFactory.getPTBean(PTTagUtil.Currency01));
        currencyList.add(PTBeanFactory.getPTBean(PTTagUtil.Currency02));
        currencyList.add(PTBeanFactory.getPTBean(PTTagUtil.Disease));
        return currencyList;
    }


    /**
     * These caches stay null until the matching getter first runs. Setting one back to null makes
     * the next call build a new list.
     */
    public static List<PTBean> themeList;
    public static List<PTBean> propertyList;
    public static List<PTBean> engineerList;
    public static List<PTBean> currencyList;

    /**
     * 初始化数据
     */
    public static void initData() {
        // Each tag is paired with a default main title. Some of these differ from the theme titles
        // in PTBeanFactory; for example, Cartoon gets "工作日报".
        saveInitData(PTTagUtil.Red_head, "红头文件模板");
        saveInitData(PTTagUtil.Security_staff, "安全巡逻日报");
        saveInitData(PTTagUtil.Briefing, "今日简报");
        saveInitData(PTTagUtil.Cleaning, "日常保洁日报");
        saveInitData(PTTagUtil.Currency01, "工作日报");
        saveInitData(PTTagUtil.Currency02, "工作日报");
        saveInitData(PTTagUtil.Disease, "疫情防控日报");
        saveInitData(PTTagUtil.Cartoon, "工作日报");
        saveInitData(PTTagUtil.Hygiene, "环境卫生简报");
        saveInitData(PTTagUtil.Supervisor, "监理日志");
        saveInitData(PTTagUtil.Construction, "施工问题日报");
    }


    /**
     * Default text copied into each new record, with the matching show flags set to true.
     */
    public static final String companyInitData = "某某公司";
    public static final String secondTitleInitData = "工作拍照汇总";
    public static final String progressInitData = "各项施工已完成";
    public static final String reporterInitData = "汇报人：小明";

    /**
     * Creates the record only when findAlbumData finds none for the tag, so running this again
     * never overwrites an existing record for that tag.
     */
    public static void saveInitData(String tag, String mainTitle) {
        PTModelBean bean = DBPTDataUtil.findAlbumData(tag);
        if (bean == null) {
            bean = new PTModelBean();
            bean.ptTag = tag;
            bean.mainTitle = mainTitle;
            bean.company = companyInitData;
            bean.secondTitle = secondTitleInitData;
            bean.isSecondTitle = true;
            bean.progress = progressInitData;
            bean.isProgress = true;
            bean.reporter = reporterInitData;
            bean.isReporter = true;
            bean.isTime = true;
            bean.isWeather = true;
            bean.isDaKaLogo = true;
            DBPTDataUtil.saveData(bean);
        }
    }


}
