package com.anythink.core.api;

import android.content.Context;

// Stand-in for the TopOn ad SDK's set-up, which needs none here.
public class ATSDK {
    public static void init(Context context, String appId, String appKey) {
    }
}
