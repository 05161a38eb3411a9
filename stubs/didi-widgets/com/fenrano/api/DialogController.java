// Stand-in for the DiDi dialog controller (DialogController of the absent common-UI SDK): builds
// the view of a CustomDialogFragment from its DialogParams (header, title, message, custom view,
// items, action buttons) and runs the show and dismiss callbacks.
package com.fenrano.api;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class DialogController {

    public DialogParams params;
    public CustomDialogFragment fragment;

    public DialogController(DialogParams params, CustomDialogFragment fragment) {
        this.params = params;
        this.fragment = fragment;
    }

    public View createView() {
        Context context = params.mContext;
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(params.backgroundColor);
        background.setCornerRadius(params.cornerRadius * density);
        root.setBackground(background);
        root.setPadding((int) (params.margins[0] * density), (int) (params.margins[1] * density),
                (int) (params.margins[2] * density), (int) (params.margins[3] * density));

        addImage(root, params.topDrawable);
        if (params.headerParams != null) {
            root.addView(createHeader(context, params.headerParams));
        }
        addText(root, params.titleParams);
        addText(root, params.messageParams);
        if (params.customView != null) {
            if (params.customView.getParent() instanceof ViewGroup) {
                ((ViewGroup) params.customView.getParent()).removeView(params.customView);
            }
            root.addView(params.customView);
        }
        if (params.itemsAdapter != null) {
            ListView list = new ListView(context);
            list.setAdapter(params.itemsAdapter);
            root.addView(list);
        }
        if (!params.actions.isEmpty()) {
            View divider = new View(context);
            divider.setBackgroundColor(params.dividerColor);
            root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            LinearLayout buttons = new LinearLayout(context);
            for (final Action action : params.actions) {
                TextView button = new TextView(context);
                button.setText(action.text);
                button.setGravity(android.view.Gravity.CENTER);
                button.setPadding(0, (int) (12 * density), 0, (int) (12 * density));
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (action.listener != null) {
                            action.listener.onAction(fragment, v);
                        }
                        if (action.autoDismiss || params.autoDismiss) {
                            fragment.dismiss();
                        }
                    }
                });
                buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            root.addView(buttons);
        }
        addImage(root, params.bottomDrawable);
        return root;
    }

    private View createHeader(Context context, final HeaderParams header) {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
        Drawable icon = header.headerIcon;
        if (icon == null && header.headerIconRes != 0) {
            icon = context.getResources().getDrawable(header.headerIconRes);
        }
        addImage(view, icon);
        if (header.headerText != null) {
            TextView text = new TextView(context);
            text.setText(header.headerText);
            view.addView(text);
        }
        if (header.headerTouchListener != null) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return header.headerTouchListener.onHeaderTouch(v, event);
                }
            });
        }
        if (header.headerCallback != null) {
            header.headerCallback.onHeaderCreated(view);
        }
        return view;
    }

    private static void addImage(ViewGroup parent, Drawable drawable) {
        if (drawable != null) {
            ImageView image = new ImageView(parent.getContext());
            image.setImageDrawable(drawable);
            parent.addView(image);
        }
    }

    private static void addText(ViewGroup parent, TextParams text) {
        if (text == null || text.text == null) {
            return;
        }
        TextView view = new TextView(parent.getContext());
        view.setText(text.text);
        view.setGravity(text.gravity);
        if (text.size > 0) {
            view.setTextSize(text.size);
        }
        if (text.color != 0) {
            view.setTextColor(text.color);
        }
        if (text.maxLines > 0) {
            view.setMaxLines(text.maxLines);
        }
        parent.addView(view);
    }

    public void onStart() {
        Dialog dialog = fragment.getDialog();
        if (dialog != null) {
            fragment.setCancelable(params.mCancelable);
            dialog.setCanceledOnTouchOutside(params.outsideDismissable);
            Window window = dialog.getWindow();
            if (window != null && !params.shadow) {
                window.setDimAmount(0f);
            }
        }
        if (params.showListener != null) {
            params.showListener.onShow(fragment);
        }
    }

    public void onDismiss() {
        if (params.dismissListener != null) {
            params.dismissListener.onDismiss(fragment);
        }
    }

    public static class DialogParams {
        public Context mContext;
        public HeaderParams headerParams;
        public TextParams titleParams;
        public TextParams messageParams;
        public ShowListener showListener;
        public DismissListener dismissListener;
        public Drawable topDrawable;
        public Drawable bottomDrawable;
        public boolean outsideDismissable = true;
        public boolean mCancelable = true;
        public boolean autoDismiss;
        public boolean shadow = true;
        public int backgroundColor = 0xFFFFFFFF;
        public int cornerRadius;
        public int dividerColor = 0xFFE5E5E5;
        public int[] margins = new int[4];
        public View customView;
        public ItemsAdapter itemsAdapter;
        public List<Action> actions = new ArrayList<>();
    }

    public static class HeaderParams {
        public Drawable headerIcon;
        public int headerIconRes;
        public String headerText;
        public HeaderCallback headerCallback;
        public HeaderTouchListener headerTouchListener;

        public static class HeaderParamsBuilder {
            public HeaderParams build() {
                return new HeaderParams();
            }
        }
    }

    public static class TextParams {
        public CharSequence text;
        public int gravity = android.view.Gravity.START;
        public int size;
        public int color;
        public int maxLines;

        public static class TextParamsBuilder {
            public TextParams build() {
                return new TextParams();
            }
        }
    }

    public static class Action {
        public CharSequence text;
        public ActionListener listener;
        public boolean autoDismiss;

        public static class ActionBuilder {
            public Action action = new Action();

            public ActionBuilder(CharSequence text) {
                action.text = text;
            }

            public ActionBuilder setListener(ActionListener listener) {
                action.listener = listener;
                return this;
            }

            public ActionBuilder setAutoDismiss() {
                action.autoDismiss = true;
                return this;
            }

            public Action build() {
                return action;
            }
        }
    }

    public interface ActionListener {
        void onAction(CustomDialogFragment dialog, View view);
    }

    public interface ShowListener {
        void onShow(CustomDialogFragment dialog);
    }

    public interface DismissListener {
        void onDismiss(CustomDialogFragment dialog);
    }

    public interface HeaderCallback {
        void onHeaderCreated(View header);
    }

    public interface HeaderTouchListener {
        boolean onHeaderTouch(View header, MotionEvent event);
    }

    public interface ItemsAdapter extends ListAdapter {
    }
}
