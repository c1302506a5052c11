/*
 * Robolectric tests drive CityController's asynchronous city operations and check each outcome
 * twice: through the callback it delivers and through direct reads of the CityInfoDao held by
 * WeatherDbHolder. Before every test the two singletons are cleared by reflection so both are
 * rebuilt for the current application, and after it the database is closed. The await helper
 * starts a call with a Result holder and pumps the main looper until a value lands, while query
 * runs DAO reads on a short-lived worker thread. Covered are saving, the default city, listing,
 * weather refresh, renaming, deleting, closing and the refusal once ten cities are stored.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
        // Runs before getInstance so the controller and holder are built anew rather than left
        // over from an earlier test whose database tearDown closed.
        forgetStore();
        controller = CityController.getInstance(app);
    }

    /** The controller and the database holder belong to the application a test starts with. */
    public static void forgetStore() throws Exception {
        // Each class must declare a static field named instance, or getDeclaredField throws
        // NoSuchFieldException and setUp fails; the null target works because the field is static,
        // and setAccessible lets the write pass Java access checks whatever its visibility.
        for (Class<?> type : new Class<?>[]{CityController.class, WeatherDbHolder.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @After
    public void tearDown() {
        // Pairs with forgetStore in setUp: each test opens its own database and closes it here.
        WeatherDbHolder.getInstance(app).getDatabase().close();
    }

    /**
     * The condition is checked before each round, so a value already present returns at once;
     * otherwise up to 200 rounds of a 20 ms sleep plus one main-looper drain, about four seconds,
     * let posted callbacks run, and the final assertTrue turns a timeout into a failure.
     */
    public static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * One holder serves both callback types, so await can wrap any controller call; errors are
     * stored as text starting with error: so a test tells them from a CityInfo or list by type,
     * and the AtomicReference makes a value set on another thread visible to the polling thread.
     */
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
        public void onError(String message) {
            value.set("error: " + message);
        }
    }

    /** Room keeps the database off the main thread. */
    private <T> T query(java.util.concurrent.Callable<T> call) throws Exception {
        // A fresh single-thread executor per call: get blocks until the callable finishes and
        // rethrows its failure wrapped in ExecutionException, and shutdown in finally lets the
        // thread end either way.
        java.util.concurrent.ExecutorService executor = java.util.concurrent.Executors.newSingleThreadExecutor();
        try {
            return executor.submit(call).get();
        } finally {
            executor.shutdown();
        }
    }

    /**
     * Null in the holder means no answer yet, so a callback that delivered null would look like
     * silence and fail the wait after about four seconds.
     */
    private Object await(java.util.function.Consumer<Result> call) throws InterruptedException {
        Result result = new Result();
        call.accept(result);
        runUntil(() -> result.value.get() != null);
        return result.value.get();
    }

    @Test
    public void citiesAreSavedListedMadeDefaultRenamedAndDeletedInTheDatabase() throws Exception {
        // With the table empty there is no default city, so the controller answers through
        // onError.
        assertTrue(((String) await(r -> controller.getDefaultCity(r))).startsWith("error: "));

        CityInfo hangzhou = (CityInfo) await(r -> controller.createOrUpdateCityAsync("101210101", "浙江", "杭州", "杭州", false, r));
        assertEquals("101210101", hangzhou.getCityCode());
        await(r -> controller.createOrUpdateCityAsync("101010100", "北京", "北京", "北京", true, r));
        // Saving Shanghai through the default-city call makes it the city getDefaultCity returns
        // next, ahead of the two saved before it.
        CityInfo home = (CityInfo) await(r -> controller.createOrUpdateDefaultCityAsync("101020100", "上海", "上海", "上海", false, r));
        assertEquals("上海", home.getCityName());
        assertEquals("上海", ((CityInfo) await(r -> controller.getDefaultCity(r))).getCityName());

        @SuppressWarnings("unchecked")
        List<CityInfo> all = (List<CityInfo>) await(r -> controller.getAllCities(r));
        assertEquals(3, all.size());
        CityInfoDao dao = WeatherDbHolder.getInstance(app).getDao();
        // The stored row is needed for its database id, which the rename call below takes.
        CityInfo stored = query(() -> dao.findByName("杭州"));
        assertNotNull(stored);

        @SuppressWarnings("unchecked")
        List<CityInfo> refreshed = (List<CityInfo>) await(r -> controller.refreshCities("101210101", "12", "20", "晴", r));
        CityInfo weather = refreshed.stream().filter(c -> "101210101".equals(c.getCityCode())).findFirst().get();
        assertEquals("12", weather.getMinTemperature());
        assertEquals("20", weather.getMaxTemperature());
        assertEquals("晴", weather.getWeather());

        // This call takes no callback, so the DAO is polled for the new name for about two
        // seconds; the loop never drains the main looper, so it passes only if the write completes
        // without it.
        controller.updateCityNameAsync(stored.getId(), "杭州市");
        for (int i = 0; i < 100 && query(() -> dao.findByName("杭州市")) == null; i++) {
            Thread.sleep(20);
        }
        assertNotNull(query(() -> dao.findByName("杭州市")));

        // Deleting Beijing by name leaves Hangzhou and Shanghai: three rows minus one is two.
        await(r -> controller.deleteCityByName("北京", r));
        assertEquals(null, query(() -> dao.findByName("北京")));
        assertEquals(2, (int) query(() -> dao.getAll().size()));

        // The database object is taken before the holder is closed so its isOpen state can be
        // checked afterwards.
        com.dalvodex.citylib.database.AppDatabase database = WeatherDbHolder.getInstance(app).getDatabase();
        WeatherDbHolder.getInstance(app).close();
        assertFalse(database.isOpen());
    }

    @Test
    public void theTenthSavedCityIsRefusedWithAToast() throws Exception {
        for (int i = 0; i < 10; i++) {
            // Codes 101000100 through 101000109 with unique names give ten stored cities.
            String code = "10100010" + i;
            await(r -> controller.createOrUpdateCityAsync(code, "省", "区", "城" + code, false, r));
        }
        Result refused = new Result();
        controller.createOrUpdateCityAsync("101999999", "省", "区", "新城", false, refused);
        // The refused call never answers, so the test waits on the toast text instead of the
        // callback.
        runUntil(() -> "最多添加9个城市".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(null, refused.value.get());
        // The table still holds exactly the ten rows saved by the loop.
        assertEquals(10, (int) query(() -> WeatherDbHolder.getInstance(app).getDao().getAll().size()));

        // a stored city's remind flag is still saved on a full table
        await(r -> controller.setCityFlagByCode("101000100", true, r));
        // 101000100 is the first city the loop saved, so the flag update targets an existing row.
        assertTrue(query(() -> WeatherDbHolder.getInstance(app).getDao().findByCityCode("101000100").isRemind()));
    }
}
