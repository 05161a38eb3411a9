package com.fenrano.api.poisearch;

import java.util.List;

/**
 * poi搜索结果: code 0 on success, -1 on failure, with a message.
 */
public class PoiResult {
    public int code;
    public String message;
    public List<PoiItem> poiItemList;

    public PoiResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
