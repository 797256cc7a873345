/*
 * Read-only view of a validator result bundle. Success comes from one boolean extra, and each
 * getter returns its extra on success or an empty value on failure. Several methods are other
 * names that delegate to these getters.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ValidatorResponse {
    public final Bundle result;

    public ValidatorResponse(Bundle result) {
        this.result = result;
    }

    /** The second argument is unused; callers pass null. */
    public ValidatorResponse(Bundle result, Object unused) {
        this(result);
    }

    /** Same as {@link #isSuccess}. */
    public boolean isSuccessful() {
        return isSuccess();
    }

    /** Same as {@link #getFailureReason}. */
    public String getMessage() {
        return getFailureReason();
    }

    /** Same as {@link #getFailureReason}. */
    public String getError() {
        return getFailureReason();
    }

    /** Same as {@link #getFailureReason}. */
    public String getErrorMessage() {
        return getFailureReason();
    }

    /** Same as {@link #getHashValue}. */
    public byte[] getValue() {
        return getHashValue();
    }

    /** Same as {@link #getSupportedOperations}. */
    public List operations() {
        return getSupportedOperations();
    }

    public boolean isSuccess() {
        // Bundle.getBoolean returns false for a missing key, so a bundle without the result extra
        // counts as a failure.
        return result.getBoolean("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_RESULT");
    }

    public String getFailureReason() {
        String failureReason = result.getString("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_FAILURE_REASON");
        // "Unknown" is returned whenever the reason extra is missing, whatever the success flag
        // says.
        return failureReason != null ? failureReason : "Unknown";
    }

    public List getAddresses() {
        if (!isSuccess()) {
            int unused = ImmutableList.d;
            return RegularImmutableList.EMPTY;
        }
        // On success the bundle's list is returned without copying, and it is null when the
        // addresses extra is absent.
        return result.getStringArrayList("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_ADDRESSES");
    }

    public byte[] getHashValue() {
        if (!isSuccess()) {
            // A failure and a missing hash both give a fresh empty array, never null.
            return new byte[0];
        }
        byte[] hash = result.getByteArray("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_HASH_VALUE");
        return hash != null ? hash : new byte[0];
    }

    public List getSupportedOperations() {
        if (!isSuccess()) {
            int unused = ImmutableList.d;
            return RegularImmutableList.EMPTY;
        }
        ArrayList operations = result.getStringArrayList("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_SUPPORTED_OPERATIONS");
        if (operations == null) {
            int unused = ImmutableList.d;
            return RegularImmutableList.EMPTY;
        }
        // Copied into an immutable list, so callers cannot change the bundle's list through it. A
        // failure and a missing extra both give the shared empty list.
        return ImmutableList.copyOf(operations);
    }

    // The test tasks read the supported operations under these names too.

    public List getSupportedRequestTypes() {
        return getSupportedOperations();
    }

    public List getRequestTypes() {
        return getSupportedOperations();
    }

    public List getFlags() {
        return getSupportedOperations();
    }
}
