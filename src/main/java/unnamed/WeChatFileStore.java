/*
 * Gathers the files of one kind under two WeChat folders of external storage into a map from path
 * to byte size. getFileMap walks both roots recursively through collect, and kindOf gives each
 * file its kind from its path. Nothing is kept between calls, so each call rescans the disk.
 */
package unnamed;

import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 微信在外部存储中的文件 (tencent/MicroMsg 和 Android/data/com.tencent.mm/MicroMsg), 按种类:
 * key_chat_photo, key_chat_video, key_chat_file, key_chat_emoji, key_chat_voice; 路径 → 大小
 */
public class WeChatFileStore {
    private static final WeChatFileStore INSTANCE = new WeChatFileStore();

    public static WeChatFileStore getInstance() {
        return INSTANCE;
    }

    public Map<String, Long> getFileMap(String key) {
        Map<String, Long> files = new HashMap<>();
        File storage = Environment.getExternalStorageDirectory();
        collect(new File(storage, "tencent/MicroMsg"), key, files, 0);
        collect(new File(storage, "Android/data/com.tencent.mm/MicroMsg"), key, files, 0);
        return files;
    }

    /**
     * A directory that can't be listed, such as a missing root, yields nothing. Listing stops
     * below depth 8, so files up to eight folder levels beneath a root are counted.
     */
    private static void collect(File dir, String key, Map<String, Long> files, int depth) {
        File[] children = dir.listFiles();
        if (children == null || depth > 8) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, key, files, depth + 1);
            } else if (key.equals(kindOf(child))) {
                files.put(child.getPath(), child.length());
            }
        }
    }

    /**
     * 文件的种类: 由所在目录 (image2, video, Download, emoji, voice2) 决定, WeiXin 目录中按扩展名区分图片和视频
     */
    private static String kindOf(File file) {
        String path = file.getPath();
        String name = file.getName().toLowerCase(Locale.US);
        // The checks run in this order, so a path that matches several kinds takes the first:
        // ".../image2/video/a.mp4" is a photo. Folder names match case-sensitively; only the file
        // name is lowercased.
        if (path.contains("/image2/") || (path.contains("/WeiXin/") && (name.endsWith(".jpg") || name.endsWith(".png") || name.endsWith(".jpeg")))) {
            return "key_chat_photo";
        }
        if (path.contains("/video/") || (path.contains("/WeiXin/") && name.endsWith(".mp4"))) {
            return "key_chat_video";
        }
        if (path.contains("/Download/")) {
            return "key_chat_file";
        }
        if (path.contains("/emoji/")) {
            return "key_chat_emoji";
        }
        if (path.contains("/voice2/")) {
            return "key_chat_voice";
        }
        return null;
    }
}
