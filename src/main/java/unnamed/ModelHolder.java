package unnamed;

import android.bluetooth.le.ScanResult;

import java.util.Set;

/**
 * Holds three references for one of two uses. The same field names hold different types depending
 * on the constructor.
 */
public final class ModelHolder implements Function1 {
    public final Object task;
    public final Object viewModel;
    public final Object pending;

    public ModelHolder(FileSnapshotKeys snapshotKeys, bvi pagingSource, bvq config) {
        this.pending = snapshotKeys;
        this.viewModel = pagingSource;
        this.task = config;
    }

    /**
     * Here task is the pending-id set, viewModel the sandbox model, and pending the scanner.
     */
    public ModelHolder(Set<String> data, SandboxViewModel adapter, FastPairScanner modelRepository) {
        this.task = data;
        this.viewModel = adapter;
        this.pending = modelRepository;
    }

    /**
     * Called with each scan result that the sandbox filter accepts: a model id not yet pending is
     * fetched once, in debug-metadata or release mode as the sandbox dialog chose.
     */
    @Override
    public final Object a(Object result) {
        String modelId = ScanResultUtils.getIdentifier((ScanResult) result);
        SandboxViewModel sandbox = (SandboxViewModel) this.viewModel;
        if (((Set) this.task).add(modelId)) {
            ApiErrorListener errorListener = new ResultCallback3(modelId, sandbox, (Set) this.task, 0);
            String url = ConsoleEndpoint.GET_MODEL_BY_ID.buildUrl(modelId, sandbox.queryDebugMetadata ? "DEBUG_METADATA" : "RELEASE");
            sandbox.repository.sendRequest(url, 0, new ConsoleResponseHandler(errorListener, 0), null);
        }
        return Unit.a;
    }
}
