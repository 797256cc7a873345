/*
 * Device status split into named fields: the constructor creates one FieldEntry per FieldKey,
 * passing the key's bitLength as the entry type, and accessors look fields up by the key's name
 * through FieldSet.getField. The connection-state field is matched against ConnectionState codes,
 * and the top bit of the custom-data byte marks a status from a wear seeker. toString joins the
 * state, the custom value, each set flag and the connected-devices bytes written in binary.
 */
package unnamed;

public final class DeviceStatus extends FieldSet {
  private static FieldEntry[] createFieldEntries() {
    FieldEntry[] fieldEntryArr = new FieldEntry[FieldKey.values().length];
    int i = 0;
    // Entries follow FieldKey declaration order, which is the order FieldSet.getByteLength walks
    // when it packs bits into bytes.
    for (FieldKey type : FieldKey.values()) {
      fieldEntryArr[i] = new FieldEntry(type.name(), type.bitLength);
      i++;
    }
    return fieldEntryArr;
  }

  /**
   * getField returns null for an unknown name, so this would throw NullPointerException; the
   * constructor adds an entry for every key, so lookups by FieldKey find one.
   */
  private int getFieldValue(FieldKey fieldKey) {
    FieldEntry fieldEntry = getField(fieldKey.name());
    fieldKey.name();
    return fieldEntry.value;
  }

  public DeviceStatus() {
    super(createFieldEntries());
  }

  public byte getCustomData() {
    return (byte) getFieldValue(FieldKey.CUSTOM_DATA);
  }

  public ConnectionState getConnectionState() {
    int fieldValue = getFieldValue(FieldKey.CONNECTION_STATE);
    for (ConnectionState connectionState : ConnectionState.values()) {
      // Both sides are compared as bytes, so a field value of 255 matches UNKNOWN through its
      // stored -1, and any code with no matching state also yields UNKNOWN.
      if (connectionState.value == ((byte) fieldValue)) {
        return connectionState;
      }
    }
    return ConnectionState.UNKNOWN;
  }

  public boolean isFromWearSeeker() {
    // The byte is sign-extended and ~0x7f is 0xFFFFFF80, so this is true exactly when the custom
    // byte is negative (top bit set): 0x85 gives true, 0x05 gives false.
    return (getCustomData() & ~0x7f) != 0;
  }

  @Override

  public String toString() {
    StringBuilder sb = new StringBuilder();
    FieldEntry fieldEntry = getField(FieldKey.CONNECTED_DEVICES.name());
    ApiUtils.checkNotNull(fieldEntry);
    byte[] bArr = fieldEntry.data;
    if (!(bArr == null || bArr.length <= 0)) {
      int i = 0;
      while (true) {
        int length = bArr.length;
        if (i >= length) {
          break;
        }
        // Masking with 0xFF drops sign extension and the format pads to width 8, then spaces
        // become zeros, so 5 prints as 00000101.
        sb.append(String.format("%8s", Integer.toBinaryString(bArr[i] & 0xFF)).replace(' ', '0'));
        sb.append(" ");
        i++;
      }
    }
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("State:");
    stringBuilder.append(getConnectionState().name());
    stringBuilder.append(", Custom:");
    byte c = getCustomData();
    // For a wear-seeker status the top bit is cleared before printing: 0x85 (-123) XOR 0xFFFFFF80
    // gives 5, so the custom value prints as 5.
    stringBuilder.append(isFromWearSeeker() ? (int) (byte) (c ^ 0xffffff80) : (int) c);
    if (getFieldValue(FieldKey.ON_HEAD) != 0) {
      stringBuilder.append(", OnHead");
    }
    if (getFieldValue(FieldKey.AVAILABILITY) != 0) {
      stringBuilder.append(", Avail");
    }
    if (getFieldValue(FieldKey.FOCUS_MODE) != 0) {
      stringBuilder.append(", Focus");
    }
    if (getFieldValue(FieldKey.AUTO_RECONNECT) != 0) {
      stringBuilder.append(", AutoRecon");
    }
    if (isFromWearSeeker()) {
      stringBuilder.append(", fromWearSeeker");
    }
    if (sb.length() > 0) {
      stringBuilder.append(", ConDivs:");
      stringBuilder.append(sb);
    }
    return stringBuilder.toString();
  }
}
