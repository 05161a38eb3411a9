package com.android.project.teamjobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.project.TestApp;
import com.android.project.api.BaseAPI;
import com.android.project.application.BaseApplication;
import com.android.project.constant.CONSTANT;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.bean.user.LogonBean;
import com.android.project.pro.bean.user.WXOrderBean;
import com.android.project.ui.main.team.datautil.TeamSyncDataUtil;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.util.SharedPreferencesUtil;

import org.robolectric.Robolectric;

import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.BackendServer;

/** What the team-job tests share: accounts logged in the app's way, teams made through the app's requests, and view taps. */
final class TeamJobs {

    private TeamJobs() {
    }

    /** The backend stand-in, and the privacy consent stored and acted on as ActionActivity does when the user agrees. */
    static BackendServer start() {
        BackendServer s = TestApp.backend();
        BaseAPI.setBaseUrl();
        SharedPreferencesUtil.getInstance().setValue(CONSTANT.KEY_PRIVACY, "1");
        BaseApplication.getInstance().initSDK();
        // ButterKnife ignores clicks until a posted task re-enables them; a test that ended before it
        // ran leaves them off for the next test in this JVM.
        try {
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return s;
    }

    /** The app's request through NetRequest, answered synchronously. */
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
        if (post) {
            NetRequest.postFormRequest(url, params, type, l);
        } else {
            NetRequest.getFormRequest(url, params, type, l);
        }
        TestApp.waitFor(() -> out.get() != null, 10000);
        assertTrue(String.valueOf(out.get()), type.isInstance(out.get()));
        return type.cast(out.get());
    }

    static Map<String, String> params(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Logs in with an SMS code (as OtherPhoneLoginActivity does) and stores the account as the app does after login. */
    static LogonBean.Content login(String mobile) {
        call(false, BaseAPI.smscode, params("mobile", mobile), BaseBean.class);
        LogonBean bean = call(true, BaseAPI.login, params("mobile", mobile, "code", TestApp.backend().smsCode(mobile)), LogonBean.class);
        assertNotNull(bean.message, bean.content);
        UserInfo.getInstance().setUserToken(bean.content);
        // A name as AddNickActivity sets it after the first login.
        call(true, BaseAPI.nickname, params("name", "用户" + mobile.substring(mobile.length() - 3)), LogonBean.class);
        return use(mobile);
    }

    /** Makes the account of mobile the app's user again, with its stored token, as after a fresh user-info answer. */
    static LogonBean.Content use(String mobile) {
        String token = TestApp.backend().store.userByPhone(mobile).token;
        SharedPreferencesUtil.getInstance().setValue(UserInfo.KEY_TOKEN, token);
        LogonBean info = call(false, BaseAPI.userInfo, null, LogonBean.class);
        info.content.token = token;
        UserInfo.getInstance().setLoginUser(info.content);
        return info.content;
    }

    /** Buys the product as PayUtil orders it; the test stands in for WeChat Pay reporting it paid. Returns the refreshed account. */
    static LogonBean.Content buy(String mobile, String productId) {
        WXOrderBean order = call(true, BaseAPI.order, params("productId", productId), WXOrderBean.class);
        TestApp.backend().markOrderPaid(order.content.prepayid);
        return use(mobile);
    }

    /** Creates a team with CreateTeamActivity's request; returns its list entry for the logged-in user. */
    static TeamBean.Content createTeam(String name, int isExamine) {
        BaseBean b = call(true, BaseAPI.create, params("teamName", name, "industry", "其他", "isExamine", CONSTANT.getYesOrNo(isExamine)), BaseBean.class);
        assertTrue(b.message, b.success.length() <= 2);
        TeamBean.Content team = team(name);
        // CreateTeamActivity then refreshes the synced team list the camera and watermark screens read.
        TeamSyncDataUtil.instance().requestTeamList();
        TestApp.waitFor(() -> TeamSyncDataUtil.instance().getOneTeamData(team.id) != null, 5000);
        return team;
    }

    /** The logged-in user's entry of the named team in /camera/team/teamList. */
    static TeamBean.Content team(String name) {
        TeamBean list = call(false, BaseAPI.teamList, null, TeamBean.class);
        for (TeamBean.Content c : list.content) {
            if (name.equals(c.name)) {
                return c;
            }
        }
        return null;
    }

    /** A screen of the app to start others from (the team list's host in the app). */
    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The next activity the app started, built from its intent and brought on screen. */
    static <A extends Activity> A next(Class<A> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(type.getName()));
        A a = Robolectric.buildActivity(type, intent).setup().get();
        TestApp.waitFor(() -> true, 0);
        return a;
    }

    /** Clicks the nearest clickable view holding the text shown. */
    static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        // The nearest view with a click listener: the text itself, an ancestor, or within the row holding the text.
        View hit = null;
        for (View p = v; hit == null && p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            hit = clickable(p);
        }
        assertNotNull("nothing to tap at " + text, hit);
        hit.performClick();
        TestApp.waitFor(() -> true, 0);
    }

    static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    private static View clickable(View v) {
        if (v.hasOnClickListeners() && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = clickable(((ViewGroup) v).getChildAt(i));
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Lets ms of app time pass on the main thread (the screens' delayed steps run). */
    static void settle(long ms) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    /** Taps the row at index of a list (its first view with a click listener). */
    static void tapRow(ViewGroup list, int index) {
        View hit = clickable(list.getChildAt(index));
        assertNotNull("nothing to tap in row " + index, hit);
        hit.performClick();
        TestApp.waitFor(() -> true, 0);
    }

    /** Clicks the first shown view with the id under root (as a user taps it in a list row). */
    static void tapId(View root, int id) {
        View v = byId(root, id);
        assertNotNull("no shown view " + id, v);
        v.performClick();
        TestApp.waitFor(() -> true, 0);
    }

    static View byId(View v, int id) {
        if (v.getId() == id && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = byId(((ViewGroup) v).getChildAt(i), id);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Clicks the view with the id on the screen, then lets the click settle (ButterKnife drops a second click in the same frame). */
    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("no view " + id, v);
        v.performClick();
        TestApp.waitFor(() -> true, 0);
    }

    static boolean shows(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text) != null;
    }
}
