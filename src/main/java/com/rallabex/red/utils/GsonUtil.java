/*
 * Shares one Gson instance, created on first use through the holder class, for converting objects
 * to and from JSON text.
 */
package com.rallabex.red.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

public class GsonUtil {
    private Gson gson = new Gson();

    private GsonUtil() {
    }

    /**
     * Holder is initialised on first access, which lets the JVM build the shared instance lazily
     * and only once.
     */
    private static Gson create() {
        return Holder.instance.gson;
    }

    public static String toJson(Object object) {
        return create().toJson(object);
    }

    /**
     * Intended for generic list types, such as one taken from a TypeToken. The result is cast to
     * List at the call, so a Type that does not produce a list ends in ClassCastException.
     */
    public static List<?> fromJson(String s, Type type) {
        return create().fromJson(s, type);
    }

    public static <T> T fromJson(String js, Class<T> clazz) {
        return create().fromJson(js, clazz);
    }

    private static class Holder {
        private static final GsonUtil instance = new GsonUtil();
    }
}
