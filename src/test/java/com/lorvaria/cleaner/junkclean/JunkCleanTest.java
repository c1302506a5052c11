/*
 * Robolectric tests for the junk clean flow. The main test writes real files under external
 * storage and builds the clean activity while the shared worker thread is held back. After
 * releasing it, the test pumps the main looper until the result page is started, then checks which
 * files were deleted, the counted size and what is handed to that page. The other two tests check
 * that destroying the cleaning view stops its path text updates and that the home screen opens the
 * clean only on its first start.
 */
package com.lorvaria.cleaner.junkclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.lorvaria.cleaner.MainActivity;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.main.StartFlowTest;
import com.lorvaria.cleaner.junkclean.view.junkCleaningView.JunkCleaningView;
import com.lorvaria.cleaner.resultpage.PgResultPageActivity;

import com.lorvaria.cleaner.Routing;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.CleanResultInfo;
import unnamed.JunkCleanManager;
import unnamed.ResultCache;

@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Routing.useCurrentApplication();
    }

    /**
     * Writes a file of `size` zero bytes at the given path under external storage, creating any
     * missing parent directories, and returns it so a test can check afterwards whether the clean
     * removed it.
     */
    private static File junk(String path, int size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    @Test
    public void theCleanCountsTheJunkUpDeletesItAndEndsOnTheResultPage() throws Exception {
        // A cache file and a log file of 1000 and 536 bytes are expected to go; the 100-byte
        // document below is expected to stay.
        File cache = junk("Android/data/com.example.chat/cache/img.bin", 1000);
        File log = junk("logs/app.log", 536);
        File keep = junk("Documents/note.txt", 100);

        // The worker is parked before the activity is built, so nothing can be deleted before the
        // check that follows.
        CountDownLatch workerHeld = StartFlowTest.holdWorker();
        JunkCleanActivity clean = Robolectric.buildActivity(JunkCleanActivity.class).setup().get();
        assertTrue(cache.exists()); // the scan waits for the worker thread, not the main thread
        workerHeld.countDown();

        Intent result = null;
        // Polls for at most 200 rounds, sleeping 10 ms of real time so the worker can run and then
        // idling the main looper so its posted results land. It stops at the first recorded
        // activity start.
        for (int i = 0; i < 200 && result == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            result = Shadows.shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(result);
        assertFalse(cache.exists());
        assertFalse(log.exists());
        assertTrue(keep.exists());
        // 1000 + 536 = 1536 bytes; the kept 100-byte note is not counted.
        assertEquals(1536L, JunkCleanManager.getInstance(app).getCleanedSize());
        // 1536 / 1024 = 1.5, shown on the clean screen as "1.5" with no unit.
        assertEquals("1.5", ((TextView) clean.findViewById(R.id.tv_result_memory)).getText().toString());
        assertEquals(PgResultPageActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(9, result.getIntExtra(PgResultPageActivity.KEY_RESULT_TYPE, 0));
        // The result parameters reach the result page through ResultCache rather than the intent,
        // and they carry the same 1536-byte total.
        assertEquals(1536L, ((CleanResultInfo) ResultCache.get(PgResultPageActivity.KEY_RESULT_PARAMS)).getSize());
        assertTrue(clean.isFinishing());

        // The page is built from the started intent so it reads the cached parameters, and it
        // renders the size with its unit, 1.5KB.
        PgResultPageActivity page = Robolectric.buildActivity(PgResultPageActivity.class, result).setup().get();
        assertEquals("已清理 1.5KB", ((TextView) page.findViewById(R.id.tv_result_content)).getText().toString());
        assertEquals("垃圾清理完成", page.getTitle().toString());
    }

    @Test
    public void destroyStopsThePathTicker() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JunkCleaningView view = (JunkCleaningView) LayoutInflater.from(host).inflate(R.layout.activity_junk_clean, null);
        host.setContentView(view);
        // Even with an empty list and zero sizes, startClean starts a ticker that fills the path
        // text with a line beginning "扫描中".
        view.startClean(false, false, new ArrayList<>(), 0L, 0L);
        TextView path = view.findViewById(R.id.tv_file_path);
        // Waits for at most 100 rounds of 20 ms for the first tick to write the path.
        for (int i = 0; i < 100 && path.getText().length() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(path.getText().toString().startsWith("扫描中"));

        // The first 300 ms wait lets any tick that was already queued land. Comparing the text
        // across a second 300 ms wait then shows that no further ticks arrive.
        view.destroy();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        CharSequence last = path.getText();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(last, path.getText());
    }

    @Test
    public void theFirstStartOpensTheJunkCleanOnce() {
        // The first home start is expected to open the clean with canBack set to false.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent first = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(JunkCleanActivity.class.getName(), first.getComponent().getClassName());
        assertFalse(first.getBooleanExtra("canBack", true));

        // A second home start opens nothing. Both the application's queue and the first activity's
        // queue are checked to be empty.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
        assertNull(Shadows.shadowOf(home).getNextStartedActivity());
    }
}
