/*
 * Runs one chosen screen of the app under Robolectric and reports what it shows. The start
 * property picks a route, an activity class or the launcher activity. The chosen intent's activity
 * is built and the main looper advanced; then each activity started while the shown one finishes
 * is followed in turn. The last activity's visible texts are printed depth-first, and its window
 * is drawn into a PNG.
 */
package com.lorvaria.cleaner;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import unnamed.ServiceLocator;

/**
 * Starts the program under Robolectric: the manifest's application, then its launcher activity, or the activity
 * class or route given as -Dstart=... It prints the texts the screen shows and saves target/screen.png.
 * Run: mvn -q test -Dtest=Start [-Dstart=/main/SettingActivity]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The user grants what the app asks for.
        Shadows.shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // An empty or absent start picks the launcher; a leading slash marks a route.
        String target = System.getProperty("start", "");
        Intent intent;
        if (target.startsWith("/")) {
            // The route is started from the application, so its intent is read from the
            // application's started activities.
            ServiceLocator.getInstance().build(target).navigation(app);
            intent = Shadows.shadowOf(app).getNextStartedActivity();
        } else if (!target.isEmpty()) {
            intent = new Intent(app, Class.forName(target));
        } else {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            // Takes the first launcher activity the package manager resolves; if there is none,
            // get(0) throws.
            ResolveInfo info = app.getPackageManager().queryIntentActivities(main, PackageManager.MATCH_ALL).get(0);
            intent = new Intent(main).setClassName(app, info.activityInfo.name);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Advances the main looper by the seconds property, 3 by default, so delayed posts within
        // that span run.
        ShadowLooper.idleMainLooper(Long.getLong("seconds", 3), TimeUnit.SECONDS);
        // Follows the screens the program opens while the shown one finishes.
        Intent next;
        // The loop stops once the shown activity isn't finishing, has started nothing, or has
        // started an intent without a component.
        while (activity.isFinishing() && (next = nextStarted(app, activity)) != null && next.getComponent() != null) {
            System.out.println("activity: " + activity.getClass().getName() + " (finished)");
            @SuppressWarnings("unchecked")
            Class<? extends Activity> nextType = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            activity = Robolectric.buildActivity(nextType, next).setup().get();
            ShadowLooper.idleMainLooper(Long.getLong("seconds", 3), TimeUnit.SECONDS);
        }
        System.out.println("activity: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        print(root);
        // createBitmap rejects a zero size, so a view that was never laid out still gets a 1×1
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/screen.png");
    }

    /**
     * Looks at the activity's own starts first, then at those made through the application
     * context.
     */
    private static Intent nextStarted(Application app, Activity activity) {
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        return next != null ? next : Shadows.shadowOf(app).getNextStartedActivity();
    }

    private static void print(View view) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
