/*
 * Screen that shows a text in copyText and, when the copy button is tapped, puts that text on the
 * clipboard and confirms it with a toast. Setup only sets the header title and back icon; it
 * handles no messages and no bus events.
 */
package com.android.project.ui.main.team.manage.checkwork.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.util.CommonUtils;
import com.android.project.util.ToastUtils;

/**
 * 数据导出
 */
public class ExportActivity extends BaseActivity{

    /**
     * Starts the screen from any Activity with no extras, so nothing is passed in and the shown
     * text comes from the layout.
     */
    public static void jump(Activity activity){
        activity.startActivity(new Intent(activity,ExportActivity.class));
    }

    /**
     * Bound by ExportActivity_ViewBinding; it is null before binding and after unbind.
     */
    @BindView(R.id.activity_export_copyText)
    public TextView copyText;


    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setLeftButton(R.drawable.icon_return);
        mHeadView.setTitle("管理后台");
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_export;
    }


    @Override
    public void subBusComming(EventCenter event) {

    }

    @Override
    public boolean isBindEventBusHere() {
        // Returns false; subBusComming is empty.
        return false;
    }

    @OnClick(R.id.activity_export_copyBtn)
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.activity_export_copyBtn:
                // Reads the text at click time, so whatever the view shows then is copied, even an
                // empty string, and the same text appears in the toast.
                String text = copyText.getText().toString();
                CommonUtils.copy(text,this);
                ToastUtils.showToast("已复制地址："+text);
                break;
        }
    }


}
