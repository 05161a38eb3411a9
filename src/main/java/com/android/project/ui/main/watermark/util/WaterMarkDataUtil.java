/*
 * Builds the watermark template catalogue used by the picker, turning parallel arrays of drawable
 * IDs, display names and string tags into WaterMarkItemBean lists for each tab (common, general,
 * work, life) and for the customize and team sets. Most lists and tag arrays are built on first
 * request and cached in public static fields, so every caller shares the same instances. The
 * common tab is rebuilt from two database tables each time: pinned tags from DBCommonWMUtil first,
 * then recent tags from DBLastWMUtil, up to nine items. Database rows carry only a tag, which is
 * matched by string equality against the shared allData list, so that list must be filled before
 * the common list is assembled. getWaterMarkTab maps a tag back to its tab index.
 */
package com.android.project.ui.main.watermark.util;

import com.android.project.R;
import com.android.project.db.Util.DBCommonWMUtil;
import com.android.project.db.Util.DBLastWMUtil;
import com.android.project.db.bean.CommonWMBean;
import com.android.project.db.bean.LastWMBean;
import com.android.project.ui.main.watermark.bean.WaterMarkItemBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// 水印数据的初始化
public class WaterMarkDataUtil {

    /**
     * Lazily filled by getTitles; its four entries line up with the tab indexes 0 to 3 used by
     * getWaterMarkData and getWaterMarkTab.
     */
    public static String[] titleList;// 所有水印分类标题

    /**
     * Tag keys that identify a template; they are stored in the database beans and compared with
     * equals, so changing a value breaks the match with rows saved under the old string.
     */
    public static final String Red = "Red";
    public static final String Time = "Time";
    public static final String Coordinates = "Coordinates";
    public static final String Punch = "Punch";
    public static final String Engineering = "Engineering";
    public static final String Cleaning = "Cleaning";
    public static final String Duty = "Duty";
    public static final String Enforcement = "Enforcement";
    public static final String Electronics = "Electronics";
    public static final String Weather = "Weather";
    public static final String Baby = "Baby";
    public static final String Travel = "Travel";
    public static final String Clock = "Clock";
    public static final String Week = "Week";
    public static final String Calendar = "Calendar";
    public static final String Lunar = "Lunar";
    public static final String Location = "Location";
    public static final String Longitude = "Longitude";
    public static final String Address = "Address";
    public static final String Date = "Date";
    public static final String Center = "Center";
    public static final String Administration = "Administration";
    public static final String Brand = "Brand";
    public static final String Promotion = "Promotion";
    public static final String Localbrand = "Localbrand";
    public static final String Shops = "Shops";
    public static final String Copyright = "Copyright";
    public static final String TheSun = "TheSun";
    public static final String PhoneBrand = "PhoneBrand";
    public static final String Custom = "Custom";
    public static final String Configure = "Configure";
    public static final String Moment = "Moment";
    public static final String ConfigureWMID = "ConfigureWMID";
    public static final String ConfigureTeamID = "ConfigureTeamID";
    public static final String Brother = "Brother";
    public static final String WangGeAdress = "WangGeAdress";
    public static final String EmptyWM = "EmptyWM";

    /**
     * The array is created once and the same instance is returned afterwards, so a caller that
     * writes into it changes the titles for everyone.
     */
    public static String[] getTitles() {
        if (titleList == null) {
            titleList = new String[]{"常用", "通用", "工作", "生活"};
        }
        return titleList;
    }

