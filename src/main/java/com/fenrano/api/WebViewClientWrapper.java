/*
 * Subclasses WebViewClient and can hold another client as a delegate, set by the one-argument
 * constructor or by assigning the public field. DMapSdk.createWebViewClient builds one with no
 * delegate. Installing an instance on a WebView changes navigation and error handling as the
 * existing class comment describes.
 */
package com.fenrano.api;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Every callback is overridden. Only the WebResourceRequest form of shouldInterceptRequest reaches
 * the delegate or super. All others call neither the delegate nor super; SSL errors, HTTP auth requests
 * and form resubmissions are declined.
 */
public class WebViewClientWrapper extends WebViewClient {

	/**
	 * May be null; only shouldInterceptRequest reads it, so none of the delegate's other callbacks
	 * run through this wrapper.
	 */
	public WebViewClient delegate;
	
	public WebViewClientWrapper() {}
	
	public WebViewClientWrapper(WebViewClient delegate) {
		this.delegate = delegate;
	}
	
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
	}

	@TargetApi(23)
	public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
	}

	@TargetApi(12)
	public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
	}

	@TargetApi(14)
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// Cancelling makes the WebView stop loading the page on any certificate error instead of
		// proceeding.
		handler.cancel();
	}
	
	@TargetApi(21)
	public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
	}
	
	@TargetApi(23)
	public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

	}
	
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        // Sending dontResend tells the WebView not to repost the form data, so reloading a page
        // reached by POST does not submit it again.
        dontResend.sendToTarget();
    }
	
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        // Returning false leaves every key event to the WebView itself.
        return false;
    }
	
	@TargetApi(23)
	public void onPageCommitVisible (WebView view, String url) {
	}
	
    @TargetApi(21)
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Whatever the delegate returns is passed through unchanged; a null response makes the
        // WebView fetch the resource normally.
        if (this.delegate != null) {
            return this.delegate.shouldInterceptRequest(view, request);
        } else {
            return super.shouldInterceptRequest(view, request);
        }
    }
	  
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning false keeps each navigation inside the WebView rather than handing the URL to
		// the app.
		return false;
	}
	
	public void onLoadResource(WebView view, String url) {
	}
	
	public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
		handler.cancel();
	}
	
	public void onScaleChanged(WebView view, float oldScale, float newScale) {
	}
	
	public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
	}
	
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
	}
	
	public void onPageFinished(WebView view, String url) {
	}
}
