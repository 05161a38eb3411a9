/*
 * Wraps Gson parsing of JSON strings into beans, arrays, lists and maps. Every method returns null
 * for null or empty input, and also for malformed JSON because parse exceptions are swallowed, so
 * callers must null-check. A new Gson is built on each call.
 */
package com.android.project.ui.main.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**JSON 格式化*/
public class GsonUtil {

    /**
     *
     * @param string    原文
     * @param classs classs
     * @param <T>   返回类型
     * @return GSON 解析
     */
    public static <T> T getParse(String string, Class<T> classs) {
        if(TextUtils.isEmpty(string)){
            return null;
        }
        T bean = null;
        Gson gson = new Gson();
        try {
            bean = gson.fromJson(string, classs);
        } catch (Exception e) {

        }
        return bean;
    }
    /**
     *
     * @param string    原文
     * @param classs classs
     * @return new ArrayList<>
     */
    public static <T> List<T> getParseList(String string, Class<T[]> classs) {
        if(TextUtils.isEmpty(string)){
            return null;
        }
        T[] a = null;
        Gson gson = new Gson();
        try {
            a =  gson.fromJson(string, classs);
        } catch (Exception e) {

        }

        // Arrays.asList gives a fixed-size list backed by the parsed array; add or remove on it
        // throws UnsupportedOperationException.
        return a == null  ? null : Arrays.asList(a);
    }

    /*
     *
     * @param string 结果
     * @return new ArrayList<>
     */
    public static ArrayList<Map<String, Object>> getParseListMap(String string) {
        if(TextUtils.isEmpty(string)){
            return null;
        }
         // The anonymous TypeToken keeps the generic type at runtime; with Object values Gson
         // decodes JSON numbers as Double, e.g. 3 becomes 3.0.
         Type type = new TypeToken<ArrayList<Map<String, Object>>>(){}.getType();
        ArrayList<Map<String, Object>> list = null;
        Gson gson = new Gson();
        try {
            list = gson.fromJson(string, type);
        } catch (Exception e) {
        }
        return list;
    }

    /**------------------------------------------------------------
     *
     * @param string 结果
     * @return new ArrayList<>
     */
    public static List<String> getParseStringList(String string) {
        if(TextUtils.isEmpty(string)){
            return null;
        }
        Type type = new TypeToken<List<String>>() {
        }.getType();

        ArrayList<String> lists = null;
        Gson gson = new Gson();
        try {
            // For a List<String> type Gson creates an ArrayList, which is what the ArrayList
            // variable receives.
            lists = gson.fromJson(string, type);
        } catch (Exception e) {

        }
        return lists;
    }

    /**
     *
     * @param string  原始数据
     * @param classs  classs
     * @param <T> Map 的值类型
     * @return
     */
    public static <T> Map<String, T> getParseListMap(String string, Class<T> classs) {
        if(TextUtils.isEmpty(string)){
            return null;
        }
        Gson gson = new Gson();
        Map<String, T> map = null;
        //Map泛型类型
        Type type = TypeToken.getParameterized(Map.class, String.class, classs).getType();
        try {
            map  = gson.fromJson(string, type);
        } catch (Exception e) {
        }
        return map;
    }
}
