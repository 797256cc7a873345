// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

import java.util.Objects;

/** Key of cached snapshot bytes: the account (or device id) and the process or package name. */
public final class ProcessKey {
    public final String account;
    public final String processName;

    public ProcessKey(String account, String processName) {
        this.account = account;
        this.processName = processName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ProcessKey && Objects.equals(((ProcessKey) other).account, account)
                && Objects.equals(((ProcessKey) other).processName, processName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(account, processName);
    }
}
