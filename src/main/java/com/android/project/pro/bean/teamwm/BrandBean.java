/*
 * Watermark settings for a brand style. They add a background colour, show switches, title and
 * remark text pairs, and logo data to the display options shared through BaseTeamBean.
 */
package com.android.project.pro.bean.teamwm;

public class BrandBean extends BaseTeamBean {
    public String bgColor;

    public int isWeather;
    public int isCoordinate;
    public int isAddress;
    public int isTime;
    public int isCustomText;
    public int isRemark;
    public int isRemark2;

    public String customTitle;
    public String customContent;
    public String titleContent;
    public String titleBgColor;
    public String remarkTitle;
    public String remarkTitle2;
    public String remarkContent;
    public String remarkContent2;

    /**
     * logoUrl, logoWide and logoHigh describe the logo image, while preview is a separate string.
     */
    public String logoUrl;
    public int logoWide;
    public int logoHigh;
    public String preview;
}
