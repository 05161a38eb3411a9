/*
 * Declares a callback that receives a Config2 holding a ratio, a level and a type code.
 */
package com.fenrano.api;

public interface ConfigListener {

    class Config2 {
        public static final int TYPE_DISTANCE = 2;
        public static final int TYPE_NONE = 0;
        public static final int TYPE_SPEED = 1;
        public float ratio = 0.0F;
        public int level = 0;
        /**
         * -1 matches none of the TYPE_ constants, so an unset type is told apart from TYPE_NONE.
         */
        public int type = -1;
    }

    void apply(Config2 config2);
}
