/*
 * Robolectric tests of the ad layer. AdWorker is loaded before and after SceneAdSdk.init; its
 * worker-thread timing is controlled with latches and its callbacks are read back through a
 * Recorder. Other tests check that a content callback reaches the caller's listener and that
 * BaiduNativeAd forwards a click and exposes a fake response's fields. The SDK's static sdkInit
 * flag is reset before each test by reflection, so every test starts uninitialised.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobad.feeds.NativeResponse;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void resetSdk() throws Exception {
        Field init = SceneAdSdk.class.getDeclaredField("sdkInit");
        init.setAccessible(true);
        // The first test relies on this: without the reset, an earlier init would hide the "init
        // sdk first" failure.
        init.setBoolean(null, false);
    }

    /**
     * Turns each listener callback into a string in a blocking queue, so tests can assert both the
     * order of events and that none arrived.
     */
    private static class Recorder extends EmptyAdListener {
        final BlockingQueue<String> events = new LinkedBlockingQueue<>();

        /** The next event, letting the main looper deliver what the worker thread posted. */
        String next(long millis) throws InterruptedException {
            // Waits in 20 ms steps up to the given time, idling the main looper before each poll
            // so callbacks posted there are delivered; null means nothing arrived in that window.
            for (long waited = 0; waited < millis; waited += 20) {
                ShadowLooper.idleMainLooper();
                String event = events.poll(20, TimeUnit.MILLISECONDS);
                if (event != null) {
                    return event;
                }
            }
            return null;
        }

        @Override
        public void onAdFailed(String msg) {
            events.add("failed: " + msg);
        }

        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdClicked() {
            events.add("clicked");
        }

        @Override
        public void onContentLoaded(Object response) {
            events.add("content: " + response);
        }
    }

    @Test
    public void loadEndsInFailureWithoutAnAdAndDestroyStopsCallbacks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Recorder before = new Recorder();
        new AdWorker(app, new SceneAdRequest("20"), null, before).load();
        // poll does not wait, so before init the failure is reported on the calling thread before
        // load returns.
        assertEquals("failed: pleases init sdk first", before.events.poll());

        SceneAdSdk.init(app);
        Recorder recorder = new Recorder();
        AdWorker worker = new AdWorker(app, new SceneAdRequest("20"), null, recorder);
        CountDownLatch gate = new CountDownLatch(1);
        // The latch holds a worker-thread task, so the first load is still pending when the second
        // one is made.
        ThreadUtils.runOnWorkerThread(() -> awaitQuietly(gate));
        worker.load();
        worker.load(); // a second load while the first runs is dropped
        gate.countDown();
        assertEquals("failed: 产品位ID：null，物理位ID：20，广告配置解析获取loader为空", recorder.next(5000));
        // A further 300 ms brings no second failure: two loads gave one callback.
        assertEquals(null, recorder.next(300));
        assertFalse(worker.hasAd());

        worker.load(); // the failure released the loading flag
        assertTrue(recorder.next(5000).startsWith("failed: "));

        CountDownLatch held = new CountDownLatch(1);
        ThreadUtils.runOnWorkerThread(() -> awaitQuietly(held));
        // The load is made while the worker task is still held, then the worker is destroyed
        // before the latch releases it.
        worker.load();
        worker.destroy();
        held.countDown();
        // Nothing arrives in 500 ms: destroy stops the pending load from calling back.
        assertEquals(null, recorder.next(500));
        assertTrue(worker.isDestroyed());
    }

    @Test
    public void aContentAdHandsItsContentOnToTheWorkersListener() throws Exception {
        Recorder recorder = new Recorder();
        AdWorker worker = new AdWorker(RuntimeEnvironment.getApplication(), new SceneAdRequest("918"), null, recorder);
        // listener is a private field holding the worker's own listener; calling it directly shows
        // that content callbacks reach the recorder given to the constructor.
        Field listener = AdWorker.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((EmptyAdListener) listener.get(worker)).onContentLoaded("holder");
        assertEquals("content: holder", recorder.events.poll());
    }

    @Test
    public void baiduAdReportsAClickOnItsRegisteredView() {
        Application app = RuntimeEnvironment.getApplication();
        FakeResponse response = new FakeResponse();
        Recorder recorder = new Recorder();
        BaiduNativeAd ad = new BaiduNativeAd(response, recorder);
        FrameLayout parent = new FrameLayout(app);
        View button = new View(app);
        parent.addView(button);
        // The ad is registered with the parent and the clickable button.
        ad.registerView(parent, button);

        // In this fake a click is reported only by handleClick calling the listener captured in
        // registerViewForInteraction, so "clicked" needs both calls to have been made.
        button.performClick();

        assertEquals("clicked", recorder.events.poll());
        assertEquals("标题", ad.getTitle());
        assertEquals("描述", ad.getDescription());
        // With getMultiPicUrls returning null, the expected list is the single getImageUrl value.
        assertEquals(Collections.singletonList("https://img.example/a.png"), ad.getImageUrlList());
        assertEquals("立即下载", ad.getBtnText());
        assertEquals("baidu", ad.getSourceType());
        // The source comes from the response's brand name, while the source type is the fixed
        // "baidu".
        assertEquals("品牌", ad.getSource());
    }

    /**
     * Waits at most 5 s so a stuck test cannot hold the worker thread forever; an interrupt is
     * recorded on the thread again because a Runnable cannot throw it.
     */
    private static void awaitQuietly(CountDownLatch latch) {
        try {
            latch.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Behaves as the network's response does: a handled click is reported to the registered listener. */
    private static class FakeResponse implements NativeResponse {
        /**
         * Null until registerViewForInteraction runs, so handleClick works only after
         * registration.
         */
        private AdInteractionListener listener;

        @Override
        public void registerViewForInteraction(View view, AdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void recordImpression(View view) {
        }

        @Override
        public void handleClick(View view) {
            listener.onAdClick();
        }

        @Override
        public String getBaiduLogoUrl() {
            return "https://img.example/logo.png";
        }

        @Override
        public String getTitle() {
            return "标题";
        }

        @Override
        public String getDesc() {
            return "描述";
        }

        @Override
        public String getIconUrl() {
            return "https://img.example/icon.png";
        }

        @Override
        public String getImageUrl() {
            return "https://img.example/a.png";
        }

        @Override
        public List<String> getMultiPicUrls() {
            return null;
        }

        @Override
        public boolean isDownloadApp() {
            return true;
        }

        @Override
        public String getBrandName() {
            return "品牌";
        }
    }
}
