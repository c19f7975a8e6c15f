package com.belrivo.framework.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands large data from one screen to the next, outside the Intent.
 */
public class DataHolder {

    private static final DataHolder INSTANCE = new DataHolder();
    private final Map<String, Object> data = new HashMap<>();

    public static DataHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String key, Object value) {
        data.put(key, value);
    }

    /**
     * @return the value put under key, now taken out, or null
     */
    public synchronized Object remove(String key) {
        return data.remove(key);
    }
}
