/*
 * Each constant names one entry of the startup component map.
 */
package unnamed;

/** Keys of the startup component map: the components the application starts. */
public enum StartupBindingKey {
    APP_DOCTOR,
    STARTUP_LISTENERS,
    UNCAUGHT_EXCEPTION_HANDLER
}
