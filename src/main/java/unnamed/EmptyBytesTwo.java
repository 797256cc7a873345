/*
 * Same shape as EmptyBytesOne: a CachedBytes filled by BaseBytes.encode when recomputed.
 */
package unnamed;

final class EmptyBytesTwo extends CachedBytes {
    public EmptyBytesTwo(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] computeBytes() {
        return BaseBytes.encode("");
    }
}
