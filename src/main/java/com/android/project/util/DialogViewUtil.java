package com.android.project.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

/**
 * Dialogs whose content is built from views in code.
 */
public class DialogViewUtil {

    /**
     * viewStatue is the index of the picked picture: 0 for the first, 1 for the second.
     */
    public interface ClickViewListener {
        void clickView(int viewStatue);
    }

    /**
     * Lets the user pick one of the brand's two logos (first and second level). A missing second
     * logo leaves only the first. Tapping a logo reports it and closes the dialog; cancelling
     * reports nothing.
     */
    public static void showBrandSelectDilaog(Activity activity, String logoUrl, String logoUrlSecond,
                                             final ClickViewListener listener) {
        int size = Dimens.dpToPxInt(activity, 90);
        int margin = Dimens.dpToPxInt(activity, 12);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(margin, margin, margin, margin);

        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("选择品牌图标")
                .setView(layout)
                .setNegativeButton("取消", null)
                .create();

        String[] urls = {logoUrl, logoUrlSecond};
        for (int i = 0; i < urls.length; i++) {
            if (TextUtils.isEmpty(urls[i])) {
                continue;
            }
            final int index = i;
            ImageView imageView = new ImageView(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            imageView.setLayoutParams(params);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.clickView(index);
                    }
                }
            });
            layout.addView(imageView);
            GlidUtil.showZhiJiaoIcon1(urls[i], imageView);
        }
        dialog.show();
    }
}
