/*
 * Wraps one shared Gson instance so that callers get null instead of an exception when JSON cannot
 * be mapped to the requested class.
 */
package co.telnofen.bxsdkdemo.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class GsonUtil {
    private static final Gson gson = new Gson();

    //解析失败时返回null
    public static <T> T fromJson(String json, Class<T> classOfT) {
        try {
            return gson.fromJson(json, classOfT);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
