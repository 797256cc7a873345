package unnamed;

/** Not meant to be compared or hashed; both calls throw. */
public final class StubValue implements ValueObject {
  @Override
  public final boolean equals(Object other) {
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}
