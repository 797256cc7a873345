/*
 * A single-method request whose response is typed only as Object.
 */
package unnamed;

/** A request made to the validator service; execute sends it and returns the service's response. */
public interface ValidatorCall {
    Object execute();
}
