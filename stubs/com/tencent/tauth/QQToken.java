package com.tencent.tauth;

// Stand-in for the QQ sign-in SDK's token: the login's access token and open id.
public class QQToken {
    public String accessToken;
    public String openId;
}
