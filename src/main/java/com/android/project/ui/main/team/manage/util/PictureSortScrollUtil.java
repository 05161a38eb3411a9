/*
 * Hides or shows the picture-sort fragment's floating button from RecyclerView scroll deltas. It
 * adds up dy only in the direction that would flip the current state, and resets the total after
 * each flip.
 */
package com.android.project.ui.main.team.manage.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.ui.main.team.manage.fragment.PictureSortFragmet;

public class PictureSortScrollUtil extends RecyclerView.OnScrollListener {
    public PictureSortFragmet pictureSortFragmet;
    public int distance = 0;
    //标示按钮是否可见
    public boolean visible = true;
    //滑动阀值
    public static final int THRESHOLD = 10;
    public PictureSortScrollUtil(PictureSortFragmet pictureSortFragmet) {
        this.pictureSortFragmet = pictureSortFragmet;
    }
    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Checks run before the current dy is added, so a flip fires on the callback after the
        // crossing one. For example, dy of 6 then 6 gives 12, and the hide fires on the third
        // call.
        if (distance > THRESHOLD && visible){
            visible = false;
            pictureSortFragmet.onFABHide(dy);
            distance = 0;
            pictureSortFragmet.joinBtnVisibility();//根据新的状态设置合并按钮的显示还是隐藏
        }else if (distance <- THRESHOLD*2 && !visible){
            visible = true;
            pictureSortFragmet.onFABShow(dy);
            distance=0;
        }
        // Movement against the current state's direction is ignored, so a reversed scroll does not
        // cancel progress toward a flip.
        if ((visible && dy > 0) || (!visible && dy < 0)){
            distance+=dy;
        }

    }
}
