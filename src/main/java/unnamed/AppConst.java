/*
 * Mutable static fields with no initializers, so the strings read null and APPIcon and
 * smallProShareTime read 0 until the Application assigns them.
 */
package unnamed;

/**
 * 统计用的全局常量, 由 Application 在每次进程启动时赋值
 */
public class AppConst {
    public static String CHANEL;
    public static String UTId;
    public static String VAID;
    public static int APPIcon;
    public static String VIVOKey;
    public static String HUAWEIKey;
    public static String QQKey;
    public static String QQSecret;
    public static String SinaId;
    public static String SinaSecret;
    public static long smallProShareTime;
    public static String HEART_URL;
    public static String URL;
}
