/*
 * Ordered pairing stages with display labels. getSteps returns every stage in dual mode and
 * otherwise only the stages not marked secondary, keeping declaration order in both cases.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public enum PairingStep {
    CONNECT_GATT("Connect GATT"),
    HANDSHAKE("Handshake"),
    CREATE_BOND("Create bond"),
    WRITE_ACCOUNT_KEY("Write account key"),
    PAIR_FINISHED("FINISHED"),
    PRIMARY_COMPONENT_BONDED("Primary component bonded"),
    /**
     * This is the only stage marked secondary, so single mode drops just this one.
     */
    SECONDARY_COMPONENT_BONDED("Secondary component bonded", true);

    public final String label;
    public final boolean secondary;

    static {
        CloseUtils.entriesOf(values());

    }

    PairingStep(String label, boolean secondary) {
        this.label = label;
        this.secondary = secondary;
    }

    /**
     * In single mode a new ArrayList is filled by walking values() in order and skipping any stage
     * whose secondary flag is set.
     */
    public static final List<PairingStep> getSteps(boolean isDualMode) {
        List pairingSteps;
        if(isDualMode) {
            PairingStep[] pairingValues = values();
            pairingSteps = CollectionUtils.asList(pairingValues);
        } else {
            pairingSteps = new ArrayList<>();
            PairingStep[] pairingValues = values();
            int i = pairingValues.length;
            int j = 0;
            while (j<i) {
                PairingStep item = pairingValues[j];
                if(!item.secondary) {
                    pairingSteps.add(item);
                }
                j++;
            }
        }
        return pairingSteps;
    }

    PairingStep(String s) {
        this(s, false);
    }

}
