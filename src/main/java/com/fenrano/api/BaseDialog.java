/*
 * Dialog base that sends layout-id content through the View overload, so subclasses can prepare
 * the inflated view in onContentSet before it is attached.
 */
package com.fenrano.api;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Returns the name identifying this dialog.
     */
    public String getDialogName(){
        // Returns the simple name of BaseDialog even when called on a subclass that does not
        // override it.
        return BaseDialog.class.getSimpleName();
    }

    @Override
    public void setContentView(int layoutId) {
        setContentView(getLayoutInflater().inflate(layoutId, null));
    }

    @Override
    public void setContentView(View view) {
        onContentSet(view);
        super.setContentView(view);
    }

    /**
     * 用于在动用setviewcontent的时候预先设置
     */
    public void onContentSet(View view) {

    }

}
