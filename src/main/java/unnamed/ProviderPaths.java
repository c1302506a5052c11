package unnamed;

/**
 * <p>Title: ProviderPaths</>
 * <p>Description: 各模块暴露的接口实现类路径</p>
 *
 */
public interface ProviderPaths {
    /**
     * 用户中心
     */
    String ACCOUNT_SERVICE_PATH = "/account/provider/AccountServiceImp";
    /**
     * 推送
     */
    String PUSH_SERVICE_PATH = "/push/provider/PushProviderService";
    /*** 各模块公共服务引用 */
    String APP_SERVICE_PATH = "/app/provider/AppService";
    /**
     * 工具主框架
     */
    String MAIN_SERVICE_PATH = "/main/provider/MainService";
}
