/*
 * Declares an app name, web page URLs and on-device file paths as interface constants; the paths
 * are built from the external storage directory when the interface is first initialized, and file
 * names embed AppConstants.PRODUCT_ID.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

public interface PathConstants {

    /**
     * 应用名称
     */
    String APP_NAME_CLEANER = "Cleaner";
    /**
     * 隐私政策
     */
    String PRIVACY_POLICY_URL = "http://tools-site.example/privacy/cleaner_privacy.html";

    /**
     * 来电秀服务地址
     */
    String CALL_SHOW_URL = "http://callshow-site.example/frontend_callshow_service/common?appid=1&funid=20&type=1&prdid=18000";
    String CALL_SHOW_SIMPLE_URL = "http://callshow-site.example/frontend_callshow_service/common?appid=1&funid=20&prdid=18000";
    /**
     * These two URLs end at an empty prdid value, so a product id must be appended to complete the
     * query.
     */
    String POLICY_URL = "https://game.game-service.example/question-frontend/qa/policy?prdid=";
    String AGREEMENT_URL = "https://game.game-service.example/question-frontend/qa/agreement?prdid=";
    String RELEASE_BASE_URL = "https://release.game-service.example/";



    String ROOT_DIRECTORY_PATH = Environment.getRootDirectory().getAbsolutePath();
    String EXTERNAL_STORAGE_PATH = Environment.getExternalStorageDirectory().getPath();
    String CLEANER_DIR_PATH = EXTERNAL_STORAGE_PATH + File.separator + "cleaner";
    /**
     * With external storage at /mnt/sdcard this is /mnt/sdcard/cleaner/18000_http_address.txt.
     */
    String HTTP_ADDRESS_FILE_PATH = CLEANER_DIR_PATH + File.separator + AppConstants.PRODUCT_ID+"_http_address.txt";
    String COMMON_USE_FILE_PATH = CLEANER_DIR_PATH + File.separator + AppConstants.PRODUCT_ID+"_common_use.txt";
    /**
     * Uses APP_NAME_CLEANER with a capital C, so on a case-sensitive file system this is a
     * different directory from CLEANER_DIR_PATH.
     */
    String CLEANER_ROOT_DIR = PathConstants.EXTERNAL_STORAGE_PATH + File.separator + PathConstants.APP_NAME_CLEANER;
    String IMAGE_CACHE_PATH = PathConstants.CLEANER_ROOT_DIR + File.separator + "image_cache";
    /**
     * 相册扫描结果存储文件夹
     */
    String IMAGES_SCAN_DIR_PATH = PathConstants.CLEANER_DIR_PATH + File.separator + "images_scan";



}
