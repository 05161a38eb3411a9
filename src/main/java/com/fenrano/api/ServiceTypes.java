/*
 * Holds the integer codes and string names of service types and converts between them with switch
 * tables. getTypeCode turns a name into a code, getTypeName turns a code back into a name,
 * getServiceKey picks a SERVICE_KEY string for a code, and getTypeCodeByName maps a name to
 * LEVEL_ONE, LEVEL_TWO or LEVEL_THREE. A name can be chained through getTypeCode into
 * getServiceKey, for example "flash" to 260 to SERVICE_KEY_03. The tables are not full inverses of
 * each other, so a code or name can hit in one table and miss in another. No state is kept: every
 * field is static final and every method is static.
 */
package com.fenrano.api;

import android.text.TextUtils;

/**
 * Every constant here is a compile-time constant, which the switch statements below need for their
 * case labels; turning one into a computed value would stop those switches compiling.
 */
public class ServiceTypes {

    /**
     * BUS has the same value as BUS_ALT_CODE, 262. The switches use BUS_ALT_CODE, and because a
     * switch can't list one value twice, only one of the pair may appear as a label in each
     * switch.
     */
    public static final int BUS = 262;
    /**
     * Despite the missing _CODE suffix, GREEN is the code for GREEN_TYPE in both getTypeCode and
     * getTypeName.
     */
    public static final int GREEN = 30255;
    public static final int NORMAL = 100;
    public static final int GLOBAL_CODE = 256;
    public static final int BUS_ALT_CODE = 262;
    public static final int GONGJIAO_CODE = 274;
    public static final int CARMATE_CODE = 259;
    /**
     * PREMIUM_CODE is reached from two names, "premium" and "gdhk_premium", in getTypeCode.
     */
    public static final int PREMIUM_CODE = 258;
    /**
     * DACHE_CODE 257 is also what getTypeCode returns for a null or empty name, and getServiceKey
     * maps it to SERVICE_KEY_02.
     */
    public static final int DACHE_CODE = 257;
    public static final int FLASH_CODE = 260;
    public static final int CUSTOMIZED_CODE = 1200;
    public static final int CRUISE_CODE = 450;
    public static final int SPECIAL_RATE_CODE = 1300;
    public static final int DRIVERSERVICE_CODE = 261;
    public static final int TRYDRIVE_CODE = 268;
    public static final int PACIFIC_CODE = 269;
    public static final int RENTCAR_CODE = 270;
    public static final int SMARTTRAVEL_CODE = 271;
    /**
     * SOFA_ALT_CODE 272 has a case only in getServiceKey, giving SERVICE_KEY_15; no name maps to
     * it, and getTypeName(272) returns the empty string.
     */
    public static final int SOFA_ALT_CODE = 272;
    public static final int SOFA_CODE = 273;
    public static final int FIRSTCLASS_CODE = 276;
    public static final int AFANTY_CODE = 277;
    public static final int IM_CODE = 278;
    public static final int ACTIVITYX_CODE = 282;
    public static final int DRIVING_CODE = 30023;
    /**
     * ELDER_CODE, like ACTIVITYX_CODE, CARRENT_CODE, FREIGHT_CODE, GREEN, HKTAXI_CODE and
     * TWTAXI_CODE, has cases in both name tables but none in getServiceKey, which therefore
     * returns the empty string for it.
     */
    public static final int ELDER_CODE = 284;
    public static final int UNITAXI_CODE = 307;
    public static final int OFO_CODE = 309;
    public static final int SODA_CODE = 379;
    public static final int CARRENT_CODE = 552;
    public static final int GUARANA_CODE = 316;
    /**
     * Only GUARANA_CODE has a name; the two alternate codes 317 and 318 appear only in
     * getServiceKey, getting SERVICE_KEY_24 and SERVICE_KEY_25.
     */
    public static final int GUARANA_ALT_CODE = 317;
    public static final int GUARANA_ALT2_CODE = 318;
    public static final int TAXI99_CODE = 327;
    public static final int TOP_CODE = 326;
    /**
     * AUTO 70000 is the code for "autodrivingnew" in both name tables and gets SERVICE_KEY_35.
     */
    public static final int AUTO = 70000;
    public static final int NAV_ANYCAR_CODE = 372;
    public static final int CARSHARING_CODE = 373;
    public static final int EBIKE_CODE = 363;
    /**
     * Only getServiceKey knows GLOBAL_ALT_CODE, giving SERVICE_KEY_29; GLOBAL_TYPE maps to
     * GLOBAL_CODE 256 instead.
     */
    public static final int GLOBAL_ALT_CODE = 30008;
    /**
     * CODE_375 is a case only in getServiceKey, giving SERVICE_KEY_31.
     */
    public static final int CODE_375 = 375;
    /**
     * Equal to JAPANTAXI_ALT_CODE at 378; the switches use this name, so only one of the two can
     * serve as a label.
     */
    public static final int JAPANTAXI_CODE = 378;
    public static final int PINCHECHE_CODE = 994;
    public static final int BIKE_CODE = 366;
    public static final int DACHE_ANYCAR_CODE = 666;
    public static final int FREIGHT_CODE = 612;
    /**
     * The getTypeCode switch matches names exactly and case-sensitively, so "Premium" or "
     * premium" returns -1, not PREMIUM_CODE.
     */
    public static final String PREMIUM_TYPE = "premium";
    public static final String DACHE_TYPE = "dache";
    public static final String FLASH_TYPE = "flash";
    public static final String CUSTOMIZED_TYPE = "customized";
    public static final String CRUISE_TYPE = "cruise";
    public static final String SPECIAL_RATE_TYPE = "special_rate";
    public static final String DRIVERSERVICE_TYPE = "driverservice";
    public static final String CARMATE_TYPE = "carmate";
    public static final String BUS_TYPE = "bus";
    public static final String GONGJIAO_TYPE = "gongjiao";
    public static final String TRYDRIVE_TYPE = "trydrive";
    /**
     * WALLE_TYPE, OPERATION_TYPE, the two roaming names and OVERSEA_TYPE have no case in
     * getTypeCode, so each yields -1 there and LEVEL_ONE in getTypeCodeByName.
     */
    public static final String WALLE_TYPE = "walle";
    public static final String PACIFIC_TYPE = "pacific";
    public static final String RENTCAR_TYPE = "rentcar";
    public static final String SMARTTRAVEL_TYPE = "smarttravel";
    public static final String SOFA_TYPE = "sofa";
    public static final String GLOBAL_TYPE = "global";
    public static final String AFANTY_TYPE = "afanty";
    /**
     * The capital X is part of the match: getTypeCode("activityX") returns 282, but
     * getTypeCode("activityx") returns -1.
     */
    public static final String ACTIVITYX_TYPE = "activityX";
    public static final String IM_TYPE = "im";
    public static final String OPERATION_TYPE = "operation";
    public static final String ELDER_TYPE = "elder";
    public static final String FIRSTCLASS_TYPE = "firstclass";
    public static final String UNITAXI_TYPE = "unitaxi";
    public static final String CARSHARING_TYPE = "carsharing";
    public static final String EBIKE_TYPE = "ebike";
    public static final String PINCHECHE_TYPE = "pincheche";
    public static final String ROAMING_TAXI_TYPE = "roaming_taxi";
    public static final String ROAMING_PREMIUM_TYPE = "roaming_premium";
    public static final String JAPANTAXI_TYPE = "japantaxi";
    public static final String AUSTRALIAFLASH_TYPE = "australiaflash";
    public static final String OVERSEA_TYPE = "oversea";
    /**
     * These three are the only values getTypeCodeByName can return.
     */
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_THREE = 3;
    /**
     * getServiceKey returns these constants as they are; several codes share one key, so a key
     * alone does not identify a single code.
     */
    public static final String SERVICE_KEY_01 = "YOUR_SERVICE_KEY_01";
    public static final String SERVICE_KEY_02 = "YOUR_SERVICE_KEY_02";
    public static final String SERVICE_KEY_03 = "YOUR_SERVICE_KEY_03";
    public static final String SERVICE_KEY_04 = "YOUR_SERVICE_KEY_04";
    public static final String SERVICE_KEY_05 = "YOUR_SERVICE_KEY_05";
    public static final String SERVICE_KEY_06 = "YOUR_SERVICE_KEY_04";
    public static final String SERVICE_KEY_07 = "YOUR_SERVICE_KEY_07";
    public static final String SERVICE_KEY_08 = "YOUR_SERVICE_KEY_08";
    public static final String SERVICE_KEY_09 = "YOUR_SERVICE_KEY_09";
    public static final String SERVICE_KEY_10 = "YOUR_SERVICE_KEY_10";
    public static final String SERVICE_KEY_11 = "YOUR_SERVICE_KEY_11";
    public static final String SERVICE_KEY_12 = "YOUR_SERVICE_KEY_12";
    public static final String SERVICE_KEY_13 = "YOUR_SERVICE_KEY_13";
    public static final String SERVICE_KEY_14 = "YOUR_SERVICE_KEY_14";
    public static final String SERVICE_KEY_15 = "YOUR_SERVICE_KEY_15";
    public static final String SERVICE_KEY_16 = "YOUR_SERVICE_KEY_16";
    public static final String SERVICE_KEY_17 = "YOUR_SERVICE_KEY_17";
    public static final String SERVICE_KEY_18 = "YOUR_SERVICE_KEY_18";
    public static final String SERVICE_KEY_19 = "YOUR_SERVICE_KEY_19";
    public static final String BIKE_TYPE = "bike";
    public static final String OFO_TYPE = "ofo";
    public static final String SODA_TYPE = "soda";
    public static final String AUTODRIVINGNEW_TYPE = "autodrivingnew";
    public static final String GUARANA_TYPE = "guarana";
    public static final String TAXI99_TYPE = "99taxi";
    public static final String TOP_TYPE = "top";
    /**
     * INTERCITY_TYPE through SELECT_TYPE have no case in getTypeCode, so they map to -1 there and
     * to LEVEL_ONE in getTypeCodeByName.
     */
    public static final String INTERCITY_TYPE = "intercity";
    public static final String CARPOOL_TYPE = "carpool";
    public static final String CARE_PREMIUM_TYPE = "care_premium";
    public static final String SELECT_TYPE = "select";
    public static final String CARRENT_TYPE = "carrent";
    public static final String NAV_ANYCAR_TYPE = "nav_anycar";
    public static final String DACHE_ANYCAR_TYPE = "dache_anycar";
    public static final String DRIVING_TYPE = "driving";
    public static final String FREIGHT_TYPE = "freight";
    public static final String GREEN_TYPE = "green";
    /**
     * 港澳台类型
     */
    public static final String HKTAXI_TYPE = "hktaxi";
    public static final String TWTAXI_TYPE = "twtaxi";
    /**
     * This name has no code of its own; getTypeCode maps it to PREMIUM_CODE.
     */
    public static final String GDHK_PREMIUM_TYPE = "gdhk_premium";
    public static final int HKTAXI_CODE = 310;
    public static final int TWTAXI_CODE = 362;
    /**
     * Same value as JAPANTAXI_CODE, so comparing a code against either constant gives the same
     * result.
     */
    public static final int JAPANTAXI_ALT_CODE = 378;
    public static final int AUSTRALIAFLASH_CODE = 383;
    public static final String SERVICE_KEY_20 = "YOUR_SERVICE_KEY_20";
    public static final String SERVICE_KEY_21 = "YOUR_SERVICE_KEY_21";
    public static final String SERVICE_KEY_22 = "YOUR_SERVICE_KEY_22";
    public static final String SERVICE_KEY_23 = "YOUR_SERVICE_KEY_23";
    public static final String SERVICE_KEY_24 = "YOUR_SERVICE_KEY_24";
    public static final String SERVICE_KEY_25 = "YOUR_SERVICE_KEY_25";
    public static final String SERVICE_KEY_26 = "YOUR_SERVICE_KEY_26";
    public static final String SERVICE_KEY_27 = "YOUR_SERVICE_KEY_27";
    public static final String SERVICE_KEY_28 = "YOUR_SERVICE_KEY_28";
    public static final String SERVICE_KEY_29 = "YOUR_SERVICE_KEY_29";
    public static final String SERVICE_KEY_30 = "YOUR_SERVICE_KEY_30";
    public static final String SERVICE_KEY_31 = "YOUR_SERVICE_KEY_31";
    public static final String SERVICE_KEY_32 = "YOUR_SERVICE_KEY_32";
    public static final String SERVICE_KEY_33 = "YOUR_SERVICE_KEY_33";
    public static final String SERVICE_KEY_34 = "YOUR_SERVICE_KEY_34";
    public static final String SERVICE_KEY_35 = "YOUR_SERVICE_KEY_35";
    public static final String SERVICE_KEY_36 = "YOUR_SERVICE_KEY_36";
    public static final String SERVICE_KEY_37 = "YOUR_SERVICE_KEY_37";
    public static final String SERVICE_KEY_38 = "YOUR_SERVICE_KEY_38";
    public static final int CODE_305 = 305;
    public static final int CODE_400 = 400;
    public static final int CODE_200 = 200;
    /**
     * PICK_TYPE, NORMAL_TYPE, BUSINESS_TYPE and GRAND_TYPE have no case in getTypeCode either, so
     * each maps to -1 there and to LEVEL_ONE in getTypeCodeByName.
     */
    public static final String PICK_TYPE = "pick";
    public static final String NORMAL_TYPE = "normal";
    public static final String BUSINESS_TYPE = "business";
    public static final String GRAND_TYPE = "grand";


