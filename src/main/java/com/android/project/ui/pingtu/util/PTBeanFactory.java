/*
 * Maps a theme tag to a newly built PTBean that holds that theme's title, preview and icon
 * drawables, three ARGB colors and a boolean flag. getPTBean compares the tag against each
 * PTTagUtil constant in turn and calls the matching builder. Any tag it does not recognise,
 * including null, gets the empty theme. Every call creates a new object, so callers can change the
 * bean they get back without affecting other callers.
 */
package com.android.project.ui.pingtu.util;

import com.android.project.R;
import com.android.project.pro.bean.pt.PTBean;

public class PTBeanFactory {

    /**
     * Each check is written as constant.equals(tag), so a null tag never throws. It fails every
     * comparison and reaches the final else.
     */
    public static PTBean getPTBean(String tag) {
        if (PTTagUtil.Red_head.equals(tag)) {
            return getRedHead();
        } else if (PTTagUtil.Security_staff.equals(tag)) {
            return getSecurityStaff();
        } else if (PTTagUtil.Briefing.equals(tag)) {
            return getBriefing();
        } else if (PTTagUtil.Cleaning.equals(tag)) {
            return getCleaning();
        } else if (PTTagUtil.Currency01.equals(tag)) {
            return getCurrency01();
        } else if (PTTagUtil.Currency02.equals(tag)) {
            return getCurrency02();
        } else if (PTTagUtil.Disease.equals(tag)) {
            return getDisease();
        } else if (PTTagUtil.Cartoon.equals(tag)) {
            return getCartoon();
        } else if (PTTagUtil.Hygiene.equals(tag)) {
            return getHygiene();
        } else if (PTTagUtil.Supervisor.equals(tag)) {
            return getSupervisor();
        } else if (PTTagUtil.Construction.equals(tag)) {
            return getConstruction();
        } else {
            // The fallback for null, empty or unknown tags, so this method never returns null.
            return getEmpty();
        }
    }

    /**
     * The only bean whose ptTag is "" and not a PTTagUtil constant. It uses the same drawable for
     * both preview and themeIcon.
     */
    public static PTBean getEmpty() {
        PTBean ptBean = new PTBean();
        ptBean.isMustDaKaWang = false;
        ptBean.ptTag = "";
        ptBean.title = "无主题";
        ptBean.preview = R.drawable.back_pingtu_nothing;
        ptBean.themeIcon = R.drawable.back_pingtu_nothing;
        // The colors are 32-bit ARGB, with alpha in the top byte. 0xFFFFFFFF is opaque white.
        ptBean.backColor = 0xFFFFFFFF;
        ptBean.emptyColor = 0xFFFFFFFF;
        ptBean.bottomColor = 0xFFFFFFFF;
        return ptBean;
    }

    public static PTBean getRedHead() {
        PTBean ptBean = new PTBean();
        ptBean.isMustDaKaWang = false;
        ptBean.ptTag = PTTagUtil.Red_head;
        ptBean.title = "红头文件";
        ptBean.preview = R.drawable.pt_red_head_pic;
        // themeIcon uses the numbered collage drawables in the same order as getPTBean's checks,
        // from collage_00 here through collage_10 for Construction.
        ptBean.themeIcon = R.drawable.collage_00;
        ptBean.backColor = 0xFFFFFFFF;
        ptBean.emptyColor = 0xFFFFFFFF;
        ptBean.bottomColor = 0xFFFFFFFF;
        return ptBean;
    }

    public static PTBean getSecurityStaff() {
        PTBean ptBean = new PTBean();
        ptBean.isMustDaKaWang = false;
        ptBean.ptTag = PTTagUtil.Security_staff;
        ptBean.title = "安全巡逻";
        ptBean.preview = R.drawable.pt_security_staff_pic;
        ptBean.themeIcon = R.drawable.collage_01;
        ptBean.backColor = 0xFF1A1F91;
        // Alpha 0x00 makes emptyColor fully transparent, while the back and bottom colors here are
        // an opaque blue (0xFF1A1F91).
        ptBean.emptyColor = 0x00000000;
        ptBean.bottomColor = 0xFF1A1F91;
        return ptBean;
    }

    public static PTBean getBriefing() {
        PTBean ptBean = new PTBean();
        ptBean.isMustDaKaWang = false;
        ptBean.ptTag = PTTagUtil.Briefing;
        ptBean.title = "今日简报";
        ptBean.preview = R.drawable.pt_briefing_pic;
        ptBean.themeIcon = R.drawable.collage_02;
        ptBean.backColor = 0xFFFFFFFF;
        ptBean.emptyColor = 0xFFFFFFFF;
        ptBean.bottomColor = 0xFFFFFFFF;
        return ptBean;
    }

