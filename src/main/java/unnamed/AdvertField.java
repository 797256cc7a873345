/*
 * Lists advertisement fields. Each one pairs a fixed string key with an integer length, and the
 * constructor sets both once as public final values.
 */
package unnamed;

public enum AdvertField {
    MAC("mac", 2),
    MODEL_ID("model-id", 1),
    CONTEXT("ctx", 4),
    SCAN_MODE("scan-mode", 4),
    RSSI("rssi", 4),
    DEVICE_NAME("device-name", 1),
    ADVERTISEMENT("fp-advert", 3),
    FIRMWARE_VERSION("firmware-version", 1),
    IS_EXTENDED_ADVERT("is-extended-advert", 5),
    POWER_LEVEL("power-level", 4),
    SERVICE_ID("service-id", 1),
    SCREEN_ON("is-screen-on", 5),
    ACCOUNT_KEY("account-key", 3),
    TRIGGER_ID("trigger-id", 1),
    FEATURE_ID("feature-id", 1),
    RESULT("result", 1),
    CUJ_STATE("cuj-state", 1),
    PROVIDER_TYPE("provider-type", 1),
    FORM_FACTOR("form-factor", 1),
    AUDIO_EVENT("audio-event", 1);

    public final String key;
    /**
     * Across the constants the length runs from 1 to 5, and many constants share a value. For
     * example, MAC has 2 and CONTEXT has 4.
     */
    public final int length;

    AdvertField(String key, int length) {
        this.key = key;
        this.length = length;
    }
}
