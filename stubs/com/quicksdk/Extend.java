package com.quicksdk;

/** Stand-in for QuickSDK's channel facts (the real SDK is not served by any registry). */
public class Extend {

    private static final Extend INSTANCE = new Extend();

    /** The stand-in channel's type number. */
    public static final int CHANNEL_TYPE = 9;

    public static Extend getInstance() {
        return INSTANCE;
    }

    public int getChannelType() {
        return CHANNEL_TYPE;
    }
}
