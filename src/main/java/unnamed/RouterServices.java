/*
 * Gives access to routed services through one eagerly built instance. The account service is
 * looked up by route path on each call, while the channel service is one local object that saves
 * the activity channel through ChannelPrefs.
 */
package unnamed;

import com.lorvaria.base.router.account.IAccountService;

/**
 * 通过路由取得的服务
 */
public class RouterServices {
    private static final RouterServices INSTANCE = new RouterServices();
    private final ChannelService channelService = new ChannelService();

    public static RouterServices getInstance() {
        return INSTANCE;
    }

    public IAccountService getAccountService() {
        return (IAccountService) ServiceLocator.getInstance().build("/account/provider/AccountServiceImp").navigation();
    }

    public ChannelService getChannelService() {
        return channelService;
    }

    public static class ChannelService {
        public void setActivityChannel(String activityChannel) {
            ChannelPrefs.saveActivityChannel(activityChannel);
        }
    }
}