    /**
     * 获取所有水印对应的图片资源ID
     */
    public static int[] getAllDrawableIDs() {
        // Must stay index-aligned with getAllNames and getAllTags: getAllData walks this array's
        // length and reads the other two at the same position, so a shorter tag or name array
        // throws ArrayIndexOutOfBoundsException and a reordering pairs images with the wrong tag.
        int[] allDrawableIDs = new int[]{
                R.drawable.img_watermark_record0,
                R.drawable.img_watermark_work0,
                R.drawable.img_watermark_record3,
                R.drawable.img_watermark_record10,
                R.drawable.img_watermark_record4,
                R.drawable.img_watermark_record8,
                R.drawable.img_watermark_record1,
                R.drawable.img_watermark_work1,
                R.drawable.img_watermark_work2,
                R.drawable.img_watermark_work4,
                R.drawable.img_watermark_work3,
                R.drawable.img_watermark_work5,
                R.drawable.img_watermark_record7,
                R.drawable.img_watermark_record6,
                R.drawable.img_watermark_record11,
                R.drawable.img_watermark_record2,
                R.drawable.img_watermark_record5,
                R.drawable.img_watermark_record12,
                R.drawable.img_watermark_work6,
                R.drawable.img_watermark_travel0,
                R.drawable.img_watermark_mood0,
                R.drawable.img_watermark_mood3,
                R.drawable.img_watermark_mood2,
                R.drawable.img_watermark_baby0,
                R.drawable.img_watermark_phonebrand,
                R.drawable.img_watermark_copyright,//版权水印
                R.drawable.img_watermark_promotion,
                R.drawable.img_watermark_shops,//微店水印
                R.drawable.img_watermark_administration,//机关单位
        };
        return allDrawableIDs;
    }


    /**
     * 获取所有水印对应的名称
     */
    public static String[] getAllNames() {
        // Built fresh on every call; the entry at each index is the display name for the drawable
        // and tag at the same index, and names repeat where several templates share a label.
        String[] allDrawableIDs = new String[]{
                "时间地点",
                "上班打卡",
                "电子时钟",
                "时间地址",
                "时间地址",
                "时间地址",
                "自定义",
                "工程记录",
                "经纬度",
                "执勤记录",
                "执勤记录",
                "工作记录",
                "天气时间",
                "天气时间",
                "时间",
                "时间",
                "地址",
                "时间地址",
                "东经北纬",
                "旅行日记",
                "星期记录",
                "挂历水印",
                "挂历水印",
                "宝宝生日",
                "品牌水印",
                "版权水印",
                "二维码水印",
                "微店水印",
                "机关单位",
        };
        return allDrawableIDs;
    }

    /**
     * 获取所有水印对应的Tag
     */
    public static String[] allTags;

    /**
     * Cached after the first call, unlike the drawable and name arrays; the order must match
     * getAllDrawableIDs entry for entry, for example index 3 is Red with img_watermark_record10.
     */
    public static String[] getAllTags() {
        if (allTags == null) {
            allTags = new String[]{
                    Moment,//时间地点
                    Punch,//上班打卡
                    Electronics,//电子时钟
                    Red,//时间地址
                    Time,//时间地址
                    Center,//时间地址
                    Custom,//自定义
                    Engineering,//工程记录
                    Coordinates,//经纬度
                    Duty,//执勤记录
                    Enforcement,//执勤记录
                    Cleaning,//工作记录
                    TheSun,//天气时间
                    Weather,//天气时间
                    Date,//时间
                    Clock,//时间
                    Address,//地址
                    Location,//时间地址
                    Longitude,//东经北纬
                    Travel,//旅行日记
                    Week,//星期记录
                    Lunar,//挂历水印
                    Calendar,//挂历水印
                    Baby,//宝宝生日
                    PhoneBrand,//品牌水印
                    Copyright,//版权水印
                    Promotion,//二维码水印
                    Shops,//微店水印
                    Administration,//机关单位
            };
        }
        return allTags;
    }

    /**
     * 获取所有数据
     */
    public static List<WaterMarkItemBean> allData;

