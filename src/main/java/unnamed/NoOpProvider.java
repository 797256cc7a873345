package unnamed;

public final class NoOpProvider extends ObfuscatedBase {
    /**
     * Shared instance to use where no real provider is wanted.
     */
    public static final ObfuscatedBase instance = new NoOpProvider();

    public NoOpProvider() {
        new NoOpCloseable();
    }

    @Override
    public final String toString() {
        return "No-op Provider";
    }
}
