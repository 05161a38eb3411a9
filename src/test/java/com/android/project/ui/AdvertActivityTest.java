/*
 * Checks the throttle in AdvertActivity.jump: with no stored open time, the first call only
 * records the time and starts nothing. Once the stored time is backdated, jump starts
 * AdvertActivity, which has no ad to show and finishes.
 */
package com.android.project.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.android.project.TestApp;
import com.android.project.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ADSuyi splash page, opened through its own jump: the SDK has no ad, so the page closes. */
@RunWith(RobolectricTestRunner.class)
public class AdvertActivityTest {

    @Test
    public void splashWithoutAdClosesAfterTheMinuteThrottle() {
        TestApp.backend();
        // A plain activity serves as the caller, so its shadow records the intent jump starts.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AdvertActivity.jump(from);
        assertNull("the first call only records the time", shadowOf(from).getNextStartedActivity());

        // 2 * 60 * 1000 = 120000 ms in the past, which is past the minute the throttle waits.
        SharedPreferencesUtil.getInstance().setLongValue(AdvertActivity.KEY_OPEN_ADVERT_TIME,
                System.currentTimeMillis() - 2 * 60 * 1000);
        AdvertActivity.jump(from);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(AdvertActivity.class.getName(), next.getComponent().getClassName());

        AdvertActivity advert = Robolectric.buildActivity(AdvertActivity.class, next).setup().get();
        // Runs the posted work in which the page finds no ad and closes.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, advert.flContainer.getChildCount());
        assertTrue(advert.isFinishing());
    }
}
