package com.cocos.lib;

import android.app.Activity;

// Stand-in for the Cocos engine's activity, a plain Activity; the engine's would run the game's scripts.
public class CocosActivity extends Activity {
}