    /**
     * 空字符串返回打车类型代码，未知类型返回 -1
     */
    public static int getTypeCode(String name) {

        // TextUtils.isEmpty treats null like "", so null also gets DACHE_CODE; this guard has to
        // come before the switch, because switching on a null String throws NullPointerException.
        if (TextUtils.isEmpty(name))
            return DACHE_CODE;

        // Example: "bus" returns BUS_ALT_CODE 262 and "gdhk_premium" returns PREMIUM_CODE 258.
        // Adding a case here does not add the name to getTypeName or getServiceKey, which keep
        // their own cases.
        switch (name) {
            case DACHE_TYPE:
                return DACHE_CODE;
            case FLASH_TYPE:
                return FLASH_CODE;
            case PREMIUM_TYPE:
                return PREMIUM_CODE;
            case CARMATE_TYPE:
                return CARMATE_CODE;
            case BUS_TYPE:
                return BUS_ALT_CODE;
            case PINCHECHE_TYPE:
                return PINCHECHE_CODE;
            case TRYDRIVE_TYPE:
                return TRYDRIVE_CODE;
            case PACIFIC_TYPE:
                return PACIFIC_CODE;
            case RENTCAR_TYPE:
                return RENTCAR_CODE;
            case SMARTTRAVEL_TYPE:
                return SMARTTRAVEL_CODE;
            case SOFA_TYPE:
                return SOFA_CODE;
            case GLOBAL_TYPE:
                return GLOBAL_CODE;
            case DRIVERSERVICE_TYPE:
                return DRIVERSERVICE_CODE;
            case CUSTOMIZED_TYPE:
                return CUSTOMIZED_CODE;
            case CRUISE_TYPE:
                return CRUISE_CODE;
            case SPECIAL_RATE_TYPE:
                return SPECIAL_RATE_CODE;
            case GONGJIAO_TYPE:
                return GONGJIAO_CODE;
            case AFANTY_TYPE:
                return AFANTY_CODE;
            case IM_TYPE:
                return IM_CODE;
            case ACTIVITYX_TYPE:
                return ACTIVITYX_CODE;
            case ELDER_TYPE:
                return ELDER_CODE;
            case FIRSTCLASS_TYPE:
                return FIRSTCLASS_CODE;
            case UNITAXI_TYPE:
                return UNITAXI_CODE;
            case OFO_TYPE:
                return OFO_CODE;
            case GUARANA_TYPE:
                return GUARANA_CODE;
            case TAXI99_TYPE:
                return TAXI99_CODE;
            case TOP_TYPE:
                return TOP_CODE;
            case AUTODRIVINGNEW_TYPE:
                return AUTO;
            case NAV_ANYCAR_TYPE:
                return NAV_ANYCAR_CODE;
            case CARSHARING_TYPE:
                return CARSHARING_CODE;
            case EBIKE_TYPE:
                return EBIKE_CODE;
            case SODA_TYPE:
                return SODA_CODE;
            case CARRENT_TYPE:
                return CARRENT_CODE;
            case BIKE_TYPE:
                return BIKE_CODE;
            case DACHE_ANYCAR_TYPE:
                return DACHE_ANYCAR_CODE;
            case FREIGHT_TYPE:
                return FREIGHT_CODE;
            case DRIVING_TYPE:
                return DRIVING_CODE;
            case GREEN_TYPE:
                return GREEN;
            case HKTAXI_TYPE:
                return HKTAXI_CODE;
            case TWTAXI_TYPE:
                return TWTAXI_CODE;
            // Because two names share 258, getTypeName(getTypeCode("gdhk_premium")) gives
            // "premium".
            case GDHK_PREMIUM_TYPE:
                return PREMIUM_CODE;
            case JAPANTAXI_TYPE:
                return JAPANTAXI_CODE;
            case AUSTRALIAFLASH_TYPE:
                return AUSTRALIAFLASH_CODE;
            // Every code constant in this class is positive, so -1 never collides with a real
            // code; getTypeName(-1) and getServiceKey(-1) both return the empty string.
            default:
                return -1;
        }
    }

