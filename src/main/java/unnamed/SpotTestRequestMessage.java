/*
 * Defines a message type with one shared default instance, created in the static block. Its a
 * method answers numbered requests: 1 gives (byte) 1, 3 message info, 4 a new instance, 5 a
 * builder, 6 the default instance and 7 a parser created once. Any other number, 2 included,
 * reaches throw null and raises NullPointerException.
 */
package unnamed;

public final class SpotTestRequestMessage extends GeneratedMessageBase implements ProtoMessage {
  public static final SpotTestRequestMessage DEFAULT_INSTANCE;
  private static volatile MessageParser PARSER;
  public int bitField0_;
  public int type_;
  public String name_ = "";
  public ProtoList items_ = ProtoList.EMPTY;
  public int count_;
  public ByteString payload_ = ByteString.d;

  private SpotTestRequestMessage() {}

  @Override
  public final Object a(int methodToInvoke, Object arg) {
    // Cases are offset by one; for example, methodToInvoke 4 becomes case 3 and yields a fresh
    // empty instance.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {"", "", TypeEnumVerifier.INSTANCE, "", "", "",
                SpotTestStatusMessage.class, ""};
        SpotTestRequestMessage defaultInstance = DEFAULT_INSTANCE;
        return new RawMessageInfo(defaultInstance, "", objects);
      case 3:
        return new SpotTestRequestMessage();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The volatile read skips the lock once PARSER is set, and the second read inside the lock
        // keeps two threads from each creating a parser.
        MessageParser parser = PARSER;
        if (parser == null) {
          synchronized (SpotTestRequestMessage.class) {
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
    // Runs once at class initialization, so DEFAULT_INSTANCE exists before any case can return it.
    SpotTestRequestMessage spotTestRequestMessage = new SpotTestRequestMessage();
    DEFAULT_INSTANCE = spotTestRequestMessage;
    GeneratedMessageBase.y(SpotTestRequestMessage.class, spotTestRequestMessage);
  }
}
