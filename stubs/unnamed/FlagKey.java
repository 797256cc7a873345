// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

/** Key of a flag store: its config package and sub-name. */
public final class FlagKey {
    public final String configPackage;
    public final String subName;

    public FlagKey(String configPackage, String subName) {
        this.configPackage = configPackage;
        this.subName = subName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FlagKey && ((FlagKey) other).configPackage.equals(configPackage)
                && ((FlagKey) other).subName.equals(subName);
    }

    @Override
    public int hashCode() {
        return configPackage.hashCode() * 31 + subName.hashCode();
    }
}
