/*
 * Defines integer codes for camera categories as static fields, running from -1 (UNKNOWN) to 32.
 * The fields up to ETC are final compile-time constants, while those from OneWay on are plain
 * static ints whose values are read at run time.
 */
package com.fenrano.api.nav.enums;

public class CameraType {
    public CameraType() {
    }

    public static final int UNKNOWN = -1;
    public static final int SPEED = 0;
    public static final int SURVEILLANCE = 1;
    public static final int TRAFFICLIGHT = 2;
    public static final int BREAKRULE = 3;
    public static final int BUSWAY = 4;
    public static final int EMERGENCY = 5;
    public static final int BICYCLE = 6;
    /**
     * The sequence skips 7, so INTERVALVELOCITYSTART is 8 and no name maps to 7.
     */
    public static final int INTERVALVELOCITYSTART = 8;
    public static final int INTERVALVELOCITYEND = 9;
    public static final int FLOWSPEED = 10;
    public static final int ETC = 11;
    /**
     * From here on the fields are not final, so they cannot serve as switch case labels, and any
     * code may reassign them.
     */
    public static int OneWay = 12;
    public static int LianxuEnter = 13;
    public static int LianxuExit = 14;
    public static int GoToBeijing = 15;
    public static  int TailNumber = 16;
    public static  int Other = 17;
    public static  int HOV = 18;
    public static  int LaLian = 19;
    public static  int IllegalPark = 20;
    public static  int NumberLimit = 21;
    public static  int YieldPeds = 22;
    public static  int FullBeam =23;
    public static  int SeatBelt = 24;
    public static  int PickUp = 25;
    public static  int RequiredLane = 26;
    public static  int RequiredCross = 27;
    public static  int MovementSpeed = 28;
    public static  int VariableSpeed = 29;
    public static  int ProhibitionSign = 30;
    public static  int Marking = 31;
    public static  int AccommodationLane = 32;
}
