/*
 * Result codes for batching: success, a full backlog, or a reached byte limit.
 */
package unnamed;

public enum BatchResult {
    UNSPECIFIED,
    OK,
    BACKLOG_FULL,
    MAX_BYTES_REACHED;
}
