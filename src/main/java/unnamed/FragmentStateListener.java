package unnamed;

import android.bluetooth.BluetoothProfile;
import android.content.Context;

/** Listens for state changes on behalf of a {@link TestDeviceFragment}. */
public final class FragmentStateListener implements StateChangeListener {

    public final TestDeviceFragment fragment;

    public FragmentStateListener(final TestDeviceFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Triggers a service connection when the state changes to connected while the fragment is at
     * least resumed.
     */
    @Override
    public void onStateChanged(final int newState) {
        // Both conditions are needed: the fragment must be at least resumed and the new state must
        // be connected.
        if ((fragment.ab.d.a(LifecycleState.RESUMED)) && newState == BluetoothProfile.STATE_CONNECTED) {
            Context context = fragment.s();
            // The fragment may be detached and have no context, in which case the event is
            // dropped.
            if (context != null) {
                FastPairUtils.triggerServiceConnection(context);
            }
        }
    }
}
