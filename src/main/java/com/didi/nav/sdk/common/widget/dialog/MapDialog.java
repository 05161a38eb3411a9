/*
 * Bottom-anchored, full-width dialog with one message and one confirm button that closes it. The
 * constructor sets the content view and window attributes. After that, setContentText and
 * setConfirmText fill the two texts from string resources. showAlertDialog does all these steps
 * and then shows the dialog.
 */
package com.didi.nav.sdk.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.didi.nav.sdk.common.R;

public class MapDialog extends Dialog {
    public TextView mContentText;
    public TextView mConfirmText;

    public MapDialog(Context context) {
        super(context, R.style.Mapdialog);
        initViews();
    }

    private void initViews() {
        super.setContentView(R.layout.nav_dialog_view);
        mContentText = (TextView) findViewById(R.id.content_view);
        mConfirmText = (TextView) findViewById(R.id.confirm_view);
        // The whole button layout, not just its text, takes the click and dismisses the dialog.
        findViewById(R.id.confirm_view_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Window attributes are set once in the constructor: pinned to the bottom, spanning the
        // screen width, fully opaque.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        lp.alpha = 1.0f;
        window.setAttributes(lp);
    }

    public static void showAlertDialog(Context context, int contentId, int btnId) {
        MapDialog dialog = new MapDialog(context);
        dialog.setContentText(contentId);
        dialog.setConfirmText(btnId);
        dialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Both text setters take a string resource ID, not text.
     */
    public void setConfirmText(int confirmResId) {
        mConfirmText.setText(confirmResId);
    }

    public void setContentText(int contentResId) {
        mContentText.setText(contentResId);
    }
}
