/*
 * Collects product-wide constants: a product id that also feeds file names and a numeric config
 * id, ad slot ids, other apps' package names, page-source and storage keys, a service base URL,
 * and storage paths read from external storage when the class is initialized. Nested types group
 * small int codes, and ConfigIds derives its number from the product id.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

/**
 * 产品常量
 */
public class AppConstants {
    /**
     * 产品 id, 也是本地文件名的前缀 (18000_http_address.txt)
     */
    public static final String PRODUCT_ID = "18000";
    /**
     * 产品代码, 与产品 id 相同
     */
    public static final String PRODUCT_CODE = PRODUCT_ID;
    /**
     * 极光推送别名的前缀 (后接设备 id)
     */
    public static final String ALIAS_PREFIX = "cleaner";
    /**
     * 小米推送的应用 id 和 key (在小米开放平台申请, 这里未配置)
     */
    public static final String MI_PUSH_APP_ID = "";
    public static final String MI_PUSH_APP_KEY = "";

    public static final String WX_APP_ID_CONST = "BuildConfig.WX_APPID";
    public static final String WX_APP_SECRET_CONST = "BuildConfig.WX_APPSECRET";

    /**
     * Ad slot ids are kept as String, each holding the number shown in its constant name.
     */
    public static final String AD_SLOT_20 = "20";
    public static final String AD_SLOT_1081 = "1081";
    public static final String AD_SLOT_1867 = "1867";
    public static final String AD_SLOT_1868 = "1868";
    public static final String AD_SLOT_1869 = "1869";
    public static final String AD_SLOT_1865 = "1865";
    public static final String AD_SLOT_1866 = "1866";
    public static final String AD_SLOT_1860 = "1860";
    public static final String AD_SLOT_1861 = "1861";
    public static final String AD_SLOT_1862 = "1862";
    public static final String AD_SLOT_1863 = "1863";
    public static final String AD_SLOT_1864 = "1864";
    public static final String AD_SLOT_2126 = "2126";
    public static final String AD_SLOT_2131 = "2131";
    public static final String AD_SLOT_2130 = "2130";
    public static final String AD_SLOT_2129 = "2129";
    public static final String AD_SLOT_2128 = "2128";
    public static final String AD_SLOT_2127 = "2127";
    public static final String AD_SLOT_108 = "108";
    public static final String AD_SLOT_112 = "112";
    public static final String AD_SLOT_113 = "113";
    public static final String AD_SLOT_408 = "408";
    public static final String AD_SLOT_1815 = "1815";
    public static final String AD_SLOT_1841 = "1841";
    public static final String AD_SLOT_1842 = "1842";
    public static final String AD_SLOT_169 = "169";
    public static final String AD_SLOT_945 = "945";
    public static final String AD_SLOT_953 = "953";
    public static final String AD_SLOT_1808 = "1808";
    public static final String AD_SLOT_965 = "965";
    public static final String AD_SLOT_1046 = "1046";


    public static final String TAOBAO_PACKAGE = "com.taobao.taobao";
    public static final String PDD_PACKAGE = "com.xunmeng.pinduoduo";
    public static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static final String AD_SLOT_1843 = "1843";
    /**
     * Holds the same text as AD_SLOT_1815, so the two constants are equal and name one slot.
     */
    public static final String AD_SLOT_1815_B = "1815";
    public static final String AD_SLOT_1816 = "1816";
    public static final String AD_SLOT_1817 = "1817";

    /**
     * Key names whose text is the constant name in lower case.
     */
    public static final String CLEAN_FROM_PAGE = "clean_from_page";
    public static final String QUICKEN_FROM_PAGE = "quicken_from_page";
    public static final String COOLDOWN_FROM_PAGE = "cooldown_from_page";
    public static final String VIRUS_FROM_PAGE = "virus_from_page";
    public static final String POWERSAVING_FROM_PAGE = "powersaving_from_page";

    /**
     * Upper-case keys whose text repeats the constant name minus _KEY, except OAID_TIME_KEY, which
     * is lower-case.
     */
    public static final String RECORD_START_UP_TIME_KEY = "RECORD_START_UP_TIME";
    public static final String APP_TODAY_START_UP_NUMBER_KEY = "APP_TODAY_START_UP_NUMBER";
    public static final String RECORD_TAB_SECURITY_START_UP_TIME_KEY = "RECORD_TAB_SECURITY_START_UP_TIME";
    public static final String SECURITY_UNLOCK_KEY = "SECURITY_UNLOCK";
    public static final String APP_START_TIME_KEY = "APP_START_TIME";
    public static final String CLEAN_WE_CHAT_TIME_KEY = "CLEAN_WE_CHAT_TIME";
    public static final String CLEAN_SHORT_VIDEO_TIME_KEY = "CLEAN_SHORT_VIDEO_TIME";
    public static final String OAID_TIME_KEY = "oaid_time";


    /**
     * Same text as PathConstants.RELEASE_BASE_URL; the trailing slash lets a relative path be
     * appended directly.
     */
    public static final String BASE_URL = "https://release.game-service.example/";


    public static final String APP_START_LOG_EVENT = "appStartLog";

    public static final String EMPTY_VALUE_FIRST = "";
    public static final String EMPTY_VALUE_SECOND = "";


    /**
     * 常用文件路径
     */
    //外部存储路径，如/mnt/sdcard
    public static String EXTERNAL_STORAGE_PATH = Environment.getExternalStorageDirectory().getPath();
    /**
     * Built once from EXTERNAL_STORAGE_PATH at class initialization, so it must stay declared
     * after it; reassigning the non-final EXTERNAL_STORAGE_PATH later leaves this and
     * IMAGES_SCAN_PATH unchanged. With /mnt/sdcard this is /mnt/sdcard/penguinCleaner; it is
     * package-private, unlike its neighbours.
     */
    static String PENGUIN_CLEANER_PATH = AppConstants.EXTERNAL_STORAGE_PATH + File.separator + "penguinCleaner";
    /**
     * For /mnt/sdcard this resolves to /mnt/sdcard/penguinCleaner/images_scan.
     */
    public static String IMAGES_SCAN_PATH = AppConstants.PENGUIN_CLEANER_PATH + File.separator + "images_scan";

    /**
     * <p>Title: ActionCodes</>
     * <p>Description: 动作标识码</p>
     *
     */
    public interface ActionCodes {

        /**
         * Sparse codes, not a range: only 4, 10, 31, 33 and 39 are defined.
         */
        int ACTION_FOUR = 4;

        int ACTION_TEN = 10;

        int ACTION_THIRTY_ONE = 31;

        int ACTION_THIRTY_THREE = 33;

        int ACTION_THIRTY_NINE = 39;
    }

    /**
     * <p>Title: SourceTypes</>
     * <p>Description: 类型标识</p>
     *
     */
    public interface SourceTypes {
        int TYPE_ONE = 1;
        int TYPE_TWO = 2;
    }

    public static class ConfigIds {
        /**
         * PRODUCT_ID is a compile-time constant, so BASE_ID is one too and is inlined where used.
         */
        public static final String BASE_ID = AppConstants.PRODUCT_ID;
        /**
         * Not a compile-time constant: parseInt runs when ConfigIds is initialized, giving 18000 +
         * 100000 = 118000; a non-numeric PRODUCT_ID would throw there and fail that
         * initialization.
         */
        public static final int BASE_ID_PLUS_OFFSET = Integer.parseInt(BASE_ID) + 100000;
    }


}
