/*
 * Maps a watermark tag string to the flags and type codes that the camera, edit and share screens
 * use to decide how a watermark behaves. Each method is stateless and compares the tag against
 * fixed literal lists. Two methods read further state: isHasProject queries local database tables,
 * and isShowCreatProjectBtn and isShareWM check global user or team state before looking at the
 * tag. None of the methods depends on another method in this class being called first.
 */
package com.android.project.ui.main.watermark.util;

import android.text.TextUtils;

import com.android.project.db.Util.DBBuildCustomUtil;
import com.android.project.db.Util.DBBuildProjectUtil;
import com.android.project.db.Util.DBBuildYuanDaoUtil;
import com.android.project.db.bean.BuildCustomBean;
import com.android.project.db.bean.BuildProjectBean;
import com.android.project.db.bean.BuildYuanDaoBean;

import java.util.List;

/**
 * Tags are matched case-sensitively with equals, so a tag that differs only in letter case falls
 * to each method's default branch.
 */
public class WaterMarkTypeUtil {

  ///图章的种类   =   0 记录水印      =   1    定制水印      =    2       工作水印        =  3 农历水印     =  4 配置水印


  public static int getBuildEditPageType(String tag) {
    // A null or empty tag returns -1, the same as an unknown tag. "Week" and "Calendar" are not
    // listed in any group, so they also reach the final -1.
    if (TextUtils.isEmpty(tag)) {
      return -1;
    } else if (tag.equals("Moment"
        ) ||
        tag.equals("Weather") ||
        tag.equals("TheSun") ||
        tag.equals("Time") ||
        tag.equals("Center") ||
        tag.equals("Clock") ||
        tag.equals("Address") ||
        tag.equals("Red") ||
        tag.equals("Date") ||
        tag.equals("Location")||
        tag.equals("Punch")||
        tag.equals("Cleaning")||
        tag.equals("Longitude")||
        tag.equals("PhoneBrand")||
        tag.equals("Travel")||
        tag.equals("Electronics")||
        tag.equals("Baby")||
        tag.equals("Brother")) {
      return 0;
    } else if (tag.equals("Custom")
        || tag.equals("Engineering")
        || tag.equals("Coordinates")
        || tag.equals("Brand")
        || tag.equals("Localbrand")
        || tag.equals("Copyright")
        || tag.equals("Promotion")
        || tag.equals("Shops")
        || tag.equals("Administration")
        || tag.equals("WangGeAdress")
    ) {
      return 1;//定制，工程宝，坐标宝，品牌轴助
    } else if (tag.equals("Duty") ||
        tag.equals("Enforcement")) {
      return 2;
    } else if (tag.equals("Lunar")) {
      return 3;
    } else if (tag.equals("Configure")) {
      return 4;
    }

    return -1;

  }



  public static int getBuildItemType(String tag) {

    if (TextUtils.isEmpty(tag)) {
      // An empty tag, "Custom" and every unlisted tag all return 0, so a result of 0 cannot tell
      // "Custom" apart from an unknown tag. The values 3, 4 and 6 are never returned here.
      return 0;
    } else if (tag.equals("Custom")) {
      return 0;
    } else if (tag.equals("Engineering")) {

      return 1;
    } else if (tag.equals("Coordinates")) {

      return 2;
    } else if (tag.equals("Brand") || tag.equals("Localbrand")) {

      // "Brand" and "Localbrand" share item type 5.
      return 5;

    } else if (tag.equals("Administration")) {
      //行政水印
      return 7;
    }else if (tag.equals("WangGeAdress")) {
      //网格水印
      return 8;
    } else {
      return 0;

    }

  }


  /**
   * 判断 当前位置在右下 角的水印
   */
  public static boolean isAllRightBottomWMLocation(String tag) {
    if (TextUtils.isEmpty(tag)) {
      return false;
    } else if (tag.equals("Brother")) {
      return true;//原创
    } else {
      return false;
    }
  }



  //判断是否使用右下角定制水印
  public static boolean isCustomized(String waterMarkTag){
    //判断是否使用右下角定制水印
    if ("Brother".equals(waterMarkTag)) {//原创
      return true;
    }
    return false;
  }

