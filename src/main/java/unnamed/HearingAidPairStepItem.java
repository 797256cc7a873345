/*
 * Pairs one expected pairing-step name with whether the first component (true) or the second
 * (false) should report it. It has value semantics for comparison in queues and logs.
 */
package unnamed;

public final class HearingAidPairStepItem {
    public final String pairStep;
    public final boolean isFirstComponent;

    public HearingAidPairStepItem(String pairStep, boolean isFirstComponent) {
        // A null step name throws here, which lets hashCode use pairStep without a null check.
        pairStep.getClass();

        this.pairStep = pairStep;
        this.isFirstComponent = isFirstComponent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HearingAidPairStepItem)) return false;

        HearingAidPairStepItem that = (HearingAidPairStepItem) other;
        if (!AddressUtils.areEqual(this.pairStep, that.pairStep)) return false;
        return this.isFirstComponent == that.isFirstComponent;
    }

    @Override
    public final int hashCode() {
        int hash = this.pairStep.hashCode();
        return hash * 31 + CommonUtils.hashBoolean(this.isFirstComponent);
    }

    @Override
    public final String toString() {
        return "HearingAidPairStepItem(pairStep=" + this.pairStep + ", isFirstComponent=" + this.isFirstComponent + ")";
    }

    /**
     * Defaults to the first component, as used for the first pass of steps.
     */
    public HearingAidPairStepItem(String pairStep) {
        this(pairStep, true);
    }
}
