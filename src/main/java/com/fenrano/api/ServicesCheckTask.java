/*
 * Installs or updates the platform security provider on a background thread, then reports the
 * outcome to a listener on the main thread. doInBackground reduces the outcome to one status code,
 * 0 for success. onPostExecute turns a non-zero code into a failure callback with a resolution
 * intent.
 */
package com.fenrano.api;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

public final class ServicesCheckTask extends AsyncTask {
    public final Context context;
    public final ProviderInstaller.ProviderInstallListener listener;

    public ServicesCheckTask(Context context, ProviderInstaller.ProviderInstallListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        try {
            ProviderInstaller.installIfNeeded(this.context);
            return 0;
        } catch (GooglePlayServicesRepairableException e) {
            // Both failure kinds carry a status code, so they share the Integer result path.
            return Integer.valueOf(e.getConnectionStatusCode());
        } catch (GooglePlayServicesNotAvailableException e) {
            return Integer.valueOf(e.errorCode);
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        Integer status = (Integer) result;
        if (status.intValue() == 0) {
            this.listener.onProviderInstalled();
            return;
        }
        // The intent is looked up for the same code the background step returned.
        this.listener.onProviderInstallFailed(status.intValue(), GoogleApiAvailabilityLight.getInstance().getErrorResolutionIntent(this.context, status.intValue(), "pi"));
    }
}
