package com.obraren.sceneadsdk.deviceActivate;

/**
 * Stand-in for the ad SDK's device activation result (an ad service).
 */
public class DeviceActivateBean {
    public String activityChannel;
    public boolean isNatureChannel;
}
