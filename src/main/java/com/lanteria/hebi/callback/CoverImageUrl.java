package com.lanteria.hebi.callback;

/** Gson model of a server answer; nothing reads its fields. */
public class CoverImageUrl {
}
