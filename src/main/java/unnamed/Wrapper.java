package unnamed;

/** Marks an object that only holds a ring-capable GATT client. */
public interface Wrapper {
}
