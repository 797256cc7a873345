/*
 * Immutable value holding a field type, its data and the data with its header; equals and hashCode
 * compare all three fields.
 */
package unnamed;

public final class FastpairField
{
	public final int type;
	public final ByteString data;
	public final ByteString headerAndData;

	public FastpairField(int type, ByteString data, ByteString headerAndData) {
		this.type = type;
		this.data = data;
		this.headerAndData = headerAndData;
	}

	@Override
	public boolean equals(Object other) {
		if(other == this) {
			return true;
		}
		if(other instanceof FastpairField) {
			FastpairField fastpairField = (FastpairField)other;
			return type == fastpairField.type
					&& data.equals(fastpairField.data)
					&& headerAndData.equals(fastpairField.headerAndData);
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Mixes type with 0xF4243, then folds in each field's hash in turn with multiplier
		// 1000003.
		return (1000003 * (1000003 * (type ^ 0xF4243
		) ^ data.hashCode())) ^ headerAndData.hashCode();
	}

	@Override
	public String toString() {
		// String.valueOf prints "null" for a null field instead of throwing.
		String headerString = String.valueOf(headerAndData);
		String dataString = String.valueOf(data);
		return "FastpairField{type=" + type
				+ ", data=" + dataString
				+ ", headerAndData=" + headerString + "}";
	}

	// Not for use: always throws.
	protected FastpairField() {
		throw null;
	}
}
