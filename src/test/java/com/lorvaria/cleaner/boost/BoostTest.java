/*
 * Robolectric tests of the memory boost screens, the power-saving result card and the floating
 * boost ball. setUp fakes two running processes, installs their packages with labels and sets
 * memory to 400 free of 1000 bytes. It also points routing at the current application. runUntil
 * advances looper time and real time together, so work done off the main thread can finish while
 * the test waits.
 */
package com.lorvaria.cleaner.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.boost.view.BoostNewResultView;
import com.lorvaria.cleaner.floatball.NewFloatBoostView;

import com.lorvaria.cleaner.Routing;
import com.lorvaria.cleaner.main.StartFlowTest;
import com.lorvaria.cleaner.main.ad.VideoAdWorker;
import com.lorvaria.cleaner.powersaving.PowerSavingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import unnamed.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class BoostTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Routing.useCurrentApplication();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // Each process lists its own name as its package, matching a package installed below.
        Shadows.shadowOf(am).setProcesses(Arrays.asList(process("com.example.chat", 101), process("com.example.game", 102)));
        install("com.example.chat", "聊天");
        install("com.example.game", "游戏");
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // Memory figures are in bytes: 600 of 1000 are in use.
        memory.totalMem = 1000;
        memory.availMem = 400;
        Shadows.shadowOf(am).setMemoryInfo(memory);
    }

    private static ActivityManager.RunningAppProcessInfo process(String name, int pid) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(name, pid, new String[]{name});
        return info;
    }

    private void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // A non-localized label gives the app its name without resources.
        info.applicationInfo.nonLocalizedLabel = label;
        Shadows.shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** Lets the main looper, Lottie's loader and the worker threads run until the condition holds. */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of 50 ms looper time and 10 ms real sleep, about 15 s of looper time.
        // The last check fails the test if the condition never held.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void theBoostListShowsTheRunningAppsAndOpensTheStormBoost() throws Exception {
        BoostActivity boost = Robolectric.buildActivity(BoostActivity.class).setup().get();
        RecyclerView list = boost.findViewById(R.id.recyclerView);
        // The list shows one row per faked process, two here.
        runUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("0", ((TextView) boost.findViewById(R.id.scan_total_size)).getText().toString());
        View quicken = boost.findViewById(R.id.tvQuicken);
        runUntil(() -> quicken.getVisibility() == View.VISIBLE);

        quicken.performClick();

        Intent storm = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(StormBoostActivity.class.getName(), storm.getComponent().getClassName());
        // The storm screen receives the app count as KEY_STORM_SIZE and the memory unit as
        // KEY_MEMORY_SIZE_UNIT, here "2" and "B".
        assertEquals("2", storm.getStringExtra("KEY_STORM_SIZE"));
        assertEquals("B", storm.getStringExtra("KEY_MEMORY_SIZE_UNIT"));

        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        Shadows.shadowOf(am).setProcesses(Arrays.asList(process("com.example.chat", 101)));
        // Counting the latch down releases the held work. Before that, the new screen's list must
        // be empty; after it, the list fills with the one remaining process.
        CountDownLatch scanHeld = StartFlowTest.holdWorker();
        BoostActivity again = Robolectric.buildActivity(BoostActivity.class).setup().get();
        RecyclerView fresh = again.findViewById(R.id.recyclerView);
        assertEquals(0, fresh.getAdapter().getItemCount()); // not the previous scan
        scanHeld.countDown();
        runUntil(() -> fresh.getAdapter().getItemCount() == 1);
    }

    @Test
    public void theStormBoostsDoneEventSwitchesTheListAndTheResultCardClosesItsHost() throws Exception {
        ActivityController<BoostActivity> controller = Robolectric.buildActivity(BoostActivity.class).setup();
        BoostActivity boost = controller.get();
        RecyclerView list = boost.findViewById(R.id.recyclerView);
        runUntil(() -> list.getAdapter().getItemCount() == 2);
        // The storm screen is built directly with extras for 300 MB and two apps, and its end text
        // names the count.
        Intent intent = new Intent(app, StormBoostActivity.class).putExtra("KEY_MEMORY_SIZE", "300")
                .putExtra("KEY_MEMORY_SIZE_UNIT", "MB").putExtra("KEY_STORM_SIZE", "2");
        StormBoostActivity storm = Robolectric.buildActivity(StormBoostActivity.class, intent).setup().get();
        assertEquals("成功清理2款软件", ((TextView) storm.findViewById(R.id.storm_boost_end)).getText().toString());

        // The storm screen finishes itself. Afterwards the boost screen shows its empty view,
        // hides the list and finishes too.
        runUntil(storm::isFinishing);

        assertEquals(View.VISIBLE, boost.findViewById(R.id.storm_clean_boost_empty).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        runUntil(boost::isFinishing);
    }

    @Test
    public void powerSavingShowsTheResultCardThatClosesItReleasesItsVideoAdAndHidesTheVideoTipWhenAdsAreOff() throws Exception {
        ActivityController<PowerSavingActivity> controller = Robolectric.buildActivity(PowerSavingActivity.class).setup();
        PowerSavingActivity saving = controller.get();
        assertEquals("已为您释放内存", ((TextView) saving.findViewById(R.id.tv_result_memory_complete)).getText().toString());
        runUntil(saving::isFinishing);
        // The result card is the first child of the content view. Reflection reads its video ad
        // worker and then that worker's inner worker, which must be null once the activity is
        // destroyed.
        Field cardVideo = BoostNewResultView.class.getDeclaredField("videoAdWorker");
        cardVideo.setAccessible(true);
        Field videoWorker = VideoAdWorker.class.getDeclaredField("worker");
        videoWorker.setAccessible(true);
        Object video = cardVideo.get(((ViewGroup) saving.findViewById(android.R.id.content)).getChildAt(0));
        controller.pause().stop().destroy();
        assertNull(videoWorker.get(video));

        // commit writes synchronously, so the next activity already reads ads as disabled. Its
        // video tip is then invisible, keeping its space, rather than gone.
        AppPrefs.prefs().edit().putBoolean("ad_disabled", true).commit();
        PowerSavingActivity quiet = Robolectric.buildActivity(PowerSavingActivity.class).setup().get();
        assertEquals(View.INVISIBLE, quiet.findViewById(R.id.tv_tip_video).getVisibility());
    }

    @Test
    public void theBallShowsTheMemoryUseAndItsClickEndsInTheListener() throws Exception {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        NewFloatBoostView ball = new NewFloatBoostView(host);
        host.setContentView(ball);
        // A progress of 60 shows as the text "60".
        ball.setProgress(60f);
        assertEquals("60", ((TextView) ball.findViewById(R.id.percent)).getText().toString());
        AtomicInteger clicks = new AtomicInteger();
        ball.setOnFloatClickListener(v -> clicks.incrementAndGet());

        ball.performClick();
        // After the first click, the listener has run once and float_boost_count has reached 2.
        runUntil(() -> clicks.get() == 1);
        runUntil(() -> AppPrefs.prefs().getInt("float_boost_count", 0) == 2);
        ball.performClick();
        runUntil(() -> clicks.get() == 2);
        // Two more seconds of looper time must add no click beyond the two performed.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(2, clicks.get());
    }
}
