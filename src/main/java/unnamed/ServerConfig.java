/*
 * Holds the base URL used to build requests; it starts at the primary URL and can be replaced at
 * runtime.
 */
package unnamed;

/**
 * 业务服务器地址, 以 / 结尾
 */
public class ServerConfig {
    private static String baseUrl = ApiPaths.BaseUrls.BASE_URL_PRIMARY;

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }
}
