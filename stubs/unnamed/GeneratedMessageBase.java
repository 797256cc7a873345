// Stand-in for protobuf-lite's GeneratedMessageLite (outside library, not rebuilt here).
package unnamed;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

/**
 * Base of the generated-lite proto messages: the dynamicMethod hooks (1 is-initialized, 3 message
 * info, 4 new mutable instance, 5 new builder, 6 default instance, 7 parser), mutability and the
 * wire-format coding. The generated info strings are hidden in this program, so the schema is
 * taken from the message class itself: each data field in declaration order is field number 1, 2,
 * ...; presence-bit, oneof-case and memo fields are bookkeeping and are not written.
 */
public abstract class GeneratedMessageBase implements ProtoMessage {
    private static final Map<Class<?>, GeneratedMessageBase> DEFAULTS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Field[]> SCHEMAS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Field[]> ALL_FIELDS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Map<Field, Class<?>>> ELEMENT_TYPES = new ConcurrentHashMap<>();
    private static final Pattern BOOKKEEPING =
            Pattern.compile("bitField\\w*|bits|presenceBits|memoized\\w*|\\w*Case_?");

    private boolean mutable = true;

    /** The generated switch; subclasses override this or one of the two names below. */
    public Object dynamicMethod(int method, Object arg) {
        return dispatch(method, arg);
    }

    public Object dispatch(int method, Object arg) {
        return a(method, arg);
    }

    public Object a(int method, Object arg) {
        throw new UnsupportedOperationException("dynamicMethod not generated for " + getClass());
    }

    public static void registerDefaultInstance(Class<?> type, GeneratedMessageBase defaultInstance) {
        defaultInstance.makeImmutable();
        DEFAULTS.put(type, defaultInstance);
    }

    public static void y(Class<?> type, GeneratedMessageBase defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }

    /** A modifiable copy of a repeated field's list. */
    public static ProtoList mutableCopy(ProtoList list) {
        return ProtoList.copyOf(list);
    }

    public boolean isMutable() {
        return mutable;
    }

    public boolean B() {
        return isMutable();
    }

    public MessageBuilder newBuilder() {
        return (MessageBuilder) dynamicMethod(5, null);
    }

    public MessageBuilder createBuilder() {
        return newBuilder();
    }

    GeneratedMessageBase newMutableInstance() {
        return (GeneratedMessageBase) dynamicMethod(4, null);
    }

    void makeImmutable() {
        mutable = false;
        // Only repeated lists are frozen here and map fields stay modifiable, unlike
        // protobuf-lite, which freezes map fields too.
        for (Field field : schema(getClass())) {
            Object value = get(field, this);
            if (value instanceof ProtoList) {
                ((ProtoList) value).makeImmutable();
            }
        }
    }

    /** Merges the set values of other (same type) into this message, as Builder.mergeFrom does. */
    void mergeFromMessage(GeneratedMessageBase other) {
        // A field that other holds at its default value is not copied, even though its presence
        // bit is ORed in, while protobuf's merge copies every field whose presence bit is set,
        // defaults included.
        for (Field field : allFields(getClass())) {
            String name = field.getName();
            Object value = get(field, other);
            if (BOOKKEEPING.matcher(name).matches()) {
                if (name.startsWith("memoized")) {
                    continue;
                }
                if (name.endsWith("Case_") || name.endsWith("Case")) {
                    if (((Number) value).intValue() != 0) {
                        set(field, this, value);
                    }
                } else if (value instanceof Integer) {
                    set(field, this, (Integer) get(field, this) | (Integer) value);
                } else if (value instanceof Long) {
                    set(field, this, (Long) get(field, this) | (Long) value);
                }
            } else if (value instanceof ProtoList) {
                if (!((ProtoList) value).isEmpty()) {
                    ProtoList mine = (ProtoList) get(field, this);
                    if (!mine.isModifiable()) {
                        mine = ProtoList.copyOf(mine);
                        set(field, this, mine);
                    }
                    mine.addAll((ProtoList) value);
                }
            } else if (value instanceof Map) {
                if (!((Map) value).isEmpty()) {
                    Map merged = new LinkedHashMap((Map) get(field, this));
                    merged.putAll((Map) value);
                    set(field, this, merged);
                }
            } else if (value instanceof GeneratedMessageBase) {
                Object mine = get(field, this);
                if (mine instanceof GeneratedMessageBase && mine != value) {
                    GeneratedMessageBase merged = ((GeneratedMessageBase) mine).newMutableInstance();
                    merged.mergeFromMessage((GeneratedMessageBase) mine);
                    merged.mergeFromMessage((GeneratedMessageBase) value);
                    merged.makeImmutable();
                    set(field, this, merged);
                } else {
                    set(field, this, value);
                }
            } else if (!isDefaultValue(value)) {
                set(field, this, value);
            }
        }
    }

    // Serialization.

