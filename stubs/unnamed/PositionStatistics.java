package unnamed;

/**
 * Stand-in for the ad SDK's per-load statistics (an ad service).
 */
public class PositionStatistics {
    private String state;
    private long requestTime;
    private int requestCount;
    private int showCount;
    private boolean reported;
    private AdStatisticsBean statisticsBean;
    private long loadTime;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public int getRequestCount() {
        return requestCount;
    }

    public void setRequestCount(int requestCount) {
        this.requestCount = requestCount;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public boolean isReported() {
        return reported;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }

    public AdStatisticsBean getStatisticsBean() {
        return statisticsBean;
    }

    public void setStatisticsBean(AdStatisticsBean statisticsBean) {
        this.statisticsBean = statisticsBean;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }
}
