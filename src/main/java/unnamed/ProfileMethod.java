/*
 * Holds one proxy object and the Method last looked up on it. getMethod must run before invoke,
 * and it returns this, so a call reads new ProfileMethod(proxy).getMethod(name,
 * types).invoke(args).
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls a method of a Bluetooth profile proxy that the SDK hides (connect, disconnect) by
 * reflection: getMethod looks it up on the proxy's class, invoke calls it on the proxy.
 */
public final class ProfileMethod {
    private final Object target;
    /**
     * Null until getMethod succeeds; each successful lookup replaces it.
     */
    private Method method;

    public ProfileMethod(Object target) {
        this.target = target;
    }

    public final ProfileMethod getMethod(String name, Class<?>... parameterTypes) throws ProfileCallException {
        try {
            // Class.getMethod sees only public methods, inherited ones included, with exactly
            // these parameter types.
            method = target.getClass().getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            throw new ProfileCallException("No method " + name, e);
        }
        return this;
    }

    public final Object invoke(Object... args) throws ProfileCallException {
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new ProfileCallException("Failed to call " + method.getName(), e);
        }
    }
}
