package unnamed;

import java.util.Set;

/**
 * Holds three references for one of two uses. The same field names hold different types depending
 * on the constructor.
 */
public final class ModelHolder {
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
}
