/*
 * Passes result and errorCode to ApiException, then calls setResult with sourceType.
 */
package com.fenrano.api;

public class MapResultException extends ApiException {

    public static final long serialVersionUID = 1L;

    public MapResultException(int result, String errorCode, String sourceType) {
        super(result, errorCode);
        setResult(sourceType);
    }
}
