/*
 * Each constant pairs the combination byte with the matching component set; the code's bits are
 * the OR of its members, e.g. 1 | 2 = 3 for both buds.
 */
package unnamed;

/**
 * The combinations of components that one EID of a multi-component tag can stand for. The code is
 * the byte the tag sends for the combination: one bit per component (right 1, left 2, case 4).
 */
public enum ComponentCallbackInput {
    RIGHT_BUD((byte) 1, ComponentSet.of(DeviceComponent.DEVICE_COMPONENT_RIGHT)),
    LEFT_BUD((byte) 2, ComponentSet.of(DeviceComponent.DEVICE_COMPONENT_LEFT)),
    CASE((byte) 4, ComponentSet.of(DeviceComponent.DEVICE_COMPONENT_CASE)),
    BOTH_BUDS((byte) 3,
        ComponentSet.of(DeviceComponent.DEVICE_COMPONENT_RIGHT, DeviceComponent.DEVICE_COMPONENT_LEFT)),
    CASE_WITH_BOTH_BUDS((byte) 7,
        ComponentSet.of(DeviceComponent.DEVICE_COMPONENT_RIGHT, DeviceComponent.DEVICE_COMPONENT_LEFT,
            DeviceComponent.DEVICE_COMPONENT_CASE));

    /**
     * This byte is the HMAC input of ComponentFactory.componentKey, so changing it changes every
     * EID derived for that combination.
     */
    public final byte code;
    public final ComponentSet components;

    ComponentCallbackInput(byte code, ComponentSet components) {
        this.code = code;
        this.components = components;
    }
}
