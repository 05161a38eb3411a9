/*
 * Names bit positions in a road-attribute bit mask and turns a mask into a space-separated list of
 * Chinese attribute labels. The constants are positions, not masks, so a caller tests for a tunnel
 * with type & (1 << Tunnel). toString checks bits 0 to 26 except bit 16 and appends one label per
 * set bit.
 */
package com.fenrano.api.nav.enums;

/**
 * 道路属性，每个常量是属性位掩码中的位序号
 */
public class RoadType {
    /**
     * None is bit 1 and RoundAbout is bit 0, so a mask equal to 1 means roundabout, not "no
     * attribute". toString prints 无属性 only when bit 1 is set.
     */
    public static final int None = 1;
    public static final int InCross = 4;
    public static final int RoundAbout = 0;
    public static final int PA = 6;
    public static final int SA = 7;
    public static final int UndefinedZone = 13;
    public static final int ScenicRoute = 19;
    public static final int RegionLink = 20;
    public static final int UTurn = 22;
    public static final int MainSideRoadEntranceAndExit = 23;
    public static final int VirtualLink = 24;
    public static final int ParkGuide = 25;
    public static final int ParkLinker = 26;
    public static final int AllCloseRoute = 12;
    public static final int JCT = 3;
    public static final int Bridge = 8;
    public static final int WalkingStreet = 9;
    public static final int SecondaryRoad = 10;
    public static final int BusLane = 17;
    public static final int AdvTurnRight = 18;
    public static final int AdvTurnLeft = 21;
    public static final int POIConn = 14;
    public static final int IC = 5;
    public static final int Tunnel = 15;
    public static final int IndependencyRoad = 2;
    public static final int Ramp = 11;

    /**
     * 将道路属性位掩码转换为以空格分隔的属性名
     */
    public static String toString(int type) {
        // Starts empty, so a mask of 0 returns an empty string. A non-empty result always ends
        // with a trailing space.
        String result = "";
        // Labels appear in the order of these checks. For example, type 0x8020 (bits 5 and 15)
        // yields "IC 隧道 ".
        if ((type & (1 << 0)) != 0) {
            result += "环岛 ";
        }
        if ((type & (1 << 1)) != 0) {
            result += "无属性 ";
        }
        if ((type & (1 << 2)) != 0) {
            result += "上下线分离 ";
        }
        if ((type & (1 << 3)) != 0) {
            result += "JCT ";
        }
        if ((type & (1 << 4)) != 0) {
            result += "交叉点内Link ";
        }
        if ((type & (1 << 5)) != 0) {
            result += "IC ";
        }
        if ((type & (1 << 6)) != 0) {
            result += "PA ";
        }
        if ((type & (1 << 7)) != 0) {
            result += "SA ";
        }
        if ((type & (1 << 8)) != 0) {
            result += "桥 ";
        }
        if ((type & (1 << 9)) != 0) {
            result += "步行街 ";
        }
        if ((type & (1 << 10)) != 0) {
            result += "辅路 ";
        }
        if ((type & (1 << 11)) != 0) {
            result += "匝道 ";
        }
        if ((type & (1 << 12)) != 0) {
            result += "全封闭道路 ";
        }
        if ((type & (1 << 13)) != 0) {
            result += "未定义交通区域 ";
        }
        if ((type & (1 << 14)) != 0) {
            result += "POI连接路 ";
        }
        if ((type & (1 << 15)) != 0) {
            result += "隧道 ";
        }
        // Bit 16 has neither a constant nor a label and is skipped, as are bits 27 to 31.
        if ((type & (1 << 17)) != 0) {
            result += "公交专用道 ";
        }
        if ((type & (1 << 18)) != 0) {
            result += "提前右转 ";
        }
        if ((type & (1 << 19)) != 0) {
            result += "风景路线 ";
        }
        if ((type & (1 << 20)) != 0) {
            result += "区域内道路 ";
        }
        if ((type & (1 << 21)) != 0) {
            result += "提前左转 ";
        }
        if ((type & (1 << 22)) != 0) {
            result += "调头口 ";
        }
        if ((type & (1 << 23)) != 0) {
            result += "主辅路出入口 ";
        }
        // Bit 25 is checked before bit 24, so a mask with both bits set lists 停车位引导路 before 虚拟链接路.
        if ((type & (1 << 25)) != 0) {
            result += "停车位引导路 ";
        }
        if ((type & (1 << 24)) != 0) {
            result += "虚拟链接路 ";
        }
        if ((type & (1 << 26)) != 0) {
            result += "停车场出入口连接路 ";
        }
        return result;
    }
}
