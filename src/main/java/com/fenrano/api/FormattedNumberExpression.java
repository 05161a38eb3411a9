/*
 * Writes a numeric expression's value to the output using a locale-specific NumberFormat with
 * grouping turned off. The format uses either a fixed fraction-digit range or 0 to 50 digits. It
 * is built lazily and cached with its locale in a volatile FormatCache, and rebuilt only when the
 * environment locale changes. describe renders the node back as #{expr} or #{expr ; mXMY}, and the
 * child accessors expose the expression and both digit bounds.
 */
package com.fenrano.api;

import java.io.IOException;
import java.io.Writer;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Interpolation of a numerical expression with a format.
 */
public final class FormattedNumberExpression extends BaseExpression {

    public final JsonNode expression;
    public final boolean hasRange;
    public final int minFraction;
    public final int maxFraction;
    // Number format cached for the last used locale.
    public volatile FormatCache formatCache;

    public FormattedNumberExpression(JsonNode expression) {
        this.expression = expression;
        // Without a range, execute allows 0 to 50 fraction digits instead.
        hasRange = false;
        minFraction = 0;
        maxFraction = 0;
    }

    public FormattedNumberExpression(JsonNode expression, int minFraction, int maxFraction) {
        this.expression = expression;
        hasRange = true;
        this.minFraction = minFraction;
        this.maxFraction = maxFraction;
    }

    @Override
    public void execute(ConfigContext env) throws TemplateRuntimeException,
            IOException {
        Number number = expression.evalToNumber(env);

        // Rebuild the cached format under lock when the locale has changed.
        FormatCache formatCache = this.formatCache;
        if (formatCache == null || !formatCache.locale.equals(env.getLocale())) {
            synchronized (this) {
                // Re-reads the field inside the lock so a thread that waited does not rebuild a
                // format another thread just installed for the same locale.
                formatCache = this.formatCache;
                if (formatCache == null || !formatCache.locale.equals(env.getLocale())) {
                    NumberFormat format = NumberFormat.getNumberInstance(env.getLocale());
                    if (this.hasRange) {
                        format.setMinimumFractionDigits(this.minFraction);
                        format.setMaximumFractionDigits(this.maxFraction);
                    } else {
                        format.setMinimumFractionDigits(0);
                        format.setMaximumFractionDigits(50);
                    }
                    // Grouping is off, so 12345.5 prints as 12345.5 rather than with a thousands
                    // separator.
                    format.setGroupingUsed(false);
                    // Locale and format are published together in one holder, so a reader never
                    // pairs a format with the wrong locale.
                    formatCache = this.formatCache = new FormatCache(format, env.getLocale());
                }
            }
        }
        Writer out = env.getOut();
        // Formats through a clone because NumberFormat instances are not thread-safe and the
        // cached one is shared by every thread executing this node; with a 2-to-2 range, 3.14159
        // is written as 3.14 in an English locale.
        out.write(((NumberFormat) formatCache.format.clone()).format(number));
    }

    @Override
    public String describe(boolean canonical, boolean inStringLiteral) {
        StringBuffer buf = new StringBuffer("#{");
        String exprStr = expression.toSource();
        // Escapes the expression text for a double-quoted literal only when the description will
        // sit inside one.
        if (inStringLiteral) exprStr = StringHelper.escapeLiteral(exprStr, '"');
        buf.append(exprStr);
        // A range of 2 to 3 renders as #{x ; m2M3}.
        if (hasRange) {
            buf.append(" ; ");
            buf.append("m");
            buf.append(minFraction);
            buf.append("M");
            buf.append(maxFraction);
        }
        buf.append("}");
        return buf.toString();
    }

    @Override
    public ChildNode getChildRole(int idx) {
        switch(idx) {
            case 0: return ChildNode.CONTENT;
            case 1: return ChildNode.MIN_FRACTION;
            case 2: return ChildNode.MAX_FRACTION;
            default: throw new IndexOutOfBoundsException();
        }
    }

    @Override
    public Object getChild(int idx) {
        switch(idx) {
            case 0: return expression;
            // Without a range, these children are the boxed placeholder zeros from the
            // one-argument constructor, not the 0 and 50 used when formatting.
            case 1: return new Integer(minFraction);
            case 2: return new Integer(maxFraction);
            default: throw new IndexOutOfBoundsException();
        }
    }

    @Override
    public String getSymbol() {
        return "#{...}";
    }

    @Override
    public int getChildCount() {
        return 3;
    }

    @Override
    public boolean isTraceable() {
        return true;
    }

    @Override
    public boolean isInline() {
        return true;
    }

    @Override
    public boolean isBlockRepeater() {
        return false;
    }

    public static class FormatCache {
        public final Locale locale;
        public final NumberFormat format;

        public FormatCache(NumberFormat format, Locale locale) {
            this.format = format;
            this.locale = locale;
        }

    }
}
