/*
 * Splits a template with brace placeholders like {key||unit||suffix} into TemplateSegment objects.
 * parseTemplate returns the text with each placeholder replaced by its key as element 0, followed
 * by one segment per placeholder in order. The unit and suffix fields are overwritten only when a
 * placeholder has them, so they can carry values over from earlier calls. stripPlaceholders
 * deletes placeholders outright.
 */
package com.fenrano.api;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlaceholderParser {
    public String unit;
    public String suffix;

    public String getUnit() {
        return unit;
    }

    public String getSuffix() {
        return suffix;
    }

    public ArrayList<TemplateSegment> parseTemplate(String source, String prefix) {
        ArrayList<TemplateSegment> segments = new ArrayList<>();
        StringBuffer sb = new StringBuffer(source.length());

        // Non-greedy, so "{a} and {b}" yields two matches rather than one spanning both.
        Pattern placeholderPattern = Pattern.compile("(\\u007B)(.*?)(\\u007D)");
        Matcher m = placeholderPattern.matcher(source);
        while (m.find()) {
            String matchKey = m.group();
            // Searches the text rewritten so far, so positions refer to the output: in "Go
            // {dist||km} now", index is 3 and endIndex 7.
            int index = source.indexOf(m.group());
            // "{dist||km||away}" splits into "{dist", "km" and "away}"; the braces are then
            // stripped.
            String[] pieces = matchKey.split("\\|\\|");

            String key = pieces.length >= 1 ? pieces[0].replace("{", "").replace("}", "") : "";
            String unit = null;
            String suffix = null;
            if (pieces.length >= 2) {
                unit = pieces[1].replace("{", "").replace("}", "");
                setUnit(unit);
            }
            if (pieces.length >= 3) {
                suffix = pieces[2].replace("{", "").replace("}", "");
                setSuffix(suffix);
            }
            try {
                // Quoting makes a $ or backslash in the key appear literally.
                m.appendReplacement(sb, Matcher.quoteReplacement(key));
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            // The matcher keeps scanning the original string; this only changes what later indexOf
            // calls search.
            source = source.replaceFirst("(\\u007B)(.*?)(\\u007D)", Matcher.quoteReplacement(key));
            TemplateSegment segment = new TemplateSegment();
            segment.startIndex = index;
            segment.endIndex = index + key.length();
            segment.key = key;
            // Uses this placeholder's own unit and suffix, or null when it has none.
            segment.unit = unit;
            segment.title = suffix;
            segments.add(segment);
        }
        m.appendTail(sb);
        TemplateSegment segment = new TemplateSegment();
        segment.source = sb.toString();
        // The rewritten text goes first, so the list is never empty; with no placeholders it holds
        // only that segment.
        segments.add(0, segment);
        return segments;
    }

    public TemplateSegment stripPlaceholders(String source, String prefix) {
        StringBuffer sb = new StringBuffer(source.length());
        Pattern pattern = Pattern.compile("(\\u007B)(.*?)(\\u007D)");
        Matcher m = pattern.matcher(source);
        while (m.find()) {
            // Each placeholder becomes nothing, so "a{x}b" gives "ab".
            m.appendReplacement(sb, "");
        }
        m.appendTail(sb);
        TemplateSegment segment = new TemplateSegment();
        segment.source = sb.toString();
        return segment;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}
