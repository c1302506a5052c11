/*
 * Stores push messages and a single client id in one SQLite file. A shared instance is created
 * lazily, and destroy closes it so that the next getInstance opens a new one. Messages go in
 * through insert, with values turning them into columns, and come back through read, which turns
 * each cursor row into a MessageInfo and closes the cursor. The client table uses the fixed key
 * _id 1, and each save replaces that row.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obraren.vipgift.push.data.MessageInfo;

import java.util.ArrayList;

/**
 * 推送消息的存储 (表 message) 和推送 client id (表 client)
 */
public class MessageDatabase extends SQLiteOpenHelper {
    private static final String TABLE = "message";
    /**
     * Shared helper, guarded by the class lock in getInstance and destroy.
     */
    private static MessageDatabase instance;

    private MessageDatabase(Context context) {
        // Passes the application context, so the context given by the caller is not the one the
        // helper holds; the schema version is 1.
        super(context.getApplicationContext(), "push_message.db", null, 1);
    }

    public static synchronized MessageDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new MessageDatabase(context);
        }
        return instance;
    }

    /**
     * Closes the database and clears the instance, so a later getInstance builds a fresh helper.
     */
    public static synchronized void destroy() {
        if (instance != null) {
            instance.close();
            instance = null;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // server_id is UNIQUE, so inserting a message whose server id is already stored fails and
        // insert returns -1. The values helper never sets response_type or has_handle, so new rows
        // start with both at 0.
        db.execSQL("CREATE TABLE message (_id INTEGER PRIMARY KEY AUTOINCREMENT, server_id TEXT UNIQUE, title TEXT, content TEXT,"
                + " response_params TEXT, display_mode INTEGER, style INTEGER, client_stat INTEGER, receive_time INTEGER,"
                + " group_name TEXT, response_type INTEGER DEFAULT 0, has_handle INTEGER DEFAULT 0)");
        // Holds the client id in a single row keyed 1; see getClientId and saveClientId.
        db.execSQL("CREATE TABLE client (_id INTEGER PRIMARY KEY, client_id TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Maps every message column except _id, response_type and has_handle, so update rewrites the
     * content but leaves the handled flag as it was.
     */
    private static ContentValues values(MessageInfo info) {
        ContentValues values = new ContentValues();
        values.put("server_id", info.getServerId());
        values.put("title", info.getTitle());
        values.put("content", info.getContent());
        values.put("response_params", info.getResponseParams());
        values.put("display_mode", info.getDisplayMode());
        values.put("style", info.getStyle());
        values.put("client_stat", info.getClientStat());
        values.put("receive_time", info.getReceiveTime());
        values.put("group_name", info.getGroup());
        return values;
    }

    /**
     * Reads every remaining row into a new MessageInfo, and an empty cursor gives an empty list.
     * Columns are found by name, so a missing column throws. The finally block closes the cursor
     * even when reading fails, so each caller passes a fresh cursor and must not use it
     * afterwards.
     */
    private static ArrayList<MessageInfo> read(Cursor cursor) {
        ArrayList<MessageInfo> list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                MessageInfo info = new MessageInfo();
                info.setId(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
                info.setServerId(cursor.getString(cursor.getColumnIndexOrThrow("server_id")));
                info.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                info.setContent(cursor.getString(cursor.getColumnIndexOrThrow("content")));
                info.setResponseParams(cursor.getString(cursor.getColumnIndexOrThrow("response_params")));
                info.setDisplayMode(cursor.getInt(cursor.getColumnIndexOrThrow("display_mode")));
                info.setStyle(cursor.getInt(cursor.getColumnIndexOrThrow("style")));
                info.setClientStat(cursor.getInt(cursor.getColumnIndexOrThrow("client_stat")));
                info.setReceiveTime(cursor.getLong(cursor.getColumnIndexOrThrow("receive_time")));
                info.setGroup(cursor.getString(cursor.getColumnIndexOrThrow("group_name")));
                list.add(info);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /** @return 新行的 id, 失败 (如 serverId 已存在) 时 -1 */
    public long insert(MessageInfo info) {
        // SQLiteDatabase.insert reports a constraint failure, such as a duplicate server_id, as -1
        // instead of throwing.
        return getWritableDatabase().insert(TABLE, null, values(info));
    }

    public ArrayList<MessageInfo> queryAll() {
        // Newest first, the same order that MessageComparator gives.
        return read(getReadableDatabase().query(TABLE, null, null, null, null, null, "receive_time DESC"));
    }

    public ArrayList<MessageInfo> queryByGroup(String group) {
        // A null group means no filter, so every message is returned.
        if (group == null) {
            return queryAll();
        }
        return read(getReadableDatabase().query(TABLE, null, "group_name = ?", new String[]{group}, null, null, "receive_time DESC"));
    }

    public boolean contains(String serverId) {
        if (serverId == null) {
            return false;
        }
        // Only _id is selected, because the answer is just whether any row matched;
        // try-with-resources closes the cursor.
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"_id"}, "server_id = ?", new String[]{serverId}, null, null, null)) {
            return cursor.moveToFirst();
        }
    }

    public void deleteByServerId(String serverId) {
        getWritableDatabase().delete(TABLE, "server_id = ?", new String[]{serverId});
    }

    /** 标记已送达; @return 改动的行数, 出错时 -1 */
    public long markReceived(MessageInfo info) {
        ContentValues values = new ContentValues();
        values.put("has_handle", 1);
        // Matches on the local _id, not on server_id, and sets has_handle to 1; any runtime
        // failure from the database becomes -1.
        try {
            return getWritableDatabase().update(TABLE, values, "_id = ?", new String[]{String.valueOf(info.getId())});
        } catch (RuntimeException e) {
            return -1;
        }
    }

    public int delete(String table, String where, String[] args) {
        // Deletes from whichever table and with whatever where clause the caller passes, and
        // returns the number of rows removed.
        return getWritableDatabase().delete(table, where, args);
    }

    public int delete(ArrayList<MessageInfo> infos) {
        // Deletes each message by local _id, one statement at a time, and adds up the counts; ids
        // that are not in the table add 0, and an empty list returns 0.
        int rows = 0;
        for (MessageInfo info : infos) {
            rows += getWritableDatabase().delete(TABLE, "_id = ?", new String[]{String.valueOf(info.getId())});
        }
        return rows;
    }

    public int update(MessageInfo info) {
        // Matches on the local _id and returns the number of rows changed, which is 0 when no row
        // has that id.
        return getWritableDatabase().update(TABLE, values(info), "_id = ?", new String[]{String.valueOf(info.getId())});
    }

    public String getClientId(Context context) {
        // Reads the fixed row 1, so this returns null until saveClientId has run.
        try (Cursor cursor = getReadableDatabase().query("client", new String[]{"client_id"}, "_id = 1", null, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    public void saveClientId(Context context, String clientId) {
        ContentValues values = new ContentValues();
        values.put("_id", 1);
        values.put("client_id", clientId);
        // CONFLICT_REPLACE overwrites row 1, so repeated saves still leave a single client id row.
        getWritableDatabase().insertWithOnConflict("client", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
