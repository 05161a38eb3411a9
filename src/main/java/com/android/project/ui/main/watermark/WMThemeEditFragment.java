/*
 * Editing page for one watermark's appearance: five tab titles each open one option panel (size,
 * text colour, theme colour, style, position) below a live preview. show sets the watermark tag
 * and team bean, hides the theme colour and style tabs for tags that lack them, rebuilds the
 * preview and opens the current tab through setData. Each panel is handed the same preview
 * instance that sits in the frame.
 */
package com.android.project.ui.main.watermark;

import android.graphics.Typeface;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.bean.teamwm.BaseTeamBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.view.MyFrameLayout;
import com.android.project.ui.main.watermark.dialog.TextColorView;
import com.android.project.ui.main.watermark.dialog.ViewSizeView;
import com.android.project.ui.main.watermark.dialog.ViewWMLocationView;
import com.android.project.ui.main.watermark.dialog.ViewWMThemeColorView;
import com.android.project.ui.main.watermark.dialog.ViewWMThemeView;
import com.android.project.ui.main.watermark.util.WaterMarkViewUtil;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;

public class WMThemeEditFragment extends BaseFragment {
    /**
     * Tag of the watermark being edited; it chooses the preview view, which tabs are shown and
     * what each panel is given.
     */
    public String mWaterMarkTag;
    @BindView(R.id.fragment_wmtheme_sizeText)
    public TextView sizeText;
    @BindView(R.id.fragment_wmtheme_textColorText)
    public TextView textColorText;
    @BindView(R.id.fragment_wmtheme_themeColorText)
    public TextView themeColorText;
    @BindView(R.id.fragment_wmtheme_styeText)
    public TextView styleText;
    @BindView(R.id.fragment_wmtheme_positionText)
    public TextView positionText;

    /**
     * Parallel arrays indexed by tab: titleTexts[i] and views[i] belong together, and their order
     * must match the positions set in onClick (0 size, 1 text colour, 2 theme colour, 3 style, 4
     * position).
     */
    public TextView[] titleTexts;
    public View[] views;

    @BindView(R.id.fragment_wmtheme_viewSizeView)
    public ViewSizeView viewSizeView;
    @BindView(R.id.fragment_wmtheme_viewWMThemeView)
    public ViewWMThemeView viewWMThemeView;
    @BindView(R.id.fragment_wmtheme_viewWMLocationView)
    public ViewWMLocationView viewWMLocationView;

    @BindView(R.id.fragment_wmtheme_textColorView)
    public TextColorView textColorView;
    @BindView(R.id.fragment_wmtheme_viewWMThemeColorView)
    public ViewWMThemeColorView viewWMThemeColorView;

    @BindView(R.id.fragment_wmtheme_watermarkFrame)
    public MyFrameLayout frameLayout;

    public BaseWaterMarkView currentWaterMarkView;
    public BaseTeamBean mBaseTeamBean;

    /**
     * Index of the open tab; it starts at 0, so the size tab opens first, and it survives between
     * show calls.
     */
    public int currentPosition;
    public static final int maxValue = 100;
    public static final int progressValue = 50;

