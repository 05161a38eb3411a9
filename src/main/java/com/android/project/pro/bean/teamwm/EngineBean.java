package com.android.project.pro.bean.teamwm;

/**
 * Each company or role group is an isX flag with a matching xTitle and xContent pair.
 */
public class EngineBean extends BaseTeamBean {
    public int isTitle;   //0：关闭 1:开启
    public int isTime;   //0：关闭 1:开启
    public int isSurveyCompany;   //0：关闭 1:开启
    public String surveyCompanyTitle;
    public String surveyCompanyContent;
    public int isPurchase;   //0：关闭 1:开启
    public String purchaseTitle;
    public String purchaseContent;
    public int isDesignCompany;   //0：关闭 1:开启
    public String designCompanyTitle;
    public String designCompanyContent;
    public int isConstructionCompany;   //0：关闭 1:开启
    public String constructionCompanyTitle;
    public String constructionCompanyContent;
    public int isMonitorCompany;   //0：关闭 1:开启
    public String monitorCompanyTitle;
    public String monitorCompanyContent;

    public int isCompany;   //0：关闭 1:开启
    public String companyTitle;
    public String companyContent;
    public int isInCharge;   //0：关闭 1:开启
    public String inChargeTitle;
    public String inChargeContent;
    public int isMonitor;   //0：关闭 1:开启
    public String monitorTitle;
    public String monitorContent;
    public int isContent;   //0：关闭 1:开启
    /**
     * Title text of the isContent group; the name is used as it stands.
     */
    public String contentTtitle;
    public String contentContent;
    public int isArea;   //0：关闭 1:开启
    public String areaTitle;
    public String areaContent;

    public int isAddress;   //0：关闭 1:开启
    public int isCoordinate;   //0：关闭 1:开启
    public int isWeather;   //0：关闭 1:开启
    public int isAltitude;   //0：关闭 1:开启
    public int isRemark;   //0：关闭 1:开启
    public String remarkTitle;
    public String remarkContent;
    public String titleContent;
}
