/*
 * Shared lucky-draw helpers: fetching the current activity info, formatting draw codes for
 * display, and a first-visit flag kept in SharedPreferencesUtil. getLuckDrawInfo stores the
 * superPunchNumber of each successful reply in a static field before handing the bean to the
 * listener.
 */
package com.android.project.ui.main.luckdraw.util;

import android.text.TextUtils;
import android.util.Log;

import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.luckdraw.LuckDrawInfoBean;
import com.android.project.util.ConUtil;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.ToastUtils;

public class LuckDrawUtil {

    public static final String KEY_LUCKDRAWINFO_FIRST = "key_luckdrawinfo_first";

    /**
     * Stays 0 until a getLuckDrawInfo call succeeds, then holds the value from the latest
     * successful reply.
     */
    public static int sSuperPunchNumber=0;

    public static void getLuckDrawInfo(final LuckDrawListener l) {
        NetRequest.getFormRequest(BaseAPI.activityInfo,null,LuckDrawInfoBean.class,new OnResponseListener(){

            @Override
            public void onComplete(Object object, int errorMessage, String errorMsg) {
                if(object!=null){
                    LuckDrawInfoBean bean=(LuckDrawInfoBean)object;
                    if(ConUtil.isRequestSuccess(bean.success)){
                        // Stored before the callback, so the listener already sees the new value
                        // in sSuperPunchNumber.
                        sSuperPunchNumber=bean.content.superPunchNumber;
                        if(l!=null){
                            l.callBack(bean);
                        }
                    }else{
                        ToastUtils.showToast(bean.message);
                    }
                }
            }

            @Override
            public void onInternError(int errorCode, String errorMessage) {
                // Errors are only logged; the listener is not called, so callers get no signal of
                // failure.
                Log.e("version", "onInternError: errorMessage == "+errorCode+", "+errorMessage );
            }
        });
    }

    public static String getLuckDrawCode(String code){
        // Left-pads codes shorter than four characters with zeros: "7" needs 3 more and becomes
        // "0007", and "42" becomes "0042"; null, empty and four-plus-character codes are returned
        // unchanged.
        if(!TextUtils.isEmpty(code) && code.length()<4){
            int number=4-code.length();
            switch (number){
                case 1:
                    code="0"+code;
                    break;
                case 2:
                    code="00"+code;
                    break;
                case 3:
                    code="000"+code;
                    break;
                case 4:
                    code="0000"+code;
                    break;
            }
        }
        return code;
    }

    public interface LuckDrawListener{
        void callBack(LuckDrawInfoBean bean);
    }

    /**
     * 是否是第一次
     */
    public static boolean isFirst(){
        // The key doubles as the stored marker: the first call finds a null or empty value, writes
        // the marker and returns true, and later calls return false.
        if(TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getValue(KEY_LUCKDRAWINFO_FIRST))){
            SharedPreferencesUtil.getInstance().setValue(KEY_LUCKDRAWINFO_FIRST,KEY_LUCKDRAWINFO_FIRST);
            return true;
        }
        return false;
    }
}
