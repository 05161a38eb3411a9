/*
 * Settings screen where the user picks one of three QR code sources for a watermark: the address
 * (position 0), an uploaded picture (1) or a QR code generated from a link (2). The chosen
 * position and both image paths are kept in shared preferences through QRCodeSetUtil. onClick
 * either writes the position or opens CropActivity or QRCodeLineActivity to create a missing
 * image. setData repaints the three toggles and the two thumbnails from the stored values. The
 * child screens write their results straight to preferences, so onResume calls setData to bring
 * the display up to date after they close. A hint panel stays visible until a flag is stored.
 */
package com.android.project.ui.main.watermark.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.bean.view.CropBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.CropActivity;
import com.android.project.util.GlidUtil;
import com.android.project.util.SharedPreferencesUtil;

/**
 * 二维码设置页
 */
public class QRCodeSetActivity extends BaseActivity {
    @BindView(R.id.activity_qrcodeset_actionRel)
    public RelativeLayout actionRel;
    @BindView(R.id.activity_qrcodeset_selectAddressSelect)
    public ImageView selectAddressSelect;
    @BindView(R.id.activity_qrcodeset_selectQRPictureSelect)
    public ImageView selectQRPictureSelect;
    @BindView(R.id.activity_qrcodeset_selectQRPictureImg)
    public ImageView selectQRPictureImg;
    @BindView(R.id.activity_qrcodeset_selectQRLineSelect)
    public ImageView selectQRLineSelect;
    @BindView(R.id.activity_qrcodeset_selectQRLineImg)
    public ImageView selectQRLineImg;

    /**
     * Preference key for the hint panel flag; any non-null stored value means the hint was
     * dismissed.
     */
    public static final String KEY_QRCODESET_ACTION = "key_qrcodeset_action";

    public static void jump(Activity activity){
        Intent intent=new Intent(activity,QRCodeSetActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_qrcodeset;
    }

    /**
     * The array index equals the selection position stored by QRCodeSetUtil, so the order address,
     * picture, link must match positions 0, 1 and 2.
     */
    public ImageView[] selectImgs;
    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setTitle("\u4e8c\u7ef4\u7801\u8bbe\u7f6e");
        mHeadView.setLeftButton(R.drawable.icon_return);

        // The panel shows on every visit until actionBtn stores a value under this key.
        if(SharedPreferencesUtil.getInstance().getValue(KEY_QRCODESET_ACTION)==null){
            actionRel.setVisibility(View.VISIBLE);
        }else {
            actionRel.setVisibility(View.GONE);
        }

        // setData loops over this array, so it must be built before setData first runs.
        selectImgs = new ImageView[]{selectAddressSelect,selectQRPictureSelect,selectQRLineSelect};
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }

    @OnClick({R.id.activity_qrcodeset_closeImg,R.id.activity_qrcodeset_saveBtn,
            R.id.activity_qrcodeset_selectQRPictureSelect,R.id.activity_qrcodeset_selectAddressSelect,
            R.id.activity_qrcodeset_selectQRPictureLinear,R.id.activity_qrcodeset_selectQRLineLinear,
            R.id.activity_qrcodeset_selectQRLineSelect,R.id.activity_qrcodeset_actionBtn})
    public void onClick(View view){
        switch (view.getId()){
            //关闭
            case R.id.activity_qrcodeset_closeImg:
            // Close and save both just finish, because every toggle tap has already saved its
            // choice.
            case R.id.activity_qrcodeset_saveBtn:
                finish();
                break;
            //点击 "网址"checkBox
            case R.id.activity_qrcodeset_selectAddressSelect:
                QRCodeSetUtil.setSelectPosition(0);
                setData();
                break;
            //点击 图片checkBox
            case R.id.activity_qrcodeset_selectQRPictureSelect:
                // The picture toggle selects only when an uploaded image path exists; otherwise it
                // opens the crop screen and leaves the stored position unchanged here.
                if(!TextUtils.isEmpty(QRCodeSetUtil.getUploadQRCodePath())){
                    QRCodeSetUtil.setSelectPosition(1);
                    setData();
                }else {
                    qrCropActivityPage();
                }
                break;
            //点击 链接二维码 checkBox
            case R.id.activity_qrcodeset_selectQRLineSelect:
                // Without a generated image the tap opens QRCodeLineActivity instead, and that
                // screen sets position 2 itself after saving.
                if(!TextUtils.isEmpty(QRCodeSetUtil.getCreateQRCodePath())){
                    QRCodeSetUtil.setSelectPosition(2);
                    setData();
                }else {
                    qrCodeLinePage();
                }
                break;
            case R.id.activity_qrcodeset_actionBtn:
                // Only the presence of a value matters to the check in initViewsAndEvents; the
                // panel is also hidden right away without waiting for a restart.
                SharedPreferencesUtil.getInstance().setValue(KEY_QRCODESET_ACTION,"KEY_QRCODESET_ACTION");
                actionRel.setVisibility(View.GONE);
                break;
            // The row areas always open the editor, even when an image already exists, so the user
            // can replace it.
            case R.id.activity_qrcodeset_selectQRPictureLinear:
                qrCropActivityPage();
                break;
            case R.id.activity_qrcodeset_selectQRLineLinear:
                qrCodeLinePage();
                break;
        }
    }

    /**
     * Marks the toggle whose index equals the stored position as on and all the others as off. For
     * example, position 1 turns on selectQRPictureSelect only, and a value outside 0 to 2 leaves
     * all three off. Each thumbnail loads from its stored path, or shows a grey placeholder when
     * the path is null or empty.
     */
    private void setData(){
        int selectPosition=QRCodeSetUtil.getSelectPosition();
        for(int i=0;i<selectImgs.length;i++){
            if(selectPosition==i){
                selectImgs[i].setImageResource(R.drawable.item_buildedit_switchbtn_p);
            }else {
                selectImgs[i].setImageResource(R.drawable.item_buildedit_switchbtn_n);
            }
        }

        String uploadPath=QRCodeSetUtil.getUploadQRCodePath();
        if(!TextUtils.isEmpty(uploadPath)){
            GlidUtil.showFileZhiJiaoIcon(uploadPath,selectQRPictureImg);
        }else {
            selectQRPictureImg.setImageResource(R.drawable.back_btn_gray3);
        }

        String createPath=QRCodeSetUtil.getCreateQRCodePath();
        if(!TextUtils.isEmpty(createPath)){
            GlidUtil.showFileZhiJiaoIcon(createPath,selectQRLineImg);
        }else {
            selectQRLineImg.setImageResource(R.drawable.back_btn_gray3);
        }
    }

    /**
     * Passes pictureType 0 and resultType 1 to CropActivity unchanged; how they are read is
     * decided there.
     */
    private void qrCropActivityPage(){
        CropBean cropBean=new CropBean();
        cropBean.pictureType=0;
        cropBean.resultType = 1;
        CropActivity.jump(QRCodeSetActivity.this,cropBean);
    }

    private void qrCodeLinePage(){
        QRCodeLineActivity.jump(QRCodeSetActivity.this);
    }

    /**
     * Refreshes on every return, which picks up paths and positions written by CropActivity or
     * QRCodeLineActivity while this screen was in the background.
     */
    @Override
    public void onResume() {
        super.onResume();
        setData();
    }
}
