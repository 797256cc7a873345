/*
 * Ordered list of FieldEntry objects that can be looked up by name and sized by packing their
 * types into bytes; equality and the hash code compare the joined toString of all entries.
 */
package unnamed;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FieldSet {
  public final ArrayList<FieldEntry> fields;
  protected FieldSet(FieldEntry... fieldEntryArr) {
    ArrayList<FieldEntry> arrayList = new ArrayList<>();
    this.fields = arrayList;
    Collections.addAll(arrayList, fieldEntryArr);
  }

  /**
   * Bit (type 2) and half-byte (type 5) fields take type-1 bits, 1 and 4, and share bytes; any
   * other field first closes a partly used byte, then adds byteSize for type 1 or (type-1)/8 bytes
   * otherwise. For DeviceStatus, four bits plus a half byte fill one byte, the custom byte adds
   * one, and the string adds byteSize.
   */
  public final int getByteLength() {
    List<FieldEntry> list = this.fields;
    int size = list.size();
    int i = 0;
    int i2 = 0;
    for (int i3 = 0; i3 < size; i3++) {
      FieldEntry fieldEntry = list.get(i3);
      int i4 = fieldEntry.type;
      int i5 = i4 - 1;
      if (i4 == 2 || i4 == 5) {
        i += i5;
        // Once eight or more bits are counted, a byte is added and &7 carries the remainder, so 5
        // + 4 = 9 bits counts one byte and keeps 1.
        if (i >= 8) {
          i2++;
          i &= 7;
        }
      } else {
        if (i > 0) {
          i2++;
          i = 0;
        }
        if (i4 != 0) {
          i2 += i5 == 0 ? fieldEntry.byteSize : i5 >> 3;
        } else {
          throw null;
        }
      }
    }
    // A trailing partly used byte counts as a whole one.
    return i > 0 ? i2 + 1 : i2;
  }

  public final FieldEntry getField(String str) {
    List<FieldEntry> list = this.fields;
    int size = list.size();
    for (int i = 0; i < size; i++) {
      FieldEntry fieldEntry = list.get(i);
      if (fieldEntry.name.equals(str)) {
        return fieldEntry;
      }
    }
    // With duplicate names the first entry wins; an unknown name gives null.
    return null;
  }

  @Override

  public final boolean equals(Object obj) {
    // Equality and hashCode both go by string form.
    return obj != null && (obj instanceof FieldSet) && toString().equals(obj.toString());
  }

  @Override

  public final int hashCode() {
    return Objects.hashCode(toString());
  }

  @Override

  public String toString() {
    StringBuilder sb = new StringBuilder();
    List<FieldEntry> list = this.fields;
    int size = list.size();
    for (int i = 0; i < size; i++) {
      FieldEntry fieldEntry = list.get(i);
      sb.append(fieldEntry);
      sb.append(", ");
    }
    return sb.toString();
  }
}
