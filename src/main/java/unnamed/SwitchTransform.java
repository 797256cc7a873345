/*
 * Implements one Function1 whose behaviour is fixed by the selector passed at construction. The
 * input must have the runtime type that case expects, or the cast throws ClassCastException. Cases
 * 0 and 2 to 6 all format a Byte as hex.
 */
package unnamed;

import android.content.res.Resources;

// Applies one of several small conversions, chosen by the selector.
public final class SwitchTransform implements Function1 {
    private final int selector;

    public SwitchTransform(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.selector) {
            case 0:
                return FastPairPairingVerifier.toHexString((Byte) input);
            case 1:
                Resources resources = (Resources) input;
                resources.getClass();
                // uiMode & 0x30 keeps the night-mode bits, and 32 is UI_MODE_NIGHT_YES, so this
                // returns true in night mode.
                return (resources.getConfiguration().uiMode & 0x30) == 32;
            case 2:
                return FastPairPairingVerifier.toHexString((Byte) input);
            case 3:
                return FastPairPairingVerifier.toHexString((Byte) input);
            case 4:
                return FastPairPairingVerifier.toHexString((Byte) input);
            case 5:
                return FastPairPairingVerifier.toHexString((Byte) input);
            case 6:
                return FastPairPairingVerifier.toHexString((Byte) input);
            case 7:
                // Throws NullPointerException if formatting returned null.
                String formatted = BluetoothAddressUtils.formatDeviceAddress((String) input);
                formatted.getClass();
                return formatted;
            case 8:
                // The input is only checked for null and otherwise ignored. Every call returns the
                // same shared dispatcher.
                input.getClass();
                return DispatcherProvider.defaultDispatcher;
            // Returns the input unchanged after a null check.
            case 9:
                ((String) input).getClass();
                return (String) input;
            case 10:
                // Narrows a ProtocolItem to SectionItem, or returns null for any other kind. Case
                // 11 does the same for ValueItem.
                ProtocolItem item10 = (ProtocolItem) input;
                return item10 instanceof SectionItem ? (SectionItem) item10 : null;
            case 11:
                ProtocolItem item11 = (ProtocolItem) input;
                return item11 instanceof ValueItem ? (ValueItem) item11 : null;
            default:
                // Negative selectors and those above 11 arrive here. The input must be a
                // Throwable, and the result is always null.
                Throwable throwable = (Throwable) input;
                flt handler = fmc.a;
                return null;
        }
    }
}
