/*
 * Holds a battery metric configuration as an integer enablement code plus an ExtensionProvider,
 * and reports it enabled only when that code is 3. createBuilder gives a starting point whose
 * enablement is 1, so a config built from those defaults reports disabled. equals, hashCode and
 * toString all combine the same two fields, and equals throws a NullPointerException when this
 * object's enablement is 0.
 */
package unnamed;

/** Default implementation of {@link BatteryConfig}. */
public final class BatteryConfigImpl implements BatteryConfig {
    public static final BatteryConfigBuilder createBuilder() {
        BatteryConfigBuilder builder = new BatteryConfigBuilder(null);
        builder.metricExtensionProvider = new ExtensionProvider();
        // Only setFlags, enablement and the provider are seeded here; the builder is created with
        // a null argument.
        builder.setFlags = 1;
        builder.enablement = 1;
        return builder;
    }

    private final int enablement;
    private final ExtensionProvider metricExtensionProvider;

    public BatteryConfigImpl(int enablement, ExtensionProvider metricExtensionProvider) {
        this.enablement = enablement;
        this.metricExtensionProvider = metricExtensionProvider;
    }

    @Override
    public final int getMaxCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public final boolean isEnabled() {
        // Only code 3 counts as enabled, so the builder default of 1 gives false.
        return this.enablement == 3;
    }

    @Override
    public final void onReset() {}

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BatteryConfigImpl) {
            BatteryConfigImpl other = (BatteryConfigImpl) obj;
            int localEnablement = this.enablement;
            int otherEnablement = other.enablement;
            // A zero enablement on this object makes equals throw a NullPointerException instead
            // of returning false.
            if (localEnablement == 0) throw null;
            return (localEnablement == otherEnablement)
                    && this.metricExtensionProvider.equals(other.metricExtensionProvider);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int enablementValue = this.enablement;
        CommonUtils.validate(enablementValue);
        // The enablement is XORed with a constant and scaled by 1000003 twice, with another
        // constant XORed in between, then XORed with the provider's hash.
        return this.metricExtensionProvider.hashCode() ^ ((enablementValue ^ 0xf4243) * 1000003 ^ 0x4d5) * 1000003;
    }

    @Override
    public final String toString() {
        String ext = String.valueOf(this.metricExtensionProvider);
        StringBuilder sb = new StringBuilder();
        sb.append("BatteryConfigurations{");
        sb.append("enablement=");
        sb.append(EnablementNames.nameOf(this.enablement));
        sb.append(", chargeCounterEnabled=");
        // Always prints false, whatever the fields hold.
        sb.append(false);
        sb.append(", metricExtensionProvider=");
        sb.append(ext);
        sb.append("}");
        return sb.toString();
    }

    public BatteryConfigImpl() {
        // Always throws a NullPointerException, so usable instances come only from the
        // two-argument constructor.
        throw null;
    }
}
