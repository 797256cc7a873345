package unnamed;

public interface ScanFutureProvider {
    ListenableFuture getFirstFuture();
    
    ListenableFuture getSecondFuture();
    
    ListenableFuture scanWithType(int type, DeviceComponent component);
    
    ListenableFuture scanForDevice(CallbackWrapper outerThis);
}
