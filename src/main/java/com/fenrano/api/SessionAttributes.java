/*
 * Presents HTTP session attributes as a ValueTree, wrapping each value through a ValueConverter.
 * An instance is built either around a known session or around a request, response and
 * SessionInitializer. In the second form the session is fetched on first read and never created,
 * and the initializer runs when one is found. isStale tells whether the held session no longer
 * matches a given one.
 */
package com.fenrano.api;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public final class SessionAttributes implements ValueTree, Serializable {
    public static final long serialVersionUID = 1;
    /**
     * Every field is transient, so a deserialized instance holds no session, request, response or
     * converter.
     */
    public final transient SessionInitializer dispatcher;
    public final transient HttpServletRequest request;
    public final transient HttpServletResponse response;
    public transient HttpSession session;
    public final transient ValueConverter wrapper;

    public SessionAttributes(HttpSession httpSession, ValueConverter converter) {
        this.session = httpSession;
        this.wrapper = converter;
        this.dispatcher = null;
        this.request = null;
        this.response = null;
    }

    private void loadSession() throws JsonException {
        // Runs only while no session is held; if none exists yet, session stays null and the next
        // read tries again, so the initializer runs at most once per instance.
        if (this.session == null) {
            HttpServletRequest httpServletRequest = this.request;
            if (httpServletRequest != null) {
                // Passing false means an absent session is not created, so reading attributes
                // never starts one.
                HttpSession httpSession = httpServletRequest.getSession(false);
                this.session = httpSession;
                if (httpSession != null) {
                    SessionInitializer sessionInitializer = this.dispatcher;
                    if (sessionInitializer != null) {
                        try {
                            sessionInitializer.initializeSession(this.request, this.response, this, httpSession);
                        } catch (RuntimeException e) {
                            // Runtime exceptions pass through unchanged, and checked ones are
                            // wrapped in JsonException.
                            throw e;
                        } catch (Exception e2) {
                            throw new JsonException(e2);
                        }
                    }
                }
            }
        }
    }

    @Override
    public Value get(String key) throws JsonException {
        loadSession();
        HttpSession httpSession = this.session;
        // With no session, the converter is asked to wrap null.
        return this.wrapper.wrap(httpSession != null ? httpSession.getAttribute(key) : null);
    }

    @Override
    public boolean isEmpty() throws JsonException {
        loadSession();
        HttpSession httpSession = this.session;
        // Having no session counts as empty.
        return httpSession == null || !httpSession.getAttributeNames().hasMoreElements();
    }

    public boolean isStale(HttpSession httpSession) {
        HttpSession currentSession = this.session;
        // The instance is stale when it holds a session other than the given one, or when it holds
        // none and has no request to load one from.
        return (currentSession != null && currentSession != httpSession) || (this.session == null && this.request == null);
    }

    public SessionAttributes(SessionInitializer sessionInitializer, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, ValueConverter converter) {
        this.wrapper = converter;
        this.dispatcher = sessionInitializer;
        this.request = httpServletRequest;
        this.response = httpServletResponse;
    }
}
