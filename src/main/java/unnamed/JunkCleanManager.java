/*
 * Keeps one scan's junk file list per Application: scanJunk walks external storage and fills the
 * list, getJunkSize sums the current file lengths, and clearJunk deletes the files and empties the
 * list. The lifetime total of cleaned bytes is kept apart in AppPrefs and grows through
 * addCleanedSize; clearJunk does not add to it.
 */
package unnamed;

import android.app.Application;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 垃圾文件: 外部存储中的临时文件、日志和缓存目录里的文件; 清理即删除它们, 并累计清理的大小
 */
public class JunkCleanManager {
    private static JunkCleanManager instance;
    private final Application application;
    private final List<File> junk = new ArrayList<>();
    private boolean scanning;

    private JunkCleanManager(Application application) {
        this.application = application;
    }

    public static synchronized JunkCleanManager getInstance(Application application) {
        // A different Application replaces the shared instance, which drops any scanned list.
        if (instance == null || instance.application != application) {
            instance = new JunkCleanManager(application);
        }
        return instance;
    }

    /**
     * 扫描外部存储, 返回垃圾文件的路径
     */
    public synchronized ArrayList<String> scanJunk() {
        scanning = true;
        // Each scan starts from an empty list, so paths from an earlier scan are not kept.
        junk.clear();
        collect(Environment.getExternalStorageDirectory(), false, 0);
        ArrayList<String> paths = new ArrayList<>();
        for (File file : junk) {
            paths.add(file.getPath());
        }
        return paths;
    }

    private void collect(File dir, boolean inCache, int depth) {
        File[] files = dir.listFiles();
        // Returns at unreadable directories, where listFiles gives null, and past depth 8. The
        // root is depth 0, and the deepest level listed is 8.
        if (files == null || depth > 8) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                // Once inside a directory named cache or .thumbnails in any letter case, every
                // file below it counts as junk whatever its extension.
                collect(file, inCache || name.equals("cache") || name.equals(".thumbnails"), depth + 1);
            } else if (inCache || name.endsWith(".tmp") || name.endsWith(".temp") || name.endsWith(".log")) {
                junk.add(file);
            }
        }
    }

    public synchronized long getJunkSize() {
        long size = 0;
        for (File file : junk) {
            // Lengths are read at call time, so a file deleted since the scan counts as 0 and a
            // changed file counts at its new length.
            size += file.length();
        }
        return size;
    }

    public synchronized void setScanning(boolean scanning) {
        this.scanning = scanning;
    }

    /**
     * 删除扫描到的垃圾文件
     */
    public synchronized void clearJunk() {
        for (File file : junk) {
            file.delete();
        }
        junk.clear();
    }

    public void addCleanedSize(long size) {
        // Adds to the stored total: starting at 0, adding 5000 and then 3000 leaves 8000.
        AppPrefs.prefs().edit().putLong("cleaned_size", getCleanedSize() + size).apply();
    }

    public long getCleanedSize() {
        return AppPrefs.prefs().getLong("cleaned_size", 0L);
    }
}
