/*
 * Groups byte constants into static tables, built once when the class is initialized.
 */
package unnamed;

final class ByteTables {
  /**
   * Holds the two source objects themselves, not their computed bytes.
   */
  static final BaseBytes[] sources = new BaseBytes[] { ByteConstants.EMPTY_ONE, ByteConstants.EMPTY_TWO };
  
  static final ImmutableList partialSet = ImmutableList.of(
    ByteConstants.EMPTY_ONE.computeBytes(), ByteConstants.CORE_SECOND.computeBytes(), ByteConstants.CORE_THIRD
    .computeBytes());
  
  /**
   * Repeats partialSet's three entries in order, then appends three more.
   */
  static final ImmutableList fullSet = ImmutableList.of(
    ByteConstants.EMPTY_ONE.computeBytes(), ByteConstants.CORE_SECOND.computeBytes(), ByteConstants.CORE_THIRD
    .computeBytes(), ByteConstants.EMPTY_TWO
    .computeBytes(), ByteConstants.EXTENDED_SECOND
    .computeBytes(), ByteConstants.EXTENDED_THIRD
    .computeBytes());
}
