/*
 * Counts started activities through lifecycle callbacks registered once on the Application. A
 * count above zero maps to FOREGROUND and a count of zero to BACKGROUND. The count and state
 * change under the instance lock, and listeners receive the new state only after the lock is
 * released.
 */
package com.fenrano.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Tracks whether the app has a started activity (FOREGROUND) or not (BACKGROUND) and tells its
 * listeners on every change.
 */
public class AppStateMonitor {

    public enum AppState {
        FOREGROUND,
        BACKGROUND
    }

    public interface AppStateListener {
        void onAppStateChanged(AppState state);
    }

    private static final AppStateMonitor INSTANCE = new AppStateMonitor();
    private final CopyOnWriteArraySet<AppStateListener> listeners = new CopyOnWriteArraySet<>();
    /**
     * The state starts as FOREGROUND, so the first activity start after init produces no callback;
     * only a drop to zero and the changes after it are reported.
     */
    private volatile AppState state = AppState.FOREGROUND;
    private int startedActivities = 0;
    private boolean initialized = false;

    public static AppStateMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (initialized || context == null) {
            return;
        }
        Context app = context.getApplicationContext();
        // If the application context is not an Application, initialized stays false and a later
        // init can try again.
        if (app instanceof Application) {
            ((Application) app).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    onStarted(1);
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    onStarted(-1);
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
            initialized = true;
        }
    }

    private void onStarted(int delta) {
        AppState newState;
        synchronized (this) {
            // The count is clamped at zero, so a stop whose start came before init cannot push it
            // negative. Example: A starts (1), B starts (2), A stops (1, no change), B stops (0,
            // BACKGROUND sent).
            startedActivities = Math.max(0, startedActivities + delta);
            newState = startedActivities > 0 ? AppState.FOREGROUND : AppState.BACKGROUND;
            if (newState == state) {
                return;
            }
            state = newState;
        }
        // Listeners run outside the lock. The copy-on-write set iterates over a snapshot, so
        // adding a listener during a callback does not disturb the loop.
        for (AppStateListener listener : listeners) {
            listener.onAppStateChanged(newState);
        }
    }

    public AppState getState() {
        return state;
    }

    public void addStateListener(AppStateListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void addListener(AppStateListener listener) {
        addStateListener(listener);
    }
}
