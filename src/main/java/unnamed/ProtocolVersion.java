/*
 * Holds one public final int, set once by the constructor.
 */
package unnamed;

/** The major version of the beacon-actions protocol that a tag speaks (the first byte it reads). */
public final class ProtocolVersion {
    public final int major;

    public ProtocolVersion(int major) {
        this.major = major;
    }
}
