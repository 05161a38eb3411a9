/*
 * Renders a brand-logo header row for a watermark: a title and description chosen by the state
 * attribute, the current logo image, and a switch image showing whether the logo is applied. It
 * works in one of two modes. Personal mode, entered through setPresionWMData, keeps the switch
 * flag in BrandHeaderUtil under the watermark tag. Team mode, entered through setTeamWMData, keeps
 * it in baseTeamBean.isBrandLogo. Tapping the row opens the brand picture screen; tapping the
 * switch toggles the active mode's flag and redraws, or opens the brand screen when no logo exists
 * yet. Changes are reported to viewClickListener as clickItem(0).
 */
package com.android.project.ui.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.pro.bean.teamwm.BaseTeamBean;
import com.android.project.pro.bean.teamwm.BrandPreviewItemBean;
import com.android.project.ui.interinface.ViewClickListener;
import com.android.project.ui.main.team.teamwatermark.BrandPictureActivity;
import com.android.project.ui.main.watermark.dialog.BaseDialogView;
import com.android.project.ui.main.watermark.util.BrandHeaderUtil;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.android.project.ui.main.watermark.view.WaterMarkWorkView1;
import com.android.project.util.GlidUtil;

//品牌头部--选择品牌
public class BrandHeadView extends BaseDialogView {

    @BindView(R.id.view_brandheader_selectImg)
    public ImageView selectImg;
    @BindView(R.id.view_brandheader_title)
    public TextView title;
    @BindView(R.id.view_brandheader_decText)
    public TextView decText;
    @BindView(R.id.view_brandheader_brandImg)
    public ImageView brandImg;

    public ViewClickListener viewClickListener;
    //0--是进入进入选择品牌页面
    //1--是选择品牌
    public int state;
    /**
     * Mirrors the personal-mode flag read from BrandHeaderUtil; team-mode rendering does not
     * update it.
     */
    public boolean isSelect;  //判断品牌logo是否选择为true
    public String mWaterMarkTag;//水印标签
    /**
     * Non-null means team mode. setPresionWMData resets it to null to switch back to personal
     * mode.
     */
    public BaseTeamBean baseTeamBean;
    /**
     * True only when the last render found a preview with a non-null logoUrl. It decides whether a
     * switch tap toggles the flag or opens the brand screen.
     */
    public boolean isHasLogo;

    public BrandHeadView(@NonNull  Context context, @Nullable  AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BrandHeadView);
        // The field's current value, 0, is the default, so an absent attribute gives the
        // brand-page texts. Values other than 0 and 1 leave both texts unset.
        state = typedArray.getInt(0, state);
        typedArray.recycle();
        // 取得布局中的属性
        if(state == 0){
            title.setText("品牌图片");
            decText.setText("定制公司品牌水印");
            decText.setTextColor(BaseApplication.getColorByResId(R.color.back_blue1));
        }else if(state == 1){
            title.setText("品牌选择");
            decText.setText("品牌图片");
            decText.setTextColor(BaseApplication.getColorByResId(R.color.color_b0b2be));
        }
    }

    public BrandHeadView(@NonNull  Context context) {
        super(context);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.view_brandheader;
    }

    @Override
    public void initViewsAndEvents() {

    }

    /**
     * 进入品牌页
     */
    private void intoBrandLogoPage(){
        BrandPictureActivity.jump(getContext(), 0);
        // Only the Engineering watermark gets this extra step, and it runs after the jump has been
        // started. With no selected team content it resets a logo colour flag; otherwise
        // clickItem(0) goes to the listener.
        if("Engineering".equals(mWaterMarkTag)) {
            if(WMTeamDataUtil.instance().getSelectContent() == null){
                WaterMarkWorkView1.setKeySetlogocolorInit(false);
            }else{
               if(viewClickListener != null){
                   viewClickListener.clickItem(0);
               }
            }
        }
    }

    @OnClick({R.id.view_brandheader_selectImg, R.id.view_brandheader_rootRel})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.view_brandheader_rootRel:
                intoBrandLogoPage();
                break;
            case R.id.view_brandheader_selectImg:
                // Without a logo there is nothing to switch on, so the tap opens the brand screen
                // and skips the listener call.
                if(!isHasLogo){
                    intoBrandLogoPage();
                    return;
                }
                if(baseTeamBean == null){
                    // Stores the inverted flag first; setPresionWMData then reads it back to
                    // redraw the switch and the logo.
                    BrandHeaderUtil.setBrandHeaderSelecct(mWaterMarkTag, !isSelect);
                    setPresionWMData(mWaterMarkTag);
                }else{
                    // Any value other than 0 becomes 0, and 0 becomes 1.
                    if(baseTeamBean.isBrandLogo == 0){
                        baseTeamBean.isBrandLogo = 1;
                    }else{
                        baseTeamBean.isBrandLogo = 0;
                    }
                    setTeamWMData(baseTeamBean);
                }
                if(viewClickListener != null){
                    viewClickListener.clickItem(0);
                }
                break;
        }
    }

    public void setPresionWMData(String tag){
        baseTeamBean = null;
        mWaterMarkTag = tag;
        isSelect = BrandHeaderUtil.isBrandHeaderSelecct(tag);
        //设置图片
        if(isSelect){
            selectImg.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        }else{
            selectImg.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }
        // The logo comes from the JSON stored for this tag. A missing preview or logoUrl shows the
        // empty placeholder and clears isHasLogo.
        BrandPreviewItemBean brandPreviewItemBean = BrandHeaderUtil.getBrandPreview(BrandHeaderUtil.getBrandHeaderLogoJson(tag));
        if(brandPreviewItemBean != null && brandPreviewItemBean.logoUrl != null){
            GlidUtil.showZhiJiaoIcon(brandPreviewItemBean.logoUrl, brandImg);
            brandImg.setBackgroundResource(R.drawable.back_watermark_item);
            isHasLogo = true;
        }else{
            brandImg.setBackgroundResource(R.drawable.logo_pic);
            brandImg.setImageResource(R.drawable.back_empty);
            isHasLogo = false;
        }
    }

    //自动选中logo
    public void setSelectLogo(){
        // In personal mode this forces the flag on. In team mode it only redraws and leaves
        // isBrandLogo unchanged.
        if(baseTeamBean == null){
            BrandHeaderUtil.setBrandHeaderSelecct(mWaterMarkTag, true);
            setPresionWMData(mWaterMarkTag);
        }else{
            setTeamWMData(baseTeamBean);
        }
    }

    public void setTeamWMData(BaseTeamBean baseTeamBean){
        if(baseTeamBean == null)
            return;
        this.baseTeamBean = baseTeamBean;
        Log.e("ceshi", "setTeamWMData: baseTeamBean.isBrandLogo == " + baseTeamBean.isBrandLogo);
        // 0 draws the off switch; any other value draws the on switch.
        if(baseTeamBean.isBrandLogo == 0){
            selectImg.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }else{
            selectImg.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        }
        BrandPreviewItemBean brandPreviewItemBean = BrandHeaderUtil.getBrandPreview(baseTeamBean.brandLogoContent);
        if(brandPreviewItemBean != null && brandPreviewItemBean.logoUrl != null){
            GlidUtil.showZhiJiaoIcon(brandPreviewItemBean.logoUrl, brandImg);
            brandImg.setBackgroundResource(R.drawable.back_watermark_item);
            isHasLogo = true;
        }else{
            brandImg.setBackgroundResource(R.drawable.logo_pic);
            brandImg.setImageResource(R.drawable.back_empty);
            isHasLogo = false;
        }
    }

    public void setViewClickListener(ViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

}
