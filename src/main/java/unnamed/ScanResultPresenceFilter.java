package unnamed;

import android.bluetooth.le.ScanResult;

/** A filter that accepts scan results whose extracted identifier is not empty. */
public final class ScanResultPresenceFilter implements DeviceQuery {

  /**
   * Scan results with a null or empty identifier are rejected.
   */
  @Override
  public final boolean matches(Object target) {
    ScanResult result = (ScanResult) target;
    return !Preconditions.isNullOrEmpty(ScanResultUtils.getIdentifier(result));
  }
}
