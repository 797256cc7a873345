/*
 * Carries an error code and HTTP status between the console request callbacks; describe turns it
 * into text and isError decides whether a result failed.
 */
package unnamed;

import android.content.Context;

public final class ApiError {
    public final int errorCode;
    public final int httpStatusCode;

    public ApiError(int errorCode, int httpStatusCode) {
        this.errorCode = errorCode;
        this.httpStatusCode = httpStatusCode;
    }

    public final String describe(Context context) {
        // Subtracting one makes code 1 land on case 0: code 1 shows its HTTP status, 2 gives empty
        // text, 3 and 6 share the network message, 4 and 5 map to not-found and no-permission, and
        // any other code gets the generic text.
        switch (this.errorCode - 1) {
            case 0:
                return context.getString(R.string.console_error_http, Integer.valueOf(this.httpStatusCode));
            case 1:
                return "";
            case 2:
            case 5:
                return context.getString(R.string.console_error_network);
            case 3:
                return context.getString(R.string.console_error_not_found);
            case 4:
                return context.getString(R.string.console_error_no_permission);
            default:
                return context.getString(R.string.network_error);
        }
    }

    final boolean isError() {
        // Code 2 is never an error, code 1 passes only with status 200 (so ApiError(1, 404)
        // fails), and every other code fails whatever its status.
        return errorCode == 2 ? false : errorCode != 1 || httpStatusCode != 200;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ApiError) {
            ApiError apiError = (ApiError) obj;
            return this.errorCode == apiError.errorCode && this.httpStatusCode == apiError.httpStatusCode;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int errorCode = this.errorCode;
        CommonUtils.verify(errorCode);
        return ((errorCode ^ 1000003) * 1000003) ^ this.httpStatusCode;
    }

    @Override
    public final String toString() {
        return "ApiError{errorCode=" + ApiUtils.errorCodeName(this.errorCode) + ", httpStatusCode=" + this.httpStatusCode + "}";
    }

    public ApiError() {
        throw null;
    }
}
