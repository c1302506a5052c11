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
}
