/*
 * Wraps the anti-addiction UI kit behind one static instance. init stores the activity and
 * registers a single SDK listener. Each check then saves its callback and starts the kit with the
 * stored activity and user id. init must run before any check, or the check starts with no
 * activity.
 */
package com.cocos.game;

import com.tapsdk.antiaddictionui.AntiAddictionUIKit;

public class TapAntiAddiction {

    public interface CallBack {
        void successBack();

        void failedBack();
    }

    private static final TapAntiAddiction instance = new TapAntiAddiction();
    private AppActivity activity;
    private CallBack callBack;

    public static void init(AppActivity activity) {
        instance.activity = activity;
        // The SDK's answer goes to the callback of the most recent check.
        AntiAddictionUIKit.init(activity, "YOUR_TAP_CLIENT_ID", (code, extras) -> {
            // Any code other than PASSED counts as a refusal.
            if (code == AntiAddictionUIKit.PASSED) {
                instance.callBack.successBack();
            } else {
                instance.callBack.failedBack();
            }
        });
    }

    public static void antiAddictionWithCallback(boolean useTapLogin, String userId, CallBack callBack) {
        // The callback is stored before startup, so an answer given during that call already finds
        // it.
        instance.callBack = callBack;
        AntiAddictionUIKit.startup(instance.activity, useTapLogin, userId);
    }
}
