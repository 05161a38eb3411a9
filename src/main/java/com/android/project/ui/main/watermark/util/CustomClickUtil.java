/*
 * Handles taps and content refresh for the rows of a BuildEditFragment, keyed by row position: 0
 * title, 1 time, 2 location, 3 latitude and longitude, 4 altitude, 5 weather. clickItem routes a
 * tap to the fragment or its host activity. setCustomData fills a row's displayed content from the
 * time, location and weather sources. showEditDialog writes edited title text back into the
 * fragment's data and then rebuilds its list. The static isClick flag is shared across all calls.
 */
package com.android.project.ui.main.watermark.util;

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
import com.android.project.view.BuildContentView;

import java.util.List;

public class CustomClickUtil {

    /**
     * Set when the title editor opens and cleared only inside its listener, so repeated taps on
     * row 0 are ignored until the editor reports back.
     */
    public static boolean isClick;

    public static void clickItem(BuildEditFragment buildEditFragment, int position) {
        switch (position) {

            //点击进行编辑
            case 0:
                if (isClick) {
                    return;
                }
                isClick = true;
                showEditDialog(buildEditFragment, position);
                break;
            //点击 时间或建筑name
            case 1:
                // Rows 1 and 3 share one string-list view, opened with argument 0 for the time row
                // and 1 for the coordinate row.
                buildEditFragment.setStringListViewVisibility(0);
                break;
            //点击 定位
            case 2:
                // When a team watermark is selected and its bean has isCloseLocation 1, location
                // taps do nothing.
                if ((WMTeamDataUtil.instance().getSelectContent() != null) && buildEditFragment.getBaseTeamBean().isCloseLocation == 1) {
                    return;
                }


                // Only the three listed host activities open the location panel; any other host
                // ignores the tap.
                if (buildEditFragment.getActivity() instanceof MainActivity) {
                    ((MainActivity) buildEditFragment.getActivity()).setVisibilityLocation(2);
                } else if (buildEditFragment.getActivity() instanceof LocalEditActivity) {
                    ((LocalEditActivity) buildEditFragment.getActivity()).setVisibilityLocation(2);
                } else if (buildEditFragment.getActivity() instanceof TeamWMEditActivity) {
                    ((TeamWMEditActivity) buildEditFragment.getActivity()).setVisibilityLocation(2);
                }
                break;
            //点击 经纬度
            case 3:
                buildEditFragment.setStringListViewVisibility(1);
                break;

        }
    }

    public static void setCustomData(BuildEditFragment buildEditFragment, BuildEditBean buildEditBean) {
        switch (buildEditBean.position) {

            //时间
            case 1:
                // The shown time is the entry at the row's saved timePosition in the list built
                // from TimeView.customTime, so timePosition must be within that list's range.
                List<String> timeList = SelectTimeUtil.getTimeList(TimeView.customTime);
                buildEditBean.content = timeList.get(buildEditFragment.data.get(buildEditBean.position).timePosition);
                break;
            //地址
            case 2:
                // A locked team location shows the top location path and makes the row
                // unclickable. Otherwise the row is clickable and shows the chosen address,
                // falling back to BaseWaterMarkView.getAoiName when none is chosen.
                if ((WMTeamDataUtil.instance().getSelectContent() != null) && buildEditFragment.getBaseTeamBean().isCloseLocation == 1) {
                    buildEditBean.content = MapAddressUtil.getTopLocationPath();
                    buildEditBean.isClick = false;
                } else {

                    buildEditBean.isClick = true;
                    if (buildEditFragment.selectLocation == null) {
                        buildEditBean.content = BaseWaterMarkView.getAoiName();
                    } else {
                        buildEditBean.content = buildEditFragment.selectLocation;
                    }
                }
                break;
            //经纬度
            case 3:
                buildEditBean.content = LatLngUtil.getLatLng(LatLngView.customLatitude, LatLngView.customLontitude, buildEditFragment.data.get(buildEditBean.position).latlonPosition);
                break;
            //海拔
            case 4:
                // With no location result yet, the altitude row keeps its previous content.
                if (LocationUtil.getInstance().baiDuLBSBean != null) {
                    buildEditBean.content = LocationUtil.getInstance().baiDuLBSBean.altitude;

                }
                break;
            //天气
            case 5:
                buildEditBean.content = WeatherUtil.getWeather();
                break;
        }
    }

    public static void showEditDialog(final BuildEditFragment buildEditFragment, final int position) {
        final String title = buildEditFragment.data.get(position).title;
        final String content = buildEditFragment.data.get(position).content;
        BuildContentView buildContentView = buildEditFragment.buildContentView;
        buildContentView.setVisibility(View.VISIBLE);
        buildContentView.setData(position, title, null, content);
        buildContentView.setClickListener(new BuildContentView.ClickListener() {
            @Override
            public void onClick(int position, String title, String content) {
                isClick = false;
                // A null content from the view unselects the row and keeps its old text. Any other
                // value, including an empty one, replaces the text and selects the row. Both paths
                // rebuild the list.
                if (content == null) {
                    buildEditFragment.data.get(position).isSelect = false;
                    buildEditFragment.initRecycleData();
                } else {
                    buildEditFragment.data.get(position).content = content;
                    buildEditFragment.data.get(position).isSelect = true;
                    buildEditFragment.initRecycleData();
                }
            }
        });


    }

}
