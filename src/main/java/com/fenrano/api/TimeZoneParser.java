/*
 * Base for parsers that hold one time zone, fixed at construction, and leave strictness and the
 * parsing of styled, optionally lenient text into a ParseResult to subclasses.
 */
package com.fenrano.api;

import java.text.ParseException;
import java.util.TimeZone;

public abstract class TimeZoneParser {
    public final TimeZone timeZone;

    public TimeZoneParser(TimeZone timeZone) {
        this.timeZone = timeZone;
    }

    public TimeZone getTimeZone() {
        return this.timeZone;
    }

    public abstract boolean isStrict();

    public abstract ParseResult parse(int style, boolean lenient, String text) throws ParseException, JsonException, ParserException;
}