    /**
     * The local list shadows the static allData field, so this method always returns a new list
     * and never touches the cache; getHasAllData is what stores it.
     */
    public static List<WaterMarkItemBean> getAllData() {
        List<WaterMarkItemBean> allData = new ArrayList<>();
        int[] allDrawableIDs = getAllDrawableIDs();
        String[] allTags = getAllTags();
        String[] allNames = getAllNames();
        for (int position = 0; position < allDrawableIDs.length; position++) {
            WaterMarkItemBean itemBean = new WaterMarkItemBean();
            itemBean.drawableID = allDrawableIDs[position];
            itemBean.tag = allTags[position];
            itemBean.name = allNames[position];
            // Every template except the Calendar and Week ones is marked editable; those two keep
            // whatever default the bean gives isEnableEdit.
            if (!itemBean.tag.equals(Calendar) && !itemBean.tag.equals(Week)) {
                itemBean.isEnableEdit = true;
            }
            allData.add(itemBean);
        }
        return allData;
    }

    /**
     * Fills the shared allData cache on first use; getZhiDingData and getSelectlastWM rely on it,
     * and the bean objects in it are the same ones later placed in the common list.
     */
    public static List<WaterMarkItemBean> getHasAllData() {
        if (allData == null) {
            allData = getAllData();
        }
        return allData;
    }

    public static List<WaterMarkItemBean> getWaterMarkAllData() {
        return getHasAllData();
    }

    /**
     * 获取生活类对应的图片资源ID
     */
    public static int[] getLifeDrawableIDs() {
        // Index-aligned with getLifeNames and getLifeTags, six entries each; getBabyData reads all
        // three at the same position.
        int[] lifeDrawableIDs = new int[]{
                R.drawable.img_watermark_baby0, //宝宝
                R.drawable.img_watermark_travel0, //旅行日记
                R.drawable.img_watermark_mood0, //星期记录
                R.drawable.img_watermark_mood2, //挂历水印
                R.drawable.img_watermark_mood3, //挂历水印
                R.drawable.img_watermark_phonebrand, //品牌水印
        };
        return lifeDrawableIDs;
    }

    public static String[] getLifeNames() {
        String[] allDrawableIDs = new String[]{
                "宝宝生日",
                "旅行日记",
                "星期记录",
                "挂历水印",
                "挂历水印",
                "品牌水印",
        };
        return allDrawableIDs;
    }


    /**
     * lifeTags is declared further down the class, which Java allows for fields; the array is
     * cached after the first call.
     */
    public static String[] getLifeTags() {
        if (lifeTags == null) {
            lifeTags = new String[]{
                    Baby,//宝宝生日
                    Travel,//旅行日记
                    Week,//星期记录
                    Calendar,//挂历
                    Lunar,//挂历
                    PhoneBrand,//品牌水印
            };
        }
        return lifeTags;
    }

    /**
     * 获取记录类对应的图片资源ID
     */
    public static int[] getRecordDrawableIDs() {
        // Order here differs from getAllDrawableIDs; what matters is that it matches
        // getRecordNames and getRecordTags position by position, twelve entries each.
        int[] endDrawableIDs = new int[]{
                R.drawable.img_watermark_record0,
                R.drawable.img_watermark_record1,
                R.drawable.img_watermark_record6,
                R.drawable.img_watermark_record7,
                R.drawable.img_watermark_record3,
                R.drawable.img_watermark_record4,
                R.drawable.img_watermark_record8,
                R.drawable.img_watermark_record2,
                R.drawable.img_watermark_record5,
                R.drawable.img_watermark_record10,
                R.drawable.img_watermark_record11,
                R.drawable.img_watermark_record12,
        };
        return endDrawableIDs;
    }

    public static String[] getRecordNames() {
        String[] allDrawableIDs = new String[]{
                "时间地点",
                "自定义",
                "天气时间",
                "天气时间",
                "电子时钟",
                "时间地址",
                "时间地址",
                "时间",
                "地址",
                "时间地址",
                "时间",
                "时间地址",
        };
        return allDrawableIDs;
    }


    /**
     * Also used by getWaterMarkTab: any tag in this array maps to tab 1 unless it is already in
     * the common list.
     */
    public static String[] getRecordTags() {
        if (recordTags == null) {
            recordTags = new String[]{
                    Moment,//时间地点
                    Custom,//自定义
                    Weather,//天气时间
                    TheSun,//天气时间
                    Electronics,//电子时钟
                    Time,//时间地址
                    Center,//时间地址
                    Clock,//时间

                    Address,//地址
                    Red,//时间地址
                    Date,//时间
                    Location,//时间地址
            };
        }
        return recordTags;
    }

