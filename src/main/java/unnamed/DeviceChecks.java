/*
 * Answers device-identity questions from android.os.Build fields and the first line of
 * /proc/version. Most checks compare a lowercased brand, manufacturer or model string.
 * getSystemInfo fills a four-slot array with the kernel version, Android release, model and
 * display build, and the Huawei and OPPO checks read from that array. Model and manufacturer are
 * lowercased once when the class loads, and isSamsungNote caches its regex result after the first
 * call. A separate static flag is set by enable and read by isEnabled.
 */
package unnamed;

import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;

public class DeviceChecks {
    /**
     * Computed once at class initialisation, so every check that uses these fields compares
     * against a lowercase string.
     */
    private static final String model = Build.MODEL.toLowerCase();
    private static final String manufacturer = Build.MANUFACTURER.toLowerCase();

    public static boolean isM5Note() {
        return Build.BRAND != null && Build.BRAND.toLowerCase().equals("m5 note");
    }

    /**
     * Starts false; enable sets it to true and nothing in this class sets it back.
     */
    private static boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void enable() {
        enabled = true;
    }

    public static boolean isGtP1000() {
        return model.equalsIgnoreCase("gt-p1000");
    }

    public static boolean isZteU985() {
        return manufacturer.equals("zte") && model.contains("zte u985");
    }

    public static boolean isGtS5830i() {
        return model.equalsIgnoreCase("gt-s5830i");
    }

    public static boolean isNexus5() {
        return Build.MODEL != null && (Build.MODEL.equalsIgnoreCase("Nexus 5"));
    }

    public static boolean isSamsung() {
        return manufacturer.contains("samsung");
    }

    public static boolean isGioneeX817() {
        return Build.MODEL      != null && Build.MODEL      .equalsIgnoreCase("X817") &&
                Build.BRAND     != null && Build.BRAND      .equalsIgnoreCase("GiONEE");
    }

    public static boolean isGioneeE6(){

        return Build.MODEL      != null && Build.MODEL      .equalsIgnoreCase("E6") &&
                Build.BRAND     != null && Build.BRAND      .equalsIgnoreCase("GiONEE");
    }

    /** 结果只计算一次 **/
    private static Boolean samsungNoteMatch = null;
    /**
     * The match is computed on the first call and then reused; the (?i) flag makes the prefix test
     * case-insensitive, so "sm-n9005" matches.
     */
    public static boolean isSamsungNote() {
        if (samsungNoteMatch == null) {
            samsungNoteMatch = model.matches("(?i)(SM-N900|SM-N750).*");
        }
        return samsungNoteMatch;
    }

    public static boolean isHtc() {
        return Build.BRAND.toLowerCase().contains("htc");
    }

    //系统信息[kernel版本, AndroidOS版本, 设备型号, OS版本/ROM版本号]，读取失败时其余项保持"null"
    public static String[] getSystemInfo() {
        // Slots keep the literal text "null" until they are filled. The Build values are set only
        // after /proc/version has been read, so any read or parse failure returns all four
        // placeholders.
        String[] info = {"null", "null", "null", "null"};

        try {
            BufferedReader br = new BufferedReader(new FileReader("/proc/version"), 8192);
            String temp = br.readLine();

            // The kernel version is the third whitespace-separated token: for "Linux version
            // 3.4.0-g1 (...)" seg[2] is "3.4.0-g1".
            String[] seg  = temp.split("\\s+");
            if (seg.length > 2)  info[0] = seg[2];

            br.close();

            info[1] = Build.VERSION.RELEASE;
            info[2] = Build.MODEL;
            info[3] = Build.DISPLAY;

            return info;
        } catch (Exception e) {
            return info;
        }
    }

    /** 华为设备且内核主版本号为 2 **/
    public static boolean isHuaweiLegacyKernel() {
        // Slot 2 is Build.MODEL. For a Huawei model with kernel "2.6.35", splitting on dots gives
        // "2", so the method returns true; for "3.10.0" it returns false.
        String[] info = getSystemInfo();

        if (info[2].toLowerCase().contains("huawei")) {
            String[] atom = info[0].split("\\.");
            if (atom != null && atom.length > 0) {
                int x = Integer.parseInt(atom[0]);
                if ( 2 == x) return true;
            }
        }

        return false;
    }

    public static boolean isHuawei() {
        String manufacturer = Build.MANUFACTURER.toLowerCase();

        try {
            // Returns true when the model reported by getSystemInfo contains "huawei" or when the
            // manufacturer is exactly "huawei" in any case.
            String[] info = getSystemInfo();
            if ( info[2].toLowerCase().contains("huawei") || manufacturer == null
                    ||  manufacturer.equalsIgnoreCase("huawei") ) {
                return true;
            } else {
                return false;
            }

        } catch (Exception e) {

            return (manufacturer.contains("huawei"));
        }
    }

    public static boolean isHuaweiP6U06() {
        return isHuawei() && model .equalsIgnoreCase("huawei p6-u06");
    }

    public static boolean isOppo() {
        return Build.BRAND.toLowerCase().contains("oppo");

    }
    public static boolean isMoto() {
        return Build.BRAND.toLowerCase().contains("moto");
    }

    public static boolean isOnePlus() {
        return Build.BRAND.toLowerCase().contains("oneplus");
    }

    public static boolean isOppoX9007() {
        String[] info = getSystemInfo();

        if (info == null || info.length < 3) return true;

        return DeviceChecks.isOppo() && info[2].toLowerCase().contains("x9007");
    }

    public static boolean isXiaomi2() {
        return Build.MODEL!= null
                && (Build.MODEL.equalsIgnoreCase("MI 2")
                || Build.MODEL.equalsIgnoreCase("MI 2A"));
    }

    public static boolean isVivo() {
        return Build.BRAND.toLowerCase().contains("vivo");
    }

    /**
     * Build.VERSION_CODES.N is API level 24; both the brand match and the level check must hold.
     */
    public static boolean isSonyNougatOrLater() {       //7 API 24
        return Build.BRAND.equalsIgnoreCase("sony")
                    &&  Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isMeizu() {
        return Build.BRAND != null && Build.BRAND.toLowerCase().equals("meizu");
    }
}
