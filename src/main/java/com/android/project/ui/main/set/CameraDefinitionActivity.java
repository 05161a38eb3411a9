/*
 * Lets the user pick one of three photo resolution levels and shows a check image beside the
 * current one. The stored level is read from CameraSetUtil as an index from 0 to 2. Each row click
 * writes a new index back and then re-reads it, so the marks show what CameraSetUtil returns
 * rather than which row was tapped.
 */
package com.android.project.ui.main.set;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.util.CameraSetUtil;

/**
 * 拍照分辨率
 */
public class CameraDefinitionActivity extends BaseActivity {

    @BindView(R.id.activity_cameradefinition_SDSelectImg)
    public ImageView SDSelectImg;
    @BindView(R.id.activity_cameradefinition_HDSelectImg)
    public ImageView HDSelectImg;
    @BindView(R.id.activity_cameradefinition_FHDSelectImg)
    public ImageView FHDSelectImg;
    /**
     * The array index is the level value: slot 0 is the SD mark, 1 is HD and 2 is FHD, matching
     * the numbers onClick writes.
     */
    public ImageView[] selectImgs;
    public static void jump(Context context) {
        context.startActivity(new Intent(context, CameraDefinitionActivity.class));
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setLeftButton(R.drawable.icon_close);
        mHeadView.setTitle("拍照分辨率");
        // Built here and not at the field declaration, because the bound image fields are still
        // null while the object is being constructed.
        selectImgs = new ImageView[]{SDSelectImg,HDSelectImg,FHDSelectImg};
        initData();
    }
    private void  initData(){
        // Example: a stored type of 1 hides slots 0 and 2 and shows slot 1; a value outside 0 to 2
        // hides all three.
        int  type= CameraSetUtil.getDefinitionGQType();
        for (int i = 0; i < selectImgs.length; i++) {
            if (type != i) {
                selectImgs[i].setVisibility(View.INVISIBLE);
            } else {
                selectImgs[i].setVisibility(View.VISIBLE);
            }
        }
    }
    @OnClick({ R.id.activity_cameradefinition_sdRel,R.id.activity_cameradefinition_hdRel,R.id.activity_cameradefinition_fhdRel})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.activity_cameradefinition_sdRel:
                // Saving comes before initData because initData reads the level back from
                // CameraSetUtil, not from the click.
                CameraSetUtil.updateDefinitionGQ(0);
                initData();
                break;
            case R.id.activity_cameradefinition_hdRel:
                CameraSetUtil.updateDefinitionGQ(1);
                initData();
                break;
            case R.id.activity_cameradefinition_fhdRel:
                CameraSetUtil.updateDefinitionGQ(2);
                initData();
                break;

        }
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_cameradefinition;
    }
    @Override
    public boolean isBindEventBusHere() {
        return false;
    }


    @Override
    public void subBusComming(EventCenter eventCenter) {

    }

    /**
     * No Message is handled on this screen.
     */
    @Override
    public void handleMessage(Message msg) {

    }



}
