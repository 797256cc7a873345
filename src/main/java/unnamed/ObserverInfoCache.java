/*
 * Inverts a method-to-event map into per-event method lists, and invokes MethodReference lists on
 * a target by reflection with arguments chosen by call type.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups observer methods by the lifecycle event they handle and invokes them.
 */
@Deprecated
final class ObserverInfoCache
{

    final Map methodToEvent;
    final Map eventToMethods;

    public ObserverInfoCache(Map methodToEvent)
    {
        this.methodToEvent = methodToEvent;
        eventToMethods = new HashMap();
        // Given m1 and m2 mapped to E and m3 to F, this yields E with [m1, m2] and F with [m3], in
        // entry-set iteration order.
        for (Object item : methodToEvent.entrySet())
        {
            Map.Entry entry = (Map.Entry) item;
            Object event = entry.getValue();
            List methods = (List) eventToMethods.get(event);
            if (methods == null)
            {
                methods = new ArrayList();
                eventToMethods.put(event, methods);
            }
            methods.add(entry.getKey());
        }

    }

    public static void invokeCallbacks(List methodReferences, LifecycleOwner owner, LifecycleEvent event, Object target)
    {
        // A null list is a no-op.
        if (methodReferences != null)
        {
            // Entries run from last to first, so the most recently added reference is called
            // first.
            for (int i = methodReferences.size() - 1; i >= 0; i--)
            {
                MethodReference reference = (MethodReference)methodReferences.get(i);
                try
                {
                    // Call type 0 passes no arguments, 1 passes the owner, and any other value
                    // passes owner and event.
                    switch (reference.callType)
                    {
                    case 0:
                        reference.method.invoke(target, null);
                        break;

                    case 1:
                        reference.method.invoke(target, new Object[] {
                            owner
                        });
                        break;

                    default:
                        reference.method.invoke(target, new Object[] {
                            owner, event
                        });
                        break;
                    }
                }
                catch (InvocationTargetException e)
                {
                    // Failures inside the observer are rethrown unchecked with the observer's own
                    // exception as cause.
                    throw new RuntimeException("Failed to call observer method", e.getCause());
                }
                catch (IllegalAccessException e)
                {
                    throw new RuntimeException(e);
                }
            }

        }
    }
}
