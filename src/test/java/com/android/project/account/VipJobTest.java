/*
 * Buys a primary monthly membership with a simulated WeChat Pay and checks the result everywhere
 * it shows. orderPrimaryMonth drives the membership screen, checks the pay button's price text for
 * each plan, agrees to the dialog and returns the prepay id of the resulting order. The backend
 * then marks that order paid, and AccountStart.weChatPayResult stands in for WeChat's callback to
 * the app. After that the test checks UserInfo and the centre's texts. Finally, members() reads
 * the member count before and after, as the pay sheet shows it.
 */
package com.android.project.account;

import static com.android.project.account.AccountStart.click;
import static com.android.project.account.AccountStart.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.TestApp;
import com.android.project.pro.bean.luckdraw.LuckDrawInfoBean;
import com.android.project.ui.main.luckdraw.util.LuckDrawUtil;
import com.android.project.ui.main.team.datautil.PayUtil;
import com.android.project.ui.main.team.login.PayFragment;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.personal.activity.PersonalSetActivity;
import com.android.project.ui.main.team.personal.activity.VipActivity;
import com.android.project.ui.main.team.personal.fragment.VipFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.Store;

/** buy a membership with WeChat Pay. */
@RunWith(RobolectricTestRunner.class)
public class VipJobTest {

    /**
     * Touches the backend once before any test, with its result unused.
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

    /** Opens the membership screen from the personal centre, picks the season plan, then orders the primary month; returns the order's prepay id. */
    static String orderPrimaryMonth(PersonalSetActivity centre) {
        click(centre, R.id.activity_personalSet_dakawangRel);
        VipActivity vip = next(centre, VipActivity.class).get();
        VipFragment primary = vip.vipFragment0;
        // The fragment fills primary_month from the backend, so the price text is checked only
        // after it arrives.
        TestApp.waitFor(() -> primary.primary_month != null, 10000);
        assertEquals("立即以 18.0元/月 开通", primary.fragment_vip_payBtn.getText().toString());
        // the season card shows and can be picked, then the month card again
        View season = primary.getView().findViewById(R.id.fragment_vip_seasonVipRel);
        // A card with no height could not be tapped on screen. The message carries its size to
        // show what went wrong.
        assertTrue("season card " + season.getWidth() + "x" + season.getHeight(), season.getHeight() > 0);
        click(season);
        assertEquals("立即以 48.0元/季 开通", primary.fragment_vip_payBtn.getText().toString());
        // Picking the month card again makes the order that follows the monthly plan.
        click(primary.getView().findViewById(R.id.fragment_vip_monthVipRel));
        click(primary.fragment_vip_payBtn);
        AccountStart.clickDialog("同意");
        // The progress overlay hides once the order request has answered, and only then is
        // PayUtil's WeChat order in place.
        TestApp.waitFor(() -> primary.progressRel.getVisibility() != View.VISIBLE, 10000);
        return PayUtil.instance().mWxOrderBean.content.prepayid;
    }

    @Test
    public void payPrimaryMonth() {
        PersonalSetActivity centre = AccountStart.personalCentre();
        String mobile = "13800001919";
        AccountStart.login(mobile, "Payer");
        centre.onResume();
        assertEquals("你还不是会员", centre.dakawangTxt.getText().toString());
        // The count is taken before paying, so the later check expects exactly one more.
        int members = members();

        String prepayId = orderPrimaryMonth(centre);
        Store.User user = AccountStart.user(mobile);
        // This finds the backend's order by prepay id; get() fails the test if there is none.
        Map<String, Object> order = TestApp.backend().store.table("order").stream()
                .filter(o -> prepayId.equals(o.get("prepayId"))).findFirst().get();
        assertEquals("primary_month", order.get("productId"));
        // The account is not yet a member before payment.
        assertEquals(0, user.isSuperPunch);

        // The user pays in WeChat; the payment provider tells the backend, WeChat tells the app.
        TestApp.backend().markOrderPaid(prepayId);
        AccountStart.weChatPayResult(0, prepayId);
        // UserInfo learns of the payment asynchronously, so this polls for up to 10 s.
        TestApp.waitFor(() -> UserInfo.getInstance().isSuperpunch(), 10000);
        assertFalse(UserInfo.getInstance().isGaojiVip());
        // The primary plan gives vipLevel 1 and not the higher tier.
        assertEquals(1, UserInfo.getInstance().userBean.vipLevel);

        centre.onResume();
        assertEquals("已是初级会员", centre.dakawangTxt.getText().toString());
        assertTrue(centre.dakaTime.getText().toString().startsWith("有效期至："));

        // The quick pay sheet counts the new member.
        assertEquals(members + 1, members());
        PayFragment sheet = PayFragment.newInstance();
        sheet.show(centre.getSupportFragmentManager(), "PayFragment");
        // Running the looper lets the fragment transaction finish, so the sheet's view exists.
        AccountStart.idle();
        assertEquals((members + 1) + "人已开通会员", ((TextView) sheet.getView().findViewById(R.id.fragment_pay_headTipsText)).getText().toString());
    }

    /** The member count that the pay sheet shows, fetched as MainActivity's start fetches it. */
    static int members() {
        // The callback delivers its result on another turn, so an AtomicReference holds it and
        // waitFor polls until it is set. The static count that LuckDrawUtil keeps is read only
        // after that.
        AtomicReference<LuckDrawInfoBean> info = new AtomicReference<>();
        LuckDrawUtil.getLuckDrawInfo(info::set);
        TestApp.waitFor(() -> info.get() != null, 10000);
        return LuckDrawUtil.sSuperPunchNumber;
    }
}
