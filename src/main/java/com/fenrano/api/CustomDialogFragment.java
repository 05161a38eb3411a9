/*
 * Builds and hosts a title-less dialog whose content view and lifecycle hooks are handed to a
 * DialogController. The nested Builder fills one DialogParams object through chained setters and
 * creates the header, title and message sub-params the first time they are needed. build() then
 * pairs a new fragment with a controller made from those params. At runtime the fragment asks the
 * controller for its view in onCreateView and passes start and dismiss events on to it. With no
 * controller attached, the dialog gets no content and nothing is passed on.
 */
package com.fenrano.api;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

public class CustomDialogFragment extends SafeDialogFragment {
    /**
     * Set by attachController, normally from Builder.build(). It stays null for a fragment made
     * any other way, and then every controller hook below is skipped.
     */
    public DialogController controller;
    public DialogController.DialogParams params;

    @Deprecated
    public CustomDialogFragment() {
        super();
    }

    /**
     * Precondition: the fragment must currently have a dialog. getDialog() is null before the
     * dialog is created and after it is torn down, and its result is used here without a check.
     */
    public Window getDialogWindow() {
        return getDialog().getWindow();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created, because DialogFragment reads the
        // style and theme when it builds the dialog.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content is added, which is why this runs
        // before the controller's view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (controller != null) {
            // The returned view becomes the dialog's content. Returning null leaves the dialog
            // with no content view.
            return controller.createView();
        }
        return null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (controller != null) {
            // Runs after the base class has handled the dismissal, so the controller sees the
            // dialog already dismissed.
            controller.onDismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (controller != null) {
            // By this point super.onStart() has shown the dialog, so the controller is called with
            // a visible window.
            controller.onStart();
        }
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either one gets the fixed default
     * tag. Non-empty tags pass through unchanged.
     */
    @Override
    public void show(@NonNull FragmentManager fragmentManager, String tag) {
        // fall back to a default tag when none is given
        tag = TextUtils.isEmpty(tag) ? "__didi_FreeDialog" : tag;
        super.show(fragmentManager, tag);
    }

    /**
     * Returns the controller it was given, so the caller can use it in the same expression. Any
     * controller set before is overwritten.
     */
    public static DialogController attachController(CustomDialogFragment fragment, DialogController controller) {
        fragment.controller = controller;
        return controller;
    }

    public static DialogController.DialogParams attachParams(CustomDialogFragment fragment, DialogController.DialogParams params) {
        fragment.params = params;
        return params;
    }

    /**
     * build() hands over this DialogParams instance as is, without copying it. Setters called
     * after build() therefore still change the params the built fragment holds, and two builds
     * from one Builder share the same params.
     */
    public static class Builder {
        public DialogController.DialogParams params;
        public Builder(@NonNull Context context) {
            params = new DialogController.DialogParams();
            params.mContext = context;
        }

        /**
         * Creates the header params lazily so that header setters can be called in any order. Once
         * created, the same object is reused until setHeaderParams replaces it.
         */
        private DialogController.HeaderParams getHeaderParams() {
            if (params.headerParams == null) {
                params.headerParams = new DialogController.HeaderParams.HeaderParamsBuilder().build();
            }
            return params.headerParams;
        }

        private DialogController.TextParams getTitleParams() {
            if (params.titleParams == null) {
                params.titleParams = new DialogController.TextParams.TextParamsBuilder().build();
                // Only title params created here get centered text. An object passed to
                // setContentParams keeps its own gravity.
                params.titleParams.gravity = Gravity.CENTER;
            }
            return params.titleParams;
        }

        private DialogController.TextParams getMessageParams() {
            if (params.messageParams == null) {
                params.messageParams = new DialogController.TextParams.TextParamsBuilder().build();
            }
            return params.messageParams;
        }

        public CustomDialogFragment build() {
            // The controller is built from both the params and the fragment and is then attached
            // back to the fragment, so each one references the other.
            CustomDialogFragment df = new CustomDialogFragment();
            DialogController controller = new DialogController(params, df);
            CustomDialogFragment.attachController(df, controller);
            CustomDialogFragment.attachParams(df, params);
            return df;
        }

        public Builder setShowListener(DialogController.ShowListener showListener) {
            params.showListener = showListener;
            return this;
        }

        public Builder setMessageParams(DialogController.TextParams messageParams) {
            params.messageParams = messageParams;
            return this;
        }

        public Builder setTopDrawable(Drawable topDrawable) {
            params.topDrawable = topDrawable;
            return this;
        }

        public Builder setBottomDrawable(Drawable bottomDrawable) {
            params.bottomDrawable = bottomDrawable;
            return this;
        }

        public Builder setHeaderIcon(Drawable headerIcon) {
            getHeaderParams().headerIcon = headerIcon;
            return this;
        }

        public Builder setOutsideDismissable(boolean outsideDismissable) {
            params.outsideDismissable = outsideDismissable;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            params.mCancelable = cancelable;
            return this;
        }

        public Builder setAutoDismiss(boolean dismiss) {
            params.autoDismiss = dismiss;
            return this;
        }

        public Builder setShadow(boolean shadow) {
            params.shadow = shadow;
            return this;
        }

        /**
         * Writes into the current title params. A later setContentParams call replaces that object
         * and drops this text, while an earlier call's object receives it.
         */
        public Builder setTitle(CharSequence title) {
            getTitleParams().text = title;
            return this;
        }

        /**
         * Likewise, a later setMessageParams call discards message text set here.
         */
        public Builder setMessage(CharSequence message) {
            getMessageParams().text = message;
            return this;
        }

        public Builder setHeaderText(String headerText) {
            getHeaderParams().headerText = headerText;
            return this;
        }

        public Builder setBackgroundColor(@ColorInt int color) {
            params.backgroundColor = color;
            return this;
        }

        public Builder setCornerRadius(@Dimension(unit = Dimension.DP) int radius) {
            params.cornerRadius = radius;
            return this;
        }

        public Builder setDividerColor(@ColorInt int color) {
            params.dividerColor = color;
            return this;
        }

        /**
         * Like the other deprecated text setters, this edits one field of the lazily created title
         * params.
         */
        @Deprecated
        public Builder setTitleSize(int size) {
            getTitleParams().size = size;
            return this;
        }

        @Deprecated
        public Builder setTitleColor(@ColorInt int color) {
            getTitleParams().color = color;
            return this;
        }

        @Deprecated
        public Builder setTitleMaxLines(int lines) {
            getTitleParams().maxLines = lines;
            return this;
        }

        @Deprecated
        public Builder setMessageSize(int size) {
            getMessageParams().size = size;
            return this;
        }

        @Deprecated
        public Builder setMessageGravity(int gravity) {
            getMessageParams().gravity = gravity;
            return this;
        }

        @Deprecated
        public Builder setMessageColor(@ColorInt int color) {
            getMessageParams().color = color;
            return this;
        }

        /**
         * Has the same effect as setDividerColor. Both write dividerColor, so whichever runs last
         * wins.
         */
        @Deprecated
        public Builder setDividerColorCompat(@ColorInt int color) {
            params.dividerColor = color;
            return this;
        }

        public Builder setHeaderIconRes(@DrawableRes int iconRes) {
            getHeaderParams().headerIconRes = iconRes;
            return this;
        }

        // missing values fall back to the first one
        public Builder setMargins(@Dimension(unit = Dimension.DP) int... margins) {
            // At least one value is required, since margins[0] is read whenever fewer than four
            // are passed; with no arguments that read throws ArrayIndexOutOfBoundsException. For
            // example, setMargins(8, 16) gives 8, 16, 8, 8, and setMargins(12) gives 12 for all
            // four. Values past the fourth are ignored.
            for (int i = 0; i < 4; ++i) {
                params.margins[i] = margins.length > i ? margins[i] : margins[0];
            }
            return this;
        }

        public Builder setCustomView(View customView) {
            params.customView = customView;
            return this;
        }

        public Builder setItemsAdapter(DialogController.ItemsAdapter adapter) {
            params.itemsAdapter = adapter;
            return this;
        }

        public Builder setHeaderParams(DialogController.HeaderParams headerParams) {
            params.headerParams = headerParams;
            return this;
        }

        /**
         * Replaces the title params as a whole, so title text or styling set earlier through
         * setTitle or the title setters is dropped.
         */
        public Builder setContentParams(DialogController.TextParams titleParams) {
            params.titleParams = titleParams;
            return this;
        }

        /**
         * Shorthand for a button that does not auto-dismiss the dialog.
         */
        public Builder addButton(CharSequence text, DialogController.ActionListener listener) {
            addButton(text, false, listener);
            return this;
        }

        public Builder addButton(CharSequence text, boolean dismiss, DialogController.ActionListener listener) {
            // This local params is an ActionBuilder that shadows the Builder's params field.
            // addAction below still appends to the field's action list.
            DialogController.Action.ActionBuilder params = new DialogController.Action.ActionBuilder(text).setListener(listener);
            if (dismiss) {
                params.setAutoDismiss();
            }
            addAction(params.build());
            return this;
        }

        public Builder addAction(DialogController.Action action) {
            // Both addButton overloads also end up here, so buttons and actions share one list in
            // call order.
            params.actions.add(action);
            return this;
        }

        public Builder setDismissListener(DialogController.DismissListener listener) {
            params.dismissListener = listener;
            return this;
        }

        public Builder setHeaderCallback(DialogController.HeaderCallback callback) {
            getHeaderParams().headerCallback = callback;
            return this;
        }

        public Builder setHeaderTouchListener(DialogController.HeaderTouchListener listener) {
            getHeaderParams().headerTouchListener = listener;
            return this;
        }
    }
}
