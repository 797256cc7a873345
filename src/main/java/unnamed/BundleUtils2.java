/*
 * Holds stateless static helpers that do unrelated jobs. Some read and build Bundle extras for a
 * validator's message-stream events and pairing requests. Some are AES-128 and HMAC-SHA256
 * primitives, one of which encrypts a one-block passkey message. Others route window insets and
 * nested-scroll calls to a compat parent or fall back to plain ViewParent methods, delete
 * DeletableSpan ranges from an Editable, parse HTTP dates, and turn integer codes into labels. No
 * method reads or writes instance state. A group of short aliases near the end only forward to the
 * key-specific readers and writers, so either name reads the same extra.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Selection;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.inputmethod.InputConnection;

import java.util.TimeZone;

import java.security.GeneralSecurityException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class BundleUtils2 {

    public BundleUtils2(byte[] firstBytes, byte[] secondBytes) {
        SystemClock.elapsedRealtime();
    }

    /**
     * Returns null when the extra is absent, as Bundle.getByteArray does for a missing key.
     */
    public static byte[] getSassCapability(Bundle bundle) {
        return bundle.getByteArray("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_MESSAGE_STREAM_SASS_CAPABILITY");
    }

    public static byte[] getSassConnectionState(Bundle bundle) {
        return bundle.getByteArray("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_MESSAGE_STREAM_SASS_CONNECTION_STATE");
    }

    /**
     * Values 0 to 3 map to their labels; any other value, including a negative one, falls back to
     * the same label as 0.
     */
    public static String describeVersionStatus(int targetVersionStatus) {
        switch (targetVersionStatus) {
            case 0:
                return "VERSION_MISSING";
            case 1:
                return "UNKNOWN";
            case 2:
                return "VERSION_UPDATED";
            case 3:
                return "VERSION_IGNORED";
        }
        return "VERSION_MISSING";
    }

    /**
     * Any value outside 0 to 3 gets the same label as 0, so an unknown action reads as a skip.
     */
    public static String describeAction(int action) {
        switch (action) {
            case 0:
                return "SKIP";
            case 1:
                return "UNKNOWN";
            case 2:
                return "GET";
            case 3:
                return "ACCEPT";
        }
        return "SKIP";
    }

    /**
     * Builds one 16-byte plaintext block: the message type in byte 0, the passkey as 3 big-endian
     * bytes in bytes 1 to 3, and random bytes for the rest. It then encrypts the block under the
     * shared secret. For example, passkey 123456 is 0x01E240, giving bytes 1..3 = 0x01, 0xE2,
     * 0x40.
     */
    public static byte[] encryptPasskey(byte[] sharedSecret, PasskeyMessage message)
            throws FastPairException {
        // The shared secret must be exactly 16 bytes; this is checked before any work so a wrong
        // key length never reaches the cipher.
        if (sharedSecret.length != 16) {
            throw new FastPairException(
                    "FastPairPasskeySpec: encryptMessage: unexpected shared secret length,"
                            + " value=%s",
                    new Object[]{Integer.valueOf(sharedSecret.length)});
        }
        try {
            int passkey = message.passkey;
            // The passkey must fit in 3 bytes and be positive, so 1 to 16777215 is accepted; 0,
            // negatives and 0x1000000 or more are rejected.
            if (passkey <= 0 || passkey >= 0x1000000) {
                throw new FastPairException(
                        "FastPairPasskeySpec: PasskeyMessage: toBytes: unexpected passkey," +
                                " value=%s",
                        new Object[]{Integer.valueOf(message.passkey)});
            }
            byte[] bytes = new byte[16];
            // The random fill comes first because only bytes 0 to 3 are overwritten below, so
            // bytes 4 to 15 stay random padding.
            FastPairSpecUtils.fillRandom(bytes);
            bytes[0] = message.type;
            bytes[1] = (byte) (passkey >>> 16);
            bytes[2] = (byte) (passkey >>> 8);
            bytes[3] = (byte) passkey;
            return FastPairSpecUtils.encrypt(sharedSecret, bytes);
        }
        catch (GeneralSecurityException e) {
            // Cipher failures are rethrown as FastPairException, so callers handle a single
            // exception type for both bad input and encryption errors.
            throw new FastPairException("FastPairPasskeySpec: encryptMessage: failed to encrypt", e);
        }
    }

    /**
     * Computes an HMAC-SHA256 of the message, which is a 32-byte tag. The key must be 16 bytes, so
     * the same AES-128 secret used elsewhere in this class serves as the MAC key; other lengths
     * are refused here.
     */
    public static byte[] hmacSha256(byte[] key, byte[] message) throws GeneralSecurityException {
        if (key.length != 16) {
            throw new GeneralSecurityException("Incorrect key length, should be the AES-128 key.");
        }
        Mac sha256 = Mac.getInstance("HmacSHA256");
        sha256.init(new SecretKeySpec(key, "HmacSHA256"));
        return sha256.doFinal(message);
    }

    /**
     * Decrypts exactly one 16-byte block with AES in ECB mode and no padding; see aesEcbWithMode
     * for the length rule.
     */
    public static byte[] aesDecrypt(byte[] secret, byte[] input) throws GeneralSecurityException {
        return aesEcbWithMode(Cipher.DECRYPT_MODE, secret, input);
    }

    public static byte[] aesEncrypt(byte[] secret, byte[] input) throws GeneralSecurityException {
        return aesEcbWithMode(Cipher.ENCRYPT_MODE, secret, input);
    }

    /**
     * Returns false only for a collapsed cursor at a real position. For example, (5,5) gives
     * false, (3,7) gives true and (-1,-1) gives true. Callers use true to mean there is either no
     * selection or a ranged one, and in both cases they do nothing.
     */
    private static boolean isUnsetOrDifferent(int value, int compare) {
        return value == -1 || compare == -1 || value != compare;
    }

    /**
     * Works on a single block only, so ECB with NoPadding needs no IV and adds no padding. Output
     * length equals input length, 16 bytes. The secret's length picks the AES key size and is not
     * checked here.
     */
    private static byte[] aesEcbWithMode(int mode, byte[] secret, byte[] input) throws GeneralSecurityException {
        if (input.length != 16) {
            throw new GeneralSecurityException("This encrypter only supports 16-byte inputs.");
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(mode, new SecretKeySpec(secret, "AES"));
        return cipher.doFinal(input);
    }

    /**
     * When the compat insets can be unwrapped, View.computeSystemWindowInsets fills outLocalInsets
     * with the part this view consumes, and the remainder is rewrapped for the view. Otherwise
     * outLocalInsets is cleared and the input comes back unchanged, so callers always get a
     * defined Rect.
     */
    public static WindowInsetsCompat computeInsets(View view, WindowInsetsCompat insets, Rect outLocalInsets) {
        WindowInsets unwrapped = insets.toWindowInsets();
        if (unwrapped != null) {
            return WindowInsetsCompat.toWindowInsetsCompat(view.computeSystemWindowInsets(unwrapped, outLocalInsets), view);
        } else {
            outLocalInsets.setEmpty();
            return insets;
        }
    }

    /**
     * Calls the listener stored as a view tag, if any; with no tag nothing happens, and the
     * listener's returned insets are dropped.
     */
    static void dispatchApplyWindowInsets(WindowInsets insets, View target) {
        View.OnApplyWindowInsetsListener viewListener = (View.OnApplyWindowInsetsListener)
                target.getTag(R.id.tag_insets_listener);
        if (viewListener != null) {
            viewListener.onApplyWindowInsets(target, insets);
        }
    }

    /**
     * A null callback builds no wrapper, which clears the stored wrapper tag below SDK 30. If the
     * lock tag is set, the platform listener is left untouched. Otherwise the wrapper is
     * installed, or, for a null callback, the listener kept under tag_insets_listener is restored;
     * that listener may itself be null.
     */
    public static void installWindowInsetsListener(View view, WindowInsetsCallback callback) {
        WindowInsetsListenerWrapper wrapper = null;
        if (callback != null) {
            wrapper = new WindowInsetsListenerWrapper(view, callback);
        }
        if (Build.VERSION.SDK_INT < 30) {
            view.setTag(R.id.tag_insets_listener_wrapper, wrapper);
        }
        if (view.getTag(R.id.tag_insets_listener_locked) != null) {
        } else if (wrapper != null) {
            view.setOnApplyWindowInsetsListener(wrapper);
        } else {
            View.OnApplyWindowInsetsListener listener = (View.OnApplyWindowInsetsListener)
                    view.getTag(R.id.tag_insets_listener);
            view.setOnApplyWindowInsetsListener(listener);
        }
    }

    /**
     * NestedScrollingParentCompat parents get every scroll type. Plain ViewParents are called only
     * for type 0, so other types are dropped for them. An AbstractMethodError from a parent class
     * that lacks the method is logged instead of crashing the scroll.
     */
    public static void nestedPreScroll(ViewParent parent, View target, int dx, int dy,
                                       int[] consumed, int type) {
        if (parent instanceof NestedScrollingParentCompat) {
            ((NestedScrollingParentCompat) parent).nestedPreScroll(
                    target, dx, dy, consumed, type);
        }
        else if (type == 0) {
            try {
                parent.onNestedPreScroll(target, dx, dy, consumed);
            }
            catch (AbstractMethodError e) {
                Log.e(
                        "ViewParentCompat",
                        CommonUtils.buildMessage(parent,
                                "ViewParent ",
                                " does not implement interface method onNestedPreScroll"),
                        e);
            }
        }
    }

    /**
     * A NestedScrollingParent3 reports its own consumption through consumed. For any other parent
     * the whole unconsumed distance is first added to consumed, so the child treats it as used
     * whether or not the parent acts on it.
     */
    public static void nestedScroll(ViewParent parent, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        if (parent instanceof NestedScrollingParent3) {
            ((NestedScrollingParent3) parent)
                    .onNestedScroll(
                            target,
                            dxConsumed,
                            dyConsumed,
                            dxUnconsumed,
                            dyUnconsumed,
                            type,
                            consumed);
        } else {
            // For example, consumed {0,0} with dxUnconsumed 12 and dyUnconsumed -30 becomes
            // {12,-30} before the parent is called.
            consumed[0] += dxUnconsumed;
            consumed[1] += dyUnconsumed;
            if (parent instanceof NestedScrollingParentCompat) {
                ((NestedScrollingParentCompat) parent)
                        .nestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
            } else if (type == 0) {
                try {
                    parent.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
                } catch (AbstractMethodError e) {
                    Log.e(
                            "ViewParentCompat",
                            CommonUtils.buildMessage(
                                    parent,
                                    "ViewParent ",
                                    " does not implement interface"
                                            + " method onNestedScroll"),
                            e);
                }
            }
        }
    }

    /**
     * Follows the same routing as nestedPreScroll: compat parents for every type, plain parents
     * only for type 0, and a missing method only logs.
     */
    public static void notifyNestedScrollAccepted(ViewParent parent, View child, View target, int axes, int type) {
        if (parent instanceof NestedScrollingParentCompat) {
            ((NestedScrollingParentCompat) parent).notifyNestedScrollAccepted(child, target, axes, type);
        } else if (type == 0) {
            try {
                parent.onNestedScrollAccepted(child, target, axes);
            } catch (AbstractMethodError e) {
                Log.e(
                        "ViewParentCompat",
                        CommonUtils.buildMessage(
                                parent,
                                "ViewParent ",
                                " does not implement interface"
                                        + " method onNestedScrollAccepted"),
                        e);
            }
        }
    }

    /**
     * Same routing as the other notify helpers, so a stop for a non-zero type never reaches a
     * plain ViewParent.
     */
    public static void notifyStopNestedScroll(ViewParent parent, View target, int type) {
        if (parent instanceof NestedScrollingParentCompat) {
            ((NestedScrollingParentCompat) parent).notifyStopNestedScroll(target, type);
        } else if (type == 0) {
            try {
                parent.onStopNestedScroll(target);
            } catch (AbstractMethodError e) {
                Log.e(
                        "ViewParentCompat",
                        CommonUtils.buildMessage(
                                parent,
                                "ViewParent ",
                                " does not implement interface"
                                        + " method onStopNestedScroll"),
                        e);
            }
        }
    }

    /**
     * Has no type check, so every parent is called directly. A parent lacking the method yields
     * false, which reads as fling not consumed.
     */
    public static boolean dispatchNestedFling(ViewParent parent, View target, float velocityX, float velocityY, boolean consumed) {
        try {
            return parent.onNestedFling(target, velocityX, velocityY, consumed);
        } catch (AbstractMethodError e) {
            Log.e(
                    "ViewParentCompat",
                    CommonUtils.buildMessage(
                            parent,
                            "ViewParent ",
                            " does not implement interface method onNestedFling"),
                    e);
            return false;
        }
    }

    /**
     * Returns false when the parent lacks the method, so the child goes on to fling itself.
     */
    public static boolean dispatchNestedPreFling(ViewParent parent, View target, float velocityX, float velocityY) {
        try {
            return parent.onNestedPreFling(target, velocityX, velocityY);
        } catch (AbstractMethodError e) {
            Log.e(
                    "ViewParentCompat",
                    CommonUtils.buildMessage(
                            parent,
                            "ViewParent ",
                            " does not implement interface method onNestedPreFling"),
                    e);
            return false;
        }
    }

    /**
     * False tells the child this parent will not join the nested scroll. That happens when the
     * parent declines, when a plain parent gets a non-zero type, or when the method is missing.
     */
    public static boolean startNestedScrollSafe(ViewParent parent, View child, View target, int axes, int type) {
        if (parent instanceof NestedScrollingParentCompat) {
            return (((NestedScrollingParentCompat) parent).onStartNestedScroll(child, target, axes, type));
        }
        else if (type == 0) {
            try {
                return (parent.onStartNestedScroll(child, target, axes));
            }
            catch (AbstractMethodError e) {
                Log.e(
                        "ViewParentCompat",
                        CommonUtils.buildMessage(parent,
                                "ViewParent ",
                                " does not implement interface method onStartNestedScroll"),
                        e
                );
            }
        }
        return false;
    }

    /**
     * Handles a delete key press over a DeletableSpan so the whole span goes at once. It returns
     * true only after deleting one span. It returns false when modifier keys are held, when no
     * single cursor is set, or when no span matches, leaving the key to normal handling.
     */
    public static boolean deleteSpanAtSelection(Editable text, KeyEvent event, boolean forwardDelete) {
        if (!KeyEvent.metaStateHasNoModifiers(event.getMetaState())) {
            return false;
        }

        int selectionStart = Selection.getSelectionStart(text);
        int selectionEnd = Selection.getSelectionEnd(text);

        // Unset or a real selection, can't do anything here.
        if (isUnsetOrDifferent(selectionStart, selectionEnd)) {
            return false;
        } else {
            // Check for deletable spans at the cursor position.
            DeletableSpan[] deletableSpans = text.getSpans(selectionStart,
                    selectionEnd,
                    DeletableSpan.class);

            // Nothing to delete, return early.
            if (deletableSpans == null || deletableSpans.length <= 0) {
                return false;
            }
            for (DeletableSpan deletable : deletableSpans) {
                int start = text.getSpanStart(deletable);
                int end = text.getSpanEnd(deletable);

                // A match is a span that starts at the cursor (forward delete) or ends
                // at it (backward delete).
                boolean match = (forwardDelete ? start == selectionStart : end == selectionStart)
                        ||
                                // Or a span that contains the cursor.
                                (selectionStart > start && selectionStart < end);

                if (match) {
                    // Only the first matching span, in getSpans order, is removed; the method
                    // returns at once, so other matching spans survive this key press.
                    text.delete(start, end);
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Deletes beforeLength and afterLength units around a collapsed cursor, widened so every
     * DeletableSpan it touches goes entirely. Returning false leaves the normal surrounding-text
     * deletion to the caller. That happens on a null editable, negative lengths, no single cursor,
     * a surrogate pair split by the range, or no span in range.
     */
    public static boolean deleteSurroundingWithSpans(final InputConnection inputConnection,
                                                     final Editable editable,
                                                     int beforeLength,
                                                     int afterLength,
                                                     boolean inCodePoints) {
        if (editable == null || beforeLength < 0 || afterLength < 0) {
            return false;
        }

        int start = Selection.getSelectionStart(editable);
        int end = Selection.getSelectionEnd(editable);

        // Unset or a real selection, can't do anything here.
        if (isUnsetOrDifferent(start, end)) {
            return false;
        }

        // In code-point mode a surrogate pair counts as one unit, so the range edges never land
        // inside a pair.
        if (inCodePoints) {
            final int surroundingTextLength = editable.length();

            // Walk back over beforeLength code points; -1 marks a broken surrogate pair.
            int codePointsBefore = Math.max(beforeLength, 0);
            if (start < 0 || surroundingTextLength < start || codePointsBefore < 0) {
                start = -1;
            } else {
                // Walking backward, a low surrogate must be followed by its high surrogate. For
                // "a" plus an emoji pair at indices 1 and 2 with the cursor at 3 and beforeLength
                // 1, start moves to 2, waits, then stops at 1.
                boolean waitingForHighSurrogate = false;
                while (codePointsBefore != 0) {
                    if (--start < 0) {
                        // Reaching the text start before counting every code point is allowed and
                        // clamps to 0. Reaching it while still waiting for a high surrogate means
                        // a broken pair, marked -1.
                        start = waitingForHighSurrogate ? -1 : 0;
                        break;
                    }
                    final char charAt = editable.charAt(start);
                    if (waitingForHighSurrogate) {
                        if (!Character.isHighSurrogate(charAt)) {
                            start = -1;
                            break;
                        }
                        waitingForHighSurrogate = false;
                        codePointsBefore--;
                    } else if (!Character.isSurrogate(charAt)) {
                        codePointsBefore--;
                    } else if (Character.isHighSurrogate(charAt)) {
                        start = -1;
                        break;
                    } else {
                        waitingForHighSurrogate = true;
                    }
                }
            }

            // Walk forward over afterLength code points; -1 marks a broken surrogate pair.
            int codePointsAfter = Math.max(afterLength, 0);
            if (end < 0 || surroundingTextLength < end || codePointsAfter < 0) {
                end = -1;
            } else {
                // Walking forward mirrors the backward walk: a high surrogate advances end and
                // must be followed by a low one. A lone low surrogate, or a text end reached
                // mid-pair, marks -1; otherwise end clamps to the text length.
                boolean waitingForLowSurrogate = false;
                while (codePointsAfter != 0) {
                    if (end >= surroundingTextLength) {
                        end = waitingForLowSurrogate ? -1 : surroundingTextLength;
                        break;
                    }
                    final char charAt = editable.charAt(end);
                    if (waitingForLowSurrogate) {
                        if (!Character.isLowSurrogate(charAt)) {
                            end = -1;
                            break;
                        }
                        waitingForLowSurrogate = false;
                        end++;
                        codePointsAfter--;
                    } else if (!Character.isSurrogate(charAt)) {
                        end++;
                        codePointsAfter--;
                    } else if (Character.isLowSurrogate(charAt)) {
                        end = -1;
                        break;
                    } else {
                        end++;
                        waitingForLowSurrogate = true;
                    }
                }
            }

            // Give up on a broken surrogate pair.
            if (start == -1 || end == -1) {
                return false;
            }
        } else {
            // In char mode the range is just clamped. For example, cursor 3, beforeLength 5,
            // afterLength 2 and length 4 give [0,4].
            start = Math.max(start - beforeLength, 0);
            end = Math.min(end + afterLength, editable.length());
        }

        final DeletableSpan[] deletableSpans = editable.getSpans(start, end, DeletableSpan.class);

        // Nothing to delete, return early.
        if (deletableSpans == null || deletableSpans.length <= 0) {
            return false;
        }

        // Adjust delete range to include deletable spans.
        for (DeletableSpan deletable : deletableSpans) {
            final int spanStart = editable.getSpanStart(deletable);
            final int spanEnd = editable.getSpanEnd(deletable);

            start = Math.min(spanStart, start);
            end = Math.max(spanEnd, end);
        }
        // Clamps the widened range back inside the text before delete, which needs valid bounds.
        start = Math.max(start, 0);
        end = Math.min(end, editable.length());

        // Actual deletion of span aware range.
        inputConnection.beginBatchEdit();
        editable.delete(start, end);
        inputConnection.endBatchEdit();
        return true;
    }

    /**
     * Both 0 and any unknown value give the four-letter text "null", never a null reference.
     */
    public static String describeDataSource(int dataSource) {
        String result;
        switch (dataSource) {
            case 0:
                result = "null";
                break;
            case 1:
                result = "LOCAL";
                break;
            case 2:
                result = "REMOTE";
                break;
            case 3:
                result = "DATA_DISK_CACHE";
                break;
            case 4:
                result = "RESOURCE_DISK_CACHE";
                break;
            case 5:
                result = "MEMORY_CACHE";
                break;
            default:
                result = "null";
        }
        return result;
    }

    /**
     * The raw list is cast without checks, so each element must be a RegistrableModule. Modules
     * register in list order. An AbstractMethodError stops at that module with an
     * IllegalStateException naming its class, and modules registered earlier stay registered.
     */
    public static void registerGlideModules(List modules) {
        Iterator<RegistrableModule> iterator = ((List<RegistrableModule>) modules).iterator();

        while(iterator.hasNext()){
            RegistrableModule module = iterator.next();
            try {
                module.register();
            } catch (AbstractMethodError e) {
                throw new IllegalStateException(
                        "Attempting to register a Glide v3 module. If you see this, you or one of"
                                + " your dependencies may be including Glide v3 even though you're"
                                + " using Glide v4. You'll need to find and remove (or update) the"
                                + " offending dependency. The v3 module name is: "
                                + module.getClass().getName(), e);
            }
        }
    }

    public static long parseHttpDate(String dateStr) {
        try {
            // A new formatter is built on each call; SimpleDateFormat is not thread-safe, so no
            // instance is shared between callers.
            return createHttpDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz").parse(dateStr).getTime();
        } catch (ParseException e) {
            // Every parse failure returns 0. The inputs "0" and "-1" are logged as errors without
            // the exception, and any other bad string is logged as a warning with the exception
            // attached.
            if ("0".equals(dateStr) || "-1".equals(dateStr)) {
                Logger3.error(
                        "Unable to parse dateStr: %s, falling back to 0", dateStr);
            } else {
                Logger3.warning(
                        e, "Unable to parse dateStr: %s, falling back to 0", dateStr);
            }
            return 0L;
        }
    }

    /**
     * Locale.US keeps English day and month names whatever the device locale. The GMT zone makes a
     * parsed time independent of the device time zone.
     */
    public static SimpleDateFormat createHttpDateFormat(String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return simpleDateFormat;
    }

    /**
     * Bundle.getByte returns 0 when the key is missing, so absence is indistinguishable from a
     * stored 0.
     */
    public static byte getMultipointSwitchTarget(Bundle bundle) {
        return bundle.getByte("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_MESSAGE_STREAM_SASS_MULTIPOINT_SWITCH_TARGET_DEVICE");
    }

    /**
     * The request type is SET when isSetNotGet is true and GET otherwise. The device, control data
     * and account key are stored as given, nulls included.
     */
    public static android.os.Bundle buildAncControlBundle(
            BluetoothDevice firstDevice,
            boolean isSetNotGet,
            byte[] controlData,
            byte[] accountKey) {
        Bundle bundle = new Bundle();
        bundle.putString(
                "com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_REQUEST_TYPE",
                (isSetNotGet
                        ? "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_HEARABLE_CONTROL_SET_ANC_STATE"
                        : "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_HEARABLE_CONTROL_GET_ANC_STATE"));
        bundle.putParcelable(
                "com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_DEVICE",
                firstDevice);
        bundle.putByteArray(
                "com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_MESSAGE_STREAM_HEARABLE_CONTROL_ANC_CONTROL_DATA",
                controlData);

        bundle.putByteArray(
                "com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_ACCOUNT_KEY",
                accountKey);
        return bundle;
    }

    /**
     * Marks the result false and adds the reason; successBundle sets only the result key and puts
     * no reason.
     */
    public static Bundle failureBundle(String reason) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_RESULT", false);
        bundle.putString("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_FAILURE_REASON", reason);
        return bundle;
    }

    /**
     * Puts the pairing options into a request (start pair, retroactive pairing config): all of
     * them, as {@link #putDiscoverySpec} writes them, so the mock flags and bytes reach Play
     * services.
     */
    public static void putOptions(Bundle bundle, ValidatorPairingConfig config) {
        putDiscoverySpec(bundle, config);
    }

    public static Bundle successBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_RESULT", true);
        return bundle;
    }

    public static String getEventType(Bundle eventBundle) {
        return eventBundle.getString("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_EVENT_TYPE");
    }

    public static String getStreamRequestType(Bundle eventBundle) {
        return eventBundle.getString("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_MESSAGE_STREAM_REQUEST_TYPE");
    }

    /**
     * Copies each config field under its own key. The skip-retroactive-pairing flag is always
     * written as false whatever the config holds. The mock byte string is stored as a plain byte
     * array.
     */
    public static void putDiscoverySpec(Bundle bundle, ValidatorPairingConfig discoverySpec) {
        bundle.putInt("com.google.android.gms.nearby.discovery.EXTRA_DEVICE_TYPE_NUMBER", discoverySpec.deviceTypeNumber);
        bundle.putBoolean("com.google.android.gms.nearby.discovery.EXTRA_SKIP_CONNECTING_PROFILES", discoverySpec.skipConnectingProfiles);
        bundle.putBoolean("com.google.android.gms.nearby.discovery.EXTRA_SKIP_BONDING", discoverySpec.skipBonding);
        bundle.putBoolean("com.google.android.gms.nearby.discovery.EXTRA_BLE_DEVICE_SPEC_SUPPORTED", discoverySpec.bleDeviceSpecSupported);
        bundle.putBoolean("com.google.android.gms.nearby.discovery.EXTRA_LE_AUDIO_SUPPORTED", discoverySpec.leAudioSupported);
        bundle.putBoolean("com.google.android.gms.nearby.discovery.EXTRA_CREATE_SILENT_PAIR_CONNECTION_VIA_FAST_PAIR_MANAGER",
                discoverySpec.createSilentPairConnectionViaFastPairManager);
        bundle.putBoolean("com.google.android.gms.nearby.discovery.EXTRA_IS_TEMP_BOND_FOR_AUDIO_SHARING", discoverySpec.tempBondForAudioSharing);
        bundle.putSerializable("com.google.android.gms.nearby.discovery.EXTRA_MOCK_KEY_BASED_PAIRING_REQUEST_FLAGS", discoverySpec.mockKeyBasedPairingRequestFlags);
        bundle.putBoolean("com.google.android.gms.nearby.discovery.EXTRA_SKIP_RETROACTIVE_PAIRING", false);
        bundle.putByteArray("com.google.android.gms.nearby.discovery.EXTRA_MOCK_BYTE_ARRAY", discoverySpec.mockByteString.toByteArray());
        bundle.putBoolean("com.google.android.gms.nearby.discovery.EXTRA_IS_VALIDATOR_RETROACTIVE_PAIRING", discoverySpec.validatorRetroactivePairing);
    }

    /**
     * A missing ack key reads as false, the same as an explicit negative ack.
     */
    public static boolean getAck(Bundle bundle) {
        return bundle.getBoolean("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_MESSAGE_STREAM_ACK", false);
    }

    public static byte[] getAncControlData(Bundle bundle) {
        return bundle.getByteArray("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_MESSAGE_STREAM_HEARABLE_CONTROL_ANC_CONTROL_DATA");
    }

    /** The ANC control data an ANC state event carries. */
    public static byte[] getData(Bundle bundle) {
        return getAncControlData(bundle);
    }

    public static byte[] getNonce(Bundle bundle) {
        return bundle.getByteArray("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_MESSAGE_STREAM_NONCE");
    }

    /**
     * Ignores the bytes and delegates to the empty constructor.
     */
    public BundleUtils2(byte[] bytes) {
        this();
    }

    public BundleUtils2() {}

    /** Name of a V2V connection manager state (1 idle to 5 advertising). */
    public static String stateName(int state) {
        switch (state) {
            case 1:
                return "IDLE";
            case 2:
                return "DISCOVERING";
            case 3:
                return "CONNECTING";
            case 4:
                return "CONNECTED";
            case 5:
                return "ADVERTISING";
            // Any value outside 1 to 5, including 0, gives UNKNOWN.
            default:
                return "UNKNOWN";
        }
    }

    /** A V2V message from its bytes; null when they do not parse. */
    public static SpotTestRequestMessage parseMessage(byte[] bytes) {
        return FlagRegistry.parseMessage(bytes);
    }

    /** Whether the accessory acknowledged the request of a message stream event. */
    public static boolean isAck(Bundle bundle) {
        return getAck(bundle);
    }

    /** The request type a message stream acknowledgement answers. */
    public static String getRequestType(Bundle bundle) {
        return getStreamRequestType(bundle);
    }

    /** The code of a multipoint switch event: 1 when the switch came to this phone. */
    public static int getEventCode(Bundle bundle) {
        // The stored byte widens to int with sign extension, so a byte of 0xFF gives -1; a missing
        // key gives 0.
        return getMultipointSwitchTarget(bundle);
    }

    public static byte[] getCapabilityBytes(Bundle bundle) {
        return getSassCapability(bundle);
    }

    /** The SASS connection state bytes a message stream event carries (state, custom data, devices). */
    public static byte[] getPayload(Bundle bundle) {
        // Returns null when the connection-state extra is absent.
        return getSassConnectionState(bundle);
    }
}
