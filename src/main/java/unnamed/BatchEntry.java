/*
 * Holds one item waiting in the batch backlog: its byte size, its Parcelable and its callbacks,
 * plus a retry counter and a creation sequence number. The sequence records creation order and
 * drives compareTo, while equals and hashCode look only at size, parcelable and callbacks.
 */
package unnamed;

import android.os.Parcelable;

import java.util.concurrent.atomic.AtomicInteger;

public class BatchEntry implements Comparable {
    private static final AtomicInteger idCounter = new AtomicInteger(0);
    public static final int NONE = 0;
    private int retryCount = 0;
    /**
     * Taken from the shared static counter at construction, so an entry created later gets a
     * higher number; the backlog compares these numbers to find the oldest entry.
     */
    public final int sequence = BatchEntry.idCounter.getAndIncrement();

    public Parcelable parcelable;
    public BatchCallbacks callbacks;
    public long sizeBytes;

    public BatchEntry(long sizeBytes, Parcelable parcelable, BatchCallbacks callbacks) {
        this.sizeBytes = sizeBytes;
        this.parcelable = parcelable;
        this.callbacks = callbacks;
    }

    public final synchronized int getRetryCount() {
        return this.retryCount;
    }

    /**
     * Synchronized together with getRetryCount, so the count stays consistent when it is read from
     * another thread.
     */
    public final synchronized void incrementRetryCount() {
        retryCount++;
    }

    @Override
    public final int compareTo(Object obj) {
        return Long.compare(sequence, ((BatchEntry) obj).sequence);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BatchEntry) {
            BatchEntry batchEntry = (BatchEntry) obj;
            // Sequence and retry count are ignored here, so two distinct entries with equal fields
            // are equal even though compareTo still orders them apart.
            if (sizeBytes == batchEntry.sizeBytes && parcelable.equals(batchEntry.parcelable) && callbacks.equals(batchEntry.callbacks)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ((((((int) sizeBytes) ^ 1000003) * 1000003) ^ parcelable.hashCode()) * 1000003) ^ callbacks.hashCode();
    }

    @Override
    public String toString() {
        BatchCallbacks batchCallbacks = callbacks;
        String parcelableText = parcelable.toString();
        String callbacksText = batchCallbacks.toString();
        return "ParcelableBatchEntry{sizeBytes=" + this.sizeBytes + ", parcelable=" + parcelableText + ", callbacks=" + callbacksText + "}";
    }

    public BatchEntry() {

    }
}
