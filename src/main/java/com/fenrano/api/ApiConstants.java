/*
 * Holds static string constants for the map API: a scheme, host names, a base URL assembled from
 * them, and two numbered families of identifiers that appear both bare and joined to a shared path
 * prefix. Only the url field is computed, once, when the class initializes. Code elsewhere reads
 * these fields directly, since the class offers no methods.
 */
package com.fenrano.api;

public class ApiConstants {
    /**
     * Scheme only, without "://"; url adds that separator when joining it to a host.
     */
    public static final String HTTP_TYPE = "https";
    /**
     * The five HOST_ constants hold the same value, so a URL built from any one of them reaches
     * the same host, and changing one of them moves only the traffic that uses that constant.
     */
    public static final String HOST_DEFAULT = "maps.example";
    public static final String HOST_ROUTE = "maps.example";
    public static final String HOST_MAP = "maps.example";
    public static final String HOST_SEARCH = "maps.example";
    public static final String HOST_TRAFFIC = "maps.example";

    /**
     * Built once at class initialization as scheme, "://" and host, with no trailing slash, so a
     * path that starts with "/", such as the PATH_ constants, can be appended directly. It is not
     * final, so any code can reassign it and every later reader sees the new value.
     */
    public static String url = HTTP_TYPE + "://" + HOST_DEFAULT;

    /**
     * Each PATH_APP_KEY_n is the "/api/v2/sdk/" prefix followed by APP_KEY_n with the same n, so
     * the two lists must be edited together to stay in step.
     */
    public static final String PATH_APP_KEY_1 = "/api/v2/sdk/4942fa4cf3c91a77";
    public static final String PATH_APP_KEY_2 = "/api/v2/sdk/1af9c27f9c181717";
    public static final String PATH_APP_KEY_3 = "/api/v2/sdk/946c06c425f83029";
    public static final String PATH_APP_KEY_4 = "/api/v2/sdk/c25736fd53fd96d7";
    public static final String PATH_APP_KEY_5 = "/api/v2/sdk/ab13228351e0dbd9";
    public static final String PATH_APP_KEY_6 = "/api/v2/sdk/6bbc7ec69583e1be";
    public static final String PATH_APP_KEY_7 = "/api/v2/sdk/47a9ca4aedd65a3e";
    public static final String PATH_APP_KEY_8 = "/api/v2/sdk/4cf83d0cebba20b2";
    public static final String PATH_APP_KEY_9 = "/api/v2/sdk/37392f4eea7c3630";
    public static final String PATH_APP_KEY_10 = "/api/v2/sdk/51ad7f72b11fa35e";
    public static final String PATH_APP_KEY_11 = "/api/v2/sdk/9ed7acadce808167";

    /**
     * Likewise, each PATH_SDK_ID_n is the same prefix followed by SDK_ID_n; there are twelve of
     * these against eleven app-key paths.
     */
    public static final String PATH_SDK_ID_1 = "/api/v2/sdk/c66d28fdb3ae0e93";
    public static final String PATH_SDK_ID_2 = "/api/v2/sdk/759f549a91ec8364";
    public static final String PATH_SDK_ID_3 = "/api/v2/sdk/118933ebecc9d493";
    public static final String PATH_SDK_ID_4 = "/api/v2/sdk/c50cb65701765d5d";
    public static final String PATH_SDK_ID_5 = "/api/v2/sdk/6c0f249a7f65cc65";
    public static final String PATH_SDK_ID_6 = "/api/v2/sdk/67f7f94a7bb911a1";
    public static final String PATH_SDK_ID_7 = "/api/v2/sdk/5388985dd7b47017";
    public static final String PATH_SDK_ID_8 = "/api/v2/sdk/26aec8738210ac42";
    public static final String PATH_SDK_ID_9 = "/api/v2/sdk/95542658071ff67e";
    public static final String PATH_SDK_ID_10 = "/api/v2/sdk/51e5e3cca15c7ca2";
    public static final String PATH_SDK_ID_11 = "/api/v2/sdk/857cfa04382e8012";
    public static final String PATH_SDK_ID_12 = "/api/v2/sdk/4c598e92b4ad3063";


    /**
     * Bare segments used in the PATH_APP_KEY_n values; they have no leading slash, so joining one
     * to a path relies on the prefix's trailing slash.
     */
    public static final String APP_KEY_1 = "4942fa4cf3c91a77";
    public static final String APP_KEY_2 = "1af9c27f9c181717";
    public static final String APP_KEY_3 = "946c06c425f83029";
    public static final String APP_KEY_4 = "c25736fd53fd96d7";
    public static final String EMPTY_KEY = "";
    public static final String APP_KEY_5 = "ab13228351e0dbd9";
    public static final String APP_KEY_6 = "6bbc7ec69583e1be";
    public static final String APP_KEY_7 = "47a9ca4aedd65a3e";
    public static final String APP_KEY_8 = "4cf83d0cebba20b2";
    public static final String APP_KEY_9 = "37392f4eea7c3630";
    public static final String APP_KEY_10 = "51ad7f72b11fa35e";
    public static final String APP_KEY_11 = "9ed7acadce808167";
    public static final String SDK_ID_1 = "c66d28fdb3ae0e93";
    public static final String SDK_ID_2 = "759f549a91ec8364";
    public static final String SDK_ID_3 = "118933ebecc9d493";
    public static final String SDK_ID_4 = "c50cb65701765d5d";
    public static final String EMPTY_SDK_ID = "";
    public static final String SDK_ID_5 = "6c0f249a7f65cc65";
    public static final String SDK_ID_6 = "67f7f94a7bb911a1";
    public static final String SDK_ID_7 = "5388985dd7b47017";
    public static final String SDK_ID_8 = "26aec8738210ac42";
    public static final String SDK_ID_9 = "95542658071ff67e";
    public static final String SDK_ID_10 = "51e5e3cca15c7ca2";
    public static final String SDK_ID_11 = "857cfa04382e8012";
    public static final String SDK_ID_12 = "4c598e92b4ad3063";

    /**
     * The three prefixes are equal strings and match the leading part of every PATH_ constant
     * above, including its trailing slash.
     */
    public static final String SDK_PATH_PREFIX_1 = "/api/v2/sdk/";
    public static final String SDK_PATH_PREFIX_2 = "/api/v2/sdk/";
    public static final String SDK_PATH_PREFIX_3 = "/api/v2/sdk/";
}
