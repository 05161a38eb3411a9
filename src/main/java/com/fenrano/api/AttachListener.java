package com.fenrano.api;

/**
 *  map attach result listener
 */
public interface AttachListener {
    /**
     * 匹配结果回调
     * @param result
     */
    void onAttachResult(NavigationAttachResult result);
}
