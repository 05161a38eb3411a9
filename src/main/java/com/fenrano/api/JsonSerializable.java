package com.fenrano.api;

import org.json.JSONObject;

/**
 * 一般来说,都可以通过toJson方法返回JSONObject类型的详细部件
 */
public interface JsonSerializable {
    /**
     * 可以通过此方法获得一份JSON格式的序列化的对象
     * @return JsonObject 的内容
     */
    JSONObject toJson();

}
