/*
 * Robolectric tests that drive MainActivity and its child screens through the helpers shared from
 * WatermarkJobsTest, against the fake backend that TestApp.backend() provides. Each test checks a
 * guard or refusal: membership checks before brand watermarks and projects, empty inputs, sharing
 * without a login or with an unknown code, the clipboard after a share-code check, the address
 * search, coordinate texts and the city list. Tests seed backend tables directly through
 * store.table(...) and read them back afterwards to see what was or was not sent. When an activity
 * is started, the test takes its intent from MainActivity's shadow queue and builds that activity
 * with Robolectric.buildActivity to carry on the flow there.
 */
package com.android.project.ui.main.watermark;

import static com.android.project.ui.main.watermark.WatermarkJobsTest.choose;
import static com.android.project.ui.main.watermark.WatermarkJobsTest.copyAndReturn;
import static com.android.project.ui.main.watermark.WatermarkJobsTest.idle;
import static com.android.project.ui.main.watermark.WatermarkJobsTest.login;
import static com.android.project.ui.main.watermark.WatermarkJobsTest.startMain;
import static com.android.project.ui.main.watermark.WatermarkJobsTest.tap;
import static com.android.project.ui.main.watermark.WatermarkJobsTest.tapRow;
import static com.android.project.ui.main.watermark.WatermarkJobsTest.typeInto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.view.View;

