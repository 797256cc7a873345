package unnamed;

/**
 * This holds the delegate it was constructed with and adds nothing to it.
 */
public final class ProviderWrapper implements ProviderHandle {
	public final ProviderDelegate wrapped;

	public ProviderWrapper(ProviderDelegate internalWrapped) {
		this.wrapped = internalWrapped;
	}
}
