/*
 * lacks checks every permission in a group, and request asks for a group. If the group is already
 * held, request answers the listener at once. Otherwise it finds or adds one tagged
 * RequestFragment, which stores the listener until the system result arrives. The check* methods
 * pick a group for request, and the isNo* methods return lacks for a group.
 */
package com.android.project.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.android.project.application.BaseApplication;

/**
 * Runtime permission checks and requests. A request runs through a small headless fragment
 * added to the activity, which reports whether every asked permission was granted. When all are
 * granted already, the listener is called at once with true.
 */
public class PermissionUtil {

    /**
     * Groups are checked and requested as a whole, and a group counts as granted only when every
     * entry in it is granted.
     */
    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};
    public static final String[] AUDIO_PERMISSIONS = {Manifest.permission.RECORD_AUDIO};
    public static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] PHONE_STATE_PERMISSIONS = {Manifest.permission.READ_PHONE_STATE};

    /**
     * Lets a later request find the fragment already added instead of adding a second one.
     */
    public static final String FRAGMENT_TAG = "PermissionUtil.RequestFragment";

    /**
     * Told once per request whether all asked permissions are granted.
     */
    public interface CallLisenter {
        void onCall(boolean isGranted);
    }

    public static void checkCameraPermission(FragmentActivity activity, CallLisenter lisenter) {
        request(activity, CAMERA_PERMISSIONS, lisenter);
    }

    public static void checkAudioPermission(FragmentActivity activity, CallLisenter lisenter) {
        request(activity, AUDIO_PERMISSIONS, lisenter);
    }

    public static void checkLocationPermission(FragmentActivity activity, CallLisenter lisenter) {
        request(activity, LOCATION_PERMISSIONS, lisenter);
    }

    public static void checkWriteStoragePermission(FragmentActivity activity, CallLisenter lisenter) {
        request(activity, STORAGE_PERMISSIONS, lisenter);
    }

    public static void checkPhoneStatePermission(FragmentActivity activity, CallLisenter lisenter) {
        request(activity, PHONE_STATE_PERMISSIONS, lisenter);
    }

    /**
     * True when any permission in the group is missing; always false below Android 6.
     */
    public static boolean isNoCameraPermission(Context context) {
        return lacks(context, CAMERA_PERMISSIONS);
    }

    public static boolean isNoAudioPermission(Context context) {
        return lacks(context, AUDIO_PERMISSIONS);
    }

    public static boolean isNoLoactionPermission(Context context) {
        return lacks(context, LOCATION_PERMISSIONS);
    }

    public static boolean isNoWriteStoragePermission(Context context) {
        return lacks(context, STORAGE_PERMISSIONS);
    }

    /**
     * True when storage access is missing.
     */
    public static boolean lacksPermissions(Context context) {
        // Same check as isNoWriteStoragePermission.
        return lacks(context, STORAGE_PERMISSIONS);
    }

    /**
     * True when READ_PHONE_STATE is granted (checked on the application context).
     */
    public static boolean isReadPhonePermission() {
        return !lacks(BaseApplication.getContext(), PHONE_STATE_PERMISSIONS);
    }

    /**
     * Below Android 6 permissions are granted at install, so nothing is lacking. Otherwise one
     * missing permission is enough: fine location granted and coarse denied gives true. An empty
     * array gives false.
     */
    public static boolean lacks(Context context, String[] permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    public static void request(FragmentActivity activity, String[] permissions, CallLisenter lisenter) {
        // With no activity, the listener is never called.
        if (activity == null) {
            return;
        }
        if (!lacks(activity, permissions)) {
            if (lisenter != null) {
                lisenter.onCall(true);
            }
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            // Committed now rather than queued, so the fragment is attached before
            // requestPermissions, which throws on a fragment not yet attached. The state-loss
            // variant lets this run even after the activity has saved its state.
            fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        fragment.request(permissions, lisenter);
    }

    /**
     * Holds the pending listener of the one request in flight; a new request replaces it.
     */
    public static class RequestFragment extends Fragment {
        public static final int REQUEST_CODE = 0x5A;

        public CallLisenter lisenter;

        @SuppressWarnings("deprecation")
        public void request(String[] permissions, CallLisenter lisenter) {
            // Stored before asking, since the result callback reads it.
            this.lisenter = lisenter;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // An empty result array, as when the request is interrupted, counts as denied.
            // Otherwise a single denial is enough: {GRANTED, DENIED} gives false.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            // Cleared before the call, so a listener that starts a new request from onCall keeps
            // the listener that new request stores.
            CallLisenter callLisenter = lisenter;
            lisenter = null;
            if (callLisenter != null) {
                callLisenter.onCall(granted);
            }
        }
    }
}
