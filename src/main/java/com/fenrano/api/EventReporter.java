package com.fenrano.api;

import java.util.Map;

/**
 * 事件上报
 */
public interface EventReporter {
    /**
     * 什么都不做的事件上报类
     */
    EventReporter NOOP_REPORTER = new EventReporter() {
        // Drops all events. MapSdk falls back to this when no reporter is set or null is passed.
        @Override
        public void logEvent(String appKey, String eventKey) {
            // does nothing
        }

        @Override
        public void logPageView(String page) {
            // does nothing
        }

        @Override
        public void logEventWithArgs(String appKey, String eventKey, Map args) {
            // does nothing
        }
    };

    /**
     * 上报
     * @param appKey 上报的appKey
     * @param event 事件类型
     */
    void logEvent(String appKey, String event);

    /**
     * 上报页面浏览记录
     * @param page 浏览记录
     */
    void logPageView(String page);

    /**
     * 上报包含附加信息的事件
     * @param appKey appKey
     * @param event 事件类型
     * @param args 附加信息
     */
    void logEventWithArgs(String appKey, String event, Map args);
}
