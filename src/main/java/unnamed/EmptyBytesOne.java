/*
 * A CachedBytes whose bytes come from BaseBytes.encode on each recompute.
 */
package unnamed;

final class EmptyBytesOne extends CachedBytes {
    public EmptyBytesOne(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] computeBytes() {
        return BaseBytes.encode("");
    }
}
