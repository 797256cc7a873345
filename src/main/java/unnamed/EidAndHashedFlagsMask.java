/*
 * A cache entry pairing the eid a mask was computed for with that one-byte mask, so the decryptor
 * can tell whether a cached mask still applies. equals and hashCode compare both fields.
 */
package unnamed;

final class EidAndHashedFlagsMask {
    public final ByteString eid;
    public final byte hashedFlagMask;

    public EidAndHashedFlagsMask(ByteString byteString, byte b) {
        this.eid = byteString;
        this.hashedFlagMask = b;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EidAndHashedFlagsMask) {
            EidAndHashedFlagsMask eidAndHashedFlagsMask = (EidAndHashedFlagsMask) obj;
            if (this.eid.equals(eidAndHashedFlagsMask.eid) && this.hashedFlagMask == eidAndHashedFlagsMask.hashedFlagMask) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same 1000003 mixing over the eid hash and then the mask byte.
        return ((this.eid.hashCode() ^ 1000003) * 1000003) ^ this.hashedFlagMask;
    }

    @Override
    public final String toString() {
        return "EidAndHashedFlagsMask{eid=" + this.eid + ", hashedFlagMask=" + this.hashedFlagMask + "}";
    }

    /**
     * Always throws, so entries exist only through the two-argument constructor.
     */
    public EidAndHashedFlagsMask() {
        throw null;
    }
}
