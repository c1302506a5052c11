package unnamed;

/**
 * Stand-in for the ad SDK's statistics record (an ad service): what one request or show reports.
 */
public class AdStatisticsBean {
    private String positionId;
    private String physicalPosId;
    private String cpAdPosId;
    private String vAdPosId;
    private String adPosName;
    private int adPositionType;
    private long loadTime;
    private String cacheFlag;
    private String stgId;
    private long endTime;
    private int errorCode;
    private String errorMessage;
    private int weight;
    private String priority;
    private int requestCount;
    private int showCount;
    private String statisticsState;

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setPhysicalPosId(String physicalPosId) {
        this.physicalPosId = physicalPosId;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public void setCacheFlag(String cacheFlag) {
        this.cacheFlag = cacheFlag;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setRequestCount(int requestCount) {
        this.requestCount = requestCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public void setStatisticsState(String statisticsState) {
        this.statisticsState = statisticsState;
    }

    /** From the load start to the end. */
    public long getDuration() {
        return endTime - loadTime;
    }

    @Override
    public String toString() {
        return "AdStatisticsBean{positionId=" + positionId + ", physicalPosId=" + physicalPosId + ", cpAdPosId=" + cpAdPosId
                + ", vAdPosId=" + vAdPosId + ", adPosName=" + adPosName + ", adPositionType=" + adPositionType
                + ", cacheFlag=" + cacheFlag + ", stgId=" + stgId + ", errorCode=" + errorCode + ", errorMessage=" + errorMessage
                + ", weight=" + weight + ", priority=" + priority + ", requestCount=" + requestCount + ", showCount=" + showCount
                + ", state=" + statisticsState + "}";
    }
}
