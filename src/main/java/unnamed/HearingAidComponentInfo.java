/*
 * Describes one scanned hearing-aid component: its scan result, a masked form of the device
 * address computed once at construction, and group info that starts null and may be set later.
 * equals and hashCode cover all three fields. Assigning groupInfo after the object is in a hashed
 * collection therefore changes its hash.
 */
package unnamed;

import android.bluetooth.le.ScanResult;

public final class HearingAidComponentInfo {
    public final ScanResult scanResult;
    /**
     * Not final and null until something assigns it; equals and hashCode read its current value.
     */
    public ComponentGroupInfo groupInfo;
    public final String maskedAddress;

    public HearingAidComponentInfo(ScanResult scanResult) {
        // Throws if the scan result has no device, so a constructed instance always holds a
        // non-null scanResult.
        String maskedAddress = BluetoothAddressUtils.formatDeviceAddress(scanResult.getDevice().getAddress());

        // Throws NullPointerException if formatDeviceAddress returned null.
        maskedAddress.getClass();
        maskedAddress.getClass();

        this.scanResult = scanResult;
        this.groupInfo = null;
        this.maskedAddress = maskedAddress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof HearingAidComponentInfo)) return false;
        HearingAidComponentInfo other = (HearingAidComponentInfo) obj;

        if (!AddressUtils.areEqual(this.scanResult, other.scanResult)) return false;
        if (!AddressUtils.areEqual(this.groupInfo, other.groupInfo)) return false;
        if (!AddressUtils.areEqual(this.maskedAddress, other.maskedAddress)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.scanResult.hashCode();
        // A null groupInfo contributes 0, so an unset group still hashes without failing.
        result = result * 31 + (this.groupInfo == null ? 0 : this.groupInfo.hashCode());
        result = result * 31 + this.maskedAddress.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        ComponentGroupInfo groupInfo = this.groupInfo;
        return "HearingAidComponentInfo(scanResult=" + this.scanResult + ", groupInfo=" + groupInfo + ", deviceMaskedAddress=" + this.maskedAddress + ")";
    }
}
