/*
 * Pairs a key name with a value-type code; the constructor is private, so instances come only from
 * this class's constants, here CUJ_STATE written as text.
 */
package unnamed;

/**
 * A key of the Fast Pair event logger's log lines: the name it has in the line and how its value
 * is written (1 text, 2 Bluetooth address, 3 bytes as hex, 4 enum name, 5 number).
 */
public final class LogKey {
    public static final LogKey CUJ_STATE = new LogKey("cuj_state", 1);

    public final String key;
    public final int valueType;

    private LogKey(String key, int valueType) {
        this.key = key;
        this.valueType = valueType;
    }
}
