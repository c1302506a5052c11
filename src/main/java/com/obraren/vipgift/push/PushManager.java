/*
 * Receives push messages, stores them in a local message database, keeps a cached view of them and
 * turns eligible ones into system notifications whose taps come back through an app-private
 * broadcast. One instance owns a background HandlerThread, and the insert, reload, delete, update
 * and client-id write tasks run there via postTask. Results go out as PushEvent codes through
 * EventDispatcher, often carrying a sorted copy of the full message list. The cached list and its
 * loaded flag are read and written only inside those worker tasks. A tapped notification reaches
 * RouterBroadcastReceiver, which may report the click, appends the server id to the route and
 * opens it through the service locator.
 */
package com.obraren.vipgift.push;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.core.app.NotificationCompat;

import com.lorvaria.base.router.account.IAccountService;
import com.lorvaria.base.utils.LogUtils;
import com.obraren.vipgift.push.data.MessageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppHolder;
import unnamed.PushEvent;
import unnamed.ConfigSwitch;
import unnamed.ProcessUtils;
import unnamed.PushConfig;
import unnamed.PreferenceStore;
import unnamed.PrefKeys;
import unnamed.ProviderPaths;
import unnamed.ActivityStack;
import unnamed.DebugLog;
import unnamed.OppoPushClient;
import unnamed.MessageReporter;
import unnamed.VivoPushClient;
import unnamed.MessageComparator;
import unnamed.MessageDatabase;
import unnamed.RequestManager;
import unnamed.EventDispatcher;
import unnamed.ServerConfig;
import unnamed.ServiceLocator;

public class PushManager {
    /**
     * Action of the broadcast a notification tap sends; the intent is pinned to this package, and
     * the receiver listens for only this action.
     */
    public static final String ACTION_ROUTER = "router_action";

    public static final String KEY_ROUTER = "router_key";
    public static final String KEY_NOTIFY_ID = "notify_id";

    /**
     * Extra holding the message's client stat; the receiver reports a click only when it equals 1.
     */
    public static final String KEY_CLIENT_STAT = "clientStat";

    // === 消息参数 ===
    public static final String KEY_SERVER_ID = "serverId";
    public static final String KEY_TITLE = "title";
    public static final String KEY_CONTENT = "content";
    public static final String KEY_RESPONSE_PARAMS = "responseParams";
    // === 消息参数 end ===

    private static PushManager instance;

    /**
     * Read once at construction; it gates the verbose per-message debug logging in the worker
     * tasks.
     */
    private final boolean debug = ConfigSwitch.isDebug();
    private final String tag = getClass().getSimpleName();
    private Context context;
    /**
     * Guards clientId between the lazy read in getClientId and the write in setClientId's worker
     * task.
     */
    private Object lock = new Object();
    private String clientId;
    private MessageDatabase messageDb;
    private RequestManager requestManager;
    private Handler workerHandler;
    private HandlerThread workerThread;
    /**
     * Cached copy of stored messages, replaced or patched only inside worker tasks and meaningful
     * only while messagesLoaded is true.
     */
    private ArrayList<MessageInfo> messages;
    private MessageComparator messageComparator;
    /**
     * Stays false until a worker task fills messages from the database; while it is false, insert,
     * delete and update refill the whole cache instead of patching it.
     */
    private boolean messagesLoaded = false;
    private PreferenceStore preferences;
    private IAccountService accountService;
    private Random random;
    /**
     * Bounds for the random request codes and notification ids; the resulting ranges are worked
     * out in buildNotificationIntent.
     */
    int randomMax = 100000;
    int randomMin = 1000;

    private PushManager(Context context) {
        // Keeps only the application context, so the singleton does not hold on to whatever
        // Context the first caller passed.
        this.context = context.getApplicationContext();
        messageDb = MessageDatabase.getInstance(context);
        requestManager = RequestManager.getInstance(context);
        // Dedicated looper thread; every runnable given to postTask executes here in posting
        // order, which keeps cache updates sequential.
        workerThread = new HandlerThread("PushManager");
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
        messages = new ArrayList<>();
        messageComparator = new MessageComparator();
        preferences = PreferenceStore.getInstance(context);
        accountService = (IAccountService) ServiceLocator.getInstance().build(ProviderPaths.ACCOUNT_SERVICE_PATH).navigation();
        initRandom();
    }

