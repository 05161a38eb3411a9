/*
 * Footer view that shows one of eleven header layouts for a given type and can be captured as a
 * bitmap. initViewsAndEvents looks up each header container and its logo image. setHeaderType
 * reads the saved model for the type to decide whether logos show, then makes only the matching
 * header visible. getBitmap snapshots the view and then hides it, so setHeaderType has to run
 * before it for the snapshot to show the right header.
 */
package com.android.project.ui.pingtu.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.db.Util.DBPTDataUtil;
import com.android.project.db.bean.PTModelBean;
import com.android.project.ui.main.watermark.dialog.BaseDialogView;
import com.android.project.util.BitmapUtil;

public class PTBottomView extends BaseDialogView {

    public RelativeLayout rootView;
    /**
     * Each header container is paired with the logo image inside it. The pairs are filled by
     * initViewsAndEvents and stay null until it runs.
     */
    public RelativeLayout redHead;
    public ImageView redHeadLogo;

    public RelativeLayout securityStaffHead;
    public ImageView securityStaffLogo;

    public RelativeLayout  briefingHead;
    public ImageView briefingLogo;

    public RelativeLayout cleaningHead;
    public ImageView cleaningLogo;

    public RelativeLayout currencyHead1;
    public ImageView currencyLogo1;

    public RelativeLayout currencyHead2;
    public ImageView  currencyLogo2;

    public RelativeLayout  diseaseHead;
    public ImageView diseaseLogo;

    public RelativeLayout cartoonHead;
    public ImageView cartoonLogo;

    public RelativeLayout hygieneHead;
    public ImageView hygieneLogo;


    public RelativeLayout  supervisorHead;
    public ImageView supervisorLogo;

    public RelativeLayout  constructionHead;
    public ImageView constructionLogo;

    public PTBottomView(@NonNull Context context) {
        super(context);
    }

