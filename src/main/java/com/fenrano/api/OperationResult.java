/*
 * Holds the outcome of an operation as four integers: type, result code, sub-code and error code,
 * together with named constants for statuses, codes and negative error values. The two-argument
 * constructor sets the error code to ERROR_UNSET, which differs from every other error constant
 * here. subCode stays 0 until setSubCode is called.
 */
package com.fenrano.api;

public class OperationResult {
    public static final int STATUS_OK = 0;
    public static final int STATUS_UNKNOWN = -1;
    public static final int STATUS_INVALID = -2;

    public static final int CODE_NONE = 0;
    public static final int CODE_ACTIVE = 1;

    public static final int ERROR_NETWORK = -1000;
    public static final int ERROR_TIMEOUT = -1001;
    public static final int ERROR_CANCELLED = -1002;
    public static final int ERROR_PERMISSION = -1100;
    public static final int ERROR_DISABLED = -1101;
    public static final int ERROR_UNSET = -9999;

    /**
     * 类型
     */
    public int type;

    /**
     * 结果码
     */
    public int mResultCode;

    /**
     * 子状态码
     */
    public int subCode;

    /**
     * 错误码
     */
    public int errorCode;

    public OperationResult(int result, int type) {
        mResultCode = result;
        this.type = type;
        this.errorCode = ERROR_UNSET;
    }

    /**
     * Takes the error code as given, so passing ERROR_UNSET here is the same as using the shorter
     * constructor.
     */
    public OperationResult(int result, int errorCode, int type) {
        mResultCode = result;
        this.errorCode = errorCode;
        this.type = type;
    }

    public int getSubCode() {
        return subCode;
    }

    public int getType() {
        return type;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getResultCode() {
        return mResultCode;
    }

    public void setSubCode(int subCode) {
        this.subCode = subCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        // Prints the fields in the order type, subCode, result, error; for example, new
        // OperationResult(0, 3) prints {3,0,0,-9999}.
        return "{" + this.type + "," + this.subCode + "," + this.mResultCode + "," + this.errorCode + "}";
    }
}
