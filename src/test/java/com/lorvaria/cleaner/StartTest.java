/*
 * Robolectric tests of app start-up and navigation. They cover the application's start-up checks
 * and its first-launch time, each main-hub entry opening its own screen, and a route's extras
 * reaching a web screen's fields. The hub test points routing at the current test's application
 * before it navigates.
 */
package com.lorvaria.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.lorvaria.cleaner.activity.shortvideo.ShortVideoCleanActivity;
import com.lorvaria.cleaner.activity.weixin.CleanDetailActivity;
import com.lorvaria.cleaner.application.CleanerApplication;
import com.lorvaria.cleaner.appmanager.AppManageActivity;
import com.lorvaria.cleaner.boost.BoostActivity;
import com.lorvaria.cleaner.boost.CPUCoolerActivity;
import com.lorvaria.cleaner.duplicate.activity.DuplicatePhotoActivity;
import com.lorvaria.cleaner.powersaving.PowerSavingActivity;
import com.lorvaria.cleaner.virus.VirusScanActivity;
import com.lorvaria.cleaner.web.CommonWebViewActivity;
import com.obraren.wifi_safe.activity.SpeedTestActivity;
import com.obraren.wifi_safe.activity.WifiDetectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import unnamed.FirstStartState;
import unnamed.LaunchTimeStore;
import unnamed.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void applicationStartsItsMainProcessProxyAndKeepsTheFirstLaunchTime() {
        CleanerApplication app = (CleanerApplication) RuntimeEnvironment.getApplication();
        assertTrue(CleanerApplication.Companion.checkProxyState());
        // The first start stores a nonzero time. After the test rewinds it by 1000 ms, a second
        // onCreate must keep the rewound value, so a later start doesn't overwrite it.
        long first = LaunchTimeStore.getFirstLaunchTime();
        assertNotEquals(0L, first);
        LaunchTimeStore.setFirstLaunchTime(first - 1000);
        app.onCreate();
        assertEquals(first - 1000, LaunchTimeStore.getFirstLaunchTime());
    }

    @Test
    public void eachHubEntryStartsItsScreen() throws Exception {
        Routing.useCurrentApplication();
        // Grants phone, storage and location permissions before the hub is built.
        Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        FirstStartState.clearFirstStart(); // the first start's junk clean has run
        MainActivity hub = Robolectric.buildActivity(MainActivity.class).setup().get();
        // ids and screens pair by index, eleven each: clicking ids[3], tvWeChat, must start
        // screens[3], CleanDetailActivity.
        int[] ids = {R.id.tvAppManager, R.id.tvPhotoAlbum, R.id.tvVirus, R.id.tvWeChat, R.id.tvShortVideo, R.id.tvPowerSaving,
                R.id.tvCoolDown, R.id.tvBoost, R.id.wifiBoost, R.id.wifiDetect, R.id.tvNetwork};
        Class<?>[] screens = {AppManageActivity.class, DuplicatePhotoActivity.class, VirusScanActivity.class, CleanDetailActivity.class,
                ShortVideoCleanActivity.class, PowerSavingActivity.class, CPUCoolerActivity.class, BoostActivity.class,
                SpeedTestActivity.class, WifiDetectActivity.class, CommonWebViewActivity.class};
        for (int i = 0; i < ids.length; i++) {
            hub.findViewById(ids[i]).performClick();
            // A screen may be started from the hub itself or through the application context, so
            // both queues are checked.
            Intent started = Shadows.shadowOf(hub).getNextStartedActivity();
            if (started == null) {
                started = Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Builds the started screen with its intent up to resume, so a screen that fails to
            // set up fails the test.
            Robolectric.buildActivity(screens[i].asSubclass(android.app.Activity.class), started).setup();
        }
        // performClick returns true only when a click listener is attached to the permission
        // entry.
        assertTrue(hub.findViewById(R.id.tvPermission).performClick());
    }

    @Test
    public void aRouteWithExtrasFillsTheAutowiredFieldsAndTheWebScreenLoadsItsUrl() {
        Application app = RuntimeEnvironment.getApplication();
        // Navigating from the application records the intent on the application, where the next
        // line reads it.
        ServiceLocator.getInstance().build("/web/CommonWebViewActivity")
                .withString("htmlUrl", "https://example.org/page").withString("title", "页面").withBoolean("showTitle", true)
                .navigation(app);
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        // The extras have filled the activity's fields and title. usePost stays false because no
        // extra sets it, and the WebView has loaded the given URL.
        assertEquals("https://example.org/page", web.htmlUrl);
        assertEquals("页面", web.getTitle().toString());
        assertFalse(web.usePost);
        WebView view = web.webView;
        assertEquals("https://example.org/page", Shadows.shadowOf(view).getLastLoadedUrl());
    }
}
