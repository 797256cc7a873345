/*
 * Shares task creation and the support check among the cross-seekers auto subsequent pairing
 * tests; subclasses supply only an id and a config. isSupported parses a DeviceModel from the
 * bundle, falling back to DeviceModel.DEFAULT when parsing throws NullPointerException or
 * ProtoParseException. It returns false when canWaivePairing holds for that model and otherwise
 * defers to isSdkAtLeast.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

public abstract class CrossSeekersAutoSubsequentPairingTestBase implements FastPairTest {
    @Override
    public final ModuleTask createTask() {
        return new CrossSeekersSubsequentPairingTask();
    }

    @Override
    public final boolean isSupported(Bundle bundle) {
        DeviceModel deviceModel;
        // A null bundle throws here, outside the try, so it does not fall back to the default
        // model.
        bundle.getClass();
        try {
            // parseFromBundle can throw ProtoParseException without declaring it.
            if (false) {
                throw (ProtoParseException) null;
            }
            ProtoMessage parseFromBundle = FlagRegistry.parseFromBundle(bundle, DeviceModel.DEFAULT, ExtensionRegistry.getInstance());
            parseFromBundle.getClass();
            deviceModel = (DeviceModel) parseFromBundle;
        } catch (NullPointerException e) {
            Log.w("CrossSeekersAutoSubsequentPairingModule", "There isn't a device model info.", e);
            DeviceModel deviceModel2 = DeviceModel.DEFAULT;
            deviceModel2.getClass();
            deviceModel = deviceModel2;
        } catch (ProtoParseException e2) {
            Log.w("CrossSeekersAutoSubsequentPairingModule", "There isn't a device model info.", e2);
            DeviceModel deviceModel3 = DeviceModel.DEFAULT;
            deviceModel3.getClass();
            deviceModel = deviceModel3;
        }
        if (ObfuscatedBase.canWaivePairing(deviceModel)) {
            return false;
        }
        return ObfuscatedBase.isSdkAtLeast(this);
    }
}
