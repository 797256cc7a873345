/*
 * GATT client for one tracker. connect() opens an LE link and then runs service discovery under a
 * timeout, and the link callbacks complete the stored Request objects. After that every read,
 * write, notification or MTU request is queued as a Command and run one at a time by runNext. The
 * GATT callbacks end a command through finish and finishCommand, which completes its request and
 * starts the next. The instance lock guards the connect and discovery requests, and commandLock
 * guards the queues, the running command and linkUp. A disconnect fails every outstanding request,
 * closes the BluetoothGatt and completes the closed future.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanSettings;
import android.content.Context;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The tag library's GATT client for one tracker: connects over LE and discovers its services, then
 * runs writes, notification and MTU requests one at a time through a command queue, each
 * answered by a future; notifications go to the callbacks registered per characteristic.
 */
public final class RingingDevice {
    static final ConnectionLogger LOGGER =
        ConnectionLogger.forName("com/google/android/libraries/spot/ble/GattClientImpl");
    /**
     * The same logger instance as LOGGER, under a second name.
     */
    static final ConnectionLogger logger = LOGGER;

    private final Context context;
    private final BluetoothDevice device;
    /**
     * Runs the connect steps, the command queue and the future callbacks.
     */
    public final ScheduledExecutor executor;
    /** The connect options (a ScanOptions) this client was made with. */
    public final OptionalValue scanOptions;
    /** How often a failed scan for the tracker is started again. */
    public final ScanRetryPolicy retryPolicy = ScanRetryPolicy.DEFAULT;
    /** The settings of a scan for the tracker: low latency, as the tag library's other scans. */
    public final ScanSettings scanSettings =
        new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
    /**
     * Built from the device address; describe() names the tracker in log and error messages.
     */
    final ConsoleItem consoleItem;
    /**
     * Copied from the options; it goes to connectGatt and also decides whether discoverServices
     * moves the discovery start onto the executor.
     */
    final boolean autoConnect;
    /** True from the connect request until the link is closed. */
    volatile boolean connecting;
    /**
     * Guards pendingCommands, pendingRequests, currentCommand, currentRequest and linkUp; it is
     * separate from the instance lock that connect() and the link callbacks use.
     */
    final Object commandLock = new Object();
    /**
     * Polled together with pendingRequests in runNext, so the two queues must stay aligned: the
     * nth command pairs with the nth request.
     */
    final Queue pendingCommands = new ArrayDeque();
    final Queue pendingRequests = new ArrayDeque();
    /**
     * Maps each characteristic to its notification callbacks; onCharacteristicChanged reads it.
     */
    final CallbackRegistry callbackRegistry = new CallbackRegistry();
    /**
     * Null until the first connect; it is set under the instance lock in connect().
     */
    Gatt gatt;
    /**
     * Non-null while a command runs; runNext starts nothing else until finishCommand or a lost
     * link clears it.
     */
    private Command currentCommand;
    /** Whether commands can run: from the link coming up until it is lost (under commandLock). */
    private boolean linkUp;
    /**
     * The completer of the future of currentCommand.
     */
    private Request currentRequest;
    /**
     * Completer of the link future, completed or failed by onConnectionStateChange.
     */
    private Request linkRequest;
    /**
     * Completer of the discovery future; it stays null until discovery starts.
     */
    private Request discoveryRequest;
    /**
     * Cached so that later connect() calls return the same future.
     */
    private ListenableFuture connection;
    /**
     * Completed with null only when the link goes down; being final, it is never replaced, so a
     * client closes once.
     */
    private final FutureBase closed = new FutureBase() {
    };

    public RingingDevice(Context context, BluetoothDevice device, ScanOptions options,
            ScheduledExecutor executor) {
        this.context = context;
        this.device = device;
        this.executor = executor;
        this.scanOptions = OptionalValue.of(options);
        this.consoleItem = new ConsoleItem(device.getAddress());
        this.autoConnect = options.autoConnect;
    }

    public final ConsoleItem getConsoleItem() {
        return consoleItem;
    }

