/*
 * Shows a bottom message dialog with a title bar, optional content text, either one confirm button
 * or a left and right button pair, an optional inserted view, and an optional row with a remote
 * image and tip text. It is filled in one of two ways. The configure methods write straight into
 * the views. Alternatively, a Builder passed to showWithData by create is applied in bindData,
 * which also attaches the click listeners. onClick routes button taps to the Builder's listeners
 * and sets buttonClicked first, so onDismissed can tell a button press from a cancel and call
 * cancelListener only for a cancel.
 */
package com.fenrano.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.didi.sdk.base.privatelib.R;
import com.fenrano.api.PopupTitleBar;

public class BottomMessageDialog extends PopupDialog {

    public PopupTitleBar titleView;
    public TextView contentText;
    public TextView confirmButton;
    public LinearLayout buttonContainer;
    public TextView leftButton;
    public TextView rightButton;
    public LinearLayout containerLayout;

    public RelativeLayout tipsLayout;
    public TextView tipsText;
    public ImageView tipsImage;
    /**
     * Set only by bindData when its data is a Builder. onClick and the close listener read it, so
     * both need a bound Builder.
     */
    public Builder builder;
    /**
     * Set only by onClick for a handled button. The title bar close control leaves it false, so a
     * later onDismissed still calls cancelListener.
     */
    public boolean buttonClicked;
    public CancelListener cancelListener;

    public BottomMessageDialog(Context context) {
        super(context);
    }

    public BottomMessageDialog(Context context, boolean cancelOutEnable) {
        super(context, cancelOutEnable);
    }

    /**
     * Static accessor used by the anonymous close listener, which reads the builder held at click
     * time.
     */
    public static Builder getBuilder(BottomMessageDialog dialog) {
        return dialog.builder;
    }

    @Override
    public void onDismissed() {
        if (!buttonClicked && cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    @Override
    public View createContentView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.wait_rsp_common_bottom_dialog, null);
        containerLayout = (LinearLayout) view.findViewById(R.id.container);
        titleView = (PopupTitleBar) view.findViewById(R.id.common_title);
        contentText = (TextView) view.findViewById(R.id.common_content);
        confirmButton = (TextView) view.findViewById(R.id.common_confirm);
        buttonContainer = (LinearLayout) view.findViewById(R.id.btn_container);
        leftButton = (TextView) view.findViewById(R.id.left_btn);
        rightButton = (TextView) view.findViewById(R.id.right_btn);
        tipsLayout = (RelativeLayout) view.findViewById(R.id.rl_tips);
        tipsText = (TextView) view.findViewById(R.id.tv_tips);
        tipsImage = (ImageView) view.findViewById(R.id.iv_tips);
        return view;
    }

    /**
     * Replaces the backgrounds and applies fake bold text on all three buttons. If a Builder with
     * bottomShadow is bound afterwards, it replaces the container background again.
     */
    public void applyBoldStyle() {
        containerLayout.setBackgroundResource(R.drawable.bg_dialog_bottom_range_shadow);
        confirmButton.setBackgroundResource(R.drawable.bottom_dialog_button_selector_orange);
        confirmButton.getPaint().setFakeBoldText(true);
        rightButton.setBackgroundResource(R.drawable.bottom_dialog_button_selector_orange);
        rightButton.getPaint().setFakeBoldText(true);
        leftButton.setBackgroundResource(R.drawable.disagree_btn_bg_orange_style);
        leftButton.getPaint().setFakeBoldText(true);
    }

    public void showTitleContentConfirm(String title, String subTitle, String confirm) {
        // Null content hides the content text, and null left and right texts select the single
        // confirm button. For example, ("Title", "Sub", "OK") shows a title, a subtitle and an OK
        // button only.
        configure(title, subTitle, null, confirm, null, null, null);
    }

    public void showTwoButtons(String title, String subTitle,
                               String left, String right) {
        // If either button text is empty, the pair is not shown and the confirm button appears
        // with null text instead.
        configure(title, subTitle, null, null, left, right, null);
    }

