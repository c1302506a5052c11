package unnamed;

/**
 * 页面跳转
 */
public class IntentFlags {
    /**
     * 用户主动打开应用 (不是从其它页面回到启动页)
     */
    public static boolean isActiveLaunch = true;
}
