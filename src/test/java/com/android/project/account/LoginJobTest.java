/*
 * Drives a logged-out user through phone login and naming a new account, under Robolectric and
 * against the stub backend. The path runs from the personal centre's login dialog to the SMS-code
 * screen, then to the nickname screen. The test checks the backend's user record, the stored
 * token, the UserInfo singleton and the centre's views. It registers itself on the default
 * EventBus so that onEvent collects the event codes posted during login. The SMS code can be read
 * from the backend only after the code button has been tapped.
 */
package com.android.project.account;

import static com.android.project.account.AccountStart.click;
import static com.android.project.account.AccountStart.next;
import static com.android.project.account.AccountStart.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.android.project.R;
import com.android.project.TestApp;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.main.team.login.AddNickActivity;
import com.android.project.ui.main.team.login.LoginFragment;
import com.android.project.ui.main.team.login.OtherPhoneLoginActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.personal.activity.PersonalSetActivity;
import com.android.project.util.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

/** log in with a phone number and an SMS code, then give the new account a name. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    /**
     * Calls TestApp.backend() once before any test, with its result unused, so whatever it sets up
     * is ready before the first screen is built.
     */
    @BeforeClass
    public static void server() {
        TestApp.backend();
    }

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    public void settle() {
        AccountStart.settle();
    }

    /**
     * Holds only codes delivered while this test is registered on the bus, that is between
     * register and unregister.
     */
    final List<Integer> events = new ArrayList<>();

    /**
     * EventBus finds this method by its annotation; with the default thread mode it is called on
     * the thread that posts the event.
     */
    @Subscribe
    public void onEvent(EventCenter e) {
        events.add(e.eventCode);
    }

    @Test
    public void phoneLoginThenName() {
        PersonalSetActivity centre = AccountStart.personalCentre();
        // Registering after the centre is built means events posted while it is created are not
        // counted; only those from the login flow are.
        EventBus.getDefault().register(this);
        // Precondition: the test starts logged out.
        assertEquals(View.VISIBLE, centre.noLoginTxt.getVisibility());

        // Not logged in: the profile row opens the login dialog; agreement ticked, then phone login.
        click(centre, R.id.activity_personalSet_contentRel);
        LoginFragment login = centre.loginFragment;
        assertTrue(login.isAdded());
        click(login.checkoutImg);
        click(login.getView().findViewById(R.id.fragment_login_phoneBtn));
        // The carrier's one-tap login is not available here: the SMS code screen opens instead.
        OtherPhoneLoginActivity phone = next(centre, OtherPhoneLoginActivity.class).get();

        // This number differs from those the other account tests use, so their users do not
        // collide in the shared backend.
        String mobile = "13800001717";
        type(phone, R.id.activity_otherphonelogin_telEdit, mobile);
        click(phone, R.id.activity_otherphonelogin_codeText);
        // The code request is asynchronous, so this polls for up to 10 s until the backend has
        // recorded a code for this number.
        TestApp.waitFor(() -> TestApp.backend().smsCode(mobile) != null, 10000);
        type(phone, R.id.activity_otherphonelogin_codeEdit, TestApp.backend().smsCode(mobile));
        click(phone, R.id.activity_otherphonelogin_completeBtn);
        // The SMS screen finishing marks a completed login.
        TestApp.waitFor(phone::isFinishing, 10000);

        Store.User user = AccountStart.user(mobile);
        assertNotNull(user);
        assertEquals(user.token, SharedPreferencesUtil.getInstance().getValue(UserInfo.KEY_TOKEN));
        assertTrue(UserInfo.getInstance().isLogin());
        // Some post with event code 1001 must have reached onEvent during the login.
        assertTrue(events.contains(1001));

        // A new account names itself next.
        AddNickActivity nick = next(phone, AddNickActivity.class).get();
        type(nick, R.id.activity_addnick_nameEdit, "Wang Li");
        click(nick, R.id.activity_addnick_phoneLoginBtn);
        TestApp.waitFor(nick::isFinishing, 10000);
        // The user record was fetched before the rename, so this passes only if the backend
        // updates that same Store.User object.
        assertEquals("Wang Li", user.nickName);
        assertEquals("Wang Li", UserInfo.getInstance().userBean.nickname);

        // Back in the personal centre, the account is shown.
        centre.onResume();
        assertEquals(View.VISIBLE, centre.yesLoginRel.getVisibility());
        assertEquals("Wang Li", centre.nameTxt.getText().toString());
        assertEquals("手机号：" + mobile, centre.phoneTxt.getText().toString());
        EventBus.getDefault().unregister(this);
    }
}
