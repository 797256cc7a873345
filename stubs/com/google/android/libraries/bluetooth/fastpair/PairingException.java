// Stand-in for the Bluetooth library's Fast Pair PairingException (outside library, not rebuilt here).
package com.google.android.libraries.bluetooth.fastpair;

/** A Fast Pair step against the provider (handshake, bond, name write) failed. */
public class PairingException extends Exception {

    public PairingException(String message) {
        super(message);
    }
}
