package com.lanteria.hebi;

public class Constants {
    /** The app's server: the setting hebi.server, this machine's stand-in server unless it is set. */
    public static String SERVER = System.getProperty("hebi.server", "http://127.0.0.1:8080");
    public static String GROUP_MEMBER_LIST = SERVER + "/Coupon/GetCouponMemberList";
    public static final String GROUPID = "1";
    public static final String ISBIG = "0";
}
