/*
 * Shows a free-VIP banner at most once every seven days after the user closes it, and never when
 * isSuperpunch is true. Closing stores the close time under KEY_ADVERTVIEW_ISSHOW, and show()
 * compares that time with the current time. Tapping the banner opens the VIP screen for a
 * logged-in user or hands the tap to the ClickListener otherwise, and logs an analytics event
 * either way.
 */
package com.android.project.ui.main.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.android.project.R;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.personal.activity.VipActivity;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.view.BaseView;
import com.umeng.analytics.MobclickAgent;

/**
 * 免费vip广告条
 */
public class AdvertView extends BaseView {

    public static final String KEY_ADVERTVIEW_ISSHOW = "key_advertview_isshow";
    /**
     * Receives clickView(0) when a user who is not logged in taps the banner. If it is null, that
     * tap only logs the event.
     */
    public ClickListener clickListener;

    public AdvertView(@NonNull  Context context, @Nullable  AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvertView(@NonNull  Context context) {
        super(context);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.view_advert;
    }

    @Override
    public void initViewsAndEvents() {

    }

    @OnClick({R.id.view_advert_closeIng, R.id.view_advert_advertIng})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.view_advert_closeIng:
                // Stores the close time in milliseconds, which restarts the seven-day wait checked
                // in show().
                SharedPreferencesUtil.getInstance().setLongValue(KEY_ADVERTVIEW_ISSHOW, System.currentTimeMillis());
                this.setVisibility(View.GONE);
                break;
            case R.id.view_advert_advertIng:
                if(UserInfo.getInstance().isLogin()){//去购买vip
                    VipActivity.jump((Activity)getContext());
                } else if (clickListener != null){
                    clickListener.clickView(0);
                }
                MobclickAgent.onEvent(getContext(),"free_vip_ad");
                break;
            default:break;
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void show(){
        // Hidden first, so the banner stays gone unless both checks below pass.
        this.setVisibility(View.GONE);
        if(!UserInfo.getInstance().isSuperpunch()){
            //获取上次关闭时间
            long isShow = SharedPreferencesUtil.getInstance().getLongValue(KEY_ADVERTVIEW_ISSHOW, 0);
            // 7*24*3600*1000 is 604,800,000 ms, which fits in an int. With no stored close time,
            // the default 0 makes the difference the whole current time, so a banner that was
            // never closed shows.
            if (System.currentTimeMillis() - isShow > 7*24*3600* 1000) {//超过七天显示一次
                this.setVisibility(View.VISIBLE);
            }
        }
    }

    public interface ClickListener{
        void clickView(int type);
    }



}
