/*
 * Supplies a Locale on demand. DialogManager falls back to the system default when no provider is
 * set.
 */
package com.fenrano.api;

import java.util.Locale;

public interface LocaleProvider {
    Locale getLocale();
}
