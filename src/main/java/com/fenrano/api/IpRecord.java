/*
 * Holds one IP address string from a response; toString gives the bare address, so a list prints
 * as plain addresses.
 */
package com.fenrano.api;

import java.io.Serializable;

import org.json.JSONObject;

public class IpRecord implements Serializable {

    public String ip;

    public static IpRecord fromJson(JSONObject ipObj) {
        IpRecord ip = new IpRecord();
        // A missing "ip" key does not throw; the library default is used.
        ip.setIp(ipObj.optString("ip"));
        return ip;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    @Override
    public String toString() {
        return ip;
    }
}
