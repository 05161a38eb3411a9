/*
 * Parses exactly like PlaceholderParser, but replaces the caller's prefix with null before
 * delegating.
 */
package com.fenrano.api;

import java.util.ArrayList;

public class NoTitlePlaceholderParser extends PlaceholderParser {
    @Override
    public ArrayList<TemplateSegment> parseTemplate(String source, String prefix) {
        return super.parseTemplate(source, null);
    }
}
