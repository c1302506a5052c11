package com.obraren.sceneadsdk.adcore.ad.loader;

import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;

import unnamed.AdInfo;
import unnamed.AdStatisticsBean;
import unnamed.AdWorker;

/**
 * Stand-in for the ad SDK's per-source loader (an ad service). No ad network is reachable here, so no
 * loader is ever made: the type only carries what the app reads from a filled ad.
 */
public abstract class AdLoader {
    public abstract boolean isHasTransferShow();

    public abstract String getSessionId();

    public abstract AdWorker getTargetWorker();

    public abstract AdSource getSource();

    public abstract int getPriorityS();

    public abstract int getWeightL();

    public abstract String getPositionId();

    public abstract NativeAd<?> getNativeADData();

    public abstract boolean isSupportNativeRender();

    public abstract AdInfo getAdInfo();

    public abstract AdStatisticsBean getStatisticsAdBean();

    public abstract int getAdStyle();
}
