/*
 * Immutable result of parsing one status response. data and component are optional values, so
 * callers test presence before reading them.
 */
package unnamed;

/**
 * A parsed status response (ResponseParser kind 11): whether a data block followed the flag byte,
 * the second flag bit, the 20- or 32-byte data block, and the component named by the optional
 * trailing byte.
 */
public final class StatusBlock {
    /**
     * When hasData is false, data is absent.
     */
    public final boolean hasData;
    /**
     * Only the second flag bit is kept. The rest of the flag byte is not stored.
     */
    public final boolean flag;
    /** The data block (a ByteString), absent when no block followed. */
    public final OptionalValue data;
    /** The component combination (a ComponentCallbackInput), absent when none was named. */
    public final OptionalValue component;

    public StatusBlock(boolean hasData, boolean flag, OptionalValue data, OptionalValue component) {
        this.hasData = hasData;
        this.flag = flag;
        this.data = data;
        this.component = component;
    }
}
