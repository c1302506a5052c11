/*
 * Makes the status bar transparent with the content laid out beneath it, and pads a title view
 * down by the status bar height to make room for that layout.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

/**
 * 状态栏
 */
public class StatusBarHelper {

    /**
     * 透明状态栏, 内容画到状态栏下面; lightBar 时状态栏文字为深色
     */
    public static void applyStatusBar(Activity activity, boolean lightBar) {
        if (activity == null) {
            return;
        }
        setColor(activity, Color.TRANSPARENT);
        // setSystemUiVisibility replaces the whole flag set, so any visibility flags set earlier
        // on the decor view are cleared.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | (lightBar ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0));
    }

    /**
     * 标题栏让出状态栏的高度
     */
    public static void applyTitlePadding(View title) {
        if (title == null) {
            return;
        }
        int id = title.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The height comes from the platform dimen, and the padding is unchanged when that dimen
        // is not found. The height is added to the current top padding, so calling this twice adds
        // it twice.
        int height = id > 0 ? title.getResources().getDimensionPixelSize(id) : 0;
        title.setPadding(title.getPaddingLeft(), title.getPaddingTop() + height, title.getPaddingRight(), title.getPaddingBottom());
    }

    public static void setColor(Activity activity, int color) {
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS has to be on for setStatusBarColor to take effect.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }
}