    public static String[] recordTags;
    public static String[] lifeTags;


    /**
     * 获取工作类对应的图片资源ID
     */
    public static int[] getWorkDrawableIDs() {
        // Seven entries that must line up with getWorkNames and getWorkTags; note work4 precedes
        // work3 here just as Duty precedes Enforcement in the tags.
        int[] endDrawableIDs = new int[]{
                R.drawable.img_watermark_work0,//上班打卡
                R.drawable.img_watermark_work1,//工程记录
                R.drawable.img_watermark_work2,//经纬度
                R.drawable.img_watermark_work5,//工作记录
                R.drawable.img_watermark_work4,//执勤记录
                R.drawable.img_watermark_work3,//执勤记录
                R.drawable.img_watermark_work6,//东经北纬
        };
        return endDrawableIDs;
    }

    public static String[] getWorkNames() {
        String[] allDrawableIDs = new String[]{
                "上班打卡",
                "工程记录",
                "经纬度",
                "工作记录",
                "执勤记录",
                "执勤记录",
                "东经北纬",
        };
        return allDrawableIDs;
    }


    /**
     * Tags listed here map to tab 2 in getWaterMarkTab; none of them appear in the record or life
     * tag arrays, so the order of checks there does not change the result.
     */
    public static String[] getWorkTags() {
        if (workTags == null) {
            workTags = new String[]{
                    Punch,//上班打卡
                    Engineering,//工程记录
                    Coordinates,//经纬度
                    Cleaning,//工作记录
                    Duty,//执勤记录
                    Enforcement,//执勤记录
                    Longitude,//东经北纬
            };
        }
        return workTags;
    }

    public static String[] workTags;

    /**
     * 获取自定义组数据
     */
    public static String[] customizeTags;

    // 获取自定义组数据
    public static String[] getCustomizeTags() {
        // None of these three tags appear in the all, record, work or life arrays, so
        // getWaterMarkTab returns 0 for them.
        if (customizeTags == null) {
            customizeTags = new String[]{
                    Brother,//产品宣传
                    WangGeAdress,//网格地址
                    Configure,//自定义
            };
        }
        return customizeTags;
    }

    public static int[] getCustomizeDrawableIDs() {
        int[] allDrawableIDs = new int[]{
                R.drawable.icon_wm_brothers_shelf,
                R.drawable.icon_wm_wanggeaddress,
                R.drawable.icon_wm_peizhi,
        };
        return allDrawableIDs;
    }


    public static String[] getCustomizeNames() {
        String[] allDrawableIDs = new String[]{
                "产品宣传",
                "网格地址",
                "自定义",
        };
        return allDrawableIDs;
    }

    public static List<WaterMarkItemBean> customizeData;

    /**
     * 获取自定义
     */
    public static List<WaterMarkItemBean> getCustomizeData() {

        // Local list shadowing the customizeData field; each call builds new beans, and all three
        // items are marked editable without exception.
        List<WaterMarkItemBean> customizeData = new ArrayList<>();
        int[] allDrawableIDs = getCustomizeDrawableIDs();
        String[] allTags = getCustomizeTags();
        String[] allNames = getCustomizeNames();
        for (int position = 0; position < allDrawableIDs.length; position++) {
            WaterMarkItemBean itemBean = new WaterMarkItemBean();
            itemBean.drawableID = allDrawableIDs[position];
            itemBean.tag = allTags[position];
            itemBean.name = allNames[position];
            itemBean.isEnableEdit = true;
            customizeData.add(itemBean);
        }
        return customizeData;
    }

    /**
     * Caches the customize list on first call; later calls return the same list and beans.
     */
    public static List<WaterMarkItemBean> getHasCustomizeData() {
        if (customizeData == null)
            customizeData = getCustomizeData();
        return customizeData;

    }

