/*
 * Produces a signed copy of an outgoing RPC request. signRequest may swap the host for a dev host,
 * appends the auth info to the query, adds identity, version and trace headers, and encrypts any
 * proxy-params header. It then passes method, host, port, path, the decoded query, the recorded
 * headers and the body to native code, and the result becomes the signature header. Missing auth
 * info, a zero handle or an empty signature fires the failure callback and points the copy at the
 * loopback host.
 */
package com.fenrano.api;

import android.text.TextUtils;

import com.didi.sdk.logging.LoggerFactory;
import com.fenrano.api.auth.AuthNative;
import com.fenrano.api.auth.DiDiAuth;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Random;

public class SignedRequestBuilder {

    public static final String DDFP_HEADER = "x-openmap-ddfp";

    public static final String TRACE_ID_HEADER = "x-openmap-trace-id";

    public static final String USER_ID_HEADER = "x-openmap-user-id";

    public static final String VERSION_HEADER = "x-openmap-version";

    public static final String RELEASE_SHA1_HEADER = "x-openmap-release-sha1";

    public static final String DEV_SHA1_HEADER = "x-openmap-dev-sha1";

    public static final String PACKAGE_NAME_HEADER = "x-openmap-package-name";

    public static final String VERSION_PARAM = "version";

    public static final String PROXY_PARAMS_HEADER = "x-openmap-proxy-params";

    public static final String API_VERSION = "v1";

    public static final String SIGNATURE_HEADER = "OpenMap-Signature";

    public static Logger2 mNewLogger = LoggerFactory.getLogger("authhelper", "authsdk");

    public String userId;

    public String versionName;

    public String deviceId;

    public String signSha1;

    public String pkgName;

    public boolean isDebug;

    public SignedRequestBuilder(String userId, String versionName, String deviceId, String signSha1, String pkgName, boolean isDebug) {
        this.userId = userId;
        this.versionName = versionName;
        this.deviceId = deviceId;
        this.signSha1 = signSha1;
        this.pkgName = pkgName;
        this.isDebug = isDebug;
    }

    private void addParamHeader(ArrayList<AuthNative.HttpHeader> headers, RpcRequestImpl.RequestBuilder builder, String key, String value) {
        addHeaderEntry(headers, builder, key, value, true);
    }

    private void addHeaderOnly(ArrayList<AuthNative.HttpHeader> headers, RpcRequestImpl.RequestBuilder builder, String key, String value) {
        addHeaderEntry(headers, builder, key, value, false);
    }

    /**
     * Every entry goes into the list sent to the signer, and addToRequest decides whether it is
     * also set on the outgoing request, so addHeaderOnly entries are signed but not sent.
     */
    private void addHeaderEntry(ArrayList<AuthNative.HttpHeader> headers, RpcRequestImpl.RequestBuilder builder, String key, String value, boolean addToRequest) {
        if (addToRequest) {
            builder.addHeader(key, value);
        }

        AuthNative.HttpHeader ddfpHeader = new AuthNative.HttpHeader();
        ddfpHeader.key = key;
        ddfpHeader.value = value;
        headers.add(ddfpHeader);
    }

