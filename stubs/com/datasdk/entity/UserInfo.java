// Stand-in for the channel SDK (com.datasdk), not the SDK: a sign-in and billing service that no
// registry serves. Only what basic_sdk calls; it answers through the notifiers set on DataSdk.
package com.datasdk.entity;

public class UserInfo {
    public String uid;
    public String userName;
    public String token;

    public String getUID() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }
}
