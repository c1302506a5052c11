package unnamed;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 状态栏
 */
public class StatusBarHelper {

    public static void setColor(Activity activity, int color) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }
}
