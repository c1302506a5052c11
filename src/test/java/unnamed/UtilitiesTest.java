/*
 * Robolectric tests cover assorted app helpers: usage-time uploads queued through WorkManager, the
 * SDK config fetched from a MockWebServer and posted on EventBus, throttled download progress,
 * ELF64 header parsing, a background event queue, the activity stack, build-based device checks
 * and text helpers. ServerConfig's base URL is static, so tearDown restores the primary URL after
 * the config test points it at the mock server. Upload checks compare WorkInfo counts with a count
 * taken at the start of each test, and timed behaviour is driven by advancing the main looper's
 * clock.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.lorvaria.cleaner.MainActivity;
import com.obraren.sceneadsdk.activityUsageTimeUpload.UploadWorker;
import com.obraren.sceneadsdk.adcore.config.data.ConfigBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        ServerConfig.setBaseUrl(ApiPaths.BaseUrls.BASE_URL_PRIMARY);
    }

    private List<WorkInfo> uploads() throws Exception {
        // Counts every upload request tagged with UploadWorker's class name, waiting at most five
        // seconds for WorkManager's answer.
        return WorkManager.getInstance(app).getWorkInfosByTag(UploadWorker.class.getName()).get(5, TimeUnit.SECONDS);
    }

    @Test
    public void theHeartbeatUploadsTheHomesForegroundTimeAfterItsPeriodAndOnGoingToTheBackground() throws Exception {
        int before = uploads().size(); // the work library keeps its database across tests
        // setup takes the home activity through create, start and resume.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // 59 seconds of looper time add no upload and two more add one, so the heartbeat period
        // falls between 59 and 61 seconds.
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertEquals(before, uploads().size());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(before + 1, uploads().size());

        // Stopping the home activity uploads at once, without waiting for the next tick.
        home.pause().stop();
        assertEquals(before + 2, uploads().size());

        // A timer watching another class name ignores a plain Activity's resume and stop, so no
        // upload is queued.
        ActivityUsageTimer other = new ActivityUsageTimer("com.example.Other");
        Activity listed = Robolectric.buildActivity(Activity.class).setup().get();
        other.onActivityResumed(listed, 1);
        other.onActivityStopped(listed, 0);
        assertEquals(before + 2, uploads().size());
    }

    @Test
    public void goingToTheBackgroundBeforeTheFirstTickIsScheduledUploadsOnceAndLeavesNoTick() throws Exception {
        int before = uploads().size();
        // The activity is only built, not taken through its lifecycle; the timer is fed its
        // callbacks directly.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        ActivityUsageTimer timer = new ActivityUsageTimer(Activity.class.getCanonicalName());
        timer.onActivityResumed(activity, 1);
        timer.onActivityStopped(activity, 0);
        // Resuming and stopping at once uploads one time; running past a full period shows no tick
        // is left to upload again.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals(before + 1, uploads().size());
    }

    /**
     * EventBus only accepts public subscriber methods, hence the public static class.
     */
    public static class ConfigEvents {
        final AtomicReference<ConfigEvent> event = new AtomicReference<>();

        @Subscribe
        public void onEvent(ConfigEvent e) {
            event.set(e);
        }
    }

    @Test
    public void theSdkConfigComesFromTheServerIsPostedAndNamesTheCity() throws Exception {
        MockWebServer server = new MockWebServer();
        // The mocked reply carries the city checked below through the callback and through
        // getCityName.
        server.enqueue(new MockResponse().setBody("{\"openLockScreen\":true,\"lockScreenProtect\":30,\"curCity\":\"杭州\"}"));
        server.start();
        ServerConfig.setBaseUrl(server.url("/").toString());
        ConfigEvents events = new ConfigEvents();
        EventBus.getDefault().register(events);
        AtomicReference<ConfigBean> result = new AtomicReference<>();
        ConfigManager manager = ConfigManager.getInstance(app);
        manager.requestConfig(new ConfigCallback<ConfigBean>() {
            @Override
            public void onSuccess(ConfigBean bean) {
                result.set(bean);
            }

            @Override
            public void onError(String message) {
            }
        });
        // Polls for about four seconds, draining the main looper so a callback posted there can
        // run.
        for (int i = 0; i < 200 && result.get() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Unregistering before the assertions keeps this subscriber off the default bus for later
        // tests even when one fails.
        EventBus.getDefault().unregister(events);
        // The request path is the config endpoint under the server root.
        assertEquals("/scenead_config_service/api/sdkConfig/", server.takeRequest().getPath());
        server.shutdown();
        assertEquals("杭州", result.get().getCurCity());
        assertEquals(ConfigEvent.TYPE_CONFIG, events.event.get().getType());
        assertEquals("杭州", manager.getCityName());
    }

    @Test
    public void aMegabyteReadThroughTheBodyReportsStartThrottledProgressAndDone() throws Exception {
        List<String> events = new ArrayList<>();
        // Request id 7 is echoed back in onStart.
        ProgressTracker tracker = new ProgressTracker(7) {
            @Override
            public void onStart(int requestId, long currentBytes, long totalBytes, boolean done) {
                events.add("start " + requestId);
            }

            @Override
            public void onProgress(int requestId, long currentBytes, long totalBytes, boolean done) {
                events.add("progress");
            }

            @Override
            public void onFinish(int requestId, long currentBytes, long totalBytes, boolean done) {
                events.add("finish " + currentBytes + "/" + totalBytes);
            }
        };
        byte[] data = new byte[1024 * 1024];
        // A 1 MiB in-memory body wrapped so its reads report progress to the tracker.
        ProgressResponseBody body = new ProgressResponseBody(
                ResponseBody.create(data, MediaType.get("application/octet-stream")), tracker);
        Buffer sink = new Buffer();
        // Reads of up to 64 KiB with a 10 ms pause each stretch the download over several throttle
        // periods.
        while (body.source().read(sink, 64 * 1024) != -1) {
            Thread.sleep(10);
        }
        // Drains callbacks posted to the main looper before checking them.
        ShadowLooper.idleMainLooper();
        assertEquals(1024 * 1024, sink.size());
        assertEquals("start 7", events.get(0));
        assertEquals("finish 1048576/1048576", events.get(events.size() - 1));
        // Everything between the first and last event counts as progress.
        int progress = events.size() - 2;
        assertTrue("progress " + progress, progress >= 5 && progress <= 20); // one a 100 ms, not one a read
    }

    @Test
    public void theElfHeaderIsReadFromASixtyFourBitFile() throws Exception {
        File file = File.createTempFile("lib", ".so");
        // A 64-byte ELF64 header followed by one 56-byte program header, little-endian.
        ByteBuffer header = ByteBuffer.allocate(64 + 56).order(ByteOrder.LITTLE_ENDIAN);
        // Magic, then class 2 for 64-bit, data 1 for little-endian and version 1.
        header.put(new byte[]{0x7f, 'E', 'L', 'F', 2, 1, 1});
        // Header fields at their standard ELF64 offsets: type 3 at 16, program header offset 64 at
        // 32, section header offset 4096 at 40, then entry size 56, count 1, section entry size
        // 64, count 9 and string table index 8 from 54 to 62.
        header.putShort(16, (short) 3).putLong(32, 64).putLong(40, 4096)
                .putShort(54, (short) 56).putShort(56, (short) 1).putShort(58, (short) 64).putShort(60, (short) 9).putShort(62, (short) 8);
        // The program header at 64: type 2, file offset 0x200 at +8, virtual address 0x1200 at +16
        // and memory size 0x80 at +40.
        header.putInt(64, 2).putLong(64 + 8, 0x200).putLong(64 + 16, 0x1200).putLong(64 + 40, 0x80);
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.write(header.array());
            Elf64Header elf = new Elf64Header(false, new DataReader(raf.getChannel()));
            assertEquals(3, elf.type);
            assertEquals(64, elf.phOffset);
            assertEquals(4096, elf.shOffset);
            assertEquals(1, elf.phCount);
            assertEquals(9, elf.shCount);
            assertEquals(8, elf.shStrIndex);
            // Entry 0 at the program header offset, which is the header written at byte 64.
            ElfFile.ProgramHeader dynamic = elf.openProgramHeader(elf.phOffset, 0);
            assertEquals(2, dynamic.type);
            assertEquals(0x200, dynamic.offset);
            assertEquals(0x80, dynamic.memsz);
        }
    }

    @Test
    public void theEventQueueHandsItsItemsToTheConsumerInOrderPastOneThatFails() throws Exception {
        List<Integer> seen = new ArrayList<>();
        AsyncEventQueue.Builder<Integer> builder = new AsyncEventQueue.Builder<>();
        // Item 2 throws inside the consumer; the others are recorded under a lock because the
        // consumer runs off the test thread.
        builder.consumer = value -> {
            if (value == 2) {
                throw new IllegalStateException("item 2");
            }
            synchronized (seen) {
                seen.add(value);
            }
        };
        AsyncEventQueue<Integer> queue = builder.build();
        for (int i = 0; i < 5; i++) {
            queue.enqueue(i);
        }
        queue.enqueue(null);
        // Waits about six seconds at most for the four items that do not fail.
        for (int i = 0; i < 300 && seen.size() < 4; i++) {
            Thread.sleep(20);
        }
        // Order is kept, and the failure of item 2 does not stop items 3 and 4.
        assertEquals(List.of(0, 1, 3, 4), seen);
    }

    @Test
    public void theActivityStackFollowsStartedAndFinishedActivities() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityStack stack = ActivityStack.getInstance();
        // The started activity becomes current.
        assertEquals(first.get(), stack.getCurrentActivity());
        ActivityController<com.lorvaria.cleaner.setting.SettingActivity> second =
                Robolectric.buildActivity(com.lorvaria.cleaner.setting.SettingActivity.class).setup();
        assertEquals(second.get(), stack.getCurrentActivity());
        // The title is a SpannableString, yet the assertion compares with a String, so getTopTitle
        // must hand back plain text.
        second.get().setTitle(new android.text.SpannableString("设置"));
        assertEquals("设置", stack.getTopTitle());
        // Destroying the top activity returns the stack to the first.
        second.pause().stop().destroy();
        assertEquals(first.get(), stack.getCurrentActivity());
    }

    @Test
    public void deviceChecksReadTheBuild() {
        // ShadowBuild sets the model and brand fields the checks read; a different model later
        // fails the model check.
        ShadowBuild.setModel("Nexus 5");
        ShadowBuild.setBrand("OPPO");
        assertTrue(DeviceChecks.isNexus5());
        assertTrue(DeviceChecks.isOppo());
        assertFalse(DeviceChecks.isMoto());
        ShadowBuild.setModel("Pixel");
        assertFalse(DeviceChecks.isNexus5());
    }

    @Test
    public void textMaskerAndStringHelperOnTheirEdges() {
        // Keeps the first three characters and puts the mask after them.
        assertEquals("138****", TextMasker.replaceTail("13812345678", 4, "****"));
        // Null gives an empty string.
        assertEquals("", TextMasker.replaceTail(null, 4, "*"));
        assertEquals("abc", TextMasker.replaceTail("abc", 3, "*")); // nothing after the start
        // Punctuation and spaces are dropped, while letters, Chinese characters and the 【】
        // brackets stay.
        assertEquals("Hi天气【晴】", StringHelper.stripSpecialChars("Hi, 天气【晴】!"));
        // Leading zeros count as digits; a minus sign does not.
        assertTrue(StringHelper.isDigits("007"));
        assertFalse(StringHelper.isDigits("-1"));
    }
}
