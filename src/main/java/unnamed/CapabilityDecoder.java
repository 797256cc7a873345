/*
 * Decodes a capability reply held in data and returns Boolean TRUE only when byte 2 has both its
 * top bit and bit 0x40 set; every other outcome is logged through the controller and returns
 * FALSE.
 */
package unnamed;

public final class CapabilityDecoder implements ValueStep {
    public final TestSession controller;
    public final byte[] data;

    public CapabilityDecoder(TestSession testSession, byte[] bArr) {
        this.controller = testSession;
        this.data = bArr;
    }

    @Override // unnamed.ValueStep
    public final Object executeForResult() {
        // Needs at least 3 bytes; a shorter reply, such as the empty array that getCapability
        // returns on failure, is reported as unsupported.
        if (this.data.length < 3) {
            this.controller.logError(this.controller.session.message("[GetCapability] Sass not support"));
            return Boolean.FALSE;
        }
        // Example: 0xC0 passes the top-bit check with configurable set and gives TRUE; 0xA0 logs
        // decode done with multipoint=true but returns FALSE, since the result follows only the
        // configurable bit; 0x80 logs multipoint not supported.
        byte b = this.data[2];
        int configurableBit = b & 0x40;
        int multipointBit = b & 0x20;
        TestSession testSession = this.controller;
        boolean result = false;
        if ((byte) (b & 0x80) == 0) {
            testSession.logError(testSession.session.message("[GetCapability] Sass not support"));
        } else {
            boolean multipoint = multipointBit != 0;
            boolean configurable = configurableBit != 0;
            if (!configurable && !multipoint) {
                testSession.logError(testSession.session.message("[GetCapability] Multipoint not supported"));
            } else {
                testSession.logInfo(testSession.session.formatMessage("[GetCapability] Decode done, sass=true, configurable=%s, multipoint=%s", configurable, multipoint));
                result = configurable;
            }
        }
        return Boolean.valueOf(result);
    }
}
