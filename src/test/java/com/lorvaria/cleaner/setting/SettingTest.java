/*
 * Robolectric tests for the settings screen. They cover the version row and its hidden tap count
 * into the debug page, the exit button that turns features off on the first tap and shows a
 * pending-request toast on the second, the debug tool dialogs that hand back typed text or a
 * picked item, and the content ad tab's error view with its retry.
 */
package com.lorvaria.cleaner.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.abcde.something.XmossSdk;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.debug.TestDebugActivity;
import com.lorvaria.cleaner.fragment.KsVideoFragment;
import com.obraren.debugtools.model.subitem.ExpandItem;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.AdSdkInitializer;
import unnamed.ChannelPrefs;
import unnamed.EditTextDialog;
import unnamed.SelectItemDialog;
import unnamed.ThreadUtils;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theVersionRowShowsTheVersionAndItsEleventhTapOpensTheDebugPage() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The row shows the version name after a "V " prefix.
        assertEquals("V 1.0.0", ((TextView) setting.findViewById(R.id.tv_version_number)).getText().toString());
        View version = setting.findViewById(R.id.rl_version_checking_layout);
        // Ten taps start nothing; only the eleventh tap opens the debug page. In this default
        // state the exit button is hidden.
        for (int i = 0; i < 10; i++) {
            version.performClick();
        }
        assertEquals(null, Shadows.shadowOf(setting).getNextStartedActivity());
        version.performClick();
        assertEquals(TestDebugActivity.class.getName(), Shadows.shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, setting.findViewById(R.id.btn_exit).getVisibility());
    }

    @Test
    public void theExitButtonRunsTheLogoutHookOnceThenToldTheRequestIsPending() {
        // Initialising the ad SDK, saving a channel and enabling both features is what makes the
        // exit button visible.
        AdSdkInitializer.INSTANCE.init(app);
        ChannelPrefs.saveActivityChannel("180103");
        XmossSdk.setXmossEnabled(true);
        SceneAdSdk.setNeedLockerScreen(true);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View exit = setting.findViewById(R.id.btn_exit);
        assertEquals(View.VISIBLE, exit.getVisibility());

        // The first tap turns off both features that were enabled above.
        exit.performClick();
        assertFalse(XmossSdk.isXmossEnabled());
        assertFalse(SceneAdSdk.isNeedLockerScreen());

        // A second tap shows a toast saying the deregistration request is waiting to be processed.
        exit.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("您已申请账号注销，请等待平台处理", toastText(ShadowToast.getLatestToast().getView()));
    }

    /**
     * Searches the toast's view depth-first and returns the text of the first TextView it meets,
     * or null if there is none.
     */
    private static String toastText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                String text = toastText(((android.view.ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    @Test
    public void theDebugDialogsHandBackWhatWasTypedOrPicked() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<String> typed = new AtomicReference<>();
        // Save passes the typed text straight to the input listener.
        EditTextDialog edit = new EditTextDialog(host, "服务器地址");
        edit.setInputListener(typed::set);
        edit.show();
        ((EditText) edit.findViewById(com.obraren.debugtools.R.id.et_content)).setText("http://127.0.0.1/");
        edit.findViewById(com.obraren.debugtools.R.id.tv_save).performClick();
        assertEquals("http://127.0.0.1/", typed.get());

        AtomicReference<ExpandItem> picked = new AtomicReference<>();
        ExpandItem test = new ExpandItem("测试");
        SelectItemDialog select = new SelectItemDialog(host, "环境", Arrays.asList(new ExpandItem("正式"), test));
        select.setCallback(picked::set);
        select.show();
        RecyclerView list = select.findViewById(com.obraren.debugtools.R.id.rlv_content);
        // The RecyclerView creates no view holders until it has been measured and laid out, here
        // in a 500×500 box.
        list.measure(0, 0);
        list.layout(0, 0, 500, 500);
        // Position 1 holds the "测试" item. Tapping it and then save hands that same item to the
        // callback.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        select.findViewById(com.obraren.debugtools.R.id.tv_save).performClick();
        assertEquals(test, picked.get());
    }

    @Test
    public void theContentAdTabShowsItsErrorViewAndRetries() throws Exception {
        // With the SDK initialised in the test, the fragment's load ends with its error view
        // visible.
        SceneAdSdk.init(app);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        KsVideoFragment fragment = new KsVideoFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View error = fragment.getView().findViewById(R.id.loadFailView);
        for (int i = 0; i < 100 && error.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.VISIBLE, error.getVisibility());

        // Holding the worker keeps the retry's config request unanswered, so the hidden error view
        // can be checked before the retry fails.
        CountDownLatch gate = new CountDownLatch(1); // holds back the ad config answer
        ThreadUtils.runOnWorkerThread(() -> {
            try {
                gate.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
        });
        // The tap hides the error view at once; after the worker is released, the retry fails and
        // the error view shows again.
        error.performClick();
        assertEquals(View.GONE, error.getVisibility());
        gate.countDown();
        for (int i = 0; i < 100 && error.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.VISIBLE, error.getVisibility());
    }
}
