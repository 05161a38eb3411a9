/*
 * Holds a user id, a client version, five lists of link ids and a stored key, and buildKey joins
 * every id of the five lists, in field order, into one string.
 */
package com.fenrano.api;

import java.util.ArrayList;
import java.util.Iterator;

public class LinkParam {
    public String uid;
    public String clientVersion;

    public ArrayList<Long> inLinks = new ArrayList();
    public ArrayList<Long> outLinks = new ArrayList();
    public ArrayList<Long> passLinks = new ArrayList();
    public ArrayList<Long> nextInterInLinks = new ArrayList();
    public ArrayList<Long> confusingInterLinks = new ArrayList();
    /**
     * Not filled by buildKey itself; in the shown parsers it is assigned from buildKey once all
     * lists are set.
     */
    public String key;

    public String buildKey() {
        // Each id gets its own trailing comma and no brackets are added, so inLinks [1,2] and
        // outLinks [3] give "1,2,3,"; uid and clientVersion never enter the key.
        String key = "";
        if (this.inLinks.size() > 0) {
            Iterator iterator = this.inLinks.iterator();

            while (iterator.hasNext()) {
                Long in = (Long) iterator.next();
                key = key + in + ",";
            }
        }

        if (this.outLinks.size() > 0) {
            Iterator iterator = this.outLinks.iterator();

            while (iterator.hasNext()) {
                Long out = (Long) iterator.next();
                key = key + out + ",";
            }
        }

        if (this.passLinks.size() > 0) {
            Iterator iterator = this.passLinks.iterator();

            while (iterator.hasNext()) {
                Long pass = (Long) iterator.next();
                key = key + pass + ",";
            }
        }

        if (this.nextInterInLinks.size() > 0) {
            Iterator iterator = this.nextInterInLinks.iterator();

            while (iterator.hasNext()) {
                Long nextInterIn = (Long) iterator.next();
                key = key + nextInterIn + ",";
            }
        }

        if (this.confusingInterLinks.size() > 0) {
            Iterator iterator = this.confusingInterLinks.iterator();

            while (iterator.hasNext()) {
                Long confusingInter = (Long) iterator.next();
                key = key + confusingInter + ",";
            }
        }

        return key;
    }
}
