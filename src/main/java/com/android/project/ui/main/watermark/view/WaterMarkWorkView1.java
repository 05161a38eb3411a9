/*
 * Draws a construction-project watermark card made of a title row and up to sixteen labelled rows,
 * each with an optional bullet. initViewsAndEvents looks up the layout's views and groups them
 * into parallel arrays indexed by row. setData then fills those arrays from a list of
 * BuildEditBean, taken from local data or from team engine data, and overwrites time,
 * latitude/longitude, location, altitude and weather from live sources. setTheme applies text
 * colour, scaled sizes, an optional brand logo and backgrounds. In team mode the engineBean used
 * by setData is loaded inside setTheme, so setData shows whatever bean the latest setTheme call
 * left.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.db.bean.BuildEditBean;
import com.android.project.pro.bean.TeamMarkBean;
import com.android.project.pro.bean.teamwm.BaseTeamBean;
import com.android.project.pro.bean.teamwm.BrandBean;
import com.android.project.pro.bean.teamwm.BrandPreviewItemBean;
import com.android.project.pro.bean.teamwm.EngineBean;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.main.watermark.dialog.LatLngView;
import com.android.project.ui.main.watermark.dialog.TimeView;
import com.android.project.ui.main.watermark.dialog.ViewWMThemeColorView;
import com.android.project.ui.main.watermark.util.BrandHeaderUtil;
import com.android.project.ui.main.watermark.util.BuildIngDataUtil;
import com.android.project.ui.main.watermark.util.EngineTeamUtil;
import com.android.project.ui.main.watermark.util.LatLngUtil;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.android.project.ui.main.watermark.util.WeatherUtil;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.view.AlignTextView;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Row order matters everywhere: index i of linearLayouts, titles, texts and of the BuildEditBean
 * list read in setData all describe the same row.
 */
public class WaterMarkWorkView1 extends BaseWaterMarkView {

    /**
     * Preference key whose stored value is either empty or "logocolor"; getThemeColor turns an
     * empty value into 0 and any other value into 1.
     */
    public static final String KEY_SETLOGOCOLOR = "key_project_setlogocolor";

    public LinearLayout rootLinear;
    public LinearLayout centerLinear;

    public View checkInRel;
    /**
     * One view per row, built in initViewsAndEvents. Index 0 is the title view itself, so hiding
     * row 0 hides the title.
     */
    public View[] linearLayouts;
    /**
     * Index 0 is the main title and index 9 is the latitude title. The longitude title is not in
     * this array, so loops over it never touch LngTitle.
     */
    public AlignTextView[] titles;
    /**
     * Index 0 is again the main title, so setData writes both the bean title and the bean content
     * into the same view, and the content, written second, is what stays.
     */
    public TextView[] texts;
    /**
     * Holds no entry for the title row, so its indexes are one lower than those of the other row
     * arrays. It is only read by the styling loop in setTheme.
     */
    public TextView[] points;
    /**
     * Title/value pairs for the area through remark rows, including the longitude pair. It is the
     * only array holding LngTitle and LngText, so setTheme styles those two only through this
     * array.
     */
    public TextView[] centreTexts;

    public ImageView tipsImg;
    public TextView tipsText;

    /**
     * Team-mode settings, assigned in setTheme and passed to EngineTeamUtil.initData by setData
     * when a team content is selected.
     */
    public EngineBean engineBean;

    //Logo
    public ImageView logoImg;

    //标题
    public AlignTextView titleTitle;

    //位置
    public LinearLayout AreaLinear;
    public AlignTextView AreaTitle;
    public TextView AreaText;

    //内容
    public LinearLayout ContentLinear;
    public AlignTextView ContentTitle;
    public TextView ContentText;

    //负责人
    public LinearLayout InChargeLinear;
    public AlignTextView InChargeTitle;
    public TextView InChargeText;

