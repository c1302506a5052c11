package unnamed;

/**
 * 产品常量
 */
public interface AppConstants {
    /**
     * 产品 id, 也是本地文件名的前缀 (18000_http_address.txt)
     */
    String PRODUCT_ID = "18000";
}
