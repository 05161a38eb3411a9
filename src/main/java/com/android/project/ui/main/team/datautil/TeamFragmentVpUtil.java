/*
 * Shrinks pages slightly as they move away from the centre of a ViewPager, giving a peek effect.
 */
package com.android.project.ui.main.team.datautil;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class TeamFragmentVpUtil implements ViewPager.PageTransformer {

    public static final float MAX_SCALE = 1.0f;
    public static final float MIN_SCALE = 0.9f;


    @Override
    public void transformPage(View page, float position) {

        if (position <= 1) {
            // Scale runs from 1.0 at position 0 down to 0.9 at ±1; at 0.5 it is 0.9 + 0.1 × 0.5 =
            // 0.95.
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            page.setScaleX(scaleFactor);

            if (position > 0) {
                // Nudges side pages toward the centre by twice the scale, about 1.9 px at position
                // 0.5.
                page.setTranslationX(-scaleFactor * 2);
            } else if (position < 0) {
                page.setTranslationX(scaleFactor * 2);

            }
            page.setScaleY(scaleFactor);

        } else {
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        }

    }

}
