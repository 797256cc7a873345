/*
 * Makes the tag played by TagShadows lock each connection after its first failed beacon-action
 * authentication. refuseRetryOnSameLink hooks every new GATT connection of the tag's device and
 * builds a fresh Lock for it, placed on both sides of the tag's own handler. Calls from the shadow
 * reach the Lock first and then the tag's handler. The handler's answers pass through the Lock's
 * phone side on their way to the phone's callback. An unauthenticated answer sets the Lock's
 * closed flag, and the tag side reads that flag to spoil later beacon-action requests on the same
 * link.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import java.lang.reflect.Method;

import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * Extras of the tag that TagShadows plays, for the authentication tests: a tag that, once a beacon
 * action's authentication failed on a link, refuses every further action on that link as
 * unauthenticated (no retry on the same connection).
 */
final class TagShadows2 {
    private TagShadows2() {
    }

    /** From now on each new link of the tag refuses all actions after a failed authentication. */
    static void refuseRetryOnSameLink(TagShadows tag) throws Exception {
        // The method is private in TagShadows, so it is reached by reflection; looking it up once,
        // outside the interceptor, makes a missing method fail this setup call rather than a later
        // connection.
        Method open = TagShadows.class.getDeclaredMethod("onNewGattConnection", BluetoothGatt.class);
        open.setAccessible(true);
        // Runs for every new connection and builds a new Lock each time, so a link that was
        // refused never closes a later link.
        shadowOf(tag.device).setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt shadow = shadowOf(gatt);
            // At this point the shadow's callback is still the phone's own, and the Lock keeps it
            // as the end of the chain.
            Lock lock = new Lock(shadow.getGattCallback());
            // The tag's link sits between the phone's callback (which tells the lock of the tag's
            // answers) and the shadow's calls (which the lock sees first).
            shadow.setGattCallback(lock.phoneSide);
            try {
                // The tag's handler is installed while phoneSide is the shadow's callback, so
                // phoneSide is the callback that the tag's answers reach.
                open.invoke(tag, gatt);
            } catch (ReflectiveOperationException e) {
                // The interceptor lambda cannot throw checked exceptions, so a reflection failure
                // is rethrown unchecked.
                throw new IllegalStateException(e);
            }
            // Must be read after the invoke: before it, the shadow's callback is still phoneSide,
            // and the Lock would bypass the tag entirely.
            lock.tagSide = shadow.getGattCallback();
            // Installed last, so every later call the shadow makes passes through the Lock before
            // it reaches the tag.
            shadow.setGattCallback(lock);
        });
    }

    /** One link's lock: closed by the first unauthenticated answer of the beacon actions. */
    private static final class Lock extends BluetoothGattCallback {
        /**
         * Set on the answer path through phoneSide and read by onCharacteristicWrite; it is never
         * reset, so once closed the link stays closed.
         */
        volatile boolean closed;
        /**
         * Filled only once, by refuseRetryOnSameLink, after the tag's handler has been installed.
         */
        BluetoothGattCallback tagSide;
        /**
         * Passes the tag's answers to the phone unchanged and watches the results of beacon-action
         * writes on the way.
         */
        final BluetoothGattCallback phoneSide;

        Lock(BluetoothGattCallback phone) {
            phoneSide = new BluetoothGattCallback() {
                @Override
                public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                    phone.onConnectionStateChange(g, status, newState);
                }

                @Override
                public void onServicesDiscovered(BluetoothGatt g, int status) {
                    phone.onServicesDiscovered(g, status);
                }

                @Override
                public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
                    phone.onMtuChanged(g, mtu, status);
                }

                @Override
                public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                    phone.onDescriptorWrite(g, descriptor, status);
                }

                @Override
                public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                    phone.onCharacteristicRead(g, c, status);
                }

                @Override
                public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                    // Only an UNAUTHENTICATED result on BEACON_ACTIONS closes the link; other
                    // statuses or characteristics leave it open.
                    if (TagShadows.BEACON_ACTIONS.equals(c.getUuid()) && status == TagShadows.UNAUTHENTICATED) {
                        closed = true;
                    }
                    // closed is set before the phone hears the result, so any write the phone
                    // sends in reaction is already refused.
                    phone.onCharacteristicWrite(g, c, status);
                }

                @Override
                public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
                    phone.onCharacteristicChanged(g, c);
                }
            };
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            tagSide.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            tagSide.onServicesDiscovered(g, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            tagSide.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            tagSide.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value, int status) {
            tagSide.onCharacteristicRead(g, c, value, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            tagSide.onCharacteristicRead(g, c, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            // Writes to other characteristics, and beacon-action writes made before the link
            // closes, pass untouched.
            if (closed && TagShadows.BEACON_ACTIONS.equals(c.getUuid())) {
                // The request's authentication no longer counts: the tag sees it as unauthenticated.
                byte[] request = c.getValue().clone();
                // Inverts bytes 2 to 9, or fewer for a short request: a 5-byte request has only
                // bytes 2, 3 and 4 inverted, and bytes 0 and 1 always keep their values.
                for (int i = 2; i < 10 && i < request.length; i++) {
                    request[i] = (byte) ~request[i];
                }
                c.setValue(request);
            }
            // The tag's handler judges the request, altered or not, and its answer comes back
            // through phoneSide.
            tagSide.onCharacteristicWrite(g, c, status);
        }
    }
}
