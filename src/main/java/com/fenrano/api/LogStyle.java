/*
 * Output styles for Logger2.setStyle; FileLogger's getStyle returns SHORT.
 */
package com.fenrano.api;

public enum LogStyle {
    SHORT,
    LONG
}
