/*
 * Registers itself for name-changed broadcasts as soon as it is built, and keeps only the first
 * non-null name it receives. readDeviceName blocks the caller on a one-shot latch until that name
 * arrives or the timeout passes. close must follow to unregister the receiver, which
 * try-with-resources does.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * While open, catches the name that a paired device reports (the personalized name written
 * through Fast Pair), from the system's name-changed broadcast.
 */
public final class DeviceNameListener extends BroadcastReceiver implements AutoCloseable {
    private final Context context;
    private final CountDownLatch received = new CountDownLatch(1);
    private volatile String name;

    public DeviceNameListener(Context context) {
        this.context = context;
        ReceiverCompat.registerReceiver(context, this, new IntentFilter(BluetoothDevice.ACTION_NAME_CHANGED));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String reported = intent.getStringExtra(BluetoothDevice.EXTRA_NAME);
        // The intent's device is not checked, so the first name from any device wins, and later
        // broadcasts are ignored.
        if (reported != null && name == null) {
            // The name is written before countDown, so a waiter that the latch releases reads it.
            name = reported;
            received.countDown();
        }
    }

    /** Waits up to the timeout for a reported name; null when none came. */
    public String readDeviceName(int timeoutSeconds) {
        try {
            received.await(timeoutSeconds, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // An interrupt ends the wait early. The interrupt flag is set again for the caller,
            // and whatever name is held, possibly null, is returned.
            Thread.currentThread().interrupt();
        }
        return name;
    }

    @Override
    public void close() {
        context.unregisterReceiver(this);
    }
}
