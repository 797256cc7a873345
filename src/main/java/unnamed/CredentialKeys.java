/*
 * Holds two shared serialization keys, one for id and one for type.
 */
package unnamed;

public final class CredentialKeys {
    public static final SerializationKey idKey = new SerializationKey("id");
    public static final SerializationKey typeKey = new SerializationKey("type");
}
