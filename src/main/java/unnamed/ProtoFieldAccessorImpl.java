/*
 * Reads and writes a fixed set of fields on a message builder, with kind choosing the message
 * type: 0 for ExitInfoProto, 1 for TimestampedRecord and any other value for ProcessInfoProto.
 * Every method casts the MessageAccessor to MessageBuilder and works on its instance. The getters
 * read the two strings directly, while the two writers call copyOnWrite first whenever that
 * instance is not mutable and then update both the field and its presence bit in bitField0.
 * ExitInfoProto and ProcessInfoProto keep the long at bit value 2 and the secondary string at 4,
 * while TimestampedRecord uses 1 and 2.
 */
package unnamed;

final class ProtoFieldAccessorImpl
  implements ProtoFieldAccessor
{

  /**
   * Fixed at construction. It must match the builder's message type, or the casts throw
   * ClassCastException.
   */
  private final int kind;

  public ProtoFieldAccessorImpl(int kind) {
    this.kind = kind;
  }

  @Override
  public final String getPrimaryString(MessageAccessor ma) {
    // Reads the builder's current instance without making it mutable or copying it.
    int k = kind;
    switch (k) {

      case 0:
        { return ((ExitInfoProto)((MessageBuilder)ma).instance).primaryString; }

      case 1:
        { return ((TimestampedRecord)((MessageBuilder)ma).instance).primaryString; }

      default:
        { return ((ProcessInfoProto)((MessageBuilder)ma).instance).primaryString; }
    }
  }


  @Override
  public final String getSecondaryString(MessageAccessor ma) {
    int k = kind;
    switch (k) {

      case 0:
        { return ((ExitInfoProto)((MessageBuilder)ma).instance).secondaryString; }

      case 1:
        { return ((TimestampedRecord)((MessageBuilder)ma).instance).secondaryString; }

      default:
        { return ((ProcessInfoProto)((MessageBuilder)ma).instance).secondaryString; }
    }
  }

  @Override
  public final void setLongField(MessageAccessor ma, Long value) {
    int k = kind;
    switch (k) {

      case 0:
        {
          // A non-null value sets bit 2 and stores the unboxed long. Null clears the bit and
          // zeroes the value, so the field reads as unset.
          if (value != null) {
            long unboxedTs = value;
            MessageBuilder mb = (MessageBuilder)ma;
            if (!mb.instance.isMutable()) {
              mb.copyOnWrite();
            }
            ExitInfoProto eip = (ExitInfoProto)mb.instance;
            ExitInfoProto deflt = ExitInfoProto.DEFAULT_INSTANCE;
            eip.bitField0 |= 2;
            eip.longValue = unboxedTs;
            return;
          }
          MessageBuilder mb = (MessageBuilder)ma;
          if (!mb.instance.isMutable()) {
            mb.copyOnWrite();
          }
          ExitInfoProto eip = (ExitInfoProto)mb.instance;
          ExitInfoProto deflt = ExitInfoProto.DEFAULT_INSTANCE;
          // -3 has every bit set except the one worth 2, so a bitField0 of 7 becomes 5.
          eip.bitField0 &= -3;
          eip.longValue = 0;
          return;
        }

      case 1:
        {
          if (value != null) {
            long unboxedTs = value;
            MessageBuilder mb = (MessageBuilder)ma;
            if (!mb.instance.isMutable()) {
              mb.copyOnWrite();
            }
            TimestampedRecord tr = (TimestampedRecord)mb.instance;
            TimestampedRecord deflt = TimestampedRecord.DEFAULT_INSTANCE;
            // TimestampedRecord marks its long with bit 1, and -2 clears just that bit, so 3
            // becomes 2.
            tr.bitField0 |= 1;
            tr.longValue = unboxedTs;
            return;
          }
          MessageBuilder mb = (MessageBuilder)ma;
          if (!mb.instance.isMutable()) {
            mb.copyOnWrite();
          }
          TimestampedRecord tr = (TimestampedRecord)mb.instance;
          TimestampedRecord deflt = TimestampedRecord.DEFAULT_INSTANCE;
          tr.bitField0 &= -2;
          tr.longValue = 0;
          return;
        }

      default:
        {
          MessageBuilder mbl = (MessageBuilder)ma;
          // Same rules as kind 0, applied to ProcessInfoProto, where bit 2 marks the long as set.
          if (value != null) {
            long unboxedTs = value;
            if (!mbl.instance.isMutable()) {
              mbl.copyOnWrite();
            }
            ProcessInfoProto pip = (ProcessInfoProto)mbl.instance;
            ProcessInfoProto deflt = ProcessInfoProto.DEFAULT_INSTANCE;
            pip.bitField0 |= 2;
            pip.longValue = unboxedTs;
            return;
          }
          else {
            if (!mbl.instance.isMutable()) {
              mbl.copyOnWrite();;
            }
            ProcessInfoProto pip = (ProcessInfoProto)mbl.instance;
            ProcessInfoProto deflt = ProcessInfoProto.DEFAULT_INSTANCE;
            pip.bitField0 &= -3;
            pip.longValue = 0;
            return;
          }
        }
    }
}

  @Override
  public final void clearField(MessageAccessor ma) {
    int k = kind;
    switch (k) {

      case 0:
        {
          MessageBuilder mb = (MessageBuilder)ma;
          if (!mb.instance.isMutable()) {
            mb.copyOnWrite();
          }
          ExitInfoProto eip = (ExitInfoProto)mb.instance;
          ExitInfoProto deflt = ExitInfoProto.DEFAULT_INSTANCE;
          // -5 clears only the bit worth 4, so 6 becomes 2, and the string is reset to the default
          // instance's value.
          eip.bitField0 &= -5;
          eip.secondaryString = ExitInfoProto.DEFAULT_INSTANCE.secondaryString;
          return;
        }

      case 1:
        {
          MessageBuilder mb = (MessageBuilder)ma;
          if (!mb.instance.isMutable()) {
            mb.copyOnWrite();
          }
          TimestampedRecord tr = (TimestampedRecord)mb.instance;
          TimestampedRecord deflt = TimestampedRecord.DEFAULT_INSTANCE;
          // Here the secondary string's bit is worth 2, so -3 clears it.
          tr.bitField0 &= -3;
          tr.secondaryString = TimestampedRecord.DEFAULT_INSTANCE.secondaryString;
          return;
        }

      default:
        {
          MessageBuilder mbl = (MessageBuilder)ma;
          if (!mbl.instance.isMutable()) {
            mbl.copyOnWrite();
          }
          ProcessInfoProto pip = (ProcessInfoProto)mbl.instance;
          ProcessInfoProto deflt = ProcessInfoProto.DEFAULT_INSTANCE;
          // The same bit 4 clear and reset as in kind 0, applied to ProcessInfoProto.
          pip.bitField0 &= -5;
          pip.secondaryString = ProcessInfoProto.DEFAULT_INSTANCE.secondaryString;
          return;
        }
    }
  }

}
