/*
 * Robolectric tests exercise three small components on their own: the PrettyLogger facade with a
 * capturing LogAdapter, the ItemProviderRegistry and MultiTypeDelegate that map item view types to
 * providers and layout ids, and MergePathsContent, which folds earlier path contents into one
 * path. The logger's settings are static and chained, so a setting made early in a test carries
 * into its later calls until set again. Provider and path fixtures come from small factory methods
 * whose other members do nothing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Path;
import android.graphics.RectF;
import android.util.SparseIntArray;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.MergePaths;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.ItemProviderException;
import com.orhanobut.logger.LogLevel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The logger, BRVAH and Lottie copies, each through its own classes. */
@RunWith(RobolectricTestRunner.class)
public class LibraryCopiesTest {

    /**
     * Records every level the same way, tag and message joined by one space, so assertions check
     * the tag prefix and text whatever the level.
     */
    private static final class CapturingAdapter implements LogAdapter {
        final List<String> lines = new ArrayList<>();

        @Override public void debug(String tag, String message) { lines.add(tag + " " + message); }
        @Override public void error(String tag, String message) { lines.add(tag + " " + message); }
        @Override public void warn(String tag, String message) { lines.add(tag + " " + message); }
        @Override public void info(String tag, String message) { lines.add(tag + " " + message); }
        @Override public void verbose(String tag, String message) { lines.add(tag + " " + message); }
        @Override public void wtf(String tag, String message) { lines.add(tag + " " + message); }
    }

    @Test
    public void theLoggerFormatsAMessageWithItsSettingsAndLogLevelNoneSilencesIt() {
        CapturingAdapter adapter = new CapturingAdapter();
        // Method count 0 and hidden thread info keep stack and thread lines out of the output,
        // which the Thread: check below relies on.
        PrettyLogger.withTag("CLEANER").setPrinter(adapter).setMethodCount(0).hideThreadInfo();
        // The arguments fill the format as in String.format, giving freed 12 MB.
        PrettyLogger.debug("freed %d MB", 12);
        String all = String.join("\n", adapter.lines);
        assertTrue(all, all.contains("freed 12 MB"));
        assertTrue(all, adapter.lines.get(0).startsWith("CLEANER"));
        assertFalse(all, all.contains("Thread:"));

        adapter.lines.clear();
        // The sub-tag is joined to the tag set earlier with a hyphen, so lines start with
        // CLEANER-boost.
        PrettyLogger.tagged("boost").info("done");
        assertTrue(adapter.lines.get(0).startsWith("CLEANER-boost"));

        adapter.lines.clear();
        // With level NONE no line reaches the adapter, not even a warning.
        PrettyLogger.withTag("CLEANER").setPrinter(adapter).setLogLevel(LogLevel.NONE);
        PrettyLogger.warn("hidden");
        assertTrue(adapter.lines.isEmpty());
    }

    /**
     * convert is empty because these tests only register providers and read their type and layout.
     */
    private static BaseItemProvider<String, BaseViewHolder> provider(int type, int layout) {
        return new BaseItemProvider<String, BaseViewHolder>() {
            @Override public int getItemViewType() { return type; }
            @Override public int getItemLayoutId() { return layout; }
            @Override public void convert(BaseViewHolder helper, String item, int position) { }
        };
    }

    @Test
    public void providersAndTheMultiTypeDelegatePickLayoutsByType() {
        ItemProviderRegistry registry = new ItemProviderRegistry();
        BaseItemProvider<String, BaseViewHolder> first = provider(1, 11);
        registry.registerProvider(first);
        // A second provider for type 1, with layout 12; the assertSame below shows the first
        // registration for a type is the one kept.
        registry.registerProvider(provider(1, 12));
        registry.registerProvider(provider(2, 21));
        assertSame(first, registry.getProviders().get(1));
        assertEquals(21, registry.getProviders().get(2).getItemLayoutId());
        try {
            // A null provider is rejected with ItemProviderException.
            registry.registerProvider(null);
            fail();
        } catch (ItemProviderException expected) {
        }

        MultiTypeDelegate<String> byLength = new MultiTypeDelegate<String>() {
            // Types follow string length parity: ab gives 0 and abc gives 1.
            @Override protected int getItemType(String entity) { return entity.length() % 2; }
        };
        // Layout ids are assigned by position to types 0 and 1, so abc at index 1 resolves to 101.
        byLength.registerLayoutIds(100, 101);
        List<String> data = Arrays.asList("ab", "abc", null);
        assertEquals(101, byLength.getLayoutId(byLength.getItemTypeAt(data, 1)));
        // A null item yields type -255, and an unregistered type such as 7 yields layout -404.
        assertEquals(-255, byLength.getItemTypeAt(data, 2));
        assertEquals(-404, byLength.getLayoutId(7));
        try {
            // Once layouts were registered as a positional list, registering a single type id
            // throws.
            byLength.registerLayoutId(3, 103);
            fail();
        } catch (RuntimeException expected) {
        }
        // A delegate built around its own SparseIntArray accepts single registrations, and
        // registerLayoutId returns the delegate so the lookup can be chained.
        assertEquals(102, new MultiTypeDelegate<String>(new SparseIntArray()) {
            @Override protected int getItemType(String entity) { return 0; }
        }.registerLayoutId(5, 102).getLayoutId(5));
    }

    /**
     * A clockwise rectangle path; the name and the no-op setContents only satisfy PathContent.
     */
    private static PathContent rect(float left, float top, float right, float bottom) {
        Path path = new Path();
        path.addRect(left, top, right, bottom, Path.Direction.CW);
        return new PathContent() {
            @Override public Path getPath() { return path; }
            @Override public String getName() { return "rect"; }
            @Override public void setContents(List<Content> before, List<Content> after) { }
        };
    }

    @Test
    public void mergePathsTakesThePathsBeforeItAndCombinesThem() {
        MergePathsContent merge = new MergePathsContent(new MergePaths("merge", MergePaths.MergePathsMode.MERGE, false));
        List<Content> group = new ArrayList<>(Arrays.asList(rect(0, 0, 10, 10), rect(20, 20, 30, 30), merge));
        // The iterator starts past the end, so its first previous() is the merge content itself
        // and absorbContents walks back over the rectangles before it.
        merge.absorbContents(group.listIterator(group.size()));
        // Absorbed contents are removed from the group, leaving only the merge content.
        assertEquals(Arrays.<Content>asList(merge), group);
        RectF bounds = new RectF();
        merge.getPath().computeBounds(bounds, true);
        // The rectangles 0..10 and 20..30 are combined, so the bounds span 0 to 30 on both axes.
        assertEquals(new RectF(0, 0, 30, 30), bounds);

        // With the hidden flag set, the merged path stays empty even though a rectangle was
        // absorbed.
        MergePathsContent hidden = new MergePathsContent(new MergePaths("hidden", MergePaths.MergePathsMode.MERGE, true));
        List<Content> other = new ArrayList<>(Arrays.asList(rect(0, 0, 10, 10), hidden));
        hidden.absorbContents(other.listIterator(other.size()));
        assertTrue(hidden.getPath().isEmpty());
    }
}
