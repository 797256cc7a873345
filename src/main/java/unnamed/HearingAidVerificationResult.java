/*
 * Holds the outcome of finding hearing-aid components: a mutable success flag and a list in which
 * index 0 is the first component and index 1 the second. The getters return the scan result or the
 * masked address of either component. They return null when getOrNull yields null for that index,
 * which HearingAidPairValidator uses to skip absent components.
 */
package unnamed;

import android.bluetooth.le.ScanResult;

import java.util.List;

public final class HearingAidVerificationResult {
    /**
     * Not final, so it can be updated after construction.
     */
    public boolean success;
    public final List componentInfoList;

    public HearingAidVerificationResult(boolean success, List componentInfoList) {
        this.success = success;
        this.componentInfoList = componentInfoList;
    }

    /**
     * Returns the raw scan result, whose device address is used for matching. The address getters
     * below return masked forms for log text.
     */
    public final ScanResult getFirstScanResult() {
        HearingAidComponentInfo component = (HearingAidComponentInfo) CollectionUtils.getOrNull(componentInfoList, 0);
        return component != null ? component.scanResult : null;
    }

    public final ScanResult getSecondScanResult() {
        HearingAidComponentInfo component = (HearingAidComponentInfo) CollectionUtils.getOrNull(componentInfoList, 1);
        return component != null ? component.scanResult : null;
    }

    public final String getFirstAddress() {
        HearingAidComponentInfo component = (HearingAidComponentInfo) CollectionUtils.getOrNull(componentInfoList, 0);
        return component != null ? component.maskedAddress : null;
    }

    public final String getSecondAddress() {
        HearingAidComponentInfo component = (HearingAidComponentInfo) CollectionUtils.getOrNull(componentInfoList, 1);
        return component != null ? component.maskedAddress : null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof HearingAidVerificationResult)) return false;
        HearingAidVerificationResult other = (HearingAidVerificationResult) obj;

        if (success != other.success) return false;
        // Lists compare element by element, so two results are equal only when their components
        // match in the same order.
        if (!AddressUtils.areEqual(componentInfoList, other.componentInfoList)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return CommonUtils.hashBoolean(success) * 31 + componentInfoList.hashCode();
    }

    @Override
    public final String toString() {
        // Prints under the label HearingAidAdvVerificationResult, so logs show that name.
        return "HearingAidAdvVerificationResult(success=" + success + ", componentInfoList=" + componentInfoList + ")";
    }

    /**
     * Starts unsuccessful with EmptyItemList.INSTANCE, so every getter returns null until a result
     * with components is built.
     */
    public HearingAidVerificationResult() {
        this(false, EmptyItemList.INSTANCE);
    }
}
