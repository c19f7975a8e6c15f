package com.belrivo.framework.utils;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sorts a list in place by the value of one of its items' methods, named by text.
 */
public class SortList<E> {

    /**
     * @param method   name of a no-argument method of the items, e.g. "getTitle"
     * @param order    "asc" or "desc"
     * @param isNumber true to compare the values as numbers, else as text
     */
    public void Sort(List<E> list, final String method, final String order, final boolean isNumber) {
        if (list == null || list.size() < 2) {
            return;
        }
        final boolean desc = "desc".equalsIgnoreCase(order);
        Collections.sort(list, new Comparator<E>() {
            @Override
            public int compare(E a, E b) {
                int ret;
                if (isNumber) {
                    ret = Double.compare(number(value(a, method)), number(value(b, method)));
                } else {
                    ret = String.valueOf(value(a, method)).compareTo(String.valueOf(value(b, method)));
                }
                return desc ? -ret : ret;
            }
        });
    }

    private static Object value(Object item, String method) {
        try {
            Method m = item.getClass().getMethod(method);
            Object value = m.invoke(item);
            return value == null ? "" : value;
        } catch (Exception e) {
            LogUtils.e("SortList", "value(" + method + "),E=" + e);
            return "";
        }
    }

    private static double number(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        try {
            return Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