    /**
     * 根据服务类型字符串返回对应等级
     */
    public static int getTypeCodeByName(String serviceName) {
        // Calling equals on the constant keeps a null argument from throwing; "flash", for
        // example, reaches the third test and returns 3.
        if (DACHE_TYPE.equals(serviceName)) {
            return LEVEL_ONE;
        } else if (PREMIUM_TYPE.equals(serviceName)) {
            return LEVEL_TWO;
        } else if (FLASH_TYPE.equals(serviceName)) {
            return LEVEL_THREE;
        }
        // Null, empty and every other name end here, so "dache" and an unknown name such as
        // "global" both give 1 and can't be told apart by the result.
        return LEVEL_ONE;
    }

    /**
     * Reverses getTypeCode for the codes both switches share, and returns the empty string rather
     * than null for any other code; for example 262 gives "bus" and 317 gives "".
     */
    public static String getTypeName(int code) {
        String name;
        switch (code) {
            case DACHE_CODE:
                name = DACHE_TYPE;
                break;
            case FLASH_CODE:
                name = FLASH_TYPE;
                break;
            case PREMIUM_CODE:
                name = PREMIUM_TYPE;
                break;
            case CARMATE_CODE:
                name = CARMATE_TYPE;
                break;
            // BUS holds the same value, so getTypeName(BUS) also yields "bus".
            case BUS_ALT_CODE:
                name = BUS_TYPE;
                break;
            case GLOBAL_CODE:
                name = GLOBAL_TYPE;
                break;
            case DRIVERSERVICE_CODE:
                name = DRIVERSERVICE_TYPE;
                break;
            case TRYDRIVE_CODE:
                name = TRYDRIVE_TYPE;
                break;
            case PACIFIC_CODE:
                name = PACIFIC_TYPE;
                break;
            case RENTCAR_CODE:
                name = RENTCAR_TYPE;
                break;
            case SMARTTRAVEL_CODE:
                name = SMARTTRAVEL_TYPE;
                break;
            case FIRSTCLASS_CODE:
                name = FIRSTCLASS_TYPE;
                break;
            case AFANTY_CODE:
                name = AFANTY_TYPE;
                break;
            case IM_CODE:
                name = IM_TYPE;
                break;
            case ACTIVITYX_CODE:
                name = ACTIVITYX_TYPE;
                break;
            case ELDER_CODE:
                name = ELDER_TYPE;
                break;
            case CRUISE_CODE:
                name = CRUISE_TYPE;
                break;
            case UNITAXI_CODE:
                name = UNITAXI_TYPE;
                break;
            case OFO_CODE:
                name = OFO_TYPE;
                break;
            case GUARANA_CODE:
                name = GUARANA_TYPE;
                break;
            case TAXI99_CODE:
                name = TAXI99_TYPE;
                break;
            case TOP_CODE:
                name = TOP_TYPE;
                break;
            case AUTO:
                name = AUTODRIVINGNEW_TYPE;
                break;
            case NAV_ANYCAR_CODE:
                name = NAV_ANYCAR_TYPE;
                break;
            case CARSHARING_CODE:
                name = CARSHARING_TYPE;
                break;
            case EBIKE_CODE:
                name = EBIKE_TYPE;
                break;
            case SOFA_CODE :
                name = SOFA_TYPE;
                break;
            case PINCHECHE_CODE:
                name = PINCHECHE_TYPE;
                break;
            case CUSTOMIZED_CODE:
                name = CUSTOMIZED_TYPE;
                break;
            case SPECIAL_RATE_CODE:
                name = SPECIAL_RATE_TYPE;
                break;
            case SODA_CODE:
                name = SODA_TYPE;
                break;
            case CARRENT_CODE:
                name = CARRENT_TYPE;
                break;
            case BIKE_CODE:
                name = BIKE_TYPE;
                break;
            case GONGJIAO_CODE:
                name = GONGJIAO_TYPE;
                break;
            case DACHE_ANYCAR_CODE:
                name = DACHE_ANYCAR_TYPE;
                break;
            case DRIVING_CODE:
                name = DRIVING_TYPE;
                break;
            case FREIGHT_CODE:
                name = FREIGHT_TYPE;
                break;
            case GREEN:
                name = GREEN_TYPE;
                break;
            case HKTAXI_CODE:
                name = HKTAXI_TYPE;
                break;
            case TWTAXI_CODE:
                name = TWTAXI_TYPE;
                break;
            case JAPANTAXI_CODE:
                name = JAPANTAXI_TYPE;
                break;
            case AUSTRALIAFLASH_CODE:
                name = AUSTRALIAFLASH_TYPE;
                break;
            // Codes with no case, such as SOFA_ALT_CODE, GLOBAL_ALT_CODE or the -1 that
            // getTypeCode returns for unknown names, end here; callers get "" and should test with
            // isEmpty rather than a null check.
            default:
                name = "";
                break;
        }
        return name;
    }

