/*
 * Collects scan settings and builds a validated ScanParams. setTimeoutMillis must be called before
 * build, which otherwise throws IllegalStateException; setE2eePubKeyIds files every given id under
 * the COMPONENTLESS filter. build requires an account key or at least one id, a 16-byte account
 * key when present, at most one value when COMPONENTLESS is a key, ids of 10, 20 or 32 bytes and a
 * positive timeout.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class ScanParamsBuilder
{
	public KeyIdMultimap e2eePubKeyIds;
	private int timeoutMillis;
	/**
	 * Becomes 1 only in setTimeoutMillis, letting build tell an unset timeout from a set one.
	 */
	private byte setBits;
	public OptionalValue accountKey;
	/**
	 * Initializes both accountKey and canonicId to AbsentValue.INSTANCE; canonicId is final with
	 * no setter, so every built ScanParams has an absent canonic id.
	 */
	private final OptionalValue canonicId = this.accountKey = AbsentValue.INSTANCE;

	public final ScanParams build() {
		if(e2eePubKeyIds == null)
			e2eePubKeyIds = EmptyKeyIdMultimap.EMPTY;
		if(this.setBits == 1) {
			boolean keyIdsEmpty;
			boolean accountKeyAbsent;
			OptionalValue accountKey;
			KeyIdMultimap knownKeyId;
			ScanParams scanParams;
			accountKey = (scanParams = new ScanParams(this.accountKey, e2eePubKeyIds, this.canonicId, timeoutMillis)).accountKey;
			keyIdsEmpty = (knownKeyId = scanParams.e2eePubKeyIds).isEmpty();
			accountKeyAbsent = !accountKey.isPresent();
			Preconditions.checkArgument(!(keyIdsEmpty && accountKeyAbsent), "No account key or pubkeyIDs. [AK: %s, PKIDs: %s]", accountKey.isPresent(), !knownKeyId.isEmpty());
			boolean singleComponent = !knownKeyId.map.containsKey(ComponentFilter.COMPONENTLESS)
					|| knownKeyId.map.values().size() <= 1;
			Preconditions.checkArgument(singleComponent, "More than a single component for a componentless device.");
			if(accountKey.isPresent()) {
				Preconditions.checkArgument((((ByteString) accountKey.get()).size() == 16), "Illegal Account Key size");
			}
			// the values view is created once and cached on the multimap
			Collection values = knownKeyId.values;
			if(values == null) {
				values = knownKeyId.createValues();
				knownKeyId.values = values;
			}
			Iterator iterator = ((IdCollection) values).unmodifiableIterator();
			while(iterator.hasNext()) {
				final ByteString next = (ByteString) iterator.next();
				boolean validSize;
				// A 16-byte id, for example, fails here.
				if(next.size() == 20 || next.size() == 32 || next.size() == 10) {
					validSize = true;
				}
				else {
					validSize = false;
				}
				Preconditions.checkArgument(validSize, "Illegal E2EE-EID size");
			}
			// Zero counts as invalid: setTimeoutMillis(0) passes the setBits check but fails this
			// one.
			Preconditions.checkArgument(scanParams.timeoutMillis > 0, "Non-positive timeout");
			return scanParams;
		}
		throw new IllegalStateException("Missing required properties: timeoutMillis");

	}


	public final void setTimeoutMillis(int timeOut) {
		this.timeoutMillis = timeOut;
		setBits = 1;
	}

	public final void setE2eePubKeyIds(Collection ids) {
		KeyIdMultimap.Builder mapBuilder;
		ComponentFilter filter;

		mapBuilder = new KeyIdMultimap.Builder();
		if((filter = ComponentFilter.COMPONENTLESS) == null) {
			Iterator iterator = ((IdCollection) ids).unmodifiableIterator();
			StringBuilder s2 = new StringBuilder("[");
			boolean b = true;
			while (iterator.hasNext()) {
				if (!b)
					s2.append(", ");
				s2.append(iterator.next());
				b = false;
			}
			throw new NullPointerException("null key in entry: null=" + s2.append(']').toString());
		} else {
			Iterator iterator = ((IdCollection) ids).unmodifiableIterator();
			if (iterator.hasNext()) {
				// Reuses the list builder for this filter or creates one sized at least 4; an
				// empty ids collection skips this and yields an empty multimap.
				ImmutableListBuilder builder2 = (ImmutableListBuilder) mapBuilder.builderMap().get(filter);
				if (builder2 == null) {
					builder2 = ImmutableList.builderWithExpectedSize(Math.max(4, ids.size()));
					mapBuilder.builderMap().put(filter, builder2);
				}
				while (iterator.hasNext()) {
					Object entryToPut = iterator.next();
					FlagRegistry.checkEntry(filter, entryToPut);
					builder2.add(entryToPut);
				}

			}

			// Each call starts a new builder, so earlier ids are replaced, not merged.
			e2eePubKeyIds = mapBuilder.build();
		}
	}
}