    /**
     * Connects (once; later calls share the same future), discovers the services and completes
     * with this client; fails with a GattTimeoutException when that takes longer than the options'
     * timeout.
     */
    public final synchronized ListenableFuture connect() {
        // The first call builds the whole chain, and synchronized keeps two callers from both
        // starting a connection.
        if (connection == null) {
            // Unwraps the options given to the constructor; the cast expects scanOptions to be a
            // ValueHolder.
            ScanOptions options = (ScanOptions) ((ValueHolder) scanOptions).value;
            // linkRequest is set before connectGatt inside the same locked block, so a connection
            // callback, which reads it under this lock, cannot find it unset.
            ListenableFuture linked = FutureAdapter.toFuture(request -> {
                synchronized (this) {
                    linkRequest = request;
                    connecting = true;
                    gatt = new Gatt(device.connectGatt(context, autoConnect, new GattCallback(),
                        BluetoothDevice.TRANSPORT_LE));
                }
                return "connect";
            });
            // Discovery starts only after the link is up, and the timeout covers both link and
            // discovery: with timeoutMillis 10000 the whole connect must finish within ten
            // seconds. A TimeoutException is rewrapped as GattTimeoutException, and other failures
            // pass through unchanged.
            FluentFuture discovered = FluentFuture.from(linked)
                .transformAsync(ignored -> discoverServices(), executor)
                .withTimeout(options.timeoutMillis, TimeUnit.MILLISECONDS, executor)
                .catchingAsync(TimeoutException.class,
                    timeout -> new FailedFuture(
                        new GattTimeoutException((TimeoutException) timeout)),
                    DirectExecutor.INSTANCE);
            // The listener hears the outcome once, on the executor, after success or failure.
            ClientCompletionListener readiness = new ClientCompletionListener(this);
            // The future is done when the listener runs, so get() does not block; a failure
            // reaches onFailure as the exception get() throws.
            discovered.addListener(() -> {
                try {
                    readiness.onSuccess(discovered.get());
                } catch (Exception e) {
                    readiness.onFailure(e);
                }
            }, executor);
            // Cached even when it fails, so later calls get the same failed future, not a new
            // attempt.
            connection = discovered;
        }
        return connection;
    }

    /** Starts service discovery on the connected link; completes with this client. */
    final ListenableFuture discoverServices() {
        LOGGER.atInfo().log("discoverServices() - %s", consoleItem.describe());
        // The callback stores the completer and starts discovery; onServicesDiscovered later
        // completes it with this client.
        Callback1 discovery = completer -> {
            startDiscovery(completer);
            return "discoverServices";
        };
        // With autoConnect the discovery start is handed to the executor through runConnectAction;
        // otherwise toFuture runs the callback directly.
        if (autoConnect) {
            return runConnectAction(discovery);
        }
        return FutureAdapter.toFuture(discovery);
    }

    /** The discovery's answer goes to the completer (also kind 3 of ConnectAction). */
    final void startDiscovery(Request completer) {
        // Stored under the instance lock, which the GATT callbacks also hold when they read it.
        synchronized (this) {
            discoveryRequest = completer;
        }
        // A false return means no callback will arrive, so the future fails here at once instead
        // of waiting for the timeout.
        if (!gatt.gatt.discoverServices()) {
            completer.setException(new GattException("discoverServices() failed to start"));
        }
    }

    /** Runs a connect step on the client's executor, as the link callbacks arrive on other threads. */
    final ListenableFuture runConnectAction(Callback1 action) {
        FutureBase result = new FutureBase() {
        };
        // setFuture makes result follow the outcome of the action's future once the executor has
        // run it.
        executor.execute(() -> result.setFuture(FutureAdapter.toFuture(action)));
        return result;
    }

    /** Called once the services are known: the MTU is raised before the first command. */
    final void onReady() {
        // Goes through the queue like any other command, so commands queued after this call wait
        // behind the MTU request.
        queue(new MtuCommand(this));
    }

    /** The service with the UUID, once the services were discovered. */
    public final OptionalValue getService(UUID uuid) {
        // Empty before the first connect, or when discovery found no service with this UUID.
        return OptionalValue.fromNullable(gatt == null ? null : gatt.gatt.getService(uuid));
    }

    /** Writes the value (with a response); completes when the tracker acknowledged it. */
    public final ListenableFuture writeCharacteristic(BluetoothGattCharacteristic characteristic,
            ByteString value) {
        // execute runs only when the command's turn comes, so the value is placed on the
        // characteristic just before the write.
        return queue(new CharacteristicCommand(2, characteristic) {
            @Override
            boolean execute() {
                // WRITE_TYPE_DEFAULT asks for a response, and onCharacteristicWrite then finishes
                // the command with a null result.
                characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                characteristic.setValue(value.toByteArray());
                // A false return makes runNext fail the command at once.
                return gatt.gatt.writeCharacteristic(characteristic);
            }
        });
    }

