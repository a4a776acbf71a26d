package com.tapsdk.antiaddictionui;

import java.util.Map;

// Stand-in for TapTap's anti-addiction SDK callback.
public interface AntiAddictionUICallback {
    void onCallback(int code, Map<String, Object> extras);
}
