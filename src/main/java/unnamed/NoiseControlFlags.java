/*
 * Maps noise-control mode names to single-bit values and applies bit operations to int masks: add,
 * remove, test, describe, and list the selectable names. Every operation looks its name up through
 * flagValue. An unknown name gives 0, so adding or removing it leaves the mask unchanged and
 * testing it returns false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class NoiseControlFlags {
    public static final ImmutableList DEFAULT_SELECTION;

    public static final DeviceModelList FLAG_VALUES;

    // Flags that overlap this mask are never offered for selection.
    private static final int RESERVED_MASK;

    static {
        DEFAULT_SELECTION = ImmutableList.of(1, 2);
        FlagRegistry.checkEntry("Transparent", 128);
        FlagRegistry.checkEntry("Adaptive", 64);
        FlagRegistry.checkEntry("Off", 32);
        FlagRegistry.checkEntry("Reserved bit 3", 16);
        FlagRegistry.checkEntry("ANC", 8);
        // Keys and values alternate in the array, giving five entries.
        FLAG_VALUES = new ArrayBackedMap(new Object[]{"Transparent", 128, "Adaptive", 64, "Off", 32, "Reserved bit 3", 16, "ANC", 8}, 5);
        // Takes the value from the table, 16, so the mask follows the table entry.
        RESERVED_MASK = flagValue("Reserved bit 3");
    }

    public static int addFlag(int current, String flagName) {
        return current | flagValue(flagName);
    }

    public static int flagValue(String flagName) {
        // For example, addFlag(8, "Unknown") returns 8 because the lookup yields 0.
        return (Integer) FLAG_VALUES.getOrDefault(flagName, 0);
    }

    public static int removeFlag(int current, String flagName) {
        // For example, removeFlag(40, "ANC") clears bit 8 and returns 32.
        return current & ~flagValue(flagName);
    }

    /**
     * Joins the names of the matching flags with "/", drops the trailing slash, and returns "None"
     * when nothing matched, as for mask 0.
     */
    public static String describeFlags(int mask) {
        StringBuilder description = new StringBuilder();
        DeviceModelList knownFlags = FLAG_VALUES;

        Iterator iterator = knownFlags.keys().elementIterator();
        while (iterator.hasNext()) {
            Integer flag = (Integer) iterator.next();
            if ((flag & mask) > 0) {
                description.append((String) ((ArrayBackedMap) knownFlags).map.getOrDefault(flag, "Invalid")).append("/");
            }
        }

        if (description.length() > 0) {
            description.deleteCharAt(description.length() - 1);
        } else {
            description.append("None");
        }

        return description.toString();
    }

    public static boolean hasFlag(int mask, String flagName) {
        return (mask & flagValue(flagName)) > 0;
    }

    public static String[] getSelectableNames() {
        ArrayList flagNames = new ArrayList<>();

        Iterator iterator = FLAG_VALUES.entrySet().elementIterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Only entries with no bit in common with RESERVED_MASK are kept. Of the five, only
            // "Reserved bit 3" is dropped, leaving four names.
            if ((((Integer) entry.getValue()) & RESERVED_MASK) == 0) {
                flagNames.add((String) entry.getKey());
            }
        }

        return (String[]) flagNames.toArray(new String[0]);
    }
}