    public static List<WaterMarkItemBean> getWaterMarkCustomizeData() {
        return getHasCustomizeData();
    }

    /**
     * 获取对应类型的水印图片
     *
     * @return 对应分类的水印列表
     */
    public static List<WaterMarkItemBean> getWaterMarkData(int tab) {
        // Case 0 rebuilds the common list from the database on every call, cases 1 to 3 return
        // cached lists, and any other tab value gets a freshly built record list that is not
        // cached.
        List<WaterMarkItemBean> list;
        switch (tab) {
            case 0:
                list = getCommonData();
                break;
            case 1:
                list = getHasRecordData();
                break;
            case 2:
                list = getHasWorkData();
                break;
            case 3:
                list = getHasLifeData();
                break;
            default:
                list = getRecordData();
                break;
        }
        return list;
    }


    /**
     * 获取对应水印属于哪种水印
     *
     * @return 0常用、1通用、2工作、3生活
     */
    public static int getWaterMarkTab(String tag) {
        // The common check runs first, so a tag that is both pinned or recent and in a regular tab
        // reports 0; for example Weather returns 0 when it is in the common list and 1 otherwise.
        // A tag found nowhere also returns 0.
        if (isExistence(tag)) return 0;
        String[] recordTags = getRecordTags();
        List<String> asList = Arrays.asList(recordTags);
        if (asList.contains(tag)) {
            return 1;
        }
        String[] workTags = getWorkTags();
        List<String> workList = Arrays.asList(workTags);
        if (workList.contains(tag)) {
            return 2;
        }

        String[] lifeTags = getLifeTags();
        List<String> lifeList = Arrays.asList(lifeTags);
        if (lifeList.contains(tag)) {
            return 3;
        }

        return 0;
    }

    public static List<WaterMarkItemBean> commonData;

    /**
     * Fills the shared allData first because the loop below reads it through the class name; the
     * local allData here holds database rows and shadows that field.
     */
    public static List<WaterMarkItemBean> getZhiDingData() {
        getHasAllData();
        if (commonData == null)
            commonData = new ArrayList<>();
        // The same list instance is cleared and refilled, so anyone holding a reference from an
        // earlier call sees its contents change.
        commonData.clear();
        //查询选中的置顶的水印,有置顶的先取出来，排在前面
        List<CommonWMBean> allData = DBCommonWMUtil.getAllData();
        // Pinned items come out in catalogue order, not database order, because the loop walks
        // allData and only asks whether each tag has a pinned row.
        if (allData != null && allData.size() > 0) {
            for (WaterMarkItemBean itemBean : WaterMarkDataUtil.allData) {
                if (isSelect(allData, itemBean)) {
                    // isTop is set on the shared bean from allData, so the flag also shows up in
                    // the all-data list.
                    itemBean.isTop = true;
                    commonData.add(itemBean);
                }
            }
        }
        return commonData;
    }

    /**
     * 获取常用水印
     */
    public static List<WaterMarkItemBean> getCommonData() {
        // Pinned items are placed first; recent ones only fill the remaining slots up to nine, so
        // with nine or more pinned items the recent table is not queried at all.
        getZhiDingData();
        //再查询最近添加的水印
        if (commonData.size() < 9) {
            List<LastWMBean> lastAllData = DBLastWMUtil.getAllData();
            if (lastAllData != null && lastAllData.size() > 0) {
                // Candidates are filtered against the list as it stands before any recent item is
                // added, keeping database order. Example: 3 pinned items and 10 recent rows of
                // which 2 are pinned gives 8 candidates, and the loop below adds 6 of them to
                // reach 9.
                List<LastWMBean> lastWMBeans = new ArrayList<>();
                for (LastWMBean lastWMBean : lastAllData) {
                    boolean hascommonData = isHascommonData(lastWMBean);//是否已经在常用列表中
                    if (!hascommonData) {
                        lastWMBeans.add(lastWMBean);
                    }
                }

                for (LastWMBean lastWMBean : lastWMBeans) {
                    if (commonData.size() >= 9) {
                        break;
                    }
                    // Rows whose tag is not in allData give null and are skipped without using a
                    // slot.
                    WaterMarkItemBean selectlastWM = getSelectlastWM(lastWMBean);
                    if (selectlastWM != null) {
                        // Cleared because the same bean may have been marked as pinned by an
                        // earlier call and is now listed only as recent.
                        selectlastWM.isTop = false;
                        commonData.add(selectlastWM);
                    }
                }
            }
        }
        return commonData;
    }


