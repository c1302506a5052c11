/*
 * Opens app screens and system settings pages from any Context: web pages go through the
 * ServiceLocator route /web/CommonWebViewActivity with a title and URL, and other features use
 * routes or direct intents. Each start adds FLAG_ACTIVITY_NEW_TASK, which Android needs when
 * starting an activity from a non-Activity context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.lorvaria.cleaner.boost.BoostActivity;

/**
 * 页面跳转
 */
public class IntentFlags {
    /**
     * 用户主动打开应用 (不是从其它页面回到启动页)
     */
    public static boolean isActiveLaunch = true;

    /**
     * 用户反馈页的地址
     */
    public static String getFeedbackParams(Context context) {
        // Appends the product id, channel and ANDROID_ID as query parameters; the cast needs
        // context's application context to be an Application.
        return ServerConfig.getBaseUrl() + "question-frontend/feedback?prdid=" + AppConstants.PRODUCT_ID
                + "&channel=" + AppConst.CHANEL + "&deviceId=" + IdUtils.getDeviceId((android.app.Application) context.getApplicationContext());
    }

    public static void openFeedback(Context context) {
        openWeb(context, "用户反馈", getFeedbackParams(context));
    }

    public static void openPrivacy(Context context) {
        // The product id is appended directly to the end of the path constant, and
        // openUserProtocol builds its URL the same way.
        openWeb(context, "隐私政策", PathConstants.POLICY_URL + AppConstants.PRODUCT_ID);
    }

    public static void openUserProtocol(Context context) {
        openWeb(context, "用户协议", PathConstants.AGREEMENT_URL + AppConstants.PRODUCT_ID);
    }

    public static void openJunkClean(Context context) {
        ServiceLocator.getInstance().build("/boost/JunkCleanActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation(context);
    }

    public static void openBoost(Context context) {
        context.startActivity(new Intent(context, BoostActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * 系统的通知设置页
     */
    public static void openNotice(Context context) {
        // The package name goes in EXTRA_APP_PACKAGE so Settings opens this app's notification
        // page.
        context.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * 系统的悬浮窗权限页
     */
    public static void openFloatWindows(Context context) {
        // The package: URI points the overlay permission page at this app.
        context.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static void openWeb(Context context, String title, String url) {
        ServiceLocator.getInstance().build("/web/CommonWebViewActivity")
                .withBoolean("withHead", true)
                .withBoolean("showTitle", true)
                .withString("title", title)
                .withString("htmlUrl", url)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(context);
    }
}
