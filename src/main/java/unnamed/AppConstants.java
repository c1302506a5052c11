package unnamed;

/**
 * 产品常量
 */
public interface AppConstants {
    /**
     * 产品 id, 也是本地文件名的前缀 (18000_http_address.txt)
     */
    String PRODUCT_ID = "18000";
    /**
     * 产品代码, 与产品 id 相同
     */
    String PRODUCT_CODE = PRODUCT_ID;
    /**
     * 极光推送别名的前缀 (后接设备 id)
     */
    String ALIAS_PREFIX = "cleaner";
    /**
     * 小米推送的应用 id 和 key (在小米开放平台申请, 这里未配置)
     */
    String MI_PUSH_APP_ID = "";
    String MI_PUSH_APP_KEY = "";
}
