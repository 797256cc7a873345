// Stand-in for Gson's JsonParser/JsonReader reading text into a JSON tree (outside library, not rebuilt here).
package unnamed;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.List;

/** Parses JSON text into the program's JSON tree (objects, arrays, scalars and null). */
public final class JsonValueParser {
    /** A number kept as its text until read, like Gson's LazilyParsedNumber. */
    public static final class ParsedNumber extends Number {
        private final String text;

        ParsedNumber(String text) {
            this.text = text;
        }

        @Override
        public int intValue() {
            return new BigDecimal(text).intValue();
        }

        @Override
        public long longValue() {
            return new BigDecimal(text).longValue();
        }

        @Override
        public float floatValue() {
            return Float.parseFloat(text);
        }

        @Override
        public double doubleValue() {
            return Double.parseDouble(text);
        }

        @Override
        public String toString() {
            return text;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ParsedNumber && text.equals(((ParsedNumber) other).text);
        }

        @Override
        public int hashCode() {
            return text.hashCode();
        }
    }

    private final String text;
    private final ParseOptions options;
    private int pos;

    private JsonValueParser(String text, ParseOptions options) {
        this.text = text;
        this.options = options;
    }

    /** Parses one JSON value; unless allowTrailing, only whitespace may follow it. */
    public static JsonWriter parse(String text, ParseOptions options, boolean allowTrailing) {
        JsonValueParser parser = new JsonValueParser(text, options);
        // Empty or all-whitespace text throws here, while Gson's JsonParser returns JsonNull for
        // an empty document.
        JsonWriter value = parser.readValue(0);
        parser.skipWhitespace();
        if (!allowTrailing && parser.pos < text.length()) {
            throw parser.error("Expected end of input");
        }
        return value;
    }

    private JsonSyntaxException error(String message) {
        return new JsonSyntaxException(message + " at position " + pos);
    }

    private void skipWhitespace() {
        while (pos < text.length() && " \t\r\n".indexOf(text.charAt(pos)) >= 0) {
            pos++;
        }
    }

    private char next() {
        skipWhitespace();
        if (pos >= text.length()) {
            throw error("Unexpected end of input");
        }
        return text.charAt(pos);
    }

    private void expect(char c) {
        if (next() != c) {
            throw error("Expected '" + c + "'");
        }
        pos++;
    }

    private JsonWriter readValue(int depth) {
        if (depth > options.maxDepth) {
            throw error("Nesting too deep");
        }
        char c = next();
        switch (c) {
            case '{': {
                pos++;
                JsonObjectWrapper object = new JsonObjectWrapper();
                if (next() == '}') {
                    pos++;
                    return object;
                }
                while (true) {
                    if (next() != '"') {
                        throw error("Expected a member name");
                    }
                    String name = readString();
                    expect(':');
                    object.tree.put(name, readValue(depth + 1));
                    char after = next();
                    pos++;
                    if (after == '}') {
                        return object;
                    }
                    if (after != ',') {
                        throw error("Expected ',' or '}'");
                    }
                }
            }
            case '[': {
                pos++;
                JsonArrayValue array = new JsonArrayValue();
                List elements = elementsOf(array);
                if (next() == ']') {
                    pos++;
                    return array;
                }
                while (true) {
                    elements.add(readValue(depth + 1));
                    char after = next();
                    pos++;
                    if (after == ']') {
                        return array;
                    }
                    if (after != ',') {
                        throw error("Expected ',' or ']'");
                    }
                }
            }
            case '"':
                return new JsonScalar(readString());
            default:
                return readLiteral();
        }
    }

    /** The element list of a JSON array, which has no public way to add elements. */
    private static List elementsOf(JsonArrayValue array) {
        try {
            Field field = JsonArrayValue.class.getDeclaredField("elements");
            field.setAccessible(true);
            return (List) field.get(array);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private String readString() {
        pos++;
        StringBuilder builder = new StringBuilder();
        while (true) {
            if (pos >= text.length()) {
                throw error("Unterminated string");
            }
            char c = text.charAt(pos++);
            if (c == '"') {
                return builder.toString();
            }
            if (c != '\\') {
                builder.append(c);
                continue;
            }
            if (pos >= text.length()) {
                throw error("Unterminated escape");
            }
            char escaped = text.charAt(pos++);
            switch (escaped) {
                case 'n':
                    builder.append('\n');
                    break;
                case 't':
                    builder.append('\t');
                    break;
                case 'r':
                    builder.append('\r');
                    break;
                case 'b':
                    builder.append('\b');
                    break;
                case 'f':
                    builder.append('\f');
                    break;
                case 'u':
                    if (pos + 4 > text.length()) {
                        throw error("Bad unicode escape");
                    }
                    try {
                        builder.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
                    } catch (NumberFormatException e) {
                        throw error("Bad unicode escape");
                    }
                    pos += 4;
                    break;
                default:
                    builder.append(escaped);
            }
        }
    }

    private JsonWriter readLiteral() {
        int start = pos;
        while (pos < text.length() && ",:]} \t\r\n".indexOf(text.charAt(pos)) < 0) {
            pos++;
        }
        String literal = text.substring(start, pos);
        switch (literal) {
            case "null":
                return new JsonNull();
            case "true":
                return new JsonScalar(Boolean.TRUE);
            case "false":
                return new JsonScalar(Boolean.FALSE);
            default:
                // Only null, true, false and strict numbers pass; Gson's JsonParser reads
                // leniently and would take such a word as an unquoted string.
                if (!literal.matches("-?(0|[1-9][0-9]*)(\\.[0-9]+)?([eE][+-]?[0-9]+)?")) {
                    pos = start;
                    throw error("Unexpected value '" + literal + "'");
                }
                return new JsonScalar(new ParsedNumber(literal));
        }
    }
}
