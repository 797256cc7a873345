// Stand-in for the Bluetooth library's BluetoothException (outside library, not rebuilt here).
package com.google.android.libraries.bluetooth;

/** A Bluetooth operation (connection, GATT read or write) failed. */
public class BluetoothException extends Exception {

    public BluetoothException(String message) {
        super(message);
    }

    public BluetoothException(String message, Throwable cause) {
        super(message, cause);
    }
}