    private String getTraceId() {
        String id;
        String deviceId = this.deviceId;
        String timestamp = String.valueOf(System.currentTimeMillis());
        // Math.abs(Integer.MIN_VALUE) stays negative, and the ternary below replaces that case
        // with 1.
        int intRandNum = Math.abs(new Random().nextInt());
        String ti = deviceId + timestamp + (intRandNum < 0 ? 1 : intRandNum);
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // The MD5 of device id, millisecond time and random number gives 16 bytes, which are
            // rendered as 32 uppercase hex characters.
            byte[] mdBytes = digest.digest(ti.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte aMdBytes : mdBytes) {
                // Each byte is made unsigned and zero-padded before uppercasing, so -1 becomes 255
                // and "ff", and 10 becomes "0a".
                int unsighed = aMdBytes < 0 ? 256 + aMdBytes : aMdBytes;
                if (unsighed < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(unsighed));
            }
            id = sb.toString().toUpperCase();
        } catch (Exception e) {
            id = "";
            AuthLog.logError(e.getMessage());
        }
        return id;
    }

    /**
     * Splits on & and then on the first =. For example, "a=1%202&encryptinfo=x%2B&b&=z" gives a as
     * "1 2", encryptinfo kept raw as "x%2B" and b as "", and the entry with an empty key is
     * dropped. URLDecoder also turns + into a space.
     */
    private ArrayList<AuthNative.HttpHeader> parseQuery(String query) {
        ArrayList<AuthNative.HttpHeader> authHeaders = new ArrayList<>();
        String[] keyValues = query.split("&");
        for (String keyValue : keyValues) {
            String[] params = keyValue.split("=", 2);
            AuthNative.HttpHeader authHeader = new AuthNative.HttpHeader();
            authHeader.key = params[0];
            if (TextUtils.isEmpty(authHeader.key)) {
                continue;
            }
            if (params.length == 2) {
                if (authHeader.key.equals("encryptinfo")) {
                    authHeader.value = params[1];
                } else {
                    authHeader.value = URLDecoder.decode(params[1]);
                }
                AuthLog.logDebug("key = " + authHeader.key + ", value = " + authHeader.value);
            } else {
                authHeader.value = "";
                AuthLog.logDebug("error key = " + params[0]);
            }
            authHeaders.add(authHeader);
        }
        return authHeaders;
    }

    /**
     * Copies the stream in 1024-byte chunks, and an IOException at any point returns an empty
     * array.
     */
    private byte[] readAll(InputStream in) {
        int count;
        byte buf[] = new byte[1024];
        byte buffer[] = new byte[0];
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        try {
            while (true) {
                count = in.read(buf);
                if (count != -1) {
                    bout.write(buf, 0, count);
                } else {
                    break;
                }
            }

            buffer = bout.toByteArray();
            bout.close();
        } catch (IOException e) {
        }
        return buffer;
    }

    public RpcRequestImpl signRequest(RpcRequestImpl request) throws IOException {
        boolean error = false;
        String authValue = null;

        RpcRequestImpl.RequestBuilder requestBuilder = new RpcRequestImpl.RequestBuilder();
        String originUrl = request.getUrl();

        // Only the new request's URL gets the dev host; the host, port, path and query used for
        // signing are parsed from the original URL.
        String devHost = DiDiAuth.getDevHost();
        if (!TextUtils.isEmpty(devHost)) {
            originUrl = request.getUrl().replace("lbs.mapservice.example", devHost);
            requestBuilder.withUrl(originUrl);
        } else {
            requestBuilder.withUrl(request.getUrl());
        }
        requestBuilder.withMethod(request.getMethodValue(), request.getBody());

        String method = request.getMethodValue().name().toUpperCase();
        URL url = new URL(request.getUrl());
        String host = url.getHost();
        int port = url.getPort();
        String path = url.getPath();
        String query = url.getQuery();
        String protocol = url.getProtocol();

        AuthLog.logDebug("protocol = " + protocol);
        AuthLog.logDebug("method = " + method);
        AuthLog.logDebug("host = " + host);
        AuthLog.logDebug("port = " + port);
        AuthLog.logDebug("path = " + path);
        AuthLog.logDebug("query = " + query);

        // Add mandatory query parameters.
        if (TextUtils.isEmpty(DiDiAuth.getAuthInfo())) {
            AuthLog.logError("未设置AuthInfo");
            error = true;
        } else {
            // Auth info is appended unless the query already contains "&encryptinfo". A query of
            // "a=1" becomes "a=1&authinfo=<encoded>", an empty query gets "?authinfo=..." in the
            // URL, and a query that starts with encryptinfo still gets authinfo.
            if (TextUtils.isEmpty(query) || !query.contains("&encryptinfo")) {
                if (TextUtils.isEmpty(query)) {
                    query = "";
                }
                String appendToken = "authinfo=" + URLEncoder.encode(DiDiAuth.getAuthInfo());
                originUrl += TextUtils.isEmpty(url.getQuery()) ? "?" : "&";
                originUrl += appendToken;
                query += TextUtils.isEmpty(url.getQuery()) ? "" : "&";
                query += appendToken;
                requestBuilder.withUrl(originUrl);
            }

            AuthLog.logDebug("query1 = " + query);
            // Parsing after the append puts authinfo, URL-decoded back, into the signed query
            // parameters.
            ArrayList<AuthNative.HttpHeader> queryParams = parseQuery(query);

            // Add mandatory header parameters.
            ArrayList<AuthNative.HttpHeader> headers = new ArrayList<>();
            // These headers are both sent and recorded for signing, and the signer receives them
            // in this order.
            addParamHeader(headers, requestBuilder, DDFP_HEADER, deviceId);
            if (isDebug) {
                addParamHeader(headers, requestBuilder, DEV_SHA1_HEADER, signSha1);
            } else {
                addParamHeader(headers, requestBuilder, RELEASE_SHA1_HEADER, signSha1);
            }
            addParamHeader(headers, requestBuilder, PACKAGE_NAME_HEADER, pkgName);
            addParamHeader(headers, requestBuilder, USER_ID_HEADER, userId);
            addParamHeader(headers, requestBuilder, VERSION_HEADER, versionName);
            addParamHeader(headers, requestBuilder, VERSION_PARAM, API_VERSION);

            // A trace id already on the request is kept by the header copy below but is not
            // recorded for signing; a generated one is both sent and signed.
            String traceId = request.getHeader(TRACE_ID_HEADER);
            if (TextUtils.isEmpty(traceId)) {
                traceId = getTraceId();
                addParamHeader(headers, requestBuilder, TRACE_ID_HEADER, traceId);
            }
            mNewLogger.info("traceId=" + traceId);

            String encryptInfo = request.getHeader(PROXY_PARAMS_HEADER);
            // Original headers are copied without signing, except the proxy-params header, which
            // is replaced by its encrypted value and signed, or dropped when empty.
            for (HttpHeader header : request.getHeaderList()) {
                if (!header.getName().equals(PROXY_PARAMS_HEADER)) {
                    requestBuilder.addHeader(header.getName(), header.getValue());
                } else {
                    if (!TextUtils.isEmpty(encryptInfo)) {
                        addParamHeader(headers, requestBuilder, PROXY_PARAMS_HEADER, AuthNative.encryptOpenInfo(encryptInfo));
                    }
                }
            }

            byte[] body = new byte[0];

            // Begin to sign.
            if (null != request.getBody()) {
                body = readAll(request.getBody().getContent());
            }
            AuthNative.HttpRequester authRequest = new AuthNative.HttpRequester();
            authRequest.method = method;
            authRequest.path = path;
            authRequest.host = host;
            authRequest.port = port;
            authRequest.query = queryParams;
            authRequest.headers = headers;

            long id = DiDiAuth.getId();
            // A zero id skips signing and marks the request as failed.
            if (id != 0) {
                authValue = AuthNative.authorize(id, authRequest, body, body.length);
                AuthLog.logDebug("Authorization = " + authValue);
                requestBuilder.addHeader(SIGNATURE_HEADER, authValue);
            } else {
                AuthLog.logError("DiDiAuth has been destroyed");
                error = true;
            }
        }

        // An empty signature covers every failure above as well as an empty native result, and it
        // reports code "1000" to the failure callback when one is set.
        if (TextUtils.isEmpty(authValue)) {
            AuthLog.logError("非法的AuthInfo信息");
            DiDiAuth.AuthFailCallback call = DiDiAuth.getAuthFailCallback();
            if (null != call) {
                call.onFail("1000", "非法的AuthInfo信息", null);
            }
            error = true;
        }

        // On error the URL is replaced by the loopback host with the original protocol, keeping
        // the headers added so far, so the request does not reach the service.
        if (error) {
            // Illegal http request url.
            requestBuilder.withUrl(protocol + "://127.0.0.1");
        }

        return requestBuilder.build();
    }
}
