/*
 * Stores boolean, double and long settings, keyed by the three config enums, in the private
 * SharedPreferences file "localConfigsRep", with an in-memory cache in front. Getters return a
 * cached value of the expected type if there is one; otherwise they read the preferences with the
 * enum's default. Setters write with apply, put the value in the cache and log the value read
 * back. A Context must be placed in contextRef before any preference access, or getContext throws.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;

import java.lang.ref.WeakReference;
import java.util.Map;

/** A class to persist local configuration */
public final class LocalConfigs {

  /** A cache to avoid reads from SharedPreference. */
  public static final Map<Object, Object> valueCache = new ConcurrentHashMap<>();

  /**
   * Held weakly, so once the context is collected, preference access throws again until a new one
   * is set.
   */
  public static WeakReference<Context> contextRef = new WeakReference<>(null);

  /** Writes the default value of every configuration key. */
  public static void resetToDefaults() {
    // Each call writes, caches and logs one key, so this needs an attached context.
    for (BoolConfigKey key : BoolConfigKey.values()) {
      setBoolean(key, key.defaultValue);
    }
    for (DoubleConfigKey key : DoubleConfigKey.values()) {
      setDouble(key, key.defaultValue);
    }
    for (LongConfigKey key : LongConfigKey.values()) {
      setLong(key, key.defaultValue);
    }
  }

  public static boolean getBoolean(final BoolConfigKey key) {
    Object cachedValue = valueCache.get(key);
    // instanceof also rejects a missing entry, so an uncached key falls through to the
    // preferences.
    if (cachedValue instanceof Boolean) {
      return (boolean) cachedValue;
    }

    SharedPreferences prefs =
        getContext().getSharedPreferences("localConfigsRep", Context.MODE_PRIVATE);
    return prefs.getBoolean(key.key, key.defaultValue);
  }

  /** Same as {@link #getBoolean}, the name most callers use. */
  public static boolean getBoolean2(final BoolConfigKey key) {
    return getBoolean(key);
  }

  /** Same as {@link #getBoolean}. */
  public static boolean isEnabled(final BoolConfigKey key) {
    return getBoolean(key);
  }

  public static double getDouble(final DoubleConfigKey key) {
    Object cachedValue = valueCache.get(key);
    if (cachedValue instanceof Double) {
      return (double) cachedValue;
    }

    SharedPreferences prefs =
        getContext().getSharedPreferences("localConfigsRep", Context.MODE_PRIVATE);
    // SharedPreferences has no double type, so doubles are stored as long bit patterns. The
    // default is encoded the same way, so a default of 0.6 comes back as 0.6 when the key is
    // absent.
    return Double.longBitsToDouble(
        prefs.getLong(key.key, Double.doubleToLongBits(key.defaultValue)));
  }

  public static long getLong2(final LongConfigKey key) {
    Object cachedValue = valueCache.get(key);
    if (cachedValue instanceof Long) {
      return (long) cachedValue;
    }

    SharedPreferences prefs =
        getContext().getSharedPreferences("localConfigsRep", Context.MODE_PRIVATE);
    return prefs.getLong(key.key, key.defaultValue);
  }

  public static Context getContext() {
    Context context = contextRef.get();
    if (context == null) {
      throw new IllegalStateException(
          "LocalConfigsRep didn't attach context. Call LocalConfigsRep.init(context) before using");
    }
    return context;
  }

  public static void setBoolean(final BoolConfigKey key, final boolean value) {
    SharedPreferences.Editor edit =
        getContext().getSharedPreferences("localConfigsRep", Context.MODE_PRIVATE).edit();
    edit.putBoolean(key.key, value).apply();
    // apply writes to disk in the background; caching the value lets later reads return it at
    // once.
    valueCache.put(key, value);
    Log.i(
        "LocalConfigsRep",
        (String.format("update key: %s, value: %b", key.key, getBoolean(key))));
  }

  public static void setDouble(final DoubleConfigKey key, final double value) {
    SharedPreferences.Editor edit =
        getContext().getSharedPreferences("localConfigsRep", Context.MODE_PRIVATE).edit();
    // Encoded with doubleToRawLongBits and decoded by longBitsToDouble in getDouble.
    edit.putLong(key.key, Double.doubleToRawLongBits(value)).apply();
    valueCache.put(key, value);
    Log.i(
        "LocalConfigsRep",
        (String.format("update key: %s, value: %s", key.key, getDouble(key))));
  }

  public static void setLong(final LongConfigKey key, final long value) {
    SharedPreferences.Editor edit =
        getContext().getSharedPreferences("localConfigsRep", Context.MODE_PRIVATE).edit();
    edit.putLong(key.key, value).apply();
    valueCache.put(key, value);
    Log.i(
        "LocalConfigsRep",
        (String.format("update key: %s, value: %s", key.key, getLong2(key))));
  }
}
