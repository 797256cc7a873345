// Stand-in for Flogger's GoogleLogger (outside library, not rebuilt here).
package unnamed;

import android.util.Log;

/** A named logger; at*() starts a fluent log call at a level, which ends up in android.util.Log. */
public final class ConnectionLogger {
    private final String tag;

    private ConnectionLogger(String className) {
        String simple = className.substring(Math.max(className.lastIndexOf('/'), className.lastIndexOf('.')) + 1);
        this.tag = simple.length() > 23 ? simple.substring(0, 23) : simple;
    }

    /** The logger of a class given by its name ("com/example/Foo" or "com.example.Foo"). */
    public static ConnectionLogger forName(String className) {
        return new ConnectionLogger(className);
    }

    public static ConnectionLogger forClassName(String className) {
        return forName(className);
    }

    public static ConnectionLogger getLogger(String className) {
        return forName(className);
    }

    public static ConnectionLogger l(String className) {
        return forName(className);
    }

    public LogBuilder atSevere() {
        return new LogBuilder(tag, Log.ERROR);
    }

    public LogBuilder atError() {
        return atSevere();
    }

    public LogBuilder atSeverity() {
        return atSevere();
    }

    public LogBuilder atWarning() {
        return new LogBuilder(tag, Log.WARN);
    }

    public LogBuilder atSecondarySeverity() {
        return atWarning();
    }

    public LogBuilder atInfo() {
        return new LogBuilder(tag, Log.INFO);
    }

    public LogBuilder atLevel() {
        return atInfo();
    }

    public LogBuilder e() {
        return atInfo();
    }

    public LogBuilder entry() {
        return atInfo();
    }

    public LogBuilder newEntry() {
        return atInfo();
    }

    public LogBuilder newLogEntry() {
        return atInfo();
    }

    public LogBuilder atFine() {
        return new LogBuilder(tag, Log.DEBUG);
    }
}
