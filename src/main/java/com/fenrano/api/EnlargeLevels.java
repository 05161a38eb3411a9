/*
 * Declares a three-constant enum whose values carry the ints 1, 2 and 3, read back through
 * getValue.
 */
package com.fenrano.api;

public interface EnlargeLevels {
    enum Level2 {
        LOW(1),
        NORMAL(2),
        HIGHT(3);

        public final int value;

        Level2(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
