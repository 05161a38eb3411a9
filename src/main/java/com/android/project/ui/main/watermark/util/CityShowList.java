/*
 * Builds the list of place-name variants the user can pick for a watermark's city text and returns
 * the one chosen by a saved index. The source depends on BaseWaterMarkView.pageType: 0 uses the
 * current location and 1 uses the mLocal fields of LocationUtil. Any other pageType gives an empty
 * list.
 */
package com.android.project.ui.main.watermark.util;

import android.text.TextUtils;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class CityShowList {


    public static List<String> getCityShowList(){

        List<String> showCity = new ArrayList<>();
        int type = BaseWaterMarkView.pageType;
        if(type == 0){
            addCityList(showCity,LocationUtil.getInstance().getProvince(),
                    LocationUtil.getInstance().getCity(),LocationUtil.getInstance().getDistrict(),
                    LocationUtil.getInstance().getStreet());
            // addCityList always appends the hide option last, so a size of 1 means no place
            // fields were present. The list is then rebuilt from LocationUtil's static fields
            // without a street.
            if(showCity.size() <= 1) {
                showCity.clear();
                addCityList(showCity,LocationUtil.mAdminArea,
                        LocationUtil.mCity,LocationUtil.mSubLocality,
                      null);
            }
        }else if(type == 1){
            addCityList(showCity,LocationUtil.mLocalAdminArea,
                    LocationUtil.mLocalCity,LocationUtil.mLocalSubLocality,
                    null);
        }
        return showCity;
    }

    public static String getCity(){
        List<String> showCity = getCityShowList();
        // An out-of-range saved index falls back to the first entry instead of failing. An empty
        // list, which happens only for an unknown pageType, gives an empty string.
        int position =
                (int) SharedPreferencesUtil.getInstance().getLongValue(KEY_CITYSHOWLIST_POSITION,
                        0);
        if(showCity.size() > position){
            return showCity.get(position);
        }else if(showCity.size() == 0){
            return "";
        }
        return showCity.get(0);
    }

    public final static String KEY_CITYSHOWLIST_POSITION = "key_cityshowlist_position";

    /**
     * The order of entries is fixed, so saved indexes depend on it. For province 浙江省, city 杭州市,
     * district 西湖区 and no detail, it yields 杭州, 浙江省, 浙江省杭州市, 西湖区, 浙江省杭州市西湖区, 杭州西湖区 and the hide
     * option.
     */
    public static void addCityList(List<String> showCity,String province,String city,String district,String detailAddress){

        // city2 is city cut before its first 市, e.g. "杭州市" becomes "杭州". Without 市, city2 stays
        // equal to city.
        String city2 = city;
        if(!TextUtils.isEmpty(city)) {
            if(city.contains("市")){
                int index = city.indexOf("市");
                city2 = city.substring(0,index);
            }
            showCity.add(city2);
        }

        // When province equals city, the province alone and the province-prefixed combinations are
        // left out.
        if(!TextUtils.isEmpty(province) &&!province.equals(city)) {
            showCity.add(province);
        }
        if(!TextUtils.isEmpty(province) &&!TextUtils.isEmpty(city) && !province.equals(city)){
            showCity.add(province+city);
        }
        if(!TextUtils.isEmpty(district)) {
            showCity.add(district);
        }
        if(!TextUtils.isEmpty(province) &&!TextUtils.isEmpty(city) && !province.equals(city)){
            if(!TextUtils.isEmpty(district)) {
                showCity.add(province + city + district);
            }
        }

        if(!TextUtils.isEmpty(detailAddress) ) {
            showCity.add(detailAddress);
        }

        if(!TextUtils.isEmpty(city2) && !TextUtils.isEmpty(district) ) {
            showCity.add(city2+district);
        }

        if(!TextUtils.isEmpty(city2) && !TextUtils.isEmpty(detailAddress) ) {
            showCity.add(city2+detailAddress);
        }

        if(!TextUtils.isEmpty(district) && !TextUtils.isEmpty(detailAddress) ) {
            showCity.add(district+detailAddress);
        }

        if(!TextUtils.isEmpty(city2) &&!TextUtils.isEmpty(district)  && !TextUtils.isEmpty(detailAddress) ){
            showCity.add(city2+district+detailAddress);
        }

        // Added on every call, even when every input is empty.
        showCity.add(BaseApplication.getStringByResId(R.string.no_show_city));
    }
}
