package com.lanteria.hebi.moudel;

/** Gson model of a server answer; nothing reads its fields. */
public class SearchTitleBean {
}
