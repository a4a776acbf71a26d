/*
 * Manages one rewarded video ad for a Cocos game through static methods on a single shared
 * instance. init must run first: it starts the SDK, creates the ad for the given activity,
 * attaches a listener and begins loading. Until then the other methods dereference a null ad and
 * throw NullPointerException. When the user earns the reward, the listener calls into JavaScript,
 * and closing an ad starts loading the next one.
 */
package com.cocos.game;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

public class ToponAd {
    private static final String logTag = "toponAd";
    /**
     * The static methods read the activity and ad from this holder, and both stay null until init
     * assigns them.
     */
    private static final ToponAd instance = new ToponAd();
    private AppActivity activity;
    private ATRewardVideoAd atRewardVideoAd;

    // Notifies the JavaScript side on the game thread that the reward was earned
    private static void getReward(){
        CocosHelper.runOnGameThread(() -> CocosJavascriptJavaBridge.evalString("toponAd.getAward()") );
    }

    public static void init(AppActivity activity) {
        ATSDK.init(activity, "YOUR_APP_ID", "YOUR_APP_KEY");
        instance.activity = activity;
        instance.atRewardVideoAd = new ATRewardVideoAd(activity, "YOUR_PLACEMENT_ID");
        // Load and play failures are only logged, and neither starts a new load, so after a
        // failure the next load comes from a later loadAd call.
        instance.atRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                Log.e(logTag,"onRewardedVideoAdFailed:"+adError.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                Log.e(logTag,"onRewardedVideoAdPlayFailed:"+adError.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                // Loads the next ad as soon as this one closes, so a later showAd finds one ready.
                // It calls load directly rather than through loadAd's guards.
                instance.atRewardVideoAd.load();
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                getReward();
            }
        });
        loadAd();
    }

    public static boolean isAdReady(){
        return instance.atRewardVideoAd.isAdReady();
    }

    /**
     * Returns early if an ad is already ready or a load is in progress, so repeated calls start at
     * most one request.
     */
    public static void loadAd() {
        if(instance.atRewardVideoAd.isAdReady()) {
            return;
        }
        if(instance.atRewardVideoAd.checkAdStatus().isLoading()) {
            return;
        }
        instance.atRewardVideoAd.load();
    }

    /**
     * Does nothing when no ad is ready and gives the caller no signal, so callers can check
     * isAdReady first.
     */
    public static void showAd() {
        if(instance.atRewardVideoAd.isAdReady()) {
            instance.atRewardVideoAd.show(instance.activity);
        }
    }


}
