/*
 * Pairs a reflected Method with a call type that later decides which arguments it is invoked with;
 * equality and hashing use only the call type and method name.
 */
package unnamed;

import java.lang.reflect.Method;

@Deprecated
final class MethodReference
{

    final int callType;
    final Method method;

    public MethodReference(int callType, Method method)
    {
        this.callType = callType;
        this.method = method;
        // Opened once here so later reflective invokes can reach non-public methods.
        method.setAccessible(true);
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof MethodReference))
        {
            return false;
        }
        MethodReference other = (MethodReference)obj;
        return callType == other.callType && method.getName().equals(other.method.getName());
    }

    @Override
    public final int hashCode()
    {
        return (callType * 31) + method.getName().hashCode();
    }
}