    @Override
    public void initViewsAndEvents() {
        // Built here because the bound fields exist only after binding; show and setData index
        // these arrays, so they need this method to have run.
        titleTexts = new TextView[]{sizeText,textColorText,themeColorText,styleText,positionText};
        views = new View[]{viewSizeView,textColorView,viewWMThemeColorView,viewWMThemeView,viewWMLocationView};
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void subBusComming(EventCenter center) {

    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_wmtheme;
    }

    @OnClick({R.id.fragment_wmtheme_sizeText, R.id.fragment_wmtheme_textColorText, R.id.fragment_wmtheme_themeColorText, R.id.fragment_wmtheme_styeText, R.id.fragment_wmtheme_positionText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_wmtheme_sizeText:
                currentPosition = 0;
                setData();
                break;
            case R.id.fragment_wmtheme_textColorText:
                currentPosition = 1;
                setData();
                break;
            case R.id.fragment_wmtheme_themeColorText:
                currentPosition = 2;
                setData();
                break;
            case R.id.fragment_wmtheme_styeText:
                currentPosition = 3;
                setData();
                break;
            case R.id.fragment_wmtheme_positionText:
                currentPosition = 4;
                setData();
                break;
            default:
                break;
        }
    }

    /**
     * currentPosition is only reset here when its tab is hidden, so the tab chosen last time stays open.
     */
    public void show(String waterMarkTag,BaseTeamBean baseTeamBean){
        mWaterMarkTag = waterMarkTag;
        mBaseTeamBean = baseTeamBean;
        // Only the Engineering tag shows theme colour; for Brand, for example, the theme colour
        // tab hides and a saved position 2 falls back to 0, while the style tab stays.
        if(isShowThemeColor()){
            themeColorText.setVisibility(View.VISIBLE);
        }else{
            themeColorText.setVisibility(View.GONE);
            if(currentPosition==2){
                currentPosition = 0;
            }
        }
        if(isShowStyle()){
            styleText.setVisibility(View.VISIBLE);
        }else{
            styleText.setVisibility(View.GONE);
            if(currentPosition==3){
                currentPosition = 0;
            }
        }
        // 初始化水印位置
        frameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                frameLayout.initLocation(mWaterMarkTag);
            }
        },300);
        createWaterMarkView();
        setData();
    }

    private void setData(){
        // Highlights the title at currentPosition (white bold text on back_btn) and shows only its
        // panel; every other title is black and normal, and its panel is gone.
        for(int i=0 ; i<titleTexts.length ; i++){
            if(i==currentPosition){
                views[i].setVisibility(View.VISIBLE);
                titleTexts[i].setTextColor(0xffffffff);
                titleTexts[i].setBackgroundResource(R.drawable.back_btn);
                titleTexts[i].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }else{
                views[i].setVisibility(View.GONE);
                titleTexts[i].setTextColor(0xff000000);
                titleTexts[i].setBackgroundResource(R.drawable.back_empty);
                titleTexts[i].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }

        // Only the open panel is refreshed with the current tag and bean; the location panel is
        // given just the tag.
        if(currentPosition==0){
            viewSizeView.show(mWaterMarkTag, mBaseTeamBean,new ViewSizeView.ClickListener() {
                @Override
                public void callBack() {
                    // A size change rebuilds the preview from scratch rather than adjusting the
                    // existing view.
                    createWaterMarkView();
                }
            });
        }else if(currentPosition==1){
            textColorView.show(mWaterMarkTag,mBaseTeamBean,null);
        }else if(currentPosition==2){
            viewWMThemeColorView.show(mWaterMarkTag,mBaseTeamBean,null);
        }else if(currentPosition==3){
            viewWMThemeView.show(mWaterMarkTag, mBaseTeamBean,null);
        }else if(currentPosition==4){
            viewWMLocationView.show(mWaterMarkTag, new ViewWMLocationView.ClickListener() {
                @Override
                public void callBack() {
                    // A location change re-applies the frame's placement for this tag.
                    frameLayout.initLocation(mWaterMarkTag);
                }
            });
        }
    }

    /**
     * 创建水印
     */
    private void createWaterMarkView(){
        // The old preview is removed before the new one is added, so the frame holds one preview
        // at a time.
        currentWaterMarkView = WaterMarkViewUtil.getWaterMarkView(getContext(), mWaterMarkTag);
        currentWaterMarkView.setWaterMarkTag(mWaterMarkTag);
        frameLayout.removeAllViews();
        frameLayout.addView(currentWaterMarkView);

        // Every panel gets the new instance, hidden ones included, so switching tabs later works
        // on the current preview rather than a removed one.
        viewSizeView.currentWaterMarkView = currentWaterMarkView;
        textColorView.currentWaterMarkView = currentWaterMarkView;
        viewWMThemeColorView.currentWaterMarkView = currentWaterMarkView;
        viewWMThemeView.currentWaterMarkView = currentWaterMarkView;
        viewWMLocationView.currentWaterMarkView = currentWaterMarkView;
    }

    /**
     * 是否显示主题色
     */
    private boolean isShowThemeColor(){
        if("Engineering".equals(mWaterMarkTag)){
            return true;
        }
        return false;
    }

    /**
     * 是否显示style
     */
    private boolean isShowStyle(){
        // The style tab is shown only for Engineering, Brand, Localbrand and Electronics; any
        // other tag hides it.
        if("Engineering".equals(mWaterMarkTag)||"Brand".equals(mWaterMarkTag)||
                "Localbrand".equals(mWaterMarkTag)|| "Electronics".equals(mWaterMarkTag)){
            return true;
        }
        return false;
    }

    /**
     * 清除水印视图
     */
    public void closePage(){
        // frameLayout is null until views are bound, so closing before then does nothing.
        if(frameLayout!=null){
            frameLayout.removeAllViews();
        }
    }
}
