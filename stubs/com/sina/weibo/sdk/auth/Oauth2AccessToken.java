// Stand-in for the Weibo SDK, which no registry serves: the token of a Weibo sign-in.
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {

    private final String uid;
    private final String token;

    public Oauth2AccessToken(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
