// Stand-in for the DiDi map SDK's traffic status of a line (not served by any registry): the status items along it.
package com.didi.map.outer.model;

import java.util.ArrayList;
import java.util.List;

public class LineStatus {
    public List<Item> items = new ArrayList<>();

    /** One stretch of the line, from point index {@code startIndex} to {@code endIndex}, with its traffic status. */
    public static class Item {
        public int startIndex;
        public int endIndex;
        public int status;
    }
}
