/*
 * Chooses the next batch and removes its entries from the selector's own BatchBacklog. Each
 * selectBatch call reads its limits from BatchingFlags, inspects the backlog to pick one of four
 * strategies, and reports that choice to the Coordinator. It then removes entries while holding
 * the progressStack lock, falling back to oldest-first selection when a narrower strategy yields
 * nothing.
 */
package unnamed;

import android.content.Context;



import java.util.Iterator;

public final class BatchSelector extends ClientFactory {

    /**
     * Strategy codes; the switch in selectBatch relies on the fall-through order oversized, then
     * starved, then in-order.
     */
    private static final int UPLOAD_IN_ORDER = 1;
    private static final int UPLOAD_OVERSIZED_EVENTS = 2;
    private static final int UPLOAD_STARVED_EVENTS = 3;
    private static final int UPLOAD_SMALLEST_EVENTS_FIRST = 4;

    public static volatile BatchSelector sharedInstance;
    public final AnimationConfig settings;
    public final ClientFactory clientBase;
    public final BatchBacklog backlog;

    public BatchSelector() {
        super(/* unused= */ null);
        // Creates the shared AnimationConfig only if none exists yet, and checks again under the
        // class lock so two concurrent constructors do not both create one.
        if (AnimationConfig.instance == null) {
            synchronized (AnimationConfig.class) {
                if (AnimationConfig.instance == null) {
                    AnimationConfig.instance = new AnimationConfig(0);
                }
            }
        }
        AnimationConfig settingsInstance = AnimationConfig.instance;
        if (ClientFactory.instance == null) {
            synchronized (ClientFactory.class) {
                if (ClientFactory.instance == null) {
                    ClientFactory.instance = new ClientFactory(0);
                }
            }
        }
        ClientFactory clientFactoryInstance = ClientFactory.instance;
        this.settings = settingsInstance;
        this.clientBase = clientFactoryInstance;
        this.backlog = new BatchBacklog();
    }

