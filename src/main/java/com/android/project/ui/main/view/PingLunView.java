/*
 * Comment action panel with reply, delete, cancel and an empty backdrop area. Any of them hides
 * the panel; reply reports 0 and delete reports 1 to the ClickListenr before hiding, while cancel
 * and the backdrop only close it. isGoneDeleteText opens the panel and shows the delete row only
 * when isUser is true.
 */
package com.android.project.ui.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.view.BaseView;

/**
 * 评论弹框  删除、回复
 */
public class PingLunView extends BaseView implements View.OnClickListener {
    public ClickListenr clickListenr;
    public TextView deleteText,huifuText;
    public PingLunView(@NonNull Context context) {
        super(context);
    }

    public PingLunView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.view_pinglundialog;
    }

    @Override
    public void initViewsAndEvents() {
        findViewById(R.id.view_pinglundialog_empty).setOnClickListener(this);

        huifuText = (TextView) findViewById(R.id.view_pinglundialog_huifuText);
        huifuText.setOnClickListener(this);
        deleteText = (TextView) findViewById(R.id.view_pinglundialog_deleteText);
        deleteText.setOnClickListener(this);
        findViewById(R.id.view_pinglundialog_cancelText).setOnClickListener(this);
    }

    /**
     * Relies on deleteText assigned in initViewsAndEvents, so that must have run first; the panel
     * is made visible before the delete row is set.
     */
    public void isGoneDeleteText(boolean isUser){
        setVisibility(VISIBLE);
        if(!isUser){
            deleteText.setVisibility(GONE);
        } else {
            deleteText.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.view_pinglundialog_huifuText:
                if(clickListenr != null)clickListenr.clickBtn(0);
                break;
            case R.id.view_pinglundialog_deleteText:
                if(clickListenr != null)clickListenr.clickBtn(1);
                break;
        }
        // Runs after the callback for every clicked control, so the listener still sees the panel
        // visible.
        setVisibility(GONE);
    }

    public void setClickListenr(ClickListenr clickListenr){
        this.clickListenr = clickListenr;
    }

    public interface ClickListenr{
        /**
         * 点击事件
         * @param position  0回复  1删除
         */
        void clickBtn(int position);
    }
}
