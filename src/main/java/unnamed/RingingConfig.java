/*
 * Pair of optional keys for a ringer; either one may be absent, and both are fixed at
 * construction.
 */
package unnamed;

/** What a ringer is given besides the connection: the optional ring key and a second optional key. */
public final class RingingConfig {
    public final OptionalValue ringKey;
    public final OptionalValue secondKey;

    public RingingConfig(OptionalValue ringKey, OptionalValue secondKey) {
        this.ringKey = ringKey;
        this.secondKey = secondKey;
    }
}
