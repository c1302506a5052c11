/*
 * Robolectric tests of the lock screen. A cold start with the AB flag set leads to the home, after
 * which a screen-off broadcast opens SuoPingActivity unless the lock screen is switched off. A
 * feature tile routes through the home with a jump path that the home turns into the feature
 * screen. A right swipe past a third of the width unlocks, while a shorter one springs back.
 * LockScreenManager's static instance is cleared before each test so it takes that test's
 * application. nextStarted waits for a given screen while other starts are discarded.
 */
package com.oppo.wallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.cleaner.MainActivity;
import com.lorvaria.cleaner.Routing;
import com.lorvaria.cleaner.boost.BoostActivity;
import com.lorvaria.cleaner.main.CleanerADStartActivity;
import com.obraren.wallpaper.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextWrapper;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import unnamed.AppPrefs;
import unnamed.CityConfig;
import unnamed.CleanConfig;
import unnamed.FirstStartState;
import unnamed.LockScreenManager;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Routing.useCurrentApplication();
        // The manager keeps the first application it was given; each test has an application of its own.
        Field instance = LockScreenManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The next started screen of the given class, skipping the others. */
    private static Intent nextStarted(ContextWrapper from, Class<?> screen) throws InterruptedException {
        // Tries 100 rounds, each advancing 100 ms of looper time and sleeping 20 ms; after about
        // 10 s of looper time it gives up and returns null. Non-matching starts taken off the
        // queue are lost to later checks.
        ShadowContextWrapper shadow = Shadow.extract(from);
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            for (Intent next = shadow.getNextStartedActivity(); next != null; next = shadow.getNextStartedActivity()) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    return next;
                }
            }
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void withTheAbFlagFromTheColdStartTheScreenGoingOffOpensTheLockScreenUnlessSwitchedOff() throws Exception {
        // The permissions and the privacy agreement are set up front, since the test expects the
        // start screen to go straight on to the home.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        AppPrefs.setPrivacyAgreed(true);
        // The AB flag is set before the start screen runs.
        CleanConfig.setLockScreenAb(true);
        CleanerADStartActivity start = Robolectric.buildActivity(CleanerADStartActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(start, MainActivity.class).getComponent().getClassName());

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Intent lock = nextStarted(app, SuoPingActivity.class);
        // Defaulting to true means a missing wake extra fails the check; the screen-off start must
        // set it to false.
        assertFalse(lock.getBooleanExtra("wake", true));

        // With the lock screen switched off, a second screen-off broadcast must start nothing
        // within 300 ms of looper time.
        CityConfig.setSuoPingOpen(false);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aTileOpensItsFeatureThroughTheHome() throws Exception {
        // The first-start state is cleared before the lock screen is built.
        FirstStartState.clearFirstStart();
        SuoPingActivity lock = Robolectric.buildActivity(SuoPingActivity.class).setup().get();
        RecyclerView tiles = lock.findViewById(R.id.bottom_feature_recycle);
        tiles.measure(0, 0);
        // The list needs a layout pass before view holders exist for the tile click.
        tiles.layout(0, 0, 1080, 400);
        assertEquals(4, tiles.getAdapter().getItemCount());

        tiles.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent homeIntent = nextStarted(app, MainActivity.class);
        // The tile does not open the feature itself: it sends the home its route under
        // key_tab_jump_data and finishes the lock screen.
        assertEquals("/boost/QuickenActivity", homeIntent.getStringExtra("key_tab_jump_data"));
        assertTrue(lock.isFinishing());

        MainActivity home = Robolectric.buildActivity(MainActivity.class, homeIntent).setup().get();
        // The home, built from that intent, opens the feature screen with scene_form "天气锁屏".
        assertEquals("天气锁屏", nextStarted(home, BoostActivity.class).getStringExtra("scene_form"));
    }

    @Test
    public void aRightSwipePastAThirdUnlocksAndAShorterOneSpringsBack() {
        SuoPingActivity lock = Robolectric.buildActivity(SuoPingActivity.class).setup().get();
        View layout = lock.findViewById(R.id.lock_screen_layout);
        // After setup the layout has been measured; on a 1080-pixel width a third is 360, so the
        // quarter swipe of 270 falls short and the half swipe of 540 passes.
        int width = layout.getMeasuredWidth();

        swipe(layout, width / 4);
        assertFalse(lock.isFinishing());
        // A short swipe must both leave the screen open and scroll the layout back to 0.
        assertEquals(0, layout.getScrollX());

        swipe(layout, width / 2);
        assertTrue(lock.isFinishing());
    }

    private static void swipe(View layout, int distance) {
        int slop = ViewConfiguration.get(layout.getContext()).getScaledTouchSlop();
        long time = SystemClock.uptimeMillis();
        // The first move lands just past the touch slop, so the view starts tracking the drag and
        // the following move counts its full distance.
        float start = 10 + slop + 1;
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, start, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, start + distance, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, start + distance, 100, 0));
        // 500 ms of looper time lets the spring-back or the finish run before the caller checks.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }
}
