/*
 * Robolectric tests of the WeChat photo cleaning screen. Photos of a chosen size and age are
 * written to external storage. The screen is then opened on its photo type, and the test waits
 * until its pages are ready. The tests check the age tabs and their sizes, that select-all
 * followed by delete removes only the current tab's files, and the toast shown when nothing is
 * selected.
 */
package com.lorvaria.cleaner.activity.weixin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorvaria.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class WeChatCleanTest {
    /**
     * Milliseconds in a day: 24 × 3600 × 1000 = 86,400,000.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    /**
     * Writes megabytes × 1,048,576 zero bytes into an image2 folder, a path kindOf counts as a
     * chat photo. It then backdates the modification time: 30 days puts it 2,592,000,000 ms in the
     * past.
     */
    private static File photo(String name, int megabytes, long ageDays) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg/abc/image2/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[megabytes * 1024 * 1024]);
        }
        file.setLastModified(System.currentTimeMillis() - ageDays * DAY);
        return file;
    }

    private static CleanDetailActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CleanDetailActivity.class)
                .putExtra(CleanDetailActivity.EXTRA_TYPE, CleanDetailActivity.TYPE_PHOTO);
        CleanDetailActivity activity = Robolectric.buildActivity(CleanDetailActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Waits up to 200 rounds of 20 ms, about four seconds, for the pager's adapter to be set.
        for (int i = 0; i < 200 && pager.getAdapter() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void filesOfThreeAgesShowInThreeTabsAndSelectAllThenDeleteRemovesTheCurrentTabsFiles() throws Exception {
        File recent = photo("recent.jpg", 1, 1);
        File half = photo("half.jpg", 2, 30);
        File old = photo("old.jpg", 3, 400);
        // The file lands in abc/voice2 and is found there as a voice file, so it must add nothing
        // to the photo tabs' totals.
        photo("../voice2/x.amr", 1, 1);

        CleanDetailActivity activity = open();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // Ages of 1, 30 and 400 days fall into the seven-day, half-year and earlier tabs, each
        // labelled with its total size.
        assertEquals(3, tabs.getTabCount());
        assertEquals("最近七天(1.0M)", tabs.getTabAt(0).getText().toString());
        assertEquals("半年内(2.0M)", tabs.getTabAt(1).getText().toString());
        assertEquals("更早(3.0M)", tabs.getTabAt(2).getText().toString());
        assertEquals("微信图片", ((TextView) activity.findViewById(R.id.title)).getText().toString());

        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        CheckBox selectAll = activity.findViewById(R.id.select_all);
        // Select-all acts on the current tab only: the delete label shows that tab's 2.0MB, not
        // the 6 MB of all three tabs.
        selectAll.performClick();
        TextView delete = activity.findViewById(R.id.delete);
        assertEquals("删除2.0MB", delete.getText().toString());

        delete.performClick();
        // Deleting asks for confirmation; the positive button runs the deletion.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // Only the half-year photo is gone, the label loses its size, and tab 1's list is empty.
        assertFalse(half.exists());
        assertTrue(recent.exists());
        assertTrue(old.exists());
        assertEquals("删除", delete.getText().toString());
        ViewPager pager = activity.findViewById(R.id.viewpager);
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.recyclerView);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void deleteWithNothingSelectedShowsItsToast() throws Exception {
        photo("recent.jpg", 1, 1);
        CleanDetailActivity activity = open();
        activity.findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("没有选择任何图片", ShadowToast.getTextOfLatestToast());
    }
}
