/*
 * Lets the user type a link and turns it into a QR code image on disk. The save handler encodes
 * the text at 540 by 540 pixels through QRCodeUtil and writes the bitmap into the folder that
 * CameraFileUtil returns. It then records the new file path and selection slot 2 through
 * QRCodeSetUtil, deletes the previously generated file and closes the screen. QRCodeSetActivity
 * opens this screen through jump and picks up the stored values again in its onResume.
 */
package com.android.project.ui.main.watermark.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.util.ToastUtils;
import com.android.project.util.file.CameraFileUtil;
import com.android.project.util.file.FileUtil;

/**
 * 填写网站链接生成二维码页
 */
public class QRCodeLineActivity extends BaseActivity {
    @BindView(R.id.activity_qrcodeline_editText)
    public EditText editText;
    /**
     * Starts the screen with no extras and without asking for a result, because the outcome is
     * handed back through shared preferences instead.
     */
    public static void jump(Activity activity){
        Intent intent=new Intent(activity,QRCodeLineActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_qrcodeline;
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setTitle("\u586b\u5199\u7f51\u7ad9\u94fe\u63a5\u751f\u6210\u4e8c\u7ef4\u7801");
        mHeadView.setLeftButton(R.drawable.icon_return);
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

    @OnClick({R.id.activity_qrcodeline_saveBtn})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.activity_qrcodeline_saveBtn:
                String lineText=editText.getText().toString();
                // Blank input only shows a toast and keeps the screen open, so no file is written
                // and none is deleted.
                if(TextUtils.isEmpty(lineText)){
                    ToastUtils.showToast("\u7f51\u7ad9\u94fe\u63a5\u4e0d\u80fd\u4e3a\u7a7a");
                }else {
                    //之前生成的
                    String path=QRCodeSetUtil.getCreateQRCodePath();
                    //生成新的二维码
                    Bitmap qrCode=QRCodeUtil.createQRCodeBitmap(lineText,540,540);
                    // The previous path was read before setCreateQRCodePath overwrites it, so the
                    // deleteFile call below removes the old image and not the one just saved.
                    String newPath= FileUtil.saveBitmap(qrCode,CameraFileUtil.getSystemCameraPath(null));
                    QRCodeSetUtil.setCreateQRCodePath(newPath);
                    // Slot 2 is the third entry of QRCodeSetActivity's selectImgs, the link QR
                    // code option, so the new image becomes the active choice at once.
                    QRCodeSetUtil.setSelectPosition(2);
                    //删除之前的
                    FileUtil.deleteFile(path);
                    // Closing returns to QRCodeSetActivity, whose onResume redraws its toggles and
                    // thumbnails from the values stored above.
                    finish();
                }
                break;
        }
    }
}
