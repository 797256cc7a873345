/*
 * Callback that receives the current account id, or null when no account is held.
 */
package unnamed;

public interface AccountIdListener {
    void onAccountIdChanged(String accountId);
}
