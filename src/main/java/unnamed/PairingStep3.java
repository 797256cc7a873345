/*
 * Lists the eight pairing steps, each with an index equal to its position and a title string; both
 * frequency checks share one title. IntegrationPageListener uses the index to read each step's
 * status.
 */
package unnamed;

public enum PairingStep3 {
    PAIR(0, R.string.pairing_step_pair),
    GET_ACCOUNT_KEY(1, R.string.pairing_step_get_account_key),
    VERIFY_FREQUENCY_IN_PAIRING_MODE(2, R.string.pairing_step_verify_frequency),
    UN_PAIR(3, R.string.pairing_step_unpair),
    VERIFY_ACCOUNT_KEY(4, R.string.pairing_step_verify_account_key),
    VERIFY_FREQUENCY_NOT_IN_PAIRING_MODE(5, R.string.pairing_step_verify_frequency),
    REPAIR(6, R.string.pairing_step_repair),
    UN_REPAIR(7, R.string.pairing_step_unrepair);
    
    public final int index;
    public final int titleResId;

    PairingStep3(int index, int titleResId) {
        this.titleResId = titleResId;
        this.index = index;
    }
}
