/*
 * Lists route paths for screens and fragments as interface constants, each starting with a slash
 * and a group segment, plus a few values that are not paths: a key string, a scheme URI and a
 * query fragment. Several paths share one group, and two constants hold identical text, so they
 * resolve to the same target.
 */
package unnamed;

/**
 * <p>Title: RouterPaths</>
 * <p>Description: 路由表</p>
 *
 */
public interface RouterPaths {

    /**
     * Not a route: a key string with no leading slash, kept among the paths.
     */
    String APP_LOCK_PASS_WORD_KEY  = "KEY_APP_LOCK_PASS_WORD";
    /**
     * 重复照片查询
     */
    String DUPLICATE_PHOTO_ACTIVITY = "/boost/DuplicatePhotoActivity";
    /**
     * APP管理
     */
    String APP_MANAGER_ACTIVITY = "/boost/AppManagerActivity";
    /**
     * 优化引擎
     */
    String OPTIMIZATION_ENGINE_ACTIVITY = "/boost/OptimizationEngineActivity";
    /**
     * 病毒扫描结果
     */
    String VIRUS_RESULT_ACTIVITY = "/virus/VirusResultActivity";
    /**
     * 病毒扫描
     */
    String VIRUS_SCAN_ACTIVITY = "/virus/VirusScanActivity";

    /**
     * The Pg-prefixed paths are separate routes from their unprefixed counterparts, with distinct
     * text.
     */
    String PG_VIRUS_SCAN_ACTIVITY = "/virus/PgVirusScanActivity";

    /**
     * 应用锁
     */
    String APP_LOCKER_GUIDE_ACTIVITY = "/locker/AppLockerGuideActivity";
    /**
     * Locker routes all sit in the locker group, one path per screen.
     */
    String APP_LOCKER_SETTING_PASSWORD_ACTIVITY = "/locker/AppLockerSettingPassWordActivity";
    String APP_LOCKER_PASSWORD_ACTIVITY = "/locker/AppLockerPassWordActivity";
    String APP_LOCKER_HOME_ACTIVITY = "/locker/AppLockerHomeActivity";
    String APP_LOCKER_SETTING_ACTIVITY = "/locker/AppLockerSettingActivity";
    String APP_LOCKER_SECURITY_ACTIVITY = "/locker/AppLockerSecurityActivity";
    /**
     * 深度链接页面
     */
    String DOWNLOAD_SCHEME_ACTIVITY = "/download/DownloadSchemeActivity";

    // 设置页面
    String SETTING_ACTIVITY = "/main/SettingActivity";
    String BUBBLE_SCHEME_PAGE = "/main/BubbleSchemePage";
    String BUBBLE_VIDEO_SCHEME_PAGE = "/main/BubbleVideoSchemePage";
    //大转盘发起页
    String SCENE_AD_LAUNCH_WHEEL = "/scenead/SceneADLaunch?type=wheel";
    /**
     * Three-segment path whose group is push, followed by activity/LockScreenPushActivity.
     */
    String LOCK_SCREEN_PUSH_ACTIVITY = "/push/activity/LockScreenPushActivity";
    String UNLOCK_AD_ACTIVITY = "/main/UnlockAdActivity";
    String LAUNCH_AD_ACTIVITY = "/launch/LaunchAdActivity";

    /**
     * Path without an Activity or Fragment suffix; the text alone does not say which screen type
     * it maps to.
     */
    String VIDEO_CLEAN_PATH = "/video/clean";
    /**
     * SpeedTestActivity:网速测试页面
     * SpeedUpActivity:加速页面
     * WifiDetectActivity:检测页面
     */
    String SPEED_TEST_ACTIVITY = "/wifi/SpeedTestActivity";
    String SPEED_UP_ACTIVITY = "/wifi/SpeedUpActivity";
    String WIFI_DETECT_ACTIVITY = "/wifi/WifiDetectActivity";

