package com.cocos.lib;

import android.util.Log;

// Stand-in for the Cocos engine's script bridge: it logs each script instead of running it.
public class CocosJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("evalString", script);
    }
}
