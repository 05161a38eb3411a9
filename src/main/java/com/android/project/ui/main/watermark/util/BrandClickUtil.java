/*
 * Fills in and edits the brand-image watermark rows held by BuildEditFragment, with more derived
 * rows than AdminstrationClickUtil. setBrandData computes the text of the time (2), coordinates
 * (3), weather (4) and location (5) rows and sets whether each can be tapped. clickItem sends a
 * tap to the fragment's string list, to the host's location picker, or to showEditDialog. The
 * location row is locked when a team watermark is selected and that team's bean has
 * isCloseLocation equal to 1. Both methods apply this same test, so a locked row is shown as not
 * tappable and its taps are ignored. The static isClick flag blocks a second edit dialog until the
 * first calls back.
 */
package com.android.project.ui.main.watermark.util;

import android.view.View;

import com.android.project.db.bean.BuildEditBean;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.location.MapAddressUtil;
import com.android.project.ui.main.team.teamwatermark.TeamWMEditActivity;
import com.android.project.ui.main.watermark.BuildEditFragment;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.view.BuildContentView;

public class BrandClickUtil {
    //判断是否点击
    public static boolean isClick = false;


    /**
     * 设置品牌图数据
     *
     * @param buildEditBean
     */
    public static void setBrandData(BuildEditFragment fragment, BuildEditBean buildEditBean) {
        int position = buildEditBean.position;
        switch (position) {
            case 2:
                // The time row stores an index into SelectTimeUtil.getTimeList(), not the text
                // itself.
                buildEditBean.content = SelectTimeUtil.getTimeList().get(fragment.data.get(buildEditBean.position).timePosition);
                break;
            case 3:
                buildEditBean.isClick = true;
                // latlonPosition is passed to LatLngUtil.getLatLng to pick the text; the row stays
                // tappable so the choice can be changed through clickItem.
                buildEditBean.content = LatLngUtil.getLatLng(fragment.data.get(buildEditBean.position).latlonPosition);
                break;
            case 4:
                // The weather text comes straight from WeatherUtil and cannot be edited by
                // tapping.
                buildEditBean.isClick = false;
                buildEditBean.content = WeatherUtil.getWeather();
                break;
            case 5:
                // When the row is locked, the text from MapAddressUtil.getTopLocationPath replaces
                // any chosen location or area name.
                if (WMTeamDataUtil.instance().getSelectContent() != null && fragment.getBaseTeamBean().isCloseLocation == 1) {
                    //地址的时候并且关闭了定位权限
                    buildEditBean.content = MapAddressUtil.getTopLocationPath();
                    buildEditBean.isClick = false;
                } else {
                    buildEditBean.isClick = true;
                    if (fragment.selectLocation == null) {
                        buildEditBean.content = BaseWaterMarkView.getAoiName();
                    } else {
                        buildEditBean.content = fragment.selectLocation;
                    }
                }
                break;
        }
    }

    public static void clickItem(BuildEditFragment fragment, int position) {
        switch (position) {

            case 2:
                fragment.setStringListViewVisibility(View.VISIBLE);
                break;
            case 3:
                // Passes 1 rather than View.VISIBLE (0); the fragment decides what this value
                // shows.
                fragment.setStringListViewVisibility(1);
                break;
            case 5:
                //编辑的时候，关闭了定位权限时不处理
                if (WMTeamDataUtil.instance().getSelectContent() != null && fragment.getBaseTeamBean().isCloseLocation == 1) {
                    return;
                } else {
                    //弹出地图
                    if (fragment.getActivity() instanceof MainActivity) {
                        ((MainActivity) fragment.getActivity()).setVisibilityLocation(2);
                    } else if (fragment.getActivity() instanceof LocalEditActivity) {
                        ((LocalEditActivity) fragment.getActivity()).setVisibilityLocation(2);
                    } else if (fragment.getActivity() instanceof TeamWMEditActivity) {
                        ((TeamWMEditActivity) fragment.getActivity()).setVisibilityLocation(2);
                    }
                }

                break;
            // Only these rows open the text editor; the weather row and any position not listed do
            // nothing.
            case 0:
            case 1:
            case 6:
            case 7:
                if (isClick)
                    return;
                isClick = true;
                showEditDialog(fragment, position);
                break;
        }
    }


    public static void showEditDialog(BuildEditFragment fragment, final int position) {
        //标题
        String title = fragment.data.get(position).title;
        String inp = "";
        // Row 0 passes a null input so its title is fixed; other rows pass their title so it can
        // be renamed.
        if (position == 0) {//判断标题是否可编辑
            inp = null;
        } else {
            inp = title;
        }

        final BuildContentView buildContentView = fragment.buildContentView;
        buildContentView.setVisibility(View.VISIBLE);
        buildContentView.setData(position, fragment.data.get(position).title, inp, fragment.data.get(position).content);
        buildContentView.setClickListener(new BuildContentView.ClickListener() {
            @Override
            public void onClick(int position, String input, String content) {
                isClick = false;
                // Cancelling keeps row 0 selected so the title stays visible, while any other row
                // is unselected and hidden.
                if (content == null) {//取消
                    if (position < fragment.data.size()) {
                        if (position == 0) {//判断标题是否可编辑
                            fragment.data.get(position).isSelect = true;
                        } else {
                            fragment.data.get(position).isSelect = false;
                        }
                    }
                    fragment.initRecycleData();

                    BrandClickUtil.isClick = false;
                    return;
                } else {
                    // Row 0 keeps its title and only its content changes; a position beyond the
                    // list is skipped but the list is still redrawn.
                    if (position < fragment.data.size()) {//标题是否隐藏不需要考虑
                        if (position != 0) {
                            fragment.data.get(position).title = input;
                        }
                        fragment.data.get(position).content = content;
                        fragment.data.get(position).isSelect = true;
                    }
                }
                fragment.initRecycleData();
                BrandClickUtil.isClick = false;

            }
        });
    }


}
