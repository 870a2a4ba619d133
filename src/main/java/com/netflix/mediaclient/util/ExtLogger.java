package com.netflix.mediaclient.util;

import java.util.Collection;
import java.util.Map;

/**
 * A map that holds several values for a key; get answers the latest.
 */
public interface ExtLogger<K, V> extends Map<K, V> {
    /** Every value of the key, or null when it has none. */
    Collection<V> NetworkError(K key);
}
