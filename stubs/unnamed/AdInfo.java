package unnamed;

/**
 * Stand-in for the ad SDK's filled-ad info (an ad service): the price a filled ad brought.
 */
public class AdInfo {
    private double ecpm;

    public double getEcpm() {
        return ecpm;
    }
}
