package com.android.project.pro.bean;

/**
 * Answer of BaseAPI.version: content is a JSON string that parses into VersionBean.
 */
public class MyVersionBean extends BaseBean {
    public String content;
}
