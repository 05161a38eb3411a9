/*
 * Converts a watermark configuration between three forms: a ConfigureBean, a fixed list of twelve
 * ConfigureEditBean rows used for editing, and a JSON file under the app's files directory at
 * json/folder/name. initData expands a bean into rows. getJson(List, BaseTeamBean) folds the
 * edited rows back into the bean by the same indices and then serialises it with Gson.
 * getConfigureBean(folder, name) reads the file and falls back to the getConfigureBeanInit
 * defaults, while saveJson replaces the file. Row order is the contract shared by initData and
 * getJson, so the two must change together.
 */
package com.android.project.ui.main.watermark.util;

import android.text.TextUtils;
import android.util.Log;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.pro.bean.teamwm.BaseTeamBean;
import com.android.project.pro.bean.teamwm.ConfigureBean;
import com.android.project.pro.bean.util.ConfigureEditBean;
import com.android.project.util.file.FileUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ConfigureDataUtil {


    /**
     * Builds rows in a fixed order: 0 title, 1 time, 2 weather, 3 address, 4 altitude, 5
     * coordinates, 6 remark, and 7 to 11 the five custom slots. An int flag becomes isSelect true
     * only when it equals 1, so isTitle 1 gives true while 0 or any other value gives false.
     * isEditType is copied unchanged from the matching isEdit field.
     */
    public static List<ConfigureEditBean> initData(ConfigureBean configureBean) {

        List<ConfigureEditBean> list = new ArrayList<>();

        ConfigureEditBean bean1 = new ConfigureEditBean();
        bean1.isClick = true;
        bean1.isEditType = configureBean.isEditTilte;
        bean1.isSelect = configureBean.isTitle == 1;
        bean1.title = "监理记录";
        bean1.content = configureBean.titleContent;

        ConfigureEditBean bean2 = new ConfigureEditBean();
        bean2.isClick = true;
        bean2.isEditType = configureBean.isEditTime;
        bean2.isSelect = configureBean.isTime == 1;
        // The time row carries timeShowFormate as its timePosition, and getJson writes
        // timePosition back to timeShowFormate.
        bean2.timePosition = configureBean.timeShowFormate;
        bean2.title = "时间";

        ConfigureEditBean bean3 = new ConfigureEditBean();
        // Only the weather and altitude rows are created with isClick false; every other row is
        // clickable.
        bean3.isClick = false;
        bean3.isEditType = configureBean.isEditWeather;
        bean3.isSelect = configureBean.isWeather == 1;
        bean3.title = BaseApplication.getStringByResId(R.string.weather);

        ConfigureEditBean bean4 = new ConfigureEditBean();
        bean4.isClick = true;
        bean4.isEditType = configureBean.isEditAddress;
        bean4.isSelect = configureBean.isAddress == 1;
        bean4.title = BaseApplication.getStringByResId(R.string.location);

        ConfigureEditBean bean5 = new ConfigureEditBean();
        bean5.isClick = false;
        bean5.isEditType = configureBean.isEditAltitude;
        bean5.isSelect = configureBean.isAltitude == 1;
        bean5.title = "海拔";

        ConfigureEditBean bean6 = new ConfigureEditBean();
        bean6.isClick = true;
        bean6.isEditType = configureBean.isEditCoordinate;
        bean6.isSelect = configureBean.isCoordinate == 1;
        bean6.latlonPosition = configureBean.coordinateFormate;
        bean6.title = "经纬度";
        ConfigureEditBean bean7 = new ConfigureEditBean();
        bean7.isClick = true;
        bean7.isEditType = configureBean.isEditRemark;
        bean7.isSelect = configureBean.isRemark == 1;
        // From the remark row on, titles come from the bean rather than fixed text, so getJson can
        // save an edited title back.
        bean7.title = configureBean.remarkTitle;
        bean7.content = configureBean.remarkContent;

        ConfigureEditBean bean8 = new ConfigureEditBean();
        bean8.isClick = true;
        bean8.isEditType = configureBean.isEditCustom0;
        bean8.isSelect = configureBean.isCustom0 == 1;
        bean8.title = configureBean.custom0Title;
        bean8.content = configureBean.custom0Content;

        ConfigureEditBean bean9 = new ConfigureEditBean();
        bean9.isClick = true;
        bean9.isEditType = configureBean.isEditCustom1;
        bean9.isSelect = configureBean.isCustom1 == 1;
        bean9.title = configureBean.custom1Title;
        bean9.content = configureBean.custom1Content;

        ConfigureEditBean bean10 = new ConfigureEditBean();
        bean10.isClick = true;
        bean10.isEditType = configureBean.isEditCustom2;
        bean10.isSelect = configureBean.isCustom2 == 1;
        bean10.title = configureBean.custom2Title;
        bean10.content = configureBean.custom2Content;

        ConfigureEditBean bean11 = new ConfigureEditBean();
        bean11.isClick = true;
        bean11.isEditType = configureBean.isEditCustom3;
        bean11.isSelect = configureBean.isCustom3 == 1;
        bean11.title = configureBean.custom3Title;
        bean11.content = configureBean.custom3Content;

        ConfigureEditBean bean12 = new ConfigureEditBean();
        bean12.isClick = true;
        bean12.isEditType = configureBean.isEditCustom4;
        bean12.isSelect = configureBean.isCustom4 == 1;
        bean12.title = configureBean.custom4Title;
        bean12.content = configureBean.custom4Content;

        list.add(bean1);
        list.add(bean2);
        list.add(bean3);
        list.add(bean4);
        list.add(bean5);
        list.add(bean6);
        list.add(bean7);
        list.add(bean8);
        list.add(bean9);
        list.add(bean10);
        list.add(bean11);
        list.add(bean12);

        // Each row's position equals its list index, 0 through 11.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).position = i;
        }
        return list;
    }

    /**
     * Holds the defaults used when no saved file can be read. Title, time, weather, address and
     * coordinates are shown, while altitude, remark and the five custom slots are hidden. Every
     * row is editable and scale is 0.85. Content fields other than titleContent are not set here.
     */
    public static ConfigureBean getConfigureBeanInit() {
        ConfigureBean configureBean = new ConfigureBean();
        configureBean.scale = 0.85f;
        configureBean.isEditTilte = 1;
        configureBean.isTitle = 1;
        configureBean.titleContent = "监理记录";
        configureBean.isEditTime = 1;
        configureBean.isTime = 1;
        configureBean.timeFormate = 1;
        configureBean.isEditWeather = 1;
        configureBean.isWeather = 1;
        configureBean.isEditAddress = 1;
        configureBean.isAddress = 1;
        configureBean.isEditAltitude = 1;
        configureBean.isAltitude = 0;
        configureBean.isEditCoordinate = 1;
        configureBean.isCoordinate = 1;
        configureBean.isEditRemark = 1;
        configureBean.isRemark = 0;
        configureBean.remarkTitle = "备注";
        configureBean.isEditCustom0 = 1;
        configureBean.isCustom0 = 0;
        configureBean.custom0Title = "自定义";

        configureBean.isEditCustom1 = 1;
        configureBean.isCustom1 = 0;
        configureBean.custom1Title = "自定义1";

        configureBean.isEditCustom2 = 1;
        configureBean.isCustom2 = 0;
        configureBean.custom2Title = "自定义2";

        configureBean.isEditCustom3 = 1;
        configureBean.isCustom3 = 0;
        configureBean.custom3Title = "自定义3";

        configureBean.isEditCustom4 = 1;
        configureBean.isCustom4 = 0;
        configureBean.custom4Title = "自定义4";
        return configureBean;
    }


    public static File getEngineJsonFile(String folder, String name) {
        // For folder "a" and name "b.json" the path is filesDir/json/a/b.json.
        File imageSaveFile = FileUtil.getFile(BaseApplication.getInstance().getFilesDir() + "/" + "json" + "/" + folder + "/" + name);
        Log.e("ceshi", "getEngineJsonFile: file == " + imageSaveFile.getPath());

        return imageSaveFile;
    }

    public static ConfigureBean getConfigureBean(String folder, String name) {

        File imageSaveFile = getEngineJsonFile(folder, name);

        // Three cases fall through to the defaults: the file is absent, its text is empty, or Gson
        // fails to parse it, in which case the exception is swallowed here.
        if (FileUtil.isFileExists(imageSaveFile)) {
            String json = FileUtil.readFile(imageSaveFile.getPath());
            Log.e("ceshi", "getConfigureBean: json == " + json);
            if (!TextUtils.isEmpty(json)) {
                try {
                    // Date fields in the JSON are parsed with the pattern yyyy-MM-dd HH:mm:ss.
                    Gson gsonBuilder = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

                    return gsonBuilder.fromJson(json, ConfigureBean.class);
                } catch (Exception ignored) {
                }
            }
        }
        return getConfigureBeanInit();
    }

    /**
     * Unlike the file-based overload, empty or null input returns null instead of defaults. A Gson
     * parse failure is not caught, so it propagates to the caller.
     */
    public static ConfigureBean getConfigureBean(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Gson gsonBuilder = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        return gsonBuilder.fromJson(json, ConfigureBean.class);
    }

    /**
     * baseTeamBean must actually be a ConfigureBean, or the cast throws ClassCastException. data
     * must hold at least twelve rows in initData's order, because rows are read by index 0 to 11.
     * The bean passed in is modified in place before it is serialised.
     */
    public static String getJson(List<ConfigureEditBean> data, BaseTeamBean baseTeamBean) {
        ConfigureBean configureBean = (ConfigureBean) baseTeamBean;

        // Null contents are replaced with empty strings on the caller's own row objects, which
        // lets the equals calls below run without a null check.
        for (int i = 0; i < data.size(); i++) {
            ConfigureEditBean bean = data.get(i);
            if (bean.content == null) {
                bean.content = "";
            }
        }

        ConfigureEditBean bean1 = data.get(0);
        configureBean.isEditTilte = bean1.isEditType;
        configureBean.isTitle = bean1.isSelect ? 1 : 0;
        // Content equal to the hidden_already resource text is stored as an empty string. The same
        // rule applies to the remark and custom contents; the time, weather, address, altitude and
        // coordinate rows store no content.
        configureBean.titleContent = bean1.content.equals(BaseApplication.getStringByResId(R.string.hidden_already)) ? "" : bean1.content;

        ConfigureEditBean bean2 = data.get(1);
        configureBean.isEditTime = bean2.isEditType;
        configureBean.isTime = bean2.isSelect ? 1 : 0;
        configureBean.timeShowFormate = bean2.timePosition;

        ConfigureEditBean bean3 = data.get(2);
        configureBean.isEditWeather = bean3.isEditType;
        configureBean.isWeather = bean3.isSelect ? 1 : 0;

        ConfigureEditBean bean4 = data.get(3);
        configureBean.isEditAddress = bean4.isEditType;
        configureBean.isAddress = bean4.isSelect ? 1 : 0;

        ConfigureEditBean bean5 = data.get(4);
        configureBean.isEditAltitude = bean5.isEditType;
        configureBean.isAltitude = bean5.isSelect ? 1 : 0;

        ConfigureEditBean bean6 = data.get(5);
        configureBean.isEditCoordinate = bean6.isEditType;
        configureBean.isCoordinate = bean6.isSelect ? 1 : 0;
        configureBean.coordinateFormate = bean6.latlonPosition;
        ConfigureEditBean bean7 = data.get(6);
        configureBean.isEditRemark = bean7.isEditType;
        configureBean.isRemark = bean7.isSelect ? 1 : 0;
        // Remark and custom rows also save their possibly edited titles.
        configureBean.remarkTitle = bean7.title;
        configureBean.remarkContent = bean7.content.equals(BaseApplication.getStringByResId(R.string.hidden_already)) ? "" : bean7.content;

        ConfigureEditBean bean8 = data.get(7);
        configureBean.isEditCustom0 = bean8.isEditType;
        configureBean.isCustom0 = bean8.isSelect ? 1 : 0;
        configureBean.custom0Title = bean8.title;
        configureBean.custom0Content = bean8.content.equals(BaseApplication.getStringByResId(R.string.hidden_already)) ? "" : bean8.content;

        ConfigureEditBean bean9 = data.get(8);
        configureBean.isEditCustom1 = bean9.isEditType;
        configureBean.isCustom1 = bean9.isSelect ? 1 : 0;
        configureBean.custom1Title = bean9.title;
        configureBean.custom1Content = bean9.content.equals(BaseApplication.getStringByResId(R.string.hidden_already)) ? "" : bean9.content;

        ConfigureEditBean bean10 = data.get(9);
        configureBean.isEditCustom2 = bean10.isEditType;
        configureBean.isCustom2 = bean10.isSelect ? 1 : 0;
        configureBean.custom2Title = bean10.title;
        configureBean.custom2Content = bean10.content.equals(BaseApplication.getStringByResId(R.string.hidden_already)) ? "" : bean10.content;

        ConfigureEditBean bean11 = data.get(10);
        configureBean.isEditCustom3 = bean11.isEditType;
        configureBean.isCustom3 = bean11.isSelect ? 1 : 0;
        configureBean.custom3Title = bean11.title;
        configureBean.custom3Content = bean11.content.equals(BaseApplication.getStringByResId(R.string.hidden_already)) ? "" : bean11.content;

        ConfigureEditBean bean12 = data.get(11);
        configureBean.isEditCustom4 = bean12.isEditType;
        configureBean.isCustom4 = bean12.isSelect ? 1 : 0;
        configureBean.custom4Title = bean12.title;
        configureBean.custom4Content = bean12.content.equals(BaseApplication.getStringByResId(R.string.hidden_already)) ? "" : bean12.content;
        return getJson(configureBean);
    }

    /**
     * Null in gives null out; otherwise a Gson instance with default settings serialises the bean.
     */
    public static String getJson(ConfigureBean configureBean) {
        if (configureBean == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.toJson(configureBean);
    }

    public static void saveJson(List<ConfigureEditBean> data, String folder, String name, BaseTeamBean baseTeamBean) {

        // An empty or null result deletes the old file and writes nothing, so a later
        // getConfigureBean(folder, name) returns the defaults.
        String json = getJson(data, baseTeamBean);
        Log.e("ceshi", "saveJson: json == " + json);
        File imageSaveFile = getEngineJsonFile(folder, name);
        // The old file is removed first in every case and is rewritten only when json has text.
        if (imageSaveFile != null) {
            //删除之前的
            FileUtil.deleteFile(imageSaveFile);
            //存储新的
            if (!TextUtils.isEmpty(json)) {
                FileUtil.saveFile(imageSaveFile.getPath(), json);
            }
        }
    }

    /**
     * Same replace-or-remove behaviour as the list overload, for JSON produced elsewhere.
     */
    public static void saveJson(String json, String folder, String name) {
        File imageSaveFile = getEngineJsonFile(folder, name);
        if (imageSaveFile != null) {
            //删除之前的
            FileUtil.deleteFile(imageSaveFile);
            //存储新的
            if (!TextUtils.isEmpty(json)) {
                FileUtil.saveFile(imageSaveFile.getPath(), json);
            }
        }
    }

}