    public static PTBean getCleaning() {
        PTBean ptBean = new PTBean();
        ptBean.isMustDaKaWang = false;
        ptBean.ptTag = PTTagUtil.Cleaning;
        ptBean.title = "日常保洁";
        ptBean.preview = R.drawable.pt_cleaning_pic;
        ptBean.themeIcon = R.drawable.collage_03;
        ptBean.backColor = 0xFFFFFFFF;
        ptBean.emptyColor = 0xFFFFFFFF;
        ptBean.bottomColor = 0xFFFFFFFF;
        return ptBean;
    }

    public static PTBean getCurrency01() {
        PTBean ptBean = new PTBean();
        ptBean.isMustDaKaWang = false;
        ptBean.ptTag = PTTagUtil.Currency01;
        ptBean.title = "工作日报";
        ptBean.preview = R.drawable.pt_currency01_pic;
        ptBean.themeIcon = R.drawable.collage_04;
        ptBean.backColor = 0xFFFFFFFF;
        ptBean.emptyColor = 0xFFFFFFFF;
        ptBean.bottomColor = 0xFFFFFFFF;
        return ptBean;
    }

    /**
     * Shares its title with getCurrency01. Only ptTag, preview and themeIcon tell the two beans
     * apart.
     */
    public static PTBean getCurrency02() {
        PTBean ptBean = new PTBean();
        ptBean.isMustDaKaWang = false;
        ptBean.ptTag = PTTagUtil.Currency02;
        ptBean.title = "工作日报";
        ptBean.preview = R.drawable.pt_currency02_pic;
        ptBean.themeIcon = R.drawable.collage_05;
        ptBean.backColor = 0xFFFFFFFF;
        ptBean.emptyColor = 0xFFFFFFFF;
        ptBean.bottomColor = 0xFFFFFFFF;
        return ptBean;
    }

    public static PTBean getDisease() {
        PTBean ptBean = new PTBean();
        ptBean.isMustDaKaWang = false;
        ptBean.ptTag = PTTagUtil.Disease;
        ptBean.title = "疫情防控";
        ptBean.preview = R.drawable.pt_disease_pic;
        ptBean.themeIcon = R.drawable.collage_06;
        ptBean.backColor = 0xFFFFFFFF;
        ptBean.emptyColor = 0xFFFFFFFF;
        ptBean.bottomColor = 0xFFFFFFFF;
        return ptBean;
    }

    public static PTBean getCartoon() {
        PTBean ptBean = new PTBean();
        // This flag is true only for Cartoon, Hygiene, Supervisor and Construction. All the other
        // builders set it to false.
        ptBean.isMustDaKaWang = true;
        ptBean.ptTag = PTTagUtil.Cartoon;
        ptBean.title = "卡通节日工作";
        ptBean.preview = R.drawable.pt_cartoon_pic;
        ptBean.themeIcon = R.drawable.collage_07;
        // The only bean with different back and bottom colors. Like Security_staff it has a
        // transparent emptyColor.
        ptBean.backColor = 0xFFFBF9F6;
        ptBean.emptyColor = 0x00000000;
        ptBean.bottomColor = 0xFFDDEFEF;
        return ptBean;
    }

    public static PTBean getHygiene() {
        PTBean ptBean = new PTBean();
        ptBean.isMustDaKaWang = true;
        ptBean.ptTag = PTTagUtil.Hygiene;
        ptBean.title = "环境卫生";
        ptBean.preview = R.drawable.pt_hygiene_pic;
        ptBean.themeIcon = R.drawable.collage_08;
        ptBean.backColor = 0xFFFFFFFF;
        ptBean.emptyColor = 0xFFFFFFFF;
        ptBean.bottomColor = 0xFFFFFFFF;
        return ptBean;
    }

    public static PTBean getSupervisor() {
        PTBean ptBean = new PTBean();
        ptBean.isMustDaKaWang = true;
        ptBean.ptTag = PTTagUtil.Supervisor;
        ptBean.title = "监理日志";
        ptBean.preview = R.drawable.pt_supervisor_pic;
        ptBean.themeIcon = R.drawable.collage_09;
        ptBean.backColor = 0xFFFFFFFF;
        ptBean.emptyColor = 0xFFFFFFFF;
        ptBean.bottomColor = 0xFFFFFFFF;
        return ptBean;
    }

    public static PTBean getConstruction() {
        PTBean ptBean = new PTBean();
        ptBean.isMustDaKaWang = true;
        ptBean.ptTag = PTTagUtil.Construction;
        ptBean.title = "施工问题";
        ptBean.preview = R.drawable.pt_construction_pic;
        ptBean.themeIcon = R.drawable.collage_10;
        ptBean.backColor = 0xFFFFFFFF;
        ptBean.emptyColor = 0xFFFFFFFF;
        ptBean.bottomColor = 0xFFFFFFFF;
        return ptBean;
    }

}
