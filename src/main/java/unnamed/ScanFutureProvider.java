package unnamed;

public interface ScanFutureProvider {
    ListenableFuture getFirstFuture();
    
    ListenableFuture getSecondFuture();
    
    ListenableFuture scanWithType(int type, DeviceComponent component);
    
    ListenableFuture scanForDevice(CallbackWrapper outerThis);

    /** Same as scanForDevice: connects the ringer, its stop notifications going to the callback. */
    default ListenableFuture connect(CallbackWrapper stopCallback) {
        return scanForDevice(stopCallback);
    }
}
