/*
 * Image view whose background is the checkbox drawable chosen by DialogManager's current style,
 * applied from every constructor.
 */
package com.fenrano.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.didi.sdk.base.privatelib.R;

public class CheckBoxImageView extends ImageView{

    public CheckBoxImageView(Context context) {
        super(context);
        init();
    }

    public CheckBoxImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CheckBoxImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Type 0 uses the built-in checkbox_check_status drawable. Any other type uses the style's own
     * drawable resource, read once at construction.
     */
    public void init() {
         if(DialogManager.getInstance().getStyle().getCheckBoxType() == 0) {
             setBackgroundResource(R.drawable.checkbox_check_status);
         } else {
             setBackgroundResource(DialogManager.getInstance().getStyle().getCheckBoxDrawableRes());
         }
    }
}
