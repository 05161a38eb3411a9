/*
 * Sets a drawable on an ImageView and starts an animation on it. Animation.clone is looked up by
 * reflection once, when the class loads, so that setImageWithAnimation can start a fresh copy on
 * each call and leave the caller's Animation instance free to share. fadeInImage instead builds
 * its own fade each time.
 */
package com.fenrano.api;

import android.graphics.drawable.Drawable;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import java.lang.reflect.Method;

public final class ImageViewAnimator {
    public static final Method cloneMethod;

    static {
        Method method = null;
        try {
            // clone is not public on Animation, so setAccessible is needed before it can be
            // invoked.
            method = Animation.class.getDeclaredMethod("clone");
            method.setAccessible(true);
        } catch (Throwable t) {
            Logger4.log(t.getMessage(), t);
            // A null method sends every later call down the path that starts the original
            // animation.
            method = null;
        }
        cloneMethod = method;
    }

    /**
     * 设置图片并启动动画的副本，复制失败时使用原动画
     */
    public static void setImageWithAnimation(ImageView imageView, Drawable drawable, Animation animation) {
        imageView.setImageDrawable(drawable);
        Method method = cloneMethod;
        if (method != null && animation != null) {
            try {
                // Any failure while copying or starting the copy falls back to starting the
                // caller's own instance.
                imageView.startAnimation((Animation) method.invoke(animation));
            } catch (Throwable t) {
                imageView.startAnimation(animation);
            }
        } else {
            imageView.startAnimation(animation);
        }
    }


    /**
     * 描画 Icon with 渐变动画
     *
     * @param imageView ImageView
     * @param drawable  描画Icon
     */

    public static void fadeInImage(ImageView imageView, Drawable drawable) {
        //渐变由浅至深
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        // The fade runs from fully transparent to opaque over 300 ms and slows toward the end.
        alphaAnimation.setDuration(300);
        alphaAnimation.setInterpolator(new DecelerateInterpolator());

        imageView.setImageDrawable(drawable);
        imageView.startAnimation(alphaAnimation);
    }
}
