// Stand-in for the Play services FIDO registration's biometric result (outside library, not rebuilt here).
package unnamed;

/**
 * The outcome of the biometric prompt of a FIDO registration: either the authentication type
 * that succeeded or the error that ended the prompt.
 */
public final class ExtensionData implements Result {

    /** A successful authentication and its type. */
    public static final class AuthenticationResult {
        public final int authenticationType;

        public AuthenticationResult(int authenticationType) {
            this.authenticationType = authenticationType;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof AuthenticationResult && ((AuthenticationResult) obj).authenticationType == this.authenticationType;
        }

        @Override
        public int hashCode() {
            return this.authenticationType;
        }
    }

    /** The error that ended the prompt, with its message when one was given. */
    public static final class AuthenticationError {
        public final int errorCode;
        public final CharSequence errorMessage;

        public AuthenticationError(int errorCode, CharSequence errorMessage) {
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof AuthenticationError)) {
                return false;
            }
            AuthenticationError other = (AuthenticationError) obj;
            return this.errorCode == other.errorCode
                    && CommonUtils.equal(this.errorMessage == null ? null : this.errorMessage.toString(), other.errorMessage == null ? null : other.errorMessage.toString());
        }

        @Override
        public int hashCode() {
            return this.errorCode;
        }
    }

    public final boolean successful;
    public final AuthenticationResult authenticationResult;
    public final AuthenticationError authenticationError;

    private ExtensionData(boolean successful, AuthenticationResult authenticationResult, AuthenticationError authenticationError) {
        this.successful = successful;
        this.authenticationResult = authenticationResult;
        this.authenticationError = authenticationError;
    }

    public static ExtensionData success(int authenticationType) {
        return new ExtensionData(true, new AuthenticationResult(authenticationType), null);
    }

    public static ExtensionData failure(int errorCode, CharSequence errorMessage) {
        return new ExtensionData(false, null, new AuthenticationError(errorCode, errorMessage));
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ExtensionData)) {
            return false;
        }
        ExtensionData other = (ExtensionData) obj;
        return this.successful == other.successful
                && CommonUtils.equal(this.authenticationResult, other.authenticationResult)
                && CommonUtils.equal(this.authenticationError, other.authenticationError);
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new Object[]{this.successful, this.authenticationResult, this.authenticationError});
    }
}
