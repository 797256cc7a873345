/*
 * Immutable value pairing a timestamp in seconds with a non-null ComponentFilter; instances sort
 * by timestamp alone, while equals and hashCode use both fields.
 */
package unnamed;

public final class EidMetadata implements Comparable
{
	public final long timestampSeconds;
	public final ComponentFilter componentSetOrComponentless;

	public EidMetadata(final long timestampSeconds, final ComponentFilter componentSetOrComponentless) {
		this.timestampSeconds = timestampSeconds;
		// Rejecting null here lets equals, hashCode and toString dereference the filter without
		// checks.
		if(componentSetOrComponentless != null) {
			this.componentSetOrComponentless = componentSetOrComponentless;
			return;
		}
		throw new NullPointerException("Null componentSetOrComponentless");
	}

	@Override
	public int compareTo(final Object o) {
		// Two instances with the same seconds but different filters compare as 0 yet are not
		// equal, so a sorted set keeps only one of them.
		return Long.compare(this.timestampSeconds, ((EidMetadata)o).timestampSeconds);
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof EidMetadata) {
			final EidMetadata eidMetadata = (EidMetadata)o;
			if (this.timestampSeconds == eidMetadata.timestampSeconds && this.componentSetOrComponentless.equals(eidMetadata.componentSetOrComponentless)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		final long timestampSeconds = this.timestampSeconds;
		// Folds the long into an int by XORing its high and low halves, mixes in 0xF4243 and the
		// multiplier 1000003, then XORs in the filter's hash.
		return this.componentSetOrComponentless.hashCode() ^ ((int)(timestampSeconds ^ timestampSeconds >>> 32) ^ 0xF4243) * 1000003;
	}

	@Override
	public String toString() {
		final long timestampSeconds = this.timestampSeconds;
		final String string = this.componentSetOrComponentless.toString();
		final StringBuilder sb = new StringBuilder();
		sb.append("EidMetadata{timestrampSeconds=");
		sb.append(timestampSeconds);
		sb.append(", componentSetOrComponentless=");
		sb.append(string);
		sb.append("}");
		return sb.toString();
	}

	// Not for use: always throws.
	public EidMetadata() {
		throw null;
	}
}
