/*
 * Three ML-DSA variants, each returning its fixed COSE value through CoseAlgorithm.
 */
package unnamed;

public enum MlDsaAlgorithm implements CoseAlgorithm {
    ML_DSA_44(-48),
    ML_DSA_65(-49),
    ML_DSA_87(-50);

    public final int coseValue;

    MlDsaAlgorithm(int coseValue) {
        this.coseValue = coseValue;
    }

    @Override
    public final int getCoseValue() {
        return coseValue;
    }
}