    private int dpToPx(int dp) {
        return DisplayUtils.dp2px(mContext, dp);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // buttonListener takes priority. When it is set, only the left and right buttons react,
        // and confirm taps are ignored even if confirmListener exists.
        if (builder.buttonListener != null) {
            if (id == R.id.left_btn) {
                // buttonClicked is set before hide so the dismissal is not reported as a cancel.
                // hide also runs before the listener call.
                buttonClicked = true;
                hide();
                builder.buttonListener.onLeftClick();
            } else if (id == R.id.right_btn) {
                buttonClicked = true;
                hide();
                builder.buttonListener.onRightClick();
            }
        } else if (builder.confirmListener != null) {
            if (id == R.id.common_confirm) {
                buttonClicked = true;
                hide();
                builder.confirmListener.onOptionClick(1);
            }
        }
    }

    /**
     * Empty hook for subclasses, called from the title bar close listener after hide.
     */
    public void onCloseClick() {
    }

    @Override
    public void bindData(Object data) {
        if (data instanceof Builder) {
            builder = (Builder) data;
            // The builder is stored before applyBuilder and the close listener run, because both
            // depend on it.
            applyBuilder(this.builder);
            titleView.setCloseClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Order: hide, then the subclass hook, then the builder's CloseListener, if
                    // one is set.
                    hide();
                    onCloseClick();
                    if (BottomMessageDialog.getBuilder(BottomMessageDialog.this).closeListener != null) {
                        BottomMessageDialog.getBuilder(BottomMessageDialog.this).closeListener.onCloseClick();
                    }
                }
            });
            // Values are in dp and converted with dpToPx. Zero or less keeps the layout's margin.
            // For example, 12 gives 18 dp on the sides, 12 dp on top and 0 at the bottom.
            if (builder.contentTopMargin > 0) {
                LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) contentText.getLayoutParams();
                contentParams.setMargins(dpToPx(18), dpToPx(builder.contentTopMargin), dpToPx(18), 0);
                contentText.setLayoutParams(contentParams);
            }
            // The size is read as sp. Zero or less keeps the layout's size.
            if (builder.contentTextSize > 0) {
                contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize);
            }
            // contentTextColor is a color resource id looked up through getResources, not a raw
            // color value. Zero keeps the layout's color.
            if (builder.contentTextColor != 0) {
                contentText.setTextColor(mContext.getResources().getColor(builder.contentTextColor));
            }
            // Uses the same test as applyBuilder, so the listeners go on the buttons that
            // applyBuilder made visible.
            if (!TextUtils.isEmpty(builder.leftText) && !TextUtils.isEmpty(builder.rightText)) {
                leftButton.setOnClickListener(this);
                rightButton.setOnClickListener(this);
            } else {
                confirmButton.setOnClickListener(this);
            }
            // Both the button pair container and the single confirm button get the margin, since
            // only one of them is visible.
            if (builder.buttonTopMargin > 0) {
                LinearLayout.LayoutParams buttonParams =
                        (LinearLayout.LayoutParams) buttonContainer.getLayoutParams();
                buttonParams.setMargins(dpToPx(18), dpToPx(builder.buttonTopMargin), dpToPx(18),
                        dpToPx(18));
                buttonContainer.setLayoutParams(buttonParams);

                LinearLayout.LayoutParams confirmParams =
                        (LinearLayout.LayoutParams) confirmButton.getLayoutParams();
                confirmParams.setMargins(dpToPx(18), dpToPx(builder.buttonTopMargin), dpToPx(18),
                        dpToPx(18));
                confirmButton.setLayoutParams(confirmParams);
            }

            if (builder.bottomShadow) {
                //设置底部阴影效果
                containerLayout.setBackgroundResource(R.drawable.bg_confirm_rect_shadow);
            }
        }
    }

    public void configure(String title, String subTitle, String content, String confirmText,
                                 String leftText, String rightText, String tipMsg) {
        configureWithView(title, subTitle, content, confirmText,
                leftText, rightText, tipMsg, null);
    }

    public void configureWithView(String title, String subTitle, String content, String confirmText,
                                 String leftText, String rightText, String tipMsg, View contentView) {
        titleView.setTitle(title, tipMsg);
        titleView.setSubTitleWithColor(subTitle, 0);
        // Content goes through TextFormatter.highlight. Empty or null content hides the text view.
        if (!TextUtils.isEmpty(content)) {
            contentText.setText(TextFormatter.highlight(content));
        } else {
            contentText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(leftText) && !TextUtils.isEmpty(rightText)) {
            buttonContainer.setVisibility(View.VISIBLE);
            confirmButton.setVisibility(View.GONE);
            leftButton.setText(leftText);
            rightButton.setText(rightText);
        } else {
            buttonContainer.setVisibility(View.GONE);
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setText(confirmText);
        }
        // The view is inserted at index 1 with wrap-content params. It must not already have a
        // parent, or addView throws.
        if (contentView != null) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            containerLayout.addView(contentView, 1, layoutParams);
        }
    }

    //弹窗底部显示图片和文字
    public void configureWithTips(String title, String subTitle, String content,
                                  String confirmText, String leftText, String rightText,String tipMsg,
                                   String url, String tips) {
        // configure runs first, so the texts and the button choice are set even when the tip row
        // stays hidden.
        configure(title, subTitle, content, confirmText, leftText, rightText, tipMsg);
        // The row is shown only when both the URL and the tip text are non-empty.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(tips)) {
            tipsLayout.setVisibility(View.GONE);
            return;
        }
        tipsLayout.setVisibility(View.VISIBLE);
        // Glide loads the URL as a bitmap into tipsImage asynchronously, and the tip text is set
        // right away.
        Glide.with(mContext)
                .asBitmap()
                .load(new GlideUrl(url))
                .error(0)
                .placeholder(0)
                .into(tipsImage);
        tipsText.setText(tips);
    }

    private void applyBuilder(Builder builder) {
        // Fills the views from the builder. The rules for the button choice and the tip row match
        // configureWithView and configureWithTips.
        titleView.setTitle(builder.title, builder.titleTail);
        titleView.setShowLine(builder.showLine);
        titleView.setTitleMaxLine(builder.titleMaxLines);
        titleView.setSubTitleWithColor(builder.subTitle, 0);
        if (!TextUtils.isEmpty(builder.content)) {
            contentText.setText(TextFormatter.highlight(builder.content));
        } else {
            contentText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(builder.leftText) && !TextUtils.isEmpty(builder.rightText)) {
            buttonContainer.setVisibility(View.VISIBLE);
            confirmButton.setVisibility(View.GONE);
            leftButton.setText(builder.leftText);
            rightButton.setText(builder.rightText);
        } else {
            buttonContainer.setVisibility(View.GONE);
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setText(builder.confirmText);
        }
        // Added without params, so LinearLayout supplies its default layout params.
        if (builder.contentView != null) {
            // Inserted at index 1, directly after the title bar, which holds both title and
            // subtitle.
            containerLayout.addView(builder.contentView, 1);
        }
        if (TextUtils.isEmpty(builder.imageUrl) || TextUtils.isEmpty(builder.tips)) {
            tipsLayout.setVisibility(View.GONE);
        } else {
            tipsLayout.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .asBitmap()
                    .load(new GlideUrl(builder.imageUrl))
                    .error(0)
                    .placeholder(0)
                    .into(tipsImage);
            tipsText.setText(builder.tips);
        }
    }

    /**
     * 构建二次确认弹窗的构建器
     *
     * @param title 标题
     * @param subTitle 副标题
     * @param leftText 左侧按钮文字
     * @param rightText 右侧按钮文字
     * @param Listener 按钮点击回调
     */
    public Builder buildConfirm(String title, String subTitle, String leftText,
                                String rightText, ButtonListener Listener) {
        // Returns a new Builder that is not yet shown. Its create() builds a separate dialog, so
        // this instance is not configured by it.
        return new Builder(mContext).setTitle(title).setSubTitle(subTitle)
                .setButtons(leftText, rightText, Listener);
    }

    public Builder buildChoice(String title, String subTitle, String confirm,
                               OptionListener Listener) {
        // Single-button variant. The confirm tap reaches the OptionListener through onClick.
        return new Builder(mContext).setTitle(title).setSubTitle(subTitle).setConfirm(confirm, Listener);
    }

    public void setCancelListener(CancelListener listener) {
        cancelListener = listener;
    }

    /**
     * Called from onDismissed only when no button set buttonClicked.
     */
    public interface CancelListener {
        void onCancel();
    }

    public interface CloseListener {
        void onCloseClick();
    }

    public interface OptionListener {
        void onOptionClick(int which);
    }

    public interface ButtonListener {
        void onLeftClick();

        void onRightClick();

        void onNeutralClick();
    }

    /**
     * Holds the options for the dialog. Most setters return the builder for chaining, and create()
     * builds the dialog and passes this builder to it through showWithData.
     */
    public static class Builder {
        public Context context;
        public String title;
        public String titleTail;
        public String subTitle;
        public String content;
        public String confirmText;
        public String leftText;
        public String rightText;
        public OptionListener confirmListener;
        public ButtonListener buttonListener;
        public View contentView;
        public CloseListener closeListener;
        /**
         * contentTopMargin and buttonTopMargin are dp values, contentTextSize is in sp, and
         * contentTextColor is a color resource id. Zero leaves each at the layout's value.
         */
        public int contentTopMargin;
        public int contentTextSize;
        public int contentTextColor;
        public int buttonTopMargin;
        public int extraValue;
        public boolean showLine;
        public boolean bottomShadow;
        public String imageUrl;
        public String tips;
        /**
         * Defaults to one title line. applyBuilder passes it to the title bar.
         */
        public int titleMaxLines = 1;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Sets the single confirm button. It is shown only when leftText or rightText is empty.
         */
        public Builder setConfirm(String confirmText, OptionListener Listener) {
            this.confirmText = confirmText;
            this.confirmListener = Listener;
            return this;
        }

        public Builder setShowLine(boolean showLine) {
            this.showLine = showLine;
            return this;
        }

        public Builder setBottomShadow(boolean bottomShadow) {
            this.bottomShadow = bottomShadow;
            return this;
        }

        public Builder setTitleMaxLines(int titleMaxLines) {
            this.titleMaxLines = titleMaxLines;
            return this;
        }

        public Builder setExtraValue(int extraValue) {
            this.extraValue = extraValue;
            return this;
        }

        public void setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
        }

        public Builder setContentTextColor(int contentTextColor) {
            this.contentTextColor = contentTextColor;
            return this;
        }

        public Builder setContentTopMargin(int contentTopMargin) {
            this.contentTopMargin = contentTopMargin;
            return this;
        }

        public Builder setButtonTopMargin(int buttonTopMargin) {
            this.buttonTopMargin = buttonTopMargin;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleTail(String titleTail) {
            this.titleTail = titleTail;
            return this;
        }

        public Builder setSubTitle(String subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setTips(String tips) {
            this.tips = tips;
            return this;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setCloseListener(CloseListener closeListener) {
            this.closeListener = closeListener;
            return this;
        }

        /**
         * Both texts must be non-empty for the pair to show. buttonListener, once set, also takes
         * over onClick from confirmListener.
         */
        public Builder setButtons(String leftText, String rightText, ButtonListener Listener) {
            this.leftText = leftText;
            this.rightText = rightText;
            this.buttonListener = Listener;
            return this;
        }

        /**
         * Makes a new dialog from the stored context. bindData applies this builder when it
         * arrives there as data.
         */
        public BottomMessageDialog create() {
            BottomMessageDialog dialog = new BottomMessageDialog(context);
            dialog.showWithData(this);
            return dialog;
        }

    }

}