    /**
     * 是否存在某个水印
     */
    public static boolean isExistence(String tag) {
        // Only builds the common list when it has never been built; otherwise it checks whatever
        // the last getZhiDingData or getCommonData call left, without querying the database again.
        if (commonData == null) {
            commonData = getCommonData();
        }
        boolean isExit = false;
        for (WaterMarkItemBean itemBean : commonData) {
            String tag1 = itemBean.tag;
            // tag1 is the receiver, so a null argument simply matches nothing and returns false.
            if (tag1.equals(tag)) {
                isExit = true;
                break;
            }
        }
        return isExit;
    }

    /**
     * 选中的置顶
     */
    public static boolean isSelect(List<CommonWMBean> allData, WaterMarkItemBean itemBean) {
        // Linear scan over the pinned rows; a row with a null tag never matches because
        // itemBean.tag is the receiver.
        boolean isSelect = false;
        for (CommonWMBean commonWMBean : allData) {
            String name = commonWMBean.tag;
            if (itemBean.tag.equals(name)) {
                isSelect = true;
                break;
            }
        }
        return isSelect;
    }

    /**
     * 是否已经在常用列表
     */
    public static boolean isHascommonData(LastWMBean lastWMBean) {
        // Reads the static commonData directly, so it must be called only after getZhiDingData has
        // created that list.
        boolean isSelect = false;
        for (WaterMarkItemBean itemBean : commonData) {
            String name = itemBean.tag;
            if (name.equals(lastWMBean.tag)) {
                isSelect = true;
                break;
            }
        }
        return isSelect;
    }


    /**
     * 选中的lastWM
     */
    public static WaterMarkItemBean getSelectlastWM(LastWMBean lastWMBean) {
        // Guard so the equals call below never runs on a null tag; the loop returns the first
        // catalogue bean with a matching tag, which is the shared instance, not a copy.
        if (lastWMBean == null || lastWMBean.tag == null) {
            return null;
        }
        for (WaterMarkItemBean itemBean : allData) {
            if (lastWMBean.tag.equals(itemBean.tag)) {
                return itemBean;
            }
        }
        return null;
    }


    /**
     * 获取生活数据
     */
    public static List<WaterMarkItemBean> lifeData;


    /**
     * Caches the life list built by getBabyData, which despite its name holds all six life
     * templates.
     */
    public static List<WaterMarkItemBean> getHasLifeData() {
        if (lifeData == null) {
            lifeData = getBabyData();
        }
        return lifeData;
    }

    public static List<WaterMarkItemBean> getBabyData() {
        List<WaterMarkItemBean> lifeData = new ArrayList<>();
        int[] lifeDrawableIDs = getLifeDrawableIDs();
        String[] lifeTags = getLifeTags();
        String[] lifeNames = getLifeNames();
        for (int position = 0; position < lifeDrawableIDs.length; position++) {
            WaterMarkItemBean itemBean = new WaterMarkItemBean();
            itemBean.drawableID = lifeDrawableIDs[position];
            itemBean.tag = lifeTags[position];
            itemBean.name = lifeNames[position];
            // Same editable rule as getAllData: Calendar and Week stay unset, every other life
            // template is editable.
            if (!itemBean.tag.equals(Calendar) && !itemBean.tag.equals(Week)) {
                itemBean.isEnableEdit = true;
            }
            lifeData.add(itemBean);
        }
        return lifeData;
    }


    /**
     * 获取记录数据
     */
    public static List<WaterMarkItemBean> recordData;

