/*
 * Static helpers that check a service-data frame's header byte and length and cut out or rewrite
 * its payload.
 */
package unnamed;

public final class FastPairUtil
{
	public static final ConnectionLogger logger =
			ConnectionLogger.getLogger("com/google/android/libraries/spot/ble/ScanUtil");

	/**
	 * Byte 0 must have 0100 in its top four bits, e.g. 0x41 passes and 0x51 fails. A 21- or
	 * 22-byte frame yields bytes 1..20, a 33- or 34-byte frame bytes 1..32, and any other size the
	 * empty string.
	 */
	public static ByteString extractServiceData(ByteString originalData) {
		if (originalData == null || originalData.isEmpty()) {
			return ByteString.EMPTY;
		} else if ((originalData.byteAt(0) & (byte)~15) != 64) {
			return ByteString.EMPTY;
		}

		if (!hasSize21Or22(originalData)) {
			return !(hasSize33Or34(originalData)) ? ByteString.EMPTY : originalData.substring(1, 33);
		}
		return originalData.substring(1, 21);
	}

	/**
	 * Replaces byte 0 with headerByte and keeps the rest, so the length is unchanged.
	 */
	public static ByteString prependHeader(ByteString originalServiceData, byte headerByte) {
		byte[] array = new byte[1];
		array[0] = headerByte;
		return ByteString.copyFrom(array)
				.concat(originalServiceData.substring(1));
	}

	public static boolean isTypeNineOrTen(int n) {
		return n == 9 || n == 10;
	}

	public static boolean hasSize21Or22(ByteString byteString2) {
		boolean b;
		if (byteString2.size() == 21) {
			b = true;
		} else {
			b = false;
		}
		return b || byteString2.size() == 22;
	}

	public static boolean hasSize33Or34(ByteString byteString2) {
		boolean b;
		if (byteString2.size() == 33) {
			b = true;
		} else {
			b = false;
		}
		return b || byteString2.size() == 34;
	}
}
