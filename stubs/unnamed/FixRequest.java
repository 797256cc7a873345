// Stand-in for the AppDoctor fixer framework (outside library, not rebuilt here).
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A request handed to the fixers: the context, what triggered it, and the status of each fix type. */
public final class FixRequest {
    /** Status of one fix type; code 5 means the fix completed. */
    public static final class Status {
        public final int code;

        public Status(int code) {
            this.code = code;
        }
    }

    public final Context context;
    public final FixSource source;
    public final Fixer fixer;
    public final List<FixerMarker> markers;
    final Map<Integer, Status> statuses;

    FixRequest(Context context, FixSource source, Fixer fixer, List<FixerMarker> markers, Map<Integer, Status> statuses) {
        this.context = context;
        this.source = source;
        this.fixer = fixer;
        this.markers = Collections.unmodifiableList(markers);
        this.statuses = statuses;
    }

    public FixRequest(Context context, FixSource source) {
        this(context, source, null, Collections.emptyList(), new HashMap<>());
    }

    /** The status recorded for the type; 0 when none was recorded. */
    public Status statusOf(FixType type) {
        Status status = statuses.get(type.number());
        return status != null ? status : new Status(0);
    }

    /** Records the status of a fix type. */
    public void setStatus(FixType type, int code) {
        statuses.put(type.number(), new Status(code));
    }
}
