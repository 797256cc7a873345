/*
 * Defines a message type that uses the same offset dispatch as SpotTestRequestMessage. a(1) gives
 * (byte) 1, a(3) info from the default instance and five entries, a(4) a new instance, a(5) a
 * builder, a(6) the default instance and a(7) a lazily created parser. Other values reach throw
 * null and raise NullPointerException.
 */
package unnamed;

public final class SpotTestStatusMessage extends GeneratedMessageBase implements ProtoMessage {
  public static final SpotTestStatusMessage DEFAULT_INSTANCE;
  private static volatile MessageParser PARSER;
  public int errorCode_;
  public String message_ = "";
  public int retryCount_;
  public int status_;
  public boolean enabled_;

  private SpotTestStatusMessage() {}

  @Override
  public final Object a(int methodToInvoke, Object arg) {
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {"", "", "", "", ""};
        SpotTestStatusMessage defaultInstance = DEFAULT_INSTANCE;
        return new RawMessageInfo(defaultInstance, "", objects);
      case 3:
        return new SpotTestStatusMessage();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked locking: the volatile field lets later callers skip the lock, and the
        // recheck inside it means only one parser is stored.
        MessageParser parser = PARSER;
        if (parser == null) {
          synchronized (SpotTestStatusMessage.class) {
            MessageParser parser1 = PARSER;
            if (parser1 == null) {
              parser1 = new LazyMessageParser(DEFAULT_INSTANCE);
              PARSER = parser1;
            }
            return parser1;
          }
        }
        return parser;
      default:
        throw null;
    }
  }

  static {
    // Class initialization finishes here before any instance exists, so DEFAULT_INSTANCE is always
    // set when a runs.
    SpotTestStatusMessage spotTestStatusMessage = new SpotTestStatusMessage();
    DEFAULT_INSTANCE = spotTestStatusMessage;
    GeneratedMessageBase.y(SpotTestStatusMessage.class, spotTestStatusMessage);
  }
}