    /**
     * 视频Fragment
     */
    String KS_VIDEO_FRAGMENT = "/video/KsVideoFragment";
    /**
     * 视频Activity
     */
    String KS_VIDEO_ACTIVITY = "/video/KsVideoActivity";

    /**
     * A URI with its own scheme rather than a slash path, so it is not a route key like its
     * neighbours.
     */
    String SCHEME_CLEAN_URI = "clean://clear.housekeeper.example";

    String AUTO_PERMISSION_ACTIVITY = "/permission/AutoPermissionActivity";

    // 结果页
    String RESULT_PAGE_ACTIVITY = "/resultpage/ResultPageActivity";
    String PG_RESULT_PAGE_ACTIVITY = "/resultpage/PgResultPageActivity";
    String LOCATION_SETTING_ACTIVITY = "/lockscreen/LocationSettingActivity";
    /**
     * The wheel constant above is this path plus ?type=wheel, so both reach the same path and
     * differ only in the query.
     */
    String SCENE_AD_LAUNCH = "/scenead/SceneADLaunch";

    //结果页
    String CLEAN_RESULT_ACTIVITY = "/junkclean/CleanResultActivity";
    String BOOST_RESULT_FLOW_AD_FRAGMENT = "/boost/BoostResultFlowAdFragment";
    String COMMON_WEB_VIEW_ACTIVITY = "/web/CommonWebViewActivity";
    String COMMON_WEB_VIEW_FRAGMENT = "/web/CommonWebViewFragment";

    /** 消息中心页面 **/
    String MESSAGE_CENTER_ACTIVITY = "/push/activity/MessageCenterActivity";
    /** 分享界面 **/
    String SHARE_ACTIVITY = "/business/share/ShareActivity";

    /** 加速 **/
    String QUICKEN_ACTIVITY = "/boost/QuickenActivity";
    String QUICKEN_FRAGMENT = "/boost/QuickenFragment";
    /** 风暴加速 **/
    String STORM_BOOST_ACTIVITY = "/boost/StormBoostActivity";
    /** 垃圾清理 **/
    String JUNK_CLEAN_ACTIVITY = "/boost/JunkCleanActivity";
    /** CPU降温 **/
    String CPU_COOLER_ACTIVITY = "/boost/CPUCoolerActivity";
    /** CPU加速*/
    String CPU_SPEED_COOLER_ACTIVITY = "/boost/CPUSpeedCoolerActivity";
    String HOME_ACTIVITY = "/main/HomeActivity";
    /** 开屏页面**/
    String CLEANER_AD_START_ACTIVITY = "/main/CleanerADStartActivity";


    /**
     * Same text as CPU_COOLER_ACTIVITY, so either constant routes to the same screen.
     */
    String CPU_COOLER_ACTIVITY_2 = "/boost/CPUCoolerActivity";
    /** 游戏加速页面 **/
    String GAME_BOOST_ACTIVITY = "/boost/GameBoostActivity";
    //权限引导页
    String PERMISSION_ACTIVITY = "/permission/PermissionActivity";
    String PERMISSION_GUIDE_ACTIVITY = "/permission/PermissionGuideActivity";

    String DESKTOP_TOOLS_ACTIVITY = "/boost/DesktopToolsActivity";
    /**
     * Deprecated; its path differs from POWER_SAVE_ACTIVITY, so the two are not aliases.
     */
    @Deprecated
    String POWER_SAVING_ACTIVITY_OLD = "/boost/PowerSavingActivity";
    //省电
    String POWER_SAVE_ACTIVITY = "/boost/PowerSaveActivity";
    //微信清理
    String WECHAT_CLEAN_ACTIVITY = "/boost/WechatCleanActivity";
    String PG_WHAT_CLEAN_ACTIVITY = "/boost/PgWhatCleanActivity";
    //特殊查询
    // 正在发放金豆
    interface QueryParams {
        /**
         * Written as key=value with no leading ? or &, so the caller must add the separator when
         * appending it to a path.
         */
        String SENDING_GOLDEN_BEANS_QUERY = "sendingGoldenBeans=true";
    }
}
