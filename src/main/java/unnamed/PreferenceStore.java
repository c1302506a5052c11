/*
 * Wraps the private preference_store file. Its put methods return the store so that calls can be
 * chained, and they collect in one editor until apply or commit saves them. Both getInstance and
 * from build a new store, with its own editor, on each call, so puts on one store are saved only
 * by that same store's apply or commit.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 一个 SharedPreferences 文件的读写, 写入后 apply() 或 commit() 保存
 */
public class PreferenceStore {
    private static final String PREFS_NAME = "preference_store";
    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    private PreferenceStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The editor is made once and reused, so puts build up across calls until a save; reads on
        // prefs do not see puts that have not been saved yet.
        editor = prefs.edit();
    }

    public static PreferenceStore getInstance(Context context) {
        return new PreferenceStore(context);
    }

    public static PreferenceStore from(Context context) {
        return getInstance(context);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public PreferenceStore putString(String key, String value) {
        editor.putString(key, value);
        return this;
    }

    public PreferenceStore putInt(String key, int value) {
        editor.putInt(key, value);
        return this;
    }

    public PreferenceStore putLong(String key, long value) {
        editor.putLong(key, value);
        return this;
    }

    public PreferenceStore putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        return this;
    }

    public void apply() {
        editor.apply();
    }

    public boolean commit() {
        // commit writes synchronously and returns whether the write succeeded, while apply writes
        // in the background and reports nothing.
        return editor.commit();
    }
}
