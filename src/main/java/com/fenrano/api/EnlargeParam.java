/*
 * Extends LinkParam with one in link id, one out link id, five more lists of link ids and an int
 * type, and builds its key from those fields rather than from all of the parent's lists.
 */
package com.fenrano.api;

import java.util.ArrayList;
import java.util.Iterator;

public class EnlargeParam extends LinkParam {
    /**
     * Both ids start at -1 and stay there unless a parser assigns them; buildKey calls toString on
     * them, so setting either to null makes it throw NullPointerException.
     */
    public Long inLink = -1L;
    public Long outLink = -1L;
    public ArrayList<Long> extendInLinks = new ArrayList();
    public ArrayList<Long> extendOutLinks = new ArrayList();
    public ArrayList<Long> multiInterIns = new ArrayList();
    public ArrayList<Long> multiInterOuts = new ArrayList();
    public ArrayList<Long> exitLinkIds = new ArrayList();
    public int type;

    public EnlargeParam() {
    }

    /**
     * Key order is inLink, ",", outLink, ",", then every id of passLinks, extendInLinks,
     * extendOutLinks, multiInterIns, multiInterOuts and exitLinkIds each followed by a comma, then
     * type. The in, out, next-inter-in and confusing lists from LinkParam are not included.
     */
    @Override
    public String buildKey() {
        // With every list empty and the ids untouched the key is "-1,-1,0"; with inLink 7, outLink
        // 8, passLinks [3] and type 2 it is "7,8,3,2".
        StringBuilder sb = new StringBuilder();
        sb.append(this.inLink.toString());
        sb.append(",");
        sb.append(this.outLink.toString());
        sb.append(",");
        Iterator iterator = this.passLinks.iterator();

        Long linkId;
        while (iterator.hasNext()) {
            linkId = (Long) iterator.next();
            sb.append(linkId.toString());
            sb.append(",");
        }

        iterator = this.extendInLinks.iterator();

        while (iterator.hasNext()) {
            linkId = (Long) iterator.next();
            sb.append(linkId.toString());
            sb.append(",");
        }

        iterator = this.extendOutLinks.iterator();

        while (iterator.hasNext()) {
            linkId = (Long) iterator.next();
            sb.append(linkId.toString());
            sb.append(",");
        }

        iterator = this.multiInterIns.iterator();

        while (iterator.hasNext()) {
            linkId = (Long) iterator.next();
            sb.append(linkId.toString());
            sb.append(",");
        }

        iterator = this.multiInterOuts.iterator();

        while (iterator.hasNext()) {
            linkId = (Long) iterator.next();
            sb.append(linkId.toString());
            sb.append(",");
        }

        iterator = this.exitLinkIds.iterator();

        while (iterator.hasNext()) {
            linkId = (Long) iterator.next();
            sb.append(linkId.toString());
            sb.append(",");
        }

        // Type is written last with no comma after it, so the key never ends in a comma.
        sb.append(this.type);
        return sb.toString();
    }
}
