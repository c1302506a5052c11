/*
 * Robolectric test of choosing a city. The setting screen first shows the manual-location prompt,
 * then its bottom view starts the search screen, whose started intent builds that screen. Typing a
 * keyword fills the keyword list. Tapping the first hit finishes the search and puts the city into
 * the setting screen's title. Input that matches nothing hides the list again, and each test
 * closes the weather database afterwards.
 */
package com.oppo.wallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obraren.wallpaper.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


import unnamed.CityController;
import unnamed.CityStoreTest;
import unnamed.WeatherDbHolder;

@RunWith(RobolectricTestRunner.class)
public class LocationScreensTest {

    @Before
    public void setUp() throws Exception {
        CityStoreTest.forgetStore();
    }

    @After
    public void tearDown() {
        WeatherDbHolder.getInstance(RuntimeEnvironment.getApplication()).getDatabase().close();
    }

    @Test
    public void aSearchedCityBecomesTheDefaultShownOnTheSettingScreen() throws Exception {
        ActivityController<LocationSettingActivity> setting = Robolectric.buildActivity(LocationSettingActivity.class).setup();
        TextView title = setting.get().findViewById(R.id.lockscreen_loction_get_title);
        // The prompt text shows only once the setting screen has found no default city to display.
        CityStoreTest.runUntil(() -> "点击手动获取地址".contentEquals(title.getText()));

        setting.get().findViewById(R.id.view_bottom_bg).performClick();
        Intent next = org.robolectric.Shadows.shadowOf(setting.get()).getNextStartedActivity();
        assertEquals(LocationSearchActivity.class.getName(), next.getComponent().getClassName());

        // The search screen is built from the intent the setting screen started, so it gets that
        // intent's extras.
        ActivityController<LocationSearchActivity> search = Robolectric.buildActivity(LocationSearchActivity.class, next).setup();
        RecyclerView list = search.get().findViewById(R.id.recycle_keyword);
        EditText field = search.get().findViewById(R.id.edtSearch);
        field.setText("杭");
        // The search runs asynchronously, so the test waits for both results and a visible list.
        CityStoreTest.runUntil(() -> list.getAdapter().getItemCount() > 0 && list.getVisibility() == View.VISIBLE);
        list.measure(0, 0);
        // Measuring and laying out the list lets it create view holders; without this
        // findViewHolderForAdapterPosition returns null.
        list.layout(0, 0, 1080, 1920);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        CityStoreTest.runUntil(() -> search.get().isFinishing());
        // The chosen city reaches the setting screen, still open, only after the search screen
        // finishes.
        CityStoreTest.runUntil(() -> title.getText().toString().contains("杭州"));

        // Input that filters down to nothing hides the list and runs no search.
        field.setText("%%");
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.GONE, search.get().findViewById(R.id.search_cancel).getVisibility());
        // Destroys the setting screen built by this test.
        setting.destroy();
    }
}
