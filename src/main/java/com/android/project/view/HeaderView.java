/*
 * Builds a title bar in code: each public setter creates one child view (an image button, a button
 * or a text view), gives it layout rules that pin it to the left edge, the right edge or the
 * horizontal centre, styles it and adds it with addView. Left-side views take the id R.id.left_btn
 * and right-side views take R.id.right_btn, so other code can find them by id; titles get no id.
 * The bar keeps no record of what it has added, so every call appends another child and none
 * removes an earlier one. The only shared state is the context and the dp10 padding, which
 * initView sets once from every constructor.
 */
package com.android.project.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.android.project.R;
import com.android.project.util.ConvertToUtils;
import com.android.project.util.DeviceUtils;
import com.android.project.util.ScreenUtils;

public class HeaderView extends RelativeLayout {

    /**
     * Kept from the constructor and used for ContextCompat colour and drawable lookups and for the
     * dip2px and dipToPX conversions; the click handlers that finish the screen use getContext()
     * instead.
     */
    public Context context;
    /**
     * Holds the result of ConvertToUtils.dipToPX for 20, computed once in initView; it is the
     * shared horizontal padding, and the image back button uses only half of it on its left side.
     */
    public int     dp10;

    /**
     * All three constructors end in initView, so context and dp10 are set before any setter can
     * run.
     */
    public HeaderView(Context context) {
        super(context);
        this.initView(context);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }

    @SuppressLint("ResourceType")
    private void initView(Context context) {
        // getId returns View.NO_ID (-1) when neither XML nor code gave an id, so this assigns
        // R.id.header_view only in that case and keeps any id set in the layout file.
        if (this.getId() <= 0) {
            this.setId(R.id.header_view);
        }
        this.context = context;
        this.dp10 = ConvertToUtils.dipToPX(this.getContext(), 20);
    }

    /**
     * 设置左侧箭头按钮（默认关闭当前页面）
     *
     * @param iconRes 图标的资源id
     */
    public void setLeftButton(@DrawableRes int iconRes) {
        this.setLeftButton(iconRes, null);
    }

