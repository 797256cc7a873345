// Stand-in for protobuf-lite's RawMessageInfo (outside library, not rebuilt here).
package unnamed;

/** Schema info a generated message returns for BUILD_MESSAGE_INFO: its default instance, info string and objects. */
public final class RawMessageInfo {
    public final GeneratedMessageBase defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(GeneratedMessageBase defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
