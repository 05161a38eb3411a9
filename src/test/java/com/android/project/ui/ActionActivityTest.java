/*
 * Drives ActionActivity under Robolectric through each branch of a first start. Agreeing to the
 * privacy terms stores the consent and seeds watermark data, then leads past two welcome pages and
 * the camera-permission dialog into MainActivity with the camera fragment shown. Refusing the
 * terms either returns to them or finishes without starting anything. Refusing the camera still
 * reaches MainActivity, and a second launch in the same test skips the terms and welcome pages.
 * The helpers chain together: launch, click and clickDialog each run the main looper after acting,
 * and startNext builds whichever activity was started next.
 */
package com.android.project.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.android.project.R;
import com.android.project.TestApp;
import com.android.project.constant.CONSTANT;
import com.android.project.db.Util.DBBuildEditUtil;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.webview.WebViewActivity;
import com.android.project.util.SharedPreferencesUtil;
import com.fenrano.api.privacy.DMapLocationClientPrivacy;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * accept the privacy terms and enter the camera, from the launcher intent as Android starts
 * the app; then the branches of that start (refusing the terms, refusing the camera, a later start).
 */
@RunWith(RobolectricTestRunner.class)
public class ActionActivityTest {

    @BeforeClass
    public static void backend() {
        // Runs once before any test of the class, so every launch below is built after TestApp's
        // backend call.
        TestApp.backend();
    }

    /**
     * Uses the package manager's launch intent, so the activity gets the intent Android would send
     * from the launcher rather than an empty one.
     */
    private static ActionActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() drives the activity through create, start, resume and visible before it is
        // returned.
        return (ActionActivity) Robolectric.buildActivity(ActionActivity.class, launch).setup().get();
    }

    /** A click on a ButterKnife-bound view; the main looper runs after it (the bindings debounce). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Without this idle, work the click posts to the main looper would not have run when the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Acts on the most recently shown dialog, with button one of DialogInterface.BUTTON_POSITIVE
     * or BUTTON_NEGATIVE; the cast fails if that dialog is not an androidx AlertDialog.
     */
    private static void clickDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Agrees to the terms and goes on from the welcome page to the camera-permission question. */
    private static ActionActivity agreeAndGoOn() {
        // The order matters: the terms must be accepted before the welcome pages appear. The
        // method returns with the camera-permission dialog open but unanswered, for the caller to
        // answer.
        ActionActivity action = launch();
        click(action, R.id.view_privacy_sureBtn);
        click(action, R.id.activity_action_action0JumpBtn);
        click(action, R.id.activity_action_action1JumpBtn);
        return action;
    }

    private static MainActivity startNext(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // taken only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Built from the very intent ActionActivity sent, so its extras reach MainActivity as they
        // would on a device.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void agreeEntersCamera() {
        ActionActivity action = launch();
        assertEquals(View.VISIBLE, action.privacyRel.getVisibility());

        click(action, R.id.view_privacy_sureBtn);
        assertEquals("key_privacy", SharedPreferencesUtil.getInstance().getValue(CONSTANT.KEY_PRIVACY));
        assertEquals(View.GONE, action.privacyRel.getVisibility());
        // initSDK seeded the default watermark data into the database.
        assertFalse(DBBuildEditUtil.getBuildEditAllData(0).isEmpty());
        assertEquals(View.VISIBLE, action.action0Rel.getVisibility());

        click(action, R.id.activity_action_action0JumpBtn);
        click(action, R.id.activity_action_action1JumpBtn);
        // The permission is granted before the positive button is pressed, so the check that
        // follows the dialog finds the camera allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        clickDialog(DialogInterface.BUTTON_POSITIVE);

        // Handing over means both finishing ActionActivity and starting MainActivity.
        assertTrue(action.isFinishing());
        MainActivity main = startNext(action);
        assertTrue(main.cameraFragment.isVisible());
        assertEquals(View.GONE, main.waterMarkContainer.getVisibility());
    }

    @Test
    public void mapSdkGetsConsentOnlyWhenTheUserAgrees() {
        ActionActivity action = launch();
        // The map library's consent flag stays false until the agree tap, not merely until launch.
        assertFalse(DMapLocationClientPrivacy.isPrivacyOK(action));
        click(action, R.id.view_privacy_sureBtn);
        assertTrue(DMapLocationClientPrivacy.isPrivacyOK(action));
    }

    @Test
    public void termsLinksOpenTheirPagesAndRefusingAsksAgainOrLeaves() {
        ActionActivity action = launch();
        Spanned text = (Spanned) action.privacyText.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Sorting by start offset makes links[0] the link earlier in the text and links[1] the
        // later one; subtracting offsets cannot overflow, as they are small and non-negative.
        Arrays.sort(links, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        assertEquals(2, links.length);
        // The span is invoked directly with the text view, with no touch dispatched.
        links[0].onClick(action.privacyText);
        assertEquals("https://static.example/cameraconfig/userAgreement.html",
                shadowOf(action).getNextStartedActivity().getStringExtra("url"));
        links[1].onClick(action.privacyText);
        Intent policy = shadowOf(action).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("https://static.example/cameraconfig/privacyPolicy.html", policy.getStringExtra("url"));

        // Cancel opens a confirmation dialog; its negative button keeps the terms shown and the
        // activity alive.
        click(action, R.id.view_privacy_cancleBtn);
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(View.VISIBLE, action.privacyRel.getVisibility());
        assertFalse(action.isFinishing());

        click(action, R.id.view_privacy_cancleBtn);
        // Its positive button leaves the app.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(action.isFinishing());
        assertNull(SharedPreferencesUtil.getInstance().getValue(CONSTANT.KEY_PRIVACY));
        // Null also confirms that both link intents were already consumed above.
        assertNull(shadowOf(action).getNextStartedActivity());
    }

    @Test
    public void refusingTheCameraStillEntersAndLaterStartsSkipTheWelcome() {
        ActionActivity first = agreeAndGoOn();
        // The negative button refuses the camera permission.
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertNotNull(startNext(first));

        // A second launch in the same test finds the consent stored by the first.
        ActionActivity second = launch();
        assertEquals(View.GONE, second.privacyRel.getVisibility());
        assertEquals(View.GONE, second.action0Rel.getVisibility());
        // It finishes at once, with both panels hidden, and goes straight to the camera.
        assertTrue(second.isFinishing());
        assertTrue(startNext(second).cameraFragment.isVisible());
    }
}
