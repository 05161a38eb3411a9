/*
 * Follows the same flow as BuildingClickUtil, but for the configure watermark editor. The special
 * rows move to positions 1 time, 2 weather, 3 location, 4 altitude and 5 coordinates, and the
 * location picker opens with code 5 instead of 2. clickItem routes taps, setBuildingData fills
 * live values and showEditDialog edits the other rows. A separate static isClick flag blocks a
 * second edit until the callback runs.
 */
package com.android.project.ui.main.watermark.util;

import android.view.View;

import com.android.project.pro.bean.util.ConfigureEditBean;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.team.teamwatermark.TeamWMEditActivity;
import com.android.project.ui.main.watermark.ConfigureEditFragment;
import com.android.project.ui.main.watermark.dialog.LatLngView;
import com.android.project.ui.main.watermark.dialog.TimeView;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.view.BuildContentView;

public class ConfigureClickUtil {

    /**
     * Separate from BuildingClickUtil.isClick, so the two editors do not block each other.
     */
    public static boolean isClick = false;


    /**
     * Row 3 opens the location picker only when no team content is selected or the team has not
     * closed location; host activity types other than the three listed are ignored.
     */
    public static void clickItem(final ConfigureEditFragment fragment, int positon){
        switch (positon) {
            case 1:
                fragment.setStringListViewVisibility(0);
                break;
            case 3:
                if(WMTeamDataUtil.instance().getSelectContent() == null
                        || fragment.getBaseTeamBean().isCloseLocation != 1){
                    if (fragment.getActivity() instanceof MainActivity) {
                        ((MainActivity)fragment.getActivity()).setVisibilityLocation(5);
                    }else if (fragment.getActivity() instanceof LocalEditActivity){
                        ((LocalEditActivity)fragment.getActivity()).setVisibilityLocation(5);
                    }else if(fragment.getActivity() instanceof TeamWMEditActivity){
                        ((TeamWMEditActivity)fragment.getActivity()).setVisibilityLocation(5);
                    }
                }
                break;
            case 5:
                fragment.setStringListViewVisibility(1);
                break;
            default:
                // Drops a tap while an edit view is still open.
                if (isClick) {
                    return;
                }
                isClick = true;
                showEditDialog(fragment,positon);
                break;
        }
    }

    /**
     * Indexes fragment.data by bean.position, so list index must equal position. Unlike the
     * building editor, the location row here does not check the team lock, and no branch changes
     * bean.isClick.
     */
    public static void setBuildingData(ConfigureEditFragment fragment, ConfigureEditBean bean){
        switch (bean.position) {
            case 1:
                bean.content = SelectTimeUtil.getTimeList(TimeView.buildTime)
                        .get(fragment.data.get(bean.position).timePosition);
                break;
            case 2:
                bean.content = WeatherUtil.getWeather();
                break;
            case 3:
                if (fragment.selectLocation == null) {
                    bean.content = BaseWaterMarkView.getAoiName();
                } else {
                    bean.content = fragment.selectLocation;
                }
                break;
            case 4:
                bean.content = LocationUtil.getInstance().baiDuLBSBean.altitude;
                break;
            case 5:
                bean.content = LatLngUtil.getLatLng(LatLngView.buildLatitude, LatLngView.buildLontitude,
                        fragment.data.get(bean.position).latlonPosition);
                break;
        }
    }

    /**
     * 弹出输入框
     */
    public static void showEditDialog(final ConfigureEditFragment fragment, final int index) {
        // Row 0 gets a null input title, and the callback leaves its title unchanged.
        String inputTitle = fragment.data.get(index).title;
        if(index == 0){
            inputTitle = null;
        }
        final String inputContent = fragment.data.get(index).content;
        BuildContentView buildContentView = fragment.buildContentView;
        buildContentView.setVisibility(View.VISIBLE);
        buildContentView.setData(index,fragment.data.get(index).title,
                inputTitle , inputContent);
        buildContentView.setClickListener(new BuildContentView.ClickListener() {
            @Override
            public void onClick(int pos, String title, String content) {
                isClick = false;
                // A null content only clears the flag: the row keeps its selection and the list is
                // not redrawn.
                if (content == null) {
                    isClick = false;
                } else {
                    if (pos < fragment.data.size()) {
                        if(pos != 0)
                            fragment.data.get(pos).title = title;
                        fragment.data.get(pos).content = content;
                        fragment.data.get(pos).isSelect = true;
                    }
                    fragment.initRecycleData();
                    isClick = false;
                }
            }
        });
    }

}
