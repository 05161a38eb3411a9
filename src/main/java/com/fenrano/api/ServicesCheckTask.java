package com.fenrano.api;

import android.content.Context;
import android.os.AsyncTask;

public final class ServicesCheckTask extends AsyncTask {
    public final Context context;
    public final ServicesHelper.ServicesCallback listener;

    public ServicesCheckTask(Context context, ServicesHelper.ServicesCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Returns 0 on success, otherwise the exception's code; other exceptions are not caught here.
     */
    @Override
    public final Object doInBackground(Object[] params) {
        try {
            ServicesHelper.checkServices(this.context);
            return 0;
        } catch (RecoverableServicesException e) {
            return Integer.valueOf(e.getStatusCode());
        } catch (FatalServicesException e) {
            return Integer.valueOf(e.errorCode);
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        Integer status = (Integer) result;
        if (status.intValue() == 0) {
            this.listener.onSuccess();
            return;
        }
        // Any nonzero status goes to onFailure with a resolution intent built for that code.
        this.listener.onFailure(status.intValue(), ServicesHelper.getAvailability().createResolutionIntent(this.context, status.intValue(), "pi"));
    }
}
