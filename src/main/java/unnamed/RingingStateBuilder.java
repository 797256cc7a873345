/*
 * Collects the five RingingState properties one setter call at a time and checks them together in
 * build. Each field is boxed, so null means not yet set, while a real zero, such as
 * endRealtimeMillis 0 for a tag that does not ring, still counts as set. Setters return void, so
 * calls cannot be chained.
 */
package unnamed;

/** Builder of a {@link RingingState}; every property must be set before build. */
public final class RingingStateBuilder {
    private Boolean ringing;
    private Integer state;
    private DeviceComponent component;
    private Long durationMillis;
    private Long endRealtimeMillis;

    public RingingStateBuilder() {
    }

    public void setRinging(boolean ringing) {
        this.ringing = ringing;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setComponent(DeviceComponent component) {
        // Fails here, naming the null component, instead of surfacing later in build as a missing
        // property.
        if (component == null) {
            throw new NullPointerException("Null component");
        }
        this.component = component;
    }

    public void setDurationMillis(long durationMillis) {
        this.durationMillis = durationMillis;
    }

    public void setEndRealtimeMillis(long endRealtimeMillis) {
        this.endRealtimeMillis = endRealtimeMillis;
    }

    public RingingState build() {
        if (ringing == null || state == null || component == null || durationMillis == null
                || endRealtimeMillis == null) {
            throw new IllegalStateException("Missing required properties");
        }
        return new RingingState(ringing, state, component, durationMillis, endRealtimeMillis);
    }
}
