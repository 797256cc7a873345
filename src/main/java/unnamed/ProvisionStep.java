/*
 * A contract for one provisioning step run over a tracking client, returning its future.
 */
package unnamed;

public interface ProvisionStep {
    ListenableFuture execute(TrackingClient connection);
}
