/*
 * Holds int values and records which were set: setFirstValue sets bit 0x1 and setSecondValue sets
 * bit 0x2 of presentFlags.
 */
package unnamed;

public final class FieldSetBuilder {
  public int firstValue;
  public int secondValue;
  public int thirdValue;
  public byte presentFlags;
  public final void setFirstValue(int firstValue) {
    this.firstValue = firstValue;
    presentFlags = (byte) (presentFlags | 0x1);
  }
  public final void setSecondValue(int secondValue) {
    this.secondValue = secondValue;
    presentFlags = (byte) (presentFlags | 0x2);
  }
}
