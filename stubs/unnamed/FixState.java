// Stand-in for the AppDoctor fixer framework (outside library, not rebuilt here).
package unnamed;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

/** State shared by the fixers of one run: the context and values the fixers leave for each other. */
public final class FixState {
    public final Context context;
    public final Map<String, Object> values = new ConcurrentHashMap<>();

    public FixState(Context context) {
        this.context = context;
    }
}
