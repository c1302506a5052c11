/*
 * Robolectric tests for the Wi-Fi screens. The safety check fakes a connected mobile network,
 * pauses the choreographer and then advances the main looper so its timed steps run before the
 * result is checked. The speed-up screen is advanced in the same way and its counter, title and ad
 * container are read. A third test runs PingTask on shell commands to check how it parses a
 * summary line and how it reports failure.
 */
package com.obraren.wifi_safe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.cleaner.resultpage.PgResultPageActivity;
import com.obraren.wifi_safe.activity.SpeedTestActivity;
import com.obraren.wifi_safe.activity.WifiDetectActivity;

import com.lorvaria.cleaner.Routing;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.TimeUnit;

import unnamed.PingTask;

@RunWith(RobolectricTestRunner.class)
public class WifiTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Routing.useCurrentApplication();
    }

    @Test
    public void theSafetyCheckListsItsItemsShowsTheResultAndOpensTheResultPage() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected mobile network with no Wi-Fi SSID makes the name label read "数据网络" instead
        // of a network name.
        Shadows.shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        ShadowChoreographer.setPaused(true); // the 10 s rotation runs only as the clock advances
        // type selects the safety check, and scene_form is passed on unchanged to the result page.
        Intent intent = new Intent(app, WifiDetectActivity.class).putExtra("type", "safe").putExtra("scene_form", "首页");
        WifiDetectActivity activity = Robolectric.buildActivity(WifiDetectActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_detect_list);
        // The safety check lists six items in its RecyclerView.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("安全检测", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        TextView ssid = activity.findViewById(R.id.tv_wifi_name);
        assertEquals("数据网络", ssid.getText().toString());
        assertEquals(View.VISIBLE, ssid.getVisibility());
        // The result block stays hidden until the timed check has run.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_safe_result).getVisibility());

        // 110 steps of 100 ms give 11 s of looper time, enough to pass the 10 s rotation.
        for (int i = 0; i < 110; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        ShadowChoreographer.setPaused(false);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_safe_result).getVisibility());
        // When the check completes, it opens the result page with result type 15.
        Intent result = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(PgResultPageActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(15, result.getIntExtra("KEY_RESULT_TYPE", 0));
        assertEquals("首页", result.getStringExtra("scene_form"));
    }

    @Test
    public void theSpeedUpScreenCountsUpAndItsAdFailsQuietly() throws Exception {
        SpeedTestActivity activity = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        // 50 steps of 100 ms advance 5 s of looper time; the 10 ms real sleeps let any background
        // work post back in between.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        int number = Integer.parseInt(((TextView) activity.findViewById(R.id.tv_num)).getText().toString());
        // A range rather than an exact value is asserted: the count-up must end between 10 and 19
        // inclusive.
        assertTrue(number >= 10 && number <= 19);
        assertEquals("网络已提速", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // With no ad loaded, the container is gone and the screen stays open.
        assertEquals(View.GONE, activity.findViewById(R.id.fl_ad00_container).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pingReadsTheAverageOfItsSummaryAndReportsAFailedCommand() {
        // echo prints a line in ping's summary format; the average is the second slash-separated
        // value, so "1.1/2.5/3.9/0.4" yields "2.5".
        PingTask ping = new PingTask("echo rtt_min/avg/max/mdev=1.1/2.5/3.9/0.4");
        ping.run();
        assertTrue(ping.isSuccess());
        assertEquals("2.5", ping.getAvgTime());

        // false prints nothing and exits with status 1, and the task reports it as unsuccessful.
        PingTask failing = new PingTask("false");
        failing.run();
        assertFalse(failing.isSuccess());
    }
}
