/*
 * Calls the private static encodeQrCode of CrossSeekersSubsequentPairingTask by reflection and
 * measures the top-left finder pattern in the bitmap it returns. The finder is seven modules wide,
 * so its width in pixels gives the module size, and that shows which QR version the encoder picked
 * for the text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The QR encoder of the cross-seeker test's first phone: the narrowest mode that holds the text
 * picks the smallest version, which shows in the module size of the 512 px image.
 */
@RunWith(RobolectricTestRunner.class)
public final class QrEncoderTest {

    /** The width in pixels of the top-left finder pattern, seven modules wide. */
    private static int finderWidth(String text) throws Exception {
        Method encode = CrossSeekersSubsequentPairingTask.class.getDeclaredMethod("encodeQrCode", String.class);
        encode.setAccessible(true);
        Bitmap image = (Bitmap) encode.invoke(null, text);
        // Walks the diagonal from (0,0) across the white quiet zone to the finder's first black
        // pixel. It then counts the black pixels along that row.
        int corner = 0;
        while (image.getPixel(corner, corner) != Color.BLACK) {
            corner++;
        }
        int width = 0;
        while (image.getPixel(corner + width, corner) == Color.BLACK) {
            width++;
        }
        return width;
    }

    @Test
    public void fortyOneCharactersTakeVersionOneTwoOrThreeByTheirMode() throws Exception {
        // Version 1-L holds 41 digits, version 2-L 41 alphanumeric characters, version 3-L 41 bytes;
        // with the 4-module quiet zone the module is 512 / 29, 512 / 33 or 512 / 37 px.
        assertEquals(7 * 17, finderWidth("12345678901234567890123456789012345678901"));
        assertEquals(7 * 15, finderWidth("ACCOUNT KEY 0123456789ABCDEF0123456789ABC"));
        assertEquals(7 * 13, finderWidth("{\"account key\": \"0123456789abcdef012345\"}"));
    }
}