    public PTBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.view_ptbottomview;
    }

    @Override
    public void initViewsAndEvents() {
        // Plain findViewById lookups with casts. An id missing from the layout leaves its field
        // null, and a view of another type makes the cast throw ClassCastException.
        rootView  = (RelativeLayout)findViewById(R.id.view_ptbottomview_rel);
        redHead = (RelativeLayout) findViewById(R.id.view_ptbootomview_bottom_redHeadRel);
        redHeadLogo =(ImageView) findViewById(R.id.view_ptbootomview_qrCodeImg);
        securityStaffHead =(RelativeLayout)findViewById(R.id.view_ptbootomview_bottom_securityStaffHeadRel);
        securityStaffLogo =(ImageView) findViewById(R.id.view_bottom_securityStaffHeadImg);

        briefingHead =(RelativeLayout)findViewById(R.id.view_ptbootomview_bottom_briefingHeadRel);
        briefingLogo = (ImageView) findViewById(R.id.view_bottom_briefingHeadImg);

        cleaningHead =(RelativeLayout)findViewById(R.id.view_ptbootomview_bottom_cleaningHeadRel);
        cleaningLogo = (ImageView) findViewById(R.id.view_bottom_cleaningHeadImg);

        currencyHead1 =(RelativeLayout)findViewById(R.id.view_ptbootomview_bottom_currencyHead1Rel);
        currencyLogo1 = (ImageView) findViewById(R.id.view_bottom_currencyHeadImg);

        currencyHead2 =(RelativeLayout)findViewById(R.id.view_ptbootomview_bottom_currencyHead2Rel);
        currencyLogo2 = (ImageView) findViewById(R.id.view_bottom_currencyHeadImg2);

        diseaseHead =(RelativeLayout)findViewById(R.id.view_ptbootomview_bottom_diseaseHeadRel);
        diseaseLogo = (ImageView) findViewById(R.id.view_bottom_diseaseHeadImg);

        cartoonHead = (RelativeLayout)findViewById(R.id.view_ptbootomview_bottom_cartoonHeadRel);
        cartoonLogo = (ImageView) findViewById(R.id.view_bottom_cartoonHeadImg);


        hygieneHead = (RelativeLayout)findViewById(R.id.view_ptbootomview_bottom_hygieneHeadRel);
        hygieneLogo = (ImageView)findViewById(R.id.view_bottom_hygieneHeadImg);


        supervisorHead = (RelativeLayout)findViewById(R.id.view_ptbootomview_bottom_supervisorHeadRel);
        supervisorLogo = (ImageView) findViewById(R.id.view_bottom_supervisorHeadImg);


        constructionHead = (RelativeLayout)findViewById(R.id.view_ptbootomview_bottom_constructionHeadRel);
        constructionLogo = (ImageView)findViewById(R.id.view_bottom_constructionHeadImg);


    }

    /**
     * The view is captured in its current state and then set to GONE, so it stays hidden after
     * this call until a caller makes it visible again.
     */
    public Bitmap  getBitmap(){
         Bitmap bitmap =BitmapUtil.getViewBitmap(this);
         setVisibility(GONE);
         return bitmap;
    }


    /**
     * Logo visibility and header visibility are decided separately: the first from the stored
     * model's isDaKaLogo flag, the second from type alone.
     */
    public  void  setHeaderType(String type){
        PTModelBean bean =  DBPTDataUtil.findAlbumData(type);
        // If no model is stored for the type, the logos keep whatever visibility an earlier call
        // left.
        if(bean != null){
            // INVISIBLE, unlike GONE, keeps each logo's space, so the header layout does not shift
            // when logos are switched off.
            if(bean.isDaKaLogo){
                redHeadLogo.setVisibility(VISIBLE);
                securityStaffLogo.setVisibility(VISIBLE);
                briefingLogo.setVisibility(VISIBLE);
                cleaningLogo.setVisibility(VISIBLE);
                currencyLogo1.setVisibility(VISIBLE);
                currencyLogo2.setVisibility(VISIBLE);
                diseaseLogo.setVisibility(VISIBLE);
                cartoonLogo.setVisibility(VISIBLE);
                hygieneLogo.setVisibility(VISIBLE);
                supervisorLogo.setVisibility(VISIBLE);
                constructionLogo.setVisibility(VISIBLE);
            }else{
                redHeadLogo.setVisibility(INVISIBLE);
                securityStaffLogo.setVisibility(INVISIBLE);
                briefingLogo.setVisibility(INVISIBLE);
                cleaningLogo.setVisibility(INVISIBLE);
                currencyLogo1.setVisibility(INVISIBLE);
                currencyLogo2.setVisibility(INVISIBLE);
                diseaseLogo.setVisibility(INVISIBLE);
                cartoonLogo.setVisibility(INVISIBLE);
                hygieneLogo.setVisibility(INVISIBLE);
                supervisorLogo.setVisibility(INVISIBLE);
                constructionLogo.setVisibility(INVISIBLE);
            }
        }
        // All eleven headers are hidden first, so at most one is visible afterwards, even when the
        // type changes between calls.
        redHead.setVisibility(GONE);
        securityStaffHead.setVisibility(GONE);
        briefingHead.setVisibility(GONE);
        cleaningHead.setVisibility(GONE);
        currencyHead1.setVisibility(GONE);
        currencyHead2.setVisibility(GONE);
        diseaseHead.setVisibility(GONE);
        cartoonHead.setVisibility(GONE);
        hygieneHead.setVisibility(GONE);
        supervisorHead.setVisibility(GONE);
        constructionHead.setVisibility(GONE);
        // Calling equals on the literal means a null type matches no branch, so a null or
        // unrecognized type leaves every header hidden. Example: "Cleaning" shows only
        // cleaningHead, while "cleaning" shows none because the match is case-sensitive.
        if("Red_head".equals(type)){
            redHead.setVisibility(VISIBLE);
        }

        else if("Security_staff".equals(type)){
            securityStaffHead.setVisibility(VISIBLE);
        }
        else if("Briefing".equals(type)){
            briefingHead.setVisibility(VISIBLE);
        }
        else if("Cleaning".equals(type)){
            cleaningHead.setVisibility(VISIBLE);
        }
        else if("Currency01".equals(type)){
            currencyHead1.setVisibility(VISIBLE);
        }
        else if("Currency02".equals(type)){
            currencyHead2.setVisibility(VISIBLE);
        }
        else if("Disease".equals(type)){
            diseaseHead.setVisibility(VISIBLE);
        }
        else if("Cartoon".equals(type)){
            cartoonHead.setVisibility(VISIBLE);
        }
        else if("Hygiene".equals(type)){
            hygieneHead.setVisibility(VISIBLE);
        }
        else if("Supervisor".equals(type)){
            supervisorHead.setVisibility(VISIBLE);
        }
        else if("Construction".equals(type)){
            constructionHead.setVisibility(VISIBLE);
        }

    }

}