    /**
     * Lazily creates the singleton; the Context of the first call is the one kept, and later
     * arguments are ignored.
     */
    public static synchronized PushManager getInstance(Context context) {
        if (instance == null) {
            instance = new PushManager(context);
        }
        return instance;
    }

    private void initRandom() {
        random = new Random();
    }

    /**
     * 绑定push消息id到服务器
     */
    public void registerClientId(int pushType, final String value) {
        // The id is stored locally before the request, so it is kept even when the upload fails.
        saveClientIdByType(value, pushType);
        try {
            LogUtils.log("updateClientID  " + pushType + "   " + value);
            // POSTs a body such as {"pushType":6,"clientId":"abc"}; success and failure are only
            // logged, with no retry.
            requestManager.requestJson(
                    Request.Method.POST, ServerConfig.getBaseUrl() + "tool-appbase-service/api/push/clientId",
                    new JSONObject().put("pushType", pushType).put("clientId", value).toString(),
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject result) {
                            LogUtils.log("绑定pushId成功" + result.toString());
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            volleyError.printStackTrace();
                            LogUtils.log("绑定pushId失败" + volleyError.getMessage());
                        }
                    });
        } catch (JSONException e) {
            // Only JSONObject.put can throw here, and the request is then never sent.
            e.printStackTrace();
            LogUtils.log("绑定pushId失败" + e.getMessage());
        }
    }

    /**
     * 处理消息并显示通知
     */
    public void processMessageAndShow(MessageInfo messageInfo) {
        processMessage(messageInfo, true);
    }

    public void processMessageSilently(MessageInfo messageInfo) {
        processMessage(messageInfo, false);
    }

    /**
     * Filters and displays one incoming message without storing it; the synchronized block
     * serializes concurrent callers.
     */
    public void processMessage(MessageInfo messageInfo, boolean show) {
        synchronized (getClass()) {
            // A server id already present in the database means the message was seen before, so it
            // is neither logged nor shown.
            if (hasMessage(messageInfo.getServerId())) {
                return;
            }
            logMessage(messageInfo);
            // The active push type decides who draws the notification: type 1 shows it here, types
            // 6 and 4 only when their client does not handle it, and any other type unless the
            // display mode is 1.
            switch (PushConfig.getPushType()) {
                case 1: // getui
                    if (show) {
                        showNotification(messageInfo);
                    }
                    break;
                case 6: // vivo
                    if (show && !VivoPushClient.getInstance().handlesNotification()) {
                        showNotification(messageInfo);
                    }
                    break;
                case 4: // oppo
                    if (show && !OppoPushClient.getInstance().handlesNotification()) {
                        showNotification(messageInfo);
                    }
                    break;
                default:
                    if (show && messageInfo.getDisplayMode() != 1) {
                        showNotification(messageInfo);
                    }
                    break;
            }
        }

    }

    /**
     * 插入消息
     */
    public synchronized void insertMessage(final MessageInfo messageInfo) {
        // Stores a message on the worker thread and broadcasts the new sorted list; a null message
        // is ignored.
        if (messageInfo == null) {
            return;
        }
        // The hook runs on the caller's thread, before the receive time and group are filled in.
        onMessageInserted(messageInfo);

        messageInfo.setReceiveTime(System.currentTimeMillis());
        // getDefaultGroup returns null, so a message arriving without a group ends up with
        // MessageInfo.DEFAULT_GROUP.
        if (messageInfo.getGroup() == null) {
            messageInfo.setGroup(getDefaultGroup());
        }
        if (messageInfo.getGroup() == null) {
            messageInfo.setGroup(MessageInfo.DEFAULT_GROUP);
        }
        postTask(new Runnable() {
            @Override
            public void run() {
                if (messageDb == null) {
                    return;
                }
                // An id of -1 means the insert failed, and nothing is cached or announced.
                long id = messageDb.insert(messageInfo);
                if (id == -1) {
                    return;
                }
                // Copies the database row id onto the object; delete and update later match cache
                // entries by this id.
                messageInfo.setId(id);

                if (debug) {
                    DebugLog.tag(tag).debug("handleGetMsgData========");
                    DebugLog.tag(tag).debug("messageInfo.toString():" + messageInfo.toString());
                }

                // The first insert before any load pulls every stored row, which already includes
                // this one; after that the message is only appended, so it is never added twice.
                if (!messagesLoaded) {
                    if (messages == null) {
                        messages = new ArrayList<>();
                    }
                    messages.clear();
                    if (messageDb != null) {
                        messages = messageDb.queryAll();
                        messagesLoaded = true;
                    }
                } else {
                    messages.add(messageInfo);
                }

                // Notify the added MessageInfo
                HashMap<String, Object> dataMap = new HashMap<>();
                // Listeners get a sorted copy, so they never share the cache list itself.
                ArrayList<MessageInfo> messageInfos = new ArrayList<>();
                messageInfos.addAll(messages);
                // Sort list
                Collections.sort(messageInfos, messageComparator);
                dataMap.put("key_all_message_info", messageInfos);
                dataMap.put("key_new_message_info", messageInfo);
                // Event 4 carries both the full list and the new message; the new-message flag is
                // then persisted.
                postEventWithData(4, dataMap);
                preferences.putBoolean(PrefKeys.HAS_NEW_MESSAGE, true);
                preferences.commit();
            }
        });
    }

    /**
     * 插入消息时的回调
     */
    public void onMessageInserted(MessageInfo messageInfo) {
    }

    /**
     * Looks up by server id, the same key processMessage uses to drop repeats.
     */
    public boolean hasMessage(String id) {
        return messageDb.contains(id);
    }

    public void removeMessage(String id) {
        messageDb.deleteByServerId(id);
    }

    /**
     * 标记消息已经到达
     */
    public void reportArrival(long messageId) {
        // A bare object carrying only the row id is what markReceived receives.
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setId(messageId);

        // Runs on the caller's thread: event 8 before the write, then 9 when markReceived returns
        // anything but -1, otherwise 10.
        EventDispatcher.getDefault().post(new PushEvent(8));
        if (messageDb.markReceived(messageInfo) != -1) {
            EventDispatcher.getDefault().post(new PushEvent(9));
        } else {
            EventDispatcher.getDefault().post(new PushEvent(10));
        }
    }

    /**
     * 从本地库加载消息
     */
    public void loadMessages() {
        // Reuses the cache when it is already loaded; otherwise reads from the database.
        reloadMessages(false);
    }

    /**
     * 从本地库重新加载消息
     */
    public void reloadMessages(final boolean ignoreLoaded) {
        // Event 5 is posted on the caller's thread before the worker task runs, and event 6
        // follows with the sorted list.
        postEvent(5);
        postTask(new Runnable() {
            @Override
            public void run() {
                // With ignoreLoaded true the cache is rebuilt even if already loaded; otherwise a
                // loaded cache is reused as it is.
                if (messagesLoaded == false || ignoreLoaded) {
                    if (messages == null) {
                        messages = new ArrayList<>();
                    }
                    messages.clear();

                    if (messageDb == null) {
                        // Without a database, event 7 ends the task, and the cache stays empty and
                        // unloaded.
                        postEvent(7);
                        return;
                    }

                    // Rows with response_type 0 and has_handle 1 are purged from the table before
                    // every rebuild.
                    String whereClause = "response_type = 0 and has_handle = 1";
                    messageDb.delete("message", whereClause, null);

                    String group = getDefaultGroup();
                    messages = messageDb.queryByGroup(group);
                    messagesLoaded = true;
                }
                ArrayList<MessageInfo> messageInfos = new ArrayList<>();
                messageInfos.addAll(messages);
                // DEBUG LOG
                if (debug) {
                    DebugLog.tag(tag).debug("loadAllMessageInfo========" + ProcessUtils.getProcessName(context));
                    for (MessageInfo messageInfo : messageInfos) {
                        DebugLog.tag(tag).debug("messageInfo.toString():" + messageInfo.toString());
                    }
                }

                // Sorting a copy leaves the cache's own order untouched.
                Collections.sort(messageInfos, messageComparator);

                postEventWithData(6, messageInfos);
            }
        });
    }

    /**
     * Delete specific {@link MessageInfo} from message list and database.
     */
    public void deleteMessages(final ArrayList<MessageInfo> messageInfos, final boolean notifyListener) {
        // With notifyListener false nothing is posted at all; only the database and the cache
        // change.
        if (notifyListener) {
            postEvent(8);
        }

        postTask(new Runnable() {
            @Override
            public void run() {
                boolean hasDeleted = false;
                if (messageDb != null) {
                    // When zero rows are deleted, event 10 is posted (if notifying) and the cache
                    // is left untouched.
                    int rows = messageDb.delete(messageInfos);
                    if (rows > 0) {
                        hasDeleted = true;
                    }
                }
                if (!hasDeleted) {
                    if (notifyListener) {
                        postEvent(10);
                    }
                    return;
                }

                // An unloaded cache is filled from the database after the delete, so it already
                // lacks the removed rows.
                if (!messagesLoaded) {
                    if (messages == null) {
                        messages = new ArrayList<>();
                    }
                    messages.clear();
                    if (messageDb != null) {
                        messages = messageDb.queryAll();
                        messagesLoaded = true;
                    }
                } else {
                    // Walks backwards so a removal does not shift entries still to be visited; for
                    // example, removing index 3 of 5 leaves indexes 0 to 2 in place.
                    for (int i = messages.size() - 1; i >= 0; i--) {
                        MessageInfo messageInfo = messages.get(i);
                        if (messageInfo == null) {
                            continue;
                        }
                        for (MessageInfo info : messageInfos) {
                            if (info == null) {
                                continue;
                            }
                            // Matches by local row id, not by server id, so the passed objects
                            // need ids set by insert or by a query.
                            if (messageInfo.getId() == info.getId()) {
                                messages.remove(messageInfo);
                                // Stops at the first match, because one cached entry can be
                                // removed only once.
                                break;
                            }
                        }
                    }
                }

                if (notifyListener) {
                    ArrayList<MessageInfo> messageInfoList = new ArrayList<>();
                    messageInfoList.addAll(messages);
                    // DEBUG LOG
                    if (debug) {
                        DebugLog.tag(tag).debug("deleteMessageInfos========" + ProcessUtils.getProcessName(context));
                        for (MessageInfo messageInfo : messageInfoList) {
                            DebugLog.tag(tag).debug("messageInfo.toString():" + messageInfo.toString());
                        }
                    }

                    // Sort list
                    Collections.sort(messageInfoList, messageComparator);
                    HashMap<String, Object> dataMap = new HashMap<>();
                    dataMap.put("key_all_message_info", messageInfoList);
                    dataMap.put("key_delete_message_info", messageInfos);
                    // Event 9 carries the sorted remaining list together with the exact list that
                    // was passed in.
                    postEventWithData(9, dataMap);
                }
            }
        });
    }

    /**
     * Update a {@link MessageInfo}.
     */
    public void updateMessage(final MessageInfo messageInfo, final boolean notifyListener) {
        // Follows the same pattern as deleteMessages: 11 before the work, 13 when no row changed
        // and 12 with data afterwards.
        if (notifyListener) {
            postEvent(11);
        }

        postTask(new Runnable() {
            @Override
            public void run() {
                boolean hasUpdated = false;
                if (messageDb != null) {
                    int rows = messageDb.update(messageInfo);
                    if (rows > 0) {
                        hasUpdated = true;
                    }
                }

                if (!hasUpdated) {
                    if (notifyListener) {
                        postEvent(13);
                    }
                    return;
                }

                if (!messagesLoaded) {
                    if (messages == null) {
                        messages = new ArrayList<>();
                    }
                    messages.clear();
                    if (messageDb != null) {
                        messages = messageDb.queryAll();
                        messagesLoaded = true;
                    }
                } else {
                    // Copies the new values into every cached object with that id rather than
                    // replacing them, so references listeners already hold to those instances see
                    // the update.
                    for (MessageInfo info : messages) {
                        if (info == null) {
                            continue;
                        }
                        if (info.getId() == messageInfo.getId()) {
                            info.copyFrom(messageInfo);
                        }
                    }
                }

                if (notifyListener) {
                    ArrayList<MessageInfo> messageInfoList = new ArrayList<>();
                    messageInfoList.addAll(messages);
                    // DEBUG LOG
                    if (debug) {
                        DebugLog.tag(tag).debug("updateMessageInfo========" + ProcessUtils.getProcessName(context));
                        for (MessageInfo messageInfo : messageInfoList) {
                            DebugLog.tag(tag).debug("messageInfo.toString():" + messageInfo.toString());
                        }
                    }

                    Collections.sort(messageInfoList, messageComparator);
                    HashMap<String, Object> dataMap = new HashMap<>();
                    dataMap.put("key_all_message_info", messageInfoList);
                    dataMap.put("key_update_message_info", messageInfo);
                    postEventWithData(12, dataMap);
                }
            }
        });
    }

    private String getDefaultGroup() {
        return null;
    }

    /**
     * Stores the value under the key for its push type and also saves the type itself; types other
     * than 1, 2, 3, 4 and 6 write nothing but still commit.
     */
    public void saveClientIdByType(String value, int type) {
        PreferenceStore preferences = PreferenceStore.getInstance(context);
        switch (type) {
            case 1:
                preferences.putString(PrefKeys.PUSH_KEY_CLIENTID_GETUI, value);
                preferences.putInt(PrefKeys.PUSH_KEY_TYPE_GETUI, type);
                break;
            case 2:
                preferences.putString(PrefKeys.PUSH_KEY_TOKEN_HUAWEI, value);
                preferences.putInt(PrefKeys.PUSH_KEY_TYPE_HUAWEI, type);
                break;
            case 3:
                preferences.putString(PrefKeys.PUSH_KEY_REGISTERID_XIAOMI, value);
                preferences.putInt(PrefKeys.PUSH_KEY_TYPE_XIAOMI, type);
                break;
            case 4:
                preferences.putString(PrefKeys.PUSH_KEY_REQ_OPPO, value);
                preferences.putInt(PrefKeys.PUSH_KEY_TYPE_OPPO, type);
                break;
            case 6:
                preferences.putString(PrefKeys.PUSH_KEY_REQ_VIVO, value);
                preferences.putInt(PrefKeys.PUSH_KEY_TYPE_VIVO, type);
                break;
        }
        preferences.commit();
    }

    public String getClientId() {
        synchronized (lock) {
            // Loads the id from the database on first use and caches it; while none is stored it
            // stays null, and the lookup repeats on the next call.
            if (clientId == null && messageDb != null) {
                clientId = messageDb.getClientId(context);
            }
        }
        return clientId;
    }

    public void setClientId(final String clientId) {
        // The write happens later on the worker thread, so getClientId called right after may
        // still return the old value.
        postTask(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    PushManager.this.clientId = clientId;
                    if (messageDb != null) {
                        messageDb.saveClientId(context, PushManager.this.clientId);
                    }
                }
            }
        });
    }

    /**
     * Client id updated listener
     */
    public void onClientIdUpdated(String clientId) {

    }

    public void postTask(Runnable runnable) {
        // After release the handler is null and the runnable is silently dropped.
        if (workerHandler == null) {
            return;
        }
        // Runs inline when already on the worker looper, so a task started from another task
        // executes at once instead of being queued behind it.
        if (Looper.myLooper() == null || Looper.myLooper() != workerHandler.getLooper()) {
            workerHandler.post(runnable);
        } else {
            runnable.run();
        }
    }

    public void postEvent(int what) {
        EventDispatcher.getDefault().post(new PushEvent(what));
    }

    public void postEventWithData(int what, Object data) {
        EventDispatcher.getDefault().post(new PushEvent(what, data));
    }

    public synchronized void logMessage(MessageInfo messageInfo) {
        try {
            // The parse only checks that responseParams is valid JSON; the raw string, not the
            // parsed object, goes out with event 16.
            new JSONObject(messageInfo.getResponseParams());
            EventDispatcher.getDefault().post(new PushEvent(16, messageInfo.getResponseParams()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void showNotification(MessageInfo messageInfo) {
        // Only styles 1 and 3 produce a notification; every other style is ignored.
        switch (messageInfo.getStyle()) {
            case 1:
            case 3:
                buildNotificationIntent(messageInfo);
                break;
            default:
                break;
        }
    }

    private void buildNotificationIntent(MessageInfo messageInfo) {
        String routerKey = "";
        try {
            JSONObject jsonObject = new JSONObject(messageInfo.getResponseParams());
            // optString gives an empty string when the key is missing, and a parse failure keeps
            // the empty default; the receiver sends an empty route to the home screen.
            routerKey = jsonObject.optString("noticeBarUrl");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 构造跳转广播

        Intent intent = new Intent(ACTION_ROUTER);
        // Limiting the intent to this package keeps the broadcast inside the app.
        intent.setPackage(context.getPackageName());
        intent.putExtra(KEY_ROUTER, routerKey);
        intent.putExtra(KEY_CLIENT_STAT, messageInfo.getClientStat());

        intent.putExtra(KEY_SERVER_ID, messageInfo.getServerId());
        intent.putExtra(KEY_TITLE, messageInfo.getTitle());
        intent.putExtra(KEY_CONTENT, messageInfo.getContent());
        // 返回参数
        intent.putExtra(KEY_RESPONSE_PARAMS, messageInfo.getResponseParams());

        // nextInt(99001) + 1000 gives a request code from 1000 to 100000; distinct codes keep each
        // PendingIntent separate, since intents differing only in extras would match and
        // FLAG_UPDATE_CURRENT would overwrite the earlier extras.
        int reqCode = random.nextInt(randomMax - randomMin + 1) + randomMin;
        PendingIntent broadcast = PendingIntent.getBroadcast(context.getApplicationContext(), reqCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The notification id is drawn without the offset, from 0 to 99000, so a new notification
        // rarely replaces an earlier one.
        int nextInt = random.nextInt(randomMax - randomMin + 1);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels are required from Android 8; this channel id must match the
            // one given to the builder.
            manager.createNotificationChannel(new NotificationChannel("push", "推送消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Auto-cancel removes the notification when it is tapped, and the tap fires the broadcast
        // built above.
        manager.notify(nextInt, new NotificationCompat.Builder(context, "push")
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(messageInfo.getTitle())
                .setContentText(messageInfo.getContent())
                .setContentIntent(broadcast)
                .setAutoCancel(true)
                .build());
    }

    public void release() {
        // Tears down the shared database and request singletons and stops the worker thread; quit
        // discards queued tasks, and later postTask calls do nothing.
        MessageDatabase.destroy();
        messageDb = null;
        RequestManager.destroy();
        requestManager = null;
        if (workerThread != null) {
            workerThread.quit();
            workerThread = null;
        }
        workerHandler = null;
        context = null;
    }

    /**
     * 注册广播接收器
     */
    public void registerReceiver(Context context) {
        // Registers for ACTION_ROUTER only; from Android 13 the receiver is flagged as not
        // exported, so broadcasts from other apps are refused.
        RouterBroadcastReceiver receiver = new RouterBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_ROUTER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Before Android 13 only senders holding this signature permission reach the receiver.
            context.registerReceiver(receiver, intentFilter, context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    /**
     * 跳转处理带有 pushArriveId 参数的参数
     */
    public static void openRoute(final String routerKey) {
        // With a visible activity the route opens from it; otherwise the home screen opens first,
        // and the route follows once that navigation has arrived.
        Activity currentActivity = ActivityStack.getInstance().getCurrentActivity();
        if (currentActivity != null) {
            ServiceLocator.getInstance().build(Uri.parse(routerKey)).navigation(currentActivity);
        } else {
            ServiceLocator.getInstance().build("/main/HomeActivity").navigation(AppHolder.getInstance().getApplication(), new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    ServiceLocator.getInstance().build(Uri.parse(routerKey)).navigation();
                }
            });
        }
    }

    /**
     * 广播接收器
     */
    public static class RouterBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores any broadcast other than the router action.
            if (intent == null || !ACTION_ROUTER.equals(intent.getAction())) {
                return;
            }
            String routerKey = intent.getStringExtra(KEY_ROUTER);
            // These literal keys hold the same strings as KEY_TITLE and KEY_CONTENT.
            String title = intent.getStringExtra("title");
            int clientStat = intent.getIntExtra(KEY_CLIENT_STAT, 0);
            String serverId = intent.getStringExtra(KEY_SERVER_ID);
            String content = intent.getStringExtra("content");
            // 返回参数
            String responseParams = intent.getStringExtra(KEY_RESPONSE_PARAMS);

            // An empty route opens the home screen and skips click reporting.
            if (TextUtils.isEmpty(routerKey)) {
                ServiceLocator.getInstance().build("/main/HomeActivity").navigation();
            } else {
                try {
                    // Only messages with client stat 1 report the click, built from the server id,
                    // title and content.
                    if (clientStat == 1) {
                        MessageInfo messageInfo = new MessageInfo();
                        messageInfo.setServerId(serverId);
                        messageInfo.setTitle(title);
                        messageInfo.setContent(content);
                        MessageReporter.reportClicked(messageInfo);
                    }
                    // Appends the server id as a query parameter: "/a/b" becomes
                    // "/a/b?pushArriveId=42", and "/a/b?x=1" becomes "/a/b?x=1&pushArriveId=42".
                    if (routerKey.contains("?")) {
                        routerKey = routerKey + "&" + "pushArriveId=" + serverId;
                    } else {
                        routerKey = routerKey + "?" + "pushArriveId=" + serverId;
                    }

                    openRoute(routerKey);
                } catch (Exception e) {
                    // Failures in reporting or routing are caught so the receiver does not crash;
                    // the extra error log appears only in debug builds.
                    if (ConfigSwitch.isDebug()) {
                        DebugLog.error("通知栏跳转出错", new Object[0]);
                    }
                    e.printStackTrace();
                }
            }
        }
    }
}
