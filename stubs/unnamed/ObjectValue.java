// Stand-in for Gson's stream JsonWriter (outside library, not rebuilt here).
package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;

/** Writes JSON text token by token (objects, arrays, names and values) to a Writer. */
public final class ObjectValue {
    private static final int EMPTY_DOCUMENT = 0;
    private static final int NONEMPTY_DOCUMENT = 1;
    private static final int EMPTY_ARRAY = 2;
    private static final int NONEMPTY_ARRAY = 3;
    private static final int EMPTY_OBJECT = 4;
    private static final int DANGLING_NAME = 5;
    private static final int NONEMPTY_OBJECT = 6;

    private final Writer out;
    private int[] stack = new int[32];
    private int stackSize;
    private boolean lenient;

    public ObjectValue(Writer out) {
        this.out = out;
        push(EMPTY_DOCUMENT);
    }

    /** Mode 1 is lenient: NaN and infinite numbers and several top-level values are allowed. */
    public void setMode(int mode) {
        this.lenient = mode == 1;
    }

    private void push(int context) {
        if (stackSize == stack.length) {
            stack = Arrays.copyOf(stack, stackSize * 2);
        }
        stack[stackSize++] = context;
    }

    private int peek() {
        if (stackSize == 0) {
            throw new IllegalStateException("JsonWriter is closed.");
        }
        return stack[stackSize - 1];
    }

    private void beforeValue() throws IOException {
        switch (peek()) {
            case NONEMPTY_DOCUMENT:
                if (!lenient) {
                    throw new IllegalStateException("JSON must have only one top-level value.");
                }
                // fall through
            case EMPTY_DOCUMENT:
                stack[stackSize - 1] = NONEMPTY_DOCUMENT;
                break;
            case EMPTY_ARRAY:
                stack[stackSize - 1] = NONEMPTY_ARRAY;
                break;
            case NONEMPTY_ARRAY:
                out.append(',');
                break;
            case DANGLING_NAME:
                out.append(':');
                stack[stackSize - 1] = NONEMPTY_OBJECT;
                break;
            default:
                throw new IllegalStateException("Nesting problem.");
        }
    }

    public ObjectValue beginArray() throws IOException {
        beforeValue();
        push(EMPTY_ARRAY);
        out.write('[');
        return this;
    }

    public ObjectValue endArray() throws IOException {
        return close(EMPTY_ARRAY, NONEMPTY_ARRAY, ']');
    }

    public ObjectValue beginObject() throws IOException {
        beforeValue();
        push(EMPTY_OBJECT);
        out.write('{');
        return this;
    }

    public ObjectValue endObject() throws IOException {
        return close(EMPTY_OBJECT, NONEMPTY_OBJECT, '}');
    }

    private ObjectValue close(int empty, int nonempty, char bracket) throws IOException {
        int context = peek();
        if (context != nonempty && context != empty) {
            throw new IllegalStateException("Nesting problem.");
        }
        stackSize--;
        out.write(bracket);
        return this;
    }

    public ObjectValue name(String name) throws IOException {
        int context = peek();
        if (context == NONEMPTY_OBJECT) {
            out.write(',');
        } else if (context != EMPTY_OBJECT) {
            throw new IllegalStateException("Nesting problem.");
        }
        // The name is written at once, unlike Gson's JsonWriter, which holds it until a value
        // follows and drops it with a null value when nulls are not serialized.
        stack[stackSize - 1] = DANGLING_NAME;
        string(name);
        return this;
    }

    public ObjectValue value(String value) throws IOException {
        if (value == null) {
            return writeNull();
        }
        beforeValue();
        string(value);
        return this;
    }

    public ObjectValue value(boolean value) throws IOException {
        beforeValue();
        out.write(value ? "true" : "false");
        return this;
    }

    public ObjectValue value(Number value) throws IOException {
        if (value == null) {
            return writeNull();
        }
        // Any Number's text is written as is, unlike Gson's JsonWriter, which throws
        // IllegalArgumentException when a Number of a non-standard class gives text that is not a
        // valid JSON number.
        String text = value.toString();
        if (!lenient && (text.equals("NaN") || text.equals("Infinity") || text.equals("-Infinity"))) {
            throw new IllegalArgumentException("Numeric values must be finite, but was " + text);
        }
        beforeValue();
        out.write(text);
        return this;
    }

    public ObjectValue writeNull() throws IOException {
        beforeValue();
        out.write("null");
        return this;
    }

    private void string(String value) throws IOException {
        out.write('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '"':
                    out.write("\\\"");
                    break;
                case '\\':
                    out.write("\\\\");
                    break;
                case '\n':
                    out.write("\\n");
                    break;
                case '\r':
                    out.write("\\r");
                    break;
                case '\t':
                    out.write("\\t");
                    break;
                case '\b':
                    out.write("\\b");
                    break;
                case '\f':
                    out.write("\\f");
                    break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') {
                        out.write(String.format("\\u%04x", (int) c));
                    } else {
                        out.write(c);
                    }
            }
        }
        out.write('"');
    }
}
