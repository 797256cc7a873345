/*
 * A single-method contract that asks a FileSnapshotKeys for a capability and answers with a
 * future.
 */
package unnamed;

interface CapabilityChecker {
      ListenableFuture checkCapability(FileSnapshotKeys attributeChecker);
  }
