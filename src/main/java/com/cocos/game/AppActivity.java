/*
 * Activity that, once created, sets up QQ login, the anti-addiction check and the rewarded ad in
 * that order, and passes each activity result on to QQ login after the base class has handled it.
 */
package com.cocos.game;

import android.content.Intent;
import android.os.Bundle;

import com.cocos.lib.CocosActivity;

public class AppActivity extends CocosActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QQLogin.init(this);
        TapAntiAddiction.init(this);
        ToponAd.init(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        QQLogin.onActivityResult(requestCode, resultCode, data);
    }
}
