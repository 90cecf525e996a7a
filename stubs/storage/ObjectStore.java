package storage;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Koin's InstanceRegistry (internal): its instance factories by key. */
public final class ObjectStore {
    public final Map<String, Object> entries = new HashMap<>();
}