    /**
     * Caches the record list; getWaterMarkData's default branch calls getRecordData directly and
     * so bypasses this cache.
     */
    public static List<WaterMarkItemBean> getHasRecordData() {
        if (recordData == null) {
            recordData = getRecordData();
        }
        return recordData;
    }

    /**
     * No item in this list has isEnableEdit set, unlike the all, life and work lists.
     */
    public static List<WaterMarkItemBean> getRecordData() {
        List<WaterMarkItemBean> recordData = new ArrayList<>();
        int[] allDrawableIDs = getRecordDrawableIDs();
        String[] allTags = getRecordTags();
        String[] allNames = getRecordNames();
        for (int position = 0; position < allDrawableIDs.length; position++) {
            WaterMarkItemBean itemBean = new WaterMarkItemBean();
            itemBean.drawableID = allDrawableIDs[position];
            itemBean.tag = allTags[position];
            itemBean.name = allNames[position];
            recordData.add(itemBean);
        }
        return recordData;
    }

    /**
     * 获取工作数据
     */
    public static List<WaterMarkItemBean> workData;


    public static List<WaterMarkItemBean> getHasWorkData() {
        if (workData == null) {
            workData = getWorkData();
        }
        return workData;
    }

    /**
     * Every work item is marked editable with no exceptions.
     */
    public static List<WaterMarkItemBean> getWorkData() {
        List<WaterMarkItemBean> workData = new ArrayList<>();
        int[] allDrawableIDs = getWorkDrawableIDs();
        String[] allTags = getWorkTags();
        String[] allNames = getWorkNames();
        for (int position = 0; position < allDrawableIDs.length; position++) {
            WaterMarkItemBean itemBean = new WaterMarkItemBean();
            itemBean.drawableID = allDrawableIDs[position];
            itemBean.tag = allTags[position];
            itemBean.name = allNames[position];
            itemBean.isEnableEdit = true;
            workData.add(itemBean);
        }
        return workData;
    }

    /******************** 团队成员添加自\行水印case *******************************/


    public static List<WaterMarkItemBean> recorTeamData;// 团队模式可用的水印

    public static List<WaterMarkItemBean> teamData;

    /**
     * Creates an empty shared list on first call and never fills it here; callers add to and read
     * from this one instance.
     */
    public static List<WaterMarkItemBean> getTeamData() {
        if (teamData == null) {
            teamData = new ArrayList<>();
        }
        return teamData;
    }

    // 获取团队模式可用的水印
    public static List<WaterMarkItemBean> getHasRecordTeamData() {
        // Caches the six-entry team record list on first call.
        if (recorTeamData == null) {
            recorTeamData = getRecordTeamData();
        }
        return recorTeamData;
    }

    /**
     * Returns the same cached list as getHasRecordTeamData; the call is made only for its side
     * effect of filling recorTeamData.
     */
    public static List<WaterMarkItemBean> getRecorTeamWMData() {
        getHasRecordTeamData();
        return recorTeamData;
    }

    /**
     * The local list is named tag but holds the beans; Calendar and Week are excluded from editing
     * as elsewhere, though neither tag occurs in the team tag array.
     */
    public static List<WaterMarkItemBean> getRecordTeamData() {
        List<WaterMarkItemBean> tag = new ArrayList<>();
        int[] allDrawableIDs = getRecordTeamDrawableIDs();
        String[] allTags = getRecordTeamTags();
        String[] allNames = getRecordTeamNames();
        for (int position = 0; position < allDrawableIDs.length; position++) {
            WaterMarkItemBean itemBean = new WaterMarkItemBean();
            itemBean.drawableID = allDrawableIDs[position];
            itemBean.tag = allTags[position];
            itemBean.name = allNames[position];
            if (!itemBean.tag.equals(Calendar) && !itemBean.tag.equals(Week)) {
                itemBean.isEnableEdit = true;
            }
            tag.add(itemBean);
        }
        return tag;
    }

    /******************** 团队成员添加自\行水印case  结束 *******************************/


