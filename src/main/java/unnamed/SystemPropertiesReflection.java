/*
 * Looks up the SystemProperties.get(String, String) method by reflection once, when the class
 * loads. It publishes the method, or null if the lookup fails.
 */
package unnamed;

import java.lang.reflect.Method;

/**
 * Wrap reflection to access SystemProperties API.
 */
public final class SystemPropertiesReflection {
    public static final Method getPropertyMethod;


    static {
        Method getSystemProperties = null;
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method maybeGetMethod = systemPropertiesClass.getMethod("get", String.class, String.class);

            // The getInt, getLong and getBoolean lookups only confirm that those methods exist; if
            // any is missing, the exception leaves getPropertyMethod null even though get was
            // found.
            systemPropertiesClass.getMethod("getInt", String.class, int.class);
            systemPropertiesClass.getMethod("getLong", String.class, long.class);
            systemPropertiesClass.getMethod("getBoolean", String.class, boolean.class);

            getSystemProperties = maybeGetMethod;
        } catch (Exception e) {

            e.printStackTrace();

        } finally {
            // Assigned in finally, so the final field is set on both the success path and the
            // failure path.
            getPropertyMethod = getSystemProperties;
        }
    }
}
