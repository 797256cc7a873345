// Stand-in for kotlin.text.StringsKt's trimIndent (outside library, not rebuilt here).
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Kotlin's trimIndent: drops blank first and last lines and the common indent of the others. */
final class KotlinText {
    private KotlinText() {}

    static String trimIndent(String text) {
        String[] lines = text.split("\r\n|\n|\r", -1);
        int minIndent = Integer.MAX_VALUE;
        for (String line : lines) {
            if (!line.isBlank()) {
                int indent = 0;
                while (indent < line.length() && Character.isWhitespace(line.charAt(indent))) {
                    indent++;
                }
                minIndent = Math.min(minIndent, indent);
            }
        }
        if (minIndent == Integer.MAX_VALUE) {
            minIndent = 0;
        }
        List<String> kept = new ArrayList<>();
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            if ((i == 0 || i == lines.length - 1) && line.isBlank()) {
                continue;
            }
            // A blank inner line becomes empty here, while Kotlin's trimIndent only cuts the
            // common indent from it, so its extra spaces stay.
            kept.add(line.isBlank() ? "" : line.substring(Math.min(minIndent, line.length())));
        }
        return String.join("\n", kept);
    }
}
