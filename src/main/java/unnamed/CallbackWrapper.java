/*
 * Wraps one delegate object and serves several unrelated callers through it: IME content commits,
 * validator service callbacks, SPOT test logging, ringing notifications, map lookups, endpoint
 * discovery, RecyclerView update and animation hooks, fragment state restore and a back handler.
 * Each method casts delegate to the type it works on, so a wrapper works only with the methods
 * that match what it was built around. The RecyclerView methods shift or flag holder positions in
 * both the attached holders and the cache list in d. The ringing handler decodes a status byte
 * under the client's lock and forwards the result to a callback.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.location.nearby.apps.fastpair.validator.sass.ValidatorConnectionService;

import java.util.ArrayList;
import java.util.Map;

public final class CallbackWrapper {
    /**
     * A wrong type shows up as ClassCastException at the cast inside the method that was called,
     * not when the wrapper is constructed.
     */
    public final Object delegate;

    public CallbackWrapper(Object delegate) {
        this.delegate = delegate;
    }

    public static void logEndpointLost(String endpointId) {
        Log.i("ValidatorConMgr", String.format("onEndpointLost(endpointId=%s)", endpointId));
    }

    public final boolean commitContent(InputContentInfoCompat inputContentInfoWrapper, int flags, Bundle opts) {
        // Permission is requested and the content info is added to the extras only on API 25 and
        // up with bit 1 of flags set. Otherwise opts is passed on as given, which may be null.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfoWrapper.value.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }

            Parcelable inputContentInfo = (Parcelable) inputContentInfoWrapper.value.getInputContentInfo();
            if (opts == null) {
                opts = new Bundle();
            } else {
                // The caller's bundle is copied rather than changed, so the added key never
                // appears in the bundle the caller holds.
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }

        View targetView = (View) delegate;
        InputContentInfoWrapper wrapper = inputContentInfoWrapper.value;
        ClipData clipData = new ClipData(wrapper.getDescription(), new ClipData.Item(wrapper.getContentUri()));
        // The Api31 builder is used on SDK 31 and up and the compat builder below that. Both get
        // the same clip and source value.
        ContentInfoBuilder builder = Build.VERSION.SDK_INT >= 31 ? new ContentInfoBuilderApi31(clipData, 2) : new ContentInfoBuilderCompat(clipData, 2);
        builder.setLinkUri(wrapper.getLinkUri());
        builder.setExtras(opts);
        ContentPayload payload = CommonUtils.build(builder);
        Object remaining = ContentUtils.performReceiveContent(targetView, payload);
        // The commit counts as done only when performReceiveContent hands nothing back.
        return remaining == null;
    }

    public final void sendCallbackMessage(int event, SpotTestRequestMessage message) {
        Log.i("V2VConnectionService", FlagRegistry.eventName(event));
        Message callbackMessage = new Message();
        // what is 1 for every callback, and the event itself travels by name in the bundle.
        callbackMessage.what = 1;
        Bundle data = new Bundle();
        data.putString("com.google.location.nearby.apps.fastpair.validator.EXTRA_CALLBACK_EVENT", FlagRegistry.eventName(event));
        // The serialized bytes are added only for a non-null message, so a receiver must allow
        // that key to be missing.
        if (message != null) {
            data.putByteArray("com.google.location.nearby.apps.fastpair.validator.EXTRA_CALLBACK_MSG", message.toByteArray());
        }
        callbackMessage.setData(data);

        ValidatorConnectionService service = (ValidatorConnectionService) delegate;
        ValidatorConnectionService.sendCallback(service.callbackMessenger, callbackMessage);
    }

    public final void reportSuccess(String detail) {
        reportResult(1, detail);
    }

    /** A step of a tag test, written to the test log like a success. */
    public final void report(String detail) {
        reportSuccess(detail);
    }

    public final void log(String detail) {
        reportSuccess(detail);
    }

    public final void reportResult(int type, String label) {
        Object logger = delegate;

        // type is shifted to a zero-based case. Type 1 logs to the test logger and then falls
        // through to the fine SPOT log. Type 3 logs a success at info level plus logInfo. Type 4
        // logs a failure at warning level plus logFailure. Type 2 or any other value gets only the
        // fine log. For example, reportResult(4, "x") writes "SPOT validation failure: x" and
        // calls logFailure("x").
        switch (type - 1) {
            case 0:
                ((TestLogger) logger).logInfo(label);
                break;
            case 2:
                TestLoggerModuleKey.TEST_LOGGER_MODULE.atInfo()
                        .withLogSite("com/google/location/nearby/apps/fastpair/validator/module/spot/TestLoggerModule", "provideLogger", 22, "TestLoggerModule.java")
                        .logFormat("SPOT validation success: %s", label);
                ((TestLogger) logger).logInfo(label);
                return;
            case 3:
                TestLoggerModuleKey.TEST_LOGGER_MODULE.atWarning()
                        .withLogSite("com/google/location/nearby/apps/fastpair/validator/module/spot/TestLoggerModule", "provideLogger", 26, "TestLoggerModule.java")
                        .logFormat("SPOT validation failure: %s", label);
                ((TestLogger) logger).logFailure(label);
                return;
            default:
                break;
        }

        TestLoggerModuleKey.TEST_LOGGER_MODULE.atFine()
                .withLogSite("com/google/location/nearby/apps/fastpair/validator/module/spot/TestLoggerModule", "provideLogger", 34, "TestLoggerModule.java")
                .logFormat("SPOT: %s", label);
    }

    public final Attenuator applyAttenuation(Attenuator attenuation) {
        // A NoopAttenuator is returned unchanged, and any other attenuator is wrapped with the
        // negated target value. A target of 3 gives new ScaledAttenuator(-3, attenuation).
        if (attenuation instanceof NoopAttenuator) {
            return attenuation;
        }

        ElevationTarget target = (ElevationTarget) delegate;
        return new ScaledAttenuator(-target.getValue(), attenuation);
    }

    /**
     * Reached from handleRingingNotification through the wrapper that a client holds as its stop
     * callback.
     */
    public final void notifyRingingEnded(RingingEndReason reason) {
        RingSession session = (RingSession) delegate;
        session.callback.onRingingEnded(reason);
    }

    public final void handleRingingNotification(int event, ByteString value) {
        // Only RING notifications are accepted; any other event fails the argument check before
        // the lock is taken.
        Preconditions.checkArgument(event == RingType.RING.code);

        FastPairConstantsC client = (FastPairConstantsC) delegate;
        synchronized (client.lock) {
            // Status is the first byte. 1 reports a RingStoppedEvent error. 3 and 2 end ringing
            // through the stop callback, with BUTTON and TIMEOUT. 0 and 4 go on to the callback
            // checks below. Any other value is logged as unexpected when a stop callback is set.
            byte status = value.byteAt(0);
            if (status == 1) {
                if (client.callback.isPresent()) {
                    RingCallback callback = (RingCallback) client.callback.get();
                    RingStoppedEvent event2 = new RingStoppedEvent();
                    callback.onError(event2);
                }
                return;
            }

            if (status != 0) {
                if (status != 4) {
                    // Without a stop callback, statuses 2 and 3 and unknown values are dropped
                    // without any call.
                    if (client.stopCallback.isPresent()) {
                        if (status == 3) {
                            CallbackWrapper wrapper = (CallbackWrapper) client.stopCallback.get();
                            RingingEndReason endReason = RingingEndReason.BUTTON;
                            wrapper.notifyRingingEnded(endReason);
                            return;
                        }
                        if (status == 2) {
                            CallbackWrapper wrapper2 = (CallbackWrapper) client.stopCallback.get();
                            RingingEndReason timeoutReason = RingingEndReason.TIMEOUT;
                            wrapper2.notifyRingingEnded(timeoutReason);
                            return;
                        }
                        FastPairConstantsC.LOGGER.atFine().withTag(LogTagHolder.TAG, 284)
                                .withLogSite("com/google/android/libraries/spot/ble/FastPairEddystoneRingingClient$Subscriber", "notify", 293, "FastPairEddystoneRingingClient.java")
                                .logFormatByte("Unexpected ringing status %s", status);
                    }

                    return;
                }

                status = 4;
            }

            if (client.callback.isPresent()) {
                // A status-0 notification needs at least 4 bytes, and bytes 2 and 3 must not both
                // be zero. Otherwise the callback gets a RingingException.
                if (status == 0) {
                    if (value.size() < 4) {
                        FastPairConstantsC.LOGGER.atFine().withTag(LogTagHolder.TAG, 284)
                                .withLogSite("com/google/android/libraries/spot/ble/FastPairEddystoneRingingClient", "validateRingingStartedNotification", 303, "FastPairEddystoneRingingClient.java")
                                .logFormatInt("Invalid data size for ringing started notification: %d", value.size());
                        ((RingCallback) client.callback.get()).onError(new RingingException("Invalid `ringing started` notification data"));
                    } else if (value.byteAt(2) == 0 && value.byteAt(3) == 0) {
                        FastPairConstantsC.LOGGER.atFine().withTag(LogTagHolder.TAG, 284)
                                .withLogSite("com/google/android/libraries/spot/ble/FastPairEddystoneRingingClient", "validateRingingStartedNotification", 308, "FastPairEddystoneRingingClient.java")
                                .log("Remaining time is zero in ringing started notification");
                        ((RingCallback) client.callback.get()).onError(new RingingException("Invalid `ringing started` notification data"));
                    }
                }

                // The accepted status depends on legacyMode: 0 in legacy mode and 4 otherwise.
                // With legacyMode false, status 4 reaches onStatus with the raw value, while
                // status 0 gets an "Unexpected ringing state" error.
                int expected = !client.legacyMode ? 4 : 0;
                if (status == expected) {
                    ((RingCallback) client.callback.get()).onStatus(value);
                } else {
                    ((RingCallback) client.callback.get()).onError(new RingingException("Unexpected ringing state"));
                }
            }
        }
    }

    /**
     * Returns true only when the map holds a non-null entry for key and value is the empty string.
     * A missing key or any non-empty value gives false.
     */
    public final boolean hasEmptyEntry(String key, String value) {
        ConfigKey configKey = (ConfigKey) delegate;

        Object deviceId = configKey.map.get(key);
        if (deviceId == null || !value.equals("")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The flag-skip check of the flag loaders: a store is skipped for an account when it is
     * already registered and the account is the default (empty) one.
     */
    public final boolean shouldSkip(String storeName, String account) {
        return hasEmptyEntry(storeName, account);
    }

    public final Object getMapValue(String key) {
        TableEntry animator = (TableEntry) delegate;

        // The entry's value must be a map of strings; Map.get gives null for an absent key.
        Object value = ((Map<String, String>) animator.value).get(key);
        return value;
    }

    public final void onConnectionFailed(ConnectionResult result) {
        ((ConnectionFailedListener) delegate).onConnectionFailed(result);
    }

    public final void onEndpointFound2(String endpointId, Coordinator coordinator) {
        Object serviceId = coordinator.store;
        ValidatorConnectionManager manager = (ValidatorConnectionManager) delegate;
        String key = manager.advertisingPairKey;
        Object owner = coordinator.owner;
        Log.i("ValidatorConMgr", String.format("onEndpointFound(endpointId=%s, serviceId=%s, advPairKey=%s, endpointName=%s)", endpointId, serviceId, key, owner));
        // The endpoint is taken only when its service id matches the validator service id and its
        // name equals the manager's advertising pair key. It is then stored as remoteEndpoint, and
        // transition(3) is called.
        if ("com.google.location.nearby.apps.fastpair.validator.sass.SERVICE_ID".equals(serviceId) && manager.advertisingPairKey.equals(owner)) {
            Log.i("ValidatorConMgr", "Find the target device");
            manager.remoteEndpoint = new DeviceId(endpointId);
            manager.transition(3);
        }
    }

    public final kf findViewHolderForPosition(int position) {
        RecyclerView recyclerView = (RecyclerView) delegate;

        int viewCount = recyclerView.g.b();
        kf holder2 = null;

        for (int i = 0; i < viewCount; i++) {
            kf holder = RecyclerView.g(recyclerView.g.e(i));
            // A holder matches when it is non-null, valid and at position. The first match whose
            // itemView fails the g.k check is returned at once. A match that passes g.k is only
            // kept, and the check after the loop rejects it, so the result is null unless some
            // match fails that check.
            if (holder != null && !holder.isInvalid() && holder.position == position) {
                if (!recyclerView.g.k(holder.itemView)) {
                    holder2 = holder;
                    break;
                }
                holder2 = holder;
            }
        }

        if (holder2 == null) {
            return null;
        }
        if (recyclerView.g.k(holder2.itemView)) {
            return null;
        }
        return holder2;
    }

    public final void dispatchUpdate(UpdateOp op) {
        // cmd is one of the bit values 1, 2, 4 and 8, which map to the add, remove, update and
        // move calls on m. Any other value does nothing.
        switch (op.cmd) {
            case 1:
                RecyclerView recyclerView = (RecyclerView) delegate;
                recyclerView.m.onItemsAdded(recyclerView, op.positionStart, op.itemCount);
                break;
            case 2:
                RecyclerView recyclerView2 = (RecyclerView) delegate;
                recyclerView2.m.onItemsRemoved(recyclerView2, op.positionStart, op.itemCount);
                break;
            case 4:
                RecyclerView recyclerView3 = (RecyclerView) delegate;
                recyclerView3.m.onItemsUpdated(recyclerView3, op.positionStart, op.itemCount, null);
                break;
            case 8:
                RecyclerView recyclerView4 = (RecyclerView) delegate;
                recyclerView4.m.onItemsMoved(recyclerView4, op.positionStart, op.itemCount, 1);
                break;
            default:
                break;
        }
    }

    public final void offsetPositionsForAdd(int positionStart, int itemCount) {
        RecyclerView recyclerView = (RecyclerView) delegate;
        int childCount = recyclerView.g.b();

        for (int i = 0; i < childCount; i++) {
            kf viewHolder = RecyclerView.g(recyclerView.g.e(i));
            if (viewHolder != null && !viewHolder.isRemoved()) {
                // Holders at or after positionStart move forward by itemCount. Inserting 2 items
                // at 5 turns position 5 into 7 and leaves 4 alone. The cache list in d below is
                // shifted by position alone.
                if (viewHolder.position >= positionStart) {
                    viewHolder.offsetPosition(itemCount, false);
                    // M.f is set only when some holder was actually shifted.
                    recyclerView.M.f = true;
                }
            }
        }

        RecyclerPool recycler = recyclerView.d;
        ArrayList<kf> scrapList = recycler.c;
        int scrapCount = scrapList.size();
        for (int i = 0; i < scrapCount; i++) {
            kf viewHolder = scrapList.get(i);
            if (viewHolder != null && viewHolder.position >= positionStart) {
                viewHolder.offsetPosition(itemCount, false);
            }
        }
        recyclerView.requestLayout();
        recyclerView.N = true;
    }

    public final void offsetPositionsForMove(int fromPosition, int toPosition) {
        int step;
        RecyclerView recyclerView = (RecyclerView) delegate;
        int childCount = recyclerView.g.b();

        int start = fromPosition < toPosition ? fromPosition : toPosition;
        int end = fromPosition < toPosition ? toPosition : fromPosition;

        for (int i = 0; i < childCount; i++) {
            kf viewHolder = RecyclerView.g(recyclerView.g.e(i));
            if (viewHolder != null && viewHolder.position >= start && viewHolder.position <= end) {
                // The moved holder jumps the full distance, and the others in range slide one step
                // toward its old slot. Moving 2 to 5 turns positions 2, 3, 4, 5 into 5, 2, 3, 4.
                if (viewHolder.position == fromPosition) {
                    step = toPosition - fromPosition;
                } else {
                    if (fromPosition < toPosition) {
                        step = -1;
                    } else {
                        step = 1;
                    }
                }
                viewHolder.offsetPosition(step, false);
                recyclerView.M.f = true;
            }
        }

        RecyclerPool recycler = recyclerView.d;
        ArrayList<kf> scrapList = recycler.c;
        int scrapCount = scrapList.size();
        // Cached holders in d get the same shift, so their positions stay in step with the
        // attached ones.
        for (int i = 0; i < scrapCount; i++) {
            kf viewHolder = scrapList.get(i);
            if (viewHolder != null && viewHolder.position >= start && viewHolder.position <= end) {
                if (viewHolder.position == fromPosition) {
                    viewHolder.offsetPosition(toPosition - fromPosition, false);
                } else {
                    viewHolder.offsetPosition(fromPosition < toPosition ? -1 : 1, false);
                }
            }
        }
        recyclerView.requestLayout();
        recyclerView.N = true;
    }

    public final void markRangeInserted(int positionStart, int itemCount) {
        RecyclerView recyclerView = (RecyclerView) delegate;
        recyclerView.J(positionStart, itemCount, true);
        recyclerView.N = true;
        recyclerView.M.c += itemCount;
    }

    public final void markRangeRemoved(int positionStart, int itemCount) {
        RecyclerView recyclerView = (RecyclerView) delegate;
        int childCount = recyclerView.g.b();

        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.g.e(i);
            kf viewHolder = RecyclerView.g(child);
            // The range is half-open: positionStart 3 with itemCount 2 marks positions 3 and 4 but
            // not 5. Each hit gets flag 2, loses its old position and has its insets marked dirty.
            if (viewHolder != null && !viewHolder.isRemoved() && viewHolder.position >= positionStart && viewHolder.position < positionStart + itemCount) {
                viewHolder.addFlags(2);
                viewHolder.clearOldPosition();
                RecyclerLayoutParams lp2 = (RecyclerLayoutParams) child.getLayoutParams();
                lp2.insetsDirty = true;
            }
        }
        RecyclerPool recycler = recyclerView.d;
        ArrayList<kf> scrapList = recycler.c;

        int i2 = scrapList.size();
        // The cache list is walked from its end, so removing the entry at i2 only moves entries
        // that were already visited.
        while (true) {
            i2--;
            if (i2 >= 0) {
                kf holder = scrapList.get(i2);
                if (holder != null && holder.position >= positionStart && holder.position < positionStart + itemCount) {
                    holder.addFlags(2);
                    recycler.removeCachedViewAt(i2);
                }
            } else {
                // O is set once the walk is done, even for an empty cache list.
                recyclerView.O = true;
                return;
            }
        }
    }

    /**
     * This method and the next two forward straight to the RecyclerView's ViewGroup child methods.
     */
    public final int getChildCount2() {
        RecyclerView recyclerView = (RecyclerView) delegate;
        int remaining = recyclerView.getChildCount();
        return remaining;
    }

    public final int indexOfChild2(View view) {
        return ((RecyclerView) delegate).indexOfChild(view);
    }

    public final View getChildAt2(int i) {
        RecyclerView recyclerView = (RecyclerView) delegate;
        View remaining = recyclerView.getChildAt(i);
        return remaining;
    }

    public final void restoreOffset(View child) {
        kf viewHolder = RecyclerView.g(child);
        if (viewHolder != null) {
            // offsetDelta is handed to ah and then reset to zero, so a second call for the same
            // holder passes 0.
            int delta = viewHolder.offsetDelta;
            ((RecyclerView) delegate).ah(viewHolder, delta);
            viewHolder.offsetDelta = 0;
        }
    }

    public final void removeChildAt(int i) {
        RecyclerView recyclerView = (RecyclerView) delegate;
        View child = recyclerView.getChildAt(i);
        // Only an existing child gets w and clearAnimation, while removeViewAt runs for index i in
        // every case.
        if (child != null) {
            recyclerView.w(child);
            child.clearAnimation();
        }
        recyclerView.removeViewAt(i);
    }

    public final void removeAndRecycleViewHolder(kf viewHolder) {
        RecyclerView recyclerView = (RecyclerView) delegate;
        View view = viewHolder.itemView;

        recyclerView.m.removeAndRecycleView(view, recyclerView.d);
    }

    public final void animateDisappearance(kf viewHolder, ItemHolderInfo size1, ItemHolderInfo size2) {
        viewHolder.setIsRecyclable(false);
        RecyclerView recyclerView = (RecyclerView) delegate;
        ItemAnimator animator = recyclerView.D;

        // No pre-layout info, or equal b and a in both infos, means there is nothing to move: the
        // holder goes to f, is made fully transparent and is queued in animator.c. Otherwise size2
        // must be non-null, and when g returns false the call ends without N.
        if (size1 == null || (size1.b == size2.b && size1.a == size2.a)) {
            animator.f(viewHolder);
            viewHolder.itemView.setAlpha(0.0f);
            animator.c.add(viewHolder);
        } else if (!animator.g(viewHolder, size1.b, size1.a, size2.b, size2.a)) {
            return;
        }
        recyclerView.N();
    }

    public final void animateAppearance(kf viewHolder, ItemHolderInfo size1, ItemHolderInfo size2) {
        RecyclerView recyclerView = (RecyclerView) delegate;
        RecyclerPool recycler = recyclerView.d;
        // The holder goes through the recycler's m and the view's p before the animator sees it.
        recycler.m(viewHolder);
        recyclerView.p(viewHolder);
        viewHolder.setIsRecyclable(false);
        ItemAnimator animator = recyclerView.D;

        int from1 = size1.b;
        int from2 = size1.a;

        View view = viewHolder.itemView;
        // Without size2 the target is the view's current left and top. b pairs with the left edge
        // and a with the top.
        int to1 = size2 == null ? view.getLeft() : size2.b;
        int to2 = size2 == null ? view.getTop() : size2.a;

        if (viewHolder.isInvalid() || (from1 == to1 && from2 == to2)) {
            animator.f(viewHolder);
            animator.b.add(viewHolder);
        } else {
            // The view is laid out at the target corner with its current size. Moving to (0, 200)
            // with height 50 gives layout(0, 200, width, 250). size1 must be non-null because it
            // is read unchecked.
            view.layout(to1, to2, view.getWidth() + to1, view.getHeight() + to2);
            if (!animator.g(viewHolder, from1, from2, to1, to2)) {
                return;
            }
        }

        recyclerView.N();
    }

    public final void restoreViewState() {
        Object registryOwner = this.delegate;
        Fragment fragment = (Fragment) this.delegate;
        // ac.p runs before the registry is attached. ac.q then gets the "registryState" bundle
        // from fragment.g, or null when there is no saved state.
        fragment.ac.p();
        RegistryAttacher.attach((RegistryOwner) registryOwner);
        Bundle savedState = fragment.g;
        Bundle bundle = savedState != null ? savedState.getBundle("registryState") : null;
        fragment.ac.q(bundle);
    }

    public CallbackWrapper() {
        throw null;
    }

    public CallbackWrapper(Object delegate, byte[] marker) {
        this.delegate = delegate;
    }

    /** The back dispatcher this wrapper is registered with (back-handler form). */
    public BackDispatcherHandle registeredDispatcher;
    /** Whether this back handler takes back events (back-handler form). */
    public boolean enabled;
    /**
     * Set only by the back-handler constructor; the other constructors leave it null.
     */
    public CallbackOwnerBinding binding;

    /** Back-handler form: wraps a back-press callback bound to its owner. */
    public CallbackWrapper(OnBackPressedCallback delegate, CallbackOwnerBinding binding) {
        this.delegate = delegate;
        this.binding = binding;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Registry handlers are told of the change only once a dispatcher is registered; before
        // that the flag is just stored.
        if (registeredDispatcher != null) {
            registeredDispatcher.handlerRegistry.onHandlersChanged();
        }
    }
}
