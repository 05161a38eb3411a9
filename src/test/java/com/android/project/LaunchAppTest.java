package com.android.project;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start: the backend stand-in on a loopback port, then the app from its launcher
 * intent as Android starts it (the Application from the manifest, then the launcher activity).
 * Prints the screen's views (class, id, shown or hidden; a hidden view's children are left out)
 * and texts: on a fresh install the privacy panel; then, after "agree", the welcome step and the
 * camera permission, the camera screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchAppTest {

    @BeforeClass
    public static void backend() {
        System.out.println("backend stand-in: " + TestApp.backend().apiUrl());
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        idle();
        print(activity);

        // The user agrees, goes on from the welcome step and allows the camera.
        click(activity, R.id.view_privacy_sureBtn);
        click(activity, R.id.activity_action_action0JumpBtn);
        click(activity, R.id.activity_action_action1JumpBtn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog) {
            TextView message = dialog.findViewById(android.R.id.message);
            System.out.println("dialog: \"" + message.getText() + "\"");
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            print(activity);
            return;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> nextCls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(nextCls, next).setup().get();
        // The timed start requests (version, user info, adverts, lucky draw) go out within 2 s.
        runFor(4000);
        print(main);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's clock run (its posted tasks) and its network answers arrive. */
    static void runFor(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(25);
        }
    }

    static void click(Activity activity, int id) {
        System.out.println("click: " + activity.getResources().getResourceEntryName(id));
        activity.findViewById(id).performClick();
        idle();
    }

    static void print(Activity activity) {
        System.out.println("screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("dialog over it:");
                print(dialog.getWindow().getDecorView(), "  ");
            }
        }
        System.out.println();
    }

    static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" #").append(view.getId());
            }
        }
        line.append(view.isShown() ? " shown" : " hidden");
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup && view.isShown()) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
