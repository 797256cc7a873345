package unnamed;

/** Configuration object for battery metrics. */
public interface BatteryConfig {

    /**
     * The largest number of items one run may record.
     */
    int getMaxCount();

    /**
     * True only when the metric should be collected.
     */
    boolean isEnabled();

    void onReset();
}
