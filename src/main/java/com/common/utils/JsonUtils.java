package com.common.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Json utility class
 */
public class JsonUtils {
    /**
     * One Gson instance is shared; Gson is safe for concurrent use.
     */
    protected static Gson _json = new Gson();

    /**
     * Object to json
     *
     * @param object Object to convert
     * @return json string
     */
    public static String toJson(Object object) {
        return _json.toJson(object);
    }

    /**
     * Json to Object
     * @param json
     * @param cls
     * @return
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        return _json.fromJson(json, cls);
    }

    /**
     * A Type keeps generic arguments that a Class cannot, e.g. for List<Foo>.
     */
    public static <T> T fromJson(String json, Type type) {
        return _json.fromJson(json, type);
    }

    /**
     * Json to any type of object
     * @param json
     * @return
     */
    public static <T> T fromJson(String json) {
        TypeToken<T> type = new TypeToken<T>() {
        };
        return _json.fromJson(json, type);
    }

    /**
     * An anonymous subclass such as new TypeToken<List<Foo>>(){} captures the full generic type.
     */
    public static <T> T fromJson(String json, TypeToken<T> type) {
        return _json.fromJson(json, type);
    }

}
