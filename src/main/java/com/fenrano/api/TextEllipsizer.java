/*
 * Fits a label into at most two lines of about seven 13-dp glyph widths each, inserting one line
 * break and cutting with "..." when needed.
 */
package com.fenrano.api;

import android.content.Context;
import android.graphics.Paint;

public final class TextEllipsizer {

    public final Paint paint;
    public final int widthMax;
    public final int ellipsisWidth;

    public TextEllipsizer(Context context) {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        int textSize = (int) (13 * context.getResources().getDisplayMetrics().density);
        paint.setTextSize(13 * context.getResources().getDisplayMetrics().density);
        // Example: at density 2 the text size is 26, so a line may be 182 px wide; the int cast
        // truncates, e.g. density 2.625 gives 34.
        widthMax = textSize * 7;
        ellipsisWidth = (int) paint.measureText("...");
    }

    public String ellipsize(String text) {
        char[] charArray = text.toCharArray();
        StringBuilder builder = new StringBuilder();
        int width = 0;
        boolean line2 = false;
        for (char c : charArray) {
            // Each character is measured alone and truncated to int, so kerning is ignored and the
            // sum can fall slightly below the real width.
            width += (int) paint.measureText(String.valueOf(c));
            // Stops once the running width leaves no room for "..." on line two; with widthMax 182
            // and a 20 px ellipsis the limit is 344.
            if (width > widthMax * 2 - ellipsisWidth) {
                return builder.append("...").toString();
            }
            // The break goes before the character that first crosses widthMax, and only once.
            if (width > widthMax && !line2) {
                builder.append("\n");
                line2 = true;
            }
            builder.append(c);
        }
        return builder.toString();
    }

}
