/*
 * Shows a finished picture inside PingTuActivity and offers close, WeiXinUtil share, other share
 * and start-again actions. show stores the file path and displays the decoded image. The click
 * handler then reuses that stored path, so show must come before the share buttons are used.
 * initViewsAndEvents registers this view as the click listener for the buttons and caches img,
 * which stays null until it runs.
 */
package com.android.project.ui.pingtu.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.ui.main.watermark.dialog.BaseDialogView;
import com.android.project.ui.pingtu.PingTuActivity;
import com.android.project.util.ShareUtil;
import com.android.project.util.weixin.WeiXinUtil;

public class PTPreviewView extends BaseDialogView implements View.OnClickListener {

    public ImageView img;
    /**
     * Path last passed to show. It is null before the first call, and the share branches read it.
     */
    public String albumPath;

    public PTPreviewView(@NonNull Context context) {
        super(context);
    }

    public PTPreviewView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.view_ptpreview;
    }

    @Override
    public void initViewsAndEvents() {

        findViewById(R.id.view_ptpreview_emptyView).setOnClickListener(this);
        findViewById(R.id.view_ptpreview_closeImg).setOnClickListener(this);
        findViewById(R.id.view_ptpreview_weixinLinear).setOnClickListener(this);
        findViewById(R.id.view_ptpreview_otherShareLinear).setOnClickListener(this);
        findViewById(R.id.view_ptpreview_againLinear).setOnClickListener(this);

        img = (ImageView) findViewById(R.id.view_ptpreview_img);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // getContext() must be a PingTuActivity, or the casts in these branches throw
        // ClassCastException.
        if(id == R.id.view_ptpreview_closeImg){
            //完成拼图，退出
            ((PingTuActivity)getContext()).finish();
        }else if(id == R.id.view_ptpreview_weixinLinear){
            WeiXinUtil.getInstance().sendPicture(albumPath,false);
        }else if(id == R.id.view_ptpreview_otherShareLinear){
            ShareUtil.shareMultipleFile(getContext(),albumPath);
        }else if(id == R.id.view_ptpreview_againLinear){
            //继续拼图  (清空数据，关闭预览)
            ((PingTuActivity)getContext()).clear();
            // Hides the preview after calling clear() on the activity. albumPath keeps its old
            // value until the next show.
            setVisibility(GONE);
        }
    }

    public void show(String albumPath){
        this.albumPath = albumPath;

        //展示预览图
        setVisibility(VISIBLE);
        // decodeFile returns null for a missing or undecodable file, which leaves the image empty.
        // The file is decoded at full size, with no sampling.
        img.setImageBitmap(BitmapFactory.decodeFile(albumPath));
    }
}
