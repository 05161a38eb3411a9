/*
 * Maps an HttpCookie to a row of the "cookie" table and back, keeping the name, value, attributes
 * and an absolute expiry time. Building one from a cookie turns its relative max-age into an
 * epoch-millisecond expiry, or -1 for a session cookie. toHttpCookie turns that expiry back into
 * the seconds remaining at the moment of the call. The unique index on name, domain and path
 * allows one row per cookie identity.
 */
package com.fenrano.api;

import android.text.TextUtils;

import java.net.HttpCookie;
import java.net.URI;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "cookie", onCreated = "CREATE UNIQUE INDEX index_cookie_unique ON cookie(\"name\",\"domain\",\"path\")")
public final class PersistentCookie {

    /**
     * Computed once at class load as that moment plus 100 years of 360 days, in epoch
     * milliseconds.
     */
    public static final long DEFAULT_EXPIRY = System.currentTimeMillis() + (100L * 360L * 24L * 60L * 60L * 1000L);

    @Column(name = "id", isId = true)
    public long id;
    @Column(name = "uri")
    public String uri;
    @Column(name = "name")
    public String name;
    @Column(name = "value")
    public String value;
    @Column(name = "version")
    public int version = 1;
    @Column(name = "comment")
    public String comment;
    @Column(name = "commentURL")
    public String commentUrl;
    @Column(name = "discard")
    public boolean discard;
    @Column(name = "domain")
    public String domain;
    @Column(name = "expiry")
    public long expiry = DEFAULT_EXPIRY;
    @Column(name = "path")
    public String path;
    @Column(name = "portList")
    public String portList;
    @Column(name = "secure")
    public boolean secure;

    public PersistentCookie() {
    }

    public PersistentCookie(URI uri, HttpCookie cookie) {
        this.uri = uri == null ? null : uri.toString();
        this.name = cookie.getName();
        this.value = cookie.getValue();
        this.comment = cookie.getComment();
        this.commentUrl = cookie.getCommentURL();
        this.discard = cookie.getDiscard();
        this.domain = cookie.getDomain();

        long maxAge = cookie.getMaxAge();
        // Only a positive max-age gets a concrete expiry; zero and negative values become -1. A
        // max-age of 3600 gives now plus 3,600,000 ms, and a sum that overflows to a negative
        // value falls back to DEFAULT_EXPIRY.
        if (maxAge != -1L && maxAge > 0L) {
            this.expiry = System.currentTimeMillis() + (maxAge * 1000L);
            if(expiry < 0L) {
                expiry = DEFAULT_EXPIRY;
            }
        } else {
            this.expiry = -1L;
        }

        this.path = cookie.getPath();
        // Trims one trailing slash except on the root path, so "/a/" is stored as "/a" while "/"
        // stays "/".
        if(!TextUtils.isEmpty(path) && path.length() > 1 && path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        this.portList = cookie.getPortlist();
        this.secure = cookie.getSecure();
        this.version = cookie.getVersion();
    }

    /**
     * -1 marks a session cookie, which never counts as expired here; any other expiry in the past
     * does.
     */
    public boolean hasExpired() {
        return expiry != -1L && expiry < System.currentTimeMillis();
    }

    public HttpCookie toHttpCookie() {
        HttpCookie cookie = new HttpCookie(name, value);
        cookie.setComment(comment);
        cookie.setCommentURL(commentUrl);
        cookie.setDiscard(discard);
        cookie.setDomain(domain);
        if(expiry == -1L) {
            cookie.setMaxAge(-1L);
        } else {
            // Whole seconds left at call time: 1500 ms left gives 1, and an expiry already past
            // gives a negative max-age.
            long maxAge = (expiry - System.currentTimeMillis()) / 1000L;
            cookie.setMaxAge(maxAge);
        }
        cookie.setPath(path);
        cookie.setPortlist(portList);
        cookie.setSecure(secure);
        cookie.setVersion(version);
        return cookie;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
