/*
 * Lets a receiver hand each pairing or connection event to a listener as a line of text, under
 * either of two method names.
 */
package unnamed;

/**
 * Sink of the pairing and connection events that a receiver reports as text. Implementers write
 * one of the two methods; each falls back to the other.
 */
public interface PairingEventSink {

    default void onEvent(String event) {
        onPairStep(event);
    }

    default void onPairStep(String event) {
        onEvent(event);
    }
}
