/*
 * Exposes a Provider through the ProviderHandle type via its wrapped field.
 */
package unnamed;

public final class ProviderWrapper implements ProviderHandle {
	public final Provider wrapped;

	public ProviderWrapper(Provider internalWrapped) {
		this.wrapped = internalWrapped;
	}
}
