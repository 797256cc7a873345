package unnamed;

/** Base of the Fast Pair device-action data messages, each of which is sent under its own data id. */
public abstract class MessageBase {
}
