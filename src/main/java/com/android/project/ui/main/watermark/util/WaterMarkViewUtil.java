/*
 * Turns a watermark tag into a constructed watermark view. getBaseWaterMarkView holds the fixed
 * map from tag to view class and falls back to a default view for unknown tags. getWaterMarkView
 * is the guarded entry point: it rejects a null context or tag, logs an analytics event, builds
 * the view, stores the tag on it and applies a theme. That order matters, because the tag is only
 * attached after construction and before setTheme.
 */
package com.android.project.ui.main.watermark.util;

import android.content.Context;

import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.ui.main.watermark.view.WaterMarkAdministrationView;
import com.android.project.ui.main.watermark.view.WaterMarkBabyView0;
import com.android.project.ui.main.watermark.view.WaterMarkBrandView;
import com.android.project.ui.main.watermark.view.WaterMarkBrotherView;
import com.android.project.ui.main.watermark.view.WaterMarkConfigureView;
import com.android.project.ui.main.watermark.view.WaterMarkCopyrightView;
import com.android.project.ui.main.watermark.view.WaterMarkMoodView0;
import com.android.project.ui.main.watermark.view.WaterMarkMoodView2;
import com.android.project.ui.main.watermark.view.WaterMarkMoodView3;
import com.android.project.ui.main.watermark.view.WaterMarkPhoneBrand;
import com.android.project.ui.main.watermark.view.WaterMarkRecordView0;
import com.android.project.ui.main.watermark.view.WaterMarkRecordView1;
import com.android.project.ui.main.watermark.view.WaterMarkRecordView10;
import com.android.project.ui.main.watermark.view.WaterMarkRecordView11;
import com.android.project.ui.main.watermark.view.WaterMarkRecordView12;
import com.android.project.ui.main.watermark.view.WaterMarkRecordView2;
import com.android.project.ui.main.watermark.view.WaterMarkRecordView3;
import com.android.project.ui.main.watermark.view.WaterMarkRecordView4;
import com.android.project.ui.main.watermark.view.WaterMarkRecordView5;
import com.android.project.ui.main.watermark.view.WaterMarkRecordView6;
import com.android.project.ui.main.watermark.view.WaterMarkRecordView7;
import com.android.project.ui.main.watermark.view.WaterMarkRecordView9;
import com.android.project.ui.main.watermark.view.WaterMarkTravelView0;
import com.android.project.ui.main.watermark.view.WaterMarkWorkView0;
import com.android.project.ui.main.watermark.view.WaterMarkWorkView1;
import com.android.project.ui.main.watermark.view.WaterMarkWorkView2;
import com.android.project.ui.main.watermark.view.WaterMarkWorkView4;
import com.android.project.ui.main.watermark.view.WaterMarkWorkView5;
import com.android.project.ui.main.watermark.view.WaterMarkWorkView6;
import com.android.project.ui.main.watermark.view.WaterMarkWorkView7;
import com.android.project.ui.main.watermark.view.WaterMarkXiaoDianView;
import com.android.project.ui.main.watermark.view.WaterWangGeView;
import com.umeng.analytics.MobclickAgent;

public class WaterMarkViewUtil {

