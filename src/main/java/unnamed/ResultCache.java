/*
 * Holds objects for the result page in one static map shared across the process; put and get both
 * lock the class.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 交给结果页的参数 (不放进 Intent 的对象)
 */
public class ResultCache {
    private static final Map<String, Object> VALUES = new HashMap<>();

    public static synchronized void put(String key, Object value) {
        VALUES.put(key, value);
    }

    public static synchronized Object get(String key) {
        return VALUES.get(key);
    }
}
