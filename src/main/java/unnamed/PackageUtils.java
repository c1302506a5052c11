/*
 * Extracts the package folder name from a path inside an app-specific storage directory.
 */
package unnamed;

/**
 * 从文件路径取所属应用的包名 (…/Android/data/<包名>/…), 不在应用目录下时返回空串
 */
public class PackageUtils {

    public static String getPackageName(String path) {
        String marker = "/Android/data/";
        int start = path == null ? -1 : path.indexOf(marker);
        if (start < 0) {
            return "";
        }
        start += marker.length();
        int end = path.indexOf('/', start);
        // For example, "/sdcard/Android/data/a.b/files" gives "a.b"; when no slash follows the
        // name, the rest of the path is returned.
        return end < 0 ? path.substring(start) : path.substring(start, end);
    }
}
