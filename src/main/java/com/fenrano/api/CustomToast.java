/*
 * Deprecated Toast whose view comes from the given holder's getView(); the default toast view
 * stays when that returns null.
 */
package com.fenrano.api;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

@Deprecated
public class CustomToast extends Toast {

    public CustomToast(Context context, ContentView<?> ContentView) {
        super(context);
        View view = ContentView.getView();
        if (view != null) {
            this.setView(view);
        }
    }

}
