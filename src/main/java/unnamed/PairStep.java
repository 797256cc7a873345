/*
 * Value type for one pairing progress step read from a broadcast intent: a message, whether the
 * step reports an exception, and an elapsed-realtime timestamp. fromIntent checks the extras in a
 * fixed order (finished step, then internal pairing step, then exception) and returns null when
 * none of them is present. equals, hashCode and toString cover all three fields.
 */
package unnamed;

import android.content.Intent;

import com.google.android.libraries.bluetooth.fastpair.BroadcastConstants$Step;

public final class PairStep {
    public final String message;
    public final boolean isException;
    public final long elapsedRealtime;

    public PairStep(String message, boolean isException, long elapsedRealtime) {
        this.message = message;
        this.isException = isException;
        this.elapsedRealtime = elapsedRealtime;
    }

    /**
     * Starts isException at false, so callers need to set only the message and the time.
     */
    public static PairStepBuilder newBuilder() {
        PairStepBuilder builder = new PairStepBuilder();
        builder.setException(false);
        return builder;
    }

    public static PairStep fromIntent(Intent intent) {
        PairStep step;
        // A missing timestamp extra becomes 0.
        long elapsedRealtime = intent.getLongExtra("com.google.android.gms.nearby.discovery.EXTRA_ELAPSED_REALTIME", 0L);
        // FINISHED wins even when the other extras are also present; its message is the step's
        // toString text.
        if (BroadcastConstants$Step.FINISHED.equals(intent.getSerializableExtra("com.google.android.gms.nearby.discovery.EXTRA_STEP"))) {
            PairStepBuilder builder = newBuilder();
            builder.setMessage(BroadcastConstants$Step.FINISHED.toString());
            builder.setElapsedRealtime(elapsedRealtime);
            step = builder.build();
        } else {
            if (intent.hasExtra("com.google.android.gms.nearby.discovery.EXTRA_INTERNAL_PAIRING_STEP")) {
                PairStepBuilder builder = newBuilder();
                builder.setMessage(intent.getStringExtra("com.google.android.gms.nearby.discovery.EXTRA_INTERNAL_PAIRING_STEP"));
                builder.setElapsedRealtime(elapsedRealtime);
                step = builder.build();
            } else {
                if (intent.hasExtra("com.google.android.gms.nearby.discovery.EXTRA_EXCEPTION")) {
                    PairStepBuilder builder = newBuilder();
                    // This is the only branch that sets isException; the other branches keep the
                    // false set by newBuilder.
                    builder.setException(true);
                    builder.setMessage(intent.getStringExtra("com.google.android.gms.nearby.discovery.EXTRA_EXCEPTION"));
                    builder.setElapsedRealtime(elapsedRealtime);
                    step = builder.build();
                } else {
                    step = null;
                }
            }
        }
        return step;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof PairStep) {
            PairStep other2 = (PairStep) other;
            if (this.message.equals(other2.message) && this.isException == other2.isException && this.elapsedRealtime == other2.elapsedRealtime) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplies by 1000003 between fields and folds the long time into an int by XORing its
        // two halves; the boolean contributes 1231 for true and 1237 for false, as
        // Boolean.hashCode does.
        return (((this.message.hashCode() ^ 1000003) * 1000003 ^ (true != this.isException ? 1237 : 1231)) * 1000003) ^ ((int) (((this.elapsedRealtime ^ (this.elapsedRealtime >>> 32))) ^ 0));
    }

    @Override
    public final String toString() {
        return "PairStep{message=" + this.message + ", isException=" + this.isException + ", elapsedRealtime=" + this.elapsedRealtime + "}";
    }

    public PairStep() {
        throw null;
    }
}
