/*
 * ASCII bytes of the sixteen hex digits, so index n gives digit n.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/** Uppercase hex. */
public final class HexDigits {

  public static final byte[] HEX_DIGITS = "0123456789ABCDEF".getBytes(StandardCharsets.US_ASCII);
}
