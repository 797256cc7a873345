/*
 * Holder that cannot be instantiated; changing LENGTH changes how many HMAC bytes every owner
 * identifier check compares.
 */
package unnamed;

/**
 * Sizes used by the owner identifier check: the signature at the end of an owner identifier is
 * the first LENGTH bytes of the HMAC.
 */
final class CryptoParams {
    static final int LENGTH = 8;

    private CryptoParams() {
    }
}
