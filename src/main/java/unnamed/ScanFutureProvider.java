package unnamed;

public interface ScanFutureProvider {
    CancelableTask getFirstFuture();
    
    CancelableTask getSecondFuture();
    
    CancelableTask scanWithType(int type, DeviceComponent component);
    
    CancelableTask scanForDevice(CallbackWrapper outerThis);
}
