/*
 * DialogFragment whose show and dismiss run as posts on the main-thread handler and commit while
 * allowing state loss. Each call clears all pending posts first, so only the latest request runs:
 * a show followed by a dismiss before the handler runs leaves only the dismiss.
 */
package com.fenrano.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * DialogFragment that shows and dismisses through the main-thread handler, allowing state loss.
 */
public abstract class SafeDialogFragment extends DialogFragment {

    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void dismiss() {
        // Routed through the posted, state-loss-allowing path.
        dismissAllowingStateLoss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        handler.removeCallbacksAndMessages(null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Exceptions thrown by the real dismiss are swallowed.
                    SafeDialogFragment.super.dismissAllowingStateLoss();
                } catch (Exception ignored) {
                }
            }
        });
    }

    @Override
    public void show(@NonNull final FragmentManager manager, String tag) {
        // Checked at once on the caller's thread, before any post.
        if (manager == null) {
            throw new IllegalArgumentException("manager is null");
        }

        // An empty or null tag falls back to a fixed default tag.
        final String finalTag = TextUtils.isEmpty(tag) ? "__didi_dialog" : tag;

        handler.removeCallbacksAndMessages(null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (manager.isDestroyed()) {
                    return;
                }
                Fragment f = manager.findFragmentByTag(finalTag);
                // Showing the same instance again under its tag does nothing.
                if (f == SafeDialogFragment.this) {
                    return;
                }
                // A different DialogFragment under the same tag is dismissed before this one is
                // added.
                if (f != null && f instanceof DialogFragment) {
                    ((DialogFragment) f).dismissAllowingStateLoss();
                }
                FragmentTransaction ft = manager.beginTransaction();
                ft.add(SafeDialogFragment.this, finalTag);
                ft.commitAllowingStateLoss();
            }
        });
    }

}
