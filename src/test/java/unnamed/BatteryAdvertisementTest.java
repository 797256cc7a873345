/*
 * Builds ComponentGroupInfo directly from raw battery fields. Each test checks how the header byte
 * sets the number of levels and the type codes, how a level byte is read, and that a field too
 * short for its header is rejected.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Parsing of the battery field of a Fast Pair advertisement, as the battery tasks judge it. */
public final class BatteryAdvertisementTest {

    @Test
    public void showUiField_givesThreeLevels_chargingBitIgnored() {
        // Header 0x33: three levels, type 3 (show UI). Case level 0xE4 is charging at 100.
        ComponentGroupInfo battery = new ComponentGroupInfo(new byte[] {0x33, 80, 65, (byte) 0xE4});

        assertEquals(3, battery.levelLength);
        // The header's low nibble 3 is exposed as indicationType 1, not as 3.
        assertEquals(1, battery.indicationType);
        assertEquals(80, battery.getLevel(1));
        assertEquals(65, battery.getLevel(2));
        // 0xE4 is 228; without the top charging bit it is 0x64, which is 100.
        assertEquals(100, battery.getLevel(3));
        assertTrue(ComponentGroupInfo.isValidLevel(battery.getLevel(3)));
    }

    @Test
    public void hideUiField_isNotificationTypeTwo_andUnknownLevelIsOutOfRange() {
        // Header 0x24: two levels, type 4 (hide UI); 0x7F is the "unknown" level.
        ComponentGroupInfo battery = new ComponentGroupInfo(new byte[] {0x24, 0x7F, 10});

        // The low nibble 4 is read as notificationType 2.
        assertEquals(2, battery.notificationType);
        // 0x7F is 127, above 100, so isValidLevel rejects it.
        assertFalse(ComponentGroupInfo.isValidLevel(battery.getLevel(1)));
    }

    @Test
    public void fieldShorterThanItsHeaderSays_isRejected() {
        // The header 0x33 promises three levels, but only two bytes follow it.
        assertThrows(IllegalArgumentException.class,
                () -> new ComponentGroupInfo(new byte[] {0x33, 80, 65}));
    }
}
