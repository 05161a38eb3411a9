/*
 * Lists module categories; each constant's Chinese label goes to the constructor, which discards
 * it.
 */
package com.fenrano.api;

/**
 * 模块分类
 */
public enum ModuleCategory {
    NETWORK("网络"),
    MODEL("模型"),
    SYNTHESIS("合成"),
    PLAYER("播放"),
    STORAGE("存储"),
    PERMISSION("权限"),
    CONFIG("配置"),
    USER_INPUT("用户输入"),
    USER_ACTION("用户操作"),
    SYSTEM("系统");

    ModuleCategory(String ignored) {}
}
