/*
 * Converts dp to pixels with the system display density, rounding to the nearest pixel: 10dp at
 * density 2.75 gives 28.
 */
package unnamed;

import android.content.res.Resources;

public class DensityUtils {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(int dp) {
        return dp2px((float) dp);
    }
}
