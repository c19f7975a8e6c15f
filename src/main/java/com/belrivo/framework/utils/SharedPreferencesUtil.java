/*
 * Wraps one SharedPreferences file, named after the package plus "_preferences", created on the
 * first getInstance call from AppUtils.getAppContext(). Each put uses its own editor with apply,
 * so the value can be read at once while the disk write happens later. putHexObject writes an
 * object's Java-serialized bytes as two lower-case hex digits each, and getHexObject reverses
 * that, so a key written by one is meant to be read by the other.
 */
package com.belrivo.framework.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The app's settings store (the default SharedPreferences). Objects are kept Java-serialized,
 * as hex text.
 */
public class SharedPreferencesUtil {

    private static SharedPreferencesUtil sInstance;
    private final SharedPreferences prefs;

    private SharedPreferencesUtil(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two threads making the first call at once don't build two instances.
     */
    public static synchronized SharedPreferencesUtil getInstance() {
        if (sInstance == null) {
            sInstance = new SharedPreferencesUtil(AppUtils.getAppContext());
        }
        return sInstance;
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    /**
     * @return the stored value, or null when there is none
     */
    public Long getLong(String key) {
        // contains is checked first because getLong needs a default; this way a stored 0 and no
        // value at all are told apart.
        return prefs.contains(key) ? prefs.getLong(key, 0L) : null;
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    /**
     * Stores a Serializable object; null removes the key.
     */
    public void putHexObject(String key, Object object) {
        if (object == null) {
            remove(key);
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            // The stream is closed before toByteArray so that all bytes it buffered have reached
            // the array.
            out.close();
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes.toByteArray()) {
                // b & 0xff turns a negative byte into 0..255, so -1 gives "ff" rather than a
                // sign-extended value.
                hex.append(String.format("%02x", b & 0xff));
            }
            putString(key, hex.toString());
        } catch (Exception e) {
            // Any failure, such as an object that isn't Serializable, is only logged and leaves
            // the key's earlier value in place.
            LogUtils.e("SharedPreferencesUtil", "putHexObject(" + key + "),E=" + e);
        }
    }

    /**
     * @return the object stored by putHexObject, or null when there is none or it can't be read
     */
    public Object getHexObject(String key) {
        String hex = getString(key);
        if (StringUtils.isEmpty(hex)) {
            return null;
        }
        try {
            // Two hex digits make one byte, so a text of length 8 gives 4 bytes; an odd last digit
            // is dropped.
            byte[] data = new byte[hex.length() / 2];
            for (int i = 0; i < data.length; i++) {
                // parseInt gives 0..255 and the byte cast keeps the low eight bits, so "ff"
                // becomes -1 again, matching what putHexObject wrote.
                data[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
            }
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            Object object = in.readObject();
            in.close();
            return object;
        } catch (Exception e) {
            LogUtils.e("SharedPreferencesUtil", "getHexObject(" + key + "),E=" + e);
            return null;
        }
    }
}
