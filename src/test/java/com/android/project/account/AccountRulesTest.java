package com.android.project.account;

import static com.android.project.account.AccountStart.click;
import static com.android.project.account.AccountStart.next;
import static com.android.project.account.AccountStart.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.android.project.R;
import com.android.project.TestApp;
import com.android.project.api.BaseAPI;
import com.android.project.pro.bean.user.LogonBean;
import com.android.project.pro.bean.user.WXOrderBean;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.set.SetActivity;
import com.android.project.ui.main.team.MyInfoActivity;
import com.android.project.ui.main.team.login.LoginFragment;
import com.android.project.ui.main.team.login.OtherPhoneLoginActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.personal.activity.PersonalSetActivity;
import com.android.project.ui.main.team.personal.activity.VipActivity;
import com.android.project.ui.main.team.set.LogOffActivity;
import com.android.project.util.CameraSetUtil;
import com.android.project.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The rules and error paths the account jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    @BeforeClass
    public static void server() {
        TestApp.backend();
    }

    /**
     * Waits for outstanding requests and clears the cached user, so the tests are independent of
     * their order.
     */
    @After
    public void settle() {
        AccountStart.settle();
    }

    @Test
    public void smsLoginRefusesBadInput() {
        // Stores consent without logging in, so the cached user is null when the activity opens.
        AccountStart.agreed();
        // Built without the `isBindTel` extra, so the screen works as plain SMS login.
        OtherPhoneLoginActivity phone = Robolectric.buildActivity(OtherPhoneLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OtherPhoneLoginActivity.class)).setup().get();
        // A malformed number gets no code.
        type(phone, R.id.activity_otherphonelogin_telEdit, "1380000");
        // The 7-digit number is refused on the device, so the toast is there as soon as the
        // click's looper run ends.
        click(phone, R.id.activity_otherphonelogin_codeText);
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());

        String mobile = "13800003030";
        type(phone, R.id.activity_otherphonelogin_telEdit, mobile);
        click(phone, R.id.activity_otherphonelogin_codeText);
        // A well-formed number makes a real request, so the test polls for the success toast.
        TestApp.waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // An empty code is not sent; a wrong one is refused and nothing is stored.
        click(phone, R.id.activity_otherphonelogin_completeBtn);
        // The empty code is refused without a request, so the toast is read at once.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        String sent = TestApp.backend().smsCode(mobile);
        type(phone, R.id.activity_otherphonelogin_codeEdit, sent.equals("000000") ? "111111" : "000000");
        click(phone, R.id.activity_otherphonelogin_completeBtn);
        TestApp.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertFalse(phone.isFinishing());
        assertFalse(UserInfo.getInstance().isLogin());
        assertNull(AccountStart.user(mobile));
    }

    @Test
    public void unpaidOrCancelledPaymentKeepsNonMember() {
        PersonalSetActivity centre = AccountStart.personalCentre();
        String mobile = "13800003131";
        AccountStart.login(mobile, "Unpaid");
        // Places a primary-month order from the centre and keeps its prepay id for the fake
        // payment results.
        String prepayId = VipJobTest.orderPrimaryMonth(centre);

        // Cancelled in WeChat: no result is asked for.
        AccountStart.weChatPayResult(-2, prepayId);
        assertEquals("您已取消付款!", ShadowToast.getTextOfLatestToast());

        // WeChat says done, but the backend never saw the payment.
        AccountStart.weChatPayResult(0, prepayId);
        TestApp.waitFor(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // Lets the app finish handling the unpaid answer before the membership state is checked.
        AccountStart.idle();
        assertFalse(UserInfo.getInstance().isSuperpunch());
        assertTrue(UserInfo.getInstance().isShowAdvert());
        assertEquals(0, AccountStart.user(mobile).isSuperPunch);
        centre.onResume();
        assertEquals("你还不是会员", centre.dakawangTxt.getText().toString());
    }

    /** Buys product on the backend as a paid order would, then stores the user as the app does after a payment. */
    private static void paid(String productId) {
        WXOrderBean order = AccountStart.call(true, BaseAPI.order, Map.of("productId", productId), WXOrderBean.class);
        TestApp.backend().markOrderPaid(order.content.prepayid);
        UserInfo.getInstance().setUserInfo(AccountStart.call(false, BaseAPI.userInfo, null, LogonBean.class).content);
    }

    @Test
    public void membershipPredicatesFollowTheServersGrade() {
        // Stores consent only, so the predicates are checked first with no user at all.
        AccountStart.agreed();
        assertFalse(UserInfo.getInstance().isLogin());
        assertFalse(UserInfo.getInstance().isSuperpunch());
        assertTrue(UserInfo.getInstance().isShowAdvert());

        AccountStart.login("13800003232", "Grades");
        assertFalse(UserInfo.getInstance().isSuperpunch());
        assertFalse(UserInfo.getInstance().isFreeADsVip());
        assertTrue(UserInfo.getInstance().isShowAdvert());

        // An ad-free purchase sets the ad-free grade and turns adverts off, but it does not make
        // the user a super member.
        paid("Ad_free_month");
        assertTrue(UserInfo.getInstance().isFreeADsVip());
        assertFalse(UserInfo.getInstance().isSuperpunch());
        assertFalse(UserInfo.getInstance().isShowAdvert());

        // The advanced purchase replaces the ad-free grade instead of adding to it, so
        // `isFreeADsVip` turns false again.
        paid("advanced_month");
        assertTrue(UserInfo.getInstance().isSuperpunch());
        assertTrue(UserInfo.getInstance().isGaojiVip());
        assertFalse(UserInfo.getInstance().isFreeADsVip());

        // Logging out drops the grade, and adverts come back.
        UserInfo.getInstance().logoOut();
        assertFalse(UserInfo.getInstance().isGaojiVip());
        assertTrue(UserInfo.getInstance().isShowAdvert());
    }

    @Test
    public void nonMemberCannotTurnTheLogoWatermarkOff() {
        PersonalSetActivity centre = AccountStart.personalCentre();
        AccountStart.login("13800003333", "Free");
        click(centre, R.id.activity_personalSet_cameraSetRel);
        SetActivity set = next(centre, SetActivity.class).get();
        // The watermark is on by default for a free account.
        assertTrue(CameraSetUtil.isShowWaterMark());
        // Tapping the switch leaves the watermark on and starts the VIP screen instead.
        click(set, R.id.activity_set_showWatermarkSwitch);
        assertTrue(CameraSetUtil.isShowWaterMark());
        assertEquals(VipActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void closeAccountNeedsTheAgreementTicked() {
        PersonalSetActivity centre = AccountStart.personalCentre();
        String mobile = "13800003434";
        AccountStart.login(mobile, "Leaving");
        String token = AccountStart.user(mobile).token;
        click(centre, R.id.activity_personalSet_contentRel);
        MyInfoActivity info = next(centre, MyInfoActivity.class).get();
        click(info, R.id.activity_myinfo_cancellationRel);
        LogOffActivity off = next(info, LogOffActivity.class).get();

        // Not ticked: the button does nothing.
        Dialog before = ShadowDialog.getLatestDialog();
        click(off, R.id.activity_logoff_logoffBtn);
        assertSame(before, ShadowDialog.getLatestDialog());

        // Ticking the agreement lets the button open the confirmation dialogs, which are answered
        // in order.
        click(off, R.id.activity_logoff_aggressImg);
        click(off, R.id.activity_logoff_logoffBtn);
        // `clickDialog` taps the text view with this text in the latest dialog, so each answer
        // must come after its dialog appears.
        AccountStart.clickDialog("已保存");
        AccountStart.clickDialog("确定");
        TestApp.waitFor(off::isFinishing, 10000);
        assertNull(AccountStart.user(mobile));
        assertNull(TestApp.backend().store.byToken.get(token));
        assertFalse(UserInfo.getInstance().isLogin());
        // The app clears the stored token to an empty string rather than removing the key.
        assertEquals("", SharedPreferencesUtil.getInstance().getValue(UserInfo.KEY_TOKEN));
        // After closing the account, the app returns to the main screen.
        assertEquals(MainActivity.class.getName(), shadowOf(off).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weChatLoginAsksForTheAgreementAndNeedsWeChat() {
        PersonalSetActivity centre = AccountStart.personalCentre();
        click(centre, R.id.activity_personalSet_contentRel);
        // With no user logged in, tapping the profile row shows the centre's login fragment.
        LoginFragment login = centre.loginFragment;
        View prompt = login.getView().findViewById(R.id.fragment_login_privacyDialogRel);
        // Agreement not ticked: the prompt comes first; going on from it tries WeChat, which is not installed.
        click(login.getView().findViewById(R.id.fragment_login_wxBtn));
        assertEquals(View.VISIBLE, prompt.getVisibility());
        // Confirming the prompt hides it and goes on to WeChat login. WeChat is not installed, so
        // only the toast follows and nobody is logged in.
        click(login.getView().findViewById(R.id.fragment_login_privacyDialogOKText));
        assertEquals(View.GONE, prompt.getVisibility());
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertFalse(UserInfo.getInstance().isLogin());
        // The login fragment stays attached after the refusal.
        assertTrue(login.isAdded());
    }

    @Test
    public void refusedBindingCodeLetsTheUserAskForANewOne() {
        AccountStart.agreed();
        // A user is logged in first, and then the phone screen is opened with `isBindTel` set.
        AccountStart.login("13800003535", "Binding");
        OtherPhoneLoginActivity phone = Robolectric.buildActivity(OtherPhoneLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OtherPhoneLoginActivity.class).putExtra("isBindTel", true)).setup().get();
        String mobile = "13800003536";
        type(phone, R.id.activity_otherphonelogin_telEdit, mobile);
        click(phone, R.id.activity_otherphonelogin_codeText);
        TestApp.waitFor(() -> TestApp.backend().smsCode(mobile) != null, 10000);
        // While the code's countdown runs, the code button cannot be tapped.
        assertFalse(phone.codeText.isClickable());
        String sent = TestApp.backend().smsCode(mobile);
        // Uses the same choice of a surely wrong code as the SMS login test.
        type(phone, R.id.activity_otherphonelogin_codeEdit, sent.equals("000000") ? "111111" : "000000");
        click(phone, R.id.activity_otherphonelogin_completeBtn);
        TestApp.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // The countdown is over: the code button asks again.
        assertTrue(phone.codeText.isClickable());
        assertEquals("重新获取", phone.codeText.getText().toString());
    }
}
