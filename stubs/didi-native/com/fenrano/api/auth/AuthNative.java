/*
 * Stand-in for the DiDi auth SDK's native signer (AuthNative, whose library is not available
 * here). It is a key check, so it stays in force: no authorization is ever created (id 0), no
 * request is signed and nothing is encrypted. The Java side then treats the SDK as unauthorized.
 */
package com.fenrano.api.auth;

import android.content.Context;

import java.util.ArrayList;

public class AuthNative {

    public static class HttpHeader {
        public String key;
        public String value;
    }

    public static class HttpRequester {
        public String method;
        public String path;
        public String host;
        public int port;
        public ArrayList<HttpHeader> query;
        public ArrayList<HttpHeader> headers;
    }

    /**
     * 0: no authorization is available.
     */
    public static long createAuthorization(Context context, String authInfo) {
        return 0L;
    }

    public static void destroyAuthorization(long id) {
    }

    /**
     * Empty: nothing is signed.
     */
    public static String authorize(long id, HttpRequester request, byte[] body, int length) {
        return "";
    }

    /**
     * Empty: nothing is encrypted.
     */
    public static String encryptOpenInfo(String info) {
        return "";
    }
}