    /** Reads the characteristic; completes with its value (a byte[]). */
    public final ListenableFuture readCharacteristic(BluetoothGattCharacteristic characteristic) {
        // The value arrives in onCharacteristicRead, which finishes the command with
        // characteristic.getValue().
        return queue(new CharacteristicCommand(1, characteristic) {
            @Override
            boolean execute() {
                return gatt.gatt.readCharacteristic(characteristic);
            }
        });
    }

    /** Turns on notifications (or indications) of the characteristic, which go to the callback. */
    public final ListenableFuture enableNotifications(BluetoothGattCharacteristic characteristic,
            CharacteristicCallback callback, boolean indicate) {
        // The command's future gets the characteristic as its result when it is finished through
        // onDescriptorWrite or onNotificationsEnabled.
        return queue(new NotificationCommand(this, characteristic, callback, indicate));
    }

    /** Completes when the link is closed, from either side. */
    public final ListenableFuture completionFuture() {
        // completionFuture() and result() return the same future.
        return closed;
    }

    /** The closing of the link, as completionFuture(). */
    public final ListenableFuture result() {
        return closed;
    }

    /**
     * Only asks for a disconnect; the cleanup runs in onConnectionStateChange when the state
     * change arrives, and a client that never connected does nothing.
     */
    public final void disconnect() {
        // gatt is read once, so the null check and the call act on the same object.
        Gatt current = gatt;
        if (current != null) {
            current.gatt.disconnect();
        }
    }

    /** Adds the command to the queue; its future completes when the command finished. */
    final ListenableFuture queue(Command command) {
        // The completer made here is paired with the command; runNext is scheduled instead of
        // called, so queue returns at once.
        ListenableFuture future = FutureAdapter.toFuture(new CommandQueuer(this, command));
        executor.execute(this::runNext);
        return future;
    }

    private void runNext() {
        Command command;
        boolean up;
        synchronized (commandLock) {
            // Nothing to do while a command runs, since finishCommand calls runNext again when
            // that command ends.
            if (currentCommand != null || pendingCommands.isEmpty()) {
                return;
            }
            // The command and its completer are polled together, which keeps them paired.
            command = (Command) pendingCommands.poll();
            currentCommand = command;
            currentRequest = (Request) pendingRequests.poll();
            // linkUp is copied under the lock, and execute() runs outside it, so the GATT call
            // does not happen while commandLock is held.
            up = linkUp;
        }
        // Before the link is up or after it drops, execute is skipped and the command fails, and a
        // false from execute fails it the same way; finishCommand then moves on to the next one.
        if (!up || !command.execute()) {
            finishCommand(null, new GattException("Could not start " + command), false);
        }
    }

    /**
     * Completes the running command with its result or error and starts the next one; when called
     * from inside a command's execute() the next one is started later on the executor.
     */
    final void finishCommand(Object result, Throwable error, boolean fromExecute) {
        Request request;
        // The completer is taken and the slot cleared under the lock, then completed outside it,
        // so listeners of the future do not run while commandLock is held.
        synchronized (commandLock) {
            request = currentRequest;
            currentCommand = null;
            currentRequest = null;
        }
        if (request != null) {
            if (error != null) {
                request.setException(error);
            } else {
                request.set(result);
            }
        }
        // Inside execute() the call stack already holds runNext, so the next command is scheduled
        // instead of started on that stack.
        if (fromExecute) {
            executor.execute(this::runNext);
        } else {
            runNext();
        }
    }

    /** Notifications of the characteristic were already on: the command succeeds at once. */
    final void onNotificationsEnabled(BluetoothGattCharacteristic characteristic) {
        // Called with fromExecute true, so the next command is scheduled rather than run inline.
        finishCommand(characteristic, null, true);
    }

