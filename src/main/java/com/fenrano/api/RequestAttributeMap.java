/*
 * Presents a servlet request's attributes as a ValueMap, reading them from the request on every
 * call, so results reflect the request's current attributes and nothing is cached. Values go
 * through the BaseResolver converter, which get uses to wrap single values and which is handed to
 * the iterator returned by values, while keys come back as plain strings.
 */
package com.fenrano.api;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public final class RequestAttributeMap implements ValueMap {
    public final BaseResolver converter;
    public final HttpServletRequest request;
    public final HttpServletResponse response;

    /**
     * The two-argument form leaves the response null, so getResponse returns null.
     */
    public RequestAttributeMap(HttpServletRequest request2, BaseResolver baseResolver) {
        this(request2, (HttpServletResponse) null, baseResolver);
    }

    public RequestAttributeMap(HttpServletRequest request2, HttpServletResponse response2, BaseResolver baseResolver) {
        this.request = request2;
        this.response = response2;
        this.converter = baseResolver;
    }

    public BaseResolver getConverter() {
        return this.converter;
    }

    @Override
    public BaseSource get(String key) throws ValueModelException {
        return this.converter.wrap(this.request.getAttribute(key));
    }

    @Override
    public boolean isEmpty() {
        // Only checks whether a first attribute name exists, without counting.
        return !this.request.getAttributeNames().hasMoreElements();
    }

    public HttpServletRequest getRequest() {
        return this.request;
    }

    public HttpServletResponse getResponse() {
        return this.response;
    }

    @Override
    public ValueCollection keys() {
        // Names are copied into a list first, so the returned iterator is unaffected by attributes
        // added or removed afterwards.
        ArrayList<String> names = new ArrayList();
        Enumeration<String> enu = this.request.getAttributeNames();
        while (enu.hasMoreElements()) {
            names.add(enu.nextElement());
        }
        return new ValueListIterator(names.iterator());
    }

    @Override
    public int size() {
        // Walks the whole enumeration on each call, so the cost grows with the number of
        // attributes.
        int size = 0;
        Enumeration<String> enu = this.request.getAttributeNames();
        while (enu.hasMoreElements()) {
            enu.nextElement();
            size++;
        }
        return size;
    }

    @Override
    public ValueCollection values() {
        ArrayList<Object> list = new ArrayList<>();
        Enumeration<String> enu = this.request.getAttributeNames();
        while (enu.hasMoreElements()) {
            list.add(this.request.getAttribute(enu.nextElement()));
        }
        return new ValueListIterator(list.iterator(), this.converter);
    }
}
