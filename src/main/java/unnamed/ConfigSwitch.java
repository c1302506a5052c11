/*
 * The debug flag starts as BuildConfig.DEBUG and can be changed at runtime with setDebug.
 */
package unnamed;

/**
 * 调试开关: 打开后输出调试日志并显示日志悬浮球
 */
public class ConfigSwitch {
    private static boolean debug = BuildConfig.DEBUG;

    public static void setDebug(boolean enable) {
        debug = enable;
    }

    public static boolean isDebug() {
        return debug;
    }
}
