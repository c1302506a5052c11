package com.obraren.sceneadsdk.adcore.ad.data;

import java.util.ArrayList;

/**
 * Stand-in for the ad SDK's position config (an ad service): the ad sources configured for a position.
 */
public class PositionConfigBean {
    private ArrayList<PositionConfigItem> adConfig;
    private String vAdPosId;
    private String stgId;
    private int adPositionType;
    private String cpAdPosId;
    private String adPosName;
    private boolean cache;
    private int intervalTime;

    public PositionConfigBean(String cpAdPosId, String adPosName, ArrayList<PositionConfigItem> adConfig) {
        this.cpAdPosId = cpAdPosId;
        this.adPosName = adPosName;
        this.adConfig = adConfig;
    }

    public ArrayList<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public String getStgId() {
        return stgId;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public boolean isEmpty() {
        return adConfig == null || adConfig.isEmpty();
    }

    public String getCpAdPosId() {
        return cpAdPosId;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public boolean isCache() {
        return cache;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public static class PositionConfigItem {
        private int priorityS;

        public int getPriorityS() {
            return priorityS;
        }
    }
}
