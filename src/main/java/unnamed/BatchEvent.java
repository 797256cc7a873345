/*
 * Kinds of batching events passed to Coordinator.reportEvent; the BA_SELECTED_ values name the
 * strategy that BatchSelector.selectBatch picks for each batch.
 */
package unnamed;

public enum BatchEvent {

    BATCH_CREATED,

    BATCH_RETRY_STARTED,

    BATCH_OF_SINGLE_PARCELABLE_CREATED,

    BACKLOG_ENTRY_ADDED,

    BACKLOG_OVERSIZED_ENTRY_ADDED,

    BACKLOG_ENTRY_ADDITION_FAILED,

    BACKLOG_ENTRY_SKIPPED_BECAUSE_OF_LIMITS,

    BACKLOG_ENTRY_DROPPED_DUE_TO_MAX_RETRIES_REACHED,

    BACKLOG_REINSERT_STARTED,

    BA_SELECTED_IN_ORDER_EVENTS,

    BA_SELECTED_OVERSIZED_EVENTS,

    BA_SELECTED_STARVED_EVENTS,

    BA_SELECTED_SMALLEST_FIRST,

    BR_ALGORITHM_APPLIED,

    BR_ALGORITHM_REINSERTED_LARGEST_EVENT;
}
