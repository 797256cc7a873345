/*
 * Immutable scan settings: an optional account key, E2EE public key ids grouped by component, an
 * optional canonic device id and a timeout. ScanParamsBuilder.build creates and validates
 * instances; this constructor itself checks nothing.
 */
package unnamed;

public final class ScanParams
{
	public final OptionalValue accountKey;
	public final KeyIdMultimap e2eePubKeyIds;
	public final OptionalValue canonicDeviceId;
	public final int timeoutMillis;

	public ScanParams(final OptionalValue accountKey,final KeyIdMultimap e2eePubKeyIds, final OptionalValue canonicDeviceId, final int timeoutMillis) {
		this.accountKey = accountKey;
		this.e2eePubKeyIds = e2eePubKeyIds;
		this.canonicDeviceId = canonicDeviceId;
		this.timeoutMillis = timeoutMillis;
	}

	public static ScanParamsBuilder newBuilder() {
		ScanParamsBuilder builder = new ScanParamsBuilder();
		// Presets an empty id multimap, so build sees an empty map rather than null when no ids
		// are set.
		builder.e2eePubKeyIds = EmptyKeyIdMultimap.EMPTY;
		return builder;
	}

	@Override
	public boolean equals(Object other) {
		if(other == this) {
			return true;
		}
		if(other instanceof ScanParams) {
			ScanParams otherParams = (ScanParams)other;
			// Unlike hashCode, equals compares canonicDeviceId too; equal objects still share a
			// hash because the other three fields match.
			return accountKey.equals(otherParams.accountKey)
					&& e2eePubKeyIds.equals(otherParams.e2eePubKeyIds)
					&& canonicDeviceId.equals(otherParams.canonicDeviceId)
					&& timeoutMillis == otherParams.timeoutMillis;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// the canonic device id contributes a fixed hash value
		return (1000003 * (1000003 * (this.accountKey.hashCode() ^ 0xF4243
				) ^ this.e2eePubKeyIds.hashCode())
				^ 0x79A31AAC)
				* 1000003
				^ this.timeoutMillis;
	}

	@Override
	public String toString() {
	    return "ScanParams{accountKey=" + accountKey + ", e2EePubKeysIds=" + e2eePubKeyIds
				+ ", canonicDeviceId=" + canonicDeviceId + ", timeoutMillis="
	            + timeoutMillis + "}";
	}

	// Not for use: always throws.
	public ScanParams() {
		throw null;
	}
}
