/*
 * RemoteCall whose behaviour is selected by the int kind fixed at construction; invoke is given
 * the client and the completion source of the call.
 */
package unnamed;

/**
 * API call bodies picked by kind; kind 8 is ConfigStore's storage info read, whose service call
 * the code does not show.
 */
public final class ApiCallBody implements RemoteCall {
    private final int kind;

    public ApiCallBody(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(Object client, Object completionSource) {
        throw new IllegalStateException("Unknown call kind " + kind);
    }
}
