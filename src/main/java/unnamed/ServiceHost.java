/*
 * Wraps one ValidatorCall so that scheduled work can carry it as a single final field.
 */
package unnamed;

/** Holds the request that tasks scheduled for the validator service run. */
public final class ServiceHost {
    public final ValidatorCall delegate;

    public ServiceHost(ValidatorCall delegate) {
        this.delegate = delegate;
    }
}
