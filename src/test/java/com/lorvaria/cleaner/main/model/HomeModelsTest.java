/*
 * Robolectric tests for the home view models. They cover where the tab list comes from (built-in
 * defaults, JSON cached in prefs, or a fixed set in review mode), whitelist and bubble fetches
 * from a mock server, the me list's risk count versus policy links in review mode, and the penguin
 * size scan's stream of posted states. tearDown points the base URL back at the primary address
 * after tests that swap it.
 */
package com.lorvaria.cleaner.main.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.lorvaria.cleaner.main.data.HomeTopScanData;
import com.lorvaria.cleaner.main.data.MeListItem;
import com.lorvaria.cleaner.main.model.bean.BubbleResultBean;
import com.lorvaria.cleaner.main.model.bean.TabDataBean;
import com.test.rommatch.entity.AutoPermission;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.AppPrefs;
import unnamed.AutoPermissionConfig;
import unnamed.AutoPermissionManager;
import unnamed.JsonUtils;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class HomeModelsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        ServerConfig.setBaseUrl(unnamed.ApiPaths.BaseUrls.BASE_URL_PRIMARY);
    }

    /**
     * Collects the titles from the tab LiveData's current value. initTabs must have run first,
     * because the value is read directly.
     */
    private static List<String> titles(HomeViewModel model) {
        List<String> titles = new ArrayList<>();
        for (TabDataBean tab : model.getTabLiveData().getValue().getTabs()) {
            titles.add(tab.getTitle());
        }
        return titles;
    }

    @Test
    public void tabsAreTheDefaultsThenTheCachedOnesAndTheFixedOnesInReviewMode() {
        HomeViewModel model = new HomeViewModel(app);
        model.initTabs();
        // With no cache in prefs, the four default tabs are used.
        assertEquals(List.of("清理", "企鹅清理", "资讯", "我的"), titles(model));

        List<TabDataBean> cached = new ArrayList<>();
        cached.add(new TabDataBean("清理", 1, 2, 1, 2, 0, "home", ""));
        cached.add(new TabDataBean("我的", 3, 4, 3, 4, 0, "me", ""));
        // commit writes synchronously, so the next initTabs sees the cached list, which replaces
        // the defaults with just its two tabs.
        AppPrefs.prefs().edit().putString("tab_cache", JsonUtils.toJson(cached)).commit();
        model.initTabs();
        assertEquals(List.of("清理", "我的"), titles(model));

        // The review flag takes priority over the cache. A new model then shows the fixed four
        // tabs, and the tab at index 2 carries a URL built from the current base URL plus the
        // calendar path.
        AppPrefs.prefs().edit().putBoolean("in_review", true).commit();
        HomeViewModel review = new HomeViewModel(app);
        review.initTabs();
        assertEquals(List.of("清理", "便签", "黄历", "我的"), titles(review));
        assertEquals(ServerConfig.getBaseUrl() + "question-frontend/calendar/index",
                review.getTabLiveData().getValue().getTabs().get(2).getExtra());
    }

    @Test
    public void theWhiteListAndTheBubbleComeFromTheServer() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Requests are routed by path: a path containing "whiteList" gets a JSON array,
                // and any other path gets the bubble object.
                return new MockResponse().setBody(request.getPath().contains("whiteList")
                        ? "{\"data\":[\"com.tencent.mm\",\"com.example\"]}"
                        : "{\"data\":{\"title\":\"清理一下\",\"url\":\"https://example.org/b\"}}");
            }
        });
        server.start();
        ServerConfig.setBaseUrl(server.url("/").toString());
        AtomicReference<String> whiteList = new AtomicReference<>();
        AtomicReference<BubbleResultBean> bubble = new AtomicReference<>();
        HomeViewModel model = new HomeViewModel(app);
        model.fetchWhiteList(whiteList::set);
        model.fetchBubble(bubble::set);
        // Both answers come back asynchronously, so the test waits at most 200 rounds of 20 ms,
        // idling the main looper each time.
        for (int i = 0; i < 200 && (whiteList.get() == null || bubble.get() == null); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        server.shutdown();
        // The whitelist is handed back as the raw JSON text of the array, not as a parsed list.
        assertEquals("[\"com.tencent.mm\",\"com.example\"]", whiteList.get());
        assertEquals("清理一下", bubble.get().getTitle());
    }

    @Test
    public void theMeListCountsTheRisksOrShowsThePolicyLinksInReviewMode() {
        HashMap<Integer, AutoPermission> permissions = new HashMap<>();
        // Registers permission types 1, 2 and 3 with the auto-permission manager before the me
        // list is built.
        for (int type : new int[]{1, 2, 3}) {
            AutoPermission permission = new AutoPermission();
            permission.setType(type);
            permissions.put(type, permission);
        }
        AutoPermissionManager.getInstance().init(app, new AutoPermissionConfig.AutoPermissionConfigBuilder().setPermissions(permissions).build());

        MeFragmentViewModel model = new MeFragmentViewModel(app);
        model.loadMeItems();
        // The items are posted rather than set directly, so the looper is idled before reading
        // them.
        ShadowLooper.idleMainLooper();
        List<MeListItem> items = model.getMeListData().getValue();
        assertEquals("2项风险待修复", items.get(0).getTitle()); // notifications are on; the float window and type 3 are not
        assertEquals("清理引擎2.0未开启", items.get(1).getTitle());

        // Turning on the review flag makes the same model list the privacy policy and user
        // agreement instead.
        AppPrefs.prefs().edit().putBoolean("in_review", true).commit();
        model.loadMeItems();
        ShadowLooper.idleMainLooper();
        items = model.getMeListData().getValue();
        assertEquals("隐私政策", items.get(0).getTitle());
        assertEquals("用户协议", items.get(1).getTitle());
    }

    @Test
    public void theSizeScanPostsGrowingSizesThenItsFinalState() throws Exception {
        // Installs three packages so the size scan has something to measure.
        for (int i = 0; i < 3; i++) {
            PackageInfo info = new PackageInfo();
            info.packageName = "com.example.app" + i;
            Shadows.shadowOf(app.getPackageManager()).installPackage(info);
        }
        PenguinViewModel model = new PenguinViewModel(app);
        List<Long> sizes = new ArrayList<>();
        AtomicReference<Integer> state = new AtomicReference<>();
        // observeForever records every posted size and keeps the latest state.
        model.getScanData().observeForever(data -> {
            sizes.add(data.getFileSize());
            state.set(data.getState());
        });
        model.startSizeScan();
        // Waits for state 2, which the scan posts last, for at most 200 rounds of 20 ms.
        for (int i = 0; i < 200 && !Integer.valueOf(2).equals(state.get()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(Integer.valueOf(2), state.get());
        assertTrue(sizes.size() >= 2);
        // The posted sizes must never go down from one post to the next.
        for (int i = 1; i < sizes.size(); i++) {
            assertTrue(sizes.get(i) >= sizes.get(i - 1));
        }
        assertTrue(sizes.get(sizes.size() - 1) >= 2_000_000L);
        String score = model.getScoreText();
        // The score is an integer string from 85 to 95 inclusive. The summary counts zero
        // protected days on a fresh install.
        assertTrue(Integer.parseInt(score) >= 85 && Integer.parseInt(score) <= 95);
        assertEquals("- 企鹅清理管家已为你守护0天 -", model.getSummaryText());
    }
}
