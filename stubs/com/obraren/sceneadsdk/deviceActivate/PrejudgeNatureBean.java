package com.obraren.sceneadsdk.deviceActivate;

/**
 * Stand-in for the ad SDK's attribution result (an ad service).
 */
public class PrejudgeNatureBean {
    public int code;
    public String activityChannel;
    public boolean isNatureChannel;
}
