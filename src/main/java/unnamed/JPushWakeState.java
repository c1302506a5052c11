/*
 * Keeps wake flags that callers set and reports whether ActivityStack already has a current
 * activity.
 */
package unnamed;

/**
 * 极光拉活的状态
 */
public class JPushWakeState {
    private static boolean wakeHandled;
    private static String wakeType;

    public static void setWakeHandled(boolean handled) {
        wakeHandled = handled;
    }

    public static void setWakeType(String type) {
        wakeType = type;
    }

    /**
     * 被拉起前进程已在运行 (已有页面)
     */
    public static boolean isProcessAlive() {
        return ActivityStack.getInstance().getCurrentActivity() != null;
    }
}
