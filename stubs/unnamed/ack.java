// Stand-in for androidx ViewModelStore (outside library, not rebuilt here).
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps view models by key for their owner. */
public final class ack {
    private final Map<String, ViewModelBase> models = new LinkedHashMap<>();

    ViewModelBase get(String key) {
        return models.get(key);
    }

    void put(String key, ViewModelBase model) {
        ViewModelBase old = models.put(key, model);
        if (old != null && old != model) {
            old.clear();
        }
    }

    /** Clears and drops every view model. */
    public void clear() {
        for (ViewModelBase model : models.values()) {
            model.clear();
        }
        models.clear();
    }
}
