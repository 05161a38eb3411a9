/*
 * Serializable display settings: int fields for icon, colours and preview, plus a title, a tag
 * string and a boolean flag.
 */
package com.android.project.pro.bean.pt;

import java.io.Serializable;

public class PTBean implements Serializable {

    public int themeIcon;
    public int backColor;
    public int bottomColor;
    public String title;
    public String ptTag;
    public int emptyColor;
    public int preview;

    /**
     * Starts false on a new instance.
     */
    public boolean isMustDaKaWang;
}