  //根据水印标签创建对应的水印View，未知标签使用默认水印
  public static BaseWaterMarkView getBaseWaterMarkView(Context mContext,String waterMarkTag) {

    // The initial null is never returned, because the final else always assigns a view.
    BaseWaterMarkView sView = null;
    // The tag is dereferenced with no null check. getWaterMarkView rejects null before reaching
    // here, but a direct call with null would throw NullPointerException on this equals.
    if (waterMarkTag.equals("Moment")) {
      // The class name suffixes do not follow the tag order. For example, "Custom" maps to
      // RecordView1 and "Clock" to RecordView2, so check this chain when adding or renaming a tag.
      sView = new WaterMarkRecordView0(mContext);
    } else if (waterMarkTag.equals("Custom")) {
      sView = new WaterMarkRecordView1(mContext);
    } else if (waterMarkTag.equals("Weather")) {
      sView = new WaterMarkRecordView6(mContext);
    } else if (waterMarkTag.equals("TheSun")) {
      sView = new WaterMarkRecordView9(mContext);
    } else if (waterMarkTag.equals("Electronics")) {
      sView = new WaterMarkRecordView3(mContext);
    } else if (waterMarkTag.equals("Time")) {
      sView = new WaterMarkRecordView7(mContext);
    } else if (waterMarkTag.equals("Center")) {
      sView = new WaterMarkRecordView4(mContext);
    } else if (waterMarkTag.equals("Clock")) {
      sView = new WaterMarkRecordView2(mContext);
    } else if (waterMarkTag.equals("Address")) {
      sView = new WaterMarkRecordView5(mContext);
    } else if (waterMarkTag.equals("Red")) {
      sView = new WaterMarkRecordView10(mContext);
    } else if (waterMarkTag.equals("Date")) {
      sView = new WaterMarkRecordView11(mContext);
    } else if (waterMarkTag.equals("Location")) {
      sView = new WaterMarkRecordView12(mContext);
    } else if (waterMarkTag.equals("Punch")) {
      sView = new WaterMarkWorkView0(mContext);
    } else if (waterMarkTag.equals("Engineering")) {
      sView = new WaterMarkWorkView1(mContext);
    } else if (waterMarkTag.equals("Coordinates")) {
      sView = new WaterMarkWorkView2(mContext);
    } else if (waterMarkTag.equals("Cleaning")) {//清洁卫士
      sView = new WaterMarkWorkView4(mContext);
    } else if (waterMarkTag.equals("Duty")) {//值班水印
      // "Duty" uses WorkView6 and "Enforcement" uses WorkView5, so the numbers run in the opposite
      // order to the tags.
      sView = new WaterMarkWorkView6(mContext);
    } else if (waterMarkTag.equals("Enforcement")) {//执法记录仪
      sView = new WaterMarkWorkView5(mContext);
    } else if (waterMarkTag.equals("Longitude")) {//经纬度卫士
      sView = new WaterMarkWorkView7(mContext);
    } else if (waterMarkTag.equals("Baby")) {//宝宝水印
      sView = new WaterMarkBabyView0(mContext);
    } else if (waterMarkTag.equals("Travel")) {//旅行水印
      sView = new WaterMarkTravelView0(mContext);
    } else if (waterMarkTag.equals("Week")) {//星期水印
      sView = new WaterMarkMoodView0(mContext);
    } else if (waterMarkTag.equals("Calendar")) {//日历水印
      sView = new WaterMarkMoodView2(mContext);
    } else if (waterMarkTag.equals("Lunar")) {//农历水印
      sView = new WaterMarkMoodView3(mContext);
    } else if (waterMarkTag.equals("PhoneBrand")) {//手机信息
      sView = new WaterMarkPhoneBrand(mContext);
    } else if (waterMarkTag.equals("Brand")) {//品牌轴助
      sView = new WaterMarkBrandView(mContext);
    } else if (waterMarkTag.equals("Localbrand")) {//本地品牌轴助
      // "Brand" and "Localbrand" build the same class. The view can only tell them apart through
      // mWaterMarkTag, which getWaterMarkView sets after construction.
      sView = new WaterMarkBrandView(mContext);
    } else if (waterMarkTag.equals("Shops") || waterMarkTag.equals("Promotion")) {//门店
      // This is the only constructor here that receives the tag, so one class can serve both
      // "Shops" and "Promotion".
      sView = new WaterMarkXiaoDianView(mContext, waterMarkTag);
    } else if (waterMarkTag.equals("Copyright")) {//版权水印
      sView = new WaterMarkCopyrightView(mContext);
    } else if (waterMarkTag.equals("Administration")) {//行政管理
      sView = new WaterMarkAdministrationView(mContext);
    } else if (waterMarkTag.equals("Brother")) {//原创
      sView = new WaterMarkBrotherView(mContext);
    } else if (waterMarkTag.equals("WangGeAdress")) {//网格水印
      sView = new WaterWangGeView(mContext);
    } else if (waterMarkTag.equals("Configure")) {//配置水印
      sView = new WaterMarkConfigureView(mContext);
    }else {
      // Any unmatched tag, including an empty string, gets the same view class as "Moment", so
      // this method never returns null.
      sView = new WaterMarkRecordView0(mContext);
    }
    return sView;
  }


  /**
   * 创建水印View并设置标签和默认主题
   *
   * @param mWaterMarkTag 水印标签
   */
  public static BaseWaterMarkView getWaterMarkView(Context mContext,String mWaterMarkTag) {

    BaseWaterMarkView sView = null;

    // Both guards return null before the analytics call, so null input is neither logged nor
    // built, and callers must handle a null result.
    if (mContext == null) {
      return null;
    }
    if (mWaterMarkTag == null) {
      return null;
    }

    //记录数据
    MobclickAgent.onEvent(mContext,"watermark_view",mWaterMarkTag);

    //判断选择水印的类别---水印类别
    sView = getBaseWaterMarkView(mContext, mWaterMarkTag);

    //主题的名称
    sView.mWaterMarkTag = mWaterMarkTag;
    //设置默认主题--- 这里只为了还没有主题的水印
    sView.setTheme();


    return sView;
  }

}
