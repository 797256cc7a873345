package unnamed;

/**
 * Type of a registry of which no instance is ever made ({@link NonInstantiable} is its only
 * implementation).
 */
public interface Registry {
}
