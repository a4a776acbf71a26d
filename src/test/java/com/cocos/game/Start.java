package com.cocos.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

// The start: plays the host's part (Android, the game's scripts, QQ's login screen) and prints the scripts
// that the engine is asked to run. Run with: mvn -q test -Dtest=Start
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        login(activity, true, answer("player1")).forEach(System.out::println);
        login(activity, false, answer("player2")).forEach(System.out::println);
        ToponAd.showAd();
        scripts().forEach(System.out::println);
    }

    // QQ's login screen answers with JSON text in the extra "response".
    static Intent answer(String openId) {
        return new Intent().putExtra("response", "{access_token:'token',expires_in:7776000,openid:\"" + openId + "\"}");
    }

    // Logs in as a script does, answers QQ's login screen and returns the scripts run.
    static List<String> login(AppActivity activity, boolean antiAddiction, Intent answer) {
        QQLogin.login(antiAddiction);
        int requestCode = shadowOf(activity).getNextStartedActivityForResult().requestCode;
        activity.onActivityResult(requestCode, Activity.RESULT_OK, answer);
        return scripts();
    }

    // Runs the game thread and returns the scripts that the engine was asked to run since the last call.
    static List<String> scripts() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> scripts = ShadowLog.getLogsForTag("evalString").stream()
                .map(item -> item.msg).collect(Collectors.toList());
        ShadowLog.clear();
        return scripts;
    }
}
