package com.android.project.account;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.TestApp;
import com.android.project.api.BaseAPI;
import com.android.project.application.BaseApplication;
import com.android.project.constant.CONSTANT;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.okhttputils.OkHttpUtils;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.user.LogonBean;
import com.android.project.ui.ActionActivity;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.personal.activity.PersonalSetActivity;
import com.android.project.util.SharedPreferencesUtil;

import com.camera.dakaxiangji.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.Store;

/** How the account tests reach the app: privacy agreed and the first run passed, as the app stores them, then its screens. */
final class AccountStart {
    private AccountStart() {
    }

    /** The stored consent and first-run flags, then what the Application does on a start that finds consent stored. */
    static void agreed() {
        TestApp.backend();
        // A fresh start: the app's singletons outlive a test in this JVM, its stored values do not.
        UserInfo.getInstance().userBean = null;
        SharedPreferencesUtil.getInstance().setValue(CONSTANT.KEY_PRIVACY, "key_privacy");
        SharedPreferencesUtil.getInstance().setValue(ActionActivity.KEY_APPACTION, "action");
        SharedPreferencesUtil.getInstance().setValue(ActionActivity.KEY_APPACTION_UPDATE, "actionUpdate");
        ((BaseApplication) RuntimeEnvironment.getApplication()).initSDK();
    }

    /** The launcher, and the MainActivity it hands to. */
    static MainActivity main() {
        agreed();
        ActionActivity action = Robolectric.buildActivity(ActionActivity.class).setup().get();
        return next(action, MainActivity.class).get();
    }

    /** The personal centre, opened from the camera's top-left button. */
    static PersonalSetActivity personalCentre() {
        MainActivity main = main();
        click(main, R.id.item_camera_top_setRel);
        return next(main, PersonalSetActivity.class).get();
    }

    /**
     * Builds (created, started, resumed) the activity of type that was started last; other screens
     * the app started meanwhile (the started-activity queue is the app's, not the activity's) are
     * passed over.
     */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent next;
        List<String> seen = new ArrayList<>();
        while ((next = shadowOf(from).getNextStartedActivity()) != null
                && !type.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName())) {
            seen.add(String.valueOf(next));
        }
        assertNotNull(type.getSimpleName() + " not started from " + from.getClass().getSimpleName() + "; started: " + seen, next);
        ActivityController<T> c = Robolectric.buildActivity(type, next).setup();
        idle();
        return c;
    }

    /** Lets the app's requests still on the way answer, so none lands in the next test, and drops the cached user. */
    static void settle() {
        TestApp.waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0, 15000);
        idle();
        UserInfo.getInstance().userBean = null;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on the view (the bindings debounce, so the looper runs after it). */
    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void click(View v) {
        assertNotNull(v);
        v.performClick();
        idle();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps the view showing text in the latest dialog (NDialog buttons are text views). */
    static void clickDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        View v = find(d.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in the dialog", v);
        click(v);
    }

    static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /**
     * What the WeChat app does after a payment: it opens the app's WXPayEntryActivity and the WeChat
     * SDK hands the result to onResp. WeChat is not installed here (the SDK refuses intents not
     * sent by it), so the result is handed to onResp directly.
     */
    static WXPayEntryActivity weChatPayResult(int errCode, String prepayId) {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = prepayId;
        entry.onResp(resp);
        idle();
        return entry;
    }

    /** The stand-in's stored user of mobile. */
    static Store.User user(String mobile) {
        return TestApp.backend().store.userByPhone(mobile);
    }

    /** A logged-in account for the jobs after logging in: the SMS login requests of OtherPhoneLoginActivity, stored as it stores them. */
    static LogonBean.Content login(String mobile, String nickname) {
        call(false, BaseAPI.smscode, Map.of("mobile", mobile), BaseBean.class);
        LogonBean bean = call(true, BaseAPI.login, Map.of("mobile", mobile, "code", TestApp.backend().smsCode(mobile)), LogonBean.class);
        assertTrue(bean.message, bean.success.length() <= 2);
        UserInfo.getInstance().setUserToken(bean.content);
        if (nickname != null) {
            call(true, BaseAPI.nickname, Map.of("name", nickname), LogonBean.class);
        }
        LogonBean info = call(false, BaseAPI.userInfo, null, LogonBean.class);
        UserInfo.getInstance().setLoginUser(info.content);
        return info.content;
    }

    /** One app request through NetRequest, waited for. */
    static <T> T call(boolean post, String url, Map<String, String> params, Class<T> type) {
        AtomicReference<Object> out = new AtomicReference<>();
        OnResponseListener l = new OnResponseListener() {
            @Override
            public void onComplete(Object o, int i, String s) {
                out.set(o == null ? s : o);
            }

            @Override
            public void onInternError(int i, String s) {
                out.set("error " + i + " " + s);
            }
        };
        Map<String, String> p = params == null ? null : new HashMap<>(params);
        if (post) {
            NetRequest.postFormRequest(url, p, type, l);
        } else {
            NetRequest.getFormRequest(url, p, type, l);
        }
        TestApp.waitFor(() -> out.get() != null, 10000);
        assertTrue(String.valueOf(out.get()), type.isInstance(out.get()));
        return type.cast(out.get());
    }
}
