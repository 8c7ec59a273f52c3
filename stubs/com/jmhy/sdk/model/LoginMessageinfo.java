// Stand-in for the channel SDK's login result (the channel SDK can't be had here).
package com.jmhy.sdk.model;

public class LoginMessageinfo {
    private final String openid;
    private final String gametoken;

    public LoginMessageinfo(String openid, String gametoken) {
        this.openid = openid;
        this.gametoken = gametoken;
    }

    public String getOpenid() {
        return openid;
    }

    public String getGametoken() {
        return gametoken;
    }
}
