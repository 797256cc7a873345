// Stand-in for Play services API feature constants (outside library, not rebuilt here).
package unnamed;

import com.google.android.gms.common.Feature;

/** Features that API calls require. */
public final class ApiFeatures {
    /** Feature of the phenotype configuration read. */
    public static final Feature REQUIRED_FEATURE = new Feature("phenotype_read_configuration", 1L, true);
    /** Feature of the Fast Pair validator connection call. */
    public static final Feature validatorConnection = NearbyFeatures.fastPairValidator;

    private ApiFeatures() {
    }
}
