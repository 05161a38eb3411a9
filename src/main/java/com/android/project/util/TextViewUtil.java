package com.android.project.util;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Text helpers: agreement links inside a sentence, and the text logo of a team or user.
 */
public class TextViewUtil {

    /**
     * Link colour of the agreement titles.
     */
    public static final int LINK_COLOR = Color.parseColor("#2F7BFF");

    /**
     * position is the index of the clicked title in the order the titles were passed: 0 for the
     * first, 1 for the second.
     */
    public interface CallBackListener {
        void callBack(int position);
    }

    /**
     * Shows content in textView with the first occurrence of each title turned into a link.
     * A title not found in content stays plain text.
     */
    public static void callService(Context context, String content, String title0, String title1,
                                   TextView textView, final CallBackListener listener) {
        SpannableString spannable = new SpannableString(content);
        String[] titles = {title0, title1};
        for (int i = 0; i < titles.length; i++) {
            String title = titles[i];
            if (TextUtils.isEmpty(title)) {
                continue;
            }
            int start = content.indexOf(title);
            if (start < 0) {
                continue;
            }
            final int position = i;
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.callBack(position);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(LINK_COLOR);
                    ds.setUnderlineText(false);
                }
            }, start, start + title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * With no logo URL, shows up to four characters of name as two lines of text (the logo
     * image hidden); otherwise shows the image and hides the text block, keeping its space.
     * "abcdef" gives "ab"/"cd", "abc" gives "ab"/"c", one or two characters go on one line.
     */
    public static void setLogo(String logoUrl, String name, View contentRel, TextView textView1,
                               TextView textView2, ImageView logoImage) {
        if (TextUtils.isEmpty(logoUrl)) {
            String str = name;
            if (TextUtils.isEmpty(str)) {
                str = "工作蜂";
            }
            textView2.setVisibility(View.VISIBLE);
            String firstLine;
            String secondLine = "";
            if (str.length() >= 4) {
                firstLine = str.substring(0, 2);
                secondLine = str.substring(2, 4);
            } else if (str.length() == 3) {
                firstLine = str.substring(0, 2);
                secondLine = str.substring(2, 3);
            } else {
                textView2.setVisibility(View.GONE);
                firstLine = str;
            }
            textView1.setText(firstLine);
            textView2.setText(secondLine);
            logoImage.setVisibility(View.GONE);
            contentRel.setVisibility(View.VISIBLE);
        } else {
            contentRel.setVisibility(View.INVISIBLE);
            logoImage.setVisibility(View.VISIBLE);
            GlidUtil.showIcon(logoUrl, logoImage);
        }
    }
}
