/*
 * Shows a camera settings panel with four option rows: size, flash, countdown and guide line. Each
 * row is a copy of the same item layout, so every row has the same child ids. initViewsAndEvents
 * labels each row and wires its tappable containers, and show() marks the current choice in each
 * row. onClick hides the panel and reports a (type, position) pair to the listener, where getType
 * works out the row from the tapped view's parent. The guide-line choice is not passed in: it is
 * read from and written to CameraSetUtil.
 */
package com.android.project.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.ui.main.watermark.dialog.BaseDialogView;
import com.android.project.util.CameraSetUtil;

public class CameraSetBlackView extends BaseDialogView implements View.OnClickListener {
    /**
     * The four row views are assigned by CameraSetBlackView_ViewBinding. Their children share ids
     * such as Text0–Text4 and Rel1–Rel4, so each child must be looked up through its row and not
     * through this view.
     */
    @BindView(R.id.view_cameraset_blackview_topEmptyView)
    public View topEmptyView;
    @BindView(R.id.view_cameraset_blackview_sizeView)
    public View sizeView;
    @BindView(R.id.view_cameraset_blackview_flashView)
    public View flashView;
    @BindView(R.id.view_cameraset_blackview_downTimeView)
    public View downTimeView;

    /**
     * These option labels are found in initViewsAndEvents and restyled by show(), so show() must
     * not run before initViewsAndEvents.
     */
    public TextView size34, size916;

    public TextView flashClose, flashOpen, flashTouch;

    public TextView downTime0, downTime3, downTime5, downTime10;

    @BindView(R.id.view_cameraset_blackview_lineView)
    public View lineView;

    public TextView lineClose, lineOpen;

    /**
     * This may be null; taps then only hide the panel.
     */
    public ViewClickListener viewClickListener;

    public CameraSetBlackView(@NonNull Context context) {
        super(context);
    }

