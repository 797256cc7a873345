// Stand-in for Guava's ImmutableMap.Builder (outside library, not rebuilt here).
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** Collects key/value pairs in order and builds a DeviceModelList; a repeated key fails build. */
public final class DeviceModelListBuilder {
    private final List keys = new ArrayList();
    private final List values = new ArrayList();

    public DeviceModelListBuilder() {
    }

    public DeviceModelListBuilder put(Object key, Object value) {
        if (key == null || value == null) {
            throw new NullPointerException("null key or value in ImmutableMap: " + key + "=" + value);
        }
        keys.add(key);
        values.add(value);
        return this;
    }

    /** Same as put. */
    public DeviceModelListBuilder putDevice(Object key, Object value) {
        return put(key, value);
    }

    /** Adds the other builder's entries after these. */
    public DeviceModelListBuilder combine(DeviceModelListBuilder other) {
        for (int i = 0; i < other.keys.size(); i++) {
            put(other.keys.get(i), other.values.get(i));
        }
        return this;
    }

    public DeviceModelList build() {
        if (keys.isEmpty()) {
            return DeviceModelList.EMPTY;
        }
        LinkedHashMap entries = new LinkedHashMap();
        for (int i = 0; i < keys.size(); i++) {
            Object previous = entries.put(keys.get(i), values.get(i));
            if (previous != null) {
                throw new IllegalArgumentException("Multiple entries with same key: "
                        + keys.get(i) + "=" + values.get(i) + " and " + keys.get(i) + "=" + previous);
            }
        }
        return new DeviceModelList(entries);
    }
}
