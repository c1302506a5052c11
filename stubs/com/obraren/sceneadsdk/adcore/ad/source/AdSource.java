package com.obraren.sceneadsdk.adcore.ad.source;

/**
 * Stand-in for the ad SDK's ad source (an ad service): the network an ad comes from.
 */
public interface AdSource {
    String getSourceType();
}
