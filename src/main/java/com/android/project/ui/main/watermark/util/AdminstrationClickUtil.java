/*
 * Fills in and edits the rows of the item list held by BuildEditFragment, whose rows are built by
 * AdminstrationDataUtil.initData. setData works out the display text of the time row (position 1)
 * and the location row (position 5). clickItem sends a tap to one of three places: the fragment's
 * string list, the host activity's location picker, or showEditDialog for free-text rows.
 * showEditDialog reuses the fragment's BuildContentView, writes the result back into fragment.data
 * and calls initRecycleData to redraw. The static isClick flag is set before a dialog opens and
 * cleared only inside the view's callback, so a second dialog cannot open while one is pending.
 */
package com.android.project.ui.main.watermark.util;

import android.view.View;

import com.android.project.db.bean.BuildEditBean;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.team.teamwatermark.TeamWMEditActivity;
import com.android.project.ui.main.watermark.BuildEditFragment;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.view.BuildContentView;

public class AdminstrationClickUtil {
    //判断是否点击
    public static boolean isClick = false;

    /**
     * 设置标签数据
     *
     * @param buildEditBean
     */
    public static void setData(BuildEditFragment fragment, BuildEditBean buildEditBean) {
        int position = buildEditBean.position;
        switch (position) {
            case 1:
                // The time row stores an index, not text: timePosition picks an entry of
                // SelectTimeUtil.getTimeList(), so reordering that list changes what saved rows
                // display.
                buildEditBean.content = SelectTimeUtil.getTimeList().get(fragment.data.get(buildEditBean.position).timePosition);
                break;
            case 5:
                // A location the user chose takes precedence; without one, the current area name
                // from BaseWaterMarkView is shown.
                if (fragment.selectLocation == null) {
                    buildEditBean.content = BaseWaterMarkView.getAoiName();
                } else {
                    buildEditBean.content = fragment.selectLocation;
                }
                break;
        }
    }

    public static void clickItem(BuildEditFragment fragment, int position) {
        switch (position) {
            case 1:
                fragment.setStringListViewVisibility(View.VISIBLE);
                break;
            case 5:
                // Only these three host activities get the location picker; from any other host
                // the tap does nothing.
                if (fragment.getActivity() instanceof MainActivity) {
                    ((MainActivity) fragment.getActivity()).setVisibilityLocation(2);
                } else if (fragment.getActivity() instanceof LocalEditActivity) {
                    ((LocalEditActivity) fragment.getActivity()).setVisibilityLocation(2);
                } else if (fragment.getActivity() instanceof TeamWMEditActivity) {
                    ((TeamWMEditActivity) fragment.getActivity()).setVisibilityLocation(2);
                }
                break;
            default:
                // Taps are ignored while an earlier dialog is still waiting for its callback.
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
        // Row 0 passes a null input so its title is fixed; every other row passes its title so the
        // user can rename it.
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
                // A null content means the dialog was cancelled: the row is unselected, row 0
                // included, and the list is redrawn with its text unchanged.
                if (content == null) {
                    if (position < fragment.data.size()) {
                        fragment.data.get(position).isSelect = false;
                    }
                    fragment.initRecycleData();
                    return;
                } else {
                    // The bounds check skips the write for a position the list no longer holds,
                    // but the redraw below still runs.
                    if (position < fragment.data.size()) {//标题是否可编辑
                        if (position != 0) {
                            fragment.data.get(position).title = input;
                        }
                        fragment.data.get(position).content = content;
                        fragment.data.get(position).isSelect = true;
                    }
                }
                fragment.initRecycleData();
            }
        });
    }

}
