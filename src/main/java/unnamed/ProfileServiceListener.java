/*
 * Receives Bluetooth profile proxies and stores them in the task's headsetProfile or a2dpProfile
 * holder, clearing the holder again on disconnect; other profile ids are ignored. readyLatch, when
 * set, is counted down once per proxy connected, so a latch of two can wait for both.
 */
package unnamed;

import android.bluetooth.BluetoothProfile;

import java.util.concurrent.CountDownLatch;

final class ProfileServiceListener implements BluetoothProfile.ServiceListener {
    final SassModuleTask task;
    public static final int NO_PROFILE = 0;
    public CountDownLatch readyLatch;

    public ProfileServiceListener(SassModuleTask sassModuleTask) {
        this.task = sassModuleTask;
    }

    private final void countDownReady() {
        CountDownLatch countDownLatch = this.readyLatch;
        if (countDownLatch == null) {
            return;
        }
        countDownLatch.countDown();
    }

    @Override
    public final void onServiceConnected(int i, BluetoothProfile bluetoothProfile) {
        // Profile id 1 is BluetoothProfile.HEADSET and id 2 is BluetoothProfile.A2DP.
        if (i == 1) {
            this.task.headsetProfile.set(bluetoothProfile);
            countDownReady();
        } else if (i == 2) {
            this.task.a2dpProfile.set(bluetoothProfile);
            countDownReady();
        }
    }

    @Override
    public final void onServiceDisconnected(int i) {
        if (i == 1) {
            this.task.headsetProfile.set(null);
        } else if (i == 2) {
            this.task.a2dpProfile.set(null);
        }
    }
}
