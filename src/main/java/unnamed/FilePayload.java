package unnamed;

public final class FilePayload {
    public static final ImmutableList ILLEGAL_PATH_PARTS = ImmutableList.of("/", "\\", "../");
    public static final ImmutableList PARENT_DIRS;
    public String fileName;
    public String parentFolder;
    public final long payloadId;
    public final int payloadType;
    public final byte[] payloadBytes;
    public final PayloadSource source;
    public final PayloadStream stream;
    public long totalSize;

    public FilePayload(long payloadId) {
        this(payloadId, 0, null, null, null);
    }

    public FilePayload(long payloadId, int payloadType, byte[] payloadBytes, PayloadSource source, PayloadStream stream) {
        this.payloadId = payloadId;
        this.payloadType = payloadType;
        this.payloadBytes = payloadBytes;
        this.source = source;
        this.stream = stream;
    }

    static {
        ImmutableList.of("../", "/", "\\", "?", "*", "\"", "<", ">", "|", ":", "\u0000", "\n", "\r", "\t", "\f");
        ImmutableList.of("..", ".", "\\", "/");
        ImmutableList.of("\\");
        PARENT_DIRS = ImmutableList.of("../", "..\\");
        ImmutableList.of("?", "*", "\"", "|", ":", "\u0000", "\n", "\r", "\t", "\f", "../", "..", new String[0]);
        ImmutableList.of("\\");
        ImmutableList.of("\\", "/");
    }

    public static FilePayload createForPayload(PayloadSource payloadSource, long payloadId) {
        FilePayload filePayload = new FilePayload(payloadId, 2, null, payloadSource, null);
        long size = payloadSource.size;
        if (size > 0) {
            int type = filePayload.payloadType;
            if (type == 3 || type == 2) {
                filePayload.totalSize = size;
            } else {
                throw new IllegalArgumentException("Payload type must be FILE or STREAM.");
            }
        }
        return filePayload;
    }
}
