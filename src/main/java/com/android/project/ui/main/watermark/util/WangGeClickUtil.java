/*
 * Handles taps on the edit rows of a BuildEditFragment and fills in their values; each row's
 * position follows the order set by WangGeDataUtil.initData. clickItem routes a tap by position: 5
 * and 6 open the fragment's list picker, 9 asks the hosting activity to show its location view,
 * and any other position opens the inline editor through showEditDialog. setData fills rows whose
 * content comes from time, coordinates, weather, altitude or location sources. The static isClick
 * flag spans clickItem and the editor callback and blocks a second editor while one is open.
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

public class WangGeClickUtil {
    /**
     * Set when the editor opens and cleared in its callback; because it is static, every fragment
     * shares it.
     */
    public static boolean isClick;


    public static void clickItem(final BuildEditFragment fragment, int position) {
        // In the default rows from WangGeDataUtil.initData, position 5 is the shot-time row and 6
        // the latitude/longitude row; they pass index 0 and 1 to the list picker.
        if (position == 5) {
            fragment.setStringListViewVisibility(0);
        } else if (position == 6) {
            fragment.setStringListViewVisibility(1);
        } else if (position == 9) {
            // A selected team watermark whose BaseTeamBean has isCloseLocation 1 locks the
            // location row, so the tap is ignored.
            if(WMTeamDataUtil.instance().getSelectContent()!=null){
                if(fragment.getBaseTeamBean().isCloseLocation==1){
                    return;
                }
            }
            // Only these three host activities are handled; any other host gets no location view.
            if (fragment.getActivity() instanceof MainActivity) {
                ((MainActivity) fragment.getActivity()).setVisibilityLocation(2);
            } else if (fragment.getActivity() instanceof LocalEditActivity) {
                ((LocalEditActivity) fragment.getActivity()).setVisibilityLocation(2);
            } else if (fragment.getActivity() instanceof TeamWMEditActivity) {
                ((TeamWMEditActivity) fragment.getActivity()).setVisibilityLocation(2);
            }
        } else {
            // Drops the tap while an editor is already open.
            if (isClick) {
                return;
            }
            isClick = true;
            showEditDialog(fragment, position);
        }
    }

    public static void setData(BuildEditFragment fragment, BuildEditBean item) {
        // Positions without a case here, such as 0 to 3 and 10, keep their content.
        switch (item.position) {
            case 5:
                // timePosition indexes into the list from SelectTimeUtil, so it must lie within
                // that list's range.
                item.content = SelectTimeUtil.getTimeList(TimeView.buildTime).get(fragment.data.get(item.position).timePosition);
                break;
            case 6:
                item.isClick=true;
                // Formats the stored coordinates according to the row's latlonPosition choice.
                item.content = LatLngUtil.getLatLng(LatLngView.buildLatitude, LatLngView.buildLontitude, fragment.data.get(item.position).latlonPosition);
                break;
            case 7:
                item.content = WeatherUtil.getWeather();
                break;
            case 8:
                // Without a location bean, the altitude row keeps its previous content.
                if (LocationUtil.getInstance().baiDuLBSBean != null) {
                    item.content = LocationUtil.getInstance().baiDuLBSBean.altitude;
                }
                break;
            case 9:
                // A locked team location shows MapAddressUtil's top location path and cannot be
                // tapped; otherwise a user-picked location wins over the area name from
                // BaseWaterMarkView.
                if(WMTeamDataUtil.instance().getSelectContent()!=null){
                    if(fragment.getBaseTeamBean().isCloseLocation==1){
                        item.content = MapAddressUtil.getTopLocationPath();
                        item.isClick=false;
                        break;
                    }
                }
                item.isClick=true;
                if (fragment.selectLocation == null) {
                    item.content = BaseWaterMarkView.getAoiName();
                } else {
                    item.content = fragment.selectLocation;
                }
                break;
            case 4:
                item.content = LocationUtil.getInstance().wangGeAdress;
                break;

        }

    }

    /**
     * Opens the fragment's BuildContentView for the row and writes the result back. Position 0
     * gets a null editable title, and the callback likewise leaves its title unchanged.
     */
    public static void showEditDialog(final BuildEditFragment fragment, final int position) {
        String showTitle = fragment.data.get(position).title;
        String content = fragment.data.get(position).content;
        String creatTitle = null;
        if (position != 0) {
            creatTitle = showTitle;
        }
        BuildContentView alertDialogView = fragment.buildContentView;
        alertDialogView.setVisibility(View.VISIBLE);
        alertDialogView.setData(position, fragment.data.get(position).title, creatTitle, content);
        alertDialogView.setClickListener(new BuildContentView.ClickListener() {
            @Override
            public void onClick(int position, String title, String content) {
                isClick = false;
                // A null content unselects the row; a non-null one stores the text, selects the
                // row and, except at position 0, stores the edited title. Both paths rebuild the
                // list and clear isClick.
                if (content == null) {
                    // Guards against a position beyond the current data list.
                    if (position < fragment.data.size()) {
                        fragment.data.get(position).isSelect = false;
                    }
                    fragment.initRecycleData();
                    isClick = false;
                } else {
                    if (position < fragment.data.size()) {
                        if (position != 0) {
                            fragment.data.get(position).title = title;
                        }
                        fragment.data.get(position).content = content;
                        fragment.data.get(position).isSelect = true;
                    }
                    fragment.initRecycleData();
                    isClick = false;
                }
            }
        });

    }


}
