package com.fenrano.api;

import java.io.Serializable;

/**
 * Serializable error envelope mapped from the JSON fields errno and errmsg. errno starts at 0.
 */
public class HttpResultBase implements Serializable {

    @JsonField("errno")
    public int errno = 0;

    @JsonField("errmsg")
    public String errmsg;

    @Override
    public String toString() {
        return "HttpResultBase{" +
                "errmsg='" + errmsg + '\'' +
                "errno=" + errno +
                '}';
    }
}
