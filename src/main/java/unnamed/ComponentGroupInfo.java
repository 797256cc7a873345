/*
 * Holds one of two parsed advertisement values, each built by its own constructor, which zeroes or
 * empties the other kind's fields. The battery constructor checks the header's type nibble and the
 * declared length before reading levels, and throws IllegalArgumentException on any mismatch.
 * Equality compares the type, the hearing-aid fields and the level arrays by content.
 */
package unnamed;

import java.util.Arrays;

/**
 * A parsed advertisement value of one of two kinds: the battery field (header byte with the
 * number of levels in the high nibble and type 3 "show UI" or 4 "hide UI" in the low nibble, then
 * one byte per level: charging bit 7, level in bits 0-6), or the hearing-aid group information
 * (member type, set size and the 4-byte hash of the set identity resolving key).
 */
public final class ComponentGroupInfo {
    public final int levelLength;
    /** 1 for show-UI and 2 for hide-UI battery data; notificationType holds the same value. */
    public final int indicationType;
    public final int notificationType;
    private final int[] levels;
    public final int memberType;
    public final int setSize;
    private final byte[] setIdentityResolvingKeyHash;

    public ComponentGroupInfo(byte[] batteryField) {
        if (batteryField == null || batteryField.length == 0) {
            throw new IllegalArgumentException("Empty battery data");
        }
        int header = batteryField[0] & 0xFF;
        int type = header & 0xF;
        if (type != 3 && type != 4) {
            throw new IllegalArgumentException("Not a battery field, type " + type);
        }
        levelLength = header >> 4;
        // The length must be exactly the header's level count plus the header byte: header 0x33
        // (three levels, show UI) needs four bytes.
        if (batteryField.length != levelLength + 1) {
            throw new IllegalArgumentException(String.format(
                    "Battery data length %d does not match level length %d", batteryField.length, levelLength));
        }
        indicationType = type == 3 ? 1 : 2;
        notificationType = indicationType;
        levels = new int[levelLength];
        for (int i = 0; i < levelLength; i++) {
            // Bit 7, the charging flag, is masked off and not stored: 0xE4 reads as level 100.
            levels[i] = batteryField[i + 1] & 0x7F;
        }
        memberType = 0;
        setSize = 0;
        setIdentityResolvingKeyHash = null;
    }

    public ComponentGroupInfo(int memberType, int setSize, byte[] setIdentityResolvingKeyHash) {
        this.memberType = memberType;
        this.setSize = setSize;
        // The hash array is kept as given, so later changes by the caller show through this object
        // and its equality.
        this.setIdentityResolvingKeyHash = setIdentityResolvingKeyHash;
        levelLength = 0;
        indicationType = 0;
        notificationType = 0;
        // An empty level array makes getLevel return -1 for every index on this kind.
        levels = new int[0];
    }

    /** A battery level is a percentage, 0 to 100. */
    public static boolean isValidLevel(int level) {
        return level >= 0 && level <= 100;
    }

    /** The level of the 1-based index (1 left bud, 2 right bud, 3 case); -1 when not advertised. */
    public int getLevel(int index) {
        // Index 0 and indices past the advertised count give -1, e.g. index 3 when only two levels
        // were sent.
        return index >= 1 && index <= levels.length ? levels[index - 1] : -1;
    }

    public byte[] getSetIdentityResolvingKeyHash() {
        return setIdentityResolvingKeyHash;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ComponentGroupInfo)) {
            return false;
        }
        ComponentGroupInfo that = (ComponentGroupInfo) o;
        // levelLength and notificationType are left out because they follow from levels and
        // indicationType.
        return indicationType == that.indicationType && memberType == that.memberType
                && setSize == that.setSize && Arrays.equals(levels, that.levels)
                && Arrays.equals(setIdentityResolvingKeyHash, that.setIdentityResolvingKeyHash);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {indicationType, memberType, setSize,
                Arrays.hashCode(levels), Arrays.hashCode(setIdentityResolvingKeyHash)});
    }
}
