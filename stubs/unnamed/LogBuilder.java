// Stand-in for Flogger's GoogleLogger.Api fluent log call (outside library, not rebuilt here).
package unnamed;

import android.util.Log;
import java.util.Locale;

/**
 * One log call: level, optional cause, log site and metadata, then a message (printf-style with
 * arguments) written to android.util.Log under the logger's tag.
 */
public final class LogBuilder {
    private final String tag;
    private final int priority;
    private Throwable cause;
    private String site = "";
    private String metadata = "";

    LogBuilder(String tag, int priority) {
        this.tag = tag;
        this.priority = priority;
    }

    public LogBuilder withCause(Throwable cause) {
        this.cause = cause;
        return this;
    }

    /** Adds a metadata value under key. */
    public LogBuilder withTag(LogTagHolder key, int value) {
        metadata = metadata + " " + key.label + "=" + value;
        return this;
    }

    public LogBuilder with(LogTagHolder key, int value) {
        return withTag(key, value);
    }

    public LogBuilder forTag(LogTagHolder key, int value) {
        return withTag(key, value);
    }

    /** Records where the call is made (class, method, line, file), as the Flogger plugin injects it. */
    public LogBuilder withInjectedLogSite(String className, String method, int line, String file) {
        // The line is printed as given, while Flogger's injected log site takes an encoded number
        // whose low 16 bits are the line.
        site = className.replace('/', '.') + "." + method + "(" + file + ":" + line + ") ";
        return this;
    }

    public LogBuilder withLogSite(String className, String method, int line, String file) {
        return withInjectedLogSite(className, method, line, file);
    }

    public LogBuilder withLocation(String className, String method, int line, String file) {
        return withInjectedLogSite(className, method, line, file);
    }

    public LogBuilder at(String className, String method, int line, String file) {
        return withInjectedLogSite(className, method, line, file);
    }

    public LogBuilder withCallSite(String className, String method, int line, String file) {
        return withInjectedLogSite(className, method, line, file);
    }

    public LogBuilder i(String className, String method, int line, String file) {
        return withInjectedLogSite(className, method, line, file);
    }

    public void log(String message) {
        write(message);
    }

    /** Logs message formatted printf-style with the arguments. */
    public void log(String message, Object... args) {
        write(args.length == 0 ? message : String.format(Locale.US, message, args));
    }

    public void logFormatted(String message, Object... args) {
        log(message, args);
    }

    public void logFormat(String message, Object... args) {
        log(message, args);
    }

    /** Logs the message formatted with two arguments. */
    public void w(String message, Object first, Object second) {
        log(message, first, second);
    }

    public void t(String message, Object arg) {
        log(message, arg);
    }

    public void warn(String message, Object arg) {
        log(message, arg);
    }

    public void logFormatByte(String message, byte arg) {
        log(message, arg);
    }

    public void logFormatInt(String message, int arg) {
        log(message, arg);
    }

    /** Logs a message (the text of the first argument) formatted with one boolean argument. */
    public void log(Object message, boolean arg) {
        log(String.valueOf(message), (Object) arg);
    }

    private void write(String message) {
        String text = site + message + (metadata.isEmpty() ? "" : " [CONTEXT" + metadata + " ]");
        if (cause != null) {
            text = text + "\n" + Log.getStackTraceString(cause);
        }
        Log.println(priority, tag, text);
    }
}
