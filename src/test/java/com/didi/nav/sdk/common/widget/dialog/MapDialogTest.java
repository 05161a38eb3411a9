/*
 * Shows MapDialog through its static showAlertDialog on a bare Activity, after starting the test
 * backend, and checks that the content and confirm texts come from the two string resources. It
 * then taps the confirm text by sending a down/up pair to the window's decor view at the text's
 * centre. The touch therefore goes through normal view dispatch rather than a direct performClick,
 * and the dialog must be dismissed afterwards. The main looper is idled after showing and after
 * the tap so posted work runs.
 */
package com.didi.nav.sdk.common.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.android.project.TestApp;
import com.didi.nav.sdk.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The navigation alert: shows its two texts, and a tap on the confirm word closes it. */
@RunWith(RobolectricTestRunner.class)
public class MapDialogTest {

    @Test
    public void showsTextsAndClosesOnConfirm() {
        TestApp.backend();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MapDialog.showAlertDialog(activity, R.string.alert_gps_text, R.string.confirm);
        shadowOf(Looper.getMainLooper()).idle();
        MapDialog dialog = (MapDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("请开启定位", dialog.mContentText.getText().toString());
        assertEquals("确定", dialog.mConfirmText.getText().toString());

        // A finger on the middle of the confirm word, as the window hands it to the views.
        View decor = dialog.getWindow().getDecorView();
        int[] at = new int[2];
        dialog.mConfirmText.getLocationInWindow(at);
        // The centre in window coordinates: the view's position in the window plus half its width
        // and height. These match the coordinates the decor view receives.
        float x = at[0] + dialog.mConfirmText.getWidth() / 2f;
        float y = at[1] + dialog.mConfirmText.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // An up event at the same point, 50 ms after the down, completes the tap.
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
