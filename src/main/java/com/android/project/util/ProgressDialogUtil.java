package com.android.project.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The loading dialog of screens that are not BaseActivity pages.
 */
public class ProgressDialogUtil {

    /**
     * Returns progressDialog when already made, else a new non-cancelable "加载中..." dialog. It is
     * not shown here.
     */
    public static ProgressDialog getLoading(Context context, ProgressDialog progressDialog) {
        if (progressDialog != null) {
            return progressDialog;
        }
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
