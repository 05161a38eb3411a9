/*
 * Handles taps and content refresh for the rows of the building watermark editor, choosing
 * behaviour by row position as laid out by BuildIngDataUtil.initData. clickItem sends the time and
 * coordinate rows to the fragment's string list and the location row to the host activity's
 * location picker. Every other row goes to an inline edit view. setBuildingData fills live values
 * for those same special rows. The static isClick flag stops a second edit from opening until the
 * edit view reports back.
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

public class BuildingClickUtil {

    /**
     * Shared by every fragment that uses this class; set when an edit view opens and cleared in
     * its callback.
     */
    public static boolean isClick = false;


    /**
     * Row 7 opens the picker only when no team content is selected or the team has not closed
     * location. When both hold, the tap does nothing, which matches setBuildingData marking that
     * row's bean.isClick false. Hosts other than the three activity types are ignored.
     */
    public static void clickItem(final BuildEditFragment fragment, int positon){
        switch (positon) {
            case 5:
                fragment.setStringListViewVisibility(0);
                break;
            case 7:
                if(WMTeamDataUtil.instance().getSelectContent() == null
                        || fragment.getBaseTeamBean().isCloseLocation != 1) {
                    if (fragment.getActivity() instanceof MainActivity) {
                        ((MainActivity)fragment.getActivity()).setVisibilityLocation(2);
                    }else if (fragment.getActivity() instanceof LocalEditActivity){
                        ((LocalEditActivity)fragment.getActivity()).setVisibilityLocation(2);
                    }else if(fragment.getActivity() instanceof TeamWMEditActivity){
                        ((TeamWMEditActivity)fragment.getActivity()).setVisibilityLocation(2);
                    }
                }
                break;
            case 9:
                fragment.setStringListViewVisibility(1);
                break;
            default:
                // A tap while an edit is still open is dropped.
                if (isClick) {
                    return;
                }
                isClick = true;
                showEditDialog(fragment,positon);
                break;
        }
    }

    /**
     * Reads fragment.data by bean.position, so list index must equal position. Time and coordinate
     * rows use the option index saved on the fragment's row (timePosition, latlonPosition). The
     * location row uses the team's top location path when locked; otherwise it uses the picked
     * location, falling back to the AOI name.
     */
    public static void setBuildingData(BuildEditFragment fragment, BuildEditBean bean){
        switch (bean.position) {
            case 5:
                bean.content = SelectTimeUtil.getTimeList(TimeView.buildTime)
                        .get(fragment.data.get(bean.position).timePosition);
                break;
            case 6:
                bean.content = WeatherUtil.getWeather();
                break;
            case 7:
                if(WMTeamDataUtil.instance().getSelectContent() != null
                        && fragment.getBaseTeamBean().isCloseLocation == 1){
                    bean.content = MapAddressUtil.getTopLocationPath();
                    bean.isClick = false;
                    break;
                }
                bean.isClick = true;
                if (fragment.selectLocation == null) {
                    bean.content = BaseWaterMarkView.getAoiName();
                } else {
                    bean.content = fragment.selectLocation;
                }
                break;
            case 8:
                bean.content = LocationUtil.getInstance().baiDuLBSBean.altitude;
                break;
            case 9:
                bean.isClick = true;
                bean.content = LatLngUtil.getLatLng(LatLngView.buildLatitude, LatLngView.buildLontitude,
                            fragment.data.get(bean.position).latlonPosition);
                break;
        }
    }

    /**
     * 弹出输入框
     */
    public static void showEditDialog(final BuildEditFragment fragment, final int index) {
        // Row 0 gets a null input title so its title is not editable; the callback below also
        // skips writing the title for row 0.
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
            public void onClick(int pos,String title, String content) {
                isClick = false;
                // A null content means the row was hidden, so it is unselected but keeps its text;
                // the list is redrawn in both branches.
                if (content == null) {
                    if (pos < fragment.data.size()) {
                        fragment.data.get(pos).isSelect = false;
                    }
                    fragment.initRecycleData();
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
