package collection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A map that also keeps its keys in insertion order, so entries can be visited by index.
 */
public final class IndexedMap<K, V> implements Serializable {
    // Each key once, in the order it was first put.
    public final List<K> keys = new ArrayList<>();
    private final HashMap<K, V> map = new HashMap<>();

    public V get(Object key) {
        return map.get(key);
    }

    public V put(K key, V value) {
        if (!map.containsKey(key)) {
            keys.add(key);
        }
        return map.put(key, value);
    }

    public int size() {
        return map.size();
    }
}
