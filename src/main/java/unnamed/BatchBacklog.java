package unnamed;

import android.content.Context;


import java.util.Comparator;
import java.util.Comparator;

import java.util.Iterator;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Queue;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * - Adding and removing should be thread-safe.
 */
public final class BatchBacklog {
    /**
     * Sum of sizes of every entry held, regular and oversized; each add and remove must keep it in
     * step.
     */
    public long totalBytes;

    // Entries sorted by age - old entries come first.
    final SortedSet<BatchEntry> byAge =
            new TreeSet<>(Comparator.comparing(new SwitchFunction(1)));

    // Entries sorted by size - small entries come first, ties broken by age.
    final SortedSet<BatchEntry> bySize =
            new TreeSet<>((Comparator.comparing(new SwitchFunction(0))).thenComparing(new SwitchFunction(1)));

    // Entries whose size reaches the oversized threshold are put here to be processed on their own.
    final Queue<BatchEntry> oversized = new PriorityQueue<>();

    /**
     * Counts regular entries once via byAge, since bySize holds the same ones.
     */
    public synchronized int count() {
        Queue<BatchEntry> oversized = this.oversized;
        return byAge.size() + oversized.size();
    }

    public synchronized int countOversized() {
        return oversized.size();
    }

    /**
     * Reinserts entries that failed to be sent back into the backlog, newest first. Stops at the
     * first entry that can't be added.
     *
     * @param entries The batch entries to reinsert.
     */
    public void reinsert(List<BatchEntry> entries, Coordinator coordinator) {
        // Works on a copy so the caller's list can change without affecting the loop.
        ImmutableList batchEntries = ImmutableList.copyOf(entries);
        Context context = coordinator.getContext2();
        long reinsertionLimit = BatchingFlags.instance.limits().getMaxRetries(context);
        coordinator.reportEvent(BatchEvent.BACKLOG_REINSERT_STARTED);
        List reversedEntries = batchEntries.reverse();
        int size = reversedEntries.size();
        for (int i = 0; i < size; i++) {
            BatchEntry batchEntry = (BatchEntry) reversedEntries.get(i);
            // The retry count rises before the limit check, so an entry is dropped on its (limit +
            // 1)th reinsertion.
            batchEntry.incrementRetryCount();
            if (batchEntry.getRetryCount() > reinsertionLimit) {
                coordinator.reportEvent(BatchEvent.BACKLOG_ENTRY_DROPPED_DUE_TO_MAX_RETRIES_REACHED);
                continue;
            }
            if (!add(batchEntry, coordinator)) {
                // Once the backlog is full, later entries are not tried and are lost.
                break;
            }
        }
    }

    public boolean add(BatchEntry batchEntry, Coordinator coordinator) {
        synchronized (this) {
            // The size cap counts regular and oversized entries together.
            if (count() >= BatchingFlags.getMaxBacklogSize(coordinator.getContext2())) {
                coordinator.reportEvent(BatchEvent.BACKLOG_ENTRY_ADDITION_FAILED);
                return false;
            }
            long entrySize = batchEntry.sizeBytes;
            Context context = coordinator.getContext2();
            // An entry exactly at the oversized threshold counts as oversized.
            if (entrySize >= BatchingFlags.instance.limits().getOversizedEntryBytes(context)) {
                oversized.add(batchEntry);
                coordinator.reportEvent(BatchEvent.BACKLOG_OVERSIZED_ENTRY_ADDED);
            } else {
                byAge.add(batchEntry);
                bySize.add(batchEntry);
                coordinator.reportEvent(BatchEvent.BACKLOG_ENTRY_ADDED);
            }
            totalBytes += entrySize;
        }
        return true;
    }

