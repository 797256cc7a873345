package unnamed;

public interface ProvisionStep {
    /**
     * One provisioning step run over an open connection.
     */
    CancelableTask execute(TrackingClient connection);
}
