/*
 * Static entry point for JSON conversion. Every method passes its arguments unchanged to one
 * shared FastJsonSerializer, so parsing and serialization behave exactly as that class does.
 */
package com.nx.commons.lang.external.json;

import com.nx.commons.lang.external.json.core.FastJsonSerializer;
import com.nx.commons.lang.external.json.core.NxJson;
import com.nx.commons.lang.external.json.core.NxJsonArray;

import java.util.List;

public class JsonParser {
    /**
     * Created once when the class loads and shared by all callers. Results and exceptions come
     * straight from it.
     */
    private static JsonSerializer DEFAULT_SERIALIZER = new FastJsonSerializer();

    public static <T> T toJavaObject(String jsonString, Class<T> clazz) {
        return DEFAULT_SERIALIZER.toJavaObject(jsonString, clazz);
    }

    public static <T> List<T> toJavaArray(String jsonString, Class<T> clazz) {
        return DEFAULT_SERIALIZER.toJavaArray(jsonString, clazz);
    }

    public static String toJsonString(Object obj) {
        return DEFAULT_SERIALIZER.toJsonString(obj);
    }

    public static NxJson toJsonObject(String jsonString) {
        return DEFAULT_SERIALIZER.toJsonObject(jsonString);
    }

    public static NxJsonArray toJsonArray(String jsonString) {
        return DEFAULT_SERIALIZER.toJsonArray(jsonString);
    }

}
