/*
 * Checks location reporting under Robolectric. Without permission, startLocation posts one
 * LocationState with no location, and a direct request reports only the missing permission. Once
 * permissions are granted and a last-known GPS position is set, a second state carries the
 * coordinates as strings. The test subscribes to EventBus around each test to record the posted
 * states in order.
 */
package com.dalvodex.citylib.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.LocationState;

@RunWith(RobolectricTestRunner.class)
public class LocationViewModelTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<LocationState> states = new ArrayList<>();

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onLocation(LocationState state) {
        states.add(state);
    }

    @Test
    public void aFixArrivesAsLocationModelAndAMissingPermissionIsReported() {
        LocationViewModel model = new LocationViewModel(app);
        model.startLocation();
        // Runs the work posted to the main looper, so the state arrives before it is counted.
        ShadowLooper.idleMainLooper();
        assertEquals(1, states.size());
        assertNull(states.get(0).getLocation());
        List<String> outcomes = new ArrayList<>();
        // Written out in full to tell the app's LocationManager apart from the imported platform
        // one.
        unnamed.LocationManager.getInstance(app).requestLocation(new unnamed.LocationManager.LocationListener() {
            @Override
            public void onLocationSuccess(com.dalvodex.citylib.location.LocationModel location) {
                outcomes.add("fix");
            }

            @Override
            public void onLocationError(String message) {
                outcomes.add(message);
            }

            @Override
            public void onNoLocationPermission() {
                outcomes.add("no permission");
            }
        });
        ShadowLooper.idleMainLooper();
        // Comparing the list's text also checks that no other callback ran.
        assertEquals("[no permission]", outcomes.toString());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.5);
        // The position goes into the platform location service before the second startLocation
        // call.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        model.startLocation();
        ShadowLooper.idleMainLooper();
        assertEquals(2, states.size());
        // Latitude 30.25 and longitude 120.5 come back as the strings "30.25" and "120.5".
        assertEquals("30.25", states.get(1).getLocation().latitude);
        assertEquals("120.5", states.get(1).getLocation().longitude);
    }
}