    /**
     * Covers some codes that getTypeName lacks, such as CODE_375 and the GUARANA alternates, and
     * lacks some that getTypeName has, such as ELDER_CODE; an empty name passed through
     * getTypeCode first becomes DACHE_CODE and so gets SERVICE_KEY_02.
     */
    public static String getServiceKey(int code) {
        String name;
        switch (code) {
            case GLOBAL_CODE:
                name = SERVICE_KEY_01;
                break;
            case DACHE_CODE:
                name = SERVICE_KEY_02;
                break;
            case FLASH_CODE:
                name = SERVICE_KEY_03;
                break;
            case PREMIUM_CODE:
                name = SERVICE_KEY_11;
                break;
            // CUSTOMIZED_CODE falls through into the SPECIAL_RATE_CODE branch, so 1200 and 1300
            // both get SERVICE_KEY_04.
            case CUSTOMIZED_CODE:
            case SPECIAL_RATE_CODE:
                name = SERVICE_KEY_04;
                break;
            case CRUISE_CODE:
                name = SERVICE_KEY_05;
                break;
            case DRIVERSERVICE_CODE:
                name = SERVICE_KEY_07;
                break;
            case CARMATE_CODE:
                name = SERVICE_KEY_09;
                break;
            // BUS_ALT_CODE and GONGJIAO_CODE set the same SERVICE_KEY_10 in separate branches,
            // though getTypeName keeps them apart as "bus" and "gongjiao".
            case BUS_ALT_CODE:
                name = SERVICE_KEY_10;
                break;
            case GONGJIAO_CODE:
                name = SERVICE_KEY_10;
                break;
            // BIKE_CODE 366 and OFO_CODE 309 both get SERVICE_KEY_22.
            case BIKE_CODE:
                name = SERVICE_KEY_22;
                break;
            case EBIKE_CODE:
                name = SERVICE_KEY_30;
                break;
            case SODA_CODE:
                name = SERVICE_KEY_34;
                break;
            case CODE_375:
                name = SERVICE_KEY_31;
                break;
            case OFO_CODE:
                name = SERVICE_KEY_22;
                break;
            case TRYDRIVE_CODE:
                name = SERVICE_KEY_08;
                break;
            case PACIFIC_CODE:
                name = SERVICE_KEY_12;
                break;
            case RENTCAR_CODE:
                name = SERVICE_KEY_16;
                break;
            case SMARTTRAVEL_CODE:
                name = SERVICE_KEY_14;
                break;
            case SOFA_ALT_CODE:
                name = SERVICE_KEY_15;
                break;
            case SOFA_CODE:
                name = SERVICE_KEY_13;
                break;
            case AFANTY_CODE:
                name = SERVICE_KEY_17;
                break;
            case IM_CODE:
                name = SERVICE_KEY_18;
                break;
            case FIRSTCLASS_CODE:
                name = SERVICE_KEY_20;
                break;
            case UNITAXI_CODE:
                name = SERVICE_KEY_21;
                break;
            case GUARANA_CODE:
                name = SERVICE_KEY_23;
                break;
            case TAXI99_CODE:
                name = SERVICE_KEY_26;
                break;
            case TOP_CODE:
                name = SERVICE_KEY_27;
                break;
            case NAV_ANYCAR_CODE:
                name = SERVICE_KEY_36;
                break;
            case CARSHARING_CODE:
                name = SERVICE_KEY_28;
                break;

            // PINCHECHE_CODE reuses the key of FLASH_CODE, so getServiceKey(994) equals
            // getServiceKey(260).
            case PINCHECHE_CODE:
                name = SERVICE_KEY_03;
                break;
            case DACHE_ANYCAR_CODE:
                name = SERVICE_KEY_37;
                break;

            case JAPANTAXI_CODE:
                name = SERVICE_KEY_32;
                break;
            case AUSTRALIAFLASH_CODE:
                name = SERVICE_KEY_33;
                break;
            case GUARANA_ALT_CODE:
                name = SERVICE_KEY_24;
                break;
            case GUARANA_ALT2_CODE:
                name = SERVICE_KEY_25;
                break;

            case GLOBAL_ALT_CODE:
                name = SERVICE_KEY_29;
                break;
            case AUTO:
                name = SERVICE_KEY_35;
                break;
            case DRIVING_CODE:
                name = SERVICE_KEY_38;
                break;
            // Both -1 and any code without a case, including several that getTypeName knows,
            // return the empty string; for example getServiceKey(284) gives "".
            default:
                name = "";
                break;
        }
        return name;
    }
}
