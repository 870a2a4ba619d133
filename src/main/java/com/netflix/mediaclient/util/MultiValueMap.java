/*
 * Keeps an ordered map from each key to a list of values, so putting the same key twice adds to
 * its list instead of replacing. Single-value reads such as get and remove use the last value in a
 * key's list, while the collection lookup, values and entrySet expose every value. Size, emptiness
 * and key views count keys, not values. Entries are built fresh as key-value pairs, so changing
 * one doesn't change the map.
 */
package com.netflix.mediaclient.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Maps each key to a list of values; single-value lookups return the most recently added value.
 */
public final class MultiValueMap<K, V> implements ExtLogger<K, V> {
    /**
     * Keys keep insertion order, and every list stored here is an ArrayList, which the casts in
     * get and remove depend on.
     */
    private LinkedHashMap<K, Collection<V>> map;

    public MultiValueMap() {
        this.map = new LinkedHashMap<>();
    }

    public MultiValueMap(int initialCapacity) {
        this.map = new LinkedHashMap<>(initialCapacity);
    }

    @Override
    public final Collection<V> NetworkError(K key) {
        // Returns the stored list itself, so changes made through it show up in this map; an
        // unknown key gives null.
        return map.get(key);

    }

    @Override
    public final void clear() {
        map.clear();
    }

    @Override
    public final boolean containsKey(Object key) {
        return map.containsKey(key);

    }

    @Override
    public final boolean containsValue(Object value) {
        // Scans each key's list in turn and stops at the first list that holds the value, compared
        // with equals.
        Iterator<K> keyIterator = map.keySet().iterator();
        while (true) {
            if (!keyIterator.hasNext()) {
                return false;
            }
            Object key = keyIterator.next();
            Collection<V> collection = map.get(key);
            if ((collection != null) && (collection.contains(value)))
                return true;
        }
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet entries = new LinkedHashSet();
        Iterator<Map.Entry<K, Collection<V>>> entryIterator = map.entrySet().iterator();
        while (true) {
            if (!entryIterator.hasNext()) {
                return entries;
            }
            Map.Entry<K, Collection<V>> entry = entryIterator.next();
            Iterator<V> valueIterator = entry.getValue().iterator();
            while (valueIterator.hasNext()) {
                V value = valueIterator.next();
                // A new pair is made for each value; since pairs compare by key and value, a value
                // put twice under one key appears only once in this set.
                KeyValuePair<K, V> pair = new KeyValuePair<K, V>(entry.getKey(), value);
                entries.add(pair);
            }
        }
    }

    @Override
    public final V get(Object key) {
        Collection<V> collection = map.get(key);
        Object result;
        // A key can map to an empty list, for example when putAll copies an empty collection for
        // it; such a key reads as null here.
        if ((collection == null) || (collection.size() <= 0)) {
            result = null;
        } else {
            ArrayList<V> list = (ArrayList)collection;
            result = list.get(list.size() - 1);
        }
        return (V)result;

    }

    @Override
    public final boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public final Set<K> keySet() {
        return map.keySet();

    }

    /**
     * Returns the value just added, not a previous one, since nothing is replaced.
     */
    @Override
    public final V put(K key, V value) {
        Collection collection = map.get(key);
        if (collection == null) {
            collection = new ArrayList();
            map.put(key, collection);
        }
        collection.add(value);
        return value;
    }

    @Override
    public final void putAll(Map<? extends K, ? extends V> source) {
        // For a new key, the collection returned by the source is copied into a new list.
        // For an existing key, the list here is extended.
        if ((source instanceof ExtLogger)) {
            ExtLogger logger = (ExtLogger)source;
            Iterator<? extends K> keyIterator = source.keySet().iterator();
            while (keyIterator.hasNext()) {
                K key = (K)keyIterator.next();
                Collection<V> added = logger.NetworkError(key);
                Collection<V> existing = map.get(key);
                if (existing != null) {
                    existing.addAll(added);
                } else {
                    map.put(key, new ArrayList<V>(added));
                }
            }
            return;
        } else {
            // A plain map holds one value per key, so each value is appended through put and never
            // replaces what is already here.
            Iterator<? extends K> keyIterator = source.keySet().iterator();
            while (keyIterator.hasNext()) {
                K key = (K)keyIterator.next();
                put(key, source.get(key));
            }
            return;
        }

    }

    @Override
    public final V remove(Object key) {
        // Drops the key's whole list but reports only its last value; for a list [a, b] the result
        // is b.
        Collection<V> collection = map.remove(key);
        Object result;
        if ((collection == null) || (collection.size() <= 0)) {
            result = null;
        } else {
            ArrayList<V> list = (ArrayList)collection;
            result = list.get(list.size() - 1);
        }
        return (V)result;
    }

    @Override
    public final int size() {
        // Counts keys: two values under one key give 1.
        return map.size();
    }

    @Override
    public final Collection<V> values() {
        // A new flat list in key order, keeping duplicates: {k1: [a, a], k2: [b]} gives [a, a, b].
        Collection allValues = new ArrayList();
        for (Map.Entry<K, Collection<V>> entry : map.entrySet()) {
            for (V element : entry.getValue()) {
                allValues.add(element);

            }
        }
        return allValues;
    }

    /**
     * Holds one key and one value; equality and hash both use the two together, with nulls
     * allowed.
     */
    static class KeyValuePair<K, V> implements Map.Entry<K, V> {
        private K key;
        private V value;

        public KeyValuePair(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if ((other == null) || (getClass() != other.getClass())) {
                return false;
            }

            KeyValuePair pair = (KeyValuePair) other;

            if (key != null ? !key.equals(pair.key) : pair.key != null) {
                return false;
            }

            return value != null ? value.equals(pair.value) : pair.value == null;
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public int hashCode() {
            int i = 0;
            int j;
            if (key != null)
                j = key.hashCode();
            else
                j = 0;
            // The key's hash times 31 plus the value's: a key hash of 2 and a value hash of 5 give
            // 67, and a null part adds 0.
            int k = j * 31;
            if (value != null)
                i = value.hashCode();
            return k + i;
        }

        @Override
        public V setValue(V newValue)
        {
            // The pair is not tied to the map, so this changes only the pair, and the new value is
            // what comes back.
            value = newValue;
            return value;
        }
    }
}
