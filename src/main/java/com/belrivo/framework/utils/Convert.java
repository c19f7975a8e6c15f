package com.belrivo.framework.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * JSON to objects and back, with Gson.
 */
public class Convert {

    private static final Gson GSON = new Gson();

    /**
     * @return the object, or null when the text is no JSON of that type
     */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            LogUtils.e("Convert", "fromJson(" + json + "),E=" + e);
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
