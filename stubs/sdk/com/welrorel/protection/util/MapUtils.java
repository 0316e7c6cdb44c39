// Stand-in for the Welrorel protection SDK's map helpers.
package com.welrorel.protection.util;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapUtils {
    private MapUtils() {}

    /** The entries in iteration order; a later entry with the same key replaces an earlier one. */
    public static <K, V> Map<K, V> toMap(Iterable<Map.Entry<K, V>> entries) {
        Map<K, V> map = new LinkedHashMap<>();
        for (Map.Entry<K, V> entry : entries) map.put(entry.getKey(), entry.getValue());
        return map;
    }
}
