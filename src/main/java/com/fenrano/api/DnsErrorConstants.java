/*
 * Holds string keys for reporting HTTP DNS response problems: one event id, labels for each
 * failure kind, and an attribute key for exception detail.
 */
package com.fenrano.api;

public final class DnsErrorConstants {

    /**
     * Throws even though public, so the class works only as a holder of constants.
     */
    public DnsErrorConstants() {
        throw new AssertionError();
    }

    public static final String ID_RESP_EXCEPTION = "id_http_dns_resp_exception";

    public static final String LABEL_RESP_FAILURE = "label_http_dns_resp_failure";
    public static final String LABEL_RESP_PARSE_EXCEPTION =
        "label_http_dns_resp_parse_exception";
    public static final String LABEL_RESP_CODE_ABNORMAL = "label_http_dns_resp_code_abnormal";
    public static final String LABEL_RESP_HOST_ERR = "label_http_dns_resp_host_err";

    public static final String ATTR_RESP_EXCEPTION_DETAIL =
        "attr_http_dns_resp_exception_detail";
}
