/*
 * Queries ActivityManager for running app processes inside a trace section, and reads the current
 * process name from /proc/<pid>/cmdline, caching it after the first successful read. stripPrefix
 * removes a prefix plus one separator character. isInForegroundProcess uses a RunningProcesses
 * result to check whether this package or one of its ":"-suffixed processes is in the foreground.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Trace;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

/** Utilities for the running processes and the current process name. */
public final class ProcessUtils {
    static volatile boolean initialized = false;
    public static volatile ActivityManager activityManager = null;
    private static volatile String processName = null;

    private ProcessUtils() {}

    public static RunningProcesses getRunningProcesses(Context context, String sectionLabel) {
        try {
            // The finally block closes this trace section even when the lookup or a cast throws.
            Trace.beginSection(sectionLabel);
            Object service = context.getSystemService("activity");
            // Throws NullPointerException when no activity service is returned.
            service.getClass();
            List processes = ((ActivityManager) service).getRunningAppProcesses();
            if (processes == null) {
                int ignored = ImmutableList.d;
                // A null process list becomes an unavailable result with an empty list, and
                // isInForegroundProcess then returns false.
                return new RunningProcesses(false, RegularImmutableList.EMPTY);
            }
            return new RunningProcesses(true, ImmutableList.n(processes));
        } finally {
            Trace.endSection();
        }
    }

    /**
     * A failed read (non-positive pid or IOException) leaves the cache null, so the next call
     * tries again.
     */
    public static String getProcessName() {
        if (processName != null) {
            return processName;
        }

        int pid = android.os.Process.myPid();
        BufferedReader reader = null;
        String name = null;
        if (pid > 0) {
            try {
                StringBuilder pathBuilder = new StringBuilder();
                pathBuilder.append("/proc/");
                pathBuilder.append(pid);
                pathBuilder.append("/cmdline");
                reader = new BufferedReader(new FileReader(pathBuilder.toString()));
                String line = reader.readLine();
                line.getClass();
                // trim also drops the NUL characters cmdline ends with, since it removes every
                // character up to U+0020.
                name = line.trim();
            } catch (IOException e) {
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        if (name != null) {
            processName = name;
        }
        return processName;
    }

    /**
     * Returns the input unchanged when either argument is null or the prefix doesn't match, and
     * null when the string equals the prefix. Otherwise it drops the prefix plus one more
     * character; for example, prefix "com.ex" and "com.ex:svc" give "svc".
     */
    public static String stripPrefix(String prefix, String string) {
        if (string == null || prefix == null || !string.startsWith(prefix)) {
            return string;
        }
        int len = prefix.length();
        if (string.length() == len) {
            return null;
        }
        return string.substring(len + 1);
    }

    public static boolean isInForegroundProcess(Context context, RunningProcesses runningProcesses) {
        if (!runningProcesses.available) {
            return false;
        }
        List processes = runningProcesses.getProcesses();
        String pkgName = context.getPackageName();
        String pkgPrefix = String.valueOf(pkgName);

        for (ActivityManager.RunningAppProcessInfo info : (List<ActivityManager.RunningAppProcessInfo>) processes) {
            // 100 is the ActivityManager foreground importance level; processes at any other level
            // are skipped.
            if (info.importance == 100) {
                if (!info.processName.equals(pkgName)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(pkgPrefix);
                    sb.append(":");
                    String processPrefix = sb.toString();
                    // With package "com.ex", "com.ex:svc" matches but "com.example" doesn't,
                    // because the prefix checked includes the colon.
                    if (!info.processName.startsWith(processPrefix)) {
                        continue;
                    }
                }
                return true;
            }
        }
        return false;
    }
}
