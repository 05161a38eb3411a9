package com.fenrano.api;

/**
 * A date format made by a TimeZoneParser for one date kind and format description.
 */
public interface ParseResult {
}