    /**
     * 设置左侧箭头按钮
     *
     * @param iconRes  图标的资源id
     * @param listener 自定义事件
     */
    public void setLeftButton(@DrawableRes int iconRes, OnClickListener listener) {
        // Full height with a wrap-content width makes the whole bar height tappable, while the
        // width follows the icon and its padding.
        LayoutParams lp = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

        ImageButton backBtn = new ImageButton(this.getContext());
        backBtn.setId(R.id.left_btn);
        backBtn.setLayoutParams(lp);
        // The left padding is half of dp10 and the right padding is all of it, so the icon sits
        // nearer the screen edge than the title does.
        backBtn.setPadding(dp10 / 2, 0, dp10, 0);
        backBtn.setImageResource(iconRes);
        backBtn.setScaleType(ImageView.ScaleType.CENTER);
        // Resource 0 removes the default ImageButton background, which leaves only the icon
        // visible.
        backBtn.setBackgroundResource(0);
        // With no listener, the button finishes the hosting screen; the cast needs the view's
        // context to be an Activity, otherwise the click throws ClassCastException.
        if (listener == null) {
            listener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) getContext()).finish();
                }
            };
        }
        backBtn.setOnClickListener(listener);
        this.addView(backBtn);
    }

    /**
     * Text version of the left button: unlike the icon version, it sets no click listener and
     * keeps the default Button background, so callers attach behaviour through R.id.left_btn.
     */
    public void setLeftButton(String text){
        LayoutParams lp = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

        Button rightBtn = new Button(this.getContext());
        rightBtn.setId(R.id.left_btn);
        rightBtn.setPadding(dp10, 0, dp10, 0);
        rightBtn.setText(text);
        rightBtn.setLayoutParams(lp);
        rightBtn.setGravity(Gravity.CENTER);
        rightBtn.setTextSize(15);
        rightBtn.setTextColor(Color.WHITE);
        this.addView(rightBtn);
    }


    /**
     * Plain left-side text that always finishes the hosting Activity on click; it takes no
     * listener parameter, so its context must be an Activity.
     */
    public void setLeftText(String text) {
        LayoutParams lp = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

        TextView leftText = new TextView(this.getContext());
        leftText.setId(R.id.left_btn);
        leftText.setPadding(dp10, 0, dp10, 0);
        leftText.setText(text);
        leftText.setLayoutParams(lp);
        leftText.setGravity(Gravity.CENTER);
        leftText.setTextSize(15);
        leftText.setTextColor(getResources().getColor(R.color.color_333333));
        leftText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });
        this.addView(leftText);
    }

    public void setRightText(@DrawableRes int resId, String text, OnClickListener listener) {
        LayoutParams rlp = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rlp.addRule(ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        // Here the drawable is always loaded; setRightTextReturn(int, String, OnClickListener) is
        // the variant that skips the icon when resId is 0.
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size first; without this step the icon would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        TextView rightBtn = new TextView(this.getContext());
        rightBtn.setId(R.id.right_btn);
        rightBtn.setText(text);
        rightBtn.setLayoutParams(rlp);
        rightBtn.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        // The right padding is 15 converted by ScreenUtils.dip2px, which keeps the text off the
        // right edge; the dp10 left padding widens the tap area.
        rightBtn.setPadding(dp10, 0, ScreenUtils.dip2px(15, context), 0);
        rightBtn.setTextSize(15);
        rightBtn.setTextColor(ContextCompat.getColor(context, R.color.whiteColor));
        rightBtn.setBackgroundResource(0);
        rightBtn.setOnClickListener(listener);
        rightBtn.setCompoundDrawables(drawable, null, null, null);
        this.addView(rightBtn);
    }

    /**
     * Passes WRAP_CONTENT as the width, so the button sizes itself to its text.
     */
    public Button setRightButton(String text, OnClickListener listener) {
        return setRightButton(text, LayoutParams.WRAP_CONTENT, listener);
    }

    /**
     * 设置右侧文字按钮（蓝色）
     *
     * @param text        按钮文字
     * @param widthDp     按钮宽度
     * @param listener    事件
     */
    public Button setRightButton(String text, int widthDp, OnClickListener listener) {
        // widthDp goes straight into LayoutParams, which reads it as pixels or as a constant such
        // as WRAP_CONTENT (-2); a value of 80 therefore gives 80 pixels, not 80dp.
        LayoutParams lp = new LayoutParams(
                widthDp,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

        Button rightBtn = new Button(this.getContext());
        rightBtn.setId(R.id.right_btn);
        rightBtn.setText(text);
        rightBtn.setLayoutParams(lp);
        rightBtn.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        rightBtn.setPadding(dp10, 0, ScreenUtils.dip2px(10, context), 0);
        // setTextSize reads this as sp, so the text is 15sp on every screen density.
        rightBtn.setTextSize(15);
        rightBtn.setAllCaps(false);//取消全部大写
        rightBtn.setTextColor(ContextCompat.getColor(context, R.color.color_0A8DF2));
        // Dropping the background also drops the default Button pressed-state drawable, so only
        // the blue text shows.
        rightBtn.setBackgroundResource(0);
        rightBtn.setOnClickListener(listener);
        this.addView(rightBtn);
        // Returned so that callers can change the text or the enabled state later.
        return rightBtn;
    }

    /**
     * 设置右侧文字按钮
     *
     * @param text     按钮文字
     * @param listener 事件
     * @param color    文字颜色
     */
    public void setRightText(String text, OnClickListener listener, @ColorInt int color) {
        LayoutParams rlp = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rlp.addRule(ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

        TextView rightBtn = new TextView(this.getContext());
        rightBtn.setId(R.id.right_btn);
        rightBtn.setText(text);
        rightBtn.setLayoutParams(rlp);
        rightBtn.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        // This overload pads both sides with dp10, unlike the converted 15 or 10 right padding
        // that the other right-side setters use.
        rightBtn.setPadding(dp10, 0, dp10, 0);
        rightBtn.setTextSize(16);
        // color is applied as a ready ARGB int such as Color.WHITE, not as a resource id; when
        // starting from R.color, resolve it with ContextCompat.getColor first.
        rightBtn.setTextColor(color);
        rightBtn.setBackgroundResource(0);
        rightBtn.setOnClickListener(listener);
        this.addView(rightBtn);
    }

    /**
     * 设置右侧文字按钮（蓝色）
     *
     * @param text     按钮文字
     * @param listener 事件
     */
    public void setRightText(String text, OnClickListener listener) {
        LayoutParams rlp = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rlp.addRule(ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

        TextView rightBtn = new TextView(this.getContext());
        rightBtn.setId(R.id.right_btn);
        rightBtn.setText(text);
        rightBtn.setLayoutParams(rlp);
        rightBtn.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        rightBtn.setPadding(dp10, 0, ScreenUtils.dip2px(10, context), 0);
        rightBtn.setTextSize(16);
        // The colour is fixed to R.color.color_0A8DF2 at 16sp; the three-argument overload takes
        // another ARGB colour.
        rightBtn.setTextColor(getResources().getColor(R.color.color_0A8DF2));
        rightBtn.setBackgroundResource(0);
        rightBtn.setOnClickListener(listener);
        this.addView(rightBtn);
    }

    /**
     * 设置右侧文字按钮
     *
     * @param text        按钮文字
     * @param listener    事件
     * @param colorId     文字颜色
     * @param textSize    文字大小
     */
    public void setRightButton(String text, OnClickListener listener, @ColorRes int colorId, int textSize) {
        LayoutParams rlp = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rlp.addRule(ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

        TextView rightBtn = new TextView(this.getContext());
        rightBtn.setId(R.id.right_btn);
        rightBtn.setText(text);
        rightBtn.setLayoutParams(rlp);
        rightBtn.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        rightBtn.setPadding(dp10, 0, ScreenUtils.dip2px(15, context), 0);
        // textSize is read as sp, and colorId is a resource id that ContextCompat resolves, unlike
        // the raw ARGB value that setRightText(String, OnClickListener, int) takes.
        rightBtn.setTextSize(textSize);
        rightBtn.setTextColor(ContextCompat.getColor(context, colorId));
        rightBtn.setBackgroundResource(0);
        rightBtn.setOnClickListener(listener);
        this.addView(rightBtn);
    }

    public void setRightButton(String text, OnClickListener listener, @ColorRes int colorId) {
        LayoutParams rlp = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rlp.addRule(ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

        TextView rightBtn = new TextView(this.getContext());
        rightBtn.setId(R.id.right_btn);
        rightBtn.setText(text);
        rightBtn.setLayoutParams(rlp);
        rightBtn.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        rightBtn.setPadding(dp10, 0, ScreenUtils.dip2px(15, context), 0);
        rightBtn.setTextSize(15);
        rightBtn.setTextColor(ContextCompat.getColor(context, colorId));
        rightBtn.setBackgroundResource(0);
        rightBtn.setOnClickListener(listener);
        this.addView(rightBtn);
    }

    /**
     * Creates an image button with no image; the caller sets one on the returned ImageButton,
     * otherwise the wrap-content width is only the padding.
     */
    public ImageButton setRightButton(OnClickListener listener) {
        LayoutParams lp = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

        ImageButton rightBtn = new ImageButton(this.getContext());
        rightBtn.setId(R.id.right_btn);
        rightBtn.setLayoutParams(lp);
        rightBtn.setPadding(dp10, 0, ScreenUtils.dip2px(15, context), 0);
        rightBtn.setScaleType(ImageView.ScaleType.CENTER);
        rightBtn.setBackgroundResource(0);
        rightBtn.setOnClickListener(listener);
        this.addView(rightBtn);
        return rightBtn;
    }

    /**
     * 设置右侧图片按钮
     *
     * @param iconRes  右侧按钮的图标
     * @param listener 事件
     */
    public void setRightButton(@DrawableRes int iconRes, OnClickListener listener) {
        LayoutParams lp = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        ImageButton rightBtn = new ImageButton(this.getContext());
        rightBtn.setId(R.id.right_btn);
        rightBtn.setLayoutParams(lp);
        rightBtn.setImageResource(iconRes);
        rightBtn.setPadding(dp10, 0, ScreenUtils.dip2px(15, context), 0);
        rightBtn.setScaleType(ImageView.ScaleType.CENTER);
        rightBtn.setBackgroundResource(0);
        rightBtn.setOnClickListener(listener);
        this.addView(rightBtn);
    }

    /**
     * 设置标题
     *
     * @param title 标题文字
     */
    public TextView setTitle(CharSequence title) {
        LayoutParams lp = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // -1 equals RelativeLayout.TRUE, so the title is centred horizontally in the bar.
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        // A margin of 50, converted by DeviceUtils.dipToPX, on each side keeps the title clear of
        // the side buttons; with one line and END ellipsizing, a long title ends in an ellipsis
        // instead of overlapping them.
        lp.setMargins(DeviceUtils.dipToPX(context, 50), 0, DeviceUtils.dipToPX(context, 50), 0);
        TextView titleView = new TextView(this.getContext());
        titleView.setText(title);
        titleView.setLayoutParams(lp);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(17);
        titleView.setMaxLines(1);
        // Fake bold thickens the paint of this TextView only, without needing a bold typeface.
        titleView.getPaint().setFakeBoldText(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.head_title_color));
        this.addView(titleView);
        return titleView;
    }

    /**
     * White variant at 16sp, with no fake bold and no colour parameter.
     */
    public TextView setTitleWhite(CharSequence title) {
        LayoutParams lp = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        lp.setMargins(DeviceUtils.dipToPX(context, 50), 0, DeviceUtils.dipToPX(context, 50), 0);
        TextView titleView = new TextView(this.getContext());
        titleView.setText(title);
        titleView.setLayoutParams(lp);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(16);
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.whiteColor));
        this.addView(titleView);
        return titleView;
    }

    /**
     * 设置标题
     *
     * @param title 标题文字
     */
    public TextView setTitle(CharSequence title,@ColorRes int colorId) {
        // Same layout as setTitle(CharSequence), but without fake bold, and the colour comes from
        // the colorId resource.
        LayoutParams lp = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        lp.setMargins(DeviceUtils.dipToPX(context, 50), 0, DeviceUtils.dipToPX(context, 50), 0);
        TextView titleView = new TextView(this.getContext());
        titleView.setText(title);
        titleView.setLayoutParams(lp);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(17);
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextColor(ContextCompat.getColor(context, colorId));
        this.addView(titleView);
        return titleView;
    }

    /***
     * 右侧文字
     * @param text     按钮文字
     * @param listener 事件
     * @param colorId  文字颜色
     */
    public TextView setRightTextReturn(String text, int colorId, OnClickListener listener) {
        LayoutParams rlp = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rlp.addRule(ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

        TextView rightBtn = new TextView(this.getContext());
        rightBtn.setId(R.id.right_btn);
        rightBtn.setText(text);
        rightBtn.setLayoutParams(rlp);
        rightBtn.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        rightBtn.setPadding(dp10, 0, ScreenUtils.dip2px(15, context), 0);
        rightBtn.setTextSize(15);
        // colorId must be a colour resource id; an ARGB value such as Color.WHITE (-1) names no
        // resource, so the lookup throws Resources.NotFoundException.
        rightBtn.setTextColor(getResources().getColor(colorId));
        rightBtn.setBackgroundResource(0);
        rightBtn.setOnClickListener(listener);
        this.addView(rightBtn);
        return rightBtn;
    }

    /**
     * 右侧文字
     * @param text     按钮文字
     * @param listener 事件
     * @param colorId  文字颜色
     * @param isClick  是否可点击
     */
    public TextView setRightTextReturn(String text, int colorId, boolean isClick, OnClickListener listener) {
        LayoutParams rlp = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rlp.addRule(ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

        TextView rightBtn = new TextView(this.getContext());
        rightBtn.setId(R.id.right_btn);
        rightBtn.setText(text);
        rightBtn.setLayoutParams(rlp);
        rightBtn.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        rightBtn.setPadding(dp10, 0, ScreenUtils.dip2px(15, context), 0);
        rightBtn.setTextSize(15);
        rightBtn.setTextColor(getResources().getColor(colorId));
        rightBtn.setBackgroundResource(0);
        rightBtn.setOnClickListener(listener);
        // A disabled TextView does not deliver clicks, so the attached listener does not run until
        // the view is enabled. Alpha is set only in the disabled case, so enabling the returned
        // view later leaves it at 0.5 unless the caller resets the alpha.
        rightBtn.setEnabled(isClick);
        if (!isClick) {
            rightBtn.setAlpha(0.5f);
        }
        this.addView(rightBtn);
        return rightBtn;
    }

    /**
     * 右侧文字按钮，图标在文字左侧
     *
     * @param resId    图标资源
     * @param text     按钮文字
     * @param listener 事件
     */
    public TextView setRightTextReturn(@DrawableRes int resId, String text, OnClickListener listener) {
        LayoutParams rlp = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rlp.addRule(ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

        TextView rightBtn = new TextView(this.getContext());
        rightBtn.setId(R.id.right_btn);
        rightBtn.setText(text);
        rightBtn.setLayoutParams(rlp);
        rightBtn.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        rightBtn.setPadding(dp10, 0, ScreenUtils.dip2px(15, context), 0);
        rightBtn.setTextSize(15);
        rightBtn.setTextColor(ContextCompat.getColor(context, R.color.whiteColor));
        rightBtn.setBackgroundResource(0);
        rightBtn.setOnClickListener(listener);
        // resId 0 means text only; the icon is loaded and given bounds only for a non-zero id.
        if (resId != 0) {
            Drawable drawable = ContextCompat.getDrawable(context, resId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            rightBtn.setCompoundDrawables(drawable, null, null, null);
        }
        this.addView(rightBtn);
        return rightBtn;
    }

    public void setRightTextButton(@DrawableRes int bgRes, String text, OnClickListener listener) {
        // The 180 by 85 size and the 40 right margin are raw pixels, so this button's size in dp
        // changes with screen density.
        LayoutParams rlp = new LayoutParams(
                180,
                85);
        rlp.addRule(ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        // CENTER_VERTICAL is needed because the height is fixed rather than MATCH_PARENT.
        rlp.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        rlp.setMargins(0, 0, 40, 0);
        TextView rightBtn = new TextView(this.getContext());
        rightBtn.setGravity(Gravity.CENTER);
        rightBtn.setId(R.id.right_btn);
        rightBtn.setTextSize(14);
        rightBtn.setTextColor(Color.WHITE);
        rightBtn.setLayoutParams(rlp);
        // bgRes supplies the shape behind the white text; this is the only right-side setter that
        // sets a non-zero background.
        rightBtn.setBackgroundResource(bgRes);
        rightBtn.setText(text);
        rightBtn.setOnClickListener(listener);
        this.addView(rightBtn);
    }

    /**
     * 发布按钮
     * @param text     按钮文字
     * @param listener 事件
     */
    public void setRightPublishButton(String text, OnClickListener listener) {
        LayoutParams lp = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

        Button rightBtn = new Button(this.getContext());
        rightBtn.setId(R.id.right_btn);
        rightBtn.setText(text);
        rightBtn.setLayoutParams(lp);
        rightBtn.setGravity(Gravity.CENTER);
        rightBtn.setTextSize(17);
        // The colour is built in code from fixed ARGB components rather than taken from a colour
        // resource.
        rightBtn.setTextColor(Color.argb(255, 249, 116, 58));
        rightBtn.setBackgroundResource(0);
        rightBtn.setOnClickListener(listener);
        this.addView(rightBtn);
    }


}