import com.android.project.R;
import com.android.project.TestApp;
import com.android.project.db.Util.DBBuildProjectUtil;
import com.android.project.db.Util.DBContentHistoryUtil;
import com.android.project.db.Util.DBShareWMUtil;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.personal.activity.VipActivity;
import com.android.project.ui.main.watermark.qrcode.QRCodeLineActivity;
import com.android.project.ui.main.watermark.qrcode.QRCodeSetUtil;
import com.android.project.ui.main.watermark.util.CityShowList;
import com.android.project.ui.main.watermark.util.LatLngUtil;
import com.android.project.util.SharedPreferencesUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules and error paths the watermark jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class WatermarkRulesTest {

    /**
     * Runs once before any test in the class, so the fake backend exists before the first activity
     * is started.
     */
    @BeforeClass
    public static void backend() {
        TestApp.backend();
    }

    /**
     * Returns the class name of the next intent MainActivity started, or null when there is none.
     * getNextStartedActivity removes that intent from the shadow's queue, so each call sees the
     * following one. Tests clear the queue before a tap so the result reflects only that tap.
     */
    private static String nextStarted(MainActivity main) {
        android.content.Intent i = shadowOf(main).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /**
     * A logged-in non-member who picks a local brand watermark, taps the camera's switch button or "add project" is
     * sent to the membership page (he may still create a project in the editor), and one who picks a logo from the
     * brand library to the pay sheet.
     */
    @Test
    public void nonMemberMeetsMembershipChecks() {
        // Seeds one local brand row only when the table is empty, so the brand tab always has at
        // least one entry to tap.
        if (TestApp.backend().store.table("localbrand").isEmpty()) {
            TestApp.backend().store.table("localbrand").add(new java.util.HashMap<>(java.util.Map.of("id", "7001", "title", "绿城物业",
                    "sort", 1, "content", "{}", "code", "LB7001", "watermarkCode", "Localbrand", "version", 1)));
        }
        MainActivity main = startMain();
        login("13900002001");
        // Precondition: the freshly logged-in number must not be a member, or none of the
        // membership checks below would fire.
        assertFalse(UserInfo.getInstance().isSuperpunch());

        // a local brand watermark in the picker's brand tab
        tap(main.cameraFragment.watermarkLinear);
        // Opens the picker and selects the title tab at index 2, which this test uses as the brand
        // tab.
        tapRow(main.waterMarkFragment.titleRecycler, 2, R.id.fragment_watermarktitle_text);
        idle(300);
        WMBicycleFragment brands = null;
        // Looks for the brand list among the picker's child fragments; if several match, the last
        // one wins. If none is found, the wait below fails with a NullPointerException.
        for (androidx.fragment.app.Fragment f : main.waterMarkFragment.getChildFragmentManager().getFragments()) {
            if (f instanceof WMBicycleFragment) {
                brands = (WMBicycleFragment) f;
            }
        }
        // Copied into an effectively final local so the lambda passed to waitFor can capture it.
        WMBicycleFragment bicycle = brands;
        TestApp.waitFor(() -> bicycle.allWMAdapter.getItemCount() > 0, 10000);
        String tag = main.mWaterMarkTag;
        // Clears queued intents so that nextStarted reports only what the row tap starts.
        shadowOf(main).clearNextStartedActivities();
        tapRow(bicycle.bicycleRecycle, 0, R.id.item_watermark_rootLinear);
        assertEquals(VipActivity.class.getName(), nextStarted(main));
        // The current watermark tag is unchanged: tapping a locked brand watermark does not switch
        // to it.
        assertEquals(tag, main.mWaterMarkTag);
        main.isShowWaterMarkFragment(false);

        choose(main, "Engineering");
        tap(main.cameraFragment.watermarkLinear);
        tap(main.waterMarkFragment.switchProjectBtn);
        // Creates a project through the editor's first row. Two projects are then stored, so
        // creating a project in the editor still works for a non-member.
        tapRow(main.buildEditFragment.myRecyclerView, 0, R.id.item_buildedit_rootRel);
        typeInto(main.buildEditFragment.buildContentView, "东区管网改造");
        tap(main.buildEditFragment.getView().findViewById(R.id.fragment_build_edit_saveBtn));
        assertEquals(2, DBBuildProjectUtil.findAllData().size());
        main.isShowWaterMarkFragment(false);
        shadowOf(main).clearNextStartedActivities();

        // The camera's own switch button goes straight to the membership page, and the
        // switch-project container stays hidden.
        tap(main.cameraFragment.switchProjectBtn);
        assertEquals(VipActivity.class.getName(), nextStarted(main));
        assertEquals(View.GONE, main.switchPeojectContainer.getVisibility());

        // Reached through the picker, the switch-project container does open. Its add-project
        // button still goes to membership: the editor stays hidden and the project count stays at
        // 2.
        tap(main.cameraFragment.watermarkLinear);
        tap(main.waterMarkFragment.switchProjectBtn);
        assertEquals(View.VISIBLE, main.switchPeojectContainer.getVisibility());
        tap(main.switchProjectFragment.getView().findViewById(R.id.fragment_switchproject_addProject));
        assertEquals(VipActivity.class.getName(), nextStarted(main));
        assertEquals(View.GONE, main.buildEditContainer.getVisibility());
        assertEquals(2, DBBuildProjectUtil.findAllData().size());
        tap(main.switchProjectFragment.getView().findViewById(R.id.fragment_switchproject_close));

        // Seeds a brand library logo whose URL points at the fake backend, so the picture list can
        // load it.
        TestApp.backend().store.table("brand").add(new java.util.HashMap<>(java.util.Map.of("id", "9001", "title", "中铁建工",
                "logoUrl", TestApp.backend().baseUrl() + "/brand/9001.png", "watermarkCode", "Brand", "version", 1)));
        choose(main, "Electronics");
        tap(main.cameraFragment.mFrameLayout);
        // Tapping the brand header starts BrandPictureActivity; the started intent is used to
        // build that activity directly.
        tap(main.commonEditFragment.brandHeadView.findViewById(R.id.view_brandheader_rootRel));
        android.content.Intent brand = shadowOf(main).getNextStartedActivity();
        com.android.project.ui.main.team.teamwatermark.BrandPictureActivity b = Robolectric.buildActivity(
                com.android.project.ui.main.team.teamwatermark.BrandPictureActivity.class, brand).setup().get();
        TestApp.waitFor(() -> b.brandPictureAdapter.getItemCount() == 1, 10000);
        // Picking the logo as a non-member shows the pay fragment and keeps the activity open. No
        // logo is stored for the Electronics watermark.
        tapRow(b.recycler, 0, R.id.item_brand_picture_rootRel);
        assertTrue(b.payFragment != null && b.payFragment.isAdded());
        assertFalse(b.isFinishing());
        assertNull(com.android.project.ui.main.watermark.util.BrandHeaderUtil.getBrandHeaderLogoJson("Electronics"));
    }

    /** An empty QR link and an empty editor text are refused with a message; nothing is stored. */
    @Test
    public void emptyInputsAreRefused() {
        // MainActivity is started first because the editor part of the test below needs it; the QR
        // link screen is built on its own.
        MainActivity main = startMain();
        QRCodeLineActivity line = Robolectric.buildActivity(QRCodeLineActivity.class).setup().get();
        // Saving with an empty link shows the refusal toast, keeps the screen open and leaves no
        // generated QR path.
        tap(line.findViewById(R.id.activity_qrcodeline_saveBtn));
        assertEquals("网站链接不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(line.isFinishing());
        assertNull(QRCodeSetUtil.getCreateQRCodePath());

        choose(main, "Electronics");
        tap(main.cameraFragment.mFrameLayout);
        // Opens the title editor and submits empty text. The noEmpty_content toast appears, the
        // input stays visible, and no content history is stored (null and an empty list both count
        // as nothing).
        tap(main.commonEditFragment.getView().findViewById(R.id.fragment_commonedit_titleContentRel));
        typeInto(main.commonEditFragment.buildContentView, "");
        assertEquals(main.getString(R.string.noEmpty_content), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, main.commonEditFragment.buildContentView.getVisibility());
        assertTrue(DBContentHistoryUtil.getData() == null || DBContentHistoryUtil.getData().isEmpty());
    }

    /** Sharing needs a login; a share code the backend doesn't know changes nothing. */
    @Test
    public void shareNeedsLoginAndAKnownCode() {
        MainActivity main = startMain();
        choose(main, "Electronics");
        tap(main.cameraFragment.mFrameLayout);
        // Share table size before the tap, so the test can show that nothing was sent.
        int shared = TestApp.backend().store.table("share").size();
        // Without a login, the share button opens the login fragment instead; the idle gives the
        // fragment time to be added.
        tap(main.commonEditFragment.getView().findViewById(R.id.fragment_commonedit_shareBtn));
        idle(200);
        assertTrue(main.loginFragment != null && main.loginFragment.isAdded());
        assertEquals(shared, TestApp.backend().store.table("share").size());
        // Dismisses the login and saves the editor to get back to the camera.
        main.loginFragment.dismiss();
        tap(main.commonEditFragment.getView().findViewById(R.id.fragment_commonedit_saveBtn));

        // The current watermark is set to Time before the share JSON is copied. After the backend
        // rejects the code, both the in-memory tag and the stored preference must still read Time,
        // and the code must not be stored locally.
        choose(main, "Time");
        copyAndReturn(main, "{\"action\":\"shareWaterMark\",\"code\":\"ZZZZ9999\"}");
        TestApp.waitFor(() -> "分享码不存在".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("Time", main.mWaterMarkTag);
        assertEquals("Time", SharedPreferencesUtil.getInstance().getValue("KEY_WATERMARK_TAG"));
        assertFalse(DBShareWMUtil.isHasMarkCode("ZZZZ9999"));
    }

    /** Text the user copied, not a share code, is still on the clipboard after the camera looked for a share code. */
    @Test
    public void copiedTextStaysOnTheClipboard() {
        MainActivity main = startMain();
        // The copied text is plain text, not share JSON. After the camera has looked at it, the
        // primary clip must still hold the same text.
        ClipboardManager cm = copyAndReturn(main, "3号楼明早八点验收");
        assertEquals("3号楼明早八点验收", String.valueOf(cm.getPrimaryClip().getItemAt(0).getText()));
    }

    /** The address search: an empty keyword is refused; a keyword finds only matching places near the fix; the one chosen is shown, reported and kept as a common address. */
    @Test
    public void searchAddressByKeyword() {
        MainActivity main = WatermarkJobsTest.startMain();
        // Places are seeded relative to the longitude,latitude string the location singleton
        // reports (longitude first), not relative to the raw fix values.
        WatermarkJobsTest.gpsFix(31.2304, 121.4737);
        String[] ll = com.android.project.ui.gaodelbs.GaoDeLocation.getInstance().getLongitudeLatitude().split(",");
        double lng = Double.parseDouble(ll[0]), lat = Double.parseDouble(ll[1]);
        // Three nearby places: two names contain the keyword 人民 and one does not, so a search for
        // it should list exactly two.
        WatermarkJobsTest.place("B0FFS01", "人民广场地铁站", "人民大道", lat + 0.003, lng);
        WatermarkJobsTest.place("B0FFS02", "人民公园", "南京西路231号", lat + 0.002, lng - 0.002);
        WatermarkJobsTest.place("B0FFS03", "来福士广场", "西藏中路268号", lat - 0.002, lng + 0.001);
        choose(main, "Address");
        tap(main.cameraFragment.mFrameLayout);
        tap(main.commonEditFragment.getView().findViewById(R.id.fragment_commonedit_addressRel));
        tap(main.locationFragment.getView().findViewById(R.id.fragment_locationstreet_searchRel));
        android.content.Intent search = shadowOf(main).getNextStartedActivityForResult().intent;
        org.robolectric.android.controller.ActivityController<com.android.project.ui.main.location.activity.SearchLocationActivity> sc =
                Robolectric.buildActivity(com.android.project.ui.main.location.activity.SearchLocationActivity.class, search).setup();
        com.android.project.ui.main.location.activity.SearchLocationActivity s = sc.get();
        // With an empty keyword, tapping search shows the refusal toast.
        tap(s.findViewById(R.id.activity_search_searchBtn));
        assertEquals("搜索条件不能为空", ShadowToast.getTextOfLatestToast());

        s.searchEt.setText("人民");
        tap(s.findViewById(R.id.activity_search_searchBtn));
        TestApp.waitFor(() -> s.locationAdapter.getItemCount() == 2, 10000);
        // The result order is not fixed, so the park's row index is found by its name.
        int park = s.locationAdapter.data.get(0).name.equals("人民公园") ? 0 : 1;
        tapRow(s.recyclerView, park, R.id.item_search_location_rootRel);
        assertTrue(s.isFinishing());
        // Hands the search activity's result code and intent back to MainActivity as the answer to
        // its request, because separately built Robolectric activities do not deliver results on
        // their own.
        shadowOf(main).receiveResult(search, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        idle(200);
        tap(main.commonEditFragment.getView().findViewById(R.id.fragment_commonedit_saveBtn));
        // The chosen name appears on the current watermark, and the backend's address table gets a
        // row with the park's mapId.
        assertTrue(WatermarkJobsTest.textsOf(main.cameraFragment.currentWaterMarkView).contains("人民公园"));
        TestApp.waitFor(() -> TestApp.backend().store.table("address").stream().anyMatch(a -> "B0FFS02".equals(a.get("mapId"))), 10000);

        // the place chosen from the search is now a common address
        main.setVisibilityLocation(0);
        tap(main.locationFragment.getView().findViewById(R.id.fragment_locationstreet_editLinear));
        com.android.project.ui.main.location.activity.CommonlyUsedLocationActivity common = Robolectric.buildActivity(
                com.android.project.ui.main.location.activity.CommonlyUsedLocationActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(1, common.commonlyUsedLocationAdapter.data.size());
        assertEquals("人民公园", common.commonlyUsedLocationAdapter.data.get(0).location);
    }

    /** A location in China (GCJ-02 from the location SDK) is shown in WGS-84 with units; seconds never read 60. */
    @Test
    public void coordinateTextsOfALocationInChina() {
        // Tiananmen as the current location passes it: longitude first
        String[] withUnits = LatLngUtil.getLatLngList("116.3975", "39.9087").get(1).split(",");
        // getLatLngList takes longitude, then latitude. Its element 1 is a "lng,lat" text with a
        // one-character unit after each value, which is cut off before parsing. The converted
        // point lies about 0.0062 west and 0.0014 south of the input, within 0.0005.
        assertEquals(116.3913, Double.parseDouble(withUnits[0].substring(0, withUnits[0].length() - 1)), 0.0005);
        assertEquals(39.9073, Double.parseDouble(withUnits[1].substring(0, withUnits[1].length() - 1)), 0.0005);
        // 116.99999 degrees is 59 minutes and about 59.96 seconds. Rounding must carry into
        // minutes and degrees, giving 117°0'0" rather than a 60 in the seconds.
        assertEquals("117°0'0\"", LatLngUtil.convertLatLng(116.99999, 2));
    }

    /** A located city without the 市 suffix is offered as it is, not as an empty entry. */
    @Test
    public void cityWithoutShiSuffixIsOffered() {
        java.util.List<String> cities = new java.util.ArrayList<>();
        // The second argument has no 市 suffix; the first list entry must be that name unchanged,
        // and no null may be added for it.
        CityShowList.addCityList(cities, "云南省", "大理白族自治州", "大理市", null);
        assertEquals("大理白族自治州", cities.get(0));
        assertFalse(cities.contains(null));
    }
}
