package unnamed;

interface CapabilityChecker {
      /**
       * Checks one capability through the given keys.
       */
      CancelableTask checkCapability(FileSnapshotKeys attributeChecker);
  }
