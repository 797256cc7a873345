package unnamed;

/** Possible validation result of a packet. */
public enum PacketValidationResult {

  /** The packet is correct. */
  CORRECT,

  /** The salt field must be 2 bytes. */
  ERROR_SALT_MUST_BE_2_BYTES,

  /** The account key filter field must be at least 4 bytes. */
  ERROR_ACCOUNT_KEY_FILTER_MUST_AT_LEAST_4_BYTES,

  /** The packet is too short. */
  ERROR_PACKET_LENGTH_TOO_SHORT,

  /** The format is unknown. */
  ERROR_UNKNOWN_FORMAT,
}
