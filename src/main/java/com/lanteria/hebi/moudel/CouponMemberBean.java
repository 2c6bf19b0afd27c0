/*
 * The Gson target for the member list answer: an errorCode and a list of Data rows, each with an
 * ID, a name and a head image URL.
 */
package com.lanteria.hebi.moudel;

import java.util.List;

/** The server's answer to the coupon member list: errorCode "200" with a page of rows, or "404". */
public class CouponMemberBean {
    private String errorCode;
    private List<Data> data;

    public String getErrorCode() {
        return errorCode;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * The field names keep the JSON keys' case (ID, Name, Headimgurl), because Gson matches fields
     * by name here.
     */
    public static class Data {
        private int ID;
        private String Name;
        private String Headimgurl;

        public int getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public String getHeadimgurl() {
            return Headimgurl;
        }
    }
}
