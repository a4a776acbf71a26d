package com.tapsdk.antiaddictionui;

import android.app.Activity;

import java.util.Map;

// Stand-in for TapTap's anti-addiction SDK: a player with a non-empty id passes at once, one without is refused.
public class AntiAddictionUIKit {
    public static final int PASSED = 0;
    private static final int NO_REAL_NAME = 1;

    private static AntiAddictionUICallback callback;

    public static void init(Activity activity, String clientId, AntiAddictionUICallback callback) {
        AntiAddictionUIKit.callback = callback;
    }

    public static void startup(Activity activity, boolean useTapLogin, String userIdentifier) {
        boolean named = userIdentifier != null && !userIdentifier.isEmpty();
        callback.onCallback(named ? PASSED : NO_REAL_NAME, Map.of());
    }
}