    //监理
    public LinearLayout MonitorLinearLinear;
    public AlignTextView MonitorTitle;
    public TextView MonitorText;

    //拍摄时间
    public LinearLayout ShotTimeLinear;
    public AlignTextView ShotTimeTitle;
    public TextView ShotTimeText;

    //天气
    public LinearLayout WeatherLinear;
    public AlignTextView WeatherTitle;
    public TextView WeatherText;

    //地址
    public LinearLayout LocationLinear;
    public AlignTextView LocationTitle;
    public TextView LocationText;

    //海拔
    public LinearLayout AltitudeLinear;
    public AlignTextView AltitudeTitle;
    public TextView AltitudeText;

    //经纬度
    public LinearLayout LatLngLinear;
    public AlignTextView LatTitle;
    public TextView LatText;
    public AlignTextView LngTitle;
    public TextView LngText;

    //备注
    public LinearLayout RemarkLinear;
    public AlignTextView RemarkTitle;
    public TextView RemarkText;

    //工程公司
    public LinearLayout CompanyLinear;
    public AlignTextView CompanyTitle;
    public TextView CompanyText;

    //监理公司
    public LinearLayout MonitorCompanyLinear;
    public AlignTextView MonitorCompanyTitle;
    public TextView MonitorCompanyText;

    //施工单位
    public LinearLayout ConstructionCompanyLinear;
    public AlignTextView ConstructionCompanyTitle;
    public TextView ConstructionCompanyText;

    //设计公司
    public LinearLayout DesignCompanyLinear;
    public AlignTextView DesignCompanyTitle;
    public TextView DesignCompanyText;

    //勘察公司
    public LinearLayout SurveyCompanyLinear;
    public AlignTextView SurveyCompanyTitle;
    public TextView SurveyCompanyText;

    //采购公司
    public LinearLayout PurchaseLinear;
    public AlignTextView PurchaseCompanyTitle;
    public TextView PurchaseCompanyText;


    //小黑点
    public TextView areaPoint;
    public TextView contentPoint;
    public TextView inChargePoint;
    public TextView monitorPoint;
    public TextView shotPoint;
    public TextView weatherPoint;
    public TextView locationPoint;
    public TextView altitudePoint;
    public TextView latPoint;
    public TextView lngPoint;
    public TextView remarkPoint;

    public TextView companyPoint;
    public TextView monitorCompanyPoint;
    public TextView constructionPoint;
    public TextView designCompanyPoint;
    public TextView surveyCompanyPoint;
    public TextView purchaseCompanyPoint;

    public WaterMarkWorkView1(@NonNull Context context) {
        super(context);
    }

    /**
     * Background colour resources for the title bar, indexed by colorPosition in setTheme.
     */
    public int[] colorBacks;
    /**
     * Index into colorBacks, read from preferences or from the engine bean in setTheme. It must
     * stay within 0..4.
     */
    public int colorPosition = 0;
    /**
     * 1 makes setTheme draw transparent title and body backgrounds. Any other value uses the
     * coloured title bar and a 30% black body.
     */
    public int themePosition = 0;
    /**
     * Static, so the value set by the last setTheme call is seen by every instance. 1 lets
     * setTheme use the brand's title colour instead of colorBacks.
     */
    public static int isThemeColor = 1;

