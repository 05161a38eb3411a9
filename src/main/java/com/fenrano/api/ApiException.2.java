package com.fenrano.api;

import android.text.TextUtils;

public class ApiException extends BaseApiException {
    public int errorCode;
    public String codeText;
    public String customMessage;
    public String result;
    public static final long serialVersionUID = 1L;

    public ApiException(int code, String message) {
        super(message);
        this.errorCode = code;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getCodeText() {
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

    public void setMessage(String message) {
        this.customMessage = message;
    }

    public void setResult(String result){
        this.result = result;
    }

    @Override
    public String getMessage() {
        return !TextUtils.isEmpty(this.customMessage) ? this.customMessage : super.getMessage();
    }

    @Override
    public String toString() {
        return "errorCode: " + this.getCodeText() + ", msg: " + this.getMessage() + ", result: " + result;
    }
}
