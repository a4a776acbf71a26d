/*
 * Robolectric tests that build the real activity, drive QQ login and the rewarded ad through it,
 * and compare the scripts sent to the engine with the expected ones, using Start's helpers. Each
 * test gets a fresh activity whose set-up scripts are drained first, so each assertion sees only
 * the scripts from its own steps.
 */
package com.cocos.game;

import static com.cocos.game.Start.answer;
import static com.cocos.game.Start.scripts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private AppActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        scripts();
    }

    private List<String> login(boolean antiAddiction, Intent answer) {
        return Start.login(activity, antiAddiction, answer);
    }

    private static String success(String openId) {
        // This is the script expected for a login as openId: user info gives nickname "player
        // <id>" and avatar "avatar/<id>.png", and the device model comes from Build.MODEL.
        return "QQLogin.loginSuccess('" + openId + "','" + Build.MODEL + "','player " + openId + "','avatar/" + openId + ".png')";
    }

    @Test
    public void startLoadsRewardedAd() {
        assertTrue(ToponAd.isAdReady());
    }

    @Test
    public void qqLoginGivesScriptUserInfo() {
        assertEquals(List.of(success("id1")), login(false, answer("id1")));
    }

    @Test
    public void qqLoginFailures() {
        assertEquals(List.of("QQLogin.loginFailed('登录取消')"), login(false, null));
        Intent noToken = new Intent().putExtra("response", "{expires_in:7776000,openid:'id1'}");
        assertTrue(login(false, noToken).get(0).startsWith("QQLogin.loginFailed('登录错误:"));
        // An open id holding a quote comes back as a\'b in the script, so the quote cannot end the
        // string literal.
        assertEquals(List.of(success("a\\'b")), login(false, answer("a'b")));
        QQLogin.login(false);
        // A result under request code 1, which is not the code the login started with, yields no
        // script.
        activity.onActivityResult(1, Activity.RESULT_OK, answer("id1"));
        assertEquals(List.of(), scripts());
    }

    @Test
    public void antiAddictionPassesOrRefuses() {
        assertEquals(List.of(success("id1")), login(true, answer("id1")));
        assertEquals(List.of("QQLogin.loginFailed('未通过防沉迷认证')"), login(true, answer("")));
    }

    @Test
    public void rewardedAdGivesAwardAndLoadsNext() {
        ToponAd.showAd();
        assertFalse(ToponAd.isAdReady());
        // No ad is ready until the main looper runs: this show gives no award.
        ToponAd.showAd();
        assertEquals(List.of("toponAd.getAward()"), scripts());
        assertTrue(ToponAd.isAdReady());
    }
}
