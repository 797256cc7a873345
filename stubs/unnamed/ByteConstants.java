// Stand-in for Play services' table of known certificate data (outside library, not rebuilt here).
package unnamed;

/**
 * The certificate data entries listed by ByteTables. The first commit keeps no certificate
 * payloads, so every entry is an empty-data holder.
 */
final class ByteConstants {
    static final CachedBytes EMPTY_ONE = new EmptyBytesOne(BaseBytes.encode(""));
    static final CachedBytes EMPTY_TWO = new EmptyBytesTwo(BaseBytes.encode(""));
    static final CachedBytes CORE_SECOND = new EmptyBytesOne(BaseBytes.encode(""));
    static final CachedBytes CORE_THIRD = new EmptyBytesTwo(BaseBytes.encode(""));
    static final CachedBytes EXTENDED_SECOND = new EmptyBytesOne(BaseBytes.encode(""));
    static final CachedBytes EXTENDED_THIRD = new EmptyBytesTwo(BaseBytes.encode(""));

    private ByteConstants() {
    }
}
