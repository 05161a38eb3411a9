/*
 * Renders an administrative-style watermark made of a title, an optional logo, up to six labelled
 * rows (time, area, members, reason, location, remark) and a check-in badge. initViewsAndEvents
 * binds the layout into three arrays: row containers by position, every text view for styling, and
 * the aligned row labels. setData fills the rows from local editor data, or from team data when a
 * team content is selected. setTheme picks colour and scale for the same two modes and also loads
 * the administrationBean that the team path reads, so setTheme must run before setData for team
 * rows to reflect the selected content. Entry i of the edit list drives views[i] in both paths.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.db.bean.BuildEditBean;
import com.android.project.pro.bean.TeamMarkBean;
import com.android.project.pro.bean.teamwm.AdministrationBean;
import com.android.project.pro.bean.teamwm.BaseTeamBean;
import com.android.project.ui.main.watermark.util.AdminstrationDataUtil;
import com.android.project.ui.main.watermark.util.EngineTeamUtil;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.android.project.util.GlidUtil;
import com.android.project.view.AlignTextView;

import java.util.List;

/**
 * 行政水印
 */

public class WaterMarkAdministrationView extends BaseWaterMarkView {

    /**
     * Row containers indexed to match edit-list positions 0–6: the title text stands as its own
     * row at index 0, then time, area, members, reason, location and remark. The edit list must
     * not be longer than this array.
     */
    public View[] views;
    /**
     * All text views restyled in setTheme; index 0 must stay the title because only that entry
     * gets the larger base size of 15.
     */
    public TextView[] textViews;
    public LinearLayout rootLinear;
    public ImageView titleImg;
    public TextView titleText;
    public LinearLayout timeLinear;
    public AlignTextView timeTilte;
    public TextView timeValue;
    public LinearLayout areaLinear;
    public AlignTextView areaTitle;
    public TextView areaValue;
    public LinearLayout memberLinear;
    public AlignTextView memberTitle;
    public TextView memberValue;
    public LinearLayout resultLinear;
    public AlignTextView resultTitle;
    public TextView resultValue;
    public LinearLayout LocationLinear;
    public AlignTextView LocationTitle;
    public TextView LocationValue;
    public LinearLayout RemarkLinear;
    public AlignTextView RemarkTitle;
    public TextView RemarkValue;
    public TextView tipsText;
    public ImageView tipsImg;
    public View checkInRel;

    /**
     * Aligned row labels, each given setTextStr once at bind time.
     */
    public AlignTextView[] titles;

    public WaterMarkAdministrationView(@NonNull Context context) {
        super(context);
    }