    public synchronized ParcelableBatch selectBatch(AnimationConfig progressStack, Coordinator coordinator) {
        long batchMaxSize = BatchingFlags.getMaxBatchItems(coordinator.getContext2());
        Context context = coordinator.getContext2();
        long batchMaxSizeBytes = BatchingFlags.instance.limits().getMaxBatchBytes(context);
        BatchBacklog strategyProvider = backlog;
        int backlogTotalSize = strategyProvider.count();
        int backlogOversizedCount = strategyProvider.countOversized();
        int backlogCount = backlogTotalSize - backlogOversizedCount;
        long batchesBacklogSize = BatchingFlags.getMaxBacklogSize(coordinator.getContext2());
        int strat;
        // The checks run in priority order: an age spread wider than twice the batch item limit
        // comes first, then a nearly full backlog, then a large share of oversized entries.
        if (strategyProvider.hasWideAgeSpread(coordinator)) {
            coordinator.reportEvent(BatchEvent.BA_SELECTED_STARVED_EVENTS);
            strat = UPLOAD_STARVED_EVENTS;
        } else if (backlogTotalSize >= Math.floor(batchesBacklogSize * 0.9)) {
            // Reached when the backlog holds at least 90% of its maximum, rounded down; with a
            // maximum of 100, that is 90 entries.
            coordinator.reportEvent(BatchEvent.BA_SELECTED_SMALLEST_FIRST);
            strat = UPLOAD_SMALLEST_EVENTS_FIRST;
        } else if (backlogOversizedCount > 0 && backlogOversizedCount >= Math.floor(backlogCount * 0.1)) {
            // Needs at least one oversized entry and at least a tenth of the regular count,
            // rounded down; 25 regular entries need 2 oversized ones, while 5 need only 1 because
            // the floor is 0.
            coordinator.reportEvent(BatchEvent.BA_SELECTED_OVERSIZED_EVENTS);
            strat = UPLOAD_OVERSIZED_EVENTS;
        } else {
            coordinator.reportEvent(BatchEvent.BA_SELECTED_IN_ORDER_EVENTS);
            strat = UPLOAD_IN_ORDER;
        }

        ImmutableList entries;
        ImmutableListBuilder entriesBuilder = new ImmutableListBuilder();
        synchronized (progressStack) {
            switch (strat) {
                case UPLOAD_SMALLEST_EVENTS_FIRST:
                    // Takes the smallest entries first within both limits; the result may be empty
                    // even when the backlog is not, and then nothing falls back.
                    entries = strategyProvider.removeUpTo(batchMaxSize, batchMaxSizeBytes).entries;
                    if (!entries.isEmpty()) {
                        entriesBuilder.addAll(entries);
                    }
                    break;
                case UPLOAD_OVERSIZED_EVENTS:
                    // Takes one oversized entry, the oldest by sequence; if there is none, control
                    // falls through to the starved case.
                    entries = strategyProvider.removeOversized().entries;
                    if (!entries.isEmpty()) {
                        entriesBuilder.addAll(entries);
                        break;
                    }
                    // deliberately fall through
                case UPLOAD_STARVED_EVENTS:
                    // Takes the single oldest entry across the regular and oversized sets; an
                    // empty result falls through to in-order selection.
                    entries = strategyProvider.removeNext().entries;
                    if (!entries.isEmpty()) {
                        entriesBuilder.addAll(entries);
                        break;
                    }
                    // If there's nothing there, pick in order from the backlog.
                    // deliberately fall through to default
                default:  // continue to remove items until sized out.
                    ImmutableListBuilder inOrder = new ImmutableListBuilder();
                    // Remove events starting from the oldest, and terminate on the first removed entry that would
                    // make the batch exceed any of the allowed limits.
                    synchronized (strategyProvider) {
                        // The backlog's own monitor is held here because byAge, bySize and
                        // totalBytes are changed directly rather than through a backlog method.
                        int removedCount = 0;
                        long outBoundDataSize = 0;
                        for (Iterator<BatchEntry> iter = strategyProvider.byAge.iterator(); iter.hasNext(); ) {
                            BatchEntry entry = iter.next();
                            long entrySize = entry.sizeBytes;
                            // An entry larger than the whole byte limit stays in the backlog and
                            // is passed over, so later entries can still be taken.
                            if (entrySize > batchMaxSizeBytes) {
                                // If this entry exceeds the batch size when alone, we skip it.
                                coordinator.reportEvent(BatchEvent.BACKLOG_ENTRY_SKIPPED_BECAUSE_OF_LIMITS);
                            } else {
                                // Sizes are added before the check, so the first entry that would
                                // overflow stops the scan; with a limit of 100 and sizes 40, 50
                                // and 30, the totals 40, 90 and 120 keep only the first two.
                                outBoundDataSize += entrySize;
                                if (outBoundDataSize > batchMaxSizeBytes) {
                                    break;
                                }
                                // The pre-increment counts the candidate, so the scan stops once
                                // batchMaxSize entries have been taken.
                                if (++removedCount > batchMaxSize) {
                                    break;
                                }
                                inOrder.add(entry);
                                iter.remove();
                                strategyProvider.bySize.remove(entry);
                                strategyProvider.totalBytes -= entrySize;
                            }
                        }
                    }
                    ParcelableBatch parcelableBatch = ParcelableBatch.create(inOrder.build());
                    // Fill the remaining room with the smallest entries.
                    batchMaxSize -= parcelableBatch.size();
                    // Lazily compute the total size of the batch.
                    if (!parcelableBatch.sizeComputed) {
                        synchronized (parcelableBatch) {
                            if (!parcelableBatch.sizeComputed) {
                                parcelableBatch.totalBytes = parcelableBatch.entries.stream()
                                        .mapToLong(new EntrySizeFunction()).sum();
                                parcelableBatch.sizeComputed = true;
                            }
                        }
                    }
                    // The byte room is the limit minus what the in-order part used; with a
                    // 100-byte limit and 90 bytes taken, only entries totalling 10 bytes or less
                    // are added, smallest first.
                    ParcelableBatch remaining = strategyProvider.removeUpTo(batchMaxSize, batchMaxSizeBytes - parcelableBatch.totalBytes);
                    entriesBuilder.addAll(parcelableBatch.entries);
                    entriesBuilder.addAll(remaining.entries);
                    break;
            }
            entries = entriesBuilder.build();
        }
        return ParcelableBatch.create(entries);
    }

}
