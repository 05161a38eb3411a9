package com.didi.nav.sdk.common.widget.fullv2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.didi.navi.core.model.NavHighwayFacility;

/**
 * Base for highway facility panels. isExit selects the top style (true) or the bottom style
 * (false).
 */
public abstract class BaseHighSpeedView extends RelativeLayout {
    /**
     * Every constructor chains down to the three-argument one.
     */
    public BaseHighSpeedView(Context context) {
        this(context, null);
    }
    
    public BaseHighSpeedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseHighSpeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置高速设施数据信息
     * @param info 高速设施信息
     * @param isExit true 顶部样式   false 底部样式
     */
    public abstract void setViewData(final NavHighwayFacility info, final boolean isExit);

    /**
     * 更新距离信息
     * @param remainDis 剩余距离
     */
    public abstract void updateDistance(final int remainDis);
    
    /**
     * 重置UI显示
     * @param isExit true 顶部样式   false 底部样式
     */
    public abstract void resetView(final boolean isExit);
}
