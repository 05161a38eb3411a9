/*
 * Receives WeChat Pay results. The SDK instance built in onCreate parses the launch Intent, and
 * onNewIntent does the same for an Intent delivered to an existing instance; both route responses
 * to onResp. For pay responses, errCode 0 posts EventCenter 1006 on EventBus, -2 shows a
 * cancellation toast, and any other code shows an error toast. onReq only logs.
 */
package com.camera.dakaxiangji.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.android.project.pro.eventbus.EventCenter;
import com.android.project.util.ToastUtils;
import org.greenrobot.eventbus.EventBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.Subscribe;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        api = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the Intent that is handled next.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.e("ceshi", "onReq, req.openId = " + req.openId);
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("ceshi", "onPayFinish, errCode = " + resp.errCode+", "+resp.getType());
        if(resp.getType()==ConstantsAPI.COMMAND_PAY_BY_WX){
            switch (resp.errCode) {
                case 0:
                    EventBus.getDefault().post(new EventCenter<>(1006));
                    break;
                case -2:
                    ToastUtils.showToast("您已取消付款!");
                    break;
                default:
                    ToastUtils.showToast("参数错误");
                    break;
            }
        }

        // Runs for non-pay responses too, so every response closes this Activity.
        finish();
    }

    @Subscribe
    public void onEventMainThread(EventCenter eventCenter) {
    }
}
