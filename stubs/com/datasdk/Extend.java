// Stand-in for the channel SDK (com.datasdk), not the SDK: a sign-in and billing service that no
// registry serves. Only what basic_sdk calls; it answers through the notifiers set on DataSdk.
package com.datasdk;

public class Extend {
    private static final Extend instance = new Extend();

    public int channelType;

    public static Extend getInstance() {
        return instance;
    }

    public int getChannelType() {
        return channelType;
    }
}
