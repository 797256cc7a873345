// Stand-in for Gson's TypeAdapters (outside library, not rebuilt here).
package unnamed;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Currency;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

/** The built-in adapters of the JSON codec and the factories that choose them by type. */
public final class BuiltinAdapters {
    private BuiltinAdapters() {}

    /** Writes one kind of built-in value. */
    private static final class Builtin extends TypeAdapter {
        private final int kind;

        Builtin(int kind) {
            this.kind = kind;
        }

        @Override
        public void write(ObjectValue out, Object value) throws IOException {
            if (value == null) {
                out.writeNull();
                return;
            }
            switch (kind) {
                case 0: // numbers
                    out.value((Number) value);
                    return;
                case 1: // booleans
                    out.value((Boolean) value);
                    return;
                case 2: // values written as their string form
                    out.value(value.toString());
                    return;
                case 3:
                    out.value(((AtomicInteger) value).get());
                    return;
                case 4:
                    out.value(((AtomicBoolean) value).get());
                    return;
                case 5: {
                    AtomicIntegerArray array = (AtomicIntegerArray) value;
                    out.beginArray();
                    for (int i = 0; i < array.length(); i++) {
                        out.value(array.get(i));
                    }
                    out.endArray();
                    return;
                }
                case 6:
                    out.value(((URL) value).toExternalForm());
                    return;
                case 7:
                    out.value(((URI) value).toASCIIString());
                    return;
                case 8:
                    out.value(((Currency) value).getCurrencyCode());
                    return;
                case 9:
                    out.value(((InetAddress) value).getHostAddress());
                    return;
                case 10: {
                    BitSet bits = (BitSet) value;
                    out.beginArray();
                    for (int i = 0; i < bits.length(); i++) {
                        out.value(bits.get(i) ? 1 : 0);
                    }
                    out.endArray();
                    return;
                }
                case 11: {
                    Calendar calendar = (Calendar) value;
                    out.beginObject();
                    out.name("year").value(calendar.get(Calendar.YEAR));
                    out.name("month").value(calendar.get(Calendar.MONTH));
                    out.name("dayOfMonth").value(calendar.get(Calendar.DAY_OF_MONTH));
                    out.name("hourOfDay").value(calendar.get(Calendar.HOUR_OF_DAY));
                    out.name("minute").value(calendar.get(Calendar.MINUTE));
                    out.name("second").value(calendar.get(Calendar.SECOND));
                    out.endObject();
                    return;
                }
                case 12:
                    throw new UnsupportedOperationException("Attempted to serialize java.lang.Class: "
                            + ((Class) value).getName() + ". Forgot to register a type adapter?");
                case 13:
                    // Always writes the constant's declared name, unlike Gson, whose enum adapter
                    // writes the value of a @SerializedName annotation on the constant when there
                    // is one.
                    out.value(((Enum) value).name());
                    return;
                default:
                    JsonAdapters.INSTANCE.write(out, value);
            }
        }
    }

    public static final TypeAdapter LONG = new Builtin(0);
    public static final TypeAdapter DOUBLE = new Builtin(0);
    public static final TypeAdapter FLOAT = new Builtin(0);

    public static final TypeAdapterFactory JSON_ELEMENT_FACTORY = new ClassTypeFactory(JsonWriter.class, JsonAdapters.INSTANCE, 2);
    public static final TypeAdapterFactory STRING_FACTORY = new ClassTypeFactory(String.class, new Builtin(2), 1);
    public static final TypeAdapterFactory INTEGER_FACTORY = new BoxedTypeFactory(int.class, Integer.class, new Builtin(0), 1, null);
    public static final TypeAdapterFactory BOOLEAN_FACTORY = new BoxedTypeFactory(boolean.class, Boolean.class, new Builtin(1), 1, null);
    public static final TypeAdapterFactory BYTE_FACTORY = new BoxedTypeFactory(byte.class, Byte.class, new Builtin(0), 1, null);
    public static final TypeAdapterFactory SHORT_FACTORY = new BoxedTypeFactory(short.class, Short.class, new Builtin(0), 1, null);
    public static final TypeAdapterFactory ATOMIC_INTEGER_FACTORY = new ClassTypeFactory(AtomicInteger.class, new Builtin(3), 1);
    public static final TypeAdapterFactory ATOMIC_BOOLEAN_FACTORY = new ClassTypeFactory(AtomicBoolean.class, new Builtin(4), 1);
    public static final TypeAdapterFactory ATOMIC_INTEGER_ARRAY_FACTORY = new ClassTypeFactory(AtomicIntegerArray.class, new Builtin(5), 1);
    public static final TypeAdapterFactory CHARACTER_FACTORY = new BoxedTypeFactory(char.class, Character.class, new Builtin(2), 1, null);
    public static final TypeAdapterFactory STRING_BUILDER_FACTORY = new ClassTypeFactory(StringBuilder.class, new Builtin(2), 1);
    public static final TypeAdapterFactory STRING_BUFFER_FACTORY = new ClassTypeFactory(StringBuffer.class, new Builtin(2), 1);
    public static final TypeAdapterFactory BIG_DECIMAL_FACTORY = new ClassTypeFactory(BigDecimal.class, new Builtin(0), 1);
    public static final TypeAdapterFactory BIG_INTEGER_FACTORY = new ClassTypeFactory(BigInteger.class, new Builtin(0), 1);
    public static final TypeAdapterFactory LAZILY_PARSED_NUMBER_FACTORY = new ClassTypeFactory(JsonValueParser.ParsedNumber.class, new Builtin(0), 1);
    public static final TypeAdapterFactory URL_FACTORY = new ClassTypeFactory(URL.class, new Builtin(6), 1);
    public static final TypeAdapterFactory URI_FACTORY = new ClassTypeFactory(URI.class, new Builtin(7), 1);
    public static final TypeAdapterFactory UUID_FACTORY = new ClassTypeFactory(UUID.class, new Builtin(2), 1);
    public static final TypeAdapterFactory CURRENCY_FACTORY = new ClassTypeFactory(Currency.class, new Builtin(8), 1);
    public static final TypeAdapterFactory LOCALE_FACTORY = new ClassTypeFactory(Locale.class, new Builtin(2), 1);
    public static final TypeAdapterFactory INET_ADDRESS_FACTORY = new ClassTypeFactory(InetAddress.class, new Builtin(9), 2);
    public static final TypeAdapterFactory BIT_SET_FACTORY = new ClassTypeFactory(BitSet.class, new Builtin(10), 1);
    public static final TypeAdapterFactory CALENDAR_FACTORY = new ClassTypeFactory(Calendar.class, new Builtin(11), 2);
    public static final TypeAdapterFactory CLASS_FACTORY = new ClassTypeFactory(Class.class, new Builtin(12), 1);
    public static final TypeAdapterFactory ENUM_FACTORY = new ClassTypeFactory(Enum.class, new Builtin(13), 2);

    /** Adapters for platform types beyond the ones above; Android adds none. */
    public static TypeAdapterFactory platformFactory() {
        return null;
    }
}
