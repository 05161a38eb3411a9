/*
 * Holds an API failure as a numeric error code, an optional text form of that code, an optional
 * replacement message and a raw result string. getCodeText falls back to the number and getMessage
 * falls back to the constructor message, and toString prints both together with the result.
 */
package com.fenrano.api;

import android.text.TextUtils;

public class ApiException extends BaseApiException {

    /**
     * Default constructor.
     */
    public ApiException() {
        super();
    }

    /**
     * Constructor with message.
     *
     * @param message the message.
     */
    public ApiException(String message) {
        super(message);
    }

    /**
     * Constructor with message and cause.
     *
     * @param message the message.
     * @param cause   the cause.
     */
    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Constructor with cause.
     *
     * @param cause the cause.
     */
    public ApiException(Throwable cause) {
        super(cause);
    }

    public static final long serialVersionUID = 1L;

    public int errorCode;
    public String codeText;
    public String customMessage;
    public String result;

    /**
     * This is the only constructor that sets errorCode; the others leave it at 0.
     */
    public ApiException(int code, String message) {
        super(message);
        this.errorCode = code;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getCodeText() {
        // With codeText unset and errorCode 404, this returns "404".
        return this.codeText == null ? String.valueOf(this.errorCode) : this.codeText;
    }

    public String getResult() {
        return this.result;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setCodeText(String codeText) {
        this.codeText = codeText;
    }

    /**
     * Stores an override and leaves the Throwable's own message untouched; getMessage uses the
     * override only when it is non-empty.
     */
    public void setMessage(String message) {
        this.customMessage = message;
    }

    public void setResult(String result){
        this.result = result;
    }

    @Override
    public String getMessage() {
        // An empty override counts as unset, so the constructor message is shown instead.
        return !TextUtils.isEmpty(this.customMessage) ? this.customMessage : super.getMessage();
    }

    @Override
    public String toString() {
        return "errorCode: " + this.getCodeText() + ", msg: " + this.getMessage() + ", result: " + result;
    }
}
