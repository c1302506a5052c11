/*
 * Process-wide singleton over the SharedPreferences file "IReader_pref", used to read and write
 * string, int and boolean values. Each put is committed at once through one shared editor.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class IReaderPrefs {
    private static final String preferencesName = "IReader_pref";
    public static final String outerIdKey = "outerId";


    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private static volatile IReaderPrefs instance = null;


    /**
     * Opens the file in multi-process mode, so that other processes of the app reading the same
     * file can pick up changes on reload.
     */
    private IReaderPrefs() {
        preferences = AppHolder.getInstance().getApplication().getSharedPreferences(preferencesName,
                Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        this.editor = preferences.edit();

    }

    /**
     * Double-checked locking: the volatile field lets threads skip the lock once the instance is
     * published, and the second null check stops two threads from both constructing one.
     */
    public static IReaderPrefs getInstance() {
        if (instance == null) {
            synchronized (IReaderPrefs.class) {
                if (instance == null) {
                    instance = new IReaderPrefs();
                }
            }
        }
        return instance;
    }

    public String getString(String key) {
        // A missing key returns the empty string, not null.
        return preferences.getString(key, "");
    }

    public void putString(String key,String value){
        editor.putString(key,value);
        // commit writes synchronously on the calling thread and blocks until the value is on disk.
        editor.commit();
    }

    public void putInt(String key,int value){
        editor.putInt(key,value);
        editor.commit();
    }

    public void putBoolean(String key,boolean value){
        editor.putBoolean(key,value);
        editor.commit();
    }

    public int getInt(String key, int defValue){
        return preferences.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue){
        return preferences.getBoolean(key, defValue);
    }

}
