// Stand-in for Play services' telemetry logging flags (outside library, not rebuilt here).
package unnamed;

import java.util.function.Supplier;

/** The telemetry flags in force; sampleRate is the share of API calls whose timing is logged. */
public final class TelemetryFlags {
    /** Hands out the flags; without a flag server the defaults stay in force. */
    public static final Supplier<TelemetryFlags> INSTANCE = new Supplier<TelemetryFlags>() {
        private final TelemetryFlags defaults = new TelemetryFlags(1.0);

        @Override
        public TelemetryFlags get() {
            return defaults;
        }
    };

    private final double sampleRate;

    private TelemetryFlags(double sampleRate) {
        this.sampleRate = sampleRate;
    }

    public double sampleRate() {
        return sampleRate;
    }
}
