package com.didi.nav.sdk.common.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.project.TestApp;
import com.didi.nav.sdk.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The navigation alert: shows its two texts, and a tap on the button row closes it. */
@RunWith(RobolectricTestRunner.class)
public class MapDialogTest {

    @Test
    public void showsTextsAndClosesOnConfirm() {
        TestApp.backend();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MapDialog.showAlertDialog(activity, R.string.alert_gps_text, R.string.confirm);
        MapDialog dialog = (MapDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.alert_gps_text), dialog.mContentText.getText().toString());
        assertEquals(activity.getString(R.string.confirm), dialog.mConfirmText.getText().toString());

        dialog.findViewById(R.id.confirm_view_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
