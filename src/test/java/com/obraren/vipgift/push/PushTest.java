/*
 * Robolectric tests that drive the push module end to end. A registration broadcast sends its
 * token to a MockWebServer and saves it. A pass-through message becomes a notification whose tap
 * broadcast opens a routed web screen. The message store runs insert, reload, update and delete,
 * and the push service found by its route path registers the stored ids. Each test starts from a
 * fresh PushManager singleton, a destroyed message database and a new server whose URL becomes the
 * base URL. Asynchronous store work is observed through the EventBus events that onPushEvent
 * collects and runUntil polls for.
 */
package com.obraren.vipgift.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.lorvaria.base.router.push.IPushService;
import com.lorvaria.cleaner.Routing;
import com.lorvaria.cleaner.web.CommonWebViewActivity;
import com.obraren.vipgift.push.data.MessageInfo;
import com.obraren.vipgift.push.receiver.HuaweiPushReceiver;
import com.obraren.vipgift.push.receiver.XMPushMessageReceiver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.ApiPaths;
import unnamed.MessageDatabase;
import unnamed.PreferenceStore;
import unnamed.PushEvent;
import unnamed.ActivityStack;
import unnamed.ServerConfig;
import unnamed.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Events may be appended by whichever thread posts them while runUntil and event read the list
     * from the test thread, so a copy-on-write list lets reads and appends overlap without a
     * ConcurrentModificationException.
     */
    private final List<PushEvent> events = new CopyOnWriteArrayList<>();
    private MockWebServer server;

    /**
     * With no thread mode given, EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    public void onPushEvent(PushEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        Routing.useCurrentApplication();
        // The store and its request queue belong to the application a test starts with.
        Field instance = PushManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Setting the private static field to null makes the next PushManager.getInstance build a
        // new manager around this test's application.
        instance.set(null, null);
        // The database is destroyed both here and in tearDown, so a test neither inherits stored
        // messages nor leaves any behind.
        MessageDatabase.destroy();
        server = new MockWebServer();
        server.start();
        // Requests that the code under test builds from the base URL now reach the local server,
        // where takeRequest can inspect them.
        ServerConfig.setBaseUrl(server.url("/").toString());
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        // Unregistering keeps later tests' posts out of this instance's list; the base URL is then
        // restored so other tests see the usual server.
        EventBus.getDefault().unregister(this);
        server.shutdown();
        ServerConfig.setBaseUrl(ApiPaths.BaseUrls.BASE_URL_PRIMARY);
        MessageDatabase.destroy();
    }

    /**
     * Polls up to 200 times with a 20 ms sleep, about 4 s of real time, idling the main looper
     * each round so callbacks posted there run. The final assert fails the test if the condition
     * never became true.
     */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Returns the first recorded event of the given type, or null; tests treat null as "not posted
     * yet".
     */
    private PushEvent event(int type) {
        for (PushEvent event : events) {
            if (event.getType() == type) {
                return event;
            }
        }
        return null;
    }

    @Test
    public void aHuaweiTokenReachesTheServerAsClientTypeTwoAndIsSaved() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200}"));
        // The receiver is called directly with the registration action and a device_token extra,
        // as the system broadcast would carry them.
        new HuaweiPushReceiver().onReceive(app, new Intent("com.huawei.android.push.intent.REGISTRATION").putExtra("device_token", "hw-token"));
        // Waits up to 5 s for the registration call the receiver starts; the queued 200 response
        // answers it.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/tool-appbase-service/api/push/clientId", request.getPath());
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        // This receiver reports pushType 2, while the stored-id test below expects the type read
        // from preferences.
        assertEquals(2, body.getInt("pushType"));
        assertEquals("hw-token", body.getString("clientId"));
        // Besides being sent, the token is kept under push_key_token_huawei.
        assertEquals("hw-token", PreferenceStore.getInstance(app).getString("push_key_token_huawei", null));
    }

    @Test
    public void aPassThroughMessageIsPostedShownAndItsTapOpensItsRouteUnlessAlreadyStored() throws Exception {
        // noticeBarUrl holds a route whose htmlUrl query value is percent-encoded; the tap later
        // has to decode it.
        JSONObject message = new JSONObject().put("serverId", "s1").put("title", "清理提醒").put("content", "手机垃圾过多").put("style", 1)
                .put("responseParams", new JSONObject().put("noticeBarUrl", "/web/CommonWebViewActivity?htmlUrl=https%3A%2F%2Fexample.org"));
        new XMPushMessageReceiver().onReceive(app, new Intent().putExtra("type", "pass_through").putExtra("content", message.toString()));
        // Checked right after onReceive without polling, so this event must be posted before
        // onReceive returns.
        assertNotNull(event(16));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = Shadows.shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("清理提醒", Shadows.shadowOf(shown.get(0)).getContentTitle().toString());
        // The notification's content intent has to carry FLAG_IMMUTABLE.
        assertTrue((Shadows.shadowOf(shown.get(0).contentIntent).getFlags() & android.app.PendingIntent.FLAG_IMMUTABLE) != 0);

        ActivityStack.getInstance().clear(); // no screen is open: the route opens over the home
        // Sending the PendingIntent's saved intent as a broadcast stands in for the tap; idling
        // the main looper then runs the receiver.
        app.sendBroadcast(Shadows.shadowOf(shown.get(0).contentIntent).getSavedIntent());
        ShadowLooper.idleMainLooper();
        Intent route = null;
        // Drains every started activity and keeps the last one aimed at CommonWebViewActivity,
        // since other screens may be started first.
        for (Intent started; (started = Shadows.shadowOf(app).getNextStartedActivity()) != null; ) {
            if (CommonWebViewActivity.class.getName().equals(started.getComponent().getClassName())) {
                route = started;
            }
        }
        // The route already has a query, so pushArriveId is appended with "&", giving
        // "...example.org&pushArriveId=s1" for serverId s1.
        assertTrue(route.getStringExtra(com.alibaba.android.arouter.launcher.ARouter.RAW_URI).endsWith("&pushArriveId=s1"));
        assertEquals("https://example.org", route.getStringExtra("htmlUrl"));

        MessageInfo stored = new MessageInfo();
        stored.setServerId("s2");
        PushManager.getInstance(app).insertMessage(stored);
        // The insert completes asynchronously; the type-4 event marks that it has finished before
        // the second message arrives.
        runUntil(() -> event(4) != null);
        // put changes the same JSON object, so the second message keeps the title and route and
        // differs only in serverId s2.
        new XMPushMessageReceiver().onReceive(app, new Intent().putExtra("type", "pass_through")
                .putExtra("content", message.put("serverId", "s2").toString()));
        // Still one notification: a message whose serverId is already stored raises no new one.
        assertEquals(1, Shadows.shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void theStoreInsertsReloadsUpdatesAndDeletes() throws Exception {
        PushManager push = PushManager.getInstance(app);
        MessageInfo first = new MessageInfo();
        first.setServerId("a");
        first.setTitle("一");
        push.insertMessage(first);
        // hasMessage is checked only after the insert's event, because the write runs off the test
        // thread.
        runUntil(() -> event(4) != null);
        assertTrue(push.hasMessage("a"));

        // The reload hands the loaded list back as the data of a type-6 event rather than as a
        // return value.
        push.reloadMessages(true);
        runUntil(() -> event(6) != null);
        @SuppressWarnings("unchecked")
        List<MessageInfo> loaded = (List<MessageInfo>) event(6).getData();
        assertEquals(1, loaded.size());

        MessageInfo changed = loaded.get(0);
        changed.setTitle("改");
        push.updateMessage(changed, true);
        runUntil(() -> event(12) != null);
        // The update is checked in the database itself through queryAll, not through the manager.
        assertEquals("改", MessageDatabase.getInstance(app).queryAll().get(0).getTitle());

        ArrayList<MessageInfo> gone = new ArrayList<>();
        gone.add(changed);
        push.deleteMessages(gone, true);
        runUntil(() -> event(9) != null);
        assertTrue(MessageDatabase.getInstance(app).queryAll().isEmpty());
        // After the delete, both the table and the manager's hasMessage view must forget serverId
        // "a".
        assertTrue(!push.hasMessage("a"));
    }

    @Test
    public void thePushServiceFoundByItsRouteRegistersTheStoredIdsAndTheRouterReceiver() throws Exception {
        // Only the request body is checked, so any JSON body answers the call.
        server.enqueue(new MockResponse().setBody("{}"));
        // commit writes synchronously, so both values are in place before the service reads them.
        PreferenceStore.getInstance(app).putString("push_key_registerid_xiaomi", "mi-1").putInt("push_key_type_xiaomi", 3).commit();
        IPushService service = (IPushService) ServiceLocator.getInstance().build("/push/provider/PushProviderService").navigation();
        service.initApplication(app);
        // initApplication must come first; registerClientIds then sends the stored Xiaomi id.
        service.registerClientIds();
        JSONObject body = new JSONObject(server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8());
        // pushType 3 and clientId mi-1 are the values stored above, so both come from preferences.
        assertEquals(3, body.getInt("pushType"));
        assertEquals("mi-1", body.getString("clientId"));
        boolean registered = false;
        // Scans every receiver the application registered for a RouterBroadcastReceiver; the test
        // passes if any one matches.
        for (org.robolectric.shadows.ShadowApplication.Wrapper wrapper : Shadows.shadowOf(app).getRegisteredReceivers()) {
            registered |= wrapper.getBroadcastReceiver() instanceof PushManager.RouterBroadcastReceiver;
        }
        assertTrue(registered);
    }
}
