/*
 * Binds the views of a TextEditFragment's inflated layout into the fragment's fields, and sends
 * clicks on three of those views to the fragment's onClick. The constructor looks up each required
 * view by id under the given root view and casts it where a type is named. The three clickable
 * views are also kept in this object's own fields so that unbind can detach their listeners later.
 * unbind may run only once after construction; a second call throws because target has already
 * been cleared.
 */
package com.android.project.ui.preview;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.ui.main.view.ZoomText;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TextEditFragment_ViewBinding implements Unbinder {
    public TextEditFragment target;
    /**
     * These three references are held only so unbind can remove the click listeners it set on
     * them.
     */
    public View closeImgView;
    public View confirmView;
    public View showPictureLinearView;

    @UiThread
    public TextEditFragment_ViewBinding(final TextEditFragment textEditFragment, View view) {
        this.target = textEditFragment;

        // findRequiredViewAsType fails when no view with this id exists under the root or when it
        // has another type; the quoted text only names the field in that failure message.
        textEditFragment.imgRel = Utils.findRequiredViewAsType(view, R.id.fragment_textedit_imgRel, "field 'imgRel'", RelativeLayout.class);
        textEditFragment.img = Utils.findRequiredViewAsType(view, R.id.fragment_textedit_img, "field 'img'", ImageView.class);
        textEditFragment.contentRel = Utils.findRequiredViewAsType(view, R.id.fragment_textedit_contentRel, "field 'contentRel'", RelativeLayout.class);
        textEditFragment.contentText = Utils.findRequiredViewAsType(view, R.id.fragment_textedit_contentText, "field 'contentText'", ZoomText.class);
        textEditFragment.editRel = Utils.findRequiredViewAsType(view, R.id.fragment_textedit_editRel, "field 'editRel'", RelativeLayout.class);
        textEditFragment.editText = Utils.findRequiredViewAsType(view, R.id.fragment_textedit_editText, "field 'editText'", EditText.class);
        textEditFragment.showPictureImg = Utils.findRequiredViewAsType(view, R.id.fragment_textedit_showPictureImg, "field 'showPictureImg'", ImageView.class);
        textEditFragment.showPictureText = Utils.findRequiredViewAsType(view, R.id.fragment_textedit_showPictureText, "field 'showPictureText'", TextView.class);
        textEditFragment.colorRecycle = Utils.findRequiredViewAsType(view, R.id.fragment_textedit_colorRecycle, "field 'colorRecycle'", RecyclerView.class);
        textEditFragment.progressRel = Utils.findRequiredViewAsType(view, R.id.fragment_textedit_progressRel, "field 'progressRel'", RelativeLayout.class);
        this.closeImgView = Utils.findRequiredView(view, R.id.fragment_textedit_closeImg, "method 'onClick'");

        // The Butterknife debouncing listener drops rapid repeat taps. Each of the three listeners
        // passes the clicked view, so a single fragment method serves all of them.
        this.closeImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                textEditFragment.onClick(view);
            }
        });

        this.confirmView = Utils.findRequiredView(view, R.id.fragment_textedit_confirm, "method 'onClick'");

        this.confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                textEditFragment.onClick(view);
            }
        });

        this.showPictureLinearView = Utils.findRequiredView(view, R.id.fragment_textedit_showPictureLinear, "method 'onClick'");

        this.showPictureLinearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                textEditFragment.onClick(view);
            }
        });
    }

    /**
     * Nulls every field bound above and removes the three listeners, so the layout no longer
     * points back to the fragment through them.
     */
    @Override
    @CallSuper
    public void unbind() {
        TextEditFragment textEditFragment = this.target;
        if (textEditFragment != null) {
            // Clearing target first is what makes any later call fall through to the exception
            // below.
            this.target = null;

            textEditFragment.imgRel = null;
            textEditFragment.img = null;
            textEditFragment.contentRel = null;
            textEditFragment.contentText = null;
            textEditFragment.editRel = null;
            textEditFragment.editText = null;
            textEditFragment.showPictureImg = null;
            textEditFragment.showPictureText = null;
            textEditFragment.colorRecycle = null;
            textEditFragment.progressRel = null;

            // Each listener is an anonymous class holding the fragment, so it is detached before
            // the view reference is dropped.
            this.closeImgView.setOnClickListener(null);
            this.closeImgView = null;

            this.confirmView.setOnClickListener(null);
            this.confirmView = null;

            this.showPictureLinearView.setOnClickListener(null);
            this.showPictureLinearView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
