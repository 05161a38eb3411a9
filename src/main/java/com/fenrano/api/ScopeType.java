/*
 * Two named scope values, Normal and Global, with no behaviour of their own.
 */
package com.fenrano.api;

public enum ScopeType {
    Normal,
    Global
}
