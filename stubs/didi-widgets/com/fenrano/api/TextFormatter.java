// Stand-in for the DiDi text highlighter (TextFormatter of the absent common-UI SDK): parts of a
// message written between braces, e.g. "pay {12} yuan", are shown bold and highlighted.
package com.fenrano.api;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

public final class TextFormatter {

    public static final int HIGHLIGHT_COLOR = Color.parseColor("#FF7F41");

    private TextFormatter() {
    }

    public static CharSequence highlight(String text) {
        if (text == null) {
            return null;
        }
        SpannableStringBuilder out = new SpannableStringBuilder();
        int from = 0;
        while (true) {
            int open = text.indexOf('{', from);
            int close = open < 0 ? -1 : text.indexOf('}', open + 1);
            if (close < 0) {
                out.append(text.substring(from));
                return out;
            }
            out.append(text, from, open);
            int start = out.length();
            out.append(text, open + 1, close);
            out.setSpan(new ForegroundColorSpan(HIGHLIGHT_COLOR), start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            out.setSpan(new StyleSpan(Typeface.BOLD), start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = close + 1;
        }
    }
}
