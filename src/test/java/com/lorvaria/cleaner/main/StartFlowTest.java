/*
 * Robolectric tests for the start-up path. They cover the start activity's privacy dialog and
 * where it leads for each attribution channel, the shortcut for a brought-to-front launch, how the
 * startup ad ends, the launch ad after a return from the background, the debug log ball and AB
 * flags fetched from a mock server. The ad SDK's static attribution, the paused choreographer and
 * the debug switch outlive a single test, so setUp and tearDown reset them. Other test classes use
 * holdWorker to block the worker thread until a latch is released.
 */
package com.lorvaria.cleaner.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;

import com.lorvaria.base.debug.floatwindow.TestLogFloatBallView;
import com.lorvaria.cleaner.MainActivity;
import com.lorvaria.cleaner.main.launchad.LaunchAdActivity;
import com.lorvaria.cleaner.main.launchad.StartupView;
import com.lorvaria.cleaner.main.model.AppViewModel;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.deviceActivate.PrejudgeNatureBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.AppPrefs;
import unnamed.CleanConfig;
import unnamed.ConfigSwitch;
import unnamed.ServerConfig;
import unnamed.ThreadUtils;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Grants phone state, storage and location permissions up front, so each test starts with
        // them already held.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // The attribution field is static and would carry over between tests, so it is cleared
        // both before and after each one.
        SceneAdSdk.attribution = null;
    }

    @After
    public void tearDown() {
        SceneAdSdk.attribution = null;
        // Undoes the frame pause and the debug switch that some tests set, because both are
        // process-wide.
        ShadowChoreographer.setPaused(false);
        ConfigSwitch.setDebug(false);
    }

    /** Lets the main looper and the worker threads run until the start screen opens the next one. */
    private static Intent runUntilNextScreen(Activity activity) throws InterruptedException {
        // Runs at most 100 rounds. Each round idles 100 ms of main looper time, then sleeps 20 ms
        // of real time so worker threads can progress. It returns the first started intent that
        // names a component, skipping any without one, or null once the rounds run out.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** Holds back the worker thread, where the ad config is answered, until the latch is counted down. */
    public static CountDownLatch holdWorker() {
        // A count of one means a single countDown releases the worker.
        CountDownLatch gate = new CountDownLatch(1);
        ThreadUtils.runOnWorkerThread(() -> {
            try {
                // The wait gives up after ten seconds, so a test that never counts down cannot
                // block the worker for good. An interrupt just ends the task.
                gate.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
        });
        return gate;
    }

    /**
     * Builds an attribution answer with code 200 and a channel name that matches the nature flag.
     */
    private static PrejudgeNatureBean attribution(boolean nature) {
        PrejudgeNatureBean bean = new PrejudgeNatureBean();
        bean.code = 200;
        bean.activityChannel = nature ? "nature" : "promotion";
        bean.isNatureChannel = nature;
        return bean;
    }

    @Test
    public void firstStartOfANatureUserAsksForPrivacyThenReachesTheHome() throws Exception {
        SceneAdSdk.attribution = attribution(true);
        CleanerADStartActivity declined = Robolectric.buildActivity(CleanerADStartActivity.class).setup().get();
        // On a first start the privacy dialog appears. Pressing its negative button finishes the
        // activity without storing agreement and without opening another screen.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(declined.isFinishing());
        assertFalse(AppPrefs.isPrivacyAgreed());
        assertNull(Shadows.shadowOf(declined).getNextStartedActivity());

        // Because no agreement was stored, a new start shows the dialog again.
        CleanerADStartActivity start = Robolectric.buildActivity(CleanerADStartActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        assertFalse(AppPrefs.isPrivacyAgreed());

        // Accepting stores the agreement and leads to the home screen with fromStartPage set. The
        // nature attribution is recorded as a nature user.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent home = runUntilNextScreen(start);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("fromStartPage", false));
        assertTrue(AppPrefs.isPrivacyAgreed());
        assertTrue(AppPrefs.isNatureUser(app));
        assertTrue(start.isFinishing());
    }

    @Test
    public void firstStartWithoutNatureAttributionGoesStraightToSdkSetup() throws Exception {
        // A non-nature attribution skips the dialog, and the SDK is already initialised once setup
        // has run.
        SceneAdSdk.attribution = attribution(false);
        CleanerADStartActivity start = Robolectric.buildActivity(CleanerADStartActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertNull(ShadowAlertDialog.getLatestDialog());
        assertTrue(SceneAdSdk.hasSdkInit());
        assertEquals(MainActivity.class.getName(), runUntilNextScreen(start).getComponent().getClassName());
    }

    @Test
    public void aSecondStartGoesStraightThroughAndABroughtToFrontLaunchFinishesAtOnce() throws Exception {
        // With agreement already stored, no dialog is shown and the start goes straight on to the
        // home screen.
        AppPrefs.setPrivacyAgreed(true);
        CleanerADStartActivity start = Robolectric.buildActivity(CleanerADStartActivity.class).setup().get();
        assertNull(ShadowAlertDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), runUntilNextScreen(start).getComponent().getClassName());

        // For a launch flagged as brought to front, only create() is run. The activity is expected
        // to finish inside onCreate without inflating its start-up view.
        Intent relaunch = new Intent(app, CleanerADStartActivity.class).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        CleanerADStartActivity again = Robolectric.buildActivity(CleanerADStartActivity.class, relaunch).create().get();
        assertTrue(again.isFinishing());
        assertNull(again.findViewById(com.lorvaria.cleaner.R.id.start_up_view));
    }

    @Test
    public void theStartupAdEndsInOnFinishOnFailureAndOnTimeout() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger finished = new AtomicInteger();

        SceneAdSdk.init(app);
        // Frames (and so the startup ad's progress) advance only with the clock.
        ShadowChoreographer.setPaused(true);
        // With the worker held, the ad config never gets an answer, so only the timeout can end
        // this first view.
        CountDownLatch gate = holdWorker();
        StartupView timingOut = new StartupView(host);
        timingOut.setFinishCallback(finished::incrementAndGet);
        long begin = SystemClock.uptimeMillis();
        timingOut.loadAndShow(); // the ad config is held back: nothing answers before the timeout
        // Seventy rounds of 100 ms give at most 7000 ms of looper time. The 5000–5600 ms window
        // then pins the timeout near five seconds while allowing for the 100 ms steps.
        for (int i = 0; i < 70 && finished.get() == 0; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(1, finished.get());
        long waited = SystemClock.uptimeMillis() - begin;
        assertTrue("waited " + waited, waited >= 5000 && waited <= 5600);
        // The worker is released so the second view's config request can be answered.
        gate.countDown();

        StartupView failing = new StartupView(host);
        failing.setFinishCallback(finished::incrementAndGet);
        failing.loadAndShow();
        // Real sleeps are needed here because the answer comes from the worker. The count reaching
        // 2 shows the second view also ended through its callback.
        for (int i = 0; i < 100 && finished.get() < 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        assertEquals(2, finished.get());
    }

    @Test
    public void returningFromTheBackgroundOpensTheLaunchAd() throws Exception {
        SceneAdSdk.init(app);
        ShadowChoreographer.setPaused(true);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // Stopping the home screen opens nothing; bringing it back through restart, start and
        // resume is what starts the launch ad.
        home.pause().stop();
        assertNull(Shadows.shadowOf(home.get()).getNextStartedActivity());
        home.restart().start().resume();
        Intent launch = Shadows.shadowOf(home.get()).getNextStartedActivity();
        assertEquals(LaunchAdActivity.class.getName(), launch.getComponent().getClassName());

        // While the worker is held, the ad cannot resolve, and a back press is expected to leave
        // the activity running.
        CountDownLatch gate = holdWorker();
        LaunchAdActivity ad = Robolectric.buildActivity(LaunchAdActivity.class, launch).setup().get();
        ad.onBackPressed();
        assertFalse(ad.isFinishing());
        gate.countDown();
        // Once the worker is released, the looper is idled until the ad activity finishes by
        // itself.
        for (int i = 0; i < 100 && !ad.isFinishing(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(ad.isFinishing());
    }

    @Test
    public void withTheDebugSwitchOnTheStartShowsTheLogBall() {
        // The debug switch and overlay permission are both turned on. The shadow window manager's
        // list of added views is then searched for the log ball.
        ConfigSwitch.setDebug(true);
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildActivity(CleanerADStartActivity.class).setup();
        WindowManager windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        boolean shown = false;
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews()) {
            shown |= view instanceof TestLogFloatBallView;
        }
        assertTrue(shown);
    }

    @Test
    public void theAbFlagsFromTheServerLandInCleanConfig() throws Exception {
        MockWebServer server = new MockWebServer();
        // The dispatcher answers false for any path containing "TransitionAnimation" and true for
        // every other path.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                boolean result = !request.getPath().contains("TransitionAnimation");
                return new MockResponse().setBody("{\"code\":200,\"data\":{\"result\":" + result + "}}");
            }
        });
        server.start();
        ServerConfig.setBaseUrl(server.url("/").toString());
        try {
            // Before the fetch, the animation flag is true and the lock screen flag is false, so
            // seeing both flip proves the server values landed.
            assertTrue(CleanConfig.isCleanAnimalAb());
            assertFalse(CleanConfig.isLockScreenAb());
            new AppViewModel(app).getNoviceProcessAbTest();
            // Polls until both flags have flipped and the novice key has been written to prefs,
            // waiting at most 100 rounds of 20 ms.
            for (int i = 0; i < 100 && (CleanConfig.isCleanAnimalAb() || !CleanConfig.isLockScreenAb()
                    || !AppPrefs.prefs().contains("novice_process_ab")); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertFalse(CleanConfig.isCleanAnimalAb());
            assertTrue(CleanConfig.isLockScreenAb());
            assertTrue(AppPrefs.prefs().getBoolean("novice_process_ab", false));
            // Three requests in total reach the server.
            assertEquals(3, server.getRequestCount());
        } finally {
            // The finally block restores the primary base URL and stops the server even when an
            // assertion fails.
            ServerConfig.setBaseUrl(unnamed.ApiPaths.BaseUrls.BASE_URL_PRIMARY);
            server.shutdown();
        }
    }
}
