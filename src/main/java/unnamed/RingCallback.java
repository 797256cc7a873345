package unnamed;

/** Hears the ringing-state notifications of a tag while it is asked to ring. */
public interface RingCallback {
    /** The tag sent a ringing state: the notification's data. */
    void onStatus(ByteString state);

    /** The tag sent a notification that no ringing can have, or ringing stopped with an error. */
    void onError(Throwable error);
}
