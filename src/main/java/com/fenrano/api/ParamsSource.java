package com.fenrano.api;

import java.util.HashMap;

/**
 * 参数来源
 */

public interface ParamsSource {
    /**
     * 将参数放入hashmap
     */
    HashMap<String, Object> toParams();
}
