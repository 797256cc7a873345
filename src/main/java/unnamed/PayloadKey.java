/*
 * Composite key of an endpoint id and a payload id, with equals and hashCode based on both parts,
 * suitable for hash-based maps and sets.
 */
package unnamed;

import java.util.Arrays;

final class PayloadKey {
   public final String endpointId;
   private final long payloadId;

   public PayloadKey(String endpointId, long payloadId) {
      this.endpointId = endpointId;
      this.payloadId = payloadId;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == null) {
         return false;
      } else if (this == other) {
         return true;
      } else if (other instanceof PayloadKey) {
         PayloadKey key = (PayloadKey)other;
         // Two keys are equal only when both the endpoint id and the payload id match.
         return CommonUtils.equal(this.endpointId, key.endpointId) && CommonUtils.equal(this.payloadId, key.payloadId);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // The hash uses the same two fields as equals, with the long boxed into the array, so equal
      // keys give equal hashes.
      Object[] values = new Object[]{this.endpointId, this.payloadId};
      return Arrays.hashCode(values);
   }
}
