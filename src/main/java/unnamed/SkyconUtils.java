/*
 * Picks a weather icon for a skycon type string.
 */
package unnamed;

import com.obraren.wallpaper.R;

/**
 * Weather icons for the skycon types of the real-time weather.
 */
public class SkyconUtils {
    public static int getIconResId(String skyconType) {
        if (skyconType == null) {
            return R.drawable.icon_weather_cloudy;
        }
        // The checks run in order: a type starting with CLEAR, then any type containing RAIN, then
        // SNOW; null and unmatched types get the cloudy icon. For example, LIGHT_RAIN gives the
        // rain icon.
        if (skyconType.startsWith("CLEAR")) {
            return R.drawable.icon_weather_clear;
        }
        if (skyconType.contains("RAIN")) {
            return R.drawable.icon_weather_rain;
        }
        if (skyconType.contains("SNOW")) {
            return R.drawable.icon_weather_snow;
        }
        return R.drawable.icon_weather_cloudy;
    }
}
