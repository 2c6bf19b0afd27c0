/*
 * Holds the server endpoint and fixed request values; GROUP_MEMBER_LIST is not final so tests can
 * point it at a mock server.
 */
package com.lanteria.hebi;

public class Constants {
    /** On the app's server (the setting hebi.server, this machine's stand-in server unless it is set). */
    public static String GROUP_MEMBER_LIST = System.getProperty("hebi.server", "http://127.0.0.1:8080")
            + "/Coupon/GetCouponMemberList";
    public static final String GROUPID = "1";
    public static final String ISBIG = "0";
}
