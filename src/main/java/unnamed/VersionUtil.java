/*
 * Reads an app's version name from the package manager.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtil {

    /**
     * 应用的版本名, 找不到时为空串
     */
    public static String getVersionName(Context context, String packageName) {
        try {
            // A null package name means this app; a package that is not installed, or one with no
            // version name, gives an empty string.
            String name = context.getPackageManager().getPackageInfo(packageName == null ? context.getPackageName() : packageName, 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
