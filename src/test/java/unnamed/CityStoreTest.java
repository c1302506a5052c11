package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class CityStoreTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private CityController controller;

    @Before
    public void setUp() throws Exception {
        forgetStore();
        controller = CityController.getInstance(app);
    }

    /** The controller and the database holder belong to the application a test starts with. */
    public static void forgetStore() throws Exception {
        for (Class<?> type : new Class<?>[]{CityController.class, WeatherDbHolder.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @After
    public void tearDown() {
        WeatherDbHolder.getInstance(app).getDatabase().close();
    }

    public static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private static class Result implements CityController.CityInfoCallback, CityController.CityListCallback {
        final AtomicReference<Object> value = new AtomicReference<>();

        @Override
        public void onSuccess(CityInfo cityInfo) {
            value.set(cityInfo);
        }

        @Override
        public void onSuccess(List<CityInfo> list) {
            value.set(list);
        }

        @Override
        public void onError2(String message) {
            value.set("error: " + message);
        }

        @Override
        public void onError3(String message) {
            value.set("error: " + message);
        }
    }

    /** Room keeps the database off the main thread. */
    private <T> T query(java.util.concurrent.Callable<T> call) throws Exception {
        java.util.concurrent.ExecutorService executor = java.util.concurrent.Executors.newSingleThreadExecutor();
        try {
            return executor.submit(call).get();
        } finally {
            executor.shutdown();
        }
    }

    private Object await(java.util.function.Consumer<Result> call) throws InterruptedException {
        Result result = new Result();
        call.accept(result);
        runUntil(() -> result.value.get() != null);
        return result.value.get();
    }

    @Test
    public void citiesAreSavedListedMadeDefaultRenamedAndDeletedInTheDatabase() throws Exception {
        assertTrue(((String) await(r -> controller.getDefaultCity(r))).startsWith("error: "));

        CityInfo hangzhou = (CityInfo) await(r -> controller.createOrUpdateCityAsync("101210101", "浙江", "杭州", "杭州", false, r));
        assertEquals("101210101", hangzhou.getCityCode());
        await(r -> controller.createOrUpdateCityAsync("101010100", "北京", "北京", "北京", true, r));
        CityInfo home = (CityInfo) await(r -> controller.createOrUpdateDefaultCityAsync("101020100", "上海", "上海", "上海", false, r));
        assertEquals("上海", home.getCityName());
        assertEquals("上海", ((CityInfo) await(r -> controller.getDefaultCity(r))).getCityName());

        @SuppressWarnings("unchecked")
        List<CityInfo> all = (List<CityInfo>) await(r -> controller.getAllCities(r));
        assertEquals(3, all.size());
        CityInfoDao dao = WeatherDbHolder.getInstance(app).getDao();
        CityInfo stored = query(() -> dao.findByName("杭州"));
        assertNotNull(stored);

        controller.updateCityNameAsync(stored.getId(), "杭州市");
        for (int i = 0; i < 100 && query(() -> dao.findByName("杭州市")) == null; i++) {
            Thread.sleep(20);
        }
        assertNotNull(query(() -> dao.findByName("杭州市")));

        await(r -> controller.deleteCityByName("北京", r));
        assertEquals(null, query(() -> dao.findByName("北京")));
        assertEquals(2, (int) query(() -> dao.getAll().size()));
    }
}
