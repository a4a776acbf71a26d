package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

// Stand-in for the QQ sign-in SDK: QQ's login screen answers with JSON text in the extra "response".
public class Tencent {
    private final QQToken token = new QQToken();

    public static void setIsPermissionGranted(boolean granted, String model) {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void login(Activity activity, String scope, UiListener listener) {
        activity.startActivityForResult(new Intent("com.tencent.tauth.LOGIN"), 11101);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.accessToken = accessToken;
    }

    public void setOpenId(String openId) {
        token.openId = openId;
    }

    public String getOpenId() {
        return token.openId;
    }

    public QQToken getQQToken() {
        return token;
    }

    public static void handleLoginData(Intent intent, UiListener listener) {
        if (intent == null) {
            listener.onCancel();
            return;
        }
        try {
            listener.onComplete(new JSONObject(intent.getStringExtra("response")));
        } catch (JSONException e) {
            listener.onError(new UiError(e.getMessage()));
        }
    }

    /**
     * Always false and never calls the listener, unlike the QQ SDK, which passes the login result
     * to it.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent intent, UiListener listener) {
        return false;
    }
}
