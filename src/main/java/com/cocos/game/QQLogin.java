/*
 * Drives QQ sign-in for a Cocos game and reports the outcome to JavaScript. init must run first:
 * it creates the Tencent client and two listeners on one shared instance. login starts the QQ
 * flow, whose result reaches the login listener through onActivityResult. That listener stores the
 * token and openid, then requests the user profile, whose listener optionally runs an
 * anti-addiction check before loginSuccess. Every error, cancel or JSON failure ends in
 * loginFailed, and both outcomes are delivered by evaluating a script call on the game thread.
 */
package com.cocos.game;

import android.content.Intent;
import android.os.Build;

import b.b.b.UserInfo;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.tencent.tauth.UiListener;

import org.json.JSONException;
import org.json.JSONObject;

public class QQLogin {

    private Tencent tencent;
    private AppActivity activity;
    private UiListener getUserInfoListener;
    private UiListener loginListener;

    private boolean antiAddiction;

    /**
     * Single shared instance holding all state; antiAddiction keeps whatever value the most recent
     * login call set.
     */
    private static final QQLogin instance = new QQLogin();

    public static UiListener getLoginListener() {
        return instance.loginListener;
    }

    public static void init(final AppActivity activity) {
        Tencent.setIsPermissionGranted(true, Build.MODEL);
        instance.activity = activity;
        instance.tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
        instance.getUserInfoListener = new UiListener() {
            @Override
            public void onError(UiError error) {
                instance.loginFailed("登录错误:" + error.errorMessage);
            }

            @Override
            public void onComplete(Object o) {
                try {
                    JSONObject info = (JSONObject) o;
                    final String nickname = info.getString("nickname");
                    final String avatar = info.getString("figureurl_qq_2");
                    // Read here, after the asynchronous profile request, so the value comes from
                    // the latest login call rather than being fixed at init.
                    if (instance.antiAddiction) {
                        // The openid used here was stored on the client by the login listener
                        // before the profile request began.
                        TapAntiAddiction.antiAddictionWithCallback(false, instance.tencent.getOpenId(), new TapAntiAddiction.CallBack() {
                            @Override
                            public void successBack() {
                                instance.loginSuccess(instance.tencent.getOpenId(), nickname, avatar);
                            }

                            @Override
                            public void failedBack() {
                                instance.loginFailed("未通过防沉迷认证");
                            }
                        });
                    } else {
                        instance.loginSuccess(instance.tencent.getOpenId(), nickname, avatar);
                    }
                } catch (JSONException e) {
                    instance.loginFailed("登录错误:" + e.getMessage());
                }
            }

            @Override
            public void onCancel() {
                instance.loginFailed("登录取消");
            }
        };

        instance.loginListener = new UiListener() {
            @Override
            public void onError(UiError error) {
                instance.loginFailed("登录错误:" + error.errorMessage);
            }

            @Override
            public void onComplete(Object o) {
                try {
                    JSONObject info = (JSONObject) o;
                    // Token and openid are stored on the client first, so that getQQToken below
                    // carries them into the profile request.
                    instance.tencent.setAccessToken(info.getString("access_token"), info.getString("expires_in"));
                    instance.tencent.setOpenId(info.getString("openid"));

                    // Login is not finished here; the result arrives later through
                    // getUserInfoListener.
                    new UserInfo(activity, instance.tencent.getQQToken())
                            .getUserInfo(instance.getUserInfoListener);

                } catch (JSONException e) {
                    instance.loginFailed("登录错误:" + e.getMessage());
                }
            }

            @Override
            public void onCancel() {
                instance.loginFailed("登录取消");
            }
        };
    }

    public static void login(boolean antiAddiction) {
        instance.antiAddiction = antiAddiction;
        // Requires init to have run; otherwise tencent and activity are still null and this throws
        // a NullPointerException.
        instance.tencent.login(instance.activity, "all", instance.loginListener);
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so the backslashes added by later replacements are not
        // doubled again, e.g. it's becomes it\'s.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

    private void loginFailed(String error) {
        // A null from escapeJs is formatted as the text null, so the script receives the string
        // 'null'.
        String function = String.format("QQLogin.loginFailed('%s')", escapeJs(error));
        // Evaluation is posted to the game thread rather than run on the calling thread.
        CocosHelper.runOnGameThread(() -> CocosJavascriptJavaBridge.evalString(function));
    }

    private void loginSuccess(String openId, String nickName, String avatarUrl) {
        // Arguments are openid, device model, nickname and avatar URL, in that order, each
        // escaped.
        String function = String.format("QQLogin.loginSuccess('%s','%s','%s','%s')",
                escapeJs(openId), escapeJs(Build.MODEL), escapeJs(nickName), escapeJs(avatarUrl));
        CocosHelper.runOnGameThread(() -> CocosJavascriptJavaBridge.evalString(function));
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Every activity result is forwarded to the SDK with the login listener, whatever its
        // request code.
        Tencent.onActivityResultData(requestCode, resultCode, intent, getLoginListener());
        // request code of the QQ login activity
        if (requestCode == 11101) {
            Tencent.handleLoginData(intent, getLoginListener());
        }
    }
}
