/*
 * Holds a version number and a list of titled sections, each with a description, a list of text
 * lines and an open flag; there is no logic here.
 */
package com.android.project.pro.bean;

import java.util.List;

public class AdressSetBean extends BaseBean {

    public int version;
    public List<Content> content;

    public static class Content {

        public String title;
        public String describe;
        public List<String> content;
        /**
         * A boolean that starts false on a new instance, since nothing in this class sets it.
         */
        public boolean isOpen;
    }
}
