package com.android.project.ui.main.team;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.TestApp;
import com.android.project.api.BaseAPI;
import com.android.project.application.BaseApplication;
import com.android.project.constant.CONSTANT;
import com.android.project.db.DBManager;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.bean.user.LogonBean;
import com.android.project.pro.bean.user.WXOrderBean;
import com.android.project.ui.ActionActivity;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.team.datautil.TeamSyncDataUtil;
import com.android.project.util.camera.WaterMarkPictureUtil;
import com.android.project.ui.main.team.home.TeamHomeFragment;
import com.android.project.ui.main.team.login.OtherPhoneLoginActivity;
import com.android.project.ui.main.team.manage.TeamManagerActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.util.SharedPreferencesUtil;
import com.fenrano.api.privacy.DMapLocationClientPrivacy;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.xutils.x;

import stubserver.BackendServer;
import stubserver.TeamStore;

/** What the team job tests share: the stand-in, accounts logged in on the app's phone screen, hosts and taps. */
public final class TeamJobsSupport {

    private TeamJobsSupport() {
    }

    /** The stand-in, and the privacy consent stored as ActionActivity stores it when the user agrees. */
    static BackendServer start() {
        BackendServer s = TestApp.backend();
        BaseAPI.setBaseUrl();
        SharedPreferencesUtil.getInstance().setValue(CONSTANT.KEY_PRIVACY, "key_privacy");
        // the welcome panel passed, as ActionActivity stores it
        SharedPreferencesUtil.getInstance().setValue(ActionActivity.KEY_APPACTION, "action");
        SharedPreferencesUtil.getInstance().setValue(ActionActivity.KEY_APPACTION_UPDATE, "actionUpdate");
        // the parts of initSDK the team screens use (its analytics, crash-report and push SDKs want a device)
        DMapLocationClientPrivacy.updatePrivacyShow(BaseApplication.getInstance(), true, true);
        DMapLocationClientPrivacy.updatePrivacyAgree(BaseApplication.getInstance(), true);
        BaseApplication.initOkHttp();
        x.Ext.init(BaseApplication.getInstance());
        DBManager.initDB();
        return s;
    }

    static TeamStore teams() {
        return TeamStore.of(TestApp.backend().store);
    }

