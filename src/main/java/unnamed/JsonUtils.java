/*
 * Thin fastjson wrappers that convert objects to JSON text and back.
 */
package unnamed;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON 与对象的转换 (fastjson)
 */
public class JsonUtils {

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return JSON.parseObject(json, type);
    }

    public static <T> List<T> fromJsonList(String json, Class<T> type) {
        List<T> list = JSON.parseArray(json, type);
        // Returns a new modifiable ArrayList, and a null parse result becomes an empty list.
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
