package unnamed;

/**
 * Pairing steps, each with an index into the activity's status list and a title string.
 */
public enum PairingStep3 {
    PAIR(0, 2131952162),
    GET_ACCOUNT_KEY(1, 2131952161),
    VERIFY_FREQUENCY_IN_PAIRING_MODE(2, 2131952168),
    UN_PAIR(3, 2131952165),
    VERIFY_ACCOUNT_KEY(4, 2131952167),
    /**
     * Shares its title with VERIFY_FREQUENCY_IN_PAIRING_MODE.
     */
    VERIFY_FREQUENCY_NOT_IN_PAIRING_MODE(5, 2131952168),
    REPAIR(6, 2131952164),
    UN_REPAIR(7, 2131952166);
    
    public final int index;
    public final int titleResId;

    PairingStep3(int index, int titleResId) {
        this.titleResId = titleResId;
        this.index = index;
    }
}