  //水印 相机删除的水印
  public static boolean isGoneWMLocation(String tag) {

    // Only "Center", "Red" and "Longitude" return true. A null or empty tag returns false.
    if (TextUtils.isEmpty(tag)) {
      return false;
    } else if (tag.equals("Center")) {
      return true;//居中水印不需要闪烁位置
    } else if (tag.equals("Red")) {
      return true;//中国红水印  去掉Location相机定位
    } else if (tag.equals("Longitude")) {//宁安卫士
      return true;
    } else {
      return false;
    }
  }




  /**
   * 水印 底下显示需要定位的水印
   */
  public static boolean isNeedLocation(String tag) {

    // Unlike the other predicates, an empty tag returns true here, so a location is treated as
    // needed when no tag is set.
    if (TextUtils.isEmpty(tag)) {
      return true;
    } else if (tag.equals("Date") ||
        tag.equals("Clock") ||
        tag.equals("Week") ||
        tag.equals("Calendar") ||
        tag.equals("Baby") ||
        tag.equals("PhoneBrand")
    )

    {
      return false;
    } else {
      return true;
    }
  }

  /**
   * 判断是否是全屏水印
   */
  public static boolean isFullScreen(String tag) {

    //宁安卫士 全屏水印 Brother 原创全屏水印
    return "Longitude".equals(tag) ||
        "Brother".equals(tag);

  }


  /**
   * 包含项目的水印的界面编辑时候 高度不一样
   *
   */
  public static boolean isHasProject(String tag) {
    // For "Custom", "Engineering" and "Coordinates", the matching table must hold at least two
    // rows for a true result. A null list or one with zero or one row gives false. Any other
    // non-empty tag returns true without a query. For example, "Engineering" with one saved
    // project gives false, and with three gives true.
    if (TextUtils.isEmpty(tag)) {
      return false;
    }else if (tag.equals("Custom")) {
      // Each call loads the whole table just to count its rows.
      List<BuildCustomBean> list = DBBuildCustomUtil.findAllData();
      if (list == null || list.size() <= 1) {
        return false;
      }
    }
    // A "Custom" tag that passed the check above still runs through these two ifs. Neither can
    // match it, so it reaches the final return true.
    if (tag.equals("Engineering")) {
      List<BuildProjectBean> list = DBBuildProjectUtil.findAllData();
      if (list == null || list.size() <= 1) {
        return false;
      }
    }
    if (tag.equals("Coordinates")) {
      List<BuildYuanDaoBean> list = DBBuildYuanDaoUtil.findAllData();
      if (list == null || list.size() <= 1) {
        return false;
      }
    }
    return true;
  }

  /**
   * 是否显示创建项目 按钮
   */
  public static boolean isShowCreatProjectBtn(String tag) {

    if (TextUtils.isEmpty(tag)) {
      return false;
    } else if (SelectWMUtil.isSelectTeamWM()) {//判断是否 存在使用的团队水印
      return false;
    } else if (tag.equals("Custom")) {
      return true;
    } else if (tag.equals("Engineering")) {

      return true;
    } else if (tag.equals("Coordinates")) {

      return true;
    } else {
      return false;
    }

  }


  /**
   * 是否显示锁定 时间的view
   */
  public static boolean isLockTimeView(String tag) {

    //电子水印或者 经纬度水印

    return "Electronics".equals(tag) ||
           "Coordinates".equals(tag);

  }


  /**
   * 是否处理分享接口的水印
   */
  public static boolean isShareWM(String tag) {

    if (TextUtils.isEmpty(tag)) {
      return false;
    }
    // This check runs after the empty check but before any tag match, so it turns sharing off for
    // every tag.
    if (BlackUser.isBlackUser()) {
      return false;
    }

    if (tag.equals("Moment")) {
      return true;
    } else if (tag.equals("Electronics")) {
      return true;
    } else if (tag.equals("Punch")) {
      return true;
    } else if (tag.equals("Custom")) {
      return true;
    } else if (tag.equals("Engineering")) {
      return true;
    } else if (tag.equals("Coordinates")) {
      return true;
    } else if (tag.equals("Localbrand")) {//品牌水印
      return true;
    } else if (tag.equals("Administration")) {//行政水印
      return true;
    } else {
      return false;
    }


  }

  //是否显示矫正 View 宽高
  public static boolean isShowSetViewWidth(String tag){

             // "Configure" is the only tag from getBuildEditPageType group 4 that is included
             // here.
             return "Engineering".equals(tag) ||
                    "Brand".equals(tag) ||
                    "Localbrand".equals(tag) ||
                    "WangGeAdress".equals(tag) ||
                    "Configure".equals(tag);


  }



}