    public CameraSetBlackView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.view_cameraset_blackview;
    }

    /**
     * In each row, Text0 gets the title and Text1 onward get the option labels. A slot with no
     * option is made INVISIBLE, so it keeps its space, and its Rel container gets no click
     * listener. For example, the size row wires only Rel1 and Rel2.
     */
    @Override
    public void initViewsAndEvents() {
        ((TextView) sizeView.findViewById(R.id.item_view_cameraset_blackviewText0)).setText("尺寸");
        size34 = sizeView.findViewById(R.id.item_view_cameraset_blackviewText1);
        size34.setText("3:4");
        size916 = sizeView.findViewById(R.id.item_view_cameraset_blackviewText2);
        size916.setText("9:16");
        sizeView.findViewById(R.id.item_view_cameraset_blackviewText3).setVisibility(View.INVISIBLE);
        sizeView.findViewById(R.id.item_view_cameraset_blackviewText4).setVisibility(View.INVISIBLE);
        sizeView.findViewById(R.id.item_view_cameraset_blackviewRel1).setOnClickListener(this);
        sizeView.findViewById(R.id.item_view_cameraset_blackviewRel2).setOnClickListener(this);

        ((TextView) flashView.findViewById(R.id.item_view_cameraset_blackviewText0)).setText("闪光灯");
        flashClose = flashView.findViewById(R.id.item_view_cameraset_blackviewText1);
        flashClose.setText("关闭");
        flashOpen = flashView.findViewById(R.id.item_view_cameraset_blackviewText2);
        flashOpen.setText("打开");
        flashTouch = flashView.findViewById(R.id.item_view_cameraset_blackviewText3);
        flashTouch.setText("常亮");
        flashView.findViewById(R.id.item_view_cameraset_blackviewText4).setVisibility(View.INVISIBLE);
        flashView.findViewById(R.id.item_view_cameraset_blackviewRel1).setOnClickListener(this);
        flashView.findViewById(R.id.item_view_cameraset_blackviewRel2).setOnClickListener(this);
        flashView.findViewById(R.id.item_view_cameraset_blackviewRel3).setOnClickListener(this);

        ((TextView) downTimeView.findViewById(R.id.item_view_cameraset_blackviewText0)).setText("倒计时");
        downTime0 = downTimeView.findViewById(R.id.item_view_cameraset_blackviewText1);
        downTime0.setText("正常");
        downTime3 = downTimeView.findViewById(R.id.item_view_cameraset_blackviewText2);
        downTime3.setText("3秒");
        downTime5 = downTimeView.findViewById(R.id.item_view_cameraset_blackviewText3);
        downTime5.setText("5秒");
        downTime10 = downTimeView.findViewById(R.id.item_view_cameraset_blackviewText4);
        downTime10.setText("10秒");
        downTimeView.findViewById(R.id.item_view_cameraset_blackviewRel1).setOnClickListener(this);
        downTimeView.findViewById(R.id.item_view_cameraset_blackviewRel2).setOnClickListener(this);
        downTimeView.findViewById(R.id.item_view_cameraset_blackviewRel3).setOnClickListener(this);
        downTimeView.findViewById(R.id.item_view_cameraset_blackviewRel4).setOnClickListener(this);

        ((TextView) lineView.findViewById(R.id.item_view_cameraset_blackviewText0)).setText("参考线");
        lineClose = lineView.findViewById(R.id.item_view_cameraset_blackviewText1);
        lineClose.setText("关闭");
        lineOpen = lineView.findViewById(R.id.item_view_cameraset_blackviewText2);
        lineOpen.setText("打开");
        lineView.findViewById(R.id.item_view_cameraset_blackviewText3).setVisibility(View.INVISIBLE);
        lineView.findViewById(R.id.item_view_cameraset_blackviewText4).setVisibility(View.INVISIBLE);
        lineView.findViewById(R.id.item_view_cameraset_blackviewRel1).setOnClickListener(this);
        lineView.findViewById(R.id.item_view_cameraset_blackviewRel2).setOnClickListener(this);

        // The empty area and the more-settings image also go to onClick. The empty area has no
        // case in the switch, so tapping it only hides the panel.
        findViewById(R.id.view_cameraset_blackview_emptyView).setOnClickListener(this);
        findViewById(R.id.view_cameraset_blackview_moreSetImg).setOnClickListener(this);
    }

    /**
     * The panel hides on every tap, even with no listener. The Rel id gives only the position
     * (Rel1 is 0 through Rel4 is 3), and getType gives the row. For example, Rel3 in the flash row
     * reports (1, 2), and the more-settings image reports (4, 0).
     */
    @Override
    public void onClick(View view) {
        setVisibility(View.GONE);
        if (viewClickListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_view_cameraset_blackviewRel1:
                viewClickListener.clickCameraSetBlackItem(getType(view, 0), 0);
                break;
            case R.id.item_view_cameraset_blackviewRel2:
                viewClickListener.clickCameraSetBlackItem(getType(view, 1), 1);
                break;
            case R.id.item_view_cameraset_blackviewRel3:
                viewClickListener.clickCameraSetBlackItem(getType(view, 2), 2);
                break;
            case R.id.item_view_cameraset_blackviewRel4:
                viewClickListener.clickCameraSetBlackItem(getType(view, 3), 3);
                break;
            case R.id.view_cameraset_blackview_moreSetImg:
                viewClickListener.clickCameraSetBlackItem(4, 0);
                break;
        }
    }

    private int getType(View view, int position) {
        if (view == null) {
            return -1;
        }
        if (view.getParent() == sizeView) {
            return 0;
        } else if (view.getParent() == flashView) {
            return 1;
        } else if (view.getParent() == downTimeView) {
            return 2;
        } else if (view.getParent() == lineView) {
            if (position == 0) {
                CameraSetUtil.updateCameraLine(false);
            } else if (position == 1) {
                CameraSetUtil.updateCameraLine(true);
            }
            return 3;
        }
        return -1;
    }

    public void setViewClickListener(ViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    /**
     * Marks each row's chosen option with the back_btn background and the others with back_empty.
     * sizePosition 0 picks 3:4, and any other value picks 9:16. A flash value outside 0–2 or a
     * countdown value outside 0–3 leaves that row's backgrounds as they were last set.
     */
    public void show(int sizePosition, int flashPostion, int downTimePosition, boolean needFlashView) {
        setVisibility(View.VISIBLE);
        // When the flash row is GONE, it takes no space and cannot be tapped.
        if (needFlashView) {
            flashView.setVisibility(View.VISIBLE);
        } else {
            flashView.setVisibility(View.GONE);
        }
        if (sizePosition == 0) {
            size34.setBackgroundResource(R.drawable.back_btn);
            size916.setBackgroundResource(R.drawable.back_empty);
        } else {
            size34.setBackgroundResource(R.drawable.back_empty);
            size916.setBackgroundResource(R.drawable.back_btn);
        }

        if (flashPostion == 0) {
            flashClose.setBackgroundResource(R.drawable.back_btn);
            flashOpen.setBackgroundResource(R.drawable.back_empty);
            flashTouch.setBackgroundResource(R.drawable.back_empty);
        } else if (flashPostion == 1) {
            flashClose.setBackgroundResource(R.drawable.back_empty);
            flashOpen.setBackgroundResource(R.drawable.back_btn);
            flashTouch.setBackgroundResource(R.drawable.back_empty);
        } else if (flashPostion == 2) {
            flashClose.setBackgroundResource(R.drawable.back_empty);
            flashOpen.setBackgroundResource(R.drawable.back_empty);
            flashTouch.setBackgroundResource(R.drawable.back_btn);
        }

        if (downTimePosition == 0) {
            downTime0.setBackgroundResource(R.drawable.back_btn);
            downTime3.setBackgroundResource(R.drawable.back_empty);
            downTime5.setBackgroundResource(R.drawable.back_empty);
            downTime10.setBackgroundResource(R.drawable.back_empty);
        } else if (downTimePosition == 1) {
            downTime0.setBackgroundResource(R.drawable.back_empty);
            downTime3.setBackgroundResource(R.drawable.back_btn);
            downTime5.setBackgroundResource(R.drawable.back_empty);
            downTime10.setBackgroundResource(R.drawable.back_empty);
        } else if (downTimePosition == 2) {
            downTime0.setBackgroundResource(R.drawable.back_empty);
            downTime3.setBackgroundResource(R.drawable.back_empty);
            downTime5.setBackgroundResource(R.drawable.back_btn);
            downTime10.setBackgroundResource(R.drawable.back_empty);
        } else if (downTimePosition == 3) {
            downTime0.setBackgroundResource(R.drawable.back_empty);
            downTime3.setBackgroundResource(R.drawable.back_empty);
            downTime5.setBackgroundResource(R.drawable.back_empty);
            downTime10.setBackgroundResource(R.drawable.back_btn);
        }

        // The guide-line highlight comes from the stored setting, not from a parameter.
        if (CameraSetUtil.isCameraLineShow()) {
            lineClose.setBackgroundResource(R.drawable.back_empty);
            lineOpen.setBackgroundResource(R.drawable.back_btn);
        } else {
            lineClose.setBackgroundResource(R.drawable.back_btn);
            lineOpen.setBackgroundResource(R.drawable.back_empty);
        }
    }

    /**
     * type is the row index 0–3, 4 for the more-settings image, or -1 when the parent matches no
     * row; position is the option index within the row.
     */
    public interface ViewClickListener {
        void clickCameraSetBlackItem(int type, int position);
    }
}