    synchronized ParcelableBatch removeNext() {
        BatchEntry oldestRegular = byAge.stream().findFirst().orElse(null);
        BatchEntry oldestOversized = oversized.stream().findFirst().orElse(null);
        // If we have both - return the older one.
        if (oldestRegular != null && oldestOversized != null) {
            // Lower sequence means created earlier, so the older of the two heads is removed.
            if (oldestRegular.sequence < oldestOversized.sequence) {
                byAge.remove(oldestRegular);
                bySize.remove(oldestRegular);
                totalBytes -= oldestRegular.sizeBytes;
                return ParcelableBatch.create(ImmutableList.of(oldestRegular));
            } else {
                oversized.remove(oldestOversized);
                totalBytes -= oldestOversized.sizeBytes;
                return ParcelableBatch.create(ImmutableList.of(oldestOversized));
            }
        }
        if (oldestRegular != null) {
            byAge.remove(oldestRegular);
            bySize.remove(oldestRegular);
            totalBytes -= oldestRegular.sizeBytes;
            return ParcelableBatch.create(ImmutableList.of(oldestRegular));
        } else if (oldestOversized != null) {
            oversized.remove(oldestOversized);
            totalBytes -= oldestOversized.sizeBytes;
            return ParcelableBatch.create(ImmutableList.of(oldestOversized));
        }
        // An empty backlog gives an empty batch, never null.
        return ParcelableBatch.create(RegularImmutableList.EMPTY);
    }

    synchronized ParcelableBatch removeOversized() {
        BatchEntry oversizedItem = oversized.poll();
        if (oversizedItem != null) {
            totalBytes -= oversizedItem.sizeBytes;
            return ParcelableBatch.create(ImmutableList.of(oversizedItem));
        }
        return ParcelableBatch.create(RegularImmutableList.EMPTY);
    }

    /**
     * Removes up to {@code maxBatchItems} events whose accumulated size in bytes doesn't exceed
     * {@code maxBatchSizeBytes} starting from the smallest.
     * Caution: this method may return an empty batch if backlog is not empty, but the smallest element
     * has a size larger than what {@code maxBatchSizeBytes} allows.
     *
     * Oversized entries are not considered.
     *
     * @param maxBatchItems     the maximum number of items the batch is allowed to have.
     * @param maxBatchSizeBytes the maximum number of item-bytes up to which the backlog should
     *                          contribute to the batch.
     * @return a {@link ParcelableBatch} whose number of entries is at most {@code maxBatchItems}
     */
    ParcelableBatch removeUpTo(long maxBatchItems, long maxBatchSizeBytes) {
        ImmutableListBuilder listBuilder = new ImmutableListBuilder();
        synchronized (this) {
            long totalDataSizeRemoved = 0;
            int itemsRemoved = 0;
            for (Iterator<BatchEntry> iter = bySize.iterator(); iter.hasNext(); ) {
                BatchEntry entry = iter.next();
                long entrySizeBytes = entry.sizeBytes;
                // Check to see if we still have room for this Item.
                totalDataSizeRemoved += entrySizeBytes;
                if (totalDataSizeRemoved > maxBatchSizeBytes) {
                    break;
                }
                itemsRemoved += 1;
                // Stops after maxBatchItems entries; a limit of 0 removes nothing.
                if (itemsRemoved > maxBatchItems) {
                    break;
                }
                listBuilder.add(entry);
                // The iterator's remove keeps bySize in step without a second lookup; byAge is
                // updated by hand.
                iter.remove();
                byAge.remove(entry);
                totalBytes -= entrySizeBytes;
            }
        }
        return ParcelableBatch.create(listBuilder.build());
    }

    public boolean hasWideAgeSpread(Coordinator coordinator) {
        long maxSpread;
        long spread;
        synchronized (this) {
            // Fewer than two regular entries can't show any spread.
            if (byAge.size() < 2) {
                return false;
            }
            BatchEntry oldest = byAge.first();
            BatchEntry newest = byAge.last();

            if (oldest == null || newest == null) {
                return false;
            }
            long backlogLimit = BatchingFlags.getMaxBatchItems(coordinator.getContext2());
            // The allowed spread is twice the batch item limit; with a limit of 100, a spread over
            // 200 sequence numbers counts as wide.
            maxSpread = backlogLimit + backlogLimit;
            spread = newest.sequence - oldest.sequence;
        }
        // Oversized entries are not part of this spread.
        return spread > maxSpread;
    }
}
