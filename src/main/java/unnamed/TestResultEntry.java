/*
 * Wraps a FastPairTest with an enabled flag and a lazily computed TestResult, and reuses the same
 * three fields for a character splitter. The public constructor puts a LazyValueHolder over
 * SelectorSupplier(this, 6) in splitter, which getResult reads. ofChar and omitEmptyStrings go
 * through the private constructor, where splitter holds a CallbackWrapper, enabled holds the
 * omit-empty flag and test holds a dee.
 */
package unnamed;

import java.util.Collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds a test case, whether it is enabled and its lazily computed result; also provides
 * helpers that split character sequences.
 */
public final class TestResultEntry {

    private final Object splitter;
    public final Object test;
    public final boolean enabled;

    public TestResultEntry(final FastPairTest test, final boolean enabled) {
        // getClass throws NullPointerException for a null test before any field is set.
        test.getClass();
        this.test = test;
        this.enabled = enabled;
        SelectorSupplier resultSupplier = new SelectorSupplier(this, 6);
        splitter = new LazyValueHolder(resultSupplier);
    }

    public TestResult getResult() {
        return (TestResult) ((LazyValue) splitter).a();
    }

    public List splitToList(final CharSequence input) {
        // A null input throws NullPointerException here, before any splitting starts.
        input.getClass();
        Iterator i = splitIterator(input);
        List list = new ArrayList();
        while (i.hasNext()) {
            list.add((String) i.next());
        }
        return Collections.unmodifiableList(list);
    }

    public Iterator splitIterator(final CharSequence input) {
        dee matcher = (dee) ((CallbackWrapper) splitter).delegate;
        return new ddz(this, input, matcher);
    }

    public static TestResultEntry ofChar(final char separator) {
        deb matcher = new deb(separator);
        return new TestResultEntry(new CallbackWrapper(matcher), false, ded.a);
    }

    public TestResultEntry omitEmptyStrings() {
        dee trimmer = (dee) test;
        return new TestResultEntry((CallbackWrapper) splitter, true, trimmer);
    }

    private TestResultEntry(final CallbackWrapper splitter, final boolean omitEmptyStrings, final dee test) {
        this.splitter = splitter;
        this.enabled = omitEmptyStrings;
        this.test = test;
    }
}
