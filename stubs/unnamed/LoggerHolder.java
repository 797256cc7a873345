// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

import android.util.Log;

/** Holder of the library's logger (writing foreground/background events to the system log); also the logging context of the library's backend. */
public final class LoggerHolder implements LoggingContext {
    /** Writes one message at an android.util.Log priority. */
    public static final class Logger {
        public void log(int priority, String message) {
            Log.println(priority, "Primes", message);
        }
    }

    public static final LoggerHolder INSTANCE = new LoggerHolder();

    public final LoggerHolder owner = this;
    public final Logger logger = new Logger();
}
