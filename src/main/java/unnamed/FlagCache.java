/*
 * Creates each flag-value object lazily, one per slot index, and keeps it in a fixed-size atomic
 * array so that concurrent callers asking for the same index share one instance. Each accessor
 * reads the slot and builds a value through the holder only when the slot is empty. It then
 * publishes the value with Utils.compareAndSetAt; when that reports failure, the slot is read
 * again and the value already stored there is returned instead.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class FlagCache {
    /**
     * Sized by the constructor's count; an index outside 0..count-1 makes AtomicReferenceArray.get
     * throw IndexOutOfBoundsException.
     */
    private final AtomicReferenceArray entries;
    private final ToolkitHolder holder;

    public FlagCache(ToolkitHolder toolkitHolder, int i) {
        this.holder = toolkitHolder;
        this.entries = new AtomicReferenceArray(i);
    }

    public final FlagValue longFlag(int i, String str, long j) {
        AtomicReferenceArray atomicReferenceArray = this.entries;
        FlagValue flagValue = (FlagValue) atomicReferenceArray.get(i);
        if (flagValue == null) {
            ToolkitHolder toolkitHolder = this.holder;
            // Long values are built here from the holder's store string and context rather than by
            // a holder factory method.
            FlagValue longFlagValue = new LongFlagValue((String) toolkitHolder.store, str, (FlagStoreProvider) toolkitHolder.context, j);
            // A caller that loses the race drops its new object, so the value for an index never
            // changes once it is set.
            return Utils.compareAndSetAt(atomicReferenceArray, i, longFlagValue)
                    ? longFlagValue
                    : (FlagValue) this.entries.get(i);
        }
        return flagValue;
    }

    public final FlagValue booleanFlag(int i, String str, boolean z) {
        AtomicReferenceArray atomicReferenceArray = this.entries;
        FlagValue flagValue = (FlagValue) atomicReferenceArray.get(i);
        if (flagValue == null) {
            ToolkitHolder toolkitHolder = this.holder;
            // The holder's factory builds boolean values; the publish-or-reread step is the same
            // as for long flags.
            flagValue = toolkitHolder.createCacheStore(str, z);
            if (!Utils.compareAndSetAt(atomicReferenceArray, i, flagValue)) {
                return (FlagValue) this.entries.get(i);
            }
        }
        return flagValue;
    }

    public final FlagValue stringFlag(int i, String str, FlagKeyMapper flagType, String str2) {
        AtomicReferenceArray atomicReferenceArray = this.entries;
        FlagValue flagValue = (FlagValue) atomicReferenceArray.get(i);
        if (flagValue == null) {
            // String flags also pass a key mapper and a second string to the holder's keyed
            // factory.
            flagValue = this.holder.createKeyedCacheStore(str, flagType, str2);
            if (!Utils.compareAndSetAt(atomicReferenceArray, i, flagValue)) {
                return (FlagValue) this.entries.get(i);
            }
        }
        return flagValue;
    }
}
