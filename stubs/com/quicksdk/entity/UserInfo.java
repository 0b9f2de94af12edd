package com.quicksdk.entity;

/** Stand-in for QuickSDK's signed-in user (the real SDK is not served by any registry). */
public class UserInfo {

    private String uid, token;

    public void setUID(String v) { uid = v; }
    public void setToken(String v) { token = v; }

    public String getUID() { return uid; }
    public String getToken() { return token; }
}
