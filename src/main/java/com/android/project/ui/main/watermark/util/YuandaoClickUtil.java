/*
 * Handles taps on the eight items of the type 2 watermark editor held by a BuildEditFragment and
 * fills their live content, keyed by item position. clickItem sends positions 0 and 7 to an edit
 * dialog, positions 1 and 3 to list pickers, and position 2 to the host activity's location view.
 * setYuanDaoData writes one item's current value from the time, location, lat/lng, altitude,
 * weather or phone sources, and showEditDialog shows the fragment's BuildContentView and stores
 * what it returns. The static isClick flag, set in clickItem and cleared in the dialog callback,
 * stops a second edit dialog from opening while one is pending.
 */
package com.android.project.ui.main.watermark.util;

import android.util.Log;
import android.view.View;

import com.android.project.db.bean.BuildEditBean;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.location.MapAddressUtil;
import com.android.project.ui.main.team.teamwatermark.TeamWMEditActivity;
import com.android.project.ui.main.watermark.BuildEditFragment;
import com.android.project.ui.main.watermark.dialog.LatLngView;
import com.android.project.ui.main.watermark.dialog.TimeView;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.util.PermissionUtil;
import com.android.project.util.PhoneUtil;
import com.android.project.view.BuildContentView;

import java.util.List;

public class YuandaoClickUtil {

    /**
     * Static, so it is shared by every fragment; while true, taps on positions 0 and 7 are
     * ignored.
     */
    public static boolean isClick;

    public static void clickItem(final BuildEditFragment baseFragment, int position) {
        Log.e("ceshi", "clickItem: position == "+position);
        // Positions 4, 5, 6 and any other value match no case and do nothing.
        switch (position){
            case 7:
            case 0:
                if (isClick){
                    return;
                }
                isClick = true;
                showEditDialog(baseFragment,position);
                break;
            case 1:
                // Position 1 (time) passes 0 and position 3 (lat/lng) passes 1 to the fragment's
                // list view.
                baseFragment.setStringListViewVisibility(0);
                break;
            case 3:
                baseFragment.setStringListViewVisibility(1);
                break;
            case 2:
                // When team content is selected and the team bean has isCloseLocation equal to 1,
                // tapping location does nothing, in line with setYuanDaoData marking that item not
                // clickable.
                if (WMTeamDataUtil.instance().getSelectContent() != null && baseFragment.getBaseTeamBean().isCloseLocation == 1){
                    return;
                }
                // Only these three host activity types open the location view; any other host gets
                // no action.
                if (baseFragment.getActivity() instanceof MainActivity) {
                    ((MainActivity)baseFragment.getActivity()).setVisibilityLocation(2);
                }else if (baseFragment.getActivity() instanceof LocalEditActivity){
                    ((LocalEditActivity) baseFragment.getActivity()).setVisibilityLocation(2);
                }else if (baseFragment.getActivity() instanceof TeamWMEditActivity){
                    ((TeamWMEditActivity) baseFragment.getActivity()).setVisibilityLocation(2);
                }
                break;
        }
    }

    public static void setYuanDaoData(BuildEditFragment baseFragment, BuildEditBean bean) {
        // Position 0 and position 7, which has no case, keep the content set through the edit
        // dialog.
        switch (bean.position){
            case 0:
                bean.content = bean.content;
                break;
            case 1:
                // The time format index comes from the fragment's item at the same position, so
                // the fragment's data must hold an item at bean.position.
                List<String> timeYuanDaoList = SelectTimeUtil.getYuanDaoTimeList(TimeView.yuandaoTime);
                bean.content = timeYuanDaoList.get(baseFragment.data.get(bean.position).timePosition);
                break;
            case 2:
                // A team lock on location shows the top location path and makes the item not
                // clickable; otherwise the fragment's chosen location, or
                // BaseWaterMarkView.getAoiName() when none is chosen, is used.
                if (WMTeamDataUtil.instance().getSelectContent() != null && baseFragment.getBaseTeamBean().isCloseLocation == 1){
                    bean.content = MapAddressUtil.getTopLocationPath();
                    bean.isClick = false;
                }else if (baseFragment.selectLocation == null) {
                    bean.isClick = true;
                    bean.content = BaseWaterMarkView.getAoiName();
                } else {
                    bean.isClick = true;
                    bean.content = baseFragment.selectLocation;
                }
                break;
            case 3:
                bean.isClick = true;
                bean.content = LatLngUtil.getLatLng(LatLngView.yuandaoLatitude, LatLngView.yuandaoLontitude, baseFragment.data.get(bean.position).latlonPosition);
                break;
            case 4:
                bean.content = LocationUtil.getInstance().baiDuLBSBean.altitude;
                break;
            case 5:
                bean.content = WeatherUtil.getWeather();
                break;
            case 6:
                // Without the permission the content stays as it was, such as the no-permission
                // text from initData.
                if (PermissionUtil.isReadPhonePermission()){
                    bean.content = PhoneUtil.getDeviceIMEI();
                }
                break;
        }
    }

    public static void showEditDialog(final BuildEditFragment baseFragment, final int position) {
        String title = null;
        // Only position 7 passes a title to the view, so only that item's title can be edited;
        // other positions pass null.
        if (position == 7){
            title = baseFragment.data.get(position).title;
        }
        String content = baseFragment.data.get(position).content;
        BuildContentView buildContentView = baseFragment.buildContentView;
        buildContentView.setVisibility(View.VISIBLE);
        buildContentView.setData(position,baseFragment.data.get(position).title,title,content);
        // The callback's position parameter shadows the outer one, so it updates the item the view
        // reports. A null result deselects that item; otherwise its content, plus its title for
        // position 7, is stored and the item selected. Both branches clear isClick and rebuild the
        // list through initRecycleData.
        buildContentView.setClickListener(new BuildContentView.ClickListener() {
            @Override
            public void onClick(int position, String title, String data) {
                isClick = false;
                if (data == null) {
                    baseFragment.data.get(position).isSelect = false;
                    baseFragment.initRecycleData();
                    isClick = false;
                }else {
                    if (position == 7){
                        baseFragment.data.get(position).title = title;
                    }
                    baseFragment.data.get(position).content = data;
                    baseFragment.data.get(position).isSelect = true;
                    baseFragment.initRecycleData();
                    isClick = false;
                }
            }
        });
    }
}
