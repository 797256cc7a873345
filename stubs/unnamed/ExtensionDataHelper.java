// Stand-in for the Play services FIDO registration helpers (outside library, not rebuilt here).
package unnamed;

import android.os.Bundle;

import com.google.android.gms.auth.api.fido.RegistrationOptions;

/**
 * Converts the parcelled forms of a FIDO registration's transport mode and biometric result.
 */
public final class ExtensionDataHelper {
    private ExtensionDataHelper() {
    }

    /**
     * Reads the bundle written by Preconditions3.authenticationResultToBundle: a result type
     * means success, an error code means failure; a bundle with neither holds no result.
     */
    public static ExtensionData fromBundle(Bundle bundle) {
        if (bundle.containsKey("authentication_result_type")) {
            return ExtensionData.success(bundle.getInt("authentication_result_type"));
        }
        if (bundle.containsKey("authentication_error_code")) {
            return ExtensionData.failure(bundle.getInt("authentication_error_code"), bundle.getString("authentication_error_message"));
        }
        return null;
    }

    /** Returns the int value of the options' transport mode. */
    public static int getTransportModeValue(RegistrationOptions options) {
        return options.getClient().value;
    }
}
