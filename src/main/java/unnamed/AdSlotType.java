/*
 * String constants naming ad slot kinds: splash, flow, rewarded, interstitial, banner and a
 * catch-all other.
 */
package unnamed;

public interface AdSlotType {

    String SPLASH = "splash";

    String FLOW = "flow";

    String REWARDED = "rewarded";

    String INTERSTITIAL = "interstitial";

    String BANNER = "banner";

    String OTHER = "other";
}
