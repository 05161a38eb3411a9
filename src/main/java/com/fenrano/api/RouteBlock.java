/*
 * Holds one route's raw bytes, its navigation events and a tag.
 */
package com.fenrano.api;

import java.util.ArrayList;

public class RouteBlock {

    public byte[] payload;
    // 路线上的事件
    public ArrayList<NaviEvent> events = new ArrayList<>();
    // 路线标签
    public String tag = null;
}
