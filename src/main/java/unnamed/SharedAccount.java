/*
 * Holds one fixed account and tests whether a given account equals it, with Account comparing name
 * and type.
 */
package unnamed;

import android.accounts.Account;

public final class SharedAccount {
    public static final Account sharedAccount = new Account("shared", "mobstore");

    static boolean isSharedAccount(Account account) {
        return sharedAccount.equals(account);
    }
}
