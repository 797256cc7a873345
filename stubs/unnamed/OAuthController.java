// Stand-in for androidx ActivityResultRegistry (outside library, not rebuilt here).
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Consumer;

/**
 * Gives each registered key a request code, starts activities for the keys' launchers and hands
 * each result to the callback registered under its key, or keeps it until one is registered.
 */
public final class OAuthController {
    private final Activity activity;
    private final Random random = new Random();
    private final Map<Integer, String> codeToKey = new HashMap<>();
    private final Map<String, Consumer<Object>> directCallbacks = new HashMap<>();
    private final Map<String, ResultContract> directContracts = new HashMap<>();
    /** Request code of each key. */
    public final Map b = new HashMap();
    /** Keys launched and waiting for a result. */
    public final List d = new ArrayList();
    /** Callback and contract (OnBackCallbackRegistry pair) of each started key. */
    public final Map keyToCallback = new HashMap();
    /** Results already parsed, waiting for a callback. */
    public final Map parsedPendingResults = new HashMap();
    /** Raw results waiting for a callback. */
    public final Bundle pendingResults = new Bundle();
    /** Lifecycle bookkeeping of each key. */
    public final Map lifecycleContainers = new HashMap();

    public OAuthController(Activity activity) {
        this.activity = activity;
    }

    /** Gives the key a request code (once). */
    public void registerKey(String key) {
        if (b.get(key) != null) {
            return;
        }
        int code = random.nextInt(0x7fff0000) + 0x10000;
        while (codeToKey.containsKey(code)) {
            code = random.nextInt(0x7fff0000) + 0x10000;
        }
        codeToKey.put(code, key);
        b.put(key, code);
    }

    /** Registers a callback for the key now (not tied to a lifecycle) and returns its launcher. */
    public mz register(String key, ResultContract contract, Consumer<Object> callback) {
        registerKey(key);
        // Results already held for the key are not handed over here, unlike androidx, whose
        // register delivers a pending parsed or raw result at once.
        directCallbacks.put(key, callback);
        directContracts.put(key, contract);
        return new mz(this, key, contract);
    }

    /** Forgets the key and everything kept for it. */
    public void unregister(String key) {
        if (!d.contains(key)) {
            Object code = b.remove(key);
            if (code != null) {
                codeToKey.remove(code);
            }
        }
        keyToCallback.remove(key);
        directCallbacks.remove(key);
        directContracts.remove(key);
        parsedPendingResults.remove(key);
        pendingResults.remove(key);
        Object container = lifecycleContainers.remove(key);
        if (container instanceof Coordinator) {
            Coordinator coordinator = (Coordinator) container;
            for (Object observer : (List) coordinator.owner) {
                ((Lifecycle) coordinator.store).removeObserver((LifecycleEventObserver) observer);
            }
            ((List) coordinator.owner).clear();
        }
    }

    /** Starts the activity the contract makes from the input, for a result with the code. */
    public void g(int requestCode, ResultContract contract, Object input) {
        // Always uses startActivityForResult, unlike androidx's ComponentActivity registry, which
        // first checks the contract's synchronous result and sends permission and intent-sender
        // requests its own way.
        activity.startActivityForResult(contract.createIntent(input), requestCode);
    }

    /** Hands a result to its key's callback; returns false when the code is not one of ours. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = codeToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        d.remove(key);
        Consumer<Object> direct = directCallbacks.get(key);
        if (direct != null) {
            direct.accept(directContracts.get(key).parseResult(resultCode, data));
            return true;
        }
        OnBackCallbackRegistry entry = (OnBackCallbackRegistry) keyToCallback.get(key);
        // Delivery does not need the key to be launched, unlike androidx, which calls the callback
        // only while the key is in its launched list.
        if (entry != null && entry.cancelCallback != null) {
            ((ActivityResultCallback) entry.cancelCallback).onResult(((ResultContract) entry.dispatcherProvider).parseResult(resultCode, data));
        } else {
            parsedPendingResults.remove(key);
            pendingResults.putParcelable(key, new ActivityResult(resultCode, data));
        }
        return true;
    }
}
