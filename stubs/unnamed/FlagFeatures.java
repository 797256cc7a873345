// Stand-in for the phenotype API feature constant (outside library, not rebuilt here).
package unnamed;

import com.google.android.gms.common.Feature;

/** Feature that phenotype flag calls require. */
public final class FlagFeatures {
    public static final Feature FLAG_FEATURE = new Feature("phenotype_flag_snapshot", 1L, true);

    private FlagFeatures() {
    }
}