    /**
     * Turns a GATT status into success or into a GattException that carries the status: a write
     * ending with status 5 fails with "Write failed with status 5".
     */
    private void finish(int status, Object result, String operation) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            finishCommand(result, null, false);
        } else {
            finishCommand(null, new GattException(operation + " failed with status " + status, status), false);
        }
    }

    /** The link's BluetoothGatt, with the calls the commands make on it. */
    static final class Gatt {
        final BluetoothGatt gatt;

        Gatt(BluetoothGatt gatt) {
            this.gatt = gatt;
        }

        final boolean enableNotification(BluetoothGattCharacteristic characteristic) {
            return gatt.setCharacteristicNotification(characteristic, true);
        }

        final boolean writeDescriptor(BluetoothGattDescriptor descriptor) {
            return gatt.writeDescriptor(descriptor);
        }

        /**
         * Asks for an MTU of 83; the result arrives in onMtuChanged.
         */
        final boolean requestMtu() {
            return gatt.requestMtu(83);
        }
    }

    /**
     * Routes the platform GATT callbacks to the connect requests and to the running command.
     */
    private final class GattCallback extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt bluetoothGatt, int status, int newState) {
            Request link;
            Request discovery;
            // Both completers are read under the instance lock they were stored under.
            synchronized (RingingDevice.this) {
                link = linkRequest;
                discovery = discoveryRequest;
            }
            // A successful connect lets commands run from now on and completes the link future
            // with this client.
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                synchronized (commandLock) {
                    linkUp = true;
                }
                // link is never null here, because connect stored it before connectGatt.
                link.set(RingingDevice.this);
                return;
            }
            // Other states reported with success, such as connecting or disconnecting, change
            // nothing; any status other than success counts as a lost link, even when the state is
            // connected.
            if (newState != BluetoothProfile.STATE_DISCONNECTED
                    && status == BluetoothGatt.GATT_SUCCESS) {
                return;
            }
            connecting = false;
            ConnectionException lost = new ConnectionException(
                "Disconnected from " + consoleItem.describe() + ", status " + status);
            link.setException(lost);
            // discovery is null when the link dropped before discovery started.
            if (discovery != null) {
                discovery.setException(lost);
            }
            // The running command and every queued one fail with the lost link; commands queued
            // from now on fail when their turn comes.
            List failed = new ArrayList();
            synchronized (commandLock) {
                linkUp = false;
                if (currentRequest != null) {
                    failed.add(currentRequest);
                }
                // The requests are collected under the lock and failed outside it, as
                // finishCommand does.
                failed.addAll(pendingRequests);
                currentCommand = null;
                currentRequest = null;
                pendingRequests.clear();
                pendingCommands.clear();
            }
            for (Object request : failed) {
                ((Request) request).setException(lost);
            }
            // Releases the platform client; connect() keeps returning the cached future and does
            // not open a new link.
            bluetoothGatt.close();
            // Completes completionFuture() and result() for all their listeners.
            closed.set(null);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt bluetoothGatt, int status) {
            Request discovery;
            synchronized (RingingDevice.this) {
                discovery = discoveryRequest;
            }
            // discovery was stored by startDiscovery before discoverServices() started, so it is
            // set when this callback comes.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                discovery.set(RingingDevice.this);
            } else {
                discovery.setException(new GattException("Service discovery failed, status " + status));
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt bluetoothGatt,
                BluetoothGattCharacteristic characteristic, int status) {
            // A read's result is the characteristic's value at callback time, a byte[].
            finish(status, characteristic.getValue(), "Read");
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt bluetoothGatt,
                BluetoothGattCharacteristic characteristic, int status) {
            finish(status, null, "Write");
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt bluetoothGatt, BluetoothGattDescriptor descriptor,
                int status) {
            // The result is the descriptor's characteristic, the same result that
            // onNotificationsEnabled gives.
            finish(status, descriptor.getCharacteristic(), "Descriptor write");
        }

        @Override
        public void onMtuChanged(BluetoothGatt bluetoothGatt, int mtu, int status) {
            // The result is the MTU as an Integer, for example 83 when the tracker accepts the
            // size asked for.
            finish(status, mtu, "MTU change");
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt bluetoothGatt,
                BluetoothGattCharacteristic characteristic) {
            Collection callbacks = (Collection) callbackRegistry.callbacks.get(characteristic);
            // A notification for a characteristic with no registered callbacks is dropped.
            if (callbacks == null) {
                return;
            }
            // The value is read once, and the same array goes to every callback.
            byte[] value = characteristic.getValue();
            // Iterates over a copy, so a callback that registers or removes callbacks during
            // delivery does not disturb the loop.
            for (Object callback : callbacks.toArray()) {
                ((CharacteristicCallback) callback).onCharacteristicChanged(characteristic, value);
            }
        }
    }
}
