/*
 * Brand-picture row that shows the brand logo from a PTModelBean, with a switch image for its
 * on/off state. setPTTagData stores the model and draws it. A tap on the row opens the brand
 * picture page. A tap on the switch opens that page when no logo is set; otherwise it flips
 * isBrandLogo on the stored model and redraws. The model is changed in place, so the caller that
 * passed it sees the new flag.
 */
package com.android.project.ui.pingtu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.db.bean.PTModelBean;
import com.android.project.ui.interinface.ViewClickListener;
import com.android.project.ui.main.team.teamwatermark.BrandPictureActivity;
import com.android.project.ui.main.watermark.dialog.BaseDialogView;
import com.android.project.util.GlidUtil;

/**
 * 品牌水印
 */


public class PTBrandHeadView extends BaseDialogView {
    @BindView(R.id.view_brandheader_selectImg)
    public ImageView selectImg;
    @BindView(R.id.view_brandheader_title)
    public TextView title;
    @BindView(R.id.view_brandheader_decText)
    public TextView decText;
    @BindView(R.id.view_brandheader_brandImg)
    public ImageView brandImg;


    /**
     * Read from the first attribute of the BrandHeadView styleable. It stays 0 when the view is
     * built without attributes or the attribute is unset.
     */
    public int state;
    public PTBrandHeadView(@NonNull Context context) {
        super(context);
    }

    public PTBrandHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // getInt falls back to the current value of state, which is 0 here. The framework requires
        // the TypedArray to be recycled after use, which is done right after the read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BrandHeadView);
        state = a.getInt(0,state);
        a.recycle();
        // Only this constructor sets the fixed title, the description and the blue description
        // color.
        title.setText("品牌图片");
        decText.setText("定制企业品牌水印");
        decText.setTextColor(BaseApplication.getColorByResId(R.color.back_blue1));
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.view_brandheader;
    }

    @Override
    public void initViewsAndEvents() {

    }

    @OnClick({R.id.view_brandheader_selectImg,R.id.view_brandheader_rootRel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_brandheader_rootRel://去到品牌图片选择界面
                intoBrandLogoPage();
                break;
            case R.id.view_brandheader_selectImg:
                // ptModelBean is read here, so setPTTagData must have run first. A null or empty
                // logo sends the user to pick one instead of toggling.
                if(TextUtils.isEmpty(ptModelBean.brandLogo)){//去到品牌图片选择界面
                    intoBrandLogoPage();
                }else{//切换状态
                    ptModelBean.isBrandLogo = !ptModelBean.isBrandLogo;
                    setPTTagData(ptModelBean);
                }
                break;
        }
    }


    public PTModelBean ptModelBean;
    public void setPTTagData(PTModelBean modelBean) {
        this.ptModelBean= modelBean;
        // The switch image shows isBrandLogo: the _p drawable when on, the _n drawable when off.
        if(modelBean.isBrandLogo){
            selectImg.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        }else{
            selectImg.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }
        // Only null counts as no logo here, while the click handler also treats an empty string as
        // none.
        if(modelBean.brandLogo != null){
            GlidUtil.showZhiJiaoIcon(modelBean.brandLogo, brandImg);
            brandImg.setBackgroundResource(R.drawable.back_watermark_item);
        }else{
            brandImg.setBackgroundResource(R.drawable.logo_pic);
            brandImg.setImageResource(R.drawable.back_empty);
        }
    }

    /**
     * 跳转到品牌  图片选择界面
     */
    private  void  intoBrandLogoPage(){
        //跳转到品牌LOGO设置页面
        BrandPictureActivity.jump(getContext(),1);
    }

    public ViewClickListener viewClickListener;

    public void setViewClickListener(ViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }



}