    /** Signs the current account out and logs mobile in on OtherPhoneLoginActivity with the SMS code the stand-in sent. */
    static void login(String mobile) {
        UserInfo.getInstance().logoOut();
        OtherPhoneLoginActivity a = Robolectric.buildActivity(OtherPhoneLoginActivity.class).setup().get();
        a.telEdit.setText(mobile);
        click(a, com.android.project.R.id.activity_otherphonelogin_codeText);
        TestApp.waitFor(() -> TestApp.backend().smsCode(mobile) != null, 10000);
        a.codeEdit.setText(TestApp.backend().smsCode(mobile));
        click(a, com.android.project.R.id.activity_otherphonelogin_completeBtn);
        TestApp.waitFor(() -> UserInfo.getInstance().isLogin() && mobile.equals(UserInfo.getInstance().userBean.mobile), 10000);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** A team made with CreateTeamActivity's request (TeamJobsTest.createTeamFromEmptyTeamPage runs the screen itself); its entry in the user's team list. */
    public static TeamBean.Content createTeam(String name, int isExamine) {
        Map<String, String> p = new HashMap<>();
        p.put("teamName", name);
        p.put("industry", "物业服务");
        p.put("isExamine", CONSTANT.getYesOrNo(isExamine));
        BaseBean b = call(true, BaseAPI.create, p, BaseBean.class);
        assertTrue(b.message, b.success.length() <= 2);
        return team(name);
    }

    /** Buys the product (an order only a test may mark paid at the stand-in), then stores the user info as the app does after paying. */
    static void buy(String productId) {
        Map<String, String> p = new HashMap<>();
        p.put("productId", productId);
        WXOrderBean order = call(true, BaseAPI.order, p, WXOrderBean.class);
        TestApp.backend().markOrderPaid(order.content.prepayid);
        LogonBean info = call(false, BaseAPI.userInfo, null, LogonBean.class);
        UserInfo.getInstance().setUserInfo(info.content);
    }

    /** Joins the team of teamCode with InvitationActivity's request (TeamJobsTest.joinTeam runs the screens). */
    static void join(String teamCode) {
        Map<String, String> p = new HashMap<>();
        p.put("teamCode", teamCode);
        p.put("invitationCode", "");
        call(true, BaseAPI.inviteJoin, p, BaseBean.class);
    }

    /** The user's entry of the named team in /camera/team/teamList, the team count stored as the app stores it. */
    static TeamBean.Content team(String name) {
        TeamBean list = call(false, BaseAPI.teamList, null, TeamBean.class);
        UserInfo.getInstance().setUserTeamSize(list.content.size());
        for (TeamBean.Content c : list.content) {
            if (name.equals(c.name)) {
                return c;
            }
        }
        return null;
    }

    /** The app's request through NetRequest, its answer awaited. */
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

    /** A shot of the logged-in user synced to their sync teams, through WaterMarkPictureUtil.uploadPicture as the camera hands it over (TeamJobsTest.syncShot runs the sync panel). */
    static void shoot() {
        TeamSyncDataUtil.instance().requestTeamList();
        TestApp.waitFor(() -> TeamSyncDataUtil.instance().getSyncTeamSize() > 0, 10000);
        AtomicInteger status = new AtomicInteger(-1);
        WaterMarkPictureUtil.getInstance().setUploadPictureListener(status::set);
        WaterMarkPictureUtil.getInstance().uploadPicture(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        TestApp.waitFor(() -> status.get() == 1, 20000);
    }

    /** The images the stand-in holds from the user of mobile. */
    static java.util.List<TeamStore.Image> imagesOf(String mobile) {
        java.util.List<TeamStore.Image> out = new java.util.ArrayList<>();
        for (TeamStore.Image i : teams().images) {
            if (i.userId == userId(mobile)) {
                out.add(i);
            }
        }
        return out;
    }

    static long userId(String mobile) {
        return TestApp.backend().store.userByPhone(mobile).id;
    }

    /** A plain screen holding fragment f (the team area's fragments outside MainActivity). */
    static FragmentActivity host(Fragment f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        TestApp.waitFor(() -> true, 0);
        return a;
    }

    /** The next activity the app started, of the given class, brought on screen. */
    static <A extends Activity> A next(Class<A> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent != null && !type.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // screens MainActivity opens on its own
        }
        assertNotNull("no activity started", intent);
        assertTrue(intent.getComponent().getClassName(), type.getName().equals(intent.getComponent().getClassName()));
        A a = Robolectric.buildActivity(type, intent).setup().get();
        TestApp.waitFor(() -> true, 0);
        return a;
    }

    /** Hands the result a finished screen set back to the screen that started it for result. */
    static void result(Activity from, Activity finished) {
        Intent started = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        TestApp.waitFor(() -> true, 0);
    }

    /** Lays a view out on a phone-sized screen, as on the device. */
    static <V extends View> V layout(V v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        return v;
    }

    /** The list's row at position, scrolled on screen. */
    static View rowAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout(list);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, h);
        return h.itemView;
    }

    /** Scrolls the list until a row showing text is on screen; that row. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            layout(list);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && find(h.itemView, text) != null) {
                return h.itemView;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The app from its launcher: ActionActivity hands over to MainActivity (the camera). */
    static MainActivity launch() {
        ActionActivity action = Robolectric.buildActivity(ActionActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(action).getNextStartedActivity()).setup().get();
        TestApp.waitFor(() -> true, 0);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /** The team page as the camera's team button opens it, its list loaded. */
    static TeamHomeFragment teamPage() {
        MainActivity main = launch();
        click(main.cameraFragment.getView().findViewById(com.android.project.R.id.item_camera_bottom_teamText));
        TeamHomeFragment home = main.teamHomeFragment;
        TestApp.waitFor(() -> "团队".contentEquals(home.teamFragment.title.getText()), 10000);
        return home;
    }

    /** Taps the team's row in the team list: TeamManagerActivity opens. */
    static TeamManagerActivity openTeam(TeamHomeFragment home, String name) {
        click(row(home.teamFragment.recycle, name).findViewById(com.android.project.R.id.item_teamlist_rootRel));
        return next(TeamManagerActivity.class);
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void click(View v) {
        assertNotNull("no such view", v);
        v.performClick();
        TestApp.waitFor(() -> true, 0);
    }

    /** Clicks the nearest clickable view that shows text. */
    static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) {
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

    static boolean shows(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text) != null;
    }
}
