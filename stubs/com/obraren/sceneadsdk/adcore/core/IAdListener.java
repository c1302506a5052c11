package com.obraren.sceneadsdk.adcore.core;

/**
 * Stand-in for the ad SDK's ad callback (an ad service): what an ad position reports to the app.
 */
public interface IAdListener {
    void onAdLoaded();

    void onAdFailed(String msg);

    void onAdClosed();

    void onAdShowed();

    void onAdShowFailed();

    void onAdClicked();

    void onRewardFinish();

    void onVideoFinish();

    void onSkippedVideo();

    void onStimulateSuccess();
}
