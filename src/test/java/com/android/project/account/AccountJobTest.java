package com.android.project.account;

import static com.android.project.account.AccountStart.click;
import static com.android.project.account.AccountStart.next;
import static com.android.project.account.AccountStart.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.android.project.R;
import com.android.project.TestApp;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.main.team.CropActivity;
import com.android.project.ui.main.team.MyInfoActivity;
import com.android.project.ui.main.team.login.AddNickActivity;
import com.android.project.ui.main.team.login.ChangePhoneActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.personal.activity.PersonalSetActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

/** manage my account: portrait, name, phone number, then sign out. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobTest {

    @BeforeClass
    public static void server() {
        TestApp.backend();
    }

    /**
     * Runs after each test so that a late network answer cannot land in the next test's screens.
     */
    @After
    public void settle() {
        AccountStart.settle();
    }

    /**
     * Filled by `onEvent` only between the `register` and `unregister` calls around sign-out.
     */
    final List<Integer> events = new ArrayList<>();

    /**
     * EventBus calls this for each `EventCenter` posted on the default bus while this test object
     * is registered.
     */
    @Subscribe
    public void onEvent(EventCenter e) {
        events.add(e.eventCode);
    }

    @Test
    public void portraitNamePhoneSignOut() throws Exception {
        // The personal centre comes first because `agreed()` inside it sets the cached user to
        // null; logging in before it would be undone.
        PersonalSetActivity centre = AccountStart.personalCentre();
        String mobile = "13800001818", newMobile = "13700001818";
        AccountStart.login(mobile, "Old Name");
        Store.User user = AccountStart.user(mobile);
        // The storage permissions are granted up front so the portrait step can go straight to the
        // album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Called again because the login happened after the centre had resumed, and the centre
        // must show the logged-in state.
        centre.onResume();
        click(centre, R.id.activity_personalSet_contentRel);
        MyInfoActivity info = next(centre, MyInfoActivity.class).get();
        assertEquals("Old Name", info.nameText.getText().toString());

        // Portrait: a picture from the album, cropped, uploaded to the object store, then set.
        click(info, R.id.activity_myinfo_iconRel);
        // `next` passes over any other screens started meanwhile and builds the crop screen.
        CropActivity crop = next(info, CropActivity.class).get();
        // Writes a 400×300 JPEG into the cache directory to act as the picture picked from the
        // album.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The crop screen asks for a picture on start; the file's URI is handed back as that
        // request's result.
        Intent album = shadowOf(crop).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        shadowOf(crop).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Lets the crop screen load the returned picture before "sure" is tapped.
        AccountStart.idle();
        click(crop, R.id.activity_crop_sure);
        // Allows 20 s here, more than the other steps, because cropping, the upload and setting
        // the portrait all happen before the screen finishes.
        TestApp.waitFor(crop::isFinishing, 20000);
        assertTrue(user.portrait, user.portrait.contains("/camera-images/camera/"));
        assertEquals(user.portrait, UserInfo.getInstance().userBean.portrait);

        // Name.
        click(info, R.id.activity_myinfo_nameRel);
        AddNickActivity nick = next(info, AddNickActivity.class).get();
        type(nick, R.id.activity_addnick_nameEdit, "New Name");
        click(nick, R.id.activity_addnick_phoneLoginBtn);
        TestApp.waitFor(nick::isFinishing, 10000);
        assertEquals("New Name", user.nickName);

        // Phone: the code sent to the old number, then the code sent to the new one.
        click(info, R.id.activity_myinfo_telRel);
        ChangePhoneActivity verify = next(info, ChangePhoneActivity.class).get();
        click(verify, R.id.activity_otherphonelogin_codeText);
        TestApp.waitFor(() -> TestApp.backend().smsCode(mobile) != null, 10000);
        type(verify, R.id.activity_otherphonelogin_codeEdit, TestApp.backend().smsCode(mobile));
        click(verify, R.id.activity_otherphonelogin_completeBtn);
        TestApp.waitFor(verify::isFinishing, 10000);
        // Once the check passes, the app starts a second phone screen, which takes the new number.
        ChangePhoneActivity replace = next(verify, ChangePhoneActivity.class).get();
        type(replace, R.id.activity_otherphonelogin_telEdit, newMobile);
        click(replace, R.id.activity_otherphonelogin_codeText);
        TestApp.waitFor(() -> TestApp.backend().smsCode(newMobile) != null, 10000);
        type(replace, R.id.activity_otherphonelogin_codeEdit, TestApp.backend().smsCode(newMobile));
        click(replace, R.id.activity_otherphonelogin_completeBtn);
        TestApp.waitFor(replace::isFinishing, 10000);
        assertEquals(newMobile, user.phone);

        // Calls `onResume` directly so the info screen reloads the new name and number from the
        // cached user.
        info.onResume();
        assertEquals("New Name", info.nameText.getText().toString());
        assertEquals(newMobile, info.telText.getText().toString());

        // Sign out.
        EventBus.getDefault().register(this);
        String token = user.token;
        click(info, R.id.activity_myinfo_signOutBtn);
        TestApp.waitFor(info::isFinishing, 10000);
        // Unregistered before the assertions so no later post can change `events`.
        EventBus.getDefault().unregister(this);
        assertTrue(events.contains(1002));
        assertFalse(UserInfo.getInstance().isLogin());
        assertNull(TestApp.backend().store.byToken.get(token));
        centre.onResume();
        assertEquals(android.view.View.VISIBLE, centre.noLoginTxt.getVisibility());
    }
}
