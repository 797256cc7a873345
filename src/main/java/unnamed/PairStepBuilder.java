/*
 * Collects a pair step's message, exception flag and elapsed time through chained setters and
 * builds the step once the message is set.
 */
package unnamed;

/** Builder of a {@link PairStep}; the message must be set, the time defaults to 0. */
public final class PairStepBuilder {
    private String message;
    private boolean isException;
    private long elapsedRealtime;

    public PairStepBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public PairStepBuilder setException(boolean isException) {
        this.isException = isException;
        return this;
    }

    public PairStepBuilder setElapsedRealtime(long elapsedRealtime) {
        this.elapsedRealtime = elapsedRealtime;
        return this;
    }

    public PairStep build() {
        // Only the message is checked. An unset exception flag builds a step with false, and
        // setting the message back to null makes build fail here.
        if (message == null) {
            throw new IllegalStateException("Missing required properties: message");
        }
        return new PairStep(message, isException, elapsedRealtime);
    }
}