    @Override
    public byte[] toByteArray() {
        CodedOutput output = CodedOutput.growable();
        try {
            writeFields(output);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return output.toByteArray();
    }

    @Override
    public int getSerializedSize() {
        // The whole message is serialized on every call, while protobuf-lite computes the size
        // from the schema and memoizes it.
        return toByteArray().length;
    }

    @Override
    public void writeTo(CodedOutput output) throws IOException {
        output.writeRawBytes(toByteArray());
    }

    private void writeFields(CodedOutput output) throws IOException {
        Field[] fields = schema(getClass());
        for (int i = 0; i < fields.length; i++) {
            writeValue(output, i + 1, get(fields[i], this));
        }
    }

    private static boolean isDefaultValue(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() == 0 && !(value instanceof Float && 1 / (Float) value < 0)
                    && !(value instanceof Double && 1 / (Double) value < 0);
        }
        if (value instanceof Boolean) {
            return !(Boolean) value;
        }
        if (value instanceof String) {
            return ((String) value).isEmpty();
        }
        if (value instanceof ByteString) {
            return ((ByteString) value).isEmpty();
        }
        return false;
    }

    private static void writeValue(CodedOutput output, int number, Object value) throws IOException {
        // Every value equal to its default is skipped, so a proto2 field set to its default is not
        // written, unlike protobuf, which writes any field whose presence bit is set.
        if (isDefaultValue(value)) {
            return;
        }
        if (value instanceof List) {
            // Repeated scalars are always written unpacked, one tag per element, while protobuf
            // packs repeated scalars of proto3 messages by default.
            for (Object element : (List) value) {
                writeValue(output, number, element);
            }
        } else if (value instanceof Map) {
            for (Object entry : ((Map) value).entrySet()) {
                CodedOutput entryOutput = CodedOutput.growable();
                writeValue(entryOutput, 1, ((Map.Entry) entry).getKey());
                writeValue(entryOutput, 2, ((Map.Entry) entry).getValue());
                output.writeTag(number, 2);
                output.writeLengthDelimited(entryOutput.toByteArray());
            }
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            // Every integer is written as a plain varint, and the zigzag and fixed encodings that
            // protobuf picks from the declared field type are never used.
            output.writeTag(number, 0);
            output.writeVarint64(((Number) value).intValue());
        } else if (value instanceof Long) {
            output.writeTag(number, 0);
            output.writeVarint64((Long) value);
        } else if (value instanceof Boolean) {
            output.writeTag(number, 0);
            output.writeVarint64((Boolean) value ? 1 : 0);
        } else if (value instanceof Float) {
            output.writeTag(number, 5);
            output.writeFixed32(Float.floatToRawIntBits((Float) value));
        } else if (value instanceof Double) {
            output.writeTag(number, 1);
            output.writeFixed64(Double.doubleToRawLongBits((Double) value));
        } else if (value instanceof String) {
            output.writeTag(number, 2);
            output.writeLengthDelimited(((String) value).getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof ByteString) {
            output.writeTag(number, 2);
            output.writeLengthDelimited(((ByteString) value).toByteArray());
        } else if (value instanceof byte[]) {
            output.writeTag(number, 2);
            output.writeLengthDelimited((byte[]) value);
        } else if (value instanceof GeneratedMessageBase) {
            output.writeTag(number, 2);
            output.writeLengthDelimited(((GeneratedMessageBase) value).toByteArray());
        } else {
            throw new IllegalArgumentException("Cannot serialize field " + number + " of type " + value.getClass());
        }
    }

    // Parsing.

    /** Parses bytes as a new (built) message of the default instance's type. */
    public static GeneratedMessageBase parseFrom(GeneratedMessageBase defaultInstance, byte[] bytes) {
        // No required-field check runs here, while protobuf-lite's parseFrom throws when a proto2
        // message has unset required fields.
        GeneratedMessageBase message = defaultInstance.newMutableInstance();
        message.mergeFromBytes(bytes);
        message.makeImmutable();
        return message;
    }

    private void mergeFromBytes(byte[] bytes) {
        Field[] fields = schema(getClass());
        Map<Field, Class<?>> elementTypes = elementTypes(this, fields);
        CodedInput input = new CodedInput(bytes);
        while (!input.isAtEnd()) {
            int tag = input.readTag();
            int number = tag >>> 3;
            int wireType = tag & 7;
            // Fields past the schema are skipped and lost, whereas protobuf-lite keeps unknown
            // fields and writes them back on serialization.
            if (number > fields.length) {
                input.skipField(wireType);
                continue;
            }
            Field field = fields[number - 1];
            Class<?> type = field.getType();
            if (ProtoList.class.isAssignableFrom(type) || type == List.class) {
                // A packed repeated scalar arrives with wire type 2, and when no class is listed
                // for the field it becomes one String element, while protobuf accepts both packed
                // and unpacked input.
                Object element = readValue(input, wireType, elementTypes.getOrDefault(field, Object.class));
                ProtoList list = (ProtoList) get(field, this);
                if (!list.isModifiable()) {
                    list = ProtoList.copyOf(list);
                    set(field, this, list);
                }
                list.add(element);
            } else if (Map.class.isAssignableFrom(type)) {
                if (wireType != 2) {
                    input.skipField(wireType);
                    continue;
                }
                CodedInput entryInput = new CodedInput(input.readLengthDelimited());
                Object key = null;
                Object value = null;
                while (!entryInput.isAtEnd()) {
                    int entryTag = entryInput.readTag();
                    Object read = readValue(entryInput, entryTag & 7,
                            (entryTag >>> 3) == 2 ? elementTypes.getOrDefault(field, Object.class) : Object.class);
                    if ((entryTag >>> 3) == 1) {
                        key = read;
                    } else {
                        value = read;
                    }
                }
                Map merged = new LinkedHashMap((Map) get(field, this));
                // A missing key or value stays null here, while protobuf fills in the entry's
                // default key or value.
                merged.put(key, value);
                set(field, this, merged);
            } else if (!wireTypeFits(type, wireType)) {
                input.skipField(wireType);
            } else {
                set(field, this, readValue(input, wireType, type));
            }
        }
    }

    private static boolean wireTypeFits(Class<?> type, int wireType) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            return wireType == 0;
        }
        if (type == float.class || type == Float.class) {
            return wireType == 5;
        }
        if (type == double.class || type == Double.class) {
            return wireType == 1;
        }
        if (type == Object.class) {
            return true;
        }
        return wireType == 2;
    }

    private static Object readValue(CodedInput input, int wireType, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return (int) input.readVarint64();
        }
        if (type == long.class || type == Long.class) {
            return input.readVarint64();
        }
        if (type == boolean.class || type == Boolean.class) {
            return input.readVarint64() != 0;
        }
        if (type == float.class || type == Float.class) {
            return Float.intBitsToFloat(input.readFixed32());
        }
        if (type == double.class || type == Double.class) {
            return Double.longBitsToDouble(input.readFixed64());
        }
        if (type == String.class) {
            return new String(input.readLengthDelimited(), StandardCharsets.UTF_8);
        }
        if (type == ByteString.class) {
            return ByteString.copyFrom(input.readLengthDelimited());
        }
        if (type == byte[].class) {
            return input.readLengthDelimited();
        }
        if (GeneratedMessageBase.class.isAssignableFrom(type)) {
            // Each occurrence of a singular message field replaces the earlier one in
            // mergeFromBytes, while protobuf merges repeated occurrences into one message.
            return parseFrom(defaultInstanceOf(type), input.readLengthDelimited());
        }
        // Untyped (oneof or repeated without a listed class): taken from the wire type.
        switch (wireType) {
            case 0:
                long value = input.readVarint64();
                return value == (int) value ? (Object) (int) value : (Object) value;
            case 1:
                return input.readFixed64();
            case 5:
                return input.readFixed32();
            case 2:
                return new String(input.readLengthDelimited(), StandardCharsets.UTF_8);
            default:
                throw new ProtoParseException("Protocol message tag had invalid wire type " + wireType + ".");
        }
    }

    private static GeneratedMessageBase defaultInstanceOf(Class<?> type) {
        GeneratedMessageBase instance = DEFAULTS.get(type);
        if (instance == null) {
            try {
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            instance = DEFAULTS.get(type);
        }
        return instance;
    }

    // Schema taken from the class.

    private static Field[] allFields(Class<?> type) {
        return ALL_FIELDS.computeIfAbsent(type, t -> {
            List<Field> fields = new ArrayList<>();
            for (Field field : t.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
            return fields.toArray(new Field[0]);
        });
    }

    private static Field[] schema(Class<?> type) {
        return SCHEMAS.computeIfAbsent(type, t -> {
            List<Field> fields = new ArrayList<>();
            for (Field field : allFields(t)) {
                if (!BOOKKEEPING.matcher(field.getName()).matches()) {
                    fields.add(field);
                }
            }
            return fields.toArray(new Field[0]);
        });
    }

    /** Element classes of repeated and map fields: the message classes the info objects list, in order. */
    private static Map<Field, Class<?>> elementTypes(GeneratedMessageBase message, Field[] fields) {
        return ELEMENT_TYPES.computeIfAbsent(message.getClass(), t -> {
            Map<Field, Class<?>> types = new ConcurrentHashMap<>();
            Object info;
            try {
                info = message.dynamicMethod(3, null);
            } catch (RuntimeException e) {
                // A message without a schema switch case lists no element classes.
                return types;
            }
            if (!(info instanceof RawMessageInfo)) {
                return types;
            }
            List<Class<?>> classes = new ArrayList<>();
            for (Object object : ((RawMessageInfo) info).objects) {
                if (object instanceof Class) {
                    classes.add((Class<?>) object);
                }
            }
            int next = 0;
            for (Field field : fields) {
                boolean repeated = ProtoList.class.isAssignableFrom(field.getType())
                        || Map.class.isAssignableFrom(field.getType());
                if (repeated && next < classes.size()) {
                    types.put(field, classes.get(next++));
                }
            }
            return types;
        });
    }

    private static Object get(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object target, Object value) {
        try {
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