    public WaterMarkAdministrationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.item_watermark_administration;
    }

    @Override
    public void initViewsAndEvents() {

        rootLinear=findViewById(R.id.item_watermark_administration_rootLinear);
        titleImg=findViewById(R.id.item_watermark_administration_titleImg);
        titleText=findViewById(R.id.item_watermark_administration_titleText);
        timeLinear=findViewById(R.id.item_watermark_administration_timeLinear);
        timeTilte=findViewById(R.id.item_watermark_administration_timeTilte);
        timeValue=findViewById(R.id.item_watermark_administration_timeValue);
        areaLinear=findViewById(R.id.item_watermark_administration_areaLinear);
        areaTitle=findViewById(R.id.item_watermark_administration_areaTitle);
        areaValue=findViewById(R.id.item_watermark_administration_areaValue);
        memberLinear=findViewById(R.id.item_watermark_administration_memberLinear);
        memberTitle=findViewById(R.id.item_watermark_administration_memberTitle);
        memberValue=findViewById(R.id.item_watermark_administration_memberValue);
        resultLinear=findViewById(R.id.item_watermark_administration_resultLinear);
        resultTitle=findViewById(R.id.item_watermark_administration_resultTitle);
        resultValue=findViewById(R.id.item_watermark_administration_resultValue);
        LocationLinear=findViewById(R.id.item_watermark_administration_LocationLinear);
        LocationTitle=findViewById(R.id.item_watermark_administration_LocationTitle);
        LocationValue=findViewById(R.id.item_watermark_administration_LocationValue);
        RemarkLinear=findViewById(R.id.item_watermark_administration_RemarkLinear);
        RemarkTitle=findViewById(R.id.item_watermark_administration_RemarkTitle);
        RemarkValue=findViewById(R.id.item_watermark_administration_RemarkValue);
        checkInRel=findViewById(R.id.item_watermark_checkInRel);
        tipsText=findViewById(R.id.item_watermark_checkin_tipsText);
        tipsImg=findViewById(R.id.item_watermark_checkin_tipsImg);

        views=new View[]{titleText,timeLinear,areaLinear,memberLinear,resultLinear
                ,LocationLinear,RemarkLinear};

        textViews=new TextView[]{titleText,timeTilte,timeValue,areaTitle,areaValue
                ,memberTitle,memberValue,resultTitle,resultValue,
        LocationTitle,LocationValue,RemarkTitle,RemarkValue};

        titles=new AlignTextView[]{timeTilte,areaTitle,memberTitle,resultTitle
                ,LocationTitle,RemarkTitle};

        // Alignment is applied only here; labels later replaced with setText in setData are not
        // passed through setTextStr again.
        for (AlignTextView alignTextView:titles){
            alignTextView.setTextStr();
        }

    }

    /**
     * Saved team configuration for the selected content, loaded in setTheme and read by
     * setDataForTeam. It is only reassigned when a content is selected, so otherwise it keeps its
     * last value.
     */
    public AdministrationBean administrationBean;

    @Override
    public void setData() {
        // With no team content selected the local editor data is used; otherwise the rows are
        // built from administrationBean.
        if (WMTeamDataUtil.instance().getSelectContent()==null){
            setDataForAdministration();
            return;
        }
        setDataForTeam();
    }

    @Override
    public void setLocation(String loc) {
        // Empty input is ignored, so a previously stored location is kept. The text shown is a
        // full-width colon, then the full city, then the given location; for example, city A and
        // loc B give "：AB".
        if (!TextUtils.isEmpty(loc)){
            sLocation=loc;
            LocationValue.setText("："+getFullCity()+sLocation);
        }
    }

    @Override
    public void setTheme() {

        //团队-内容
        TeamMarkBean.Content content=WMTeamDataUtil.instance().getSelectContent();
        // Defaults of the first colour and a scale of 1.0 remain when team mode has no saved bean.
        int colorPosition=0;
        float scale=1.0f;
        if (content!=null){
            administrationBean=WMTeamDataUtil.instance().getAdministrationBean(content.id);
            if (administrationBean!=null){
                colorPosition=TextColorUtil.getColorPosition(administrationBean.textColor);
                scale=administrationBean.scale;
            }
            //团队-背景颜色 字体颜色
            BaseTeamBean baseTeamBean=WMTeamDataUtil.instance().getNewCreateBaseTeamBean();
            // A newly created team bean of the administration type overrides the saved bean's
            // colour and scale because it is checked second.
            if (baseTeamBean!=null&&baseTeamBean instanceof AdministrationBean){
                colorPosition=TextColorUtil.getColorPosition(baseTeamBean.textColor);
                scale=baseTeamBean.scale;
            }
        }else {
            // Without team content, colour and size come from the per-tag local settings.
            colorPosition= TextColorUtil.getBackColorPosition(mWaterMarkTag);
            scale=ViewSizeUtil.getViewSize(mWaterMarkTag);
        }

        for (int i=0;i<textViews.length;i++){
            textViews[i].setTextColor(getResources().getColor(TextColorUtil.backColors[colorPosition]));
            // The title at index 0 uses base size 15 and every other text uses 13, all with the
            // same scale.
            if (i==0){
                setTextSize(textViews[i],15,scale);
            }else {
                setTextSize(textViews[i],13,scale);
            }
        }
        // The root is sized from a base of 200, scaled like the texts, with -1 passed for the
        // other dimension.
        setViewGroupViewSize(rootLinear,200,-1,scale);

        setTextSize(tipsText,12,scale);
        setViewGroupViewSize(tipsImg,12,-1,scale);

        //设置Logo
        String logoUrl= getLogoUrl();
        // A null logo URL hides the image; otherwise it is sized from a base of 120 and loaded
        // through GlidUtil.
        if (logoUrl!=null){
            titleImg.setVisibility(VISIBLE);
            setViewGroupViewSize(titleImg,120,-1,scale);
            GlidUtil.showEmptyIcon(logoUrl,titleImg);
        }else {
            titleImg.setVisibility(GONE);
        }
    }

    private void setDataForAdministration() {
        // Entry i controls views[i], so the list order must follow row order 0–6.
        List<BuildEditBean> buildEditBeans= AdminstrationDataUtil.getAllData();
        if (buildEditBeans==null)return;

        for (int i=0;i<buildEditBeans.size();i++){
            if (buildEditBeans.get(i).isSelect){
                BuildEditBean item=buildEditBeans.get(i);
                // Selected entries show their row and unselected ones hide it, so each call sets
                // the visibility of every row the list covers.
                views[i].setVisibility(VISIBLE);
                switch (i){
                    case 0://标题
                        titleText.setText(item.content);
                        break;
                    case 1://拍摄时间
                        // timePosition indexes the formatted time list from SelectTimeUtil, so it
                        // must be within that list's range.
                        timeValue.setText("："+SelectTimeUtil.getTimeList().get(item.timePosition));
                        break;
                    case 2://工程区域
                        // Rows 2, 3, 4 and 6 take an editable label shown with a full-width colon
                        // appended; for example, title Area becomes "Area：".
                        areaTitle.setText(item.title+"：");
                        areaValue.setText(item.content);
                        break;
                    case 3://参与人员
                        memberTitle.setText(item.title+"：");
                        memberValue.setText(item.content);
                        break;
                    case 4://事由
                        resultTitle.setText(item.title+"：");
                        resultValue.setText(item.content);
                        break;
                    case 5://地理位置
                        // With no stored location the city and street are shown; otherwise
                        // setLocation redraws the row from the stored value with the full city in
                        // front.
                        if (TextUtils.isEmpty(sLocation)){
                            LocationValue.setText("："+getFullCityStreet());
                        }else {
                            setLocation(sLocation);
                        }
                        break;
                    case 6://备注
                        RemarkTitle.setText(item.title+"：");
                        RemarkValue.setText(item.content);
                        break;
                }
            }else {
                views[i].setVisibility(GONE);
            }
        }

        //判断考勤
        if (timeLinear.getVisibility()==VISIBLE&&isShowCheckIn()){
            checkInRel.setVisibility(VISIBLE);
        }else {
            checkInRel.setVisibility(GONE);
        }

    }

    private void setDataForTeam(){
        // The team list is built from the bean loaded in setTheme and follows the same row mapping
        // and rules as the local path.
        List<BuildEditBean> buildEditBeans=EngineTeamUtil.initData(administrationBean);
        if (buildEditBeans==null)return;

        for (int i=0;i<buildEditBeans.size();i++){
            if (buildEditBeans.get(i).isSelect){
                BuildEditBean item=buildEditBeans.get(i);
                views[i].setVisibility(VISIBLE);
                switch (i){
                    case 0://标题
                        titleText.setText(item.content);
                        break;
                    case 1://拍摄时间
                        timeValue.setText("："+SelectTimeUtil.getTimeList().get(item.timePosition));
                        break;
                    case 2://工程区域
                        areaTitle.setText(item.title+"：");
                        areaValue.setText(item.content);
                        break;
                    case 3://参与人员
                        memberTitle.setText(item.title+"：");
                        memberValue.setText(item.content);
                        break;
                    case 4://事由
                        resultTitle.setText(item.title+"：");
                        resultValue.setText(item.content);
                        break;
                    case 5://地理位置
                        if (TextUtils.isEmpty(sLocation)){
                            LocationValue.setText("："+getFullCityStreet());
                        }else {
                            setLocation(sLocation);
                        }
                        break;
                    case 6://备注
                        RemarkTitle.setText(item.title+"：");
                        RemarkValue.setText(item.content);
                        break;
                }
            }else {
                views[i].setVisibility(GONE);
            }
        }

        //判断考勤
        if (timeLinear.getVisibility()==VISIBLE&&isShowCheckIn()){
            checkInRel.setVisibility(VISIBLE);
        }else {
            checkInRel.setVisibility(GONE);
        }

    }

}
