/*
 * Mutable holder for one resolved place: region and area names, street, altitude, and coordinates
 * stored as strings.
 */
package com.android.project.ui.baidulbs.bean;

public class BaiDuLBSBean {
    public String aoiName;
    public String Province;
    public String city;
    public String district;

    public String lontitude, latitude;
    public String street;
    public String altitude;
}
