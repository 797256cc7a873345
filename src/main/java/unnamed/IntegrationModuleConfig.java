/*
 * Value holder for one integration test module: two LE spec flags, a request code and the test
 * case name used as its label, plus mutable active and passed flags. equals, hashCode and toString
 * use only the four constructor values, so toggling active or passed never changes equality or the
 * hash.
 */
package unnamed;

public final class IntegrationModuleConfig {
    public final boolean isEnableLeSpecTest;
    public final boolean isLeSpecSupported;
    public final int requestCode;
    public final String testCaseName;
    public boolean active;
    public boolean passed;


    public IntegrationModuleConfig(boolean value, boolean isLeSpecSupported, int requestCode,  String testCaseName) {
        this.isEnableLeSpecTest = value;
        this.isLeSpecSupported = isLeSpecSupported;
        this.requestCode = requestCode;
        this.testCaseName = testCaseName;

    }

    /**
     * The LE spec test flag equals value only when bit 0 of defaultsMask is clear, and the
     * supported flag is always false. Example: value true with mask 2 gives (1 & (0 ^ 1)) = 1, so
     * true; with mask 3 it gives 1 & 0 = 0, so false.
     */
    public IntegrationModuleConfig(boolean value, int requestCode, String testCaseName, int defaultsMask) {
        this(((value ? 1 : 0) & (defaultsMask & 1 ^ 1)) == 1, false,  requestCode, testCaseName);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof IntegrationModuleConfig)) {
            return false;
        } else {
            IntegrationModuleConfig compared = (IntegrationModuleConfig) other;
            if (isEnableLeSpecTest != compared.isEnableLeSpecTest) {
                return false;
            } else if (isLeSpecSupported != compared.isLeSpecSupported) {
                return false;
            } else if (requestCode != compared.requestCode) {
                return false;
            }
            return AddressUtils.areEqual(testCaseName, compared.testCaseName);
        }
    }

    public int hashCode() {
        // testCaseName is dereferenced directly here, so a null name throws on hashing even though
        // equals compares names through AddressUtils.areEqual.
        return ((((CommonUtils.hashBoolean(isEnableLeSpecTest) * 31) + CommonUtils.hashBoolean(isLeSpecSupported)) * 31) + requestCode) * 31 + testCaseName.hashCode();
    }

    public String toString() {
        return "IntegrationModuleConfig(isEnableLeSpecTest=" + isEnableLeSpecTest + ", isLeSpecSupported=" + isLeSpecSupported + ", requestCode=" + requestCode + ", testCaseName=" + testCaseName + ")";
    }


}
