/*
 * Robolectric tests for the city list adapters. The first test saves two cities through
 * CityController and binds CityManagerAdapter rows. It then clicks a row's remind and delete
 * controls and checks the adapter's list, the count of CityDeletedEvent posts and the cities the
 * controller reads back. The second test binds one holder to two rows in turn in three adapters,
 * to check that a row's look follows its own city. Each test resets the city store and registers
 * for events first; afterwards it unregisters and closes the weather database.
 */
package com.dalvodex.citylib.citymanager.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.dalvodex.citylib.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.CityController;
import unnamed.CityStoreTest;
import unnamed.CityDeletedEvent;
import unnamed.CityInfo;
import unnamed.WeatherDbHolder;

@RunWith(RobolectricTestRunner.class)
public class CityManagerAdapterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Counts deletion events. EventBus's default posting mode calls the subscriber on the posting
     * thread, which may be a worker thread.
     */
    private final AtomicInteger deletedEvents = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        CityStoreTest.forgetStore();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        WeatherDbHolder.getInstance(app).getDatabase().close();
    }

    @Subscribe
    public void onCityDeleted(CityDeletedEvent event) {
        deletedEvents.incrementAndGet();
    }

    private static CityInfo city(String name) {
        CityInfo info = new CityInfo();
        info.setCityName(name);
        info.setDistrict(name);
        return info;
    }

    @Test
    public void aDeletedRowLeavesTheDatabaseAndTheListAndOneCityIsReminded() throws Exception {
        CityController controller = CityController.getInstance(app);
        List<Object> saved = new ArrayList<>();
        // Saves are asynchronous, so each round waits for its own callback: one entry after 杭州 and
        // two after 北京. Errors are stored too, so a failed save still ends the wait and then fails
        // the later database check.
        for (String name : new String[]{"杭州", "北京"}) {
            controller.createOrUpdateCityAsync(name, name, name, name, false, new CityController.CityInfoCallback() {
                @Override
                public void onSuccess(CityInfo cityInfo) {
                    saved.add(cityInfo);
                }

                @Override
                public void onError(String message) {
                    saved.add(message);
                }
            });
            CityStoreTest.runUntil(() -> saved.size() == (name.equals("杭州") ? 1 : 2));
        }

        // The adapter gets new CityInfo objects from city(), not the ones the callbacks returned.
        CityManagerAdapter adapter = new CityManagerAdapter();
        List<CityInfo> cities = new ArrayList<>();
        cities.add(city("杭州"));
        cities.add(city("北京"));
        adapter.setCities(cities);
        adapter.setEditMode(false);
        // Starts at -1, so a reported 0 shows that the listener fired for the first row.
        AtomicInteger selected = new AtomicInteger(-1);
        adapter.setOnItemSelectedListener(selected::set);
        FrameLayout parent = new FrameLayout(app);

        CityManagerAdapter.ManagerViewHolder first = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(first, 0);
        // Remind on row 0 marks the adapter edited, reports position 0 and sets remind on that
        // city alone.
        first.itemView.findViewById(R.id.tv_setremind).performClick();
        assertTrue(adapter.isEdited());
        assertEquals(0, selected.get());
        assertTrue(cities.get(0).isRemind());
        assertFalse(cities.get(1).isRemind());

        CityManagerAdapter.ManagerViewHolder second = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(second, 1);
        // Deleting row 1 removes 北京 asynchronously, so the test waits until the adapter's list is
        // down to one city; exactly one event must follow.
        second.itemView.findViewById(R.id.iv_delete).performClick();
        CityStoreTest.runUntil(() -> cities.size() == 1);
        assertEquals("杭州", cities.get(0).getCityName());
        assertEquals(1, deletedEvents.get());

        List<Object> left = new ArrayList<>();
        // Reads the cities back through the controller to show that the deleted row left the store
        // too.
        controller.getAllCities(new CityController.CityListCallback() {
            @Override
            public void onSuccess(List<CityInfo> list) {
                left.add(list);
            }

            @Override
            public void onError(String message) {
                left.add(message);
            }
        });
        CityStoreTest.runUntil(() -> left.size() == 1);
        // left holds a list on success or a String on error; an error string makes this cast
        // throw, and the test fails.
        @SuppressWarnings("unchecked")
        List<CityInfo> stored = (List<CityInfo>) left.get(0);
        assertEquals(1, stored.size());
        assertEquals("杭州", stored.get(0).getCityName());
    }

    @Test
    public void aRecycledRowShowsOnlyWhatItsOwnCityNeeds() {
        List<CityInfo> cities = new ArrayList<>();
        cities.add(city("杭州"));
        cities.add(city("北京"));
        // Only the first city is selected, so rows 0 and 1 differ in selection.
        cities.get(0).setSelected(true);
        FrameLayout parent = new FrameLayout(app);

        CityHotAdapter hot = new CityHotAdapter();
        hot.setCities(cities);
        CityHotAdapter.HotCityViewHolder hotRow = hot.onCreateViewHolder(parent, 0);
        // Rebinding the same hot row from the selected city to the other one hides the location
        // icon and leaves no background.
        hot.onBindViewHolder(hotRow, 0);
        assertEquals(View.VISIBLE, hotRow.itemView.findViewById(R.id.iv_location).getVisibility());
        hot.onBindViewHolder(hotRow, 1);
        assertEquals(View.GONE, hotRow.itemView.findViewById(R.id.iv_location).getVisibility());
        assertNull(hotRow.itemView.getBackground());

        CityProvAdapter prov = new CityProvAdapter();
        prov.setCities(cities);
        CityProvAdapter.ProvViewHolder provRow = prov.onCreateViewHolder(parent, 0);
        // Province rows carry a background only for the selected city; rebinding to the other city
        // clears it.
        prov.onBindViewHolder(provRow, 0);
        assertNotNull(provRow.itemView.getBackground());
        prov.onBindViewHolder(provRow, 1);
        assertNull(provRow.itemView.getBackground());

        CityManagerAdapter manager = new CityManagerAdapter();
        manager.setCities(cities);
        CityManagerAdapter.ManagerViewHolder managerRow = manager.onCreateViewHolder(parent, 0);
        // Binding row 1 before row 0 checks that row 0's area label is shown, whatever the holder
        // showed before.
        manager.onBindViewHolder(managerRow, 1);
        manager.onBindViewHolder(managerRow, 0);
        assertEquals(View.VISIBLE, managerRow.itemView.findViewById(R.id.tv_area).getVisibility());
    }
}
