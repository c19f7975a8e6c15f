package com.belrivo.framework.utils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * JSON text of objects, with Gson's default settings.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJsonString(Object object) {
        return GSON.toJson(object);
    }

    /**
     * A JSON array read as a list, e.g. toArrayBean(text, Item[].class).
     */
    public static <T> List<T> toArrayBean(String json, Class<T[]> arrayClass) {
        T[] array = GSON.fromJson(json, arrayClass);
        return array == null ? new ArrayList<T>() : new ArrayList<>(Arrays.asList(array));
    }
}
