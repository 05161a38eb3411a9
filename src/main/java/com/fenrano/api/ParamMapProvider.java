/*
 * Supplies the query parameters that HttpModel encodes into a GET URL.
 */
package com.fenrano.api;

import java.util.HashMap;

public interface ParamMapProvider {
    HashMap<String, Object> getParamMap();
}
