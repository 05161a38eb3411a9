/*
 * Gson-mapped base for server replies with an error number and message; errno stays 0 when the
 * field is absent, and toString prints both.
 */
package com.fenrano.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HttpResultBase implements Serializable {

    @SerializedName("errno")
    public int errno = 0;

    @SerializedName("errmsg")
    public String errmsg;

    @Override
    public String toString() {
        return "HttpResultBase{" +
                "errmsg='" + errmsg + '\'' +
                "errno=" + errno +
                '}';
    }
}
