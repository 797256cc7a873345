// Stand-in for Guava's Splitter.SplittingIterator for a CharMatcher separator (outside library, not rebuilt here).
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over the parts of the input between separator chars, trimmed by the splitter's
 * trimmer, leaving out empty parts when the splitter omits them.
 */
public final class ddz implements Iterator {
    private final CharSequence input;
    private final dee separator;
    private final dee trimmer;
    private final boolean omitEmptyStrings;
    /** Where the next part starts; -1 once the input is used up. */
    private int offset = 0;
    private String next;

    public ddz(TestResultEntry splitter, CharSequence input, dee separator) {
        this.input = input;
        this.separator = separator;
        this.trimmer = (dee) splitter.test;
        this.omitEmptyStrings = splitter.enabled;
    }

    @Override
    public boolean hasNext() {
        if (next == null) {
            next = computeNext();
        }
        return next != null;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        String result = next;
        next = null;
        return result;
    }

    private String computeNext() {
        while (offset != -1) {
            int start = offset;
            int end;
            // No part limit is applied here; Guava's iterator stops splitting once the splitter's
            // limit is reached and returns the rest as the last part.
            int separatorPosition = separator.indexIn(input, offset);
            if (separatorPosition == -1) {
                end = input.length();
                offset = -1;
            } else {
                end = separatorPosition;
                offset = separatorPosition + 1;
            }
            while (start < end && trimmer.matches(input.charAt(start))) {
                start++;
            }
            while (end > start && trimmer.matches(input.charAt(end - 1))) {
                end--;
            }
            if (omitEmptyStrings && start == end) {
                continue;
            }
            return input.subSequence(start, end).toString();
        }
        return null;
    }
}
