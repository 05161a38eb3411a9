/*
 * Holds a segment index and a link offset, both 0 by default.
 */
package com.fenrano.api;

/**
 * 线段位置封装类
 */

public class SegmentPosition {
    public int segmentIndex;
    public int linkOffset;
}
