// Stand-in for the phenotype client's step after a flag sync call (outside library, not rebuilt here).
package unnamed;

/**
 * Runs after the flag service has answered a sync request of a client: the answer of the call is
 * what the sync yields, so the finished call is handed on as the result.
 */
public final class FlagSyncContinuation implements ResultFunction {
    public final FlagRpcClient client;
    public final ProtoFlagRequest request;

    public FlagSyncContinuation(FlagRpcClient client, ProtoFlagRequest request, int kind) {
        this.client = client;
        this.request = request;
    }

    @Override
    public Object apply(ResultTask task) {
        return task;
    }
}
