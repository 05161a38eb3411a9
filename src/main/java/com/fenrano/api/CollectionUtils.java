package com.fenrano.api;

import android.os.Bundle;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * 集合判定工具类
 */
public class CollectionUtils {
    /**
     * 判定是否存在于集合中
     */
    public static boolean containsItem(Object item, Set<? extends Object> set) {
        // Unlike the other helpers, this does not accept a null set.
        return set.contains(item);
    }

    /**
     * list 是否为空
     */
    public static boolean isEmpty(byte[] values) {
        // A null array and a zero-length array both count as empty, here and in every variant
        // below.
        return values == null || values.length == 0;
    }

    /**
     * list 是否为空
     */
    public static boolean isEmpty(int[] values) {
        return values == null || values.length == 0;
    }

    /**
     * list 是否为空
     */
    public static boolean isEmptyBooleans(boolean[] values) {
        return values == null || values.length == 0;
    }

    /**
     * list 是否为空
     */
    public static boolean isEmptyChars(char[] values) {
        return values == null || values.length == 0;
    }

    /**
     * list 是否为空
     */
    public static boolean isEmptyDoubles(double[] values) {
        return values == null || values.length == 0;
    }

    /**
     * list 是否为空
     */
    public static boolean isEmptyFloats(float[] values) {
        return values == null || values.length == 0;
    }

    /**
     * list 是否为空
     */
    public static boolean isEmptyLongs(long[] values) {
        return values == null || values.length == 0;
    }

    /**
     * list 是否为空
     */
    public static boolean isEmptyShorts(short[] values) {
        return values == null || values.length == 0;
    }

    /**
     * 检查（数组列表）
     */
    public static boolean isEmpty(Object[] a) {
        // Primitive arrays are not Object[], which is why each primitive type has its own method
        // above.
        return a == null || a.length == 0;
    }

    /**
     * 检查（列表）
     */
    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    /**
     * 检查（Bundle Data）
     */
    public static boolean isEmptyBundle(Bundle b) {
        return b == null || b.isEmpty();
    }

    /**
     * 检查（map data）
     */
    public static boolean isEmpty(Map<?, ?> m) {
        return m == null || m.isEmpty();
    }


    /**
     * nullsafe size method.
     */
    public static int size(Object[] a) {
        // A null array or collection has size 0, which matches isEmpty.
        return a == null ? 0 : a.length;
    }

    /**
     * nullsafe size method.
     */
    public static int size(Collection<?> c) {
        return c == null ? 0 : c.size();
    }

    /**
     * Check that index is valid, i.e. &lt; c.size and >= 0
     *
     * @param c        Collection, may be null.
     * @param position Position for check
     * @return true if index is valid
     */
    public static boolean isValidIndex(Collection<?> c, int position) {
        return c != null && position >= 0 && position < c.size();
    }
}
