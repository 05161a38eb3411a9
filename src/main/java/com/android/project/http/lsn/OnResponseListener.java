package com.android.project.http.lsn;

/**
 * Answer of one NetRequest call, delivered on the main thread. onComplete gets the parsed bean
 * (or the raw body for String), the HTTP code and the server's message; onInternError gets a
 * negative code (or the HTTP code) and a text to show.
 */
public interface OnResponseListener {

    void onComplete(Object object, int code, String message);

    void onInternError(int code, String message);
}