    /**
     * Local-mode source for isThemeColor. It only tests whether the preference is empty, so any
     * non-empty text counts as 1.
     */
    public static int getThemeColor() {
        String colorStr = SharedPreferencesUtil.getInstance().getValue(KEY_SETLOGOCOLOR);
        if (TextUtils.isEmpty(colorStr)) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * true stores an empty value, so getThemeColor later returns 0. false stores "logocolor", so
     * it returns 1.
     */
    public static void setKeySetlogocolorInit(boolean slotGocolorInit) {
        if (slotGocolorInit) {
            SharedPreferencesUtil.getInstance().setValue(KEY_SETLOGOCOLOR, "");
        } else {
            SharedPreferencesUtil.getInstance().setValue(KEY_SETLOGOCOLOR, "logocolor");
        }
    }

    public WaterMarkWorkView1(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.item_watermark_work1;
    }

    @Override
    public void initViewsAndEvents() {
        // Five entries, so colorPosition values from 0 to 4 are the only ones that can be looked
        // up.
        colorBacks = new int[]{R.color.project_theme_color0_show,
                R.color.project_theme_color1_show,
                R.color.project_theme_color2_show,
                R.color.project_theme_color3_show,
                R.color.project_theme_color4_show};
        logoImg = (ImageView) findViewById(R.id.item_watermark_work1_logoImg);
        rootLinear = (LinearLayout) findViewById(R.id.item_watermark_work1_rootLinear);
        centerLinear = (LinearLayout) findViewById(R.id.item_watermark_work1_centerLinear);
        titleTitle = (AlignTextView) findViewById(R.id.item_watermark_work1_title);

        AreaLinear = (LinearLayout) findViewById(R.id.item_watermark_work1_AreaLinear);
        AreaTitle = (AlignTextView) findViewById(R.id.item_watermark_work1_Area);
        AreaText = (TextView) findViewById(R.id.item_watermark_work1_AreaValue);

        ContentLinear = (LinearLayout) findViewById(R.id.item_watermark_work1_ContentLinear);
        ContentTitle = (AlignTextView) findViewById(R.id.item_watermark_work1_Content);
        ContentText = (TextView) findViewById(R.id.item_watermark_work1_ContentValue);

        InChargeLinear = (LinearLayout) findViewById(R.id.item_watermark_work1_InChargeLinear);
        InChargeTitle = (AlignTextView) findViewById(R.id.item_watermark_work1_InCharge);
        InChargeText = (TextView) findViewById(R.id.item_watermark_work1_InChargeValue);

        InChargeLinear = (LinearLayout) findViewById(R.id.item_watermark_work1_InChargeLinear);
        InChargeTitle = (AlignTextView) findViewById(R.id.item_watermark_work1_InCharge);
        InChargeText = (TextView) findViewById(R.id.item_watermark_work1_InChargeValue);

        MonitorLinearLinear = (LinearLayout) findViewById(R.id.item_watermark_work1_MonitorLinear);
        MonitorTitle = (AlignTextView) findViewById(R.id.item_watermark_work1_Monitor);
        MonitorText = (TextView) findViewById(R.id.item_watermark_work1_MonitorValue);

        ShotTimeLinear = (LinearLayout) findViewById(R.id.item_watermark_work1_ShotTimeLinear);
        ShotTimeTitle = (AlignTextView) findViewById(R.id.item_watermark_work1_ShotTime);
        ShotTimeText = (TextView) findViewById(R.id.item_watermark_work1_ShotTimeValue);

        WeatherLinear = (LinearLayout) findViewById(R.id.item_watermark_work1_WeatherLinear);
        WeatherTitle = (AlignTextView) findViewById(R.id.item_watermark_work1_Weather);
        WeatherText = (TextView) findViewById(R.id.item_watermark_work1_WeatherValue);

        LocationLinear = (LinearLayout) findViewById(R.id.item_watermark_work1_LocationLinear);
        LocationTitle = (AlignTextView) findViewById(R.id.item_watermark_work1_Location);
        LocationText = (TextView) findViewById(R.id.item_watermark_work1_LocationValue);

        AltitudeLinear = (LinearLayout) findViewById(R.id.item_watermark_work1_AltitudeLinear);
        AltitudeTitle = (AlignTextView) findViewById(R.id.item_watermark_work1_Altitude);
        AltitudeText = (TextView) findViewById(R.id.item_watermark_work1_AltitudeValue);

        LatLngLinear = (LinearLayout) findViewById(R.id.item_watermark_work1_LatLngLinear);
        LatTitle = (AlignTextView) findViewById(R.id.item_watermark_work1_Lat);
        LatText = (TextView) findViewById(R.id.item_watermark_work1_LatValue);

        LngTitle = (AlignTextView) findViewById(R.id.item_watermark_work1_Lng);
        LngText = (TextView) findViewById(R.id.item_watermark_work1_LngValue);

        RemarkLinear = (LinearLayout) findViewById(R.id.item_watermark_work1_RemarkLinear);
        RemarkTitle = (AlignTextView) findViewById(R.id.item_watermark_work1_Remark);
        RemarkText = (TextView) findViewById(R.id.item_watermark_work1_RemarkValue);

        CompanyLinear = (LinearLayout) findViewById(R.id.item_watermark_work1_CompanyLinear);
        CompanyTitle = (AlignTextView) findViewById(R.id.item_watermark_work1_Company);
        CompanyText = (TextView) findViewById(R.id.item_watermark_work1_CompanyValue);

        MonitorCompanyLinear = (LinearLayout) findViewById(R.id.item_watermark_work1_MonitorCompanyLinear);
        MonitorCompanyTitle = (AlignTextView) findViewById(R.id.item_watermark_work1_MonitorCompany);
        MonitorCompanyText = (TextView) findViewById(R.id.item_watermark_work1_MonitorCompanyValue);

        ConstructionCompanyLinear = (LinearLayout) findViewById(R.id.item_watermark_work1_ConstructionCompanyLinear);
        ConstructionCompanyTitle = (AlignTextView) findViewById(R.id.item_watermark_work1_ConstructionCompany);
        ConstructionCompanyText = (TextView) findViewById(R.id.item_watermark_work1_ConstructionCompanyValue);

        DesignCompanyLinear = (LinearLayout) findViewById(R.id.item_watermark_work1_DesignCompanyLinear);
        DesignCompanyTitle = (AlignTextView) findViewById(R.id.item_watermark_work1_DesignCompany);
        DesignCompanyText = (TextView) findViewById(R.id.item_watermark_work1_DesignCompanyValue);

        SurveyCompanyLinear = (LinearLayout) findViewById(R.id.item_watermark_work1_SurveyCompanyLinear);
        SurveyCompanyTitle = (AlignTextView) findViewById(R.id.item_watermark_work1_SurveyCompany);
        SurveyCompanyText = (TextView) findViewById(R.id.item_watermark_work1_SurveyCompanyValue);

        PurchaseLinear = (LinearLayout) findViewById(R.id.item_watermark_work1_PurchaseLinear);
        PurchaseCompanyTitle = (AlignTextView) findViewById(R.id.item_watermark_work1_PurchaseCompany);
        PurchaseCompanyText = (TextView) findViewById(R.id.item_watermark_work1_PurchaseCompanyValue);

        areaPoint = (TextView) findViewById(R.id.item_watermark_work1_areaPoint);
        contentPoint = (TextView) findViewById(R.id.item_watermark_work1_contentPoint);
        inChargePoint = (TextView) findViewById(R.id.item_watermark_work1_inChargePoint);
        monitorPoint = (TextView) findViewById(R.id.item_watermark_work1_monitorPoint);
        shotPoint = (TextView) findViewById(R.id.item_watermark_work1_shotPoint);
        weatherPoint = (TextView) findViewById(R.id.item_watermark_work1_weatherPoint);
        locationPoint = (TextView) findViewById(R.id.item_watermark_work1_locationPoint);
        altitudePoint = (TextView) findViewById(R.id.item_watermark_work1_altitudePoint);
        latPoint = (TextView) findViewById(R.id.item_watermark_work1_latPoint);
        lngPoint = (TextView) findViewById(R.id.item_watermark_work1_lngPoint);
        remarkPoint = (TextView) findViewById(R.id.item_watermark_work1_remarkPoint);

        companyPoint = (TextView) findViewById(R.id.item_watermark_engineering_companyPoint);
        monitorCompanyPoint = (TextView) findViewById(R.id.item_watermark_engineering_monitorCompanyPoint);
        constructionPoint = (TextView) findViewById(R.id.item_watermark_engineering_constructionPoint);
        designCompanyPoint = (TextView) findViewById(R.id.item_watermark_engineering_designCompanyPoint);
        surveyCompanyPoint = (TextView) findViewById(R.id.item_watermark_engineering_surveyCompanyPoint);
        purchaseCompanyPoint = (TextView) findViewById(R.id.item_watermark_engineering_purchaseCompanyPoint);

        checkInRel = findViewById(R.id.item_watermark_checkInRel);
        tipsText = (TextView) findViewById(R.id.item_watermark_checkin_tipsText);
        tipsImg = (ImageView) findViewById(R.id.item_watermark_checkin_tipsImg);

        // Seventeen rows, which is the largest BuildEditBean list setData can index without
        // running past the end of these arrays.
        linearLayouts = new View[]{titleTitle, //
                AreaLinear, //
                ContentLinear, //
                InChargeLinear, //
                MonitorLinearLinear, //
                ShotTimeLinear, //
                WeatherLinear, //
                LocationLinear, //
                AltitudeLinear, //
                LatLngLinear, //
                RemarkLinear, //
                CompanyLinear, //
                MonitorCompanyLinear, //
                ConstructionCompanyLinear, //
                DesignCompanyLinear, //
                SurveyCompanyLinear, //
                PurchaseLinear};
        titles = new AlignTextView[]{titleTitle, //
                AreaTitle, //
                ContentTitle, //
                InChargeTitle, //
                MonitorTitle, //
                ShotTimeTitle, //
                WeatherTitle, //
                LocationTitle, //
                AltitudeTitle, //
                LatTitle, //
                RemarkTitle, //
                CompanyTitle, //
                MonitorCompanyTitle, //
                ConstructionCompanyTitle, //
                DesignCompanyTitle, //
                SurveyCompanyTitle, //
                PurchaseCompanyTitle};
        texts = new TextView[]{titleTitle, //
                AreaText, //
                ContentText, //
                InChargeText, //
                MonitorText, //
                ShotTimeText, //
                WeatherText, //
                LocationText, //
                AltitudeText, //
                LatText, //
                RemarkText, //
                CompanyText, //
                MonitorCompanyText, //
                ConstructionCompanyText, //
                DesignCompanyText, //
                SurveyCompanyText, //
                PurchaseCompanyText};
        points = new TextView[]{areaPoint, //
                contentPoint, //
                inChargePoint, //
                monitorPoint, //
                shotPoint, //
                weatherPoint, //
                locationPoint, //
                altitudePoint, //
                latPoint, //
                lngPoint, //
                remarkPoint, //
                companyPoint, //
                monitorCompanyPoint, //
                constructionPoint, //
                designCompanyPoint, //
                surveyCompanyPoint, //
                purchaseCompanyPoint};
        centreTexts = new TextView[]{
                AreaTitle, //
                AreaText, //
                ContentTitle, //
                ContentText, //
                InChargeTitle, //
                InChargeText, //
                MonitorTitle, //
                MonitorText, //
                ShotTimeTitle, //
                ShotTimeText, //
                WeatherTitle, //
                WeatherText, //
                LocationTitle, //
                LocationText, //
                AltitudeTitle, //
                AltitudeText, //
                LatTitle, //
                LatText, //
                LngTitle, //
                LngText, //
                RemarkTitle, //
                RemarkText};
        // Calls setTextStr on every row title except the main title. LngTitle is handled on its
        // own below because it is missing from titles.
        for (AlignTextView textView : titles) {
            if (textView != titleTitle) {
                textView.setTextStr();
            }
        }
        LngTitle.setTextStr();

    }

    @Override
    public void setData() {
        // A null selected content means local mode (BuildIngDataUtil). Otherwise the row list
        // comes from the team engine bean loaded by setTheme.
        TeamMarkBean.Content content = WMTeamDataUtil.instance().getSelectContent();
        List<BuildEditBean> datas = null;
        if (content == null) {
            datas = BuildIngDataUtil.getAllData();
        } else {
            datas = EngineTeamUtil.initData(engineBean);
        }
        int timePosotion = 0;
        int latPosition = 0;
        // Position i in datas maps to row i in the view arrays, so datas must have at most
        // seventeen entries. Unselected rows are hidden with GONE and lose their layout space.
        for (int i = 0; i < datas.size(); i++) {
            BuildEditBean bean = datas.get(i);
            if (bean.isSelect) {
                linearLayouts[i].setVisibility(View.VISIBLE);
                // For the combined latitude/longitude row, the label "经纬度" is replaced by "经度" in
                // LatTitle. LngTitle keeps the text it was given in initViewsAndEvents.
                if (bean.title.equals("经纬度")) {
                    titles[i].setText("经度");
                } else {
                    titles[i].setText(bean.title);
                }
                texts[i].setText(bean.content);
                // The last selected bean with a non-zero position wins. For example, selected
                // beans with timePosition 0, 2 and 0 leave timePosotion at 2. If none is non-zero,
                // 0 is used.
                if (bean.timePosition != 0) timePosotion = bean.timePosition;
                if (bean.latlonPosition != 0) latPosition = bean.latlonPosition;
            } else {
                linearLayouts[i].setVisibility(View.GONE);
            }
        }

        // timePosotion indexes the formatted variants of TimeView.buildTime, so it must be lower
        // than the list size. The result replaces the bean content set in the loop.
        List<String> timeStrs = SelectTimeUtil.getTimeList(TimeView.buildTime);
        String timeStr = timeStrs.get(timePosotion);
        ShotTimeText.setText(timeStr);

        String latlngStr = null;
        // Coordinates stored in LatLngView are used only when both latitude and longitude are
        // non-empty. Otherwise LatLngUtil formats its own coordinates, using the same format
        // position.
        if (!TextUtils.isEmpty(LatLngView.buildLatitude) && !TextUtils.isEmpty(LatLngView.buildLontitude)) {
            latlngStr = LatLngUtil.getLatLng(LatLngView.buildLatitude, LatLngView.buildLontitude, latPosition);
        } else {
            latlngStr = LatLngUtil.getLatLng(latPosition);
        }
        if (!TextUtils.isEmpty(latlngStr)) {
            // The result is expected as two comma-separated parts, "lng,lat". Any other shape
            // leaves both texts with the bean content written in the loop.
            String[] strs = latlngStr.split(",");
            if (strs != null && strs.length == 2) {
                // The first part goes to LatText and the second to LngText.
                LatText.setText(strs[0]);
                LngText.setText(strs[1]);
            }
        }
        // Team mode with isCloseLocation == 1 shows getPushCityStreet. Otherwise a location set
        // earlier through setLocation takes precedence over the full city and street.
        if (content != null && engineBean != null && engineBean.isCloseLocation == 1) {
            LocationText.setText(getPushCityStreet());
        } else {
            if (TextUtils.isEmpty(sLocation)) {
                LocationText.setText(getFullCityStreet());
            } else {
                setLocation(sLocation);
            }
        }
        // Without a location bean, the altitude text keeps the bean content written in the loop.
        if (LocationUtil.getInstance().baiDuLBSBean != null) {
            AltitudeText.setText(LocationUtil.getInstance().baiDuLBSBean.altitude);
        }

        WeatherText.setText(WeatherUtil.getWeather());

        // The check-in banner is shown only when the shot-time row is visible and isShowCheckIn
        // agrees. Otherwise it is hidden with GONE.
        if (ShotTimeLinear.getVisibility() == View.VISIBLE) {
            if (isShowCheckIn()) {
                checkInRel.setVisibility(View.VISIBLE);
            } else {
                checkInRel.setVisibility(View.GONE);
            }
        } else {
            checkInRel.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLocation(String location) {
        // An empty argument is ignored and the previous sLocation is kept. Otherwise the value is
        // stored for later setData calls and shown after the full city prefix.
        if (TextUtils.isEmpty(location)) return;
        sLocation = location;
        LocationText.setText(getFullCity()+sLocation);
    }

    /**
     * 主题设置
     */
    @Override
    public void setTheme() {
        // Collects text colour index, scale, colour and theme positions, and brand logo settings.
        // It then styles every view with them.
        TeamMarkBean.Content content = WMTeamDataUtil.instance().getSelectContent();
        int textColor = 0;
        float scale = 1;
        boolean isBrandLogo = false;
        String brandJson = null;
        // Local mode reads everything from preferences and per-tag utilities keyed by
        // mWaterMarkTag.
        if (content == null) {
            isThemeColor = getThemeColor();
            textColor = TextColorUtil.getBackColorPosition(mWaterMarkTag);
            scale = ViewSizeUtil.getViewSize(mWaterMarkTag);
            // The positions are stored as longs and narrowed to int. Each uses the field's current
            // value as its default.
            colorPosition = (int) SharedPreferencesUtil.getInstance().getLongValue("key_project_theme_color_position", colorPosition);
            themePosition = (int) SharedPreferencesUtil.getInstance().getLongValue("key_project_theme_position", themePosition);
            isBrandLogo = BrandHeaderUtil.isBrandHeaderSelecct(mWaterMarkTag);
            brandJson = BrandHeaderUtil.getBrandHeaderLogoJson(mWaterMarkTag);
        } else {
            // Team mode first loads the saved engine bean for the selected content into the field.
            // The field can be null, and then the defaults 0, 1 and false stay.
            engineBean = WMTeamDataUtil.instance().getEngineBean(content.id);
            if (engineBean != null) {
                textColor = TextColorUtil.getColorPosition(engineBean.textColor);
                scale = engineBean.scale;
                colorPosition = ViewWMThemeColorView.getThemeColorPosition(engineBean.themeColor);
                themePosition = engineBean.transparent;
                isBrandLogo = (engineBean.isBrandLogo == 1);
                brandJson = engineBean.brandLogoContent;
                isThemeColor = engineBean.isThemeColor;
            }
            // This local variable shadows the engineBean field. When the newly created team bean
            // is an EngineBean, its values override those just taken from the saved bean, but the
            // field used by setData is not changed.
            BaseTeamBean engineBean = WMTeamDataUtil.instance().getNewCreateBaseTeamBean();
            if (engineBean != null && engineBean instanceof EngineBean) {
                textColor = TextColorUtil.getColorPosition(engineBean.textColor);
                scale = engineBean.scale;
                colorPosition = ViewWMThemeColorView.getThemeColorPosition(engineBean.themeColor);
                themePosition = engineBean.transparent;
                isBrandLogo = (engineBean.isBrandLogo == 1);
                brandJson = engineBean.brandLogoContent;
                isThemeColor = engineBean.isThemeColor;
            }
        }
        // textColor indexes TextColorUtil.backColors. The main title (index 0) uses base size 15
        // and the other titles use 13, each multiplied through setTextSize with scale.
        for (int i = 0; i < titles.length; i++) {
            titles[i].setTextColor(getResources().getColor(TextColorUtil.backColors[textColor]));
            if (i == 0) {
                setTextSize(titles[i], 15, scale);
            } else {
                setTextSize(titles[i], 13, scale);
            }
        }
        // Index 0 here is the main title again, so it receives the same colour and size 15 a
        // second time.
        for (int i = 0; i < texts.length; i++) {
            texts[i].setTextColor(getResources().getColor(TextColorUtil.backColors[textColor]));
            if (i == 0) {
                setTextSize(texts[i], 15, scale);
            } else {
                setTextSize(texts[i], 13, scale);
            }
        }
        // Bullets have no title entry, so all of them use base size 13.
        for (int i = 0; i < points.length; i++) {
            points[i].setTextColor(getResources().getColor(TextColorUtil.backColors[textColor]));
            setTextSize(points[i], 13, scale);
        }
        // Restyles row titles and values that the loops above already set to 13. It is the only
        // place LngTitle and LngText get colour and size.
        for (int i = 0; i < centreTexts.length; i++) {
            centreTexts[i].setTextColor(getResources().getColor(TextColorUtil.backColors[textColor]));
            setTextSize(centreTexts[i], 13, scale);
        }

        // The logo starts hidden and is shown only when brand logo mode is on and the brand
        // preview parses with a non-null logo URL.
        logoImg.setVisibility(GONE);
        if (isBrandLogo) {
            BrandPreviewItemBean brandPreviewItemBean = BrandHeaderUtil.getBrandPreview(brandJson);
            if (brandPreviewItemBean != null && brandPreviewItemBean.logoUrl != null) {
                logoImg.setVisibility(VISIBLE);
                // The logo is sized from base value 130 and scale, and loaded asynchronously
                // through Glide with the application context.
                setViewGroupViewSize(logoImg, 130, -1, scale);
                Glide.with(BaseApplication.getContext()).load(brandPreviewItemBean.logoUrl).into(logoImg);
            }
        }
        // Theme 1 gives both the title bar and the body the R.color.empty colour, and aligns the
        // title vertically only.
        if (themePosition == 1) {
            titleTitle.setGravity(Gravity.CENTER_VERTICAL);
            titleTitle.setBackgroundColor(BaseApplication.getColorByResId(R.color.empty));
            centerLinear.setBackgroundColor(BaseApplication.getInstance().getResources().getColor(R.color.empty));
        } else {
            titleTitle.setGravity(Gravity.CENTER);
            // The brand title colour is used only when brand mode, isThemeColor == 1 and a
            // non-empty brand JSON all hold. A null bean or an unparsable colour string throws
            // inside the try and is ignored, leaving the earlier background.
            if (isBrandLogo && isThemeColor == 1 && !TextUtils.isEmpty(brandJson)) {
                BrandPreviewItemBean itemBean = BrandHeaderUtil.getBrandPreview(brandJson);
                BrandBean brandBean = itemBean != null ? BrandHeaderUtil.getBrandBean(itemBean.content) : null;
                try {
                    if (brandBean.titleBgColor != null) {
                        titleTitle.setBackgroundColor(Color.parseColor(brandBean.titleBgColor));
                    }
                } catch (Exception ex) {

                }
                // Alpha 178 out of 255 keeps about 70% opacity. It is applied to whatever
                // background the title holds at this point, which may be one set by an earlier
                // call.
                titleTitle.getBackground().setAlpha(178);
            } else {
                // colorPosition must be 0..4 to index colorBacks.
                titleTitle.setBackgroundColor(BaseApplication.getInstance().getResources().getColor(colorBacks[colorPosition]));
            }
            centerLinear.setBackgroundColor(BaseApplication.getInstance().getResources().getColor(R.color.black_trans_30));//30%透明度
        }
        // The root width starts at 200 and is multiplied by the tag's width factor, then passed on
        // with scale. For example, a factor of 1.5 gives a layoutW of 300 before scale is applied.
        float relScale = ViewSizeUtil.getViewWidthSize(mWaterMarkTag);
        float layoutW = 200f * relScale;
        setViewGroupViewSize(rootLinear, layoutW, -1, scale);//总
        // The check-in tip text uses base size 12, and its icon is sized from base 12 with the
        // same scale.
        setTextSize(tipsText, 12, scale);
        setViewGroupViewSize(tipsImg, 12f, -1, scale);
    }


}
