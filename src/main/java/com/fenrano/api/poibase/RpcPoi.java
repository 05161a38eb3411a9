/*
 * Wraps one POI's base_info object, which Gson reads from the JSON key base_info, and reports
 * whether that object was present.
 */
package com.fenrano.api.poibase;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RpcPoi implements Serializable {

    /**
     * poi信息对象
     */
    @SerializedName("base_info")
    public BaseInfo base_info;

    /**
     * 判断base info信息是否为空
     *
     * @return true:非空，false:为空
     */
    public boolean isBaseInforNotEmpty() {

        // Only checks for a null reference; a BaseInfo whose fields are all unset still counts as
        // not empty.
        if (base_info != null) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "RpcPoi{" +
                "base_info=" + base_info +
                '}';
    }
}
