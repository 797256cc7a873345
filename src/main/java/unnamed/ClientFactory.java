/*
 * Base factory that subclasses extend to build ApiClient instances, plus static helpers that
 * create already-settled Result tasks or a task that settles after a set of tasks does.
 * buildClient throws unless a subclass overrides it, and the legacy overload forwards to it. One
 * shared instance is kept in the volatile instance field.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.Parcelable;

import com.google.android.gms.nearby.sharing.DeviceVisibility;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

public class ClientFactory {

    public static volatile ClientFactory instance;

    public ClientFactory() {
    }

    /**
     * Maps ordinals 0 to 5 onto the values 1 to 6 by matching value - 1, so an ordinal of 2 gives
     * 3; any other ordinal gives 1.
     */
    public static int fromOrdinal(int ordinal) {
        int[] values = {1, 2, 3, 4, 5, 6};
        for (int i = 0; i < 6; i++) {
            int value = values[i];
            if ((value == 0 ? null : Integer.valueOf(value - 1)).intValue() == ordinal) {
                return value;
            }
        }
        return 1;
    }

    public static Result failedTask(Exception exception) {
        MutableResultTask resultHolder = new MutableResultTask();
        resultHolder.setException(exception);
        return resultHolder;
    }

    public static Result completedTask(Object obj) {
        MutableResultTask resultHolder = new MutableResultTask();
        resultHolder.setResult(obj);
        return resultHolder;
    }

    /**
     * The collection must be a CompactSet of Result tasks; every element is checked for null
     * before any listener is attached, so a null element fails without side effects.
     */
    public static Result waitForAll(Collection collection) {
        if (collection.isEmpty()) {
            // An empty collection gives a task that is already complete.
            return completedTask(null);
        }
        CompactSet tasks = (CompactSet) collection;
        Iterator it = new CompactSetIterator(tasks);
        while (it.hasNext()) {
            if (((Result) it.next()) == null) {
                throw new NullPointerException("null tasks are not accepted");
            }
        }
        MutableResultTask resultHolder2 = new MutableResultTask();
        // One listener, sized to the task count, is registered for success, failure and
        // cancellation on every task through TaskExecutors.DIRECT.
        WhenAllListener listener = new WhenAllListener(tasks.size, resultHolder2);
        Iterator it2 = new CompactSetIterator(tasks);
        while (it2.hasNext()) {
            ResultTask result = (ResultTask) it2.next();
            Executor executor = TaskExecutors.DIRECT;
            result.addOnSuccessListener(executor, listener);
            result.addOnFailureListener(executor, listener);
            result.addOnCanceledListener(executor, listener);
        }
        return resultHolder2;
    }

    public static void validateVisibilityArgs() {
        ParcelReader.checkArgument(true, "Device's visibility cannot be unknown.");
        ParcelReader.checkArgument(true, "Device's previous visibility cannot be unknown.");
        ParcelReader.checkArgument(true, "Device's contact visibility preference must be contact related.");
        ParcelReader.checkArgument(true, "Device's visibility duration must be non negative.");
        Parcelable.Creator creator = DeviceVisibility.CREATOR;
    }

    @Deprecated
    public ApiClient buildClientLegacy(Context context, Looper looper, ClientSettings clientSettings, Object obj,
            ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        return buildClient(context, looper, clientSettings, obj, connectionCallbacks, connectionFailedListener);
    }

    /**
     * Throws UnsupportedOperationException in this class; a subclass must override it to produce a
     * client.
     */
    public ApiClient buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj,
            ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        throw new UnsupportedOperationException("buildClient must be implemented");
    }

    public void onStart() {
    }

    public void dump(Map map, DumpWriter dumpWriter) {
    }

    public void release() {
    }

    /**
     * The byte[] and int overloads ignore their argument; the super(null) call in BatchSelector
     * resolves to the byte[] overload because null cannot be an int.
     */
    public ClientFactory(byte[] unused) {
    }

    public ClientFactory(int unused) {
    }
}
