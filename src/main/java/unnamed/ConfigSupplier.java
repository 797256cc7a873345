/*
 * Produces a future whose kind depends on mode, applied to the object given alongside it at
 * construction. Mode 0 schedules a delayed task. Mode 1 issues an API read with a fallback and a
 * transform. Any other mode chains an async step onto an already completed future.
 */
package unnamed;

import com.google.android.gms.common.Feature;

import java.util.concurrent.TimeUnit;

public final class ConfigSupplier implements ValueSupplier {
    // Selects which value get() produces
    private final int mode;
    public final Object self;

    public ConfigSupplier(Object o, int mode) {
        this.mode = mode;
        this.self = o;
    }

    @Override // unnamed.ValueSupplier
    public final Object get() {
        switch (this.mode) {
            case 0: {
                ScheduledExecutor executor = (ScheduledExecutor) ((ValueSupplier) this.self).get();
                // Returns the scheduled handle at once; the task runs ten seconds later.
                return executor.schedule(new TimeoutTask(2), 10000L, TimeUnit.MILLISECONDS);
            }
            case 1: {
                ConfigStore store = (ConfigStore) self;
                ScheduledExecutor executor = (ScheduledExecutor) store.executor.get();
                ApiClientHolder client = (ApiClientHolder) store.dataProvider.get();
                ApiCallBuilder builder = new ApiCallBuilder();
                builder.call = new ApiCallBody(8);
                builder.features = new Feature[]{ApiFeatures.REQUIRED_FEATURE};
                builder.prepare();
                ApiCall apiCall = builder.build();
                // A StatusException from the read is replaced by the result of FallbackFunction
                // before ResultTransform runs; both stages and the listener use the store's
                // executor.
                ListenableFuture future = FluentFuture.from(FluentFuture.from(FluentFuture.from(ApiClientHolder.toFuture(((ApiClient) client.api).doRead(apiCall)))).catching(StatusException.class, new FallbackFunction(11), executor)).transform(new ResultTransform(self, 10), executor);
                future.addListener(new CompletionListener(future, 5), executor);
                return future;
            }
            default: {
                TaskHost host = (TaskHost) self;
                Object heldValue = ((ValueHolder) host.holder).value;
                return FluentFuture.from(CompletedFuture.EMPTY).thenAsync(new AsyncStep(self, 17), host.executor);
            }
        }
    }
}
