/*
 * Lazily computes a subclass's bytes and holds them weakly, rebuilding them after they are
 * collected.
 */
package unnamed;

import java.lang.ref.WeakReference;

abstract class CachedBytes extends BaseBytes {
    /**
     * Shared reference to null, so the first call always computes.
     */
    private static final WeakReference EMPTY_REF = new WeakReference(null);

    private WeakReference cache = EMPTY_REF;

    public CachedBytes(byte[] bytes) {
        super(bytes);
    }

    // Recomputes the bytes whenever the weakly held copy has been collected.
    @Override
    public final byte[] getBytes() {
        synchronized(this) {
            // A strong local keeps the array alive until it is returned.
            byte[] cached = (byte[])this.cache.get();
            if (cached == null) {
                cached = computeBytes();
                this.cache = new WeakReference(cached);
            }
            return cached;
        }
    }

    protected abstract byte[] computeBytes();
}
