/*
 * Ties the fixed tag "OAuth2Helper" to a lifecycle. On start it stores the callback and its result
 * contract in the controller's keyToCallback map, then hands over results saved while it was
 * stopped. On stop it drops only that map entry. On destroy it calls the controller's unregister
 * for the tag. Other events are ignored.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import java.util.Map;

public final class OAuthLifecycleObserver2 implements LifecycleEventObserver {
    public final ActivityResultCallback callback;
    public final ResultContract converter;
    public final OAuthController owner;
    public final String tag;

    public OAuthLifecycleObserver2(OAuthController oAuthController, ActivityResultCallback callback, ResultContract converter) {
        this.owner = oAuthController;
        this.tag = "OAuth2Helper";
        this.callback = callback;
        this.converter = converter;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent lifecycleEvent) {
        OAuthController oAuthController = this.owner;
        String str = this.tag;
        if (LifecycleEvent.ON_START == lifecycleEvent) {
            ResultContract converter = this.converter;
            ActivityResultCallback callback = this.callback;
            Map map = oAuthController.keyToCallback;
            // put replaces any pairing already stored under the same tag, so only the most
            // recently started observer's callback stays registered.
            Object successHandler = new OnBackCallbackRegistry(callback, converter);
            map.put(str, successHandler);
            // Deliver a result that arrived while the observer was not started.
            Map map2 = oAuthController.parsedPendingResults;
            if (map2.containsKey(str)) {
                Object obj = map2.get(str);
                // The entry is removed before the callback runs, so a later start cannot deliver
                // the same stored result again.
                map2.remove(str);
                callback.onResult(obj);
            }
            Bundle bundle = oAuthController.pendingResults;
            // Both stores are checked on every start, so one start can deliver two results: first
            // the already parsed one, then this raw ActivityResult, which is parsed here from its
            // result code and data intent.
            ActivityResult activityResult = ReceiverCompat.getParcelable(bundle, str, ActivityResult.class);
            if (activityResult != null) {
                // Removed from the bundle before delivery, so the raw result is consumed exactly
                // once.
                bundle.remove(str);
                int i2 = activityResult.resultCode;
                Intent intent = activityResult.data;
                callback.onResult(converter.parseResult(i2, intent));
                return;
            }
            return;
        }
        if (LifecycleEvent.ON_STOP == lifecycleEvent) {
            oAuthController.keyToCallback.remove(str);
        } else if (LifecycleEvent.ON_DESTROY == lifecycleEvent) {
            // Destroy uses the controller's own unregister rather than only removing the map
            // entry, as stop does.
            oAuthController.unregister(str);
        }
    }
}