    //用于团队成员水印添加
    public static List<WaterMarkItemBean> getTeamLibraryData() {
        // Built fresh on each call and not cached, so edits to the returned beans do not carry
        // over to the next call; all eight items are editable.
        List<WaterMarkItemBean> customizeData = new ArrayList<>();
        int[] allDrawableIDs = getTeamAllDrawableIDs();
        String[] allTags = getTeamAllTags();
        String[] allNames = getTeamAllNames();
        for (int position = 0; position < allDrawableIDs.length; position++) {
            WaterMarkItemBean itemBean = new WaterMarkItemBean();
            itemBean.drawableID = allDrawableIDs[position];
            itemBean.tag = allTags[position];
            itemBean.name = allNames[position];
            itemBean.isEnableEdit = true;
            customizeData.add(itemBean);
        }

        return customizeData;
    }

    public static String[] teamAllTags;

    /**
     * 获取团队水印库对应的Tag
     */
    public static String[] getTeamAllTags() {
        // Eight tags that must line up with getTeamAllNames and getTeamAllDrawableIDs; Custom and
        // Electronics lead, followed by the six work tags without Longitude.
        if (teamAllTags == null) {
            teamAllTags = new String[]{
                    Custom,//自定义
                    Electronics,//电子时钟
                    Punch,//上班打卡
                    Engineering,//工程记录
                    Coordinates,//经纬度
                    Cleaning,//工作记录
                    Duty,//执勤记录
                    Enforcement,//执勤记录
            };
        }
        return teamAllTags;
    }

    public static String[] getTeamAllNames() {
        String[] allDrawableIDs = new String[]{
                "自定义",
                "电子时钟",
                "上班打卡",
                "工程记录",
                "经纬度",
                "工作记录",
                "执勤记录",
                "执勤记录",
        };
        return allDrawableIDs;
    }

    /**
     * Index 0 uses img_watermark_record1 and index 1 img_watermark_record3, the same images the
     * all-data list gives Custom and Electronics.
     */
    public static int[] getTeamAllDrawableIDs() {
        int[] allDrawableIDs = new int[]{
                R.drawable.img_watermark_record1,
                R.drawable.img_watermark_record3,
                R.drawable.img_watermark_work0,
                R.drawable.img_watermark_work1,
                R.drawable.img_watermark_work2,
                R.drawable.img_watermark_work5,
                R.drawable.img_watermark_work4,
                R.drawable.img_watermark_work3,
        };
        return allDrawableIDs;
    }

    // 获取团队模式水印路径tag
    public static String[] getRecordTeamTags() {
        // Cached after the first call and index-aligned with getRecordTeamNames and
        // getRecordTeamDrawableIDs, six entries each.
        if (recordTeamTags == null) {
            recordTeamTags = new String[]{
                    Moment,//时间地点
                    Custom,//自定义
                    Engineering,//工程记录
                    Electronics,//电子时钟
                    Coordinates,//经纬度
                    Punch,//上班打卡
            };
        }
        return recordTeamTags;
    }

    // 获取团队模式水印自定义名
    public static String[] getRecordTeamNames() {
        String[] allDrawableIDs = new String[]{
                "时间地点",
                "自定义",
                "工程记录",
                "电子时钟",
                "经纬度",
                "上班打卡",
        };
        return allDrawableIDs;
    }

    // 获取团队模式水印对应资源id
    public static int[] getRecordTeamDrawableIDs() {
        // Mixes record and work images; each position must keep the drawable for the tag at the
        // same position in getRecordTeamTags.
        int[] endDrawableIDs = new int[]{
                R.drawable.img_watermark_record0, //时间地点
                R.drawable.img_watermark_record1, //自定义
                R.drawable.img_watermark_work1,//工程记录
                R.drawable.img_watermark_record3,//电子时钟
                R.drawable.img_watermark_work2,//经纬度
                R.drawable.img_watermark_work0,//上班打卡
        };
        return endDrawableIDs;
    }

    public static String[] recordTeamTags;


}
